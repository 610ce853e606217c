/*
 * Binds the activity_find_doctor layout, wrapping its LinearLayoutCompat root and six child views
 * in one object. The child views include a ShimmerFrameLayout and a no-result layout with its text
 * view. inflate produces the tree and passes it to bind, which finds each view by id below the
 * root in a fixed order. The constructor runs only after all six are found, so no field is ever
 * null. The first missing id ends binding with a NullPointerException that names that id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds references only; it changes no visibility or other state of the views it wraps.
 */
public final class ActivityFindDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView DoctorsRecyclerView;

  @NonNull
  public final DrappActionBar FindDoctorActionBar;

  @NonNull
  public final ShimmerFrameLayout GetDoctorShimmer;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultFoundTextView;

  @NonNull
  public final DrappEditText SearchDoctorEditText;

  private ActivityFindDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView DoctorsRecyclerView, @NonNull DrappActionBar FindDoctorActionBar,
      @NonNull ShimmerFrameLayout GetDoctorShimmer,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultFoundTextView,
      @NonNull DrappEditText SearchDoctorEditText) {
    this.rootView = rootView;
    this.DoctorsRecyclerView = DoctorsRecyclerView;
    this.FindDoctorActionBar = FindDoctorActionBar;
    this.GetDoctorShimmer = GetDoctorShimmer;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultFoundTextView = NoResultFoundTextView;
    this.SearchDoctorEditText = SearchDoctorEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. When attachToParent is
    // true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDoctorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path can name it. For example, if
    // NoResultFoundLayout is absent, the first three lookups succeed, id stays at
    // R.id.NoResultFoundLayout, and the last two lookups never run.
    missingId: {
      id = R.id.DoctorsRecyclerView;
      RecyclerView DoctorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.FindDoctorActionBar;
      DrappActionBar FindDoctorActionBar = ViewBindings.findChildViewById(rootView, id);
      if (FindDoctorActionBar == null) {
        break missingId;
      }

      id = R.id.GetDoctorShimmer;
      ShimmerFrameLayout GetDoctorShimmer = ViewBindings.findChildViewById(rootView, id);
      if (GetDoctorShimmer == null) {
        break missingId;
      }

      id = R.id.NoResultFoundLayout;
      // A LinearLayoutCompat is expected here; a view of another type under this id fails the cast
      // with ClassCastException.
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultFoundTextView;
      AppCompatTextView NoResultFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundTextView == null) {
        break missingId;
      }

      id = R.id.SearchDoctorEditText;
      DrappEditText SearchDoctorEditText = ViewBindings.findChildViewById(rootView, id);
      if (SearchDoctorEditText == null) {
        break missingId;
      }

      return new ActivityFindDoctorBinding((LinearLayoutCompat) rootView, DoctorsRecyclerView,
          FindDoctorActionBar, GetDoctorShimmer, NoResultFoundLayout, NoResultFoundTextView,
          SearchDoctorEditText);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

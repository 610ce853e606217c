/*
 * Binds the fragment_register_doctor_specialities layout to typed fields. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up the search field, the
 * RecyclerView and the shimmer container by id, then either returns a binding holding them or
 * throws. Fields are final and set once in the private constructor, so a binding always reflects
 * one view tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentRegisterDoctorSpecialitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappSearchEditText RegisterDoctorSearch;

  @NonNull
  public final RecyclerView RegisterDoctorSpecialitiesRecyclerView;

  @NonNull
  public final ShimmerFrameLayout SpecialityShimmer;

  /**
   * Refers to the same object as rootView: bind casts the one root view twice, so parentView and
   * getRoot() return the same LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat parentView;

  private FragmentRegisterDoctorSpecialitiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappSearchEditText RegisterDoctorSearch,
      @NonNull RecyclerView RegisterDoctorSpecialitiesRecyclerView,
      @NonNull ShimmerFrameLayout SpecialityShimmer, @NonNull LinearLayoutCompat parentView) {
    this.rootView = rootView;
    this.RegisterDoctorSearch = RegisterDoctorSearch;
    this.RegisterDoctorSpecialitiesRecyclerView = RegisterDoctorSpecialitiesRecyclerView;
    this.SpecialityShimmer = SpecialityShimmer;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDoctorSpecialitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterDoctorSpecialitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters to the
    // inflated root. Attaching is done separately below, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_register_doctor_specialities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDoctorSpecialitiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block early keeps the id of the
    // first view not found. For example, if the RecyclerView is absent, id still equals
    // R.id.RegisterDoctorSpecialitiesRecyclerView and the shimmer is never searched.
    missingId: {
      id = R.id.RegisterDoctorSearch;
      DrappSearchEditText RegisterDoctorSearch = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorSearch == null) {
        break missingId;
      }

      id = R.id.RegisterDoctorSpecialitiesRecyclerView;
      RecyclerView RegisterDoctorSpecialitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorSpecialitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.SpecialityShimmer;
      ShimmerFrameLayout SpecialityShimmer = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityShimmer == null) {
        break missingId;
      }

      LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

      return new FragmentRegisterDoctorSpecialitiesBinding((LinearLayoutCompat) rootView,
          RegisterDoctorSearch, RegisterDoctorSpecialitiesRecyclerView, SpecialityShimmer,
          parentView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message reads like "Missing required view with ID:
    // <package>:id/SpecialityShimmer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

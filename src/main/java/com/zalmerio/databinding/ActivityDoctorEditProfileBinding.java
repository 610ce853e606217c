/*
 * Wraps the view tree of the layout activity_doctor_edit_profile with final references to 7 child
 * views: a LinearLayoutCompat, a DrappActionBar, a DrappBottomButtons, a ViewPager2, a CardView, a
 * RecyclerView and a ShimmerFrameLayout. inflate builds the tree, optionally adds it to a parent
 * and passes it to bind. bind resolves the seven ids in a fixed order and throws on the first one
 * it cannot find. The root must be a LinearLayoutCompat, which getRoot returns.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Built only through bind; the seven public fields are final and never null once bind returns.
 */
public final class ActivityDoctorEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat DataLayout;

  @NonNull
  public final DrappActionBar DoctorEditProfileActionBar;

  @NonNull
  public final DrappBottomButtons DoctorEditProfileBottomButtons;

  @NonNull
  public final ViewPager2 DoctorEditProfileViewPager;

  @NonNull
  public final CardView EditProfileBottomButton;

  @NonNull
  public final RecyclerView PagerRecyclerView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  /**
   * rootView and DataLayout share a type, so swapping them in this signature or in the call in
   * bind would compile yet point getRoot at the inner layout.
   */
  private ActivityDoctorEditProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat DataLayout,
      @NonNull DrappActionBar DoctorEditProfileActionBar,
      @NonNull DrappBottomButtons DoctorEditProfileBottomButtons,
      @NonNull ViewPager2 DoctorEditProfileViewPager, @NonNull CardView EditProfileBottomButton,
      @NonNull RecyclerView PagerRecyclerView, @NonNull ShimmerFrameLayout ShimmerLayout) {
    this.rootView = rootView;
    this.DataLayout = DataLayout;
    this.DoctorEditProfileActionBar = DoctorEditProfileActionBar;
    this.DoctorEditProfileBottomButtons = DoctorEditProfileBottomButtons;
    this.DoctorEditProfileViewPager = DoctorEditProfileViewPager;
    this.EditProfileBottomButton = EditProfileBottomButton;
    this.PagerRecyclerView = PagerRecyclerView;
    this.ShimmerLayout = ShimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout parameters for the root; attaching
    // happens below through addView.
    View root = inflater.inflate(R.layout.activity_doctor_edit_profile, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat containing every id below; a view of the wrong class
   * under an id fails at its typed assignment with ClassCastException.
   */
  @NonNull
  public static ActivityDoctorEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.DataLayout;
      LinearLayoutCompat DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (DataLayout == null) {
        break missingId;
      }

      id = R.id.DoctorEditProfileActionBar;
      DrappActionBar DoctorEditProfileActionBar = ViewBindings.findChildViewById(rootView, id);
      if (DoctorEditProfileActionBar == null) {
        break missingId;
      }

      id = R.id.DoctorEditProfileBottomButtons;
      DrappBottomButtons DoctorEditProfileBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (DoctorEditProfileBottomButtons == null) {
        break missingId;
      }

      id = R.id.DoctorEditProfileViewPager;
      ViewPager2 DoctorEditProfileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (DoctorEditProfileViewPager == null) {
        break missingId;
      }

      id = R.id.EditProfileBottomButton;
      CardView EditProfileBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (EditProfileBottomButton == null) {
        break missingId;
      }

      id = R.id.PagerRecyclerView;
      RecyclerView PagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PagerRecyclerView == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast of rootView happens here, after
      // them.
      return new ActivityDoctorEditProfileBinding((LinearLayoutCompat) rootView, DataLayout,
          DoctorEditProfileActionBar, DoctorEditProfileBottomButtons, DoctorEditProfileViewPager,
          EditProfileBottomButton, PagerRecyclerView, ShimmerLayout);
    }
    // The message reads like "Missing required view with ID: com.zalmerio:id/ShimmerLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so the failure appears when the screen is bound rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

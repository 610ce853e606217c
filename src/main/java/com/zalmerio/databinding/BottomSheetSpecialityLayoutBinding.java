/*
 * Binds the bottom_sheet_speciality_layout resource to typed fields: a search input, a
 * RecyclerView, bottom buttons and a ShimmerFrameLayout, all under a LinearLayoutCompat root.
 * inflate creates the tree and hands it to bind. bind verifies the ids in order and constructs the
 * object only when all four resolve; otherwise it throws with the first missing id. Because the
 * fields are final and public, callers can use the views directly but cannot reassign them.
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

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BottomSheetSpecialityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappSearchEditText RegisterDoctorSearch;

  @NonNull
  public final RecyclerView RegisterDoctorSpecialitiesRecyclerView;

  @NonNull
  public final DrappBottomButtons SpecialityBottomButtons;

  @NonNull
  public final ShimmerFrameLayout SpecialityShimmer;

  /**
   * Private; bind passes it only non-null views, so field access needs no null checks.
   */
  private BottomSheetSpecialityLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappSearchEditText RegisterDoctorSearch,
      @NonNull RecyclerView RegisterDoctorSpecialitiesRecyclerView,
      @NonNull DrappBottomButtons SpecialityBottomButtons,
      @NonNull ShimmerFrameLayout SpecialityShimmer) {
    this.rootView = rootView;
    this.RegisterDoctorSearch = RegisterDoctorSearch;
    this.RegisterDoctorSpecialitiesRecyclerView = RegisterDoctorSpecialitiesRecyclerView;
    this.SpecialityBottomButtons = SpecialityBottomButtons;
    this.SpecialityShimmer = SpecialityShimmer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSpecialityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpecialityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get layout params for it, while bind
    // still receives the layout's own root view.
    View root = inflater.inflate(R.layout.bottom_sheet_speciality_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSpecialityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup; if, say, RegisterDoctorSearch and the RecyclerView
      // resolve but SpecialityBottomButtons does not, the break leaves id on the buttons' id.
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

      id = R.id.SpecialityBottomButtons;
      DrappBottomButtons SpecialityBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityBottomButtons == null) {
        break missingId;
      }

      id = R.id.SpecialityShimmer;
      // ShimmerFrameLayout is checked last, so its absence is reported only when the three views
      // before it exist.
      ShimmerFrameLayout SpecialityShimmer = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityShimmer == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast is not checked in advance.
      return new BottomSheetSpecialityLayoutBinding((LinearLayoutCompat) rootView,
          RegisterDoctorSearch, RegisterDoctorSpecialitiesRecyclerView, SpecialityBottomButtons,
          SpecialityShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_fragment layout, rooted at a CoordinatorLayout, to six views: an AppBarLayout, a
 * CollapsingToolbarLayout, a DrappActionBar, two RecyclerViews and a ShimmerFrameLayout. inflate
 * creates the tree and passes its root to bind. bind resolves every view by id in a fixed order
 * and returns the binding only when all six are found; otherwise it throws, naming the first
 * absent one.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout MainCollapsingToolbar;

  @NonNull
  public final DrappActionBar PatientHomeActionBar;

  /**
   * Two fields share the RecyclerView type, so only their ids, PatientHomeRecyclerView and
   * PatientMessagesRecyclerView, tell them apart. Swapping those ids in the layout would swap the
   * lists without any error.
   */
  @NonNull
  public final RecyclerView PatientHomeRecyclerView;

  @NonNull
  public final ShimmerFrameLayout PatientMainShimmer;

  @NonNull
  public final RecyclerView PatientMessagesRecyclerView;

  @NonNull
  public final AppBarLayout mainAppBar;

  private HomeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout MainCollapsingToolbar,
      @NonNull DrappActionBar PatientHomeActionBar,
      @NonNull RecyclerView PatientHomeRecyclerView,
      @NonNull ShimmerFrameLayout PatientMainShimmer,
      @NonNull RecyclerView PatientMessagesRecyclerView,
      @NonNull AppBarLayout mainAppBar) {
    this.rootView = rootView;
    this.MainCollapsingToolbar = MainCollapsingToolbar;
    this.PatientHomeActionBar = PatientHomeActionBar;
    this.PatientHomeRecyclerView = PatientHomeRecyclerView;
    this.PatientMainShimmer = PatientMainShimmer;
    this.PatientMessagesRecyclerView = PatientMessagesRecyclerView;
    this.mainAppBar = mainAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the inflater's return value as the layout's own CoordinatorLayout.
    // Passing true would return the parent instead, and bind would then search and cast the wrong
    // tree.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.MainCollapsingToolbar;
      // Each findChildViewById call walks rootView's children in order and returns the first
      // descendant with that id. Duplicate ids in the layout therefore resolve to whichever comes
      // first.
      CollapsingToolbarLayout MainCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (MainCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.PatientHomeActionBar;
      DrappActionBar PatientHomeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (PatientHomeActionBar == null) {
        break missingId;
      }

      id = R.id.PatientHomeRecyclerView;
      RecyclerView PatientHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PatientHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.PatientMainShimmer;
      ShimmerFrameLayout PatientMainShimmer = ViewBindings.findChildViewById(rootView, id);
      if (PatientMainShimmer == null) {
        break missingId;
      }

      id = R.id.PatientMessagesRecyclerView;
      RecyclerView PatientMessagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PatientMessagesRecyclerView == null) {
        break missingId;
      }

      // mainAppBar is looked up last. A layout missing both it and an earlier view, say
      // PatientMainShimmer, reports only PatientMainShimmer.
      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      return new HomeFragmentBinding((CoordinatorLayout) rootView, MainCollapsingToolbar,
          PatientHomeActionBar, PatientHomeRecyclerView, PatientMainShimmer,
          PatientMessagesRecyclerView, mainAppBar);
    }
    // All six null checks jump here with id left at the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

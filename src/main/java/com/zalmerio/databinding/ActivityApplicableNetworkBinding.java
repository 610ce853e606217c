/*
 * Binds the activity_applicable_network layout to an empty-result layout, the custom action bar, a
 * RecyclerView and a shimmer placeholder, and exposes the root itself as main. Both inflate
 * overloads end in bind, which resolves four children by id and throws, naming the first one
 * absent. Because main is the root view, main and getRoot return the same object.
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

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Only bind constructs it.
 */
public final class ActivityApplicableNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final RecyclerView applicableNetworkRecyclerView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ActivityApplicableNetworkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat NoResultFoundLayout, @NonNull DrappActionBar actionBar,
      @NonNull RecyclerView applicableNetworkRecyclerView, @NonNull LinearLayoutCompat main,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.actionBar = actionBar;
    this.applicableNetworkRecyclerView = applicableNetworkRecyclerView;
    this.main = main;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicableNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicableNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching is done below so that root stays the layout's
    // root.
    View root = inflater.inflate(R.layout.activity_applicable_network, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicableNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks from this block to the throw, with id set to the id that failed.
    missingId: {
      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.applicableNetworkRecyclerView;
      RecyclerView applicableNetworkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (applicableNetworkRecyclerView == null) {
        break missingId;
      }

      // main is the root view itself, so no lookup is made and id is left unchanged; a root of
      // another class fails this cast with ClassCastException instead of the missing-view
      // exception.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ActivityApplicableNetworkBinding((LinearLayoutCompat) rootView,
          NoResultFoundLayout, actionBar, applicableNetworkRecyclerView, main, shimmerLayout);
    }
    // Example: if shimmerLayout is missing, the cast for main has already passed, id holds
    // R.id.shimmerLayout, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

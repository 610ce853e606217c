/*
 * Binds the activity_wallet_top_up layout, whose root is a LinearLayoutCompat, to three child
 * views: a ShimmerFrameLayout, a DrappActionBar and a RecyclerView. inflate builds the tree from
 * the layout resource and passes it to bind. bind finds each child by ID and builds the binding
 * only when all three exist, so the public fields are never null on a returned instance.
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

public final class ActivityWalletTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind checks this view first. If the layout lacks several of these views, this is the one the
   * error reports.
   */
  @NonNull
  public final ShimmerFrameLayout WalletToUpShimmer;

  @NonNull
  public final DrappActionBar WalletTopUpActionBar;

  @NonNull
  public final RecyclerView WalletTopUpRecyclerView;

  private ActivityWalletTopUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerFrameLayout WalletToUpShimmer,
      @NonNull DrappActionBar WalletTopUpActionBar,
      @NonNull RecyclerView WalletTopUpRecyclerView) {
    this.rootView = rootView;
    this.WalletToUpShimmer = WalletToUpShimmer;
    this.WalletTopUpActionBar = WalletTopUpActionBar;
    this.WalletTopUpRecyclerView = WalletTopUpRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root itself, not parent. Attaching,
    // when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.WalletToUpShimmer;
      ShimmerFrameLayout WalletToUpShimmer = ViewBindings.findChildViewById(rootView, id);
      if (WalletToUpShimmer == null) {
        break missingId;
      }

      id = R.id.WalletTopUpActionBar;
      DrappActionBar WalletTopUpActionBar = ViewBindings.findChildViewById(rootView, id);
      if (WalletTopUpActionBar == null) {
        break missingId;
      }

      id = R.id.WalletTopUpRecyclerView;
      RecyclerView WalletTopUpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (WalletTopUpRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new ActivityWalletTopUpBinding((LinearLayoutCompat) rootView, WalletToUpShimmer,
          WalletTopUpActionBar, WalletTopUpRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fast response screen's layout to five typed child views plus its LinearLayoutCompat
 * root. The inflate overloads build the tree and pass it to bind. bind finds each child and throws
 * NullPointerException naming the first missing id; otherwise it hands everything to the private
 * constructor. All references are final and tied to one tree.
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
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Layout ID: {@code R.layout.activity_fast_response_main}
 */
public final class ActivityFastResponseMainBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind casts the passed view to this type.
   */
  @NonNull private final LinearLayoutCompat rootView;
  @NonNull public final DrappActionBar FastResponseActionBar;
  @NonNull public final AppCompatTextView FastResponseHintTextView;
  @NonNull public final RecyclerView FastResponseRecyclerView;
  @NonNull public final AppCompatTextView FastResponseTitleTextView;
  @NonNull public final ShimmerFrameLayout ShimmerLayout;

  /**
   * The argument order must match the call in bind. The two AppCompatTextView parameters could be
   * swapped without a compile error, and each text field would then hold the other's view.
   */
  private ActivityFastResponseMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar FastResponseActionBar,
      @NonNull AppCompatTextView FastResponseHintTextView,
      @NonNull RecyclerView FastResponseRecyclerView,
      @NonNull AppCompatTextView FastResponseTitleTextView,
      @NonNull ShimmerFrameLayout ShimmerLayout) {
    this.rootView = rootView;
    this.FastResponseActionBar = FastResponseActionBar;
    this.FastResponseHintTextView = FastResponseHintTextView;
    this.FastResponseRecyclerView = FastResponseRecyclerView;
    this.FastResponseTitleTextView = FastResponseTitleTextView;
    this.ShimmerLayout = ShimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastResponseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so bind receives the layout
   * root rather than parent. If attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityFastResponseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fast_response_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFastResponseMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves the failing id
    // for the message below.
    missingId: {
      id = R.id.FastResponseActionBar;
      DrappActionBar FastResponseActionBar = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseActionBar == null) {
        break missingId;
      }

      id = R.id.FastResponseHintTextView;
      AppCompatTextView FastResponseHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseHintTextView == null) {
        break missingId;
      }

      id = R.id.FastResponseRecyclerView;
      RecyclerView FastResponseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseRecyclerView == null) {
        break missingId;
      }

      id = R.id.FastResponseTitleTextView;
      AppCompatTextView FastResponseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseTitleTextView == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views. The cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new ActivityFastResponseMainBinding((LinearLayoutCompat) rootView,
          FastResponseActionBar, FastResponseHintTextView, FastResponseRecyclerView,
          FastResponseTitleTextView, ShimmerLayout);
    }
    // For example, if FastResponseHintTextView is absent, the message ends with
    // id/FastResponseHintTextView and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

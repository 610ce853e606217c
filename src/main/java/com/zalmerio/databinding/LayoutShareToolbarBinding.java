/*
 * Binds layout_share_toolbar, whose LinearLayout root is exposed as btnStopShare, together with
 * one inner LinearLayout, stopShareLayout. inflate builds the tree and hands it to bind, which
 * finds that child or throws naming its id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class LayoutShareToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so clicks set on it cover the whole toolbar.
   */
  @NonNull
  public final LinearLayout btnStopShare;

  @NonNull
  public final LinearLayout stopShareLayout;

  private LayoutShareToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnStopShare, @NonNull LinearLayout stopShareLayout) {
    this.rootView = rootView;
    this.btnStopShare = btnStopShare;
    this.stopShareLayout = stopShareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root needs attach false; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_share_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root, since the child search does not match the root's id. A root of another
      // type throws ClassCastException here.
      LinearLayout btnStopShare = (LinearLayout) rootView;

      id = R.id.stop_share_layout;
      LinearLayout stopShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopShareLayout == null) {
        break missingId;
      }

      return new LayoutShareToolbarBinding((LinearLayout) rootView, btnStopShare, stopShareLayout);
    }
    // The only id that can fail is stop_share_layout, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

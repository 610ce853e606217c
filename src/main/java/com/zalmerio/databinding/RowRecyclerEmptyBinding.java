/*
 * Wraps the row_recycler_empty layout, whose RelativeLayout root has no child views referenced
 * here, so binding only checks and casts the root.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class RowRecyclerEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RowRecyclerEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that a given parent only provides layout params; addView
   * attaches when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RowRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recycler_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecyclerEmptyBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is rejected here by name; a root that is not a
    // RelativeLayout fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowRecyclerEmptyBinding((RelativeLayout) rootView);
  }
}

/*
 * Gives typed access to the root of the pre_consult_layout_shimmer tree, which is a
 * ConstraintLayout. Both inflate overloads end in bind, which checks the view for null and casts
 * it. No child views are looked up, so the layout's contents are reached through getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

/** A ViewBinding that represents the pre_consult_layout_shimmer.xml file. */
public final class PreConsultLayoutShimmerBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  private PreConsultLayoutShimmerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreConsultLayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreConsultLayoutShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. The optional attach is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_consult_layout_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreConsultLayoutShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other class throws ClassCastException here.
    return new PreConsultLayoutShimmerBinding((ConstraintLayout) rootView);
  }
}

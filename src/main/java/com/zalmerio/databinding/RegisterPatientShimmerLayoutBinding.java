/*
 * Wraps the register_patient_shimmer_layout root in a ViewBinding; inflate creates the tree and
 * bind only casts the root to RelativeLayout, since this binding exposes no child views.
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

public final class RegisterPatientShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RegisterPatientShimmerLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPatientShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPatientShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.register_patient_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPatientShimmerLayoutBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a named NullPointerException before the
    // cast; a root that is not a RelativeLayout still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RegisterPatientShimmerLayoutBinding((RelativeLayout) rootView);
  }
}

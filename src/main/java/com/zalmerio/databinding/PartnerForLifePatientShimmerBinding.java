/*
 * Wraps the partner_for_life_patient_shimmer layout and exposes nothing but its LinearLayoutCompat
 * root, with no child fields. inflate inflates the layout and hands the result to bind, which only
 * checks for null and casts.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class PartnerForLifePatientShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PartnerForLifePatientShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerForLifePatientShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerForLifePatientShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_for_life_patient_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerForLifePatientShimmerBinding bind(@NonNull View rootView) {
    // Casting null raises no error, so without this check a null root would reach the constructor
    // unnoticed; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartnerForLifePatientShimmerBinding((LinearLayoutCompat) rootView);
  }
}

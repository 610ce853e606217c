/*
 * Gives typed access to the root of the patient_insurance_shimmer tree, a LinearLayoutCompat. Both
 * inflate overloads end in bind, which checks the view for null and casts it without looking up
 * any children, so the layout's contents are reached only through getRoot.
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

/** A ViewBinding that represents the patient_insurance_shimmer.xml file. */
public final class PatientInsuranceShimmerBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  private PatientInsuranceShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientInsuranceShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientInsuranceShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching is done by hand,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_insurance_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientInsuranceShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new PatientInsuranceShimmerBinding((LinearLayoutCompat) rootView);
  }
}

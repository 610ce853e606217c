/*
 * Gives typed access to the root of the patient_medical_file_shimmer tree, a LinearLayoutCompat.
 * Both inflate overloads end in bind, which checks the view for null and casts it. No child views
 * are resolved, so anything inside the layout is reached through getRoot.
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

/** A ViewBinding that represents the patient_medical_file_shimmer.xml file. */
public final class PatientMedicalFileShimmerBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  private PatientMedicalFileShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientMedicalFileShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientMedicalFileShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned. The manual addView that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_medical_file_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientMedicalFileShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayoutCompat throws ClassCastException here.
    return new PatientMedicalFileShimmerBinding((LinearLayoutCompat) rootView);
  }
}

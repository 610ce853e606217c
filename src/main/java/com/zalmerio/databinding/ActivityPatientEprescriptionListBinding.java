/*
 * Binds the activity_patient_eprescription_list layout to its two required children, an action bar
 * and a recycler view, under a LinearLayoutCompat root. inflate creates the tree and calls bind.
 * bind returns a binding only when both ids resolve, and otherwise throws naming the absent one.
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

public final class ActivityPatientEprescriptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar EPrescriptionActionBar;

  @NonNull
  public final RecyclerView EPrescriptionRecyclerView;

  /**
   * Called only from bind once both views are non-null.
   */
  private ActivityPatientEprescriptionListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar EPrescriptionActionBar,
      @NonNull RecyclerView EPrescriptionRecyclerView) {
    this.rootView = rootView;
    this.EPrescriptionActionBar = EPrescriptionActionBar;
    this.EPrescriptionRecyclerView = EPrescriptionRecyclerView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientEprescriptionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientEprescriptionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. The manual addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_patient_eprescription_list, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientEprescriptionListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both views are missing, EPrescriptionActionBar is reported because it is looked up
      // first.
      id = R.id.EPrescriptionActionBar;
      DrappActionBar EPrescriptionActionBar = ViewBindings.findChildViewById(rootView, id);
      if (EPrescriptionActionBar == null) {
        break missingId;
      }

      id = R.id.EPrescriptionRecyclerView;
      RecyclerView EPrescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (EPrescriptionRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityPatientEprescriptionListBinding((LinearLayoutCompat) rootView,
          EPrescriptionActionBar, EPrescriptionRecyclerView);
    }
    // id holds the failed lookup's id, named here in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

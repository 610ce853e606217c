/*
 * Binds the activity_patient_eprescription_group layout, with a LinearLayoutCompat root, to four
 * typed children: an action bar, a recycler view and a no-result layout with its text view.
 * inflate creates the tree and hands it to bind. bind resolves each id under the root and either
 * builds the binding or throws naming the first id that was not found.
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

/**
 * Immutable holder; every reference is fixed at construction by bind.
 */
public final class ActivityPatientEprescriptionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar EPrescriptionActionBar;

  @NonNull
  public final RecyclerView EPrescriptionRecyclerView;

  /**
   * Both no-result views are required, so the layout must include them even when results are
   * shown.
   */
  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultFoundTextView;

  /**
   * Private so the only path in is bind, after all four lookups succeed.
   */
  private ActivityPatientEprescriptionGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar EPrescriptionActionBar,
      @NonNull RecyclerView EPrescriptionRecyclerView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultFoundTextView) {
    this.rootView = rootView;
    this.EPrescriptionActionBar = EPrescriptionActionBar;
    this.EPrescriptionRecyclerView = EPrescriptionRecyclerView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultFoundTextView = NoResultFoundTextView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientEprescriptionGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientEprescriptionGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // to search and cast.
    View root = inflater.inflate(R.layout.activity_patient_eprescription_group, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientEprescriptionGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in this order, so with the action bar and the recycler view both absent,
      // EPrescriptionActionBar is the id reported.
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

      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultFoundTextView;
      AppCompatTextView NoResultFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundTextView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a
      // LinearLayoutCompat.
      return new ActivityPatientEprescriptionGroupBinding((LinearLayoutCompat) rootView,
          EPrescriptionActionBar, EPrescriptionRecyclerView, NoResultFoundLayout,
          NoResultFoundTextView);
    }
    // Converts the int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

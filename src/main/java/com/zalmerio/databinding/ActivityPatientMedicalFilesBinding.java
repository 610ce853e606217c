/*
 * Binds the activity_patient_medical_files layout, rooted in a LinearLayoutCompat, to six typed
 * children. The children are a shimmer layout, an action bar, a choice button, a grid view and a
 * no-result layout with its text view. inflate creates the tree and passes its root to bind. bind
 * resolves each id under that root in a fixed order and builds the immutable binding only if none
 * is null. Otherwise it throws with the name of the first missing id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPatientMedicalFilesBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayoutCompat in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * First id checked in bind, so a layout with none of the ids reports MedicalFileShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout MedicalFileShimmer;

  @NonNull
  public final DrappActionBar MedicalFilesActionBar;

  @NonNull
  public final DrappChoiceButton MedicalFilesChoiceButton;

  @NonNull
  public final GridView MedicalFilesGridView;

  /**
   * Required like every other view here; bind fails if the layout omits the no-result views.
   */
  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultFoundTextView;

  /**
   * Private, so instances come only from bind after all six null checks have passed.
   */
  private ActivityPatientMedicalFilesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerFrameLayout MedicalFileShimmer,
      @NonNull DrappActionBar MedicalFilesActionBar,
      @NonNull DrappChoiceButton MedicalFilesChoiceButton, @NonNull GridView MedicalFilesGridView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultFoundTextView) {
    this.rootView = rootView;
    this.MedicalFileShimmer = MedicalFileShimmer;
    this.MedicalFilesActionBar = MedicalFilesActionBar;
    this.MedicalFilesChoiceButton = MedicalFilesChoiceButton;
    this.MedicalFilesGridView = MedicalFilesGridView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultFoundTextView = NoResultFoundTextView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientMedicalFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientMedicalFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than the parent,
    // so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_patient_medical_files, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientMedicalFilesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With both MedicalFilesGridView and NoResultFoundTextView missing, the grid view is
      // reported because it is checked earlier.
      id = R.id.MedicalFileShimmer;
      ShimmerFrameLayout MedicalFileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFileShimmer == null) {
        break missingId;
      }

      id = R.id.MedicalFilesActionBar;
      DrappActionBar MedicalFilesActionBar = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFilesActionBar == null) {
        break missingId;
      }

      id = R.id.MedicalFilesChoiceButton;
      DrappChoiceButton MedicalFilesChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFilesChoiceButton == null) {
        break missingId;
      }

      id = R.id.MedicalFilesGridView;
      GridView MedicalFilesGridView = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFilesGridView == null) {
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

      // ClassCastException here means every child was found but the root is not a
      // LinearLayoutCompat.
      return new ActivityPatientMedicalFilesBinding((LinearLayoutCompat) rootView,
          MedicalFileShimmer, MedicalFilesActionBar, MedicalFilesChoiceButton, MedicalFilesGridView,
          NoResultFoundLayout, NoResultFoundTextView);
    }
    // Reached only by a break, so id names the first lookup that returned null, shown in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

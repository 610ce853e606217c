/*
 * Gives typed access to the views of the activity_view_patient_profile layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the tree and pass it to bind. bind resolves
 * eleven required children by ID in a fixed order, and the private constructor then stores them in
 * final fields. If a child is missing, bind throws a NullPointerException naming the first
 * unresolved ID, so callers only ever get a binding whose fields are all non-null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityViewPatientProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the narrower LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView PatientAgeTextView;

  @NonNull
  public final AppCompatTextView PatientBirthDateTextView;

  @NonNull
  public final AppCompatTextView PatientBloodTypeTextView;

  @NonNull
  public final AppCompatTextView PatientGenderAndLocationTextView;

  @NonNull
  public final AppCompatTextView PatientHeightTextView;

  /**
   * ShapeableImageView comes from the Material Components library, so the layout needs a view of
   * that exact class under this ID for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView PatientImageView;

  @NonNull
  public final AppCompatTextView PatientNameTextView;

  @NonNull
  public final AppCompatTextView PatientWeightTextView;

  @NonNull
  public final AppCompatTextView SmokerTextView;

  @NonNull
  public final DrappActionBar ViewPatientProfileActionBar;

  /**
   * An ExpandableListView from the platform widgets; this class only holds the reference and sets
   * no adapter on it.
   */
  @NonNull
  public final ExpandableListView ViewPatientProfileListView;

  /**
   * Called solely from bind, with arguments in the same order as the lookups there. Because most
   * parameters are AppCompatTextView, a swapped pair would compile and silently misroute fields.
   */
  private ActivityViewPatientProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView PatientAgeTextView,
      @NonNull AppCompatTextView PatientBirthDateTextView,
      @NonNull AppCompatTextView PatientBloodTypeTextView,
      @NonNull AppCompatTextView PatientGenderAndLocationTextView,
      @NonNull AppCompatTextView PatientHeightTextView,
      @NonNull ShapeableImageView PatientImageView, @NonNull AppCompatTextView PatientNameTextView,
      @NonNull AppCompatTextView PatientWeightTextView, @NonNull AppCompatTextView SmokerTextView,
      @NonNull DrappActionBar ViewPatientProfileActionBar,
      @NonNull ExpandableListView ViewPatientProfileListView) {
    this.rootView = rootView;
    this.PatientAgeTextView = PatientAgeTextView;
    this.PatientBirthDateTextView = PatientBirthDateTextView;
    this.PatientBloodTypeTextView = PatientBloodTypeTextView;
    this.PatientGenderAndLocationTextView = PatientGenderAndLocationTextView;
    this.PatientHeightTextView = PatientHeightTextView;
    this.PatientImageView = PatientImageView;
    this.PatientNameTextView = PatientNameTextView;
    this.PatientWeightTextView = PatientWeightTextView;
    this.SmokerTextView = SmokerTextView;
    this.ViewPatientProfileActionBar = ViewPatientProfileActionBar;
    this.ViewPatientProfileListView = ViewPatientProfileListView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment is done separately below so that
    // inflate returns this layout's root, not the parent. A true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_view_patient_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPatientProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id still set to the ID that just failed.
    missingId: {
      id = R.id.PatientAgeTextView;
      AppCompatTextView PatientAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientAgeTextView == null) {
        break missingId;
      }

      id = R.id.PatientBirthDateTextView;
      AppCompatTextView PatientBirthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientBirthDateTextView == null) {
        break missingId;
      }

      id = R.id.PatientBloodTypeTextView;
      AppCompatTextView PatientBloodTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientBloodTypeTextView == null) {
        break missingId;
      }

      id = R.id.PatientGenderAndLocationTextView;
      AppCompatTextView PatientGenderAndLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientGenderAndLocationTextView == null) {
        break missingId;
      }

      id = R.id.PatientHeightTextView;
      AppCompatTextView PatientHeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientHeightTextView == null) {
        break missingId;
      }

      id = R.id.PatientImageView;
      ShapeableImageView PatientImageView = ViewBindings.findChildViewById(rootView, id);
      if (PatientImageView == null) {
        break missingId;
      }

      id = R.id.PatientNameTextView;
      AppCompatTextView PatientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientNameTextView == null) {
        break missingId;
      }

      id = R.id.PatientWeightTextView;
      AppCompatTextView PatientWeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientWeightTextView == null) {
        break missingId;
      }

      id = R.id.SmokerTextView;
      AppCompatTextView SmokerTextView = ViewBindings.findChildViewById(rootView, id);
      if (SmokerTextView == null) {
        break missingId;
      }

      id = R.id.ViewPatientProfileActionBar;
      DrappActionBar ViewPatientProfileActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ViewPatientProfileActionBar == null) {
        break missingId;
      }

      id = R.id.ViewPatientProfileListView;
      // A view of another class under this ID would throw ClassCastException at this assignment
      // rather than reach the missing-ID message.
      ExpandableListView ViewPatientProfileListView = ViewBindings.findChildViewById(rootView, id);
      if (ViewPatientProfileListView == null) {
        break missingId;
      }

      // The cast requires the bound view to be the LinearLayoutCompat root; passing an inner view
      // throws ClassCastException.
      return new ActivityViewPatientProfileBinding((LinearLayoutCompat) rootView, PatientAgeTextView,
          PatientBirthDateTextView, PatientBloodTypeTextView, PatientGenderAndLocationTextView,
          PatientHeightTextView, PatientImageView, PatientNameTextView, PatientWeightTextView,
          SmokerTextView, ViewPatientProfileActionBar, ViewPatientProfileListView);
    }
    // Example: if SmokerTextView is absent, id holds R.id.SmokerTextView, and the message names it
    // even if later views such as the action bar are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

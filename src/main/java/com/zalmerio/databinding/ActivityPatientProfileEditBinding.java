/*
 * Binds the views of the activity_patient_profile_edit layout to typed final fields, so callers
 * reach each widget without their own lookups and casts. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up all 27 required child views by id, one after another.
 * It then either builds the binding or throws a NullPointerException naming the first id it could
 * not find. The root must be a LinearLayoutCompat, and once built the object only hands out the
 * same view references and holds no other state.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and non-null once bind returns, so holders can read them without null checks.
 */
public final class ActivityPatientProfileEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; it is the same object bind received, cast
   * to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView AddPictureImageView;

  @NonNull
  public final AppCompatCheckBox AllergiesCheckBox;

  @NonNull
  public final LinearLayoutCompat AllergiesLayout;

  /**
   * The three RecyclerView fields are only located by bind; no adapter or layout manager is set on
   * them here, so their owner must attach those before any rows can appear.
   */
  @NonNull
  public final RecyclerView AllergiesRecyclerView;

  @NonNull
  public final LinearLayoutCompat CustomPriceLayout;

  @NonNull
  public final AppCompatCheckBox DiseasesCheckBox;

  @NonNull
  public final LinearLayoutCompat DiseasesLayout;

  @NonNull
  public final RecyclerView DiseasesRecyclerView;

  @NonNull
  public final DrappBottomButtons EditProfileBottomButton;

  @NonNull
  public final DrappEditText HeightEditText;

  @NonNull
  public final AppCompatTextView LocalCurrencyDiscountedTextView;

  @NonNull
  public final AppCompatTextView LocalCurrencyRegularTextView;

  @NonNull
  public final RecyclerView MedicationRecyclerView;

  @NonNull
  public final DrappSpinner PatientBloodTypeSpinner;

  @NonNull
  public final DrappDatePicker PatientDateOfBirthDate;

  @NonNull
  public final DrappEditText PatientFirstNameEditText;

  @NonNull
  public final DrappSpinner PatientGenderSpinner;

  @NonNull
  public final ShapeableImageView PatientImageView;

  @NonNull
  public final DrappEditText PatientLastNameEditText;

  @NonNull
  public final DrappActionBar PatientProfileEditActionBar;

  @NonNull
  public final AppCompatCheckBox SmokerCheckBox;

  @NonNull
  public final AppCompatCheckBox ViewHealthProfileCheckBox;

  @NonNull
  public final DrappEditText WeightEditText;

  @NonNull
  public final AppCompatCheckBox medicationCheckBox;

  @NonNull
  public final LinearLayoutCompat medicationLayout;

  @NonNull
  public final ProgressBar uploadImageProgressBar;

  @NonNull
  public final AppCompatCheckBox vaccinatedCheckBox;

  /**
   * Only stores its arguments. The 28 parameters follow the field order, and several share a type
   * (six AppCompatCheckBox, four DrappEditText), so swapping two neighbours of the same type would
   * still compile but wire the wrong widget to a field.
   */
  private ActivityPatientProfileEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView AddPictureImageView, @NonNull AppCompatCheckBox AllergiesCheckBox,
      @NonNull LinearLayoutCompat AllergiesLayout, @NonNull RecyclerView AllergiesRecyclerView,
      @NonNull LinearLayoutCompat CustomPriceLayout, @NonNull AppCompatCheckBox DiseasesCheckBox,
      @NonNull LinearLayoutCompat DiseasesLayout, @NonNull RecyclerView DiseasesRecyclerView,
      @NonNull DrappBottomButtons EditProfileBottomButton, @NonNull DrappEditText HeightEditText,
      @NonNull AppCompatTextView LocalCurrencyDiscountedTextView,
      @NonNull AppCompatTextView LocalCurrencyRegularTextView,
      @NonNull RecyclerView MedicationRecyclerView, @NonNull DrappSpinner PatientBloodTypeSpinner,
      @NonNull DrappDatePicker PatientDateOfBirthDate,
      @NonNull DrappEditText PatientFirstNameEditText,
      @NonNull DrappSpinner PatientGenderSpinner, @NonNull ShapeableImageView PatientImageView,
      @NonNull DrappEditText PatientLastNameEditText,
      @NonNull DrappActionBar PatientProfileEditActionBar,
      @NonNull AppCompatCheckBox SmokerCheckBox,
      @NonNull AppCompatCheckBox ViewHealthProfileCheckBox,
      @NonNull DrappEditText WeightEditText, @NonNull AppCompatCheckBox medicationCheckBox,
      @NonNull LinearLayoutCompat medicationLayout, @NonNull ProgressBar uploadImageProgressBar,
      @NonNull AppCompatCheckBox vaccinatedCheckBox) {
    this.rootView = rootView;
    this.AddPictureImageView = AddPictureImageView;
    this.AllergiesCheckBox = AllergiesCheckBox;
    this.AllergiesLayout = AllergiesLayout;
    this.AllergiesRecyclerView = AllergiesRecyclerView;
    this.CustomPriceLayout = CustomPriceLayout;
    this.DiseasesCheckBox = DiseasesCheckBox;
    this.DiseasesLayout = DiseasesLayout;
    this.DiseasesRecyclerView = DiseasesRecyclerView;
    this.EditProfileBottomButton = EditProfileBottomButton;
    this.HeightEditText = HeightEditText;
    this.LocalCurrencyDiscountedTextView = LocalCurrencyDiscountedTextView;
    this.LocalCurrencyRegularTextView = LocalCurrencyRegularTextView;
    this.MedicationRecyclerView = MedicationRecyclerView;
    this.PatientBloodTypeSpinner = PatientBloodTypeSpinner;
    this.PatientDateOfBirthDate = PatientDateOfBirthDate;
    this.PatientFirstNameEditText = PatientFirstNameEditText;
    this.PatientGenderSpinner = PatientGenderSpinner;
    this.PatientImageView = PatientImageView;
    this.PatientLastNameEditText = PatientLastNameEditText;
    this.PatientProfileEditActionBar = PatientProfileEditActionBar;
    this.SmokerCheckBox = SmokerCheckBox;
    this.ViewHealthProfileCheckBox = ViewHealthProfileCheckBox;
    this.WeightEditText = WeightEditText;
    this.medicationCheckBox = medicationCheckBox;
    this.medicationLayout = medicationLayout;
    this.uploadImageProgressBar = uploadImageProgressBar;
    this.vaccinatedCheckBox = vaccinatedCheckBox;
  }

  /**
   * The narrowed return type lets callers use LinearLayoutCompat methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters; use the three-argument form when a container is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the inflater can create
    // the root's layout parameters from it. Attaching is done by hand below, so that inflate
    // returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_patient_profile_edit, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientProfileEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the error path; lookups stop at the first miss.
    missingId: {
      id = R.id.AddPictureImageView;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id. A view of a different class under this id fails with ClassCastException rather
      // than null.
      AppCompatImageView AddPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (AddPictureImageView == null) {
        break missingId;
      }

      id = R.id.AllergiesCheckBox;
      AppCompatCheckBox AllergiesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (AllergiesCheckBox == null) {
        break missingId;
      }

      id = R.id.AllergiesLayout;
      LinearLayoutCompat AllergiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (AllergiesLayout == null) {
        break missingId;
      }

      id = R.id.AllergiesRecyclerView;
      RecyclerView AllergiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AllergiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.CustomPriceLayout;
      LinearLayoutCompat CustomPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (CustomPriceLayout == null) {
        break missingId;
      }

      id = R.id.DiseasesCheckBox;
      AppCompatCheckBox DiseasesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (DiseasesCheckBox == null) {
        break missingId;
      }

      id = R.id.DiseasesLayout;
      LinearLayoutCompat DiseasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (DiseasesLayout == null) {
        break missingId;
      }

      id = R.id.DiseasesRecyclerView;
      RecyclerView DiseasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DiseasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.EditProfileBottomButton;
      DrappBottomButtons EditProfileBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (EditProfileBottomButton == null) {
        break missingId;
      }

      id = R.id.HeightEditText;
      DrappEditText HeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (HeightEditText == null) {
        break missingId;
      }

      id = R.id.LocalCurrencyDiscountedTextView;
      AppCompatTextView LocalCurrencyDiscountedTextView = ViewBindings.findChildViewById(rootView, id);
      if (LocalCurrencyDiscountedTextView == null) {
        break missingId;
      }

      id = R.id.LocalCurrencyRegularTextView;
      AppCompatTextView LocalCurrencyRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (LocalCurrencyRegularTextView == null) {
        break missingId;
      }

      id = R.id.MedicationRecyclerView;
      RecyclerView MedicationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (MedicationRecyclerView == null) {
        break missingId;
      }

      id = R.id.PatientBloodTypeSpinner;
      DrappSpinner PatientBloodTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (PatientBloodTypeSpinner == null) {
        break missingId;
      }

      id = R.id.PatientDateOfBirthDate;
      DrappDatePicker PatientDateOfBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (PatientDateOfBirthDate == null) {
        break missingId;
      }

      id = R.id.PatientFirstNameEditText;
      DrappEditText PatientFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (PatientFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.PatientGenderSpinner;
      DrappSpinner PatientGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (PatientGenderSpinner == null) {
        break missingId;
      }

      id = R.id.PatientImageView;
      ShapeableImageView PatientImageView = ViewBindings.findChildViewById(rootView, id);
      if (PatientImageView == null) {
        break missingId;
      }

      id = R.id.PatientLastNameEditText;
      DrappEditText PatientLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (PatientLastNameEditText == null) {
        break missingId;
      }

      id = R.id.PatientProfileEditActionBar;
      DrappActionBar PatientProfileEditActionBar = ViewBindings.findChildViewById(rootView, id);
      if (PatientProfileEditActionBar == null) {
        break missingId;
      }

      id = R.id.SmokerCheckBox;
      AppCompatCheckBox SmokerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (SmokerCheckBox == null) {
        break missingId;
      }

      id = R.id.ViewHealthProfileCheckBox;
      AppCompatCheckBox ViewHealthProfileCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ViewHealthProfileCheckBox == null) {
        break missingId;
      }

      id = R.id.WeightEditText;
      DrappEditText WeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (WeightEditText == null) {
        break missingId;
      }

      id = R.id.medicationCheckBox;
      AppCompatCheckBox medicationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (medicationCheckBox == null) {
        break missingId;
      }

      id = R.id.medicationLayout;
      LinearLayoutCompat medicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationLayout == null) {
        break missingId;
      }

      // A view whose visibility is gone is still in the tree and is found here; only an id absent
      // from the layout fails the lookup.
      id = R.id.uploadImageProgressBar;
      ProgressBar uploadImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageProgressBar == null) {
        break missingId;
      }

      id = R.id.vaccinatedCheckBox;
      AppCompatCheckBox vaccinatedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vaccinatedCheckBox == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat, which also applies when bind is called directly on some
      // other view.
      return new ActivityPatientProfileEditBinding((LinearLayoutCompat) rootView,
          AddPictureImageView, AllergiesCheckBox, AllergiesLayout, AllergiesRecyclerView,
          CustomPriceLayout, DiseasesCheckBox, DiseasesLayout, DiseasesRecyclerView,
          EditProfileBottomButton, HeightEditText, LocalCurrencyDiscountedTextView,
          LocalCurrencyRegularTextView, MedicationRecyclerView, PatientBloodTypeSpinner,
          PatientDateOfBirthDate, PatientFirstNameEditText, PatientGenderSpinner, PatientImageView,
          PatientLastNameEditText, PatientProfileEditActionBar, SmokerCheckBox,
          ViewHealthProfileCheckBox, WeightEditText, medicationCheckBox, medicationLayout,
          uploadImageProgressBar, vaccinatedCheckBox);
    }
    // id holds the first id that failed. For example, if the layout lacks PatientImageView, the
    // seventeen lookups before it succeed and the eighteenth breaks out. getResourceName then
    // returns that id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so the @NonNull promise on every field holds;
    // callers that want to recover must catch NullPointerException, not an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

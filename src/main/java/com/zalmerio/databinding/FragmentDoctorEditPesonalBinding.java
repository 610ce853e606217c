/*
 * Binds the fragment_doctor_edit_pesonal layout to 13 typed view fields under a LinearLayoutCompat
 * root. inflate inflates the layout and hands its root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up each id under the root in a fixed order and
 * throws on the first one missing. As a result, the private constructor only ever receives
 * non-null views, and every field of an instance is usable without null checks.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDoctorEditPesonalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it was given, so its type fixes what the
   * layout's top element must be.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView AddPictureImageView;

  @NonNull
  public final DrappEditText ArabicDoctorNameEditText;

  @NonNull
  public final DrappDatePicker DoctorDateOfBirthDate;

  @NonNull
  public final DrappSpinner DoctorGenderSpinner;

  @NonNull
  public final ShapeableImageView DoctorImageView;

  @NonNull
  public final DrappEditText DoctorNameEditText;

  /**
   * Typed as AppCompatEditText, not as a spinner class. bind assigns the found view to this type,
   * so callers use edit-text methods on it, and a view of an unrelated class under this id fails
   * bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText DoctorNationalitySpinner;

  @NonNull
  public final AppCompatTextView EmailErrorTextView;

  @NonNull
  public final ProgressBar EmailProgressBar;

  @NonNull
  public final AppCompatImageView EmailStatusImageView;

  @NonNull
  public final AppCompatTextView EmailVerifyTextView;

  @NonNull
  public final AppCompatEditText EprescriptionEditText;

  @NonNull
  public final ProgressBar uploadImageProgressBar;

  /**
   * Private, so every instance comes from bind with all 13 views already checked; bind must pass
   * the arguments in this exact order.
   */
  private FragmentDoctorEditPesonalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView AddPictureImageView,
      @NonNull DrappEditText ArabicDoctorNameEditText,
      @NonNull DrappDatePicker DoctorDateOfBirthDate, @NonNull DrappSpinner DoctorGenderSpinner,
      @NonNull ShapeableImageView DoctorImageView, @NonNull DrappEditText DoctorNameEditText,
      @NonNull AppCompatEditText DoctorNationalitySpinner,
      @NonNull AppCompatTextView EmailErrorTextView, @NonNull ProgressBar EmailProgressBar,
      @NonNull AppCompatImageView EmailStatusImageView,
      @NonNull AppCompatTextView EmailVerifyTextView,
      @NonNull AppCompatEditText EprescriptionEditText,
      @NonNull ProgressBar uploadImageProgressBar) {
    this.rootView = rootView;
    this.AddPictureImageView = AddPictureImageView;
    this.ArabicDoctorNameEditText = ArabicDoctorNameEditText;
    this.DoctorDateOfBirthDate = DoctorDateOfBirthDate;
    this.DoctorGenderSpinner = DoctorGenderSpinner;
    this.DoctorImageView = DoctorImageView;
    this.DoctorNameEditText = DoctorNameEditText;
    this.DoctorNationalitySpinner = DoctorNationalitySpinner;
    this.EmailErrorTextView = EmailErrorTextView;
    this.EmailProgressBar = EmailProgressBar;
    this.EmailStatusImageView = EmailStatusImageView;
    this.EmailVerifyTextView = EmailVerifyTextView;
    this.EprescriptionEditText = EprescriptionEditText;
    this.uploadImageProgressBar = uploadImageProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorEditPesonalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached anywhere and gets no layout params from a
    // container, so the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorEditPesonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent.
    // Attaching is done separately below, and only when asked for, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_doctor_edit_pesonal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorEditPesonalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Views are looked up in field order, and id is updated before each lookup. If
      // DoctorGenderSpinner and uploadImageProgressBar are both absent, the break at
      // DoctorGenderSpinner happens first, so only that id is reported.
      id = R.id.AddPictureImageView;
      AppCompatImageView AddPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (AddPictureImageView == null) {
        break missingId;
      }

      id = R.id.ArabicDoctorNameEditText;
      DrappEditText ArabicDoctorNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (ArabicDoctorNameEditText == null) {
        break missingId;
      }

      id = R.id.DoctorDateOfBirthDate;
      DrappDatePicker DoctorDateOfBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (DoctorDateOfBirthDate == null) {
        break missingId;
      }

      id = R.id.DoctorGenderSpinner;
      DrappSpinner DoctorGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (DoctorGenderSpinner == null) {
        break missingId;
      }

      id = R.id.DoctorImageView;
      ShapeableImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageView == null) {
        break missingId;
      }

      id = R.id.DoctorNameEditText;
      DrappEditText DoctorNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameEditText == null) {
        break missingId;
      }

      id = R.id.DoctorNationalitySpinner;
      AppCompatEditText DoctorNationalitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNationalitySpinner == null) {
        break missingId;
      }

      id = R.id.EmailErrorTextView;
      AppCompatTextView EmailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailErrorTextView == null) {
        break missingId;
      }

      id = R.id.EmailProgressBar;
      ProgressBar EmailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (EmailProgressBar == null) {
        break missingId;
      }

      id = R.id.EmailStatusImageView;
      AppCompatImageView EmailStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (EmailStatusImageView == null) {
        break missingId;
      }

      id = R.id.EmailVerifyTextView;
      AppCompatTextView EmailVerifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailVerifyTextView == null) {
        break missingId;
      }

      id = R.id.EprescriptionEditText;
      AppCompatEditText EprescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (EprescriptionEditText == null) {
        break missingId;
      }

      id = R.id.uploadImageProgressBar;
      ProgressBar uploadImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageProgressBar == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed. The given root must be a LinearLayoutCompat, or
      // this cast throws a ClassCastException even though every child view was found.
      return new FragmentDoctorEditPesonalBinding((LinearLayoutCompat) rootView, AddPictureImageView,
          ArabicDoctorNameEditText, DoctorDateOfBirthDate, DoctorGenderSpinner, DoctorImageView,
          DoctorNameEditText, DoctorNationalitySpinner, EmailErrorTextView, EmailProgressBar,
          EmailStatusImageView, EmailVerifyTextView, EprescriptionEditText, uploadImageProgressBar);
    }
    // Only a break reaches this point, so id is the first missing view's id. Its
    // package:type/entry resource name goes into the NullPointerException message, so the failure
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

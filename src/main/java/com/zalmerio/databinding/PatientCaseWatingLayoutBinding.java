/*
 * Binds the patient_case_wating_layout tree to seven typed child views and its LinearLayoutCompat
 * root. inflate builds the tree and passes it to bind, which looks up all seven children in
 * declaration order and only then calls the private constructor, so every field of a built
 * instance is set. A missing child stops binding at once with a NullPointerException naming that
 * child's resource.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PatientCaseWatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The seven fields are one button, four AppCompatTextView, one ShapeableImageView and one
   * AppCompatImageView; each view in the layout must be an instance of its field's type.
   */
  @NonNull
  public final AppCompatButton CaseCancelButton;

  @NonNull
  public final AppCompatTextView CaseDateTextView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final ShapeableImageView DoctorProfileImageView;

  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;

  @NonNull
  public final AppCompatTextView ExpectedResponseTextView;

  @NonNull
  public final AppCompatImageView MoreDetailArrowImageView;

  /**
   * Four parameters share the AppCompatTextView type, so their order here and in the call from
   * bind must match the fields, or a field would reference the wrong text view without any compile
   * error.
   */
  private PatientCaseWatingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton CaseCancelButton, @NonNull AppCompatTextView CaseDateTextView,
      @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull ShapeableImageView DoctorProfileImageView,
      @NonNull AppCompatTextView DoctorSpecialityTextView,
      @NonNull AppCompatTextView ExpectedResponseTextView,
      @NonNull AppCompatImageView MoreDetailArrowImageView) {
    this.rootView = rootView;
    this.CaseCancelButton = CaseCancelButton;
    this.CaseDateTextView = CaseDateTextView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorProfileImageView = DoctorProfileImageView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.ExpectedResponseTextView = ExpectedResponseTextView;
    this.MoreDetailArrowImageView = MoreDetailArrowImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientCaseWatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientCaseWatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout params, and
    // attachment is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_case_wating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientCaseWatingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from CaseCancelButton first to MoreDetailArrowImageView last. If
    // DoctorNameTextView and MoreDetailArrowImageView are both missing, the break happens at
    // DoctorNameTextView and only that id is reported.
    missingId: {
      id = R.id.CaseCancelButton;
      AppCompatButton CaseCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (CaseCancelButton == null) {
        break missingId;
      }

      id = R.id.CaseDateTextView;
      AppCompatTextView CaseDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (CaseDateTextView == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorProfileImageView;
      ShapeableImageView DoctorProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorProfileImageView == null) {
        break missingId;
      }

      id = R.id.DoctorSpecialityTextView;
      AppCompatTextView DoctorSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorSpecialityTextView == null) {
        break missingId;
      }

      id = R.id.ExpectedResponseTextView;
      AppCompatTextView ExpectedResponseTextView = ViewBindings.findChildViewById(rootView, id);
      if (ExpectedResponseTextView == null) {
        break missingId;
      }

      id = R.id.MoreDetailArrowImageView;
      AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailArrowImageView == null) {
        break missingId;
      }

      // This is reached only with all seven children found, and the root must itself be a
      // LinearLayoutCompat or the cast throws ClassCastException.
      return new PatientCaseWatingLayoutBinding((LinearLayoutCompat) rootView, CaseCancelButton,
          CaseDateTextView, DoctorNameTextView, DoctorProfileImageView, DoctorSpecialityTextView,
          ExpectedResponseTextView, MoreDetailArrowImageView);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

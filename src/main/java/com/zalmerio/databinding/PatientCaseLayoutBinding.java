/*
 * Binds the patient_case_layout tree: a LinearLayoutCompat root plus twenty child views of mixed
 * types, including text views, image views, a button, RelativeLayout containers and a nested
 * LinearLayoutCompat. inflate builds the tree and hands it to bind, which must find every one of
 * the twenty children before the private constructor runs, so any instance has all fields set.
 * Each instance holds references only into the one tree it was bound to.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public final class PatientCaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The fields list capitalised names first and then the rest alphabetically, and that same order
   * governs the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final AppCompatImageView MoreDetailArrowImageView;

  @NonNull
  public final AppCompatImageView WarningImageView;

  @NonNull
  public final RelativeLayout activeContainer;

  @NonNull
  public final AppCompatTextView activeDoctorName;

  @NonNull
  public final ShapeableImageView activeProfilePic;

  @NonNull
  public final AppCompatTextView activeSpecialties;

  @NonNull
  public final RelativeLayout badgeContainer;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatImageView caseArrowImageView;

  /**
   * fastresponseIcon1, fastresponseIcon2 and recatchIcon1 are plain ImageView, while the other
   * image fields are AppCompatImageView or ShapeableImageView; the layout's view for each id must
   * be an instance of the declared field type, or bind fails.
   */
  @NonNull
  public final ImageView fastresponseIcon1;

  @NonNull
  public final ImageView fastresponseIcon2;

  /**
   * layoutTRT has the same type as the root but is a separate child found by id, not the root
   * itself.
   */
  @NonNull
  public final LinearLayoutCompat layoutTRT;

  @NonNull
  public final ImageView recatchIcon1;

  @NonNull
  public final AppCompatButton requestedCancelButton;

  @NonNull
  public final RelativeLayout requestedContainer;

  @NonNull
  public final AppCompatTextView requestedDate;

  @NonNull
  public final AppCompatTextView requestedDoctorName;

  @NonNull
  public final AppCompatTextView requestedDoctorSpecialties;

  @NonNull
  public final ShapeableImageView requestedProfilePic;

  @NonNull
  public final AppCompatTextView requestedTrt;

  /**
   * There are twenty-one positional parameters: seven AppCompatTextView and three each of
   * AppCompatImageView, ImageView and RelativeLayout. A swap between two of the same type still
   * compiles and silently binds the wrong view, so the call in bind must follow this order.
   */
  private PatientCaseLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView MoreDetailArrowImageView,
      @NonNull AppCompatImageView WarningImageView, @NonNull RelativeLayout activeContainer,
      @NonNull AppCompatTextView activeDoctorName, @NonNull ShapeableImageView activeProfilePic,
      @NonNull AppCompatTextView activeSpecialties, @NonNull RelativeLayout badgeContainer,
      @NonNull AppCompatTextView badgeText, @NonNull AppCompatImageView caseArrowImageView,
      @NonNull ImageView fastresponseIcon1, @NonNull ImageView fastresponseIcon2,
      @NonNull LinearLayoutCompat layoutTRT, @NonNull ImageView recatchIcon1,
      @NonNull AppCompatButton requestedCancelButton, @NonNull RelativeLayout requestedContainer,
      @NonNull AppCompatTextView requestedDate, @NonNull AppCompatTextView requestedDoctorName,
      @NonNull AppCompatTextView requestedDoctorSpecialties,
      @NonNull ShapeableImageView requestedProfilePic, @NonNull AppCompatTextView requestedTrt) {
    this.rootView = rootView;
    this.MoreDetailArrowImageView = MoreDetailArrowImageView;
    this.WarningImageView = WarningImageView;
    this.activeContainer = activeContainer;
    this.activeDoctorName = activeDoctorName;
    this.activeProfilePic = activeProfilePic;
    this.activeSpecialties = activeSpecialties;
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
    this.caseArrowImageView = caseArrowImageView;
    this.fastresponseIcon1 = fastresponseIcon1;
    this.fastresponseIcon2 = fastresponseIcon2;
    this.layoutTRT = layoutTRT;
    this.recatchIcon1 = recatchIcon1;
    this.requestedCancelButton = requestedCancelButton;
    this.requestedContainer = requestedContainer;
    this.requestedDate = requestedDate;
    this.requestedDoctorName = requestedDoctorName;
    this.requestedDoctorSpecialties = requestedDoctorSpecialties;
    this.requestedProfilePic = requestedProfilePic;
    this.requestedTrt = requestedTrt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation, and attachment is the
    // next step; with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.patient_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientCaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id first, so a break leaves id holding the missing child's id for the error
    // path after the block. With twenty lookups in this order, the first missing one is reported
    // and later ones are never checked. For example, if badge_text and requested_date are both
    // absent, only badge_text appears in the message.
    missingId: {
      id = R.id.MoreDetailArrowImageView;
      AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailArrowImageView == null) {
        break missingId;
      }

      id = R.id.WarningImageView;
      AppCompatImageView WarningImageView = ViewBindings.findChildViewById(rootView, id);
      if (WarningImageView == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, and each snake_case id maps to a camelCase field, as
      // active_container maps to activeContainer.
      id = R.id.active_container;
      RelativeLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.active_doctor_name;
      AppCompatTextView activeDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (activeDoctorName == null) {
        break missingId;
      }

      id = R.id.active_profile_pic;
      // If the view under this id is not a ShapeableImageView, the assignment throws
      // ClassCastException instead of yielding null, because the generic result is cast to the
      // declared type.
      ShapeableImageView activeProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (activeProfilePic == null) {
        break missingId;
      }

      id = R.id.active_specialties;
      AppCompatTextView activeSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (activeSpecialties == null) {
        break missingId;
      }

      id = R.id.badge_container;
      RelativeLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.caseArrowImageView;
      AppCompatImageView caseArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (caseArrowImageView == null) {
        break missingId;
      }

      id = R.id.fastresponse_icon_1;
      ImageView fastresponseIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (fastresponseIcon1 == null) {
        break missingId;
      }

      id = R.id.fastresponse_icon_2;
      ImageView fastresponseIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (fastresponseIcon2 == null) {
        break missingId;
      }

      id = R.id.layoutTRT;
      LinearLayoutCompat layoutTRT = ViewBindings.findChildViewById(rootView, id);
      if (layoutTRT == null) {
        break missingId;
      }

      id = R.id.recatch_icon_1;
      ImageView recatchIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (recatchIcon1 == null) {
        break missingId;
      }

      id = R.id.requested_cancel_button;
      AppCompatButton requestedCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (requestedCancelButton == null) {
        break missingId;
      }

      id = R.id.requested_container;
      RelativeLayout requestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestedContainer == null) {
        break missingId;
      }

      id = R.id.requested_date;
      AppCompatTextView requestedDate = ViewBindings.findChildViewById(rootView, id);
      if (requestedDate == null) {
        break missingId;
      }

      id = R.id.requested_doctor_name;
      AppCompatTextView requestedDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (requestedDoctorName == null) {
        break missingId;
      }

      id = R.id.requested_doctor_specialties;
      AppCompatTextView requestedDoctorSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (requestedDoctorSpecialties == null) {
        break missingId;
      }

      id = R.id.requested_profile_pic;
      ShapeableImageView requestedProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (requestedProfilePic == null) {
        break missingId;
      }

      id = R.id.requested_trt;
      AppCompatTextView requestedTrt = ViewBindings.findChildViewById(rootView, id);
      if (requestedTrt == null) {
        break missingId;
      }

      // This is reached only after all twenty lookups succeed; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayoutCompat.
      return new PatientCaseLayoutBinding((LinearLayoutCompat) rootView, MoreDetailArrowImageView,
          WarningImageView, activeContainer, activeDoctorName, activeProfilePic, activeSpecialties,
          badgeContainer, badgeText, caseArrowImageView, fastresponseIcon1, fastresponseIcon2,
          layoutTRT, recatchIcon1, requestedCancelButton, requestedContainer, requestedDate,
          requestedDoctorName, requestedDoctorSpecialties, requestedProfilePic, requestedTrt);
    }
    // Runs only on the break path, and the message carries the full resource name rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

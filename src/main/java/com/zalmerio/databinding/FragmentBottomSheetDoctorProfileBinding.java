/*
 * Builds the doctor profile bottom sheet from fragment_bottom_sheet_doctor_profile and exposes its
 * views as typed fields. The inflate overloads create the view tree and hand its root to bind.
 * bind searches for fourteen views by ID in a fixed order and stops at the first one not found. It
 * takes bottomSheetLayout straight from the root and passes everything to the private constructor.
 * Because the constructor is reached only on full success, each of the fifteen public fields of a
 * binding is non-null and never reassigned.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentBottomSheetDoctorProfileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is stored in bottomSheetLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final LinearLayoutCompat CountryLayout;

  @NonNull
  public final AppCompatTextView CountryNameTextView;

  @NonNull
  public final AppCompatTextView DescriptionTextView;

  /**
   * ShapeableImageView comes from the Material Components library; bind casts the view found under
   * this ID to that class.
   */
  @NonNull
  public final ShapeableImageView DoctorImageView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;

  /**
   * Second ShapeableImageView in the layout, found under its own ID separately from
   * DoctorImageView.
   */
  @NonNull
  public final ShapeableImageView DoctorThmubImageView;

  @NonNull
  public final AppCompatTextView PriceTextView;

  @NonNull
  public final AppCompatTextView RecommendedTextView;

  @NonNull
  public final AppCompatTextView ResponseTimeTextView;

  /**
   * bind casts the view found under this ID to DrappButton; a layout element of an incompatible
   * class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final DrappButton StartConsultationButton;

  @NonNull
  public final AppCompatTextView ViewBioTextView;

  /**
   * The layout root itself, so bind takes it from the view it receives instead of searching by ID.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Private, so instances come only from bind once all fourteen lookups have succeeded. It stores
   * the sixteen references without checking them.
   */
  private FragmentBottomSheetDoctorProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull LinearLayoutCompat CountryLayout,
      @NonNull AppCompatTextView CountryNameTextView,
      @NonNull AppCompatTextView DescriptionTextView,
      @NonNull ShapeableImageView DoctorImageView,
      @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView,
      @NonNull ShapeableImageView DoctorThmubImageView,
      @NonNull AppCompatTextView PriceTextView,
      @NonNull AppCompatTextView RecommendedTextView,
      @NonNull AppCompatTextView ResponseTimeTextView,
      @NonNull DrappButton StartConsultationButton,
      @NonNull AppCompatTextView ViewBioTextView, @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.CountryLayout = CountryLayout;
    this.CountryNameTextView = CountryNameTextView;
    this.DescriptionTextView = DescriptionTextView;
    this.DoctorImageView = DoctorImageView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.DoctorThmubImageView = DoctorThmubImageView;
    this.PriceTextView = PriceTextView;
    this.RecommendedTextView = RecommendedTextView;
    this.ResponseTimeTextView = ResponseTimeTextView;
    this.StartConsultationButton = StartConsultationButton;
    this.ViewBioTextView = ViewBioTextView;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout parameters and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. LayoutInflater then returns the inflated root
    // rather than parent, which bind requires. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_doctor_profile, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDoctorProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before each search. If DoctorNameTextView, the seventh view, is missing, id ends
    // as R.id.DoctorNameTextView and the seven views after it are never searched for.
    missingId: {
      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.CloseLayout;
      LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseLayout == null) {
        break missingId;
      }

      id = R.id.CountryLayout;
      LinearLayoutCompat CountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (CountryLayout == null) {
        break missingId;
      }

      id = R.id.CountryNameTextView;
      AppCompatTextView CountryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (CountryNameTextView == null) {
        break missingId;
      }

      id = R.id.DescriptionTextView;
      AppCompatTextView DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.DoctorImageView;
      ShapeableImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageView == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorSpecialityTextView;
      AppCompatTextView DoctorSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorSpecialityTextView == null) {
        break missingId;
      }

      id = R.id.DoctorThmubImageView;
      ShapeableImageView DoctorThmubImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorThmubImageView == null) {
        break missingId;
      }

      id = R.id.PriceTextView;
      AppCompatTextView PriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (PriceTextView == null) {
        break missingId;
      }

      id = R.id.RecommendedTextView;
      AppCompatTextView RecommendedTextView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendedTextView == null) {
        break missingId;
      }

      id = R.id.ResponseTimeTextView;
      AppCompatTextView ResponseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ResponseTimeTextView == null) {
        break missingId;
      }

      id = R.id.StartConsultationButton;
      DrappButton StartConsultationButton = ViewBindings.findChildViewById(rootView, id);
      if (StartConsultationButton == null) {
        break missingId;
      }

      id = R.id.ViewBioTextView;
      AppCompatTextView ViewBioTextView = ViewBindings.findChildViewById(rootView, id);
      if (ViewBioTextView == null) {
        break missingId;
      }

      // No lookup is needed because the root view is this layout. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      // Runs only if all fourteen lookups succeeded. The cast of rootView matches the one just
      // above, so it cannot fail at this point.
      return new FragmentBottomSheetDoctorProfileBinding((LinearLayout) rootView, CloseButton,
          CloseLayout, CountryLayout, CountryNameTextView, DescriptionTextView, DoctorImageView,
          DoctorNameTextView, DoctorSpecialityTextView, DoctorThmubImageView, PriceTextView,
          RecommendedTextView, ResponseTimeTextView, StartConsultationButton, ViewBioTextView,
          bottomSheetLayout);
    }
    // Resolves the failed ID to a name such as "com.zalmerio:id/ViewBioTextView" for the message.
    // The exception is a NullPointerException, so callers catching another type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

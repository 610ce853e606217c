/*
 * Binds the patient_home_doctor_list_recycler_view_layout tree. Eight child views are resolved by
 * id into public final fields, and the RelativeLayout root is kept private behind getRoot. The
 * one-argument inflate delegates to the three-argument form with no parent; that form inflates,
 * optionally attaches, and hands the root to bind. bind looks the views up in a fixed order and
 * builds the object only when every one is found. The first absent id ends the lookup and raises
 * NullPointerException naming that id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.TopCropImageView;
import com.zalmerio.R;

/** A ViewBinding that represents the patient_home_doctor_list_recycler_view_layout.xml file. */
public final class PatientHomeDoctorListRecyclerViewLayoutBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final AppCompatImageView DoctorCountryImage;

  @NonNull public final TopCropImageView DoctorImageView;

  @NonNull public final LinearLayoutCompat DoctorLayout;

  @NonNull public final AppCompatTextView DoctorNameTextView;

  @NonNull public final AppCompatTextView DoctorSpecialityTextView;

  @NonNull public final CardView ListenerCardView;

  @NonNull public final AppCompatImageView ListenerImageView;

  @NonNull public final LinearLayoutCompat MoreLayout;

  /**
   * The constructor is private, so instances come only from bind, after all eight lookups have
   * returned non-null views.
   */
  private PatientHomeDoctorListRecyclerViewLayoutBinding(
      @NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView DoctorCountryImage,
      @NonNull TopCropImageView DoctorImageView,
      @NonNull LinearLayoutCompat DoctorLayout,
      @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView,
      @NonNull CardView ListenerCardView,
      @NonNull AppCompatImageView ListenerImageView,
      @NonNull LinearLayoutCompat MoreLayout) {
    this.rootView = rootView;
    this.DoctorCountryImage = DoctorCountryImage;
    this.DoctorImageView = DoctorImageView;
    this.DoctorLayout = DoctorLayout;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.ListenerCardView = ListenerCardView;
    this.ListenerImageView = ListenerImageView;
    this.MoreLayout = MoreLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientHomeDoctorListRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientHomeDoctorListRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root rather than parent;
    // parent only supplies layout params. Attaching happens by hand next, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root =
        inflater.inflate(R.layout.patient_home_doctor_list_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientHomeDoctorListRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. After a break it still names the view that was not
    // found, and the error path below reports it.
    int id;
    // Every break leaves this labelled block and skips the constructor call. Reaching the
    // statements after the block therefore means a required child was absent.
    missingId: {
      id = R.id.DoctorCountryImage;
      // The casts are not checked against the layout. A view with this id but another class throws
      // ClassCastException here instead of breaking.
      AppCompatImageView DoctorCountryImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (DoctorCountryImage == null) {
        break missingId;
      }

      id = R.id.DoctorImageView;
      TopCropImageView DoctorImageView =
          (TopCropImageView) ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageView == null) {
        break missingId;
      }

      id = R.id.DoctorLayout;
      LinearLayoutCompat DoctorLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first absent view. For example, if DoctorLayout is missing,
      // DoctorCountryImage and DoctorImageView were already found, id is R.id.DoctorLayout, and
      // the later five ids are never searched.
      if (DoctorLayout == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorSpecialityTextView;
      AppCompatTextView DoctorSpecialityTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (DoctorSpecialityTextView == null) {
        break missingId;
      }

      id = R.id.ListenerCardView;
      CardView ListenerCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ListenerCardView == null) {
        break missingId;
      }

      id = R.id.ListenerImageView;
      AppCompatImageView ListenerImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ListenerImageView == null) {
        break missingId;
      }

      id = R.id.MoreLayout;
      LinearLayoutCompat MoreLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (MoreLayout == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new PatientHomeDoctorListRecyclerViewLayoutBinding((RelativeLayout) rootView,
          DoctorCountryImage, DoctorImageView, DoctorLayout, DoctorNameTextView,
          DoctorSpecialityTextView, ListenerCardView, ListenerImageView, MoreLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so for the example above
    // the message ends in id/DoctorLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the free-consultation layout, whose root is a ScrollView, to public final fields typed to
 * each child view's class. The two inflate methods build the tree without attaching it through the
 * inflater and pass it to bind. bind resolves the children by id in a fixed order, exits at the
 * first absent one and throws, or else constructs the binding with all fields filled. Instances
 * hold only references, and bind does not alter the views it collects.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
  * Generated Binding class for the layout file "activity_free_consultation.xml".
  *
  * @noinspection ALL
*/
public final class ActivityFreeConsultationBinding implements ViewBinding {

  /**
   * A ScrollView holds at most one direct child, so every lookup in bind resolves inside that
   * single child's subtree.
   */
  @NonNull private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView ConsultationHintTextView;
  @NonNull
  public final ShapeableImageView DoctorImageView;
  @NonNull
  public final AppCompatTextView DoctorNameTextView;
  @NonNull
  public final AppCompatTextView DoctorPriceTextView;
  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;
  @NonNull
  public final AppCompatTextView DoctorTRTTextView;
  @NonNull
  public final AppCompatTextView LaterTextView;
  @NonNull
  public final DrappButton StartConsultationButton;
  @NonNull
  public final AppCompatTextView TitleTextView;
  /**
   * The field is named doctorView but is bound from R.id.doctor_view, the only id here in
   * lower-case underscore form; renaming either side needs the lookup in bind changed to match.
   */
  @NonNull
  public final LinearLayoutCompat doctorView;

  private ActivityFreeConsultationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView ConsultationHintTextView,
      @NonNull ShapeableImageView DoctorImageView, @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorPriceTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView,
      @NonNull AppCompatTextView DoctorTRTTextView, @NonNull AppCompatTextView LaterTextView,
      @NonNull DrappButton StartConsultationButton, @NonNull AppCompatTextView TitleTextView,
      @NonNull LinearLayoutCompat doctorView) {
    this.rootView = rootView;
    this.ConsultationHintTextView = ConsultationHintTextView;
    this.DoctorImageView = DoctorImageView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorPriceTextView = DoctorPriceTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.DoctorTRTTextView = DoctorTRTTextView;
    this.LaterTextView = LaterTextView;
    this.StartConsultationButton = StartConsultationButton;
    this.TitleTextView = TitleTextView;
    this.doctorView = doctorView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root is not attached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_free_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeConsultationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ConsultationHintTextView;
      // Each result is assigned to a concrete type, so a view carrying this id but of another
      // class throws ClassCastException at the assignment instead of reaching the null check.
      AppCompatTextView ConsultationHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (ConsultationHintTextView == null) {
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

      id = R.id.DoctorPriceTextView;
      AppCompatTextView DoctorPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorPriceTextView == null) {
        break missingId;
      }

      id = R.id.DoctorSpecialityTextView;
      AppCompatTextView DoctorSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorSpecialityTextView == null) {
        break missingId;
      }

      id = R.id.DoctorTRTTextView;
      AppCompatTextView DoctorTRTTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorTRTTextView == null) {
        break missingId;
      }

      id = R.id.LaterTextView;
      AppCompatTextView LaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (LaterTextView == null) {
        break missingId;
      }

      id = R.id.StartConsultationButton;
      DrappButton StartConsultationButton = ViewBindings.findChildViewById(rootView, id);
      if (StartConsultationButton == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten fields are non-null.
      id = R.id.doctor_view;
      LinearLayoutCompat doctorView = ViewBindings.findChildViewById(rootView, id);
      if (doctorView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child was found, so a root of
      // another type surfaces as ClassCastException, not as a missing view.
      return new ActivityFreeConsultationBinding((ScrollView) rootView, ConsultationHintTextView,
          DoctorImageView, DoctorNameTextView, DoctorPriceTextView, DoctorSpecialityTextView,
          DoctorTRTTextView, LaterTextView, StartConsultationButton, TitleTextView, doctorView);
    }
    // Example: if only LaterTextView is absent, the block exits after the seventh lookup and the
    // message names LaterTextView; StartConsultationButton, TitleTextView and doctor_view are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a clinic-entry row whose root is a ConstraintLayout and which has six children: two
 * DrappEditText fields, two text labels, a CardView and an image view. inflate builds the tree and
 * defers to bind, which looks the children up in a fixed order and builds the binding only if
 * every one is found. Absence of any child aborts with an exception naming the first missing id.
 * Field names match the ids exactly, including the leading capitals, so each public field
 * corresponds directly to one layout id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class RowDoctorProfileClinicsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrappEditText ClinicAddressEditText;

  @NonNull
  public final AppCompatTextView ClinicAddressLimitLabel;

  @NonNull
  public final DrappEditText ClinicNumberEditText;

  @NonNull
  public final CardView ListenerCardView;

  @NonNull
  public final AppCompatImageView ListenerImageView;

  @NonNull
  public final AppCompatTextView PhoneNumberLimitLabel;

  private RowDoctorProfileClinicsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrappEditText ClinicAddressEditText,
      @NonNull AppCompatTextView ClinicAddressLimitLabel,
      @NonNull DrappEditText ClinicNumberEditText, @NonNull CardView ListenerCardView,
      @NonNull AppCompatImageView ListenerImageView,
      @NonNull AppCompatTextView PhoneNumberLimitLabel) {
    this.rootView = rootView;
    this.ClinicAddressEditText = ClinicAddressEditText;
    this.ClinicAddressLimitLabel = ClinicAddressLimitLabel;
    this.ClinicNumberEditText = ClinicNumberEditText;
    this.ListenerCardView = ListenerCardView;
    this.ListenerImageView = ListenerImageView;
    this.PhoneNumberLimitLabel = PhoneNumberLimitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorProfileClinicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoctorProfileClinicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by the addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_doctor_profile_clinics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorProfileClinicsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups are typed by the declared field type. A view found under the id but of an
      // unrelated class would fail on assignment, not return null.
      id = R.id.ClinicAddressEditText;
      DrappEditText ClinicAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (ClinicAddressEditText == null) {
        break missingId;
      }

      id = R.id.ClinicAddressLimitLabel;
      AppCompatTextView ClinicAddressLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (ClinicAddressLimitLabel == null) {
        break missingId;
      }

      id = R.id.ClinicNumberEditText;
      DrappEditText ClinicNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (ClinicNumberEditText == null) {
        break missingId;
      }

      // Both the CardView and the image view below are required; the binding is not created with
      // only one of them present.
      id = R.id.ListenerCardView;
      CardView ListenerCardView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerCardView == null) {
        break missingId;
      }

      id = R.id.ListenerImageView;
      AppCompatImageView ListenerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerImageView == null) {
        break missingId;
      }

      id = R.id.PhoneNumberLimitLabel;
      AppCompatTextView PhoneNumberLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (PhoneNumberLimitLabel == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RowDoctorProfileClinicsLayoutBinding((ConstraintLayout) rootView,
          ClinicAddressEditText, ClinicAddressLimitLabel, ClinicNumberEditText, ListenerCardView,
          ListenerImageView, PhoneNumberLimitLabel);
    }
    // Example: if the first three children resolve but ListenerCardView is absent, id is
    // R.id.ListenerCardView, so the error names it and the last two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

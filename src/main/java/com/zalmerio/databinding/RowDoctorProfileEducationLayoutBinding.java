/*
 * Binds an education-entry row with a ConstraintLayout root, a CardView, an image view and two
 * DrappEditText fields. inflate produces the tree and passes it to bind, which resolves the card,
 * the image, the location field and then the school field. The first one that is absent ends the
 * attempt with an exception naming its id. Otherwise the views are captured in final fields and
 * exposed directly.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class RowDoctorProfileEducationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ListenerCardView;

  @NonNull
  public final AppCompatImageView ListenerImageView;

  @NonNull
  public final DrappEditText LocationEditText;

  @NonNull
  public final DrappEditText SchoolEditText;

  private RowDoctorProfileEducationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ListenerCardView, @NonNull AppCompatImageView ListenerImageView,
      @NonNull DrappEditText LocationEditText, @NonNull DrappEditText SchoolEditText) {
    this.rootView = rootView;
    this.ListenerCardView = ListenerCardView;
    this.ListenerImageView = ListenerImageView;
    this.LocationEditText = LocationEditText;
    this.SchoolEditText = SchoolEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorProfileEducationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoctorProfileEducationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root the parent's layout params; the
    // addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_doctor_profile_education_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorProfileEducationLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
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

      // The two DrappEditText children are told apart only by id, so swapping the ids in the
      // layout would swap which field each reference points to.
      id = R.id.LocationEditText;
      DrappEditText LocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (LocationEditText == null) {
        break missingId;
      }

      id = R.id.SchoolEditText;
      DrappEditText SchoolEditText = ViewBindings.findChildViewById(rootView, id);
      if (SchoolEditText == null) {
        break missingId;
      }

      // The layout's root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowDoctorProfileEducationLayoutBinding((ConstraintLayout) rootView,
          ListenerCardView, ListenerImageView, LocationEditText, SchoolEditText);
    }
    // Example: with the card and image present but LocationEditText absent, the message names
    // LocationEditText and SchoolEditText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the row_e_prescription_view_layout layout to typed fields, so callers can
 * reach them without their own id lookups. Both inflate overloads build the view tree and pass it
 * to bind. Callers holding a tree that is already inflated can call bind directly. bind finds six
 * child views by id in a fixed order, casts the root to LinearLayoutCompat and builds the holder
 * through the private constructor. If any required id is absent, bind throws instead of returning
 * a partial holder, so every public field is non-null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowEPrescriptionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView DoctorImageView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;

  @NonNull
  public final ShapeableImageView DoctorThumbnailImageView;

  @NonNull
  public final AppCompatTextView EPrescriptionTextView;

  @NonNull
  public final CardView ListenerCardView;

  private RowEPrescriptionViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView DoctorImageView, @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView,
      @NonNull ShapeableImageView DoctorThumbnailImageView,
      @NonNull AppCompatTextView EPrescriptionTextView, @NonNull CardView ListenerCardView) {
    this.rootView = rootView;
    this.DoctorImageView = DoctorImageView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.DoctorThumbnailImageView = DoctorThumbnailImageView;
    this.EPrescriptionTextView = EPrescriptionTextView;
    this.ListenerCardView = ListenerCardView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEPrescriptionViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the inflater has no parent to generate the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEPrescriptionViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but
    // attachToParent is always false here; attaching is done by the addView just below.
    View root = inflater.inflate(R.layout.row_e_prescription_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEPrescriptionViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's id
    // for the message below. With both DoctorNameTextView and ListenerCardView absent, the error
    // names DoctorNameTextView, because it is checked first.
    missingId: {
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

      id = R.id.DoctorThumbnailImageView;
      ShapeableImageView DoctorThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.EPrescriptionTextView;
      AppCompatTextView EPrescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (EPrescriptionTextView == null) {
        break missingId;
      }

      id = R.id.ListenerCardView;
      CardView ListenerCardView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new RowEPrescriptionViewLayoutBinding((LinearLayoutCompat) rootView, DoctorImageView,
          DoctorNameTextView, DoctorSpecialityTextView, DoctorThumbnailImageView,
          EPrescriptionTextView, ListenerCardView);
    }
    // Reached only through a break; converts the numeric id into its resource name so that the
    // error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

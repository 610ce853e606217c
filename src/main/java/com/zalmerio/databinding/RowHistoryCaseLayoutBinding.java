/*
 * Binds the root of the row_history_case_layout layout and seven of its child views to typed
 * fields. Either inflate overload builds the tree and passes it to bind, which can also be called
 * on a tree inflated elsewhere. bind looks up each child by id in a fixed order, casts the root to
 * LinearLayoutCompat and constructs the holder. If a required id is absent, it throws a
 * NullPointerException that names the first missing id, so all public fields are non-null on
 * success.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowHistoryCaseLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind searched, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ArrowImageView;

  @NonNull
  public final AppCompatButton DocumentButton;

  @NonNull
  public final CardView activeContainer;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView patientNameText;

  @NonNull
  public final ShapeableImageView patientProfilePic;

  @NonNull
  public final AppCompatTextView priceText;

  private RowHistoryCaseLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ArrowImageView, @NonNull AppCompatButton DocumentButton,
      @NonNull CardView activeContainer, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView patientNameText,
      @NonNull ShapeableImageView patientProfilePic, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.ArrowImageView = ArrowImageView;
    this.DocumentButton = DocumentButton;
    this.activeContainer = activeContainer;
    this.dateText = dateText;
    this.patientNameText = patientNameText;
    this.patientProfilePic = patientProfilePic;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the inflater has no parent to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachment always false; the addView below
    // attaches it instead, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_history_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryCaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it pointing at the first absent view.
    // For example, if DocumentButton and price_text are both missing, the message names
    // DocumentButton.
    missingId: {
      id = R.id.ArrowImageView;
      AppCompatImageView ArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (ArrowImageView == null) {
        break missingId;
      }

      id = R.id.DocumentButton;
      AppCompatButton DocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (DocumentButton == null) {
        break missingId;
      }

      id = R.id.active_container;
      CardView activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.patient_name_text;
      AppCompatTextView patientNameText = ViewBindings.findChildViewById(rootView, id);
      if (patientNameText == null) {
        break missingId;
      }

      id = R.id.patient_profile_pic;
      ShapeableImageView patientProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (patientProfilePic == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new RowHistoryCaseLayoutBinding((LinearLayoutCompat) rootView, ArrowImageView,
          DocumentButton, activeContainer, dateText, patientNameText, patientProfilePic, priceText);
    }
    // Reached only through a break; getResourceName gives the readable name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

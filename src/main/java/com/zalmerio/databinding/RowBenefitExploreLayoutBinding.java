/*
 * Holds typed references to the views of the row_benefit_explore_layout layout, rooted at a
 * CardView: three labels, their three LinearLayoutCompat wrappers, a ShapeableImageView and a
 * title. The inflate overloads parse the layout and pass its root to bind. bind finds each child
 * by id in a fixed order, then either builds the binding or throws naming the first id it could
 * not find. The fields are final and set only in the constructor, so a binding refers to the same
 * view instances for its whole life.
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

public final class RowBenefitExploreLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView ConsultCount;

  @NonNull
  public final LinearLayoutCompat ConsultCountLayout;

  @NonNull
  public final LinearLayoutCompat DoctorNameLayout;

  @NonNull
  public final AppCompatTextView Price;

  @NonNull
  public final LinearLayoutCompat PriceLayout;

  @NonNull
  public final AppCompatTextView doctorName;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  private RowBenefitExploreLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView ConsultCount, @NonNull LinearLayoutCompat ConsultCountLayout,
      @NonNull LinearLayoutCompat DoctorNameLayout, @NonNull AppCompatTextView Price,
      @NonNull LinearLayoutCompat PriceLayout, @NonNull AppCompatTextView doctorName,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ConsultCount = ConsultCount;
    this.ConsultCountLayout = ConsultCountLayout;
    this.DoctorNameLayout = DoctorNameLayout;
    this.Price = Price;
    this.PriceLayout = PriceLayout;
    this.doctorName = doctorName;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBenefitExploreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for rows that are not added to a container here, leaving the caller to
    // attach the CardView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBenefitExploreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by addView below, so the
    // returned root is always the CardView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_benefit_explore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBenefitExploreLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, and the first null ends the block with id still holding that
    // lookup's id. For example, if both Price and title are missing, only Price's name is
    // reported.
    missingId: {
      id = R.id.ConsultCount;
      // findChildViewById searches below rootView, not rootView itself, so these ids must belong
      // to descendants of the card.
      AppCompatTextView ConsultCount = ViewBindings.findChildViewById(rootView, id);
      if (ConsultCount == null) {
        break missingId;
      }

      id = R.id.ConsultCountLayout;
      LinearLayoutCompat ConsultCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConsultCountLayout == null) {
        break missingId;
      }

      id = R.id.DoctorNameLayout;
      LinearLayoutCompat DoctorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameLayout == null) {
        break missingId;
      }

      id = R.id.Price;
      AppCompatTextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.PriceLayout;
      LinearLayoutCompat PriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (PriceLayout == null) {
        break missingId;
      }

      id = R.id.doctorName;
      AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to CardView, throwing ClassCastException if the layout's root is some other
      // type.
      return new RowBenefitExploreLayoutBinding((CardView) rootView, ConsultCount,
          ConsultCountLayout, DoctorNameLayout, Price, PriceLayout, doctorName, image, title);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

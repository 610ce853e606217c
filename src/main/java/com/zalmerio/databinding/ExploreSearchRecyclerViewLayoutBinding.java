/*
 * Wraps one inflated row layout and gives typed, non-null access to its LinearLayoutCompat root
 * and six child views. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up each child by id and calls the private constructor only after all six are found,
 * so an instance exists only when every child was present. Callers read the public fields after
 * inflate or bind, and getRoot returns the root the binding was built with.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ExploreSearchRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView DoctorCountryImage;

  @NonNull
  public final ShapeableImageView DoctorImageView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;

  @NonNull
  public final AppCompatTextView FeesTextView;

  @NonNull
  public final AppCompatTextView TrtTextView;

  private ExploreSearchRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView DoctorCountryImage, @NonNull ShapeableImageView DoctorImageView,
      @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView, @NonNull AppCompatTextView FeesTextView,
      @NonNull AppCompatTextView TrtTextView) {
    this.rootView = rootView;
    this.DoctorCountryImage = DoctorCountryImage;
    this.DoctorImageView = DoctorImageView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.FeesTextView = FeesTextView;
    this.TrtTextView = TrtTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.explore_search_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and the first lookup that returns null breaks out of this
    // labeled block with id still holding that value. Lookups run in field order, so when several
    // views are missing, the first one checked here is the one reported.
    missingId: {
      id = R.id.DoctorCountryImage;
      AppCompatImageView DoctorCountryImage = ViewBindings.findChildViewById(rootView, id);
      if (DoctorCountryImage == null) {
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

      id = R.id.FeesTextView;
      AppCompatTextView FeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (FeesTextView == null) {
        break missingId;
      }

      id = R.id.TrtTextView;
      AppCompatTextView TrtTextView = ViewBindings.findChildViewById(rootView, id);
      if (TrtTextView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ExploreSearchRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          DoctorCountryImage, DoctorImageView, DoctorNameTextView, DoctorSpecialityTextView,
          FeesTextView, TrtTextView);
    }
    // Turns the failing numeric id into its resource name, so a missing TrtTextView yields a
    // message ending in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

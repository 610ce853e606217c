/*
 * Binds a layout whose RelativeLayout root holds a CardView, a LinearLayoutCompat, two image views
 * and two text views. The children named with Checked and those without are bound side by side.
 * This class only exposes them and does not show, hide or fill any of them itself. inflate builds
 * the tree and calls bind, which looks up all six ids in declaration order and constructs the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

import com.zalmerio.R;

public final class FastResponseSpecialityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView SpecialityCardView;

  @NonNull
  public final AppCompatImageView SpecialityCheckedImageView;

  @NonNull
  public final LinearLayoutCompat SpecialityCheckedLayout;

  @NonNull
  public final AppCompatTextView SpecialityCheckedNameTextView;

  @NonNull
  public final AppCompatImageView SpecialityImageView;

  @NonNull
  public final AppCompatTextView SpecialityNameTextView;

  private FastResponseSpecialityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView SpecialityCardView,
      @NonNull AppCompatImageView SpecialityCheckedImageView,
      @NonNull LinearLayoutCompat SpecialityCheckedLayout,
      @NonNull AppCompatTextView SpecialityCheckedNameTextView,
      @NonNull AppCompatImageView SpecialityImageView,
      @NonNull AppCompatTextView SpecialityNameTextView) {
    this.rootView = rootView;
    this.SpecialityCardView = SpecialityCardView;
    this.SpecialityCheckedImageView = SpecialityCheckedImageView;
    this.SpecialityCheckedLayout = SpecialityCheckedLayout;
    this.SpecialityCheckedNameTextView = SpecialityCheckedNameTextView;
    this.SpecialityImageView = SpecialityImageView;
    this.SpecialityNameTextView = SpecialityNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastResponseSpecialityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastResponseSpecialityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only way the root
    // gets attached; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fast_response_speciality_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastResponseSpecialityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order below, and the first null leaves id at that lookup's value.
    // For example, a missing SpecialityCheckedLayout is reported even if SpecialityImageView is
    // also missing, because it is checked first.
    missingId: {
      id = R.id.SpecialityCardView;
      CardView SpecialityCardView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityCardView == null) {
        break missingId;
      }

      id = R.id.SpecialityCheckedImageView;
      AppCompatImageView SpecialityCheckedImageView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityCheckedImageView == null) {
        break missingId;
      }

      id = R.id.SpecialityCheckedLayout;
      LinearLayoutCompat SpecialityCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityCheckedLayout == null) {
        break missingId;
      }

      id = R.id.SpecialityCheckedNameTextView;
      AppCompatTextView SpecialityCheckedNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityCheckedNameTextView == null) {
        break missingId;
      }

      id = R.id.SpecialityImageView;
      AppCompatImageView SpecialityImageView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityImageView == null) {
        break missingId;
      }

      id = R.id.SpecialityNameTextView;
      AppCompatTextView SpecialityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityNameTextView == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; a different root class throws ClassCastException.
      return new FastResponseSpecialityLayoutBinding((RelativeLayout) rootView, SpecialityCardView,
          SpecialityCheckedImageView, SpecialityCheckedLayout, SpecialityCheckedNameTextView,
          SpecialityImageView, SpecialityNameTextView);
    }
    // Converts the numeric id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a template layout whose LinearLayoutCompat root holds one image view and one text view.
 * inflate builds the tree and defers to bind, which finds both children by id. It constructs the
 * binding only when both exist and otherwise throws, naming the first missing id.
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

public final class ExploreSpecialityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView SpecialityImageView;

  @NonNull
  public final AppCompatTextView SpecialityNameTextView;

  private ExploreSpecialityTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView SpecialityImageView,
      @NonNull AppCompatTextView SpecialityNameTextView) {
    this.rootView = rootView;
    this.SpecialityImageView = SpecialityImageView;
    this.SpecialityNameTextView = SpecialityNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSpecialityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSpecialityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.explore_speciality_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSpecialityTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked before the text view, so if both are missing the message names
    // SpecialityImageView.
    missingId: {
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

      return new ExploreSpecialityTemplateBinding((LinearLayoutCompat) rootView, SpecialityImageView, SpecialityNameTextView);
    }
    // Reached only through a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

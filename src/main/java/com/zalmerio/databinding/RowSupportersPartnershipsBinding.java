/*
 * Binds the row_supporters_partnerships layout: a description text view, a shapeable image and a
 * text view with id website_button, all under a LinearLayoutCompat root. Both inflate overloads
 * route through bind, which looks each child up by id and throws a NullPointerException naming the
 * first one missing, so a returned binding always holds all three views.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowSupportersPartnershipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Declared as AppCompatTextView, so the view with id website_button must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView websiteButton;

  private RowSupportersPartnershipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull ShapeableImageView imageView,
      @NonNull AppCompatTextView websiteButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.websiteButton = websiteButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSupportersPartnershipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; when attachToParent is true the root is added to parent
   * afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static RowSupportersPartnershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_supporters_partnerships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSupportersPartnershipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // id is updated before every lookup, so a break always reports the view just searched for; the
    // three lookups run as description_text, image_view, website_button.
    missingId: {
      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.website_button;
      AppCompatTextView websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      return new RowSupportersPartnershipsBinding((LinearLayoutCompat) rootView, descriptionText,
          imageView, websiteButton);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

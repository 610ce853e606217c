/*
 * Binds the image popup layout's close button, close container and shapeable image to typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * view by id and either returns a complete binding or throws, naming the first id it could not
 * find.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * @noinspection ALL
 */
public final class ViewIamgePopupLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayoutCompat because bind casts whatever view it
   * receives to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final ShapeableImageView ImageView;

  private ViewIamgePopupLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull ShapeableImageView ImageView) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.ImageView = ImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIamgePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes stay unapplied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIamgePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params from parent
    // while still returning the layout's own root; adding by hand below means a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_iamge_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIamgePopupLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and the first null breaks out of this labeled block, so if both
    // CloseButton and ImageView are absent the message names only CloseButton.
    missingId: {
      @NonNull AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, R.id.CloseButton);
      if (CloseButton == null) {
        missingId = rootView.getResources().getResourceName(R.id.CloseButton);
        break missingId;
      }
      @NonNull LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, R.id.CloseLayout);
      if (CloseLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.CloseLayout);
        break missingId;
      }
      @NonNull ShapeableImageView ImageView = ViewBindings.findChildViewById(rootView, R.id.ImageView);
      if (ImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.ImageView);
        break missingId;
      }
      // Reached only when all three lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ViewIamgePopupLayoutBinding((LinearLayoutCompat) rootView, CloseButton, CloseLayout,
          ImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_open_picture layout, whose root must be a LinearLayoutCompat, to an action
 * bar field and an image field. inflate builds the layout and hands its root to bind. bind looks
 * up both children by ID and throws at the first one that is absent, naming that ID.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityOpenPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar ImageViewActionBar;

  @NonNull
  public final ImageView PictureImageView;

  /**
   * Private, so instances come only from bind once both children have been found.
   */
  private ActivityOpenPictureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ImageViewActionBar, @NonNull ImageView PictureImageView) {
    this.rootView = rootView;
    this.ImageViewActionBar = ImageViewActionBar;
    this.PictureImageView = PictureImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPictureBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    // ImageViewActionBar is checked first, so if both views are absent only that ID is reported.
    missingId: {
      id = R.id.ImageViewActionBar;
      DrappActionBar ImageViewActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewActionBar == null) {
        break missingId;
      }

      id = R.id.PictureImageView;
      ImageView PictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (PictureImageView == null) {
        break missingId;
      }

      // The root is cast without any check; a different root type throws ClassCastException.
      return new ActivityOpenPictureBinding((LinearLayoutCompat) rootView, ImageViewActionBar,
          PictureImageView);
    }
    // The message carries the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

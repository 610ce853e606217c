/*
 * Binds the item_user_video layout, exposing the FrameLayout root, a container and image used
 * while video is off, and a ZoomVideoSDKVideoView for rendering. inflate builds the tree and
 * passes its root to bind. bind resolves the three children by id and returns the instance, or
 * throws naming the first absent id. The fields only reference views in that one tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import us.zoom.sdk.ZoomVideoSDKVideoView;

public final class ItemUserVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view itself, so layout_2 and getRoot() are the same object.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final FrameLayout videoOffContain;

  @NonNull
  public final ShapeableImageView videoOffTips;

  @NonNull
  public final ZoomVideoSDKVideoView videoRenderer;

  private ItemUserVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout2,
      @NonNull FrameLayout videoOffContain, @NonNull ShapeableImageView videoOffTips,
      @NonNull ZoomVideoSDKVideoView videoRenderer) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.videoOffContain = videoOffContain;
    this.videoOffTips = videoOffTips;
    this.videoRenderer = videoRenderer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. Attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, while id is still unassigned. A wrong root type
      // therefore throws ClassCastException and never reaches the message below. The search only
      // covers views beneath the root, which is why the root is taken directly.
      FrameLayout layout2 = (FrameLayout) rootView;

      id = R.id.video_off_contain;
      FrameLayout videoOffContain = ViewBindings.findChildViewById(rootView, id);
      if (videoOffContain == null) {
        break missingId;
      }

      id = R.id.video_off_tips;
      ShapeableImageView videoOffTips = ViewBindings.findChildViewById(rootView, id);
      if (videoOffTips == null) {
        break missingId;
      }

      id = R.id.videoRenderer;
      ZoomVideoSDKVideoView videoRenderer = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderer == null) {
        break missingId;
      }

      return new ItemUserVideoBinding((FrameLayout) rootView, layout2, videoOffContain, videoOffTips, videoRenderer);
    }
    // Reached only after a failed lookup, so id is always assigned here. For example, a missing
    // renderer gives a name ending in id/videoRenderer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

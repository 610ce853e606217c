/*
 * Binds layout_bottom_action_bar, whose LinearLayout root also serves as actionBar. It holds a
 * scroll view and three icon images for audio, share and video. inflate produces the tree, and
 * bind resolves the children or throws naming the first id missing. The instance only stores
 * references; click handling and icon state live with whoever uses it.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class LayoutBottomActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ScrollView actionBarScroll;

  @NonNull
  public final ImageView iconAudio;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconVideo;

  private LayoutBottomActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ScrollView actionBarScroll,
      @NonNull ImageView iconAudio, @NonNull ImageView iconShare, @NonNull ImageView iconVideo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarScroll = actionBarScroll;
    this.iconAudio = iconAudio;
    this.iconShare = iconShare;
    this.iconVideo = iconVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root, and bind always gets it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root because the child search does not match the root's own id. This cast
      // runs first, so a wrong root type throws ClassCastException before any lookup.
      LinearLayout actionBar = (LinearLayout) rootView;

      // The scroll view and the three icons are checked in this order. If both iconShare and
      // iconVideo are absent, the error names icon_share.
      id = R.id.action_bar_scroll;
      ScrollView actionBarScroll = ViewBindings.findChildViewById(rootView, id);
      if (actionBarScroll == null) {
        break missingId;
      }

      id = R.id.icon_audio;
      ImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      return new LayoutBottomActionBarBinding((LinearLayout) rootView, actionBar, actionBarScroll,
          iconAudio, iconShare, iconVideo);
    }
    // id still holds the failing lookup's id. getResourceName turns it into the package:type/entry
    // form, e.g. ending in id/icon_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

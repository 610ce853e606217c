/*
 * Binds the content_video layout, which holds sixteen required views: two VideoView instances from
 * the imported video library, action buttons with their images, a progress bar, a status row, a
 * text view and a card container. Unlike bindings that own their root, inflate here adds the
 * layout's content directly into a parent that the caller must supply. It then binds that parent,
 * so the binding's root is the caller's container. bind looks up every child by id in a fixed
 * order and throws on the first one it cannot find, so any returned instance has all sixteen
 * fields set.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.twilio.video.VideoView;

public final class ContentVideoBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it was given without casting; after
   * inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView BluetoothImage;

  @NonNull
  public final LinearLayoutCompat BluetoothLayout;

  @NonNull
  public final LinearLayoutCompat EventListenerLayout;

  @NonNull
  public final LinearLayoutCompat bluetoothActionFab;

  @NonNull
  public final LinearLayoutCompat localVideoActionFab;

  @NonNull
  public final AppCompatImageView localVideoActionFabImage;

  @NonNull
  public final LinearLayoutCompat muteActionFab;

  @NonNull
  public final AppCompatImageView muteActionFabImage;

  /**
   * Holds the VideoView class from the imported video library, not an android.widget view; the
   * same holds for thumbnailVideoView.
   */
  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final ProgressBar reconnectingProgressBar;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final LinearLayoutCompat switchCameraActionFab;

  @NonNull
  public final AppCompatImageView switchCameraActionFabImage;

  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final TextView videoStatusTextview;

  @NonNull
  public final CardView videoViewContainer;

  /**
   * Private; only bind calls it, after all sixteen lookups returned views.
   */
  private ContentVideoBinding(@NonNull View rootView,
      @NonNull AppCompatImageView BluetoothImage,
      @NonNull LinearLayoutCompat BluetoothLayout,
      @NonNull LinearLayoutCompat EventListenerLayout,
      @NonNull LinearLayoutCompat bluetoothActionFab,
      @NonNull LinearLayoutCompat localVideoActionFab,
      @NonNull AppCompatImageView localVideoActionFabImage,
      @NonNull LinearLayoutCompat muteActionFab,
      @NonNull AppCompatImageView muteActionFabImage, @NonNull VideoView primaryVideoView,
      @NonNull ProgressBar reconnectingProgressBar, @NonNull LinearLayout status,
      @NonNull LinearLayoutCompat switchCameraActionFab,
      @NonNull AppCompatImageView switchCameraActionFabImage,
      @NonNull VideoView thumbnailVideoView, @NonNull TextView videoStatusTextview,
      @NonNull CardView videoViewContainer) {
    this.rootView = rootView;
    this.BluetoothImage = BluetoothImage;
    this.BluetoothLayout = BluetoothLayout;
    this.EventListenerLayout = EventListenerLayout;
    this.bluetoothActionFab = bluetoothActionFab;
    this.localVideoActionFab = localVideoActionFab;
    this.localVideoActionFabImage = localVideoActionFabImage;
    this.muteActionFab = muteActionFab;
    this.muteActionFabImage = muteActionFabImage;
    this.primaryVideoView = primaryVideoView;
    this.reconnectingProgressBar = reconnectingProgressBar;
    this.status = status;
    this.switchCameraActionFab = switchCameraActionFab;
    this.switchCameraActionFabImage = switchCameraActionFabImage;
    this.thumbnailVideoView = thumbnailVideoView;
    this.videoStatusTextview = videoStatusTextview;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the parent becomes the root that bind searches and that getRoot
    // returns.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. Its return
    // value is ignored, because parent is what gets bound next.
    inflater.inflate(R.layout.content_video, parent);
    // bind searches all of parent's children, including any it held before this call. The library
    // checks children in order and the first match wins. For example, calling inflate twice on the
    // same parent adds the views twice, and both bindings point at the first copy.
    return bind(parent);
  }

  @NonNull
  public static ContentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are looked up in the field order, from BluetoothImage to videoViewContainer. When
    // several are absent, only the first one in that order is named in the exception.
    missingId: {
      id = R.id.BluetoothImage;
      AppCompatImageView BluetoothImage = ViewBindings.findChildViewById(rootView, id);
      if (BluetoothImage == null) {
        break missingId;
      }

      id = R.id.BluetoothLayout;
      LinearLayoutCompat BluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (BluetoothLayout == null) {
        break missingId;
      }

      id = R.id.EventListenerLayout;
      LinearLayoutCompat EventListenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (EventListenerLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_action_fab;
      LinearLayoutCompat bluetoothActionFab = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothActionFab == null) {
        break missingId;
      }

      id = R.id.local_video_action_fab;
      LinearLayoutCompat localVideoActionFab = ViewBindings.findChildViewById(rootView, id);
      if (localVideoActionFab == null) {
        break missingId;
      }

      id = R.id.local_video_action_fab_Image;
      AppCompatImageView localVideoActionFabImage = ViewBindings.findChildViewById(rootView, id);
      if (localVideoActionFabImage == null) {
        break missingId;
      }

      id = R.id.mute_action_fab;
      LinearLayoutCompat muteActionFab = ViewBindings.findChildViewById(rootView, id);
      if (muteActionFab == null) {
        break missingId;
      }

      id = R.id.mute_action_fab_Image;
      AppCompatImageView muteActionFabImage = ViewBindings.findChildViewById(rootView, id);
      if (muteActionFabImage == null) {
        break missingId;
      }

      id = R.id.primary_video_view;
      // The library returns the view typed by this assignment. If the layout declared a view of
      // another class under this id, a ClassCastException is thrown here instead of the
      // missing-view error.
      VideoView primaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.reconnecting_progress_bar;
      ProgressBar reconnectingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reconnectingProgressBar == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.switch_camera_action_fab;
      LinearLayoutCompat switchCameraActionFab = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraActionFab == null) {
        break missingId;
      }

      id = R.id.switch_camera_action_fab_image;
      AppCompatImageView switchCameraActionFabImage = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraActionFabImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_video_view;
      VideoView thumbnailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.video_status_textview;
      TextView videoStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusTextview == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      CardView videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // rootView is passed on as is, with no cast, so any View that contains the sixteen children
      // can be bound.
      return new ContentVideoBinding(rootView, BluetoothImage, BluetoothLayout,
          EventListenerLayout, bluetoothActionFab, localVideoActionFab, localVideoActionFabImage,
          muteActionFab, muteActionFabImage, primaryVideoView, reconnectingProgressBar, status,
          switchCameraActionFab, switchCameraActionFabImage, thumbnailVideoView, videoStatusTextview,
          videoViewContainer);
    }
    // Gives a readable name such as "com.zalmerio:id/primary_video_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the chat_video_receive_layout resource and gathers its eight child views into typed,
 * final fields, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance comes from a
 * complete set of lookups. bind either returns a fully populated object or throws naming the first
 * missing id. getRoot hands back the LinearLayoutCompat root for adding to a parent or setting as
 * content.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.Helpers.DonutProgress;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatVideoReceiveLayoutBinding implements ViewBinding {
  /**
   * bind fills this by casting the passed view to LinearLayoutCompat, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ChatReceiveImageView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final LinearLayoutCompat PlayLayout;

  @NonNull
  public final CircleImageView ReceiveImageView;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final DonutProgress downloadProgress;

  @NonNull
  public final TextView downloadSize;

  private ChatVideoReceiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ChatReceiveImageView,
      @NonNull AppCompatTextView ChatTimeTextView, @NonNull LinearLayoutCompat PlayLayout,
      @NonNull CircleImageView ReceiveImageView, @NonNull RelativeLayout downloadContainer,
      @NonNull AppCompatImageView downloadIcon, @NonNull DonutProgress downloadProgress,
      @NonNull TextView downloadSize) {
    this.rootView = rootView;
    this.ChatReceiveImageView = ChatReceiveImageView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.PlayLayout = PlayLayout;
    this.ReceiveImageView = ReceiveImageView;
    this.downloadContainer = downloadContainer;
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.downloadSize = downloadSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A non-null parent still supplies the root's layout parameters.
    // Attaching happens separately below, so bind receives the inflated root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.chat_video_receive_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoReceiveLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ChatReceiveImageView;
      ShapeableImageView ChatReceiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (ChatReceiveImageView == null) {
        break missingId;
      }

      id = R.id.ChatTimeTextView;
      AppCompatTextView ChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.PlayLayout;
      LinearLayoutCompat PlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (PlayLayout == null) {
        break missingId;
      }

      id = R.id.ReceiveImageView;
      CircleImageView ReceiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (ReceiveImageView == null) {
        break missingId;
      }

      id = R.id.download_container;
      RelativeLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_progress;
      DonutProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ChatVideoReceiveLayoutBinding((LinearLayoutCompat) rootView, ChatReceiveImageView,
          ChatTimeTextView, PlayLayout, ReceiveImageView, downloadContainer, downloadIcon,
          downloadProgress, downloadSize);
    }
    // For example, if download_icon is absent, id still holds R.id.download_icon, and the message
    // ends with its full name in package:id/download_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

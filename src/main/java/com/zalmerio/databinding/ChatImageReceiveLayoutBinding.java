/*
 * Binds a received-image chat row: a LinearLayoutCompat root with the shared image, a time label,
 * a sender avatar and a download overlay of container, icon, progress and size text. The inflate
 * overloads produce the view tree, and bind turns its root into an instance by finding the seven
 * children in a fixed order. If a lookup returns null, bind throws a NullPointerException naming
 * that id instead of building a partial binding. Otherwise getRoot returns the root it was given.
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

public final class ChatImageReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ChatReceiveImageView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final CircleImageView ReceiveImageView;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final DonutProgress downloadProgress;

  /**
   * A plain TextView rather than an AppCompatTextView; the field type decides what the lookup in
   * bind is assigned to, so the layout's view must match.
   */
  @NonNull
  public final TextView downloadSize;

  /**
   * Private; bind supplies seven views that have each passed a null check.
   */
  private ChatImageReceiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ChatReceiveImageView,
      @NonNull AppCompatTextView ChatTimeTextView, @NonNull CircleImageView ReceiveImageView,
      @NonNull RelativeLayout downloadContainer, @NonNull AppCompatImageView downloadIcon,
      @NonNull DonutProgress downloadProgress, @NonNull TextView downloadSize) {
    this.rootView = rootView;
    this.ChatReceiveImageView = ChatReceiveImageView;
    this.ChatTimeTextView = ChatTimeTextView;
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
  public static ChatImageReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImageReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout's own root rather than the parent.
    // That lets bind receive the LinearLayoutCompat it casts even when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_image_receive_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageReceiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends with a return, so the code below it runs only after a break from one of the
    // seven checks.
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

      // The last lookup; finding it means every child the constructor needs is present.
      id = R.id.download_size;
      TextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayoutCompat,
      // even though all children were found.
      return new ChatImageReceiveLayoutBinding((LinearLayoutCompat) rootView, ChatReceiveImageView,
          ChatTimeTextView, ReceiveImageView, downloadContainer, downloadIcon, downloadProgress,
          downloadSize);
    }
    // If ReceiveImageView and download_size are both absent, id holds ReceiveImageView when the
    // loop breaks, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the chat_image_send_layout resource, so each view is
 * found once rather than on every use. Both inflate overloads inflate that resource and end in
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up six child ids in a
 * fixed order and passes them, with the root cast to RelativeLayout, to the private constructor.
 * The first id that cannot be found ends the lookups and is reported by name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.Helpers.DonutProgress;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatImageSendLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a RelativeLayout instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ChatSendImageView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final CircleImageView SenderImageView;

  @NonNull
  public final AppCompatImageView StatusImageView;

  /**
   * Filled from R.id.progress_circular; the field name is the camel case form of that id, as
   * uploadContainer is of R.id.upload_container.
   */
  @NonNull
  public final DonutProgress progressCircular;

  @NonNull
  public final RelativeLayout uploadContainer;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a view.
   */
  private ChatImageSendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ChatSendImageView, @NonNull AppCompatTextView ChatTimeTextView,
      @NonNull CircleImageView SenderImageView, @NonNull AppCompatImageView StatusImageView,
      @NonNull DonutProgress progressCircular, @NonNull RelativeLayout uploadContainer) {
    this.rootView = rootView;
    this.ChatSendImageView = ChatSendImageView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.SenderImageView = SenderImageView;
    this.StatusImageView = StatusImageView;
    this.progressCircular = progressCircular;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImageSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_image_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageSendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either by the return at its end or by a break right after a failed
    // lookup, so below it id names the failing view; the assignment before each break keeps id
    // definitely assigned.
    missingId: {
      id = R.id.ChatSendImageView;
      ShapeableImageView ChatSendImageView = ViewBindings.findChildViewById(rootView, id);
      if (ChatSendImageView == null) {
        break missingId;
      }

      id = R.id.ChatTimeTextView;
      AppCompatTextView ChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.SenderImageView;
      CircleImageView SenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (SenderImageView == null) {
        break missingId;
      }

      id = R.id.StatusImageView;
      AppCompatImageView StatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (StatusImageView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      DonutProgress progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.upload_container;
      RelativeLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout, even when
      // all six lookups succeed.
      return new ChatImageSendLayoutBinding((RelativeLayout) rootView, ChatSendImageView,
          ChatTimeTextView, SenderImageView, StatusImageView, progressCircular, uploadContainer);
    }
    // getResourceName yields package:type/entry, e.g. "com.zalmerio:id/upload_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

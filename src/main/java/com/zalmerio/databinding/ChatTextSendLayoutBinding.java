/*
 * Holds typed references to the five child views of the chat_text_send_layout resource and its
 * LinearLayoutCompat root. Either inflate overload inflates that resource and hands the tree to
 * bind, which also accepts a tree inflated elsewhere. bind resolves the ids in field order and
 * stops at the first missing one with a NullPointerException naming it; otherwise the private
 * constructor receives every view, so no field of a returned instance is null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatTextSendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final AppCompatTextView MessageTextView;

  @NonNull
  public final CircleImageView SenderImageView;

  @NonNull
  public final AppCompatImageView StatusImageView;

  /**
   * Filled from R.id.senderImageLayout; it has the same LinearLayoutCompat type as the root but
   * comes from a child lookup, not from the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat senderImageLayout;

  /**
   * ChatTimeTextView and MessageTextView share a type, so swapping them here or in bind's call
   * compiles but binds each text view to the other's field.
   */
  private ChatTextSendLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChatTimeTextView, @NonNull AppCompatTextView MessageTextView,
      @NonNull CircleImageView SenderImageView, @NonNull AppCompatImageView StatusImageView,
      @NonNull LinearLayoutCompat senderImageLayout) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.MessageTextView = MessageTextView;
    this.SenderImageView = SenderImageView;
    this.StatusImageView = StatusImageView;
    this.senderImageLayout = senderImageLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_text_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextSendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends either in the return or in a break after a null lookup, and id is set before
    // each lookup, so the code below reports the failing one.
    missingId: {
      // Checked first, so if it and later views are all absent, only ChatTimeTextView is reported.
      id = R.id.ChatTimeTextView;
      AppCompatTextView ChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.MessageTextView;
      AppCompatTextView MessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (MessageTextView == null) {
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

      id = R.id.senderImageLayout;
      LinearLayoutCompat senderImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderImageLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayoutCompat, even
      // after all five lookups succeed.
      return new ChatTextSendLayoutBinding((LinearLayoutCompat) rootView, ChatTimeTextView,
          MessageTextView, SenderImageView, StatusImageView, senderImageLayout);
    }
    // Reports the first missing id by name, e.g. "com.zalmerio:id/senderImageLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

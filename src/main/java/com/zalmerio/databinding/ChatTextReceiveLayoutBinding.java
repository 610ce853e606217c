/*
 * Holds typed references to the three child views of the chat_text_receive_layout resource and its
 * LinearLayoutCompat root, filled by bind after either inflate overload or on an existing tree. A
 * missing id stops bind with a NullPointerException naming it, so any instance returned has all
 * three views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatTextReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final AppCompatTextView MessageTextView;

  @NonNull
  public final CircleImageView ReceiveImageView;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private ChatTextReceiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChatTimeTextView, @NonNull AppCompatTextView MessageTextView,
      @NonNull CircleImageView ReceiveImageView) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.MessageTextView = MessageTextView;
    this.ReceiveImageView = ReceiveImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.chat_text_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextReceiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break comes right after a failed lookup, so below the block id is the id of that
    // lookup.
    missingId: {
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

      id = R.id.ReceiveImageView;
      CircleImageView ReceiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (ReceiveImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayoutCompat.
      return new ChatTextReceiveLayoutBinding((LinearLayoutCompat) rootView, ChatTimeTextView,
          MessageTextView, ReceiveImageView);
    }
    // getResourceName turns the failing id into package:type/entry, e.g.
    // "com.zalmerio:id/ReceiveImageView" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

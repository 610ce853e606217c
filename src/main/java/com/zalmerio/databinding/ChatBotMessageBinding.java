/*
 * Binds a single bot message row: a LinearLayoutCompat root and one AppCompatTextView child.
 * Inflate feeds bind, and bind either returns the wrapper or throws a NullPointerException naming
 * the missing text view.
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

public final class ChatBotMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView botMessageTextView;

  /**
   * Private; bind is the only caller and passes a non-null text view.
   */
  private ChatBotMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView botMessageTextView) {
    this.rootView = rootView;
    this.botMessageTextView = botMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_bot_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.botMessageTextView;
      AppCompatTextView botMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (botMessageTextView == null) {
        break missingId;
      }

      // With one child this is the only success path; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ChatBotMessageBinding((LinearLayoutCompat) rootView, botMessageTextView);
    }
    // Reached only when botMessageTextView was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

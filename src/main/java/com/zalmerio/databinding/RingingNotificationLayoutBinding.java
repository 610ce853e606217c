/*
 * Binds ringing_notification_layout, exposing answer and reject buttons plus title and message
 * text views under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * looks up the four children and returns the instance, or throws naming the first id missing.
 * Fields only reference the views; filling text and handling the buttons is left to callers.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RingingNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private RingingNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnswer, @NonNull Button btnReject,
      @NonNull TextView notificationMessage, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnReject = btnReject;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingingNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingingNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the result is the layout root that bind needs. A true
    // attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.ringing_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingingNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this order: btn_answer, btn_reject, notification_message,
      // notification_title. If both buttons are missing, btn_answer is the one reported.
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of the wrong type
      // throws ClassCastException only when every child exists.
      return new RingingNotificationLayoutBinding((LinearLayout) rootView, btnAnswer, btnReject,
          notificationMessage, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_before_invite layout to a custom invite button and a text view under a
 * LinearLayoutCompat root. inflate creates the tree and bind checks both children by id. It
 * returns a binding only when both exist and throws with the missing id's name otherwise.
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

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

/**
 * Instances come only from bind.
 */
public final class ActivityBeforeInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappButton InviteButton;

  @NonNull
  public final AppCompatTextView NotNowTextView;

  private ActivityBeforeInviteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappButton InviteButton, @NonNull AppCompatTextView NotNowTextView) {
    this.rootView = rootView;
    this.InviteButton = InviteButton;
    this.NotNowTextView = NotNowTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeforeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; a non-null parent is needed if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_before_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeforeInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A missing child breaks to the throw, with id holding that child's id.
    missingId: {
      id = R.id.InviteButton;
      DrappButton InviteButton = ViewBindings.findChildViewById(rootView, id);
      if (InviteButton == null) {
        break missingId;
      }

      id = R.id.NotNowTextView;
      AppCompatTextView NotNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (NotNowTextView == null) {
        break missingId;
      }

      return new ActivityBeforeInviteBinding((LinearLayoutCompat) rootView, InviteButton,
          NotNowTextView);
    }
    // If InviteButton is absent, the second lookup never runs and the message names InviteButton's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

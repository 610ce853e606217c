/*
 * Binds the activity_back_up_security_keys layout, whose root is a CoordinatorLayout, to two text
 * views, the custom action bar and bottom buttons, and a RelativeLayout. inflate builds the tree
 * and hands it to bind. bind finds the five children by id in order and builds the binding only if
 * all of them exist; otherwise it throws with the missing id's name.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

/**
 * Private constructor; bind is the sole factory.
 */
public final class ActivityBackUpSecurityKeysBinding implements ViewBinding {
  /**
   * The root type here is CoordinatorLayout, so getRoot returns that type and bind's cast requires
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView ByEmail;

  @NonNull
  public final AppCompatTextView ByGoogle;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final DrappBottomButtons buttons;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityBackUpSecurityKeysBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView ByEmail, @NonNull AppCompatTextView ByGoogle,
      @NonNull DrappActionBar actionBar, @NonNull DrappBottomButtons buttons,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.ByEmail = ByEmail;
    this.ByGoogle = ByGoogle;
    this.actionBar = actionBar;
    this.buttons = buttons;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpSecurityKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpSecurityKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that inflate returns the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_back_up_security_keys, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpSecurityKeysBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id naming that child, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.ByEmail;
      AppCompatTextView ByEmail = ViewBindings.findChildViewById(rootView, id);
      if (ByEmail == null) {
        break missingId;
      }

      id = R.id.ByGoogle;
      AppCompatTextView ByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ByGoogle == null) {
        break missingId;
      }

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.buttons;
      DrappBottomButtons buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only when all five children are found.
      return new ActivityBackUpSecurityKeysBinding((CoordinatorLayout) rootView, ByEmail, ByGoogle,
          actionBar, buttons, relativeLayout);
    }
    // For example, if ByGoogle is missing, ByEmail passes, id stays at R.id.ByGoogle, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

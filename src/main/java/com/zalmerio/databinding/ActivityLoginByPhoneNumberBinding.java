/*
 * Binds the activity_login_by_phone_number layout, whose root is a LinearLayoutCompat holding an
 * action bar, a DrappEditText, an AppCompatEditText and a button. Both inflate overloads end in
 * bind. bind resolves the four child ids in turn and either wraps them all in a new binding or
 * throws with the resource name of the first one absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityLoginByPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar ActionBar;

  @NonNull
  public final DrappEditText MobileNumberEditText;

  @NonNull
  public final AppCompatEditText SpCountryCode;

  @NonNull
  public final DrappButton VerifyButton;

  private ActivityLoginByPhoneNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ActionBar, @NonNull DrappEditText MobileNumberEditText,
      @NonNull AppCompatEditText SpCountryCode, @NonNull DrappButton VerifyButton) {
    this.rootView = rootView;
    this.ActionBar = ActionBar;
    this.MobileNumberEditText = MobileNumberEditText;
    this.SpCountryCode = SpCountryCode;
    this.VerifyButton = VerifyButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no layout
    // parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root, which bind must receive
    // for its cast to succeed.
    View root = inflater.inflate(R.layout.activity_login_by_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first lookup breaks
    // out and the id of ActionBar is reported.
    missingId: {
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.MobileNumberEditText;
      DrappEditText MobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (MobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.SpCountryCode;
      AppCompatEditText SpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (SpCountryCode == null) {
        break missingId;
      }

      id = R.id.VerifyButton;
      DrappButton VerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (VerifyButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all four
      // views were found.
      return new ActivityLoginByPhoneNumberBinding((LinearLayoutCompat) rootView, ActionBar,
          MobileNumberEditText, SpCountryCode, VerifyButton);
    }
    // For example, this gives "com.zalmerio:id/VerifyButton" when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Execution reaches this throw only when the block is left early; a complete layout returns
    // from inside the block and never gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

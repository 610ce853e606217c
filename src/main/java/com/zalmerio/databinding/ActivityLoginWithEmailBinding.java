/*
 * Binds the activity_login_with_email layout, a LinearLayoutCompat root with fourteen required
 * children: three DrappEditText fields, two DrappButtons, an action bar, four AppCompatTextViews,
 * an image view and three nested LinearLayoutCompat containers. inflate produces the view tree and
 * passes its root to bind. bind resolves each child id in the order the fields are declared. The
 * binding exists only when all fourteen are found; the first absent id ends the search and is
 * reported in a NullPointerException.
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

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityLoginWithEmailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappEditText EmailEditText;

  @NonNull
  public final AppCompatTextView EmailErrorTextView;

  @NonNull
  public final AppCompatTextView ForgotPasswordTextView;

  @NonNull
  public final DrappButton LoginButton;

  @NonNull
  public final DrappActionBar LoginByEmailActionBar;

  @NonNull
  public final AppCompatTextView OTPErrorTextView;

  @NonNull
  public final DrappEditText PasswordEditText;

  @NonNull
  public final AppCompatImageView PasswordImageView;

  @NonNull
  public final AppCompatTextView RegisterTextView;

  @NonNull
  public final DrappButton SendOTP;

  @NonNull
  public final DrappEditText VerificationCodeEditText;

  /**
   * The three LinearLayoutCompat fields are containers below the root; none of them is the root
   * itself, since each comes from an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat VerificationLayout;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LinearLayoutCompat listenerLayout;

  /**
   * Takes fifteen views in total, the root plus the fourteen children, all non-null by the time
   * bind calls this.
   */
  private ActivityLoginWithEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappEditText EmailEditText, @NonNull AppCompatTextView EmailErrorTextView,
      @NonNull AppCompatTextView ForgotPasswordTextView, @NonNull DrappButton LoginButton,
      @NonNull DrappActionBar LoginByEmailActionBar,
      @NonNull AppCompatTextView OTPErrorTextView, @NonNull DrappEditText PasswordEditText,
      @NonNull AppCompatImageView PasswordImageView,
      @NonNull AppCompatTextView RegisterTextView, @NonNull DrappButton SendOTP,
      @NonNull DrappEditText VerificationCodeEditText,
      @NonNull LinearLayoutCompat VerificationLayout, @NonNull LinearLayoutCompat layout,
      @NonNull LinearLayoutCompat listenerLayout) {
    this.rootView = rootView;
    this.EmailEditText = EmailEditText;
    this.EmailErrorTextView = EmailErrorTextView;
    this.ForgotPasswordTextView = ForgotPasswordTextView;
    this.LoginButton = LoginButton;
    this.LoginByEmailActionBar = LoginByEmailActionBar;
    this.OTPErrorTextView = OTPErrorTextView;
    this.PasswordEditText = PasswordEditText;
    this.PasswordImageView = PasswordImageView;
    this.RegisterTextView = RegisterTextView;
    this.SendOTP = SendOTP;
    this.VerificationCodeEditText = VerificationCodeEditText;
    this.VerificationLayout = VerificationLayout;
    this.layout = layout;
    this.listenerLayout = listenerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of the parent, so bind
    // receives the view it casts.
    View root = inflater.inflate(R.layout.activity_login_with_email, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when EmailEditText and SendOTP are both absent, the message
      // names EmailEditText.
      id = R.id.EmailEditText;
      DrappEditText EmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (EmailEditText == null) {
        break missingId;
      }

      id = R.id.EmailErrorTextView;
      AppCompatTextView EmailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailErrorTextView == null) {
        break missingId;
      }

      id = R.id.ForgotPasswordTextView;
      AppCompatTextView ForgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.LoginButton;
      DrappButton LoginButton = ViewBindings.findChildViewById(rootView, id);
      if (LoginButton == null) {
        break missingId;
      }

      id = R.id.LoginByEmailActionBar;
      DrappActionBar LoginByEmailActionBar = ViewBindings.findChildViewById(rootView, id);
      if (LoginByEmailActionBar == null) {
        break missingId;
      }

      // Each id is searched below rootView only, so a view carrying this id on the root itself
      // would not be found.
      id = R.id.OTPErrorTextView;
      AppCompatTextView OTPErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (OTPErrorTextView == null) {
        break missingId;
      }

      id = R.id.PasswordEditText;
      DrappEditText PasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (PasswordEditText == null) {
        break missingId;
      }

      id = R.id.PasswordImageView;
      AppCompatImageView PasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (PasswordImageView == null) {
        break missingId;
      }

      id = R.id.RegisterTextView;
      AppCompatTextView RegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterTextView == null) {
        break missingId;
      }

      // SendOTP and LoginButton share the type DrappButton, so only the id passed here decides
      // which view each field holds.
      id = R.id.SendOTP;
      DrappButton SendOTP = ViewBindings.findChildViewById(rootView, id);
      if (SendOTP == null) {
        break missingId;
      }

      id = R.id.VerificationCodeEditText;
      DrappEditText VerificationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (VerificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.VerificationLayout;
      LinearLayoutCompat VerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (VerificationLayout == null) {
        break missingId;
      }

      // The id named layout is found like any other child; it is not the root, which is taken by
      // cast instead.
      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // listenerLayout is the last check, and once it passes the block returns and the reporting
      // code below is skipped.
      id = R.id.listenerLayout;
      LinearLayoutCompat listenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (listenerLayout == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new ActivityLoginWithEmailBinding((LinearLayoutCompat) rootView, EmailEditText,
          EmailErrorTextView, ForgotPasswordTextView, LoginButton, LoginByEmailActionBar,
          OTPErrorTextView, PasswordEditText, PasswordImageView, RegisterTextView, SendOTP,
          VerificationCodeEditText, VerificationLayout, layout, listenerLayout);
    }
    // For example, this gives "com.zalmerio:id/SendOTP" when that button is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

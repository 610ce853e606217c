/*
 * Binds the views of activity_change_mobile_number_otp, whose root is a ConstraintLayout, to typed
 * fields: text views, a DrappButton, a DrappActionBar, a DrappOTP and a LinearLayoutCompat. Every
 * binding is created through bind, either directly or after inflate builds the tree. bind checks
 * nine ids in turn and gives up at the first absent one. Unlike the other bindings here, the root
 * is not also exposed as a public field.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappOTP;
import com.zalmerio.R;

public final class ActivityChangeMobileNumberOtpBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot. bind's final cast fails for a root of any class
   * other than ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ErrorOtpTextView;

  @NonNull
  public final DrappButton ResendCodeButton;

  @NonNull
  public final AppCompatTextView ResendCodeTextView;

  @NonNull
  public final DrappActionBar UserVerificationActionBar;

  @NonNull
  public final DrappOTP UserVerificationOTP;

  @NonNull
  public final AppCompatTextView VerificationTitleTextView;

  @NonNull
  public final LinearLayoutCompat VoiceVerificationLayout;

  @NonNull
  public final AppCompatTextView VoiceVerificationTextView;

  @NonNull
  public final AppCompatTextView testOtpTextView;

  private ActivityChangeMobileNumberOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ErrorOtpTextView, @NonNull DrappButton ResendCodeButton,
      @NonNull AppCompatTextView ResendCodeTextView,
      @NonNull DrappActionBar UserVerificationActionBar, @NonNull DrappOTP UserVerificationOTP,
      @NonNull AppCompatTextView VerificationTitleTextView,
      @NonNull LinearLayoutCompat VoiceVerificationLayout,
      @NonNull AppCompatTextView VoiceVerificationTextView,
      @NonNull AppCompatTextView testOtpTextView) {
    this.rootView = rootView;
    this.ErrorOtpTextView = ErrorOtpTextView;
    this.ResendCodeButton = ResendCodeButton;
    this.ResendCodeTextView = ResendCodeTextView;
    this.UserVerificationActionBar = UserVerificationActionBar;
    this.UserVerificationOTP = UserVerificationOTP;
    this.VerificationTitleTextView = VerificationTitleTextView;
    this.VoiceVerificationLayout = VoiceVerificationLayout;
    this.VoiceVerificationTextView = VoiceVerificationTextView;
    this.testOtpTextView = testOtpTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileNumberOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is this layout's root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_mobile_number_otp, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree. Every field in the result is non-null because each
   * lookup is checked before the constructor runs.
   */
  @NonNull
  public static ActivityChangeMobileNumberOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ErrorOtpTextView;
      // The declared type is applied as a cast on assignment. An id on a view of another class
      // fails with ClassCastException instead of reaching the missing-view exception.
      AppCompatTextView ErrorOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (ErrorOtpTextView == null) {
        break missingId;
      }

      id = R.id.ResendCodeButton;
      DrappButton ResendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (ResendCodeButton == null) {
        break missingId;
      }

      id = R.id.ResendCodeTextView;
      AppCompatTextView ResendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ResendCodeTextView == null) {
        break missingId;
      }

      id = R.id.UserVerificationActionBar;
      DrappActionBar UserVerificationActionBar = ViewBindings.findChildViewById(rootView, id);
      if (UserVerificationActionBar == null) {
        break missingId;
      }

      id = R.id.UserVerificationOTP;
      DrappOTP UserVerificationOTP = ViewBindings.findChildViewById(rootView, id);
      if (UserVerificationOTP == null) {
        break missingId;
      }

      id = R.id.VerificationTitleTextView;
      AppCompatTextView VerificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (VerificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.VoiceVerificationLayout;
      LinearLayoutCompat VoiceVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoiceVerificationLayout == null) {
        break missingId;
      }

      id = R.id.VoiceVerificationTextView;
      AppCompatTextView VoiceVerificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (VoiceVerificationTextView == null) {
        break missingId;
      }

      id = R.id.testOtpTextView;
      AppCompatTextView testOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (testOtpTextView == null) {
        // testOtpTextView is required like every other field. A layout without it makes bind throw
        // even if all earlier views exist.
        break missingId;
      }

      // The root is cast only after all nine lookups succeed.
      return new ActivityChangeMobileNumberOtpBinding((ConstraintLayout) rootView, ErrorOtpTextView,
          ResendCodeButton, ResendCodeTextView, UserVerificationActionBar, UserVerificationOTP,
          VerificationTitleTextView, VoiceVerificationLayout, VoiceVerificationTextView,
          testOtpTextView);
    }
    // For example, if UserVerificationOTP is absent, the four earlier lookups succeed and the
    // block exits with id set to R.id.UserVerificationOTP. Its resource name then ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

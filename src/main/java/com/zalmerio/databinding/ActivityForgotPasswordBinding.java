/*
 * Wraps the inflated forgot-password layout so callers reach its child views through typed, final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves each child by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every field was found. getRoot returns the same
 * LinearLayoutCompat that bind received, and no field changes after construction.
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
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

/**
  * Generated Binding class for the layout file "activity_forgot_password.xml".
  *
  * @noinspection ALL
*/
public final class ActivityForgotPasswordBinding implements ViewBinding {

  /**
   * Set once from the view passed to bind and returned unchanged by getRoot; it is the object
   * callers attach or display.
   */
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappButton BtnLogin;
  @NonNull
  public final DrappEditText EmailEditText;
  @NonNull
  public final AppCompatTextView RegisterTextView;
  @NonNull
  public final DrappButton SendOTP;
  @NonNull
  public final DrappEditText VerificationEmailTextView;
  @NonNull
  public final LinearLayoutCompat VerificationLayout;

  private ActivityForgotPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappButton BtnLogin, @NonNull DrappEditText EmailEditText,
      @NonNull AppCompatTextView RegisterTextView, @NonNull DrappButton SendOTP,
      @NonNull DrappEditText VerificationEmailTextView,
      @NonNull LinearLayoutCompat VerificationLayout) {
    this.rootView = rootView;
    this.BtnLogin = BtnLogin;
    this.EmailEditText = EmailEditText;
    this.RegisterTextView = RegisterTextView;
    this.SendOTP = SendOTP;
    this.VerificationEmailTextView = VerificationEmailTextView;
    this.VerificationLayout = VerificationLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the XML root are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the returned View is the layout's own root rather than parent, and
    // parent only supplies layout params; when attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.BtnLogin;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and returns the first match in child order, so a duplicated id resolves to the earliest
      // occurrence.
      DrappButton BtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (BtnLogin == null) {
        break missingId;
      }

      id = R.id.EmailEditText;
      DrappEditText EmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (EmailEditText == null) {
        break missingId;
      }

      id = R.id.RegisterTextView;
      AppCompatTextView RegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterTextView == null) {
        break missingId;
      }

      id = R.id.SendOTP;
      // Example: if BtnLogin, EmailEditText and RegisterTextView exist but SendOTP does not, the
      // block breaks here with id equal to R.id.SendOTP, and the last two ids are never looked up.
      DrappButton SendOTP = ViewBindings.findChildViewById(rootView, id);
      if (SendOTP == null) {
        break missingId;
      }

      id = R.id.VerificationEmailTextView;
      DrappEditText VerificationEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (VerificationEmailTextView == null) {
        break missingId;
      }

      id = R.id.VerificationLayout;
      LinearLayoutCompat VerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (VerificationLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException rather than the missing-view exception.
      return new ActivityForgotPasswordBinding((LinearLayoutCompat) rootView, BtnLogin,
          EmailEditText, RegisterTextView, SendOTP, VerificationEmailTextView, VerificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; getResourceName gives it in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

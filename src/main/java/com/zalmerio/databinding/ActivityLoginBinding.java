/*
 * Binds the activity_login layout, whose RelativeLayout root holds a login button, a LinearLayout,
 * two text views, a DrappEditText, an AppCompatEditText and a ScrollView. bind checks each child
 * id in a fixed order and returns a binding only when all are found. Otherwise it throws with the
 * first missing resource name. One field, parentView, is not looked up at all: it is the root view
 * itself, so parentView and getRoot() return the same object.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappButton BtnLogin;

  @NonNull
  public final LinearLayout LilLogin;

  @NonNull
  public final AppCompatTextView LoginErrorTextView;

  @NonNull
  public final DrappEditText MobileNumberEditText;

  @NonNull
  public final AppCompatTextView RegisterTextView;

  @NonNull
  public final AppCompatEditText SpCountryCode;

  /**
   * Same instance as rootView; it is exposed separately but needs no lookup and cannot be missing.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ScrollView scrollView;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull DrappButton BtnLogin,
      @NonNull LinearLayout LilLogin, @NonNull AppCompatTextView LoginErrorTextView,
      @NonNull DrappEditText MobileNumberEditText, @NonNull AppCompatTextView RegisterTextView,
      @NonNull AppCompatEditText SpCountryCode, @NonNull RelativeLayout parentView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.BtnLogin = BtnLogin;
    this.LilLogin = LilLogin;
    this.LoginErrorTextView = LoginErrorTextView;
    this.MobileNumberEditText = MobileNumberEditText;
    this.RegisterTextView = RegisterTextView;
    this.SpCountryCode = SpCountryCode;
    this.parentView = parentView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than the parent, which
    // is what bind expects, while a non-null parent still gives that root matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.BtnLogin;
      DrappButton BtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (BtnLogin == null) {
        break missingId;
      }

      id = R.id.LilLogin;
      LinearLayout LilLogin = ViewBindings.findChildViewById(rootView, id);
      if (LilLogin == null) {
        break missingId;
      }

      id = R.id.LoginErrorTextView;
      AppCompatTextView LoginErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (LoginErrorTextView == null) {
        break missingId;
      }

      id = R.id.MobileNumberEditText;
      DrappEditText MobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (MobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.RegisterTextView;
      AppCompatTextView RegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterTextView == null) {
        break missingId;
      }

      id = R.id.SpCountryCode;
      AppCompatEditText SpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (SpCountryCode == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken directly; the cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;

      // The id is scroll_view while the field is scrollView, and this lookup comes last, so a
      // missing scroll view is reported only after all six earlier views were found.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The first and the eighth arguments are the same root object, passed once as rootView and
      // once as parentView.
      return new ActivityLoginBinding((RelativeLayout) rootView, BtnLogin, LilLogin,
          LoginErrorTextView, MobileNumberEditText, RegisterTextView, SpCountryCode, parentView,
          scrollView);
    }
    // For example, this gives "com.zalmerio:id/BtnLogin" when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

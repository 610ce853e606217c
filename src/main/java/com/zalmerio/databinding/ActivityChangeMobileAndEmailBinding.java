/*
 * Binds the views of activity_change_mobile_and_email to typed fields: an action bar, edit texts,
 * two progress bars paired with two status images, a text view and a bottom-buttons control.
 * inflate creates the tree and passes it to bind, which resolves thirteen ids in declaration order
 * and stops at the first absent one. The constructor only stores what bind found. The root is
 * exposed twice, as the private rootLayout behind getRoot and as the public main field, while the
 * public rootView field is a different, inner RelativeLayout.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityChangeMobileAndEmailBinding implements ViewBinding {
  /**
   * Same object as main; both refer to the top LinearLayoutCompat of the tree.
   */
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final DrappActionBar ActionBar;

  @NonNull
  public final AppCompatEditText CountryCodeEditText;

  @NonNull
  public final DrappEditText EmailEditText;

  @NonNull
  public final LinearLayoutCompat EmailLayout;

  @NonNull
  public final ProgressBar EmailProgressBar;

  @NonNull
  public final AppCompatImageView EmailStatusImageView;

  @NonNull
  public final AppCompatTextView Error;

  @NonNull
  public final LinearLayoutCompat MobileLayout;

  @NonNull
  public final DrappEditText MobileNumberEditText;

  @NonNull
  public final ProgressBar MobileProgressBar;

  @NonNull
  public final AppCompatImageView MobileStatusImageView;

  @NonNull
  public final LinearLayoutCompat main;

  /**
   * Inner RelativeLayout with id root_view, found by lookup. It is not the binding's root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DrappBottomButtons submit;

  private ActivityChangeMobileAndEmailBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull DrappActionBar ActionBar, @NonNull AppCompatEditText CountryCodeEditText,
      @NonNull DrappEditText EmailEditText, @NonNull LinearLayoutCompat EmailLayout,
      @NonNull ProgressBar EmailProgressBar, @NonNull AppCompatImageView EmailStatusImageView,
      @NonNull AppCompatTextView Error, @NonNull LinearLayoutCompat MobileLayout,
      @NonNull DrappEditText MobileNumberEditText, @NonNull ProgressBar MobileProgressBar,
      @NonNull AppCompatImageView MobileStatusImageView, @NonNull LinearLayoutCompat main,
      @NonNull RelativeLayout rootView, @NonNull DrappBottomButtons submit) {
    this.rootLayout = rootLayout;
    this.ActionBar = ActionBar;
    this.CountryCodeEditText = CountryCodeEditText;
    this.EmailEditText = EmailEditText;
    this.EmailLayout = EmailLayout;
    this.EmailProgressBar = EmailProgressBar;
    this.EmailStatusImageView = EmailStatusImageView;
    this.Error = Error;
    this.MobileLayout = MobileLayout;
    this.MobileNumberEditText = MobileNumberEditText;
    this.MobileProgressBar = MobileProgressBar;
    this.MobileStatusImageView = MobileStatusImageView;
    this.main = main;
    this.rootView = rootView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChangeMobileAndEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the inflated layout root.
    // Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_change_mobile_and_email, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for which id is reported. If both EmailLayout and submit are missing, the
   * block exits at EmailLayout and submit is never looked for.
   */
  @NonNull
  public static ActivityChangeMobileAndEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.CountryCodeEditText;
      AppCompatEditText CountryCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (CountryCodeEditText == null) {
        break missingId;
      }

      id = R.id.EmailEditText;
      DrappEditText EmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (EmailEditText == null) {
        break missingId;
      }

      id = R.id.EmailLayout;
      LinearLayoutCompat EmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (EmailLayout == null) {
        break missingId;
      }

      id = R.id.EmailProgressBar;
      ProgressBar EmailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (EmailProgressBar == null) {
        break missingId;
      }

      id = R.id.EmailStatusImageView;
      AppCompatImageView EmailStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (EmailStatusImageView == null) {
        break missingId;
      }

      id = R.id.Error;
      AppCompatTextView Error = ViewBindings.findChildViewById(rootView, id);
      if (Error == null) {
        break missingId;
      }

      id = R.id.MobileLayout;
      LinearLayoutCompat MobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (MobileLayout == null) {
        break missingId;
      }

      id = R.id.MobileNumberEditText;
      DrappEditText MobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (MobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.MobileProgressBar;
      ProgressBar MobileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (MobileProgressBar == null) {
        break missingId;
      }

      id = R.id.MobileStatusImageView;
      AppCompatImageView MobileStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (MobileStatusImageView == null) {
        break missingId;
      }

      // Taken directly from the root instead of by id. A root that is not a LinearLayoutCompat
      // fails here with ClassCastException, before root_view and submit are checked.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.root_view;
      // The trailing underscore keeps this local distinct from the rootView parameter, which is
      // still needed for the lookups below and the final cast.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.submit;
      DrappBottomButtons submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The same root reference is passed as both rootLayout and main.
      return new ActivityChangeMobileAndEmailBinding((LinearLayoutCompat) rootView, ActionBar,
          CountryCodeEditText, EmailEditText, EmailLayout, EmailProgressBar, EmailStatusImageView,
          Error, MobileLayout, MobileNumberEditText, MobileProgressBar, MobileStatusImageView, main,
          rootView_, submit);
    }
    // Turns the saved numeric id into its resource name for the message. The NullPointerException
    // reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

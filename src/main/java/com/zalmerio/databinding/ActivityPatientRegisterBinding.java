/*
 * Wraps the patient registration layout so callers reach its widgets through typed final fields
 * instead of repeated id lookups. Callers get an instance from inflate, which builds the view tree
 * and hands its root to bind, or they call bind on a tree they already inflated. bind resolves
 * each required child view in a fixed order and throws, naming the first id it cannot find. Only
 * when every lookup succeeds does it run the private constructor. An instance holds nothing but
 * these view references, each set once.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPatientRegisterBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same cast root view here and to the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final AppCompatEditText CountryCodeEditText;

  @NonNull
  public final DrappEditText EmailEditText;

  @NonNull
  public final AppCompatTextView EmailErrorTextView;

  @NonNull
  public final ProgressBar EmailProgressBar;

  @NonNull
  public final AppCompatImageView EmailStatusImageView;

  @NonNull
  public final DrappEditText FirstNameEditText;

  @NonNull
  public final DrappEditText LastNameEditText;

  @NonNull
  public final ScrollView MainLayout;

  @NonNull
  public final AppCompatTextView MobileErrorTextView;

  @NonNull
  public final DrappEditText MobileNumberEditText;

  @NonNull
  public final ProgressBar MobileProgressBar;

  @NonNull
  public final AppCompatImageView MobileStatusImageView;

  @NonNull
  public final DrappButton NextButton;

  @NonNull
  public final ProgressBar PrbRegisterPatient;

  @NonNull
  public final DrappSpinner ReferralCodeSpinner;

  @NonNull
  public final LinearLayoutCompat ReferralLayout;

  @NonNull
  public final AppCompatImageView ReferralToolTip;

  @NonNull
  public final DrappActionBar RegisterPatientActionBar;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final AppCompatCheckBox TermsAndConditionsCheckBox;

  @NonNull
  public final AppCompatTextView TermsAndConditionsTextView;

  @NonNull
  public final LinearLayout parentView;

  /**
   * Public route to the outermost LinearLayoutCompat, the same object getRoot returns; reaching
   * the whole tree through either one behaves identically.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null; the constructor just stores them.
   */
  private ActivityPatientRegisterBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull AppCompatEditText CountryCodeEditText, @NonNull DrappEditText EmailEditText,
      @NonNull AppCompatTextView EmailErrorTextView, @NonNull ProgressBar EmailProgressBar,
      @NonNull AppCompatImageView EmailStatusImageView, @NonNull DrappEditText FirstNameEditText,
      @NonNull DrappEditText LastNameEditText, @NonNull ScrollView MainLayout,
      @NonNull AppCompatTextView MobileErrorTextView, @NonNull DrappEditText MobileNumberEditText,
      @NonNull ProgressBar MobileProgressBar, @NonNull AppCompatImageView MobileStatusImageView,
      @NonNull DrappButton NextButton, @NonNull ProgressBar PrbRegisterPatient,
      @NonNull DrappSpinner ReferralCodeSpinner, @NonNull LinearLayoutCompat ReferralLayout,
      @NonNull AppCompatImageView ReferralToolTip, @NonNull DrappActionBar RegisterPatientActionBar,
      @NonNull ShimmerFrameLayout ShimmerLayout,
      @NonNull AppCompatCheckBox TermsAndConditionsCheckBox,
      @NonNull AppCompatTextView TermsAndConditionsTextView, @NonNull LinearLayout parentView,
      @NonNull LinearLayoutCompat rootView) {
    this.rootView_ = rootView_;
    this.CountryCodeEditText = CountryCodeEditText;
    this.EmailEditText = EmailEditText;
    this.EmailErrorTextView = EmailErrorTextView;
    this.EmailProgressBar = EmailProgressBar;
    this.EmailStatusImageView = EmailStatusImageView;
    this.FirstNameEditText = FirstNameEditText;
    this.LastNameEditText = LastNameEditText;
    this.MainLayout = MainLayout;
    this.MobileErrorTextView = MobileErrorTextView;
    this.MobileNumberEditText = MobileNumberEditText;
    this.MobileProgressBar = MobileProgressBar;
    this.MobileStatusImageView = MobileStatusImageView;
    this.NextButton = NextButton;
    this.PrbRegisterPatient = PrbRegisterPatient;
    this.ReferralCodeSpinner = ReferralCodeSpinner;
    this.ReferralLayout = ReferralLayout;
    this.ReferralToolTip = ReferralToolTip;
    this.RegisterPatientActionBar = RegisterPatientActionBar;
    this.ShimmerLayout = ShimmerLayout;
    this.TermsAndConditionsCheckBox = TermsAndConditionsCheckBox;
    this.TermsAndConditionsTextView = TermsAndConditionsTextView;
    this.parentView = parentView;
    this.rootView = rootView;
  }

  /**
   * Returns the view that was handed to bind, cast to LinearLayoutCompat; this is the view to pass
   * to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the root gets no container layout params and stays detached until the
   * caller places it somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityPatientRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent; passing parent still lets the root receive layout params generated for that
    // container.
    View root = inflater.inflate(R.layout.activity_patient_register, parent, false);
    // Adding by hand keeps root as the value handed to bind; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and lands on the throw,
    // with id still holding the view that was not found. Lookups run in a fixed order, so only the
    // first missing view is reported: if both EmailEditText and NextButton are absent, id ends as
    // R.id.EmailEditText and NextButton is never searched.
    missingId: {
      id = R.id.CountryCodeEditText;
      // findChildViewById searches below rootView and returns null when nothing carries the id;
      // the result is assigned to the declared type, so a view of an incompatible class would
      // throw ClassCastException here rather than reach the null check.
      AppCompatEditText CountryCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (CountryCodeEditText == null) {
        break missingId;
      }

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

      id = R.id.FirstNameEditText;
      DrappEditText FirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (FirstNameEditText == null) {
        break missingId;
      }

      id = R.id.LastNameEditText;
      DrappEditText LastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (LastNameEditText == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      ScrollView MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MobileErrorTextView;
      AppCompatTextView MobileErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (MobileErrorTextView == null) {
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

      id = R.id.NextButton;
      DrappButton NextButton = ViewBindings.findChildViewById(rootView, id);
      if (NextButton == null) {
        break missingId;
      }

      id = R.id.PrbRegisterPatient;
      ProgressBar PrbRegisterPatient = ViewBindings.findChildViewById(rootView, id);
      if (PrbRegisterPatient == null) {
        break missingId;
      }

      id = R.id.ReferralCodeSpinner;
      DrappSpinner ReferralCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ReferralCodeSpinner == null) {
        break missingId;
      }

      id = R.id.ReferralLayout;
      LinearLayoutCompat ReferralLayout = ViewBindings.findChildViewById(rootView, id);
      if (ReferralLayout == null) {
        break missingId;
      }

      id = R.id.ReferralToolTip;
      AppCompatImageView ReferralToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ReferralToolTip == null) {
        break missingId;
      }

      id = R.id.RegisterPatientActionBar;
      DrappActionBar RegisterPatientActionBar = ViewBindings.findChildViewById(rootView, id);
      if (RegisterPatientActionBar == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.TermsAndConditionsCheckBox;
      AppCompatCheckBox TermsAndConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (TermsAndConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.TermsAndConditionsTextView;
      AppCompatTextView TermsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (TermsAndConditionsTextView == null) {
        break missingId;
      }

      // The layout id is parent_view while the field is parentView, so the layout must define the
      // snake_case id for this lookup to succeed.
      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast directly, so bind accepts only a
      // LinearLayoutCompat root and throws ClassCastException for any other view type.
      LinearLayoutCompat rootView1 = (LinearLayoutCompat) rootView;

      // The same rootView is cast again for the private field, which is why getRoot and the public
      // rootView field hold one object.
      return new ActivityPatientRegisterBinding((LinearLayoutCompat) rootView,
          CountryCodeEditText, EmailEditText, EmailErrorTextView, EmailProgressBar,
          EmailStatusImageView, FirstNameEditText, LastNameEditText, MainLayout,
          MobileErrorTextView, MobileNumberEditText, MobileProgressBar, MobileStatusImageView,
          NextButton, PrbRegisterPatient, ReferralCodeSpinner, ReferralLayout, ReferralToolTip,
          RegisterPatientActionBar, ShimmerLayout, TermsAndConditionsCheckBox,
          TermsAndConditionsTextView, parentView, rootView1);
    }
    // Reached only through a break. getResourceName turns the recorded int into a readable name of
    // the form package:id/entry, for example ending in id/MainLayout when the ScrollView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the log identifies the exact view that the
    // inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

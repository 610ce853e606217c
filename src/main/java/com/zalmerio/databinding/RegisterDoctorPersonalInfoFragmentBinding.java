/*
 * Binds the views of the register_doctor_personal_info_fragment layout to typed fields, so callers
 * can reach them without their own findViewById calls. Both inflate overloads end in bind. bind
 * looks up twelve child views by ID, stops at the first one that is absent and throws, and
 * otherwise builds one holder whose root is the layout's FrameLayout. The object keeps only final
 * references, so it holds the same views for as long as the caller holds the binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class RegisterDoctorPersonalInfoFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so the layout's top element
   * must be a FrameLayout or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final AppCompatTextView MobileErrorTextView;

  @NonNull
  public final DrappEditText MobileNumberEditText;

  @NonNull
  public final ProgressBar MobileProgressBar;

  @NonNull
  public final AppCompatImageView MobileStatusImageView;

  @NonNull
  public final DrappEditText NameInArabicEditText;

  /**
   * Holds the same FrameLayout as rootView, because bind passes the one cast root for both, so
   * code may use either.
   */
  @NonNull
  public final FrameLayout parentView;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private RegisterDoctorPersonalInfoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText CountryCodeEditText, @NonNull DrappEditText EmailEditText,
      @NonNull AppCompatTextView EmailErrorTextView, @NonNull ProgressBar EmailProgressBar,
      @NonNull AppCompatImageView EmailStatusImageView, @NonNull DrappEditText FirstNameEditText,
      @NonNull DrappEditText LastNameEditText, @NonNull AppCompatTextView MobileErrorTextView,
      @NonNull DrappEditText MobileNumberEditText, @NonNull ProgressBar MobileProgressBar,
      @NonNull AppCompatImageView MobileStatusImageView,
      @NonNull DrappEditText NameInArabicEditText, @NonNull FrameLayout parentView) {
    this.rootView = rootView;
    this.CountryCodeEditText = CountryCodeEditText;
    this.EmailEditText = EmailEditText;
    this.EmailErrorTextView = EmailErrorTextView;
    this.EmailProgressBar = EmailProgressBar;
    this.EmailStatusImageView = EmailStatusImageView;
    this.FirstNameEditText = FirstNameEditText;
    this.LastNameEditText = LastNameEditText;
    this.MobileErrorTextView = MobileErrorTextView;
    this.MobileNumberEditText = MobileNumberEditText;
    this.MobileProgressBar = MobileProgressBar;
    this.MobileStatusImageView = MobileStatusImageView;
    this.NameInArabicEditText = NameInArabicEditText;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static RegisterDoctorPersonalInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDoctorPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.register_doctor_personal_info_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDoctorPersonalInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next ID in id before the lookup, so a break leaves id naming the first
    // view that was not found. The checks run in field order, so if both EmailEditText and
    // MobileNumberEditText are absent, only EmailEditText is reported.
    missingId: {
      id = R.id.CountryCodeEditText;
      // findChildViewById searches the root's children, not the root itself. Its generic result is
      // cast at this assignment, so a view of another class under this ID throws
      // ClassCastException here.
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

      id = R.id.NameInArabicEditText;
      DrappEditText NameInArabicEditText = ViewBindings.findChildViewById(rootView, id);
      if (NameInArabicEditText == null) {
        break missingId;
      }

      // This cast root fills both rootView and parentView.
      FrameLayout parentView = (FrameLayout) rootView;

      return new RegisterDoctorPersonalInfoFragmentBinding((FrameLayout) rootView,
          CountryCodeEditText, EmailEditText, EmailErrorTextView, EmailProgressBar,
          EmailStatusImageView, FirstNameEditText, LastNameEditText, MobileErrorTextView,
          MobileNumberEditText, MobileProgressBar, MobileStatusImageView, NameInArabicEditText,
          parentView);
    }
    // getResourceName turns the int ID into its package:type/entry form, ending for example in
    // id/FirstNameEditText, so the exception text names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the register_patient_license_fragment layout to typed fields. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and hands it to bind. bind looks up
 * eight required child views by id and throws if any is missing. The resulting object holds the
 * root RelativeLayout and every child it found, all in final fields, so callers reach the views
 * directly instead of repeating id lookups. bind expects the root to be a RelativeLayout, since it
 * casts the root to that type.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class RegisterPatientLicenseFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same object as parentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView AgreementBodyTextview;

  @NonNull
  public final AppCompatTextView AgreementMessageTextview;

  @NonNull
  public final AppCompatTextView AgreementTitleTextview;

  @NonNull
  public final LinearLayoutCompat DetailLayout;

  @NonNull
  public final DrappEditText LicenseEditText;

  @NonNull
  public final AppCompatImageView LicenseHintImageView;

  @NonNull
  public final ScrollView LicenseScrollView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  /**
   * Same object as rootView: bind casts the root again rather than searching for a child, so this
   * field cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout parentView;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private RegisterPatientLicenseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView AgreementBodyTextview,
      @NonNull AppCompatTextView AgreementMessageTextview,
      @NonNull AppCompatTextView AgreementTitleTextview,
      @NonNull LinearLayoutCompat DetailLayout, @NonNull DrappEditText LicenseEditText,
      @NonNull AppCompatImageView LicenseHintImageView, @NonNull ScrollView LicenseScrollView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.AgreementBodyTextview = AgreementBodyTextview;
    this.AgreementMessageTextview = AgreementMessageTextview;
    this.AgreementTitleTextview = AgreementTitleTextview;
    this.DetailLayout = DetailLayout;
    this.LicenseEditText = LicenseEditText;
    this.LicenseHintImageView = LicenseHintImageView;
    this.LicenseScrollView = LicenseScrollView;
    this.ShimmerLayout = ShimmerLayout;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPatientLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPatientLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for root, while attach stays false so the
    // returned view is the root itself. Attaching happens only through addView below, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.register_patient_license_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPatientLicenseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the first null stops the search, so if both
      // AgreementBodyTextview and ShimmerLayout were absent, only AgreementBodyTextview is
      // reported.
      id = R.id.AgreementBodyTextview;
      // findChildViewById searches beneath rootView, so the root itself is never matched; a view
      // of another class under this id fails the cast on assignment with ClassCastException.
      AppCompatTextView AgreementBodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (AgreementBodyTextview == null) {
        break missingId;
      }

      id = R.id.AgreementMessageTextview;
      AppCompatTextView AgreementMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (AgreementMessageTextview == null) {
        break missingId;
      }

      id = R.id.AgreementTitleTextview;
      AppCompatTextView AgreementTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (AgreementTitleTextview == null) {
        break missingId;
      }

      id = R.id.DetailLayout;
      LinearLayoutCompat DetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (DetailLayout == null) {
        break missingId;
      }

      id = R.id.LicenseEditText;
      DrappEditText LicenseEditText = ViewBindings.findChildViewById(rootView, id);
      if (LicenseEditText == null) {
        break missingId;
      }

      id = R.id.LicenseHintImageView;
      AppCompatImageView LicenseHintImageView = ViewBindings.findChildViewById(rootView, id);
      if (LicenseHintImageView == null) {
        break missingId;
      }

      id = R.id.LicenseScrollView;
      ScrollView LicenseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (LicenseScrollView == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new RegisterPatientLicenseFragmentBinding((RelativeLayout) rootView,
          AgreementBodyTextview, AgreementMessageTextview, AgreementTitleTextview, DetailLayout,
          LicenseEditText, LicenseHintImageView, LicenseScrollView, ShimmerLayout, parentView);
    }
    // Reached only by a break, so id still holds the failed lookup; getResourceName turns it into
    // a package:type/entry string, e.g. ending in id/LicenseEditText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a layout lacking any of the eight views never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

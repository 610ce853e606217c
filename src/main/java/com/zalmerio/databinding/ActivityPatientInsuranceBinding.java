/*
 * Binds the activity_patient_insurance layout, rooted in a LinearLayoutCompat, to six typed
 * children. The children are an action bar, an insurer logo and name, a main layout, a rules text
 * view and a shimmer layout. inflate builds the tree and calls bind. bind looks up each id below
 * the root, in a fixed order, and constructs the binding only when all are found. A missing id
 * aborts with an exception naming it.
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
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPatientInsuranceBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor. This root is distinct from the MainLayout child
   * below it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field and id names start with a capital letter, so the field is ActionBar and the lookup uses
   * R.id.ActionBar.
   */
  @NonNull
  public final DrappActionBar ActionBar;

  @NonNull
  public final AppCompatImageView InsuranceLogoImageView;

  @NonNull
  public final AppCompatTextView InsuranceNameTextView;

  /**
   * A child found by R.id.MainLayout under the root, not the root itself, although both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat MainLayout;

  @NonNull
  public final AppCompatTextView RulesTextView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private ActivityPatientInsuranceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ActionBar, @NonNull AppCompatImageView InsuranceLogoImageView,
      @NonNull AppCompatTextView InsuranceNameTextView,
      @NonNull LinearLayoutCompat MainLayout, @NonNull AppCompatTextView RulesTextView,
      @NonNull ShimmerFrameLayout ShimmerLayout) {
    this.rootView = rootView;
    this.ActionBar = ActionBar;
    this.InsuranceLogoImageView = InsuranceLogoImageView;
    this.InsuranceNameTextView = InsuranceNameTextView;
    this.MainLayout = MainLayout;
    this.RulesTextView = RulesTextView;
    this.ShimmerLayout = ShimmerLayout;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come only from the layout file, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand rather than by the inflater, so the returned view stays the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_patient_insurance, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientInsuranceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A layout missing both ActionBar and ShimmerLayout reports ActionBar, because the first
      // failing lookup ends the block.
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.InsuranceLogoImageView;
      AppCompatImageView InsuranceLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceLogoImageView == null) {
        break missingId;
      }

      id = R.id.InsuranceNameTextView;
      AppCompatTextView InsuranceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceNameTextView == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      LinearLayoutCompat MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.RulesTextView;
      AppCompatTextView RulesTextView = ViewBindings.findChildViewById(rootView, id);
      if (RulesTextView == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityPatientInsuranceBinding((LinearLayoutCompat) rootView, ActionBar,
          InsuranceLogoImageView, InsuranceNameTextView, MainLayout, RulesTextView, ShimmerLayout);
    }
    // id was last set to the missing view's id; getResourceName expands it to package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

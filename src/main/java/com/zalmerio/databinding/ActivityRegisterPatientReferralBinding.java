/*
 * Gives typed access to the views of the patient referral registration layout: an action bar, two
 * edit texts, bottom buttons, a progress bar, a shimmer, a status image, a spinner and several
 * containers. The inflate methods build the tree from R.layout.activity_register_patient_referral
 * and pass its LinearLayoutCompat root to bind. bind resolves eleven child ids in a fixed sequence
 * and casts the root into parentView. The first missing child aborts construction with a
 * NullPointerException that carries its resource name. The names are crossed: the field rootView_
 * is the real root, while the public field rootView is a RelativeLayout child with id root_view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityRegisterPatientReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final DrappActionBar ActionBar;

  @NonNull
  public final DrappEditText CorporateCodeEditText;

  @NonNull
  public final DrappBottomButtons DrappIdBottomButtons;

  @NonNull
  public final DrappEditText DrappIdEditText;

  /**
   * The field is named after its type, so inside this class ProgressBar as a bare name refers to
   * this field, not the class, wherever the field is in scope.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final AppCompatImageView StatusImageView;

  @NonNull
  public final LinearLayoutCompat corporateLayout;

  @NonNull
  public final DrappSpinner corporateSpinner;

  @NonNull
  public final LinearLayoutCompat drappIdLayout;

  /**
   * The root again, under a public name; bind sets it to the view it was given.
   */
  @NonNull
  public final LinearLayoutCompat parentView;

  /**
   * A child RelativeLayout found by R.id.root_view. It is not the root, even though its name
   * suggests it.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityRegisterPatientReferralBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull DrappActionBar ActionBar, @NonNull DrappEditText CorporateCodeEditText,
      @NonNull DrappBottomButtons DrappIdBottomButtons,
      @NonNull DrappEditText DrappIdEditText, @NonNull ProgressBar ProgressBar,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull AppCompatImageView StatusImageView,
      @NonNull LinearLayoutCompat corporateLayout, @NonNull DrappSpinner corporateSpinner,
      @NonNull LinearLayoutCompat drappIdLayout, @NonNull LinearLayoutCompat parentView,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.ActionBar = ActionBar;
    this.CorporateCodeEditText = CorporateCodeEditText;
    this.DrappIdBottomButtons = DrappIdBottomButtons;
    this.DrappIdEditText = DrappIdEditText;
    this.ProgressBar = ProgressBar;
    this.ShimmerLayout = ShimmerLayout;
    this.StatusImageView = StatusImageView;
    this.corporateLayout = corporateLayout;
    this.corporateSpinner = corporateSpinner;
    this.drappIdLayout = drappIdLayout;
    this.parentView = parentView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root held in rootView_, not the RelativeLayout field named
    // rootView.
    return rootView_;
  }

  @NonNull
  public static ActivityRegisterPatientReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPatientReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_register_patient_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPatientReferralBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: ActionBar, CorporateCodeEditText, DrappIdBottomButtons, DrappIdEditText,
    // ProgressBar, ShimmerLayout, StatusImageView, corporateLayout, corporateSpinner,
    // drappIdLayout, then root_view. id always holds the most recently attempted one.
    missingId: {
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.CorporateCodeEditText;
      DrappEditText CorporateCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (CorporateCodeEditText == null) {
        break missingId;
      }

      id = R.id.DrappIdBottomButtons;
      DrappBottomButtons DrappIdBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (DrappIdBottomButtons == null) {
        break missingId;
      }

      id = R.id.DrappIdEditText;
      DrappEditText DrappIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (DrappIdEditText == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      // The local variable shadows the ProgressBar class name from this line to the end of the
      // block, so the class cannot be named there without qualification.
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.StatusImageView;
      AppCompatImageView StatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (StatusImageView == null) {
        break missingId;
      }

      id = R.id.corporateLayout;
      LinearLayoutCompat corporateLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateLayout == null) {
        break missingId;
      }

      id = R.id.corporateSpinner;
      DrappSpinner corporateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (corporateSpinner == null) {
        break missingId;
      }

      id = R.id.drappIdLayout;
      LinearLayoutCompat drappIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (drappIdLayout == null) {
        break missingId;
      }

      // The root is cast here, between two lookups. A root that is not a LinearLayoutCompat throws
      // ClassCastException before root_view is even checked.
      LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

      id = R.id.root_view;
      // Inside bind the naming flips: the parameter rootView is the root, and the local rootView_
      // is the child found by id.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The child RelativeLayout goes into the field rootView, and the root goes into the private
      // rootView_.
      return new ActivityRegisterPatientReferralBinding((LinearLayoutCompat) rootView, ActionBar,
          CorporateCodeEditText, DrappIdBottomButtons, DrappIdEditText, ProgressBar, ShimmerLayout,
          StatusImageView, corporateLayout, corporateSpinner, drappIdLayout, parentView, rootView_);
    }
    // Names the first missing view, e.g. "Missing required view with ID:
    // com.zalmerio:id/root_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

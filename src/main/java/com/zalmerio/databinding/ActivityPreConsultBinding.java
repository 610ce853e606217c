/*
 * Binds the pre-consultation layout, whose outermost view is a CoordinatorLayout, to twenty-six
 * required children, among them radio buttons, a RecyclerView, two ProgressBars and several custom
 * controls. inflate builds R.layout.activity_pre_consult, bind resolves every child in a fixed
 * order, and the private constructor stores them. This binding differs from the others on one
 * point: the public field rootView is not the root. getRoot returns coordinatorRootView, while
 * rootView is a RelativeLayout found by id further down the tree.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPreConsultBinding implements ViewBinding {
  /**
   * The real layout root, held under this name because the public field rootView belongs to the
   * child with id root_view.
   */
  @NonNull
  private final CoordinatorLayout coordinatorRootView;

  @NonNull
  public final AppCompatTextView FollowUpDetailTextView;

  @NonNull
  public final LinearLayoutCompat FollowUpLayout;

  @NonNull
  public final AppCompatRadioButton FollowUpRadioButton;

  @NonNull
  public final AppCompatTextView FollowUpTitleTextView;

  /**
   * Typed LinearLayoutCompat here, while the field of the same name in the payment receipt binding
   * is a RelativeLayout, so code shared between the two screens cannot treat them as one type.
   */
  @NonNull
  public final LinearLayoutCompat MainLayout;

  @NonNull
  public final AppCompatRadioButton NewCaseRadioButton;

  @NonNull
  public final AppCompatImageView PaymentMethodImageView;

  @NonNull
  public final DrappActionBar PreConsultActionBar;

  @NonNull
  public final DrappBottomButtons PreConsultBottomButtons;

  @NonNull
  public final DrappChoiceButton PreConsultChoiceButton;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView PreConsultRecyclerView;

  @NonNull
  public final DrappEditText PromoCodeEditText;

  @NonNull
  public final AppCompatImageView PromoCodeImageView;

  @NonNull
  public final AppCompatTextView PromoCodeNoteTextView;

  /**
   * A separate view from progressBar, with its own id, so showing or hiding one leaves the other
   * unchanged.
   */
  @NonNull
  public final ProgressBar PromoCodeProgressBar;

  @NonNull
  public final AppCompatTextView PromoCodeStatusTextView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final LinearLayoutCompat familyMemberLayout;

  @NonNull
  public final DrappSpinner familyMemberSpinner;

  @NonNull
  public final LinearLayoutCompat insuranceLayout;

  @NonNull
  public final AppCompatTextView insuranceTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat promoCodeLayout;

  @NonNull
  public final AppCompatTextView remaining;

  /**
   * A child RelativeLayout found through the id root_view, not the value getRoot returns; code
   * that needs the view to place on screen must call getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView upToTextView;

  /**
   * The parameter order matches both the field order and the call in bind. Many arguments share a
   * type, so swapping two of the same type would still compile and silently bind the wrong views.
   */
  private ActivityPreConsultBinding(@NonNull CoordinatorLayout coordinatorRootView,
      @NonNull AppCompatTextView FollowUpDetailTextView,
      @NonNull LinearLayoutCompat FollowUpLayout,
      @NonNull AppCompatRadioButton FollowUpRadioButton,
      @NonNull AppCompatTextView FollowUpTitleTextView, @NonNull LinearLayoutCompat MainLayout,
      @NonNull AppCompatRadioButton NewCaseRadioButton,
      @NonNull AppCompatImageView PaymentMethodImageView,
      @NonNull DrappActionBar PreConsultActionBar,
      @NonNull DrappBottomButtons PreConsultBottomButtons,
      @NonNull DrappChoiceButton PreConsultChoiceButton,
      @NonNull RecyclerView PreConsultRecyclerView, @NonNull DrappEditText PromoCodeEditText,
      @NonNull AppCompatImageView PromoCodeImageView,
      @NonNull AppCompatTextView PromoCodeNoteTextView,
      @NonNull ProgressBar PromoCodeProgressBar,
      @NonNull AppCompatTextView PromoCodeStatusTextView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull LinearLayoutCompat familyMemberLayout,
      @NonNull DrappSpinner familyMemberSpinner, @NonNull LinearLayoutCompat insuranceLayout,
      @NonNull AppCompatTextView insuranceTitle, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat promoCodeLayout, @NonNull AppCompatTextView remaining,
      @NonNull RelativeLayout rootView, @NonNull AppCompatTextView upToTextView) {
    this.coordinatorRootView = coordinatorRootView;
    this.FollowUpDetailTextView = FollowUpDetailTextView;
    this.FollowUpLayout = FollowUpLayout;
    this.FollowUpRadioButton = FollowUpRadioButton;
    this.FollowUpTitleTextView = FollowUpTitleTextView;
    this.MainLayout = MainLayout;
    this.NewCaseRadioButton = NewCaseRadioButton;
    this.PaymentMethodImageView = PaymentMethodImageView;
    this.PreConsultActionBar = PreConsultActionBar;
    this.PreConsultBottomButtons = PreConsultBottomButtons;
    this.PreConsultChoiceButton = PreConsultChoiceButton;
    this.PreConsultRecyclerView = PreConsultRecyclerView;
    this.PromoCodeEditText = PromoCodeEditText;
    this.PromoCodeImageView = PromoCodeImageView;
    this.PromoCodeNoteTextView = PromoCodeNoteTextView;
    this.PromoCodeProgressBar = PromoCodeProgressBar;
    this.PromoCodeStatusTextView = PromoCodeStatusTextView;
    this.ShimmerLayout = ShimmerLayout;
    this.familyMemberLayout = familyMemberLayout;
    this.familyMemberSpinner = familyMemberSpinner;
    this.insuranceLayout = insuranceLayout;
    this.insuranceTitle = insuranceTitle;
    this.progressBar = progressBar;
    this.promoCodeLayout = promoCodeLayout;
    this.remaining = remaining;
    this.rootView = rootView;
    this.upToTextView = upToTextView;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is a different object from the public
   * rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorRootView;
  }

  @NonNull
  public static ActivityPreConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPreConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root instead of the
    // parent; the optional addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_pre_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id the error names when several are missing: the
   * earliest one in this sequence wins.
   */
  @NonNull
  public static ActivityPreConsultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the code after it can
    // report which view was missing.
    missingId: {
      id = R.id.FollowUpDetailTextView;
      // Each lookup searches only beneath the given view and yields null when the id is absent or
      // the view has no children.
      AppCompatTextView FollowUpDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpDetailTextView == null) {
        break missingId;
      }

      id = R.id.FollowUpLayout;
      LinearLayoutCompat FollowUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpLayout == null) {
        break missingId;
      }

      id = R.id.FollowUpRadioButton;
      AppCompatRadioButton FollowUpRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpRadioButton == null) {
        break missingId;
      }

      id = R.id.FollowUpTitleTextView;
      AppCompatTextView FollowUpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpTitleTextView == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      LinearLayoutCompat MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.NewCaseRadioButton;
      AppCompatRadioButton NewCaseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (NewCaseRadioButton == null) {
        break missingId;
      }

      id = R.id.PaymentMethodImageView;
      AppCompatImageView PaymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodImageView == null) {
        break missingId;
      }

      id = R.id.PreConsultActionBar;
      DrappActionBar PreConsultActionBar = ViewBindings.findChildViewById(rootView, id);
      if (PreConsultActionBar == null) {
        break missingId;
      }

      id = R.id.PreConsultBottomButtons;
      DrappBottomButtons PreConsultBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (PreConsultBottomButtons == null) {
        break missingId;
      }

      id = R.id.PreConsultChoiceButton;
      DrappChoiceButton PreConsultChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (PreConsultChoiceButton == null) {
        break missingId;
      }

      id = R.id.PreConsultRecyclerView;
      RecyclerView PreConsultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PreConsultRecyclerView == null) {
        break missingId;
      }

      id = R.id.PromoCodeEditText;
      DrappEditText PromoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeEditText == null) {
        break missingId;
      }

      id = R.id.PromoCodeImageView;
      AppCompatImageView PromoCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeImageView == null) {
        break missingId;
      }

      id = R.id.PromoCodeNoteTextView;
      AppCompatTextView PromoCodeNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeNoteTextView == null) {
        break missingId;
      }

      id = R.id.PromoCodeProgressBar;
      ProgressBar PromoCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.PromoCodeStatusTextView;
      AppCompatTextView PromoCodeStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeStatusTextView == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.familyMemberLayout;
      LinearLayoutCompat familyMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberLayout == null) {
        break missingId;
      }

      id = R.id.familyMemberSpinner;
      DrappSpinner familyMemberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberSpinner == null) {
        break missingId;
      }

      id = R.id.insuranceLayout;
      LinearLayoutCompat insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insuranceTitle;
      AppCompatTextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayoutCompat promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.remaining;
      AppCompatTextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the parameter already holds the name rootView. It is stored in the
      // field rootView, and the parameter becomes coordinatorRootView.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.upToTextView;
      AppCompatTextView upToTextView = ViewBindings.findChildViewById(rootView, id);
      if (upToTextView == null) {
        break missingId;
      }

      // The parameter is cast to CoordinatorLayout only after all twenty-six lookups succeed, so a
      // root of another type throws ClassCastException here. rootView2 fills the slot of the
      // rootView field.
      return new ActivityPreConsultBinding((CoordinatorLayout) rootView, FollowUpDetailTextView,
          FollowUpLayout, FollowUpRadioButton, FollowUpTitleTextView, MainLayout, NewCaseRadioButton,
          PaymentMethodImageView, PreConsultActionBar, PreConsultBottomButtons,
          PreConsultChoiceButton, PreConsultRecyclerView, PromoCodeEditText, PromoCodeImageView,
          PromoCodeNoteTextView, PromoCodeProgressBar, PromoCodeStatusTextView, ShimmerLayout,
          familyMemberLayout, familyMemberSpinner, insuranceLayout, insuranceTitle, progressBar,
          promoCodeLayout, remaining, rootView2, upToTextView);
    }
    // Converts the failing integer id into its resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view failure reaches the caller as this NullPointerException, carrying the
    // name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

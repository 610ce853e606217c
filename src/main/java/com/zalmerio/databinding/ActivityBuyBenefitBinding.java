/*
 * Binds the views of the activity_buy_benefit layout, whose top view is a CoordinatorLayout, to
 * typed fields. inflate builds the tree without attaching it and delegates to bind, which checks
 * every required id before the private constructor stores them. Two names are easy to confuse:
 * getRoot returns coordinatorRoot, while the public rootView field is a separate RelativeLayout
 * found by the id root_view inside the tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityBuyBenefitBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayoutCompat MainLayout;

  @NonNull
  public final AppCompatImageView PaymentMethodImageView;

  @NonNull
  public final DrappBottomButtons PreConsultBottomButtons;

  @NonNull
  public final DrappChoiceButton PreConsultChoiceButton;

  @NonNull
  public final RecyclerView PreConsultRecyclerView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final DrappActionBar actionBar;

  /**
   * A descendant view with id root_view, not the root of the binding. Code that wants the whole
   * tree should call getRoot instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityBuyBenefitBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull LinearLayoutCompat MainLayout,
      @NonNull AppCompatImageView PaymentMethodImageView,
      @NonNull DrappBottomButtons PreConsultBottomButtons,
      @NonNull DrappChoiceButton PreConsultChoiceButton,
      @NonNull RecyclerView PreConsultRecyclerView, @NonNull ShimmerFrameLayout ShimmerLayout,
      @NonNull DrappActionBar actionBar, @NonNull RelativeLayout rootView) {
    this.coordinatorRoot = coordinatorRoot;
    this.MainLayout = MainLayout;
    this.PaymentMethodImageView = PaymentMethodImageView;
    this.PreConsultBottomButtons = PreConsultBottomButtons;
    this.PreConsultChoiceButton = PreConsultChoiceButton;
    this.PreConsultRecyclerView = PreConsultRecyclerView;
    this.ShimmerLayout = ShimmerLayout;
    this.actionBar = actionBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorRoot;
  }

  @NonNull
  public static ActivityBuyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens in the next
    // step, so the binding's root is the layout's own top view either way.
    View root = inflater.inflate(R.layout.activity_buy_benefit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.MainLayout;
      // Each found view is cast to its declared type on assignment. A view of a different class
      // under this id fails with ClassCastException, not through the missing-view path.
      LinearLayoutCompat MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.PaymentMethodImageView;
      AppCompatImageView PaymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodImageView == null) {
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

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named with a trailing underscore because the parameter rootView is already in scope.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every lookup has succeeded, so a
      // wrong root type shows up only once all ids are present.
      return new ActivityBuyBenefitBinding((CoordinatorLayout) rootView, MainLayout,
          PaymentMethodImageView, PreConsultBottomButtons, PreConsultChoiceButton,
          PreConsultRecyclerView, ShimmerLayout, actionBar, rootView_);
    }
    // Reached only through break missingId, with id holding the first absent id. For example, a
    // layout lacking ShimmerLayout but having every view before it reports the ShimmerLayout
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

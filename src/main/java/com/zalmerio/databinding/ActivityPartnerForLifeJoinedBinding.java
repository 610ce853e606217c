/*
 * Binds the activity_partner_for_life_joined layout to typed view references. inflate builds the
 * view tree from that layout, and bind finds thirteen required children by id, then passes them
 * with the root, cast to CoordinatorLayout, to the private constructor. A binding is only built
 * after every lookup succeeds, so none of its fields is ever null. A layout that lacks any of
 * these ids makes bind throw rather than return a partial binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is final and set once in the constructor, so each inflated tree needs its own
 * binding instance.
 */
public final class ActivityPartnerForLifeJoinedBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reached through getRoot. Its CoordinatorLayout type is
   * enforced by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the child found under its matching R.id in bind. Callers read these
   * directly instead of calling findViewById again.
   */
  @NonNull
  public final RecyclerView HowToWorkRecyclerView;

  @NonNull
  public final AppCompatTextView StatusDetailTextView;

  @NonNull
  public final AppCompatTextView StatusTextView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final DrappBottomButtons buttons;

  /**
   * Found under R.id.eligibility_Body: the field name joins the id's parts without the underscore,
   * so the two names differ, and eligibilityTitle follows the same pattern.
   */
  @NonNull
  public final AppCompatTextView eligibilityBody;

  @NonNull
  public final AppCompatTextView eligibilityTitle;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final AppCompatTextView howToWorkTitle;

  @NonNull
  public final NestedScrollView layout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that only bind, after all thirteen lookups have passed their null checks, can
   * create an instance.
   */
  private ActivityPartnerForLifeJoinedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView HowToWorkRecyclerView, @NonNull AppCompatTextView StatusDetailTextView,
      @NonNull AppCompatTextView StatusTextView, @NonNull DrappActionBar actionBar,
      @NonNull DrappBottomButtons buttons, @NonNull AppCompatTextView eligibilityBody,
      @NonNull AppCompatTextView eligibilityTitle, @NonNull GridView gridView,
      @NonNull AppCompatTextView howToWorkTitle, @NonNull NestedScrollView layout,
      @NonNull LinearLayout mainLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.HowToWorkRecyclerView = HowToWorkRecyclerView;
    this.StatusDetailTextView = StatusDetailTextView;
    this.StatusTextView = StatusTextView;
    this.actionBar = actionBar;
    this.buttons = buttons;
    this.eligibilityBody = eligibilityBody;
    this.eligibilityTitle = eligibilityTitle;
    this.gridView = gridView;
    this.howToWorkTitle = howToWorkTitle;
    this.layout = layout;
    this.mainLayout = mainLayout;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerForLifeJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerForLifeJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. With true, inflate would return the parent, and bind would then
    // search and cast the wrong root.
    View root = inflater.inflate(R.layout.activity_partner_for_life_joined, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerForLifeJoinedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: with both actionBar and title missing, the message names actionBar.
      id = R.id.HowToWorkRecyclerView;
      RecyclerView HowToWorkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HowToWorkRecyclerView == null) {
        break missingId;
      }

      id = R.id.StatusDetailTextView;
      AppCompatTextView StatusDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (StatusDetailTextView == null) {
        break missingId;
      }

      id = R.id.StatusTextView;
      AppCompatTextView StatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (StatusTextView == null) {
        break missingId;
      }

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.buttons;
      DrappBottomButtons buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.eligibility_Body;
      AppCompatTextView eligibilityBody = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityBody == null) {
        break missingId;
      }

      id = R.id.eligibility_Title;
      AppCompatTextView eligibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityTitle == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.howToWorkTitle;
      AppCompatTextView howToWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToWorkTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      NestedScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a CoordinatorLayout,
      // even when every child was found.
      return new ActivityPartnerForLifeJoinedBinding((CoordinatorLayout) rootView,
          HowToWorkRecyclerView, StatusDetailTextView, StatusTextView, actionBar, buttons,
          eligibilityBody, eligibilityTitle, gridView, howToWorkTitle, layout, mainLayout,
          shimmerLayout, title);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the full package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

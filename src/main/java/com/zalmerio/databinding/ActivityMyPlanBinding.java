/*
 * Binds the views of the activity_my_plan layout to typed final fields, so callers read them
 * directly instead of looking each one up. Callers either call inflate, which builds the layout
 * and passes the new root to bind, or call bind on a root they already have. bind looks up the ten
 * required children by ID in a fixed order and stops at the first one that is absent, throwing an
 * error that names that ID. It builds the instance only when every child is found. The root must
 * be a CoordinatorLayout; getRoot and the main field both return that same root view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMyPlanBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the same object as main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat ApplicableNetworkLayout;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final RecyclerView applicableNetworksRecyclerView;

  @NonNull
  public final NestedScrollView layout;

  /**
   * main is the root view itself, cast rather than looked up by ID, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final AppCompatTextView planType;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView viewAllTextView;

  private ActivityMyPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat ApplicableNetworkLayout, @NonNull ShimmerFrameLayout ShimmerLayout,
      @NonNull DrappActionBar actionBar, @NonNull RecyclerView applicableNetworksRecyclerView,
      @NonNull NestedScrollView layout, @NonNull CoordinatorLayout main,
      @NonNull AppCompatTextView note, @NonNull RecyclerView planRecyclerView,
      @NonNull AppCompatTextView planType, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView viewAllTextView) {
    this.rootView = rootView;
    this.ApplicableNetworkLayout = ApplicableNetworkLayout;
    this.ShimmerLayout = ShimmerLayout;
    this.actionBar = actionBar;
    this.applicableNetworksRecyclerView = applicableNetworksRecyclerView;
    this.layout = layout;
    this.main = main;
    this.note = note;
    this.planRecyclerView = planRecyclerView;
    this.planType = planType;
    this.title = title;
    this.viewAllTextView = viewAllTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens below when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    // The check order decides which ID is reported: if both note and title are absent, the block
    // exits at note and the message names note.
    missingId: {
      id = R.id.ApplicableNetworkLayout;
      LinearLayoutCompat ApplicableNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (ApplicableNetworkLayout == null) {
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

      id = R.id.applicableNetworksRecyclerView;
      RecyclerView applicableNetworksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (applicableNetworksRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout;
      NestedScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.planRecyclerView;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      id = R.id.planType;
      AppCompatTextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAllTextView;
      AppCompatTextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextView == null) {
        break missingId;
      }

      return new ActivityMyPlanBinding((CoordinatorLayout) rootView, ApplicableNetworkLayout,
          ShimmerLayout, actionBar, applicableNetworksRecyclerView, layout, main, note,
          planRecyclerView, planType, title, viewAllTextView);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/note; the failure is thrown as a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

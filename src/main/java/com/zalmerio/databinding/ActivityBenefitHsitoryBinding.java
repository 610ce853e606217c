/*
 * Gives typed access to the views of the activity_benefit_hsitory layout. The inflate methods
 * build the view tree and hand its root to bind. bind looks up five required children by id in a
 * fixed order and throws if any is absent. The private constructor only stores what bind found, so
 * every instance holds non-null views from one tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityBenefitHsitoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Not a child lookup: bind stores the root itself here, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayoutCompat main;

  private ActivityBenefitHsitoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat NoResultFoundLayout, @NonNull AppCompatTextView NoResultTextView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull DrappActionBar actionBar,
      @NonNull RecyclerView historyRecyclerView, @NonNull LinearLayoutCompat main) {
    this.rootView = rootView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultTextView = NoResultTextView;
    this.ShimmerLayout = ShimmerLayout;
    this.actionBar = actionBar;
    this.historyRecyclerView = historyRecyclerView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitHsitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, because attaching makes inflate return the parent
   * instead of the new root that bind needs. parent must be non-null whenever attachToParent is
   * true, since addView is called on it directly.
   */
  @NonNull
  public static ActivityBenefitHsitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_benefit_hsitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitHsitoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the missing view. If
    // NoResultFoundLayout is found but NoResultTextView is not, the message names NoResultTextView
    // and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultTextView;
      AppCompatTextView NoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultTextView == null) {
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

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityBenefitHsitoryBinding((LinearLayoutCompat) rootView,
          NoResultFoundLayout, NoResultTextView, ShimmerLayout, actionBar, historyRecyclerView,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_other_alternatives layout to typed final fields, with a CoordinatorLayout as
 * the root. inflate builds the layout and passes its root to bind. bind looks up six children by
 * ID in a fixed order and exits at the first absent one, so at most one missing ID is ever
 * reported. It constructs the binding only when all six are found. Unlike the other bindings with
 * a CoordinatorLayout root, it has no field for the root itself; the root is reachable only
 * through getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityOtherAlternativesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DrappActionBar ActionBar;

  @NonNull
  public final RecyclerView DoctorsRecyclerView;

  @NonNull
  public final RecyclerView FastResponseRecyclerView;

  @NonNull
  public final AppCompatTextView FastResponseTitleTextView;

  @NonNull
  public final AppCompatTextView RecommendedDoctorTextView;

  @NonNull
  public final AppCompatTextView TitleTextView;

  /**
   * Private, so every instance comes from bind with all six children present.
   */
  private ActivityOtherAlternativesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DrappActionBar ActionBar, @NonNull RecyclerView DoctorsRecyclerView,
      @NonNull RecyclerView FastResponseRecyclerView,
      @NonNull AppCompatTextView FastResponseTitleTextView,
      @NonNull AppCompatTextView RecommendedDoctorTextView,
      @NonNull AppCompatTextView TitleTextView) {
    this.rootView = rootView;
    this.ActionBar = ActionBar;
    this.DoctorsRecyclerView = DoctorsRecyclerView;
    this.FastResponseRecyclerView = FastResponseRecyclerView;
    this.FastResponseTitleTextView = FastResponseTitleTextView;
    this.RecommendedDoctorTextView = RecommendedDoctorTextView;
    this.TitleTextView = TitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherAlternativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_alternatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherAlternativesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    // The order runs from ActionBar to TitleTextView; if DoctorsRecyclerView and TitleTextView are
    // both absent, the message names only DoctorsRecyclerView.
    missingId: {
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.DoctorsRecyclerView;
      RecyclerView DoctorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.FastResponseRecyclerView;
      RecyclerView FastResponseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseRecyclerView == null) {
        break missingId;
      }

      id = R.id.FastResponseTitleTextView;
      AppCompatTextView FastResponseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseTitleTextView == null) {
        break missingId;
      }

      id = R.id.RecommendedDoctorTextView;
      AppCompatTextView RecommendedDoctorTextView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendedDoctorTextView == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      // This cast happens only after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException only when no child is missing.
      return new ActivityOtherAlternativesBinding((CoordinatorLayout) rootView, ActionBar,
          DoctorsRecyclerView, FastResponseRecyclerView, FastResponseTitleTextView,
          RecommendedDoctorTextView, TitleTextView);
    }
    // Builds the message from the resource name of the last ID tried, for example one ending in
    // id/TitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

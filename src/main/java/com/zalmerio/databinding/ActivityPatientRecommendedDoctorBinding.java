/*
 * Binds the activity_patient_recommended_doctor layout. bind finds an action bar, a RecyclerView
 * and a title text view under the root by id, in that order, and wraps them with the root in an
 * immutable holder. inflate only produces the tree and defers to bind, so both paths share the
 * same checks. A missing id stops the lookups at once and raises a NullPointerException carrying
 * that id's resource name.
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

public final class ActivityPatientRecommendedDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar RecommendationActionBar;

  /**
   * Only located by bind; no adapter or layout manager is set here, so its owner must attach them
   * before any items can show.
   */
  @NonNull
  public final RecyclerView RecommendationRecyclerView;

  @NonNull
  public final AppCompatTextView RecommendationTitle;

  private ActivityPatientRecommendedDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar RecommendationActionBar,
      @NonNull RecyclerView RecommendationRecyclerView,
      @NonNull AppCompatTextView RecommendationTitle) {
    this.rootView = rootView;
    this.RecommendationActionBar = RecommendationActionBar;
    this.RecommendationRecyclerView = RecommendationRecyclerView;
    this.RecommendationTitle = RecommendationTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientRecommendedDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientRecommendedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters from it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_patient_recommended_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientRecommendedDoctorBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block leaves id set to the lookup that failed. For instance, a
    // missing RecommendationTitle comes after two successful lookups, so the message names
    // R.id.RecommendationTitle by its full resource name.
    missingId: {
      id = R.id.RecommendationActionBar;
      DrappActionBar RecommendationActionBar = ViewBindings.findChildViewById(rootView, id);
      if (RecommendationActionBar == null) {
        break missingId;
      }

      id = R.id.RecommendationRecyclerView;
      RecyclerView RecommendationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecommendationRecyclerView == null) {
        break missingId;
      }

      id = R.id.RecommendationTitle;
      AppCompatTextView RecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (RecommendationTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new ActivityPatientRecommendedDoctorBinding((LinearLayoutCompat) rootView,
          RecommendationActionBar, RecommendationRecyclerView, RecommendationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

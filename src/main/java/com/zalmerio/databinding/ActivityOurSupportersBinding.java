/*
 * Binds the activity_our_supporters layout, whose root must be a LinearLayoutCompat, to an action
 * bar field and a list field. inflate builds the layout and passes its root to bind. bind resolves
 * both children and throws at the first absent ID, naming it.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityOurSupportersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ActivityOurSupportersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar actionBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurSupportersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurSupportersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and the attach step below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_our_supporters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurSupportersBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The layout IDs are action_bar and recycler_view, while the fields are named actionBar and
      // recyclerView.
      id = R.id.action_bar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check; a different root type throws ClassCastException.
      return new ActivityOurSupportersBinding((LinearLayoutCompat) rootView, actionBar, recyclerView);
    }
    // If action_bar is absent, the message names that ID and recycler_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

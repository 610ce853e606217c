/*
 * Binds the activity_cases_history layout, whose root must be a LinearLayoutCompat, to an action
 * bar and a list. bind looks up both and throws naming the first missing id, and both inflate
 * methods funnel into bind.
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

public final class ActivityCasesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCasesHistoryBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityCasesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cases_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasesHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids here are action_bar and recycler_view, which differ from the field names
      // actionBar and recyclerView. Renaming an id in the layout means changing this lookup, not
      // the field.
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

      // The cast assumes the layout's root is a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new ActivityCasesHistoryBinding((LinearLayoutCompat) rootView, actionBar, recyclerView);
    }
    // Only reached by a break, so id holds the lookup that returned null: action_bar if the first
    // one failed, recycler_view if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

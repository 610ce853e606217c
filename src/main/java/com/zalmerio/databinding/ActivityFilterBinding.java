/*
 * Binds the activity_filter layout. inflate or bind locates its three child views by id and wraps
 * them, together with the LinearLayoutCompat root, in one object whose fields are never null.
 * Binding stops at the first absent id, which is reported by resource name in a
 * NullPointerException.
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
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar FilterActionBar;

  @NonNull
  public final DrappBottomButtons FilterOptionBottomButtons;

  @NonNull
  public final RecyclerView FilterOptionRecyclerView;

  private ActivityFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar FilterActionBar,
      @NonNull DrappBottomButtons FilterOptionBottomButtons,
      @NonNull RecyclerView FilterOptionRecyclerView) {
    this.rootView = rootView;
    this.FilterActionBar = FilterActionBar;
    this.FilterOptionBottomButtons = FilterOptionBottomButtons;
    this.FilterOptionRecyclerView = FilterOptionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent; the view is attached below instead.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a miss id names the failed view. For example, if
    // only FilterOptionRecyclerView is absent, the first two lookups succeed and the message names
    // that id.
    missingId: {
      id = R.id.FilterActionBar;
      DrappActionBar FilterActionBar = ViewBindings.findChildViewById(rootView, id);
      if (FilterActionBar == null) {
        break missingId;
      }

      id = R.id.FilterOptionBottomButtons;
      DrappBottomButtons FilterOptionBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (FilterOptionBottomButtons == null) {
        break missingId;
      }

      id = R.id.FilterOptionRecyclerView;
      RecyclerView FilterOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (FilterOptionRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; otherwise ClassCastException
      // is thrown here.
      return new ActivityFilterBinding((LinearLayoutCompat) rootView, FilterActionBar,
          FilterOptionBottomButtons, FilterOptionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

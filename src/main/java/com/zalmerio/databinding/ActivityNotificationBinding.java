/*
 * Binds the activity_notification layout, whose LinearLayoutCompat root is also exposed as main,
 * to an action bar, a list, and an empty-result layout with its text. inflate builds the tree and
 * hands its root to bind. bind resolves the four children by id and throws if any is missing, so
 * an instance always holds all of them.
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

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * NoResultFoundLayout and recyclerView are separate views, each found on its own. Nothing in
   * this class switches between them.
   */
  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultTextView, @NonNull DrappActionBar actionBar,
      @NonNull LinearLayoutCompat main, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultTextView = NoResultTextView;
    this.actionBar = actionBar;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so that bind always receives the layout root. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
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

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout with a different root type throws
      // ClassCastException here even though all earlier lookups passed.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      // The layout id is recycler_view while the field is recyclerView, so the lookup must use the
      // layout's id name.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayoutCompat) rootView, NoResultFoundLayout,
          NoResultTextView, actionBar, main, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_app_notification_details layout to a shimmer placeholder, the custom action
 * bar, a custom button, a card, a RelativeLayout and a RecyclerView. Callers inflate through
 * either overload, both ending in bind, or call bind on an existing tree. bind checks the six
 * children by id in order and throws, naming the first one not found. A returned binding therefore
 * holds six non-null views plus the LinearLayoutCompat root.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityAppNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final DrappButton actionButton;

  @NonNull
  public final CardView actionContainer;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only assigns; all checks happen in bind before this runs.
   */
  private ActivityAppNotificationDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull DrappActionBar actionBar,
      @NonNull DrappButton actionButton, @NonNull CardView actionContainer,
      @NonNull RelativeLayout layout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ShimmerLayout = ShimmerLayout;
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of here, so the inflater returns root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_app_notification_details, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppNotificationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed check jumps past the return to the throw, and id then names the child that
    // failed.
    missingId: {
      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_button;
      DrappButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_container;
      CardView actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's root is not a
      // LinearLayoutCompat.
      return new ActivityAppNotificationDetailsBinding((LinearLayoutCompat) rootView, ShimmerLayout,
          actionBar, actionButton, actionContainer, layout, recyclerView);
    }
    // For instance, a layout lacking action_container passes the first three lookups and throws
    // with the resource name of R.id.action_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

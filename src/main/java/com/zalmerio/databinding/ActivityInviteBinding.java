/*
 * Binds the activity_invite layout, a RelativeLayout root holding an action bar, a bottom-button
 * control, a RecyclerView and a CardView. inflate builds the view tree and hands its root to bind.
 * bind finds the four children by id in declaration order and builds the binding only when all are
 * present. Otherwise it throws, naming the first id it failed to find.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappActionBar InviteActionBar;

  @NonNull
  public final DrappBottomButtons InviteDrappBottomButtons;

  @NonNull
  public final RecyclerView InviteRecyclerView;

  /**
   * Looked up under the id bottom_next_invite, of which this field name is the camel-case form.
   */
  @NonNull
  public final CardView bottomNextInvite;

  private ActivityInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappActionBar InviteActionBar,
      @NonNull DrappBottomButtons InviteDrappBottomButtons,
      @NonNull RecyclerView InviteRecyclerView, @NonNull CardView bottomNextInvite) {
    this.rootView = rootView;
    this.InviteActionBar = InviteActionBar;
    this.InviteDrappBottomButtons = InviteDrappBottomButtons;
    this.InviteRecyclerView = InviteRecyclerView;
    this.bottomNextInvite = bottomNextInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is done separately so that root is
    // the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, else addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent:
      // with the action bar and the list both gone, only InviteActionBar is named.
      id = R.id.InviteActionBar;
      DrappActionBar InviteActionBar = ViewBindings.findChildViewById(rootView, id);
      if (InviteActionBar == null) {
        break missingId;
      }

      id = R.id.InviteDrappBottomButtons;
      DrappBottomButtons InviteDrappBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (InviteDrappBottomButtons == null) {
        break missingId;
      }

      id = R.id.InviteRecyclerView;
      RecyclerView InviteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (InviteRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_next_invite;
      CardView bottomNextInvite = ViewBindings.findChildViewById(rootView, id);
      if (bottomNextInvite == null) {
        break missingId;
      }

      // getRoot later returns this same cast root, so it must be a RelativeLayout or this line
      // throws ClassCastException.
      return new ActivityInviteBinding((RelativeLayout) rootView, InviteActionBar,
          InviteDrappBottomButtons, InviteRecyclerView, bottomNextInvite);
    }
    // For example, this gives "com.zalmerio:id/InviteRecyclerView" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the invite-status bottom sheet's root and four required children: a
 * close button and its layout, an image and a text view. Both inflate overloads build the tree
 * from R.layout.fragment_bottom_sheet_invite_status and pass the root to bind. bind finds each
 * child by id in field order, throws on the first absent one, and otherwise builds the binding,
 * whose fields are final.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentBottomSheetInviteStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  /**
   * Shares the AppCompatImageView type with CloseButton, so only the ids keep the two image views
   * apart.
   */
  @NonNull
  public final AppCompatImageView InviteStatusImageView;

  @NonNull
  public final AppCompatTextView InviteTextView;

  private FragmentBottomSheetInviteStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull AppCompatImageView InviteStatusImageView,
      @NonNull AppCompatTextView InviteTextView) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.InviteStatusImageView = InviteStatusImageView;
    this.InviteTextView = InviteTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetInviteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetInviteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here. Attaching follows the flag below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_invite_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetInviteStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A miss breaks to the throw below with id still set to the absent view's id, so only the
    // first of several misses is named.
    missingId: {
      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.CloseLayout;
      LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseLayout == null) {
        break missingId;
      }

      id = R.id.InviteStatusImageView;
      AppCompatImageView InviteStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (InviteStatusImageView == null) {
        break missingId;
      }

      id = R.id.InviteTextView;
      AppCompatTextView InviteTextView = ViewBindings.findChildViewById(rootView, id);
      if (InviteTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type fails here with
      // ClassCastException.
      return new FragmentBottomSheetInviteStatusBinding((LinearLayoutCompat) rootView, CloseButton,
          CloseLayout, InviteStatusImageView, InviteTextView);
    }
    // getResourceName gives the package:id/name form, for example ending in id/InviteTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

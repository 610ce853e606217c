/*
 * Binds the activity_partner_for_life_patient layout, whose root is a LinearLayoutCompat, to eight
 * typed child views. inflate creates the tree and delegates to bind. bind looks up each child by
 * id under the root and builds the binding only once all are present; otherwise it throws with the
 * name of the first missing id. Callers use the public final fields for the children and getRoot
 * for the root.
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

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPartnerForLifePatientBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayoutCompat; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found first in bind, so a layout lacking every id reports ShareBottomButtons.
   */
  @NonNull
  public final DrappBottomButtons ShareBottomButtons;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A separate child found under R.id.mainLayout below the root, not the root itself, even though
   * both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reachable only from bind, which null-checks each argument before calling it.
   */
  private ActivityPartnerForLifePatientBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappBottomButtons ShareBottomButtons, @NonNull DrappActionBar actionBar,
      @NonNull AppCompatTextView detail, @NonNull AppCompatTextView hint,
      @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat mainLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ShareBottomButtons = ShareBottomButtons;
    this.actionBar = actionBar;
    this.detail = detail;
    this.hint = hint;
    this.image = image;
    this.mainLayout = mainLayout;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerForLifePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come from the layout
    // file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerForLifePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Attachment is
    // handled below, only when requested.
    View root = inflater.inflate(R.layout.activity_partner_for_life_patient, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerForLifePatientBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: if detail and image are both missing, the message names
      // detail, since it is checked first.
      id = R.id.ShareBottomButtons;
      DrappBottomButtons ShareBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (ShareBottomButtons == null) {
        break missingId;
      }

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException here means the root was found but is not a LinearLayoutCompat.
      return new ActivityPartnerForLifePatientBinding((LinearLayoutCompat) rootView,
          ShareBottomButtons, actionBar, detail, hint, image, mainLayout, shimmerLayout, title);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_wallet_top_up_by_promocode layout as typed references to its RelativeLayout
 * root and five children. inflate builds the tree and then calls bind. bind can also take a tree
 * inflated elsewhere, provided its root has the expected type. Lookups run in a fixed order: the
 * description text, then the action bar, the bottom buttons, the edit text and finally the view
 * named layout. The first missing one ends the attempt with an exception, so a caller either gets
 * a complete binding or none.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityWalletTopUpByPromocodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView DescriptionTextView;

  @NonNull
  public final DrappActionBar PromoCodeActionBar;

  @NonNull
  public final DrappBottomButtons PromoCodeBottomButtons;

  @NonNull
  public final DrappEditText PromoCodeEditText;

  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Private, so bind is the only path in and no field can be left null.
   */
  private ActivityWalletTopUpByPromocodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView DescriptionTextView,
      @NonNull DrappActionBar PromoCodeActionBar,
      @NonNull DrappBottomButtons PromoCodeBottomButtons, @NonNull DrappEditText PromoCodeEditText,
      @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.DescriptionTextView = DescriptionTextView;
    this.PromoCodeActionBar = PromoCodeActionBar;
    this.PromoCodeBottomButtons = PromoCodeBottomButtons;
    this.PromoCodeEditText = PromoCodeEditText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpByPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot() to a container, or
    // set it as content, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpByPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it; attachment is
    // left to addView so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_wallet_top_up_by_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpByPromocodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id first, so a break carries the id of the failing view; for example, a
    // layout missing only PromoCodeEditText passes three lookups and then reports
    // PromoCodeEditText.
    missingId: {
      id = R.id.DescriptionTextView;
      AppCompatTextView DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.PromoCodeActionBar;
      DrappActionBar PromoCodeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeActionBar == null) {
        break missingId;
      }

      id = R.id.PromoCodeBottomButtons;
      DrappBottomButtons PromoCodeBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeBottomButtons == null) {
        break missingId;
      }

      id = R.id.PromoCodeEditText;
      DrappEditText PromoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (PromoCodeEditText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new ActivityWalletTopUpByPromocodeBinding((RelativeLayout) rootView,
          DescriptionTextView, PromoCodeActionBar, PromoCodeBottomButtons, PromoCodeEditText,
          layout);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows the
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

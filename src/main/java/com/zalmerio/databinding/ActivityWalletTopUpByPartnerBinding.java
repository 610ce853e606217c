/*
 * Wraps the activity_wallet_top_up_by_partner layout in one object that holds typed references to
 * its root and five child views. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id and stops at the first one it cannot find; if all are found, it
 * hands them to the private constructor. Callers read the public final fields and give getRoot()
 * to whatever displays the screen, and no reference changes after construction.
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

public final class ActivityWalletTopUpByPartnerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); its type is RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappEditText AmountEditText;

  @NonNull
  public final AppCompatTextView CurrencyTextView;

  @NonNull
  public final DrappActionBar PartnerActionBarActionBar;

  @NonNull
  public final DrappBottomButtons PartnerBottomButtons;

  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, so each field is set
   * once and is never null.
   */
  private ActivityWalletTopUpByPartnerBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappEditText AmountEditText, @NonNull AppCompatTextView CurrencyTextView,
      @NonNull DrappActionBar PartnerActionBarActionBar,
      @NonNull DrappBottomButtons PartnerBottomButtons,
      @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.AmountEditText = AmountEditText;
    this.CurrencyTextView = CurrencyTextView;
    this.PartnerActionBarActionBar = PartnerActionBarActionBar;
    this.PartnerBottomButtons = PartnerBottomButtons;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpByPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params from the resource are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpByPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout params here;
    // attaching happens through the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_top_up_by_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpByPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that failed; for
      // example, if AmountEditText is found but CurrencyTextView is not, the exception names
      // CurrencyTextView.
      id = R.id.AmountEditText;
      DrappEditText AmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (AmountEditText == null) {
        break missingId;
      }

      id = R.id.CurrencyTextView;
      AppCompatTextView CurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (CurrencyTextView == null) {
        break missingId;
      }

      id = R.id.PartnerActionBarActionBar;
      DrappActionBar PartnerActionBarActionBar = ViewBindings.findChildViewById(rootView, id);
      if (PartnerActionBarActionBar == null) {
        break missingId;
      }

      id = R.id.PartnerBottomButtons;
      DrappBottomButtons PartnerBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (PartnerBottomButtons == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a RelativeLayout, even if
      // every child was found.
      return new ActivityWalletTopUpByPartnerBinding((RelativeLayout) rootView, AmountEditText,
          CurrencyTextView, PartnerActionBarActionBar, PartnerBottomButtons, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

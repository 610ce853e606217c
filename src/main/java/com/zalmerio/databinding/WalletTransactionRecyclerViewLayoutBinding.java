/*
 * Binds one wallet transaction row, four text views for amount, date, detail and title under a
 * plain LinearLayout root. inflate creates the row and passes its root to bind. bind looks up each
 * text view by id and builds the binding, or throws naming the first id it cannot find. Unlike the
 * layouts bound elsewhere in this package, the root here is cast to android.widget.LinearLayout.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/**
 * @noinspection ALL
 */
public final class WalletTransactionRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout rather than LinearLayoutCompat, and getRoot returns that type, so callers
   * see the framework class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView WalletTransactionAmount;

  @NonNull
  public final AppCompatTextView WalletTransactionDate;

  @NonNull
  public final AppCompatTextView WalletTransactionDetail;

  @NonNull
  public final AppCompatTextView WalletTransactionTitle;

  private WalletTransactionRecyclerViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView WalletTransactionAmount,
      @NonNull AppCompatTextView WalletTransactionDate,
      @NonNull AppCompatTextView WalletTransactionDetail,
      @NonNull AppCompatTextView WalletTransactionTitle) {
    this.rootView = rootView;
    this.WalletTransactionAmount = WalletTransactionAmount;
    this.WalletTransactionDate = WalletTransactionDate;
    this.WalletTransactionDetail = WalletTransactionDetail;
    this.WalletTransactionTitle = WalletTransactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row's own root; parent contributes only
    // layout params, and is required non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_transaction_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go amount, date, detail, title. The first missing one breaks out with its name, so
    // with date and title both absent the message names only WalletTransactionDate.
    missingId: {
      @NonNull AppCompatTextView WalletTransactionAmount = ViewBindings.findChildViewById(rootView, R.id.WalletTransactionAmount);
      if (WalletTransactionAmount == null) {
        // Resource name lookup happens only on failure, so the success path does no string work.
        missingId = rootView.getResources().getResourceName(R.id.WalletTransactionAmount);
        break missingId;
      }
      @NonNull AppCompatTextView WalletTransactionDate = ViewBindings.findChildViewById(rootView, R.id.WalletTransactionDate);
      if (WalletTransactionDate == null) {
        missingId = rootView.getResources().getResourceName(R.id.WalletTransactionDate);
        break missingId;
      }
      @NonNull AppCompatTextView WalletTransactionDetail = ViewBindings.findChildViewById(rootView, R.id.WalletTransactionDetail);
      if (WalletTransactionDetail == null) {
        missingId = rootView.getResources().getResourceName(R.id.WalletTransactionDetail);
        break missingId;
      }
      @NonNull AppCompatTextView WalletTransactionTitle = ViewBindings.findChildViewById(rootView, R.id.WalletTransactionTitle);
      if (WalletTransactionTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.WalletTransactionTitle);
        break missingId;
      }
      // The cast is to LinearLayout, so a root of that class or any subclass is accepted; other
      // root types throw ClassCastException.
      return new WalletTransactionRecyclerViewLayoutBinding((LinearLayout) rootView,
          WalletTransactionAmount, WalletTransactionDate, WalletTransactionDetail,
          WalletTransactionTitle);
    }
    // Thrown instead of returning a partial binding, so every field of a returned instance holds a
    // found view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

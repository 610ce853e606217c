/*
 * Binds the activity_wallet_top_up_by_bank_transfer layout, whose root is a RelativeLayout, to a
 * DrappActionBar, a DrappBottomButtons, a RecyclerView and a LinearLayoutCompat found under the ID
 * layout. Both inflate overloads end in bind. bind checks the four children in declaration order
 * and throws a NullPointerException naming the first absent ID. Otherwise it passes all four, with
 * the cast root, to the private constructor.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivityWalletTopUpByBankTransferBinding implements ViewBinding {
  /**
   * Unlike the wallet detail and top-up bindings, this root is a RelativeLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappActionBar BankTransferActionBar;

  @NonNull
  public final DrappBottomButtons BankTransferBottomButtons;

  @NonNull
  public final RecyclerView BankTransferRecyclerView;

  /**
   * This view is found by R.id.layout. That constant is one app-wide ID shared by every layout
   * that declares it, but the search runs only beneath this rootView, so a view from another
   * layout with the same ID is never returned.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  private ActivityWalletTopUpByBankTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappActionBar BankTransferActionBar,
      @NonNull DrappBottomButtons BankTransferBottomButtons,
      @NonNull RecyclerView BankTransferRecyclerView, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.BankTransferActionBar = BankTransferActionBar;
    this.BankTransferBottomButtons = BankTransferBottomButtons;
    this.BankTransferRecyclerView = BankTransferRecyclerView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpByBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpByBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // requires. Attaching is done afterwards with addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_top_up_by_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpByBankTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.BankTransferActionBar;
      DrappActionBar BankTransferActionBar = ViewBindings.findChildViewById(rootView, id);
      if (BankTransferActionBar == null) {
        break missingId;
      }

      id = R.id.BankTransferBottomButtons;
      DrappBottomButtons BankTransferBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (BankTransferBottomButtons == null) {
        break missingId;
      }

      id = R.id.BankTransferRecyclerView;
      RecyclerView BankTransferRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BankTransferRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new ActivityWalletTopUpByBankTransferBinding((RelativeLayout) rootView,
          BankTransferActionBar, BankTransferBottomButtons, BankTransferRecyclerView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

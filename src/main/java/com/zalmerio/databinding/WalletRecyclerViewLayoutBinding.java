/*
 * Binds the wallet card layout, which holds an add-fund text, hint image, partner list, amount and
 * title texts and a card, to typed fields. inflate creates the tree and sends its root to bind.
 * bind looks up all six ids in alphabetical field order and builds the binding only if each is
 * found. Otherwise it throws with the first missing id's resource name. bind only locates views;
 * it sets no text, listener or adapter.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/**
 * @noinspection ALL
 */
public final class WalletRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Top view of the wallet layout, returned by getRoot; all six child fields were found beneath it
   * when bind ran.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView AddFund;

  @NonNull
  public final AppCompatImageView HintImageView;

  /**
   * Nested list inside the card; bind hands it over as found, so any adapter or layout manager
   * must be set by the caller.
   */
  @NonNull
  public final RecyclerView PartnerRecyclerView;

  @NonNull
  public final AppCompatTextView WalletAmountTextView;

  @NonNull
  public final CardView WalletCardView;

  @NonNull
  public final AppCompatTextView WalletTitleTextView;

  private WalletRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView AddFund, @NonNull AppCompatImageView HintImageView,
      @NonNull RecyclerView PartnerRecyclerView, @NonNull AppCompatTextView WalletAmountTextView,
      @NonNull CardView WalletCardView, @NonNull AppCompatTextView WalletTitleTextView) {
    this.rootView = rootView;
    this.AddFund = AddFund;
    this.HintImageView = HintImageView;
    this.PartnerRecyclerView = PartnerRecyclerView;
    this.WalletAmountTextView = WalletAmountTextView;
    this.WalletCardView = WalletCardView;
    this.WalletTitleTextView = WalletTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only for
    // layout params; attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The six lookups share one labeled block; the first null stores its name and breaks straight
    // to the throw. For example, with HintImageView and WalletCardView both absent, AddFund is
    // found, the second check fails, the message names HintImageView, and the other four ids are
    // never looked up.
    missingId: {
      @NonNull AppCompatTextView AddFund = ViewBindings.findChildViewById(rootView, R.id.AddFund);
      if (AddFund == null) {
        missingId = rootView.getResources().getResourceName(R.id.AddFund);
        break missingId;
      }
      @NonNull AppCompatImageView HintImageView = ViewBindings.findChildViewById(rootView, R.id.HintImageView);
      if (HintImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.HintImageView);
        break missingId;
      }
      // Only presence is checked here; the RecyclerView's children are not examined.
      @NonNull RecyclerView PartnerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.PartnerRecyclerView);
      if (PartnerRecyclerView == null) {
        missingId = rootView.getResources().getResourceName(R.id.PartnerRecyclerView);
        break missingId;
      }
      @NonNull AppCompatTextView WalletAmountTextView = ViewBindings.findChildViewById(rootView, R.id.WalletAmountTextView);
      if (WalletAmountTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.WalletAmountTextView);
        break missingId;
      }
      @NonNull CardView WalletCardView = ViewBindings.findChildViewById(rootView, R.id.WalletCardView);
      if (WalletCardView == null) {
        missingId = rootView.getResources().getResourceName(R.id.WalletCardView);
        break missingId;
      }
      @NonNull AppCompatTextView WalletTitleTextView = ViewBindings.findChildViewById(rootView, R.id.WalletTitleTextView);
      if (WalletTitleTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.WalletTitleTextView);
        break missingId;
      }
      // Reached only after all six lookups returned non-null; the root cast is the last step that
      // can fail.
      return new WalletRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, AddFund,
          HintImageView, PartnerRecyclerView, WalletAmountTextView, WalletCardView,
          WalletTitleTextView);
    }
    // Callers receive either a complete binding or this exception, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

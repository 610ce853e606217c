/*
 * Binds the wallet top-up list layout, with its description and type texts, partner container,
 * partner list and card, to typed fields. inflate builds the tree from the layout resource and
 * passes its root to bind. bind checks the five ids one after another and builds the binding when
 * all exist. Otherwise it throws, naming the first absent id. Each view is found once at bind time
 * and held in a final field.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class WalletTopupListRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Root of the top-up layout; getRoot returns this cast view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView DescriptionTextView;

  @NonNull
  public final LinearLayoutCompat PartnerLayout;

  /**
   * List found inside the layout; bind attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView PartnerRecyclerView;

  @NonNull
  public final AppCompatTextView TypeTextView;

  @NonNull
  public final CardView WalletCardView;

  private WalletTopupListRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView DescriptionTextView,
      @NonNull LinearLayoutCompat PartnerLayout,
      @NonNull RecyclerView PartnerRecyclerView,
      @NonNull AppCompatTextView TypeTextView,
      @NonNull CardView WalletCardView) {
    this.rootView = rootView;
    this.DescriptionTextView = DescriptionTextView;
    this.PartnerLayout = PartnerLayout;
    this.PartnerRecyclerView = PartnerRecyclerView;
    this.TypeTextView = TypeTextView;
    this.WalletCardView = WalletCardView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTopupListRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is free-standing and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTopupListRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params since the inflater never attaches; a true
    // attachToParent then calls addView on parent, which must exist.
    View root = inflater.inflate(R.layout.wallet_topup_list_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTopupListRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Ids are checked in field order: description, partner layout, partner list, type, card. A
    // tree lacking only TypeTextView fails on the fourth check after three successful lookups, and
    // the card is never searched for.
    missingId: {
      @NonNull AppCompatTextView DescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.DescriptionTextView);
      if (DescriptionTextView == null) {
        // The message gets the "package:id/entry" resource name, not the numeric id.
        missingId = rootView.getResources().getResourceName(R.id.DescriptionTextView);
        break missingId;
      }
      @NonNull LinearLayoutCompat PartnerLayout = ViewBindings.findChildViewById(rootView, R.id.PartnerLayout);
      if (PartnerLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.PartnerLayout);
        break missingId;
      }
      @NonNull RecyclerView PartnerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.PartnerRecyclerView);
      if (PartnerRecyclerView == null) {
        missingId = rootView.getResources().getResourceName(R.id.PartnerRecyclerView);
        break missingId;
      }
      @NonNull AppCompatTextView TypeTextView = ViewBindings.findChildViewById(rootView, R.id.TypeTextView);
      if (TypeTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.TypeTextView);
        break missingId;
      }
      @NonNull CardView WalletCardView = ViewBindings.findChildViewById(rootView, R.id.WalletCardView);
      if (WalletCardView == null) {
        missingId = rootView.getResources().getResourceName(R.id.WalletCardView);
        break missingId;
      }
      // The constructor gets views already known to be non-null; only the root cast can still
      // throw, with ClassCastException.
      return new WalletTopupListRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          DescriptionTextView, PartnerLayout, PartnerRecyclerView, TypeTextView, WalletCardView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

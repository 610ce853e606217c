/*
 * Binds the activity_wallet_detail layout, whose root is a LinearLayoutCompat, to ten typed child
 * view fields: two LinearLayoutCompat, three AppCompatTextView besides NoResultFoundTextView, two
 * CardView, a DrappActionBar, a DrappBottomButtons and a RecyclerView. Callers either use inflate,
 * which builds the view tree and hands it to bind, or call bind on a tree they already have. bind
 * looks the ten views up in a fixed order and constructs the binding only once all are found, so
 * every public field stays non-null for the binding's lifetime. The root is kept private and
 * exposed through getRoot.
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

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivityWalletDetailBinding implements ViewBinding {
  /**
   * bind casts to LinearLayoutCompat only after all ten lookups succeed. A root of the wrong type
   * therefore surfaces as a ClassCastException, not as a missing-ID error.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * NoResultFoundLayout is the first view bind checks. If it and any later view are both absent,
   * the error names NoResultFoundLayout.
   */
  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultFoundTextView;

  @NonNull
  public final LinearLayoutCompat TotalAmountLayout;

  @NonNull
  public final AppCompatTextView WalletAmountTextView;

  @NonNull
  public final CardView WalletCardView;

  @NonNull
  public final DrappActionBar WalletDetailActionBar;

  @NonNull
  public final DrappBottomButtons WalletDetailBottomButton;

  @NonNull
  public final CardView WalletDetailCardView;

  @NonNull
  public final AppCompatTextView WalletTotalTextView;

  @NonNull
  public final RecyclerView WalletTransactionRecyclerView;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the
   * references as given and does not check them.
   */
  private ActivityWalletDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultFoundTextView,
      @NonNull LinearLayoutCompat TotalAmountLayout,
      @NonNull AppCompatTextView WalletAmountTextView, @NonNull CardView WalletCardView,
      @NonNull DrappActionBar WalletDetailActionBar,
      @NonNull DrappBottomButtons WalletDetailBottomButton,
      @NonNull CardView WalletDetailCardView, @NonNull AppCompatTextView WalletTotalTextView,
      @NonNull RecyclerView WalletTransactionRecyclerView) {
    this.rootView = rootView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultFoundTextView = NoResultFoundTextView;
    this.TotalAmountLayout = TotalAmountLayout;
    this.WalletAmountTextView = WalletAmountTextView;
    this.WalletCardView = WalletCardView;
    this.WalletDetailActionBar = WalletDetailActionBar;
    this.WalletDetailBottomButton = WalletDetailBottomButton;
    this.WalletDetailCardView = WalletDetailCardView;
    this.WalletTotalTextView = WalletTotalTextView;
    this.WalletTransactionRecyclerView = WalletTransactionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself rather than parent,
    // which is what bind expects. Attaching happens separately through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the ID just tried. For example, if WalletCardView is absent, the first four lookups
    // pass and id is left as R.id.WalletCardView. The thrown message then ends with that ID's
    // resource name in package:type/entry form.
    missingId: {
      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultFoundTextView;
      AppCompatTextView NoResultFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundTextView == null) {
        break missingId;
      }

      id = R.id.TotalAmountLayout;
      LinearLayoutCompat TotalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (TotalAmountLayout == null) {
        break missingId;
      }

      id = R.id.WalletAmountTextView;
      AppCompatTextView WalletAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (WalletAmountTextView == null) {
        break missingId;
      }

      id = R.id.WalletCardView;
      CardView WalletCardView = ViewBindings.findChildViewById(rootView, id);
      if (WalletCardView == null) {
        break missingId;
      }

      id = R.id.WalletDetailActionBar;
      DrappActionBar WalletDetailActionBar = ViewBindings.findChildViewById(rootView, id);
      if (WalletDetailActionBar == null) {
        break missingId;
      }

      id = R.id.WalletDetailBottomButton;
      DrappBottomButtons WalletDetailBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (WalletDetailBottomButton == null) {
        break missingId;
      }

      id = R.id.WalletDetailCardView;
      CardView WalletDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (WalletDetailCardView == null) {
        break missingId;
      }

      id = R.id.WalletTotalTextView;
      AppCompatTextView WalletTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (WalletTotalTextView == null) {
        break missingId;
      }

      id = R.id.WalletTransactionRecyclerView;
      RecyclerView WalletTransactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (WalletTransactionRecyclerView == null) {
        break missingId;
      }

      return new ActivityWalletDetailBinding((LinearLayoutCompat) rootView, NoResultFoundLayout,
          NoResultFoundTextView, TotalAmountLayout, WalletAmountTextView, WalletCardView,
          WalletDetailActionBar, WalletDetailBottomButton, WalletDetailCardView, WalletTotalTextView,
          WalletTransactionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_wallet_top_up_by_card layout, whose root is a RelativeLayout, to thirteen
 * child views: AppCompatTextView fields, a DrappEditText, a DrappBottomButtons, a DrappActionBar,
 * a nested RelativeLayout, two RecyclerView, a ShimmerFrameLayout and two LinearLayoutCompat.
 * inflate turns the layout resource into a view tree and passes it to bind, and bind can also be
 * called directly on an existing tree. bind resolves every child by ID in a fixed order and builds
 * the binding only when all thirteen are found, so each public field is non-null once a binding
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityWalletTopUpByCardBinding implements ViewBinding {
  /**
   * bind casts this to RelativeLayout after all thirteen lookups pass, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView AddCardTextView;

  @NonNull
  public final DrappEditText AmountEditText;

  /**
   * This view is found by R.id.BankTransferBottomButtons, the same ID the bank-transfer binding
   * uses. Each lookup is confined to its own binding's rootView, so the two layouts' views stay
   * separate.
   */
  @NonNull
  public final DrappBottomButtons BankTransferBottomButtons;

  @NonNull
  public final DrappActionBar ByCardActionBar;

  @NonNull
  public final RelativeLayout CardsLayout;

  @NonNull
  public final RecyclerView CardsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout CardsShimmer;

  @NonNull
  public final AppCompatTextView CurrencyTextView;

  /**
   * NoResultFoundLayout and NoResultFoundTextView use the same IDs as in the wallet detail layout.
   * Here too they are resolved only beneath this root.
   */
  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultFoundTextView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Only bind calls this constructor. It takes the views in the same order as the fields and
   * stores them unchanged.
   */
  private ActivityWalletTopUpByCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView AddCardTextView, @NonNull DrappEditText AmountEditText,
      @NonNull DrappBottomButtons BankTransferBottomButtons,
      @NonNull DrappActionBar ByCardActionBar, @NonNull RelativeLayout CardsLayout,
      @NonNull RecyclerView CardsRecyclerView, @NonNull ShimmerFrameLayout CardsShimmer,
      @NonNull AppCompatTextView CurrencyTextView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultFoundTextView, @NonNull AppCompatTextView description,
      @NonNull RecyclerView imagesRecyclerView, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.AddCardTextView = AddCardTextView;
    this.AmountEditText = AmountEditText;
    this.BankTransferBottomButtons = BankTransferBottomButtons;
    this.ByCardActionBar = ByCardActionBar;
    this.CardsLayout = CardsLayout;
    this.CardsRecyclerView = CardsRecyclerView;
    this.CardsShimmer = CardsShimmer;
    this.CurrencyTextView = CurrencyTextView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultFoundTextView = NoResultFoundTextView;
    this.description = description;
    this.imagesRecyclerView = imagesRecyclerView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpByCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpByCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, not parent, and bind
    // needs exactly that root. parent only supplies layout params. If attachToParent is true,
    // addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_wallet_top_up_by_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpByCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Suppose CardsShimmer is missing. The six lookups before it succeed and the seventh returns
    // null. The break leaves id at R.id.CardsShimmer, and the code after this block turns that
    // into a resource name for the message. The views after CardsShimmer are never looked up.
    missingId: {
      id = R.id.AddCardTextView;
      AppCompatTextView AddCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (AddCardTextView == null) {
        break missingId;
      }

      id = R.id.AmountEditText;
      DrappEditText AmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (AmountEditText == null) {
        break missingId;
      }

      id = R.id.BankTransferBottomButtons;
      DrappBottomButtons BankTransferBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (BankTransferBottomButtons == null) {
        break missingId;
      }

      id = R.id.ByCardActionBar;
      DrappActionBar ByCardActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ByCardActionBar == null) {
        break missingId;
      }

      id = R.id.CardsLayout;
      RelativeLayout CardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardsLayout == null) {
        break missingId;
      }

      id = R.id.CardsRecyclerView;
      RecyclerView CardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.CardsShimmer;
      ShimmerFrameLayout CardsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (CardsShimmer == null) {
        break missingId;
      }

      id = R.id.CurrencyTextView;
      AppCompatTextView CurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (CurrencyTextView == null) {
        break missingId;
      }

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

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned views. A root that is not a
      // RelativeLayout fails the cast here with a ClassCastException.
      return new ActivityWalletTopUpByCardBinding((RelativeLayout) rootView, AddCardTextView,
          AmountEditText, BankTransferBottomButtons, ByCardActionBar, CardsLayout, CardsRecyclerView,
          CardsShimmer, CurrencyTextView, NoResultFoundLayout, NoResultFoundTextView, description,
          imagesRecyclerView, layout);
    }
    // getResourceName is called only on the failure path. It gives the ID in package:type/entry
    // form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

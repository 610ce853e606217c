/*
 * Binds the payment methods screen layout, exposing its action bar, shimmer placeholder, two
 * RecyclerViews, data and no-result sections and text views as typed fields. inflate creates the
 * view tree from the layout resource and hands its root to bind. bind looks up every required
 * child in a fixed order, then either builds an instance holding all of them or throws, naming the
 * first id it could not find. The fields are final and set once, so an instance stays tied to the
 * view tree it was bound to.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind stores the view it was given
   * here after casting it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView AddCardTextView;

  @NonNull
  public final RecyclerView CardsRecyclerView;

  @NonNull
  public final LinearLayoutCompat DataLayout;

  @NonNull
  public final AppCompatTextView MyCardTextView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultFoundTextView;

  @NonNull
  public final DrappActionBar PaymentMethodsActionBar;

  @NonNull
  public final ShimmerFrameLayout PaymentMethodsShimmer;

  @NonNull
  public final RecyclerView WalletRecyclerView;

  /**
   * Only bind calls this, after confirming that every reference is non-null.
   */
  private ActivityPaymentMethodsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView AddCardTextView, @NonNull RecyclerView CardsRecyclerView,
      @NonNull LinearLayoutCompat DataLayout, @NonNull AppCompatTextView MyCardTextView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatTextView NoResultFoundTextView,
      @NonNull DrappActionBar PaymentMethodsActionBar,
      @NonNull ShimmerFrameLayout PaymentMethodsShimmer,
      @NonNull RecyclerView WalletRecyclerView) {
    this.rootView = rootView;
    this.AddCardTextView = AddCardTextView;
    this.CardsRecyclerView = CardsRecyclerView;
    this.DataLayout = DataLayout;
    this.MyCardTextView = MyCardTextView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultFoundTextView = NoResultFoundTextView;
    this.PaymentMethodsActionBar = PaymentMethodsActionBar;
    this.PaymentMethodsShimmer = PaymentMethodsShimmer;
    this.WalletRecyclerView = WalletRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so root is the layout's own top view. parent, when
   * given, supplies layout params, and attachToParent true with a null parent ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the view
    // that failed. For example, a layout lacking only WalletRecyclerView passes the first eight
    // lookups, leaves id at R.id.WalletRecyclerView, and the exception reports that name.
    missingId: {
      id = R.id.AddCardTextView;
      AppCompatTextView AddCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (AddCardTextView == null) {
        break missingId;
      }

      id = R.id.CardsRecyclerView;
      RecyclerView CardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.DataLayout;
      LinearLayoutCompat DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (DataLayout == null) {
        break missingId;
      }

      id = R.id.MyCardTextView;
      AppCompatTextView MyCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (MyCardTextView == null) {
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

      id = R.id.PaymentMethodsActionBar;
      DrappActionBar PaymentMethodsActionBar = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodsActionBar == null) {
        break missingId;
      }

      id = R.id.PaymentMethodsShimmer;
      ShimmerFrameLayout PaymentMethodsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodsShimmer == null) {
        break missingId;
      }

      id = R.id.WalletRecyclerView;
      RecyclerView WalletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (WalletRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here even after every child was found.
      return new ActivityPaymentMethodsBinding((LinearLayoutCompat) rootView, AddCardTextView,
          CardsRecyclerView, DataLayout, MyCardTextView, NoResultFoundLayout, NoResultFoundTextView,
          PaymentMethodsActionBar, PaymentMethodsShimmer, WalletRecyclerView);
    }
    // getResourceName converts the numeric id into its package:id/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

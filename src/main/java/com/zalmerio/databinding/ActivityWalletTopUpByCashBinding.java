/*
 * Binds the activity_wallet_top_up_by_cash layout, whose root is a RelativeLayout, to eleven child
 * views. They are a DrappActionBar, a DrappBottomButtons, two AppCompatTextView, an
 * AppCompatImageView, two ShapeableImageView, a nested RelativeLayout, a CardView, a ProgressBar
 * and a LinearLayoutCompat under the ID layout. The inflate overloads create the tree and delegate
 * to bind. bind checks each child by ID in declaration order and only then builds the binding, so
 * no public field is null on a returned instance. A missing child raises a NullPointerException
 * carrying its resource name.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityWalletTopUpByCashBinding implements ViewBinding {
  /**
   * bind casts this to RelativeLayout only after all eleven lookups succeed, and getRoot returns
   * it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AddLayout;

  /**
   * AddPictureImageView and ReceiptImageView are both ShapeableImageView and differ only in the ID
   * bind uses to find them. Swapping their R.id constants would silently swap the fields.
   */
  @NonNull
  public final ShapeableImageView AddPictureImageView;

  @NonNull
  public final DrappActionBar CashActionBar;

  @NonNull
  public final DrappBottomButtons CashBottomButtons;

  @NonNull
  public final AppCompatTextView DescriptionTextView;

  @NonNull
  public final AppCompatImageView ProviderImageView;

  @NonNull
  public final CardView ReceiptCardView;

  @NonNull
  public final ShapeableImageView ReceiptImageView;

  @NonNull
  public final AppCompatTextView ShortDescriptionTextView;

  /**
   * findChildViewById is generic, so the returned view is cast to the declared ProgressBar type
   * when it is assigned. A different view class at that ID therefore fails with ClassCastException
   * instead of the missing-ID error.
   */
  @NonNull
  public final ProgressBar UploadProgressBar;

  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Only bind reaches this constructor. It stores the eleven views as given, in field order,
   * without checking them.
   */
  private ActivityWalletTopUpByCashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AddLayout, @NonNull ShapeableImageView AddPictureImageView,
      @NonNull DrappActionBar CashActionBar, @NonNull DrappBottomButtons CashBottomButtons,
      @NonNull AppCompatTextView DescriptionTextView,
      @NonNull AppCompatImageView ProviderImageView, @NonNull CardView ReceiptCardView,
      @NonNull ShapeableImageView ReceiptImageView,
      @NonNull AppCompatTextView ShortDescriptionTextView,
      @NonNull ProgressBar UploadProgressBar, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.AddLayout = AddLayout;
    this.AddPictureImageView = AddPictureImageView;
    this.CashActionBar = CashActionBar;
    this.CashBottomButtons = CashBottomButtons;
    this.DescriptionTextView = DescriptionTextView;
    this.ProviderImageView = ProviderImageView;
    this.ReceiptCardView = ReceiptCardView;
    this.ReceiptImageView = ReceiptImageView;
    this.ShortDescriptionTextView = ShortDescriptionTextView;
    this.UploadProgressBar = UploadProgressBar;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTopUpByCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTopUpByCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // the view bind expects. Attaching is done separately with addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_top_up_by_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTopUpByCashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Suppose ReceiptImageView is the only missing child. Seven lookups succeed, and the eighth
    // breaks out with id set to R.id.ReceiptImageView. ShortDescriptionTextView, UploadProgressBar
    // and layout are then never looked up.
    missingId: {
      id = R.id.AddLayout;
      RelativeLayout AddLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddLayout == null) {
        break missingId;
      }

      id = R.id.AddPictureImageView;
      ShapeableImageView AddPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (AddPictureImageView == null) {
        break missingId;
      }

      id = R.id.CashActionBar;
      DrappActionBar CashActionBar = ViewBindings.findChildViewById(rootView, id);
      if (CashActionBar == null) {
        break missingId;
      }

      id = R.id.CashBottomButtons;
      DrappBottomButtons CashBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (CashBottomButtons == null) {
        break missingId;
      }

      id = R.id.DescriptionTextView;
      AppCompatTextView DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.ProviderImageView;
      AppCompatImageView ProviderImageView = ViewBindings.findChildViewById(rootView, id);
      if (ProviderImageView == null) {
        break missingId;
      }

      id = R.id.ReceiptCardView;
      CardView ReceiptCardView = ViewBindings.findChildViewById(rootView, id);
      if (ReceiptCardView == null) {
        break missingId;
      }

      id = R.id.ReceiptImageView;
      ShapeableImageView ReceiptImageView = ViewBindings.findChildViewById(rootView, id);
      if (ReceiptImageView == null) {
        break missingId;
      }

      id = R.id.ShortDescriptionTextView;
      AppCompatTextView ShortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ShortDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.UploadProgressBar;
      ProgressBar UploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (UploadProgressBar == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This line runs only when all eleven children exist. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityWalletTopUpByCashBinding((RelativeLayout) rootView, AddLayout,
          AddPictureImageView, CashActionBar, CashBottomButtons, DescriptionTextView,
          ProviderImageView, ReceiptCardView, ReceiptImageView, ShortDescriptionTextView,
          UploadProgressBar, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

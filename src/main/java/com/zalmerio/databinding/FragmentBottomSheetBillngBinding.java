/*
 * Builds the bottom sheet from fragment_bottom_sheet_billng and exposes its views as typed fields.
 * Both inflate overloads create the view tree and pass its root to bind. bind looks up six
 * required child views by ID and hands them, with the root, to the private constructor. A binding
 * object therefore exists only when every lookup succeeded, so each field is set once, is non-null
 * and never changes. Callers then use the fields and getRoot in place of repeated findViewById
 * calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class FragmentBottomSheetBillngBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayoutCompat, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final DrappButton DiscountedPriceButton;

  @NonNull
  public final AppCompatTextView FollowUpDescriptionTextView;

  @NonNull
  public final DrappButton FullPriceButton;

  @NonNull
  public final DrappButton NoChargeButton;

  /**
   * Private, so instances come only from bind after all six views have been found. It stores the
   * references as given and checks none of them.
   */
  private FragmentBottomSheetBillngBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull DrappButton DiscountedPriceButton,
      @NonNull AppCompatTextView FollowUpDescriptionTextView, @NonNull DrappButton FullPriceButton,
      @NonNull DrappButton NoChargeButton) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.DiscountedPriceButton = DiscountedPriceButton;
    this.FollowUpDescriptionTextView = FollowUpDescriptionTextView;
    this.FullPriceButton = FullPriceButton;
    this.NoChargeButton = NoChargeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBillngBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout parameters
    // from, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBillngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater then returns the layout's own root instead
    // of parent, which is the view bind needs. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_billng, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBillngBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, and the first null leaves the block at
    // once. id therefore names the first missing view in this order, and later views are never
    // searched for.
    missingId: {
      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.CloseLayout;
      LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseLayout == null) {
        break missingId;
      }

      id = R.id.DiscountedPriceButton;
      DrappButton DiscountedPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (DiscountedPriceButton == null) {
        break missingId;
      }

      id = R.id.FollowUpDescriptionTextView;
      AppCompatTextView FollowUpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.FullPriceButton;
      DrappButton FullPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (FullPriceButton == null) {
        break missingId;
      }

      id = R.id.NoChargeButton;
      DrappButton NoChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (NoChargeButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentBottomSheetBillngBinding((LinearLayoutCompat) rootView, CloseButton,
          CloseLayout, DiscountedPriceButton, FollowUpDescriptionTextView, FullPriceButton,
          NoChargeButton);
    }
    // Produces a name such as "com.zalmerio:id/CloseButton", which is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

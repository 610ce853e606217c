/*
 * Binds the bottom_next layout to typed references for seven child views under a
 * LinearLayoutCompat root: cancel and confirm controls, an original-price group and a total-amount
 * group. Either inflate overload produces the tree and calls bind. bind resolves the ids one after
 * another and throws on the first gap, so partially bound objects never exist. Callers reach the
 * children through the public final fields and pass getRoot() to the container that shows the bar.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class BottomNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CancelTextView;

  @NonNull
  public final DrappButton ConfirmButton;

  @NonNull
  public final LinearLayoutCompat OriginalPriceLayout;

  @NonNull
  public final AppCompatTextView OriginalPriceTextView;

  @NonNull
  public final AppCompatTextView OriginalTitleTextView;

  @NonNull
  public final LinearLayoutCompat TotalAmountLayout;

  @NonNull
  public final AppCompatTextView TotalAmountTextView;

  /**
   * Private, so the only instances are those bind creates after all seven lookups succeed.
   */
  private BottomNextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CancelTextView, @NonNull DrappButton ConfirmButton,
      @NonNull LinearLayoutCompat OriginalPriceLayout,
      @NonNull AppCompatTextView OriginalPriceTextView,
      @NonNull AppCompatTextView OriginalTitleTextView,
      @NonNull LinearLayoutCompat TotalAmountLayout,
      @NonNull AppCompatTextView TotalAmountTextView) {
    this.rootView = rootView;
    this.CancelTextView = CancelTextView;
    this.ConfirmButton = ConfirmButton;
    this.OriginalPriceLayout = OriginalPriceLayout;
    this.OriginalPriceTextView = OriginalPriceTextView;
    this.OriginalTitleTextView = OriginalTitleTextView;
    this.TotalAmountLayout = TotalAmountLayout;
    this.TotalAmountTextView = TotalAmountTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is hard-coded for the inflater's attach flag; the code below attaches on request, and
    // needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.bottom_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom, so a layout missing both OriginalPriceTextView and
      // TotalAmountTextView reports only OriginalPriceTextView, the earlier one; the later one
      // surfaces only after that is fixed.
      id = R.id.CancelTextView;
      AppCompatTextView CancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (CancelTextView == null) {
        break missingId;
      }

      id = R.id.ConfirmButton;
      DrappButton ConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmButton == null) {
        break missingId;
      }

      // The two price groups are bound as well as the text views inside them, so callers can act
      // on each group as a whole or on its text separately.
      id = R.id.OriginalPriceLayout;
      LinearLayoutCompat OriginalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (OriginalPriceLayout == null) {
        break missingId;
      }

      id = R.id.OriginalPriceTextView;
      AppCompatTextView OriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (OriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.OriginalTitleTextView;
      AppCompatTextView OriginalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (OriginalTitleTextView == null) {
        break missingId;
      }

      id = R.id.TotalAmountLayout;
      LinearLayoutCompat TotalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (TotalAmountLayout == null) {
        break missingId;
      }

      id = R.id.TotalAmountTextView;
      AppCompatTextView TotalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (TotalAmountTextView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new BottomNextBinding((LinearLayoutCompat) rootView, CancelTextView, ConfirmButton,
          OriginalPriceLayout, OriginalPriceTextView, OriginalTitleTextView, TotalAmountLayout,
          TotalAmountTextView);
    }
    // The message is built from the id of the lookup that triggered the break, converted to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_bottom_sheet_select_currency layout, a LinearLayoutCompat root with six
 * required children: close controls, a request layout and three DrappButton currency buttons. Both
 * inflate methods end in bind. bind looks the children up in a fixed order, throws on the first
 * one missing, and otherwise hands all of them to the private constructor. The resulting fields
 * are final and refer to views inside that single tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class FragmentBottomSheetSelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final LinearLayoutCompat SendingRequestLayout;

  /**
   * currencyOneButton, currencyThreeButton and currencyTwoButton all share the DrappButton type
   * and differ only by id, so the id each one carries in the layout decides which field it lands
   * in.
   */
  @NonNull
  public final DrappButton currencyOneButton;

  @NonNull
  public final DrappButton currencyThreeButton;

  @NonNull
  public final DrappButton currencyTwoButton;

  /**
   * The three DrappButton parameters arrive as One, Three, Two; bind must keep that order, because
   * swapping same-typed arguments compiles but binds the wrong buttons.
   */
  private FragmentBottomSheetSelectCurrencyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull LinearLayoutCompat SendingRequestLayout, @NonNull DrappButton currencyOneButton,
      @NonNull DrappButton currencyThreeButton, @NonNull DrappButton currencyTwoButton) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.SendingRequestLayout = SendingRequestLayout;
    this.currencyOneButton = currencyOneButton;
    this.currencyThreeButton = currencyThreeButton;
    this.currencyTwoButton = currencyTwoButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSelectCurrencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSelectCurrencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attachToParent is handled by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_select_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSelectCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out names the first missing
    // view.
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

      id = R.id.SendingRequestLayout;
      LinearLayoutCompat SendingRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (SendingRequestLayout == null) {
        break missingId;
      }

      // For example, if CloseButton, CloseLayout and SendingRequestLayout are found but this
      // lookup fails, the exception names currencyOneButton and the Three and Two buttons are
      // never searched.
      id = R.id.currencyOneButton;
      DrappButton currencyOneButton = ViewBindings.findChildViewById(rootView, id);
      if (currencyOneButton == null) {
        break missingId;
      }

      id = R.id.currencyThreeButton;
      DrappButton currencyThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (currencyThreeButton == null) {
        break missingId;
      }

      id = R.id.currencyTwoButton;
      DrappButton currencyTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (currencyTwoButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of any type other than
      // LinearLayoutCompat throws ClassCastException.
      return new FragmentBottomSheetSelectCurrencyBinding((LinearLayoutCompat) rootView, CloseButton,
          CloseLayout, SendingRequestLayout, currencyOneButton, currencyThreeButton,
          currencyTwoButton);
    }
    // The numeric id becomes its package:type/entry name so the error points to the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

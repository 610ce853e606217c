/*
 * Holds typed references to every view of the fast-response bottom sheet, so callers skip their
 * own id lookups. Both inflate overloads build the tree from
 * R.layout.fragment_bottom_sheet_fast_response and pass its root to bind. bind looks up six
 * required children, stops at the first absent one, and otherwise hands them with the root to the
 * private constructor. All fields are final, so none is reassigned after bind returns.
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

public final class FragmentBottomSheetFastResponseBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLayout, because bind casts the one inflated root into both fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final DrappButton FastResponseButton;

  @NonNull
  public final AppCompatTextView PriceTextView;

  @NonNull
  public final AppCompatTextView ResponseTimeTextView;

  @NonNull
  public final LinearLayoutCompat SpecialitiesLayout;

  @NonNull
  public final LinearLayoutCompat bottomSheetLayout;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * exists.
   */
  private FragmentBottomSheetFastResponseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull DrappButton FastResponseButton, @NonNull AppCompatTextView PriceTextView,
      @NonNull AppCompatTextView ResponseTimeTextView,
      @NonNull LinearLayoutCompat SpecialitiesLayout,
      @NonNull LinearLayoutCompat bottomSheetLayout) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.FastResponseButton = FastResponseButton;
    this.PriceTextView = PriceTextView;
    this.ResponseTimeTextView = ResponseTimeTextView;
    this.SpecialitiesLayout = SpecialitiesLayout;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFastResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFastResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params from the XML root can be resolved. Attaching
    // is left to the flag below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_fast_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFastResponseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw after this block, so the return is the block's only
    // normal exit. Lookups run in field order, so the first absent id is the one reported.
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

      id = R.id.FastResponseButton;
      DrappButton FastResponseButton = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseButton == null) {
        break missingId;
      }

      id = R.id.PriceTextView;
      AppCompatTextView PriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (PriceTextView == null) {
        break missingId;
      }

      id = R.id.ResponseTimeTextView;
      AppCompatTextView ResponseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ResponseTimeTextView == null) {
        break missingId;
      }

      id = R.id.SpecialitiesLayout;
      LinearLayoutCompat SpecialitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (SpecialitiesLayout == null) {
        break missingId;
      }

      // The sheet layout is the root itself, not a child, so it comes from a cast. A root of any
      // other type fails here with ClassCastException.
      LinearLayoutCompat bottomSheetLayout = (LinearLayoutCompat) rootView;

      return new FragmentBottomSheetFastResponseBinding((LinearLayoutCompat) rootView, CloseButton,
          CloseLayout, FastResponseButton, PriceTextView, ResponseTimeTextView, SpecialitiesLayout,
          bottomSheetLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing price view
    // yields a message ending in id/PriceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

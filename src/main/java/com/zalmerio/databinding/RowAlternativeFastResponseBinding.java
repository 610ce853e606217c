/*
 * Binds a row_alternative_fast_response row to five typed child views plus its LinearLayoutCompat
 * root. inflate turns the layout into views and always hands the result to bind. bind resolves
 * each child id in turn and either returns a fully populated binding or throws, never returning a
 * partial one. Fields are final and are set once in the private constructor.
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

import com.zalmerio.R;

public final class RowAlternativeFastResponseBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; the child fields below are all found beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView FastResponseDescriptionTextView;

  @NonNull
  public final AppCompatImageView FastResponseImageView;

  @NonNull
  public final AppCompatTextView FastResponsePriceTextView;

  @NonNull
  public final AppCompatTextView FastResponseTitleTextView;

  @NonNull
  public final AppCompatTextView FastResponseTypeTextView;

  /**
   * Called only from bind, so every argument is already known to be non-null.
   */
  private RowAlternativeFastResponseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView FastResponseDescriptionTextView,
      @NonNull AppCompatImageView FastResponseImageView,
      @NonNull AppCompatTextView FastResponsePriceTextView,
      @NonNull AppCompatTextView FastResponseTitleTextView,
      @NonNull AppCompatTextView FastResponseTypeTextView) {
    this.rootView = rootView;
    this.FastResponseDescriptionTextView = FastResponseDescriptionTextView;
    this.FastResponseImageView = FastResponseImageView;
    this.FastResponsePriceTextView = FastResponsePriceTextView;
    this.FastResponseTitleTextView = FastResponseTitleTextView;
    this.FastResponseTypeTextView = FastResponseTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAlternativeFastResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlternativeFastResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent; the parent, if
    // given, still shapes the row's layout params.
    View root = inflater.inflate(R.layout.row_alternative_fast_response, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlternativeFastResponseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so with every id missing only FastResponseDescriptionTextView would be
      // reported.
      id = R.id.FastResponseDescriptionTextView;
      AppCompatTextView FastResponseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.FastResponseImageView;
      // Image and text ids are mixed in this sequence; each found view must match its declared
      // type, or the assignment throws ClassCastException.
      AppCompatImageView FastResponseImageView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseImageView == null) {
        break missingId;
      }

      id = R.id.FastResponsePriceTextView;
      AppCompatTextView FastResponsePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponsePriceTextView == null) {
        break missingId;
      }

      id = R.id.FastResponseTitleTextView;
      AppCompatTextView FastResponseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseTitleTextView == null) {
        break missingId;
      }

      id = R.id.FastResponseTypeTextView;
      AppCompatTextView FastResponseTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseTypeTextView == null) {
        break missingId;
      }

      // The cast comes after the lookups. A root that is not a ViewGroup finds no children, so it
      // reports the first missing id instead of a ClassCastException.
      return new RowAlternativeFastResponseBinding((LinearLayoutCompat) rootView,
          FastResponseDescriptionTextView, FastResponseImageView, FastResponsePriceTextView,
          FastResponseTitleTextView, FastResponseTypeTextView);
    }
    // getResourceName yields a package:type/entry string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card_recycler_view_layout resource, a LinearLayoutCompat root holding two text views
 * and an image, to typed fields. inflate builds the tree and calls bind. bind also works on a tree
 * made elsewhere if its root has that type. A single failure point turns whichever id did not
 * resolve first into a NullPointerException naming it.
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

public final class CardRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CardDetailTextView;

  @NonNull
  public final AppCompatImageView CardImageView;

  @NonNull
  public final AppCompatTextView CardNumberTextView;

  /**
   * Only bind constructs instances, and only with views it found.
   */
  private CardRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CardDetailTextView, @NonNull AppCompatImageView CardImageView,
      @NonNull AppCompatTextView CardNumberTextView) {
    this.rootView = rootView;
    this.CardDetailTextView = CardDetailTextView;
    this.CardImageView = CardImageView;
    this.CardNumberTextView = CardNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, so a true flag needs a real parent.
    View root = inflater.inflate(R.layout.card_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order: detail text, image, number text; the first miss decides the
      // reported id, for example a missing CardImageView is reported even when CardNumberTextView
      // is missing too.
      id = R.id.CardDetailTextView;
      AppCompatTextView CardDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (CardDetailTextView == null) {
        break missingId;
      }

      id = R.id.CardImageView;
      AppCompatImageView CardImageView = ViewBindings.findChildViewById(rootView, id);
      if (CardImageView == null) {
        break missingId;
      }

      id = R.id.CardNumberTextView;
      AppCompatTextView CardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (CardNumberTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast.
      return new CardRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, CardDetailTextView,
          CardImageView, CardNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated card-selection row and holds its four child views in final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind. Bind finds each child
 * by id in a fixed order, casts the root to LinearLayoutCompat and builds the instance, which
 * getRoot then exposes. If any child is absent, bind throws a NullPointerException naming the
 * first absent id instead of returning.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class CardSelectionRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CardDetailTextView;

  @NonNull
  public final AppCompatImageView CardImageView;

  @NonNull
  public final AppCompatTextView CardNumberTextView;

  @NonNull
  public final AppCompatRadioButton CardRadioButton;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument.
   */
  private CardSelectionRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CardDetailTextView, @NonNull AppCompatImageView CardImageView,
      @NonNull AppCompatTextView CardNumberTextView, @NonNull AppCompatRadioButton CardRadioButton) {
    this.rootView = rootView;
    this.CardDetailTextView = CardDetailTextView;
    this.CardImageView = CardImageView;
    this.CardNumberTextView = CardNumberTextView;
    this.CardRadioButton = CardRadioButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectionRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectionRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false. The root's layout params are then
    // built for that parent, while the flag below decides whether the root is attached.
    View root = inflater.inflate(R.layout.card_selection_recycler_view_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectionRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.CardRadioButton;
      AppCompatRadioButton CardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (CardRadioButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayoutCompat fails
      // here with a ClassCastException.
      return new CardSelectionRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          CardDetailTextView, CardImageView, CardNumberTextView, CardRadioButton);
    }
    // The lookups run in field order. If both CardImageView and CardRadioButton are absent, id
    // still holds CardImageView's value, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

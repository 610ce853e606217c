/*
 * Binds a row layout that has a LinearLayoutCompat root and a single image view. inflate builds
 * the tree and bind checks for the one child, so the binding either holds both views or is never
 * created.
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

import com.zalmerio.R;

public final class RowCardsImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CardImageView;

  private RowCardsImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CardImageView) {
    this.rootView = rootView;
    this.CardImageView = CardImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_cards_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardsImageBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.CardImageView;
      AppCompatImageView CardImageView = ViewBindings.findChildViewById(rootView, id);
      if (CardImageView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; any other root type throws ClassCastException.
      return new RowCardsImageBinding((LinearLayoutCompat) rootView, CardImageView);
    }
    // Only one id is checked, so when this line is reached the message always names CardImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

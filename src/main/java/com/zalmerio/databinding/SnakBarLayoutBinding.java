/*
 * Binds the snak_bar_layout layout, whose RelativeLayout root holds a dismiss image button, a
 * CardView named layout and the text view textView1. Inflation passes the root to bind, which
 * resolves the three ids in that order and returns a binding only when all are present. Otherwise
 * the first absent id is reported in a NullPointerException. Callers reach the views through the
 * final fields and the root through getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class SnakBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton DismissButton;

  /**
   * Read from R.id.layout, the same id SelectLanguageActivityBinding uses, but here the view must
   * be a CardView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView layout;

  @NonNull
  public final AppCompatTextView textView1;

  private SnakBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton DismissButton, @NonNull CardView layout,
      @NonNull AppCompatTextView textView1) {
    this.rootView = rootView;
    this.DismissButton = DismissButton;
    this.layout = layout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnakBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnakBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snak_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnakBarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.DismissButton;
      AppCompatImageButton DismissButton = ViewBindings.findChildViewById(rootView, id);
      if (DismissButton == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so passing bind a tree with another root type
      // throws ClassCastException.
      return new SnakBarLayoutBinding((RelativeLayout) rootView, DismissButton, layout, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root of the row_intro_view_recycler_view_item layout and six of its child views to
 * typed fields. The field names and lookup order match RowIntroRecyclerViewItemBinding, but this
 * binding inflates a different layout. Both inflate overloads build the tree and pass it to bind.
 * bind finds each view by id in turn, casts the root to LinearLayoutCompat and constructs the
 * holder. It throws on the first missing id, so a returned binding has every field set.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowIntroViewRecyclerViewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores here the view it searched, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat AddLayout;

  @NonNull
  public final ShapeableImageView IntroImageView;

  @NonNull
  public final CardView PlayCardView;

  @NonNull
  public final LinearLayoutCompat PlayLayout;

  @NonNull
  public final LinearLayoutCompat ProgressLayout;

  @NonNull
  public final RelativeLayout processingLayout;

  private RowIntroViewRecyclerViewItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat AddLayout, @NonNull ShapeableImageView IntroImageView,
      @NonNull CardView PlayCardView, @NonNull LinearLayoutCompat PlayLayout,
      @NonNull LinearLayoutCompat ProgressLayout, @NonNull RelativeLayout processingLayout) {
    this.rootView = rootView;
    this.AddLayout = AddLayout;
    this.IntroImageView = IntroImageView;
    this.PlayCardView = PlayCardView;
    this.PlayLayout = PlayLayout;
    this.ProgressLayout = ProgressLayout;
    this.processingLayout = processingLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIntroViewRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and the inflater has no parent to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIntroViewRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_intro_view_recycler_view_item, parent, false);
    // Because the inflater is always called with false, attaching is done here, and parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIntroViewRecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id to id, so a break reports the first absent view in this
    // order. If AddLayout is present but IntroImageView and ProgressLayout are missing, the
    // message names IntroImageView.
    missingId: {
      id = R.id.AddLayout;
      LinearLayoutCompat AddLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddLayout == null) {
        break missingId;
      }

      id = R.id.IntroImageView;
      ShapeableImageView IntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (IntroImageView == null) {
        break missingId;
      }

      id = R.id.PlayCardView;
      CardView PlayCardView = ViewBindings.findChildViewById(rootView, id);
      if (PlayCardView == null) {
        break missingId;
      }

      id = R.id.PlayLayout;
      LinearLayoutCompat PlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (PlayLayout == null) {
        break missingId;
      }

      id = R.id.ProgressLayout;
      LinearLayoutCompat ProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLayout == null) {
        break missingId;
      }

      id = R.id.processingLayout;
      RelativeLayout processingLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new RowIntroViewRecyclerViewItemBinding((LinearLayoutCompat) rootView, AddLayout,
          IntroImageView, PlayCardView, PlayLayout, ProgressLayout, processingLayout);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

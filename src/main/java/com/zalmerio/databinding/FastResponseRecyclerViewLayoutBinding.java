/*
 * Binds a row layout with a LinearLayoutCompat root and five children: four text views and one
 * image view. inflate creates the tree from the layout resource and passes it to bind. bind
 * searches for each child by id, in the order the fields are declared, and builds the binding only
 * after all five are found. Any missing child ends binding with a NullPointerException that names
 * its resource id, so a layout edit that drops or renames one of these ids fails at bind time.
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

public final class FastResponseRecyclerViewLayoutBinding implements ViewBinding {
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

  private FastResponseRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FastResponseRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastResponseRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fast_response_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastResponseRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the failed view. For
    // example, if only FastResponsePriceTextView is absent, the first two lookups succeed and the
    // message names FastResponsePriceTextView's id.
    missingId: {
      id = R.id.FastResponseDescriptionTextView;
      AppCompatTextView FastResponseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (FastResponseDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.FastResponseImageView;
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

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FastResponseRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          FastResponseDescriptionTextView, FastResponseImageView, FastResponsePriceTextView,
          FastResponseTitleTextView, FastResponseTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps more_detail_recycler_view_layout and exposes five child views: two CardViews, a button, an
 * arrow image and a title text. Either inflate overload produces the root view and passes it to
 * bind. bind can also take a root inflated elsewhere. bind checks the views in declaration order
 * and builds the object only once all five are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a LinearLayoutCompat.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class MoreDetailRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView ChildCardView;

  @NonNull
  public final AppCompatButton LanguageButton;

  @NonNull
  public final AppCompatImageView MoreDetailArrowImageView;

  @NonNull
  public final AppCompatTextView MoreDetailTitleTextView;

  @NonNull
  public final CardView NotifyCardView;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private MoreDetailRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView ChildCardView, @NonNull AppCompatButton LanguageButton,
      @NonNull AppCompatImageView MoreDetailArrowImageView,
      @NonNull AppCompatTextView MoreDetailTitleTextView, @NonNull CardView NotifyCardView) {
    this.rootView = rootView;
    this.ChildCardView = ChildCardView;
    this.LanguageButton = LanguageButton;
    this.MoreDetailArrowImageView = MoreDetailArrowImageView;
    this.MoreDetailTitleTextView = MoreDetailTitleTextView;
    this.NotifyCardView = NotifyCardView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDetailRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; no parent is used for layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDetailRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the new root itself, while parent, if given, only supplies
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.more_detail_recycler_view_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDetailRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block early is the only path to the throw. Falling through it is impossible
    // because the block ends in a return.
    missingId: {
      id = R.id.ChildCardView;
      CardView ChildCardView = ViewBindings.findChildViewById(rootView, id);
      if (ChildCardView == null) {
        break missingId;
      }

      id = R.id.LanguageButton;
      AppCompatButton LanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (LanguageButton == null) {
        break missingId;
      }

      id = R.id.MoreDetailArrowImageView;
      AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailArrowImageView == null) {
        break missingId;
      }

      id = R.id.MoreDetailTitleTextView;
      AppCompatTextView MoreDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.NotifyCardView;
      CardView NotifyCardView = ViewBindings.findChildViewById(rootView, id);
      if (NotifyCardView == null) {
        break missingId;
      }

      // Casting the root last means a layout whose top view is not a LinearLayoutCompat fails only
      // after all five children were found.
      return new MoreDetailRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, ChildCardView,
          LanguageButton, MoreDetailArrowImageView, MoreDetailTitleTextView, NotifyCardView);
    }
    // The resource name, for example of the form package:id/NotifyCardView, is appended so the
    // failure points at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

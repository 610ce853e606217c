/*
 * Binds a two-view row layout, a CircleImageView and an AppCompatTextView inside a
 * LinearLayoutCompat root, to an object with final references to both. The inflate methods inflate
 * the layout and route its root through bind. bind finds each view by ID and throws if either is
 * missing, so callers get either a full binding or an exception.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecommendationRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ContactImageView;

  @NonNull
  public final AppCompatTextView ContactNameTextView;

  private RecommendationRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ContactImageView,
      @NonNull AppCompatTextView ContactNameTextView) {
    this.rootView = rootView;
    this.ContactImageView = ContactImageView;
    this.ContactNameTextView = ContactNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true the root is added by hand
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recommendation_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ContactImageView is missing, the break leaves id at its ID and ContactNameTextView is
    // never searched; the cast to LinearLayoutCompat on the return fails for a root of another
    // class.
    missingId: {
      id = R.id.ContactImageView;
      CircleImageView ContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (ContactImageView == null) {
        break missingId;
      }

      id = R.id.ContactNameTextView;
      AppCompatTextView ContactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ContactNameTextView == null) {
        break missingId;
      }

      return new RecommendationRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          ContactImageView, ContactNameTextView);
    }
    // Builds the message from the full resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

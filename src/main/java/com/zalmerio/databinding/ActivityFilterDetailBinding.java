/*
 * Binds the activity_filter_detail layout, wrapping its LinearLayoutCompat root and six child
 * views in one object. Both inflate methods inflate the layout and hand the new tree to bind, and
 * bind can also be called directly on a tree that already exists. bind looks up each view by id in
 * a fixed order. It constructs the binding only when all six are found, so every field is
 * non-null; otherwise it throws on the first missing id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.R;

public final class ActivityFilterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappBottomButtons FilterDetailBottomButton;

  @NonNull
  public final CardView FilterDetailCardView;

  @NonNull
  public final DrappChoiceButton FilterDetailChoiceButton;

  @NonNull
  public final RecyclerView FilterDetailRecyclerView;

  @NonNull
  public final AppCompatTextView FilterDetailTitleTextView;

  @NonNull
  public final DrappSearchEditText FilterSearchEditText;

  private ActivityFilterDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappBottomButtons FilterDetailBottomButton,
      @NonNull CardView FilterDetailCardView,
      @NonNull DrappChoiceButton FilterDetailChoiceButton,
      @NonNull RecyclerView FilterDetailRecyclerView,
      @NonNull AppCompatTextView FilterDetailTitleTextView,
      @NonNull DrappSearchEditText FilterSearchEditText) {
    this.rootView = rootView;
    this.FilterDetailBottomButton = FilterDetailBottomButton;
    this.FilterDetailCardView = FilterDetailCardView;
    this.FilterDetailChoiceButton = FilterDetailChoiceButton;
    this.FilterDetailRecyclerView = FilterDetailRecyclerView;
    this.FilterDetailTitleTextView = FilterDetailTitleTextView;
    this.FilterSearchEditText = FilterSearchEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied against any container,
    // and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to pick up its layout parameters. Passing false makes the call
    // return the new root, which is attached by hand when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_filter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If FilterDetailCardView is absent, only
    // FilterDetailBottomButton has been found, id still holds R.id.FilterDetailCardView, and the
    // last four lookups are skipped.
    missingId: {
      id = R.id.FilterDetailBottomButton;
      DrappBottomButtons FilterDetailBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (FilterDetailBottomButton == null) {
        break missingId;
      }

      id = R.id.FilterDetailCardView;
      // The assignment casts the found view to CardView, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      CardView FilterDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (FilterDetailCardView == null) {
        break missingId;
      }

      id = R.id.FilterDetailChoiceButton;
      DrappChoiceButton FilterDetailChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (FilterDetailChoiceButton == null) {
        break missingId;
      }

      id = R.id.FilterDetailRecyclerView;
      RecyclerView FilterDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (FilterDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.FilterDetailTitleTextView;
      AppCompatTextView FilterDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FilterDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.FilterSearchEditText;
      DrappSearchEditText FilterSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (FilterSearchEditText == null) {
        break missingId;
      }

      return new ActivityFilterDetailBinding((LinearLayoutCompat) rootView, FilterDetailBottomButton,
          FilterDetailCardView, FilterDetailChoiceButton, FilterDetailRecyclerView,
          FilterDetailTitleTextView, FilterSearchEditText);
    }
    // Converts the failing numeric id to its package:type/entry name, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose LinearLayoutCompat root holds an image view and a text view. inflate builds
 * the tree and hands it to bind, which requires both children by id. If either is absent, bind
 * throws, naming the missing id, before any binding is created.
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

public final class FilterDoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView DeleteSelectedImageView;

  @NonNull
  public final AppCompatTextView FilterDoneText;

  private FilterDoneLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView DeleteSelectedImageView,
      @NonNull AppCompatTextView FilterDoneText) {
    this.rootView = rootView;
    this.DeleteSelectedImageView = DeleteSelectedImageView;
    this.FilterDoneText = FilterDoneText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater itself never attaches; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_done_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // DeleteSelectedImageView is looked up first, so when both views are missing the error names
    // it.
    missingId: {
      id = R.id.DeleteSelectedImageView;
      AppCompatImageView DeleteSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (DeleteSelectedImageView == null) {
        break missingId;
      }

      id = R.id.FilterDoneText;
      AppCompatTextView FilterDoneText = ViewBindings.findChildViewById(rootView, id);
      if (FilterDoneText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FilterDoneLayoutBinding((LinearLayoutCompat) rootView, DeleteSelectedImageView,
          FilterDoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

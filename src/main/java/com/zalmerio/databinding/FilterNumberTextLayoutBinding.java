/*
 * Binds a layout whose LinearLayoutCompat root contains a title text view and a DrappEditText.
 * inflate creates the tree and passes it to bind, which finds both children by id. It builds the
 * binding only when both are present, and the binding then keeps those exact view instances.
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

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class FilterNumberTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView FilterTitleTextView;

  @NonNull
  public final DrappEditText NumberEditText;

  private FilterNumberTextLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView FilterTitleTextView, @NonNull DrappEditText NumberEditText) {
    this.rootView = rootView;
    this.FilterTitleTextView = FilterTitleTextView;
    this.NumberEditText = NumberEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNumberTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNumberTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below; parent only provides layout params and must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.filter_number_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNumberTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.FilterTitleTextView;
      AppCompatTextView FilterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FilterTitleTextView == null) {
        break missingId;
      }

      id = R.id.NumberEditText;
      // The generic lookup result is cast to DrappEditText on assignment, so a view with this id
      // but of another class throws ClassCastException here instead of returning null.
      DrappEditText NumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (NumberEditText == null) {
        break missingId;
      }

      return new FilterNumberTextLayoutBinding((LinearLayoutCompat) rootView, FilterTitleTextView,
          NumberEditText);
    }
    // Reached only after a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

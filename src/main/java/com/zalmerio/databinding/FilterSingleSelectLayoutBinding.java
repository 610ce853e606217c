/*
 * Binds a layout whose LinearLayoutCompat root contains a title text view and a DrappSpinner.
 * inflate builds the tree and passes it to bind, which finds both children by id and only then
 * creates the binding, so its two public fields are never null.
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

import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;

public final class FilterSingleSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView FilterTitleTextView;

  @NonNull
  public final DrappSpinner SingleSelectSpinner;

  private FilterSingleSelectLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView FilterTitleTextView, @NonNull DrappSpinner SingleSelectSpinner) {
    this.rootView = rootView;
    this.FilterTitleTextView = FilterTitleTextView;
    this.SingleSelectSpinner = SingleSelectSpinner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSingleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSingleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.filter_single_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSingleSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked before the spinner, so when both are missing the message names
    // FilterTitleTextView.
    missingId: {
      id = R.id.FilterTitleTextView;
      AppCompatTextView FilterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (FilterTitleTextView == null) {
        break missingId;
      }

      id = R.id.SingleSelectSpinner;
      DrappSpinner SingleSelectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (SingleSelectSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FilterSingleSelectLayoutBinding((LinearLayoutCompat) rootView, FilterTitleTextView,
          SingleSelectSpinner);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row_benefit_adapter_layout row. inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind. bind finds five required children by id, including a ProgressBar,
 * and throws if any is missing. The binding then exposes those views and the LinearLayoutCompat
 * root through final fields for the code that fills the row.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowBenefitAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested LinearLayoutCompat found by id, separate from the root of the same type.
   */
  @NonNull
  public final LinearLayoutCompat UsageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView remaining;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView upToTextView;

  /**
   * Only bind calls this, after all five lookups return non-null views.
   */
  private RowBenefitAdapterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat UsageLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView remaining, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView upToTextView) {
    this.rootView = rootView;
    this.UsageLayout = UsageLayout;
    this.progressBar = progressBar;
    this.remaining = remaining;
    this.title = title;
    this.upToTextView = upToTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBenefitAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBenefitAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the inflated row, not the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_benefit_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBenefitAdapterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is UsageLayout, progressBar, remaining, title, upToTextView; the first null
      // decides which id the error names.
      id = R.id.UsageLayout;
      LinearLayoutCompat UsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (UsageLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A plain android.widget.ProgressBar; any view under this id that is not a ProgressBar
      // throws ClassCastException here.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remaining;
      AppCompatTextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upToTextView;
      AppCompatTextView upToTextView = ViewBindings.findChildViewById(rootView, id);
      if (upToTextView == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is made only after every child has been found.
      return new RowBenefitAdapterLayoutBinding((LinearLayoutCompat) rootView, UsageLayout,
          progressBar, remaining, title, upToTextView);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

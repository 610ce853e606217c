/*
 * Binds the row_pre_consult_packages_layout layout, whose LinearLayoutCompat root holds a radio
 * button, a ProgressBar, and discount, remaining and title texts. Both inflate overloads parse the
 * layout and route its root through bind. bind resolves each child by id in a fixed order and
 * stops at the first missing one, throwing with that id's resource name. Otherwise it builds the
 * binding through the private constructor. The public fields are final, so callers can read and
 * update these views but never swap them.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowPreConsultPackagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatRadioButton, so the view with id SelectedCheckBox must be that class or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton SelectedCheckBox;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView remaining;

  @NonNull
  public final AppCompatTextView title;

  private RowPreConsultPackagesLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton SelectedCheckBox, @NonNull AppCompatTextView discount,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView remaining,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.SelectedCheckBox = SelectedCheckBox;
    this.discount = discount;
    this.progressBar = progressBar;
    this.remaining = remaining;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPreConsultPackagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPreConsultPackagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the row root. When attachToParent is true the
    // root is added afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.row_pre_consult_packages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPreConsultPackagesLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves the right id for the message.
      // For example, with discount and title both absent, discount is the one named.
      id = R.id.SelectedCheckBox;
      AppCompatRadioButton SelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (SelectedCheckBox == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.progressBar;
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

      // Fails with ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new RowPreConsultPackagesLayoutBinding((LinearLayoutCompat) rootView,
          SelectedCheckBox, discount, progressBar, remaining, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

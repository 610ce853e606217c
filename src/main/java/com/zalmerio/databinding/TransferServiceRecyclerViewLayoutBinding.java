/*
 * Binds the transfer_service_recycler_view_layout layout, pairing a check box and a text view
 * under a LinearLayoutCompat root. Both inflate overloads reach bind, which looks up the check box
 * first and the text view second. It returns a binding only when both exist, and the first absent
 * one is named in a NullPointerException. Callers then read and change the two views through the
 * final fields.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class TransferServiceRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Taken from R.id.TransferServiceCheckBox; it must be an AppCompatCheckBox or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox TransferServiceCheckBox;

  @NonNull
  public final AppCompatTextView TransferServiceTextView;

  private TransferServiceRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox TransferServiceCheckBox,
      @NonNull AppCompatTextView TransferServiceTextView) {
    this.rootView = rootView;
    this.TransferServiceCheckBox = TransferServiceCheckBox;
    this.TransferServiceTextView = TransferServiceTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferServiceRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferServiceRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout params; attachment is decided separately below.
    View root = inflater.inflate(R.layout.transfer_service_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferServiceRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.TransferServiceCheckBox;
      AppCompatCheckBox TransferServiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (TransferServiceCheckBox == null) {
        break missingId;
      }

      // Reached only when the check box was found, so if both views are missing the message names
      // TransferServiceCheckBox.
      id = R.id.TransferServiceTextView;
      AppCompatTextView TransferServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransferServiceTextView == null) {
        break missingId;
      }

      return new TransferServiceRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          TransferServiceCheckBox, TransferServiceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

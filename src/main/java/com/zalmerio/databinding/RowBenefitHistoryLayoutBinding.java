/*
 * Wraps one inflated row layout whose root is a LinearLayoutCompat and which holds four text
 * views, giving typed access to each. Both inflate overloads build the view tree and pass it to
 * bind, which resolves every child by id in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first absent id; otherwise it stores the root and the views in
 * final fields. Callers then read the public fields or getRoot, and no further lookups happen
 * after construction.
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

public final class RowBenefitHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView doctorName;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView speciality;

  private RowBenefitHistoryLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView doctorName,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView speciality) {
    this.rootView = rootView;
    this.date = date;
    this.doctorName = doctorName;
    this.price = price;
    this.speciality = speciality;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBenefitHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives the root no layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBenefitHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here, so the explicit addView below is the only place the view is attached.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_benefit_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBenefitHistoryLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.doctorName;
      AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.speciality;
      AppCompatTextView speciality = ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new RowBenefitHistoryLayoutBinding((LinearLayoutCompat) rootView, date, doctorName,
          price, speciality);
    }
    // Example: if date and doctorName resolve but price does not, id still holds R.id.price. The
    // message names that resource, and speciality is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

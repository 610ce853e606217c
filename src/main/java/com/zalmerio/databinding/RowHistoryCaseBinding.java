/*
 * Binds the root of the row_history_case layout and four of its child views to typed fields. The
 * inflate overloads create the tree from that layout and hand it to bind. bind checks the four ids
 * in order and wraps the root, cast to LinearLayoutCompat, together with the found views. If any
 * view is absent, it throws a NullPointerException naming the first missing id, so callers never
 * receive a binding with a null field.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowHistoryCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView caseBillingStatus;

  @NonNull
  public final AppCompatTextView caseDate;

  @NonNull
  public final AppCompatButton eprescriptionButton;

  @NonNull
  public final ImageView fastresponseIcon;

  private RowHistoryCaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView caseBillingStatus, @NonNull AppCompatTextView caseDate,
      @NonNull AppCompatButton eprescriptionButton, @NonNull ImageView fastresponseIcon) {
    this.rootView = rootView;
    this.caseBillingStatus = caseBillingStatus;
    this.caseDate = caseDate;
    this.eprescriptionButton = eprescriptionButton;
    this.fastresponseIcon = fastresponseIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_history_case, parent, false);
    // Attachment is done here rather than by the inflater, so a true attachToParent with a null
    // parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryCaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being looked up. If case_billing_status is found but
    // case_date and fastresponse_icon are both absent, the break happens at case_date, and the
    // message names case_date.
    missingId: {
      id = R.id.case_billing_status;
      AppCompatTextView caseBillingStatus = ViewBindings.findChildViewById(rootView, id);
      if (caseBillingStatus == null) {
        break missingId;
      }

      id = R.id.case_date;
      AppCompatTextView caseDate = ViewBindings.findChildViewById(rootView, id);
      if (caseDate == null) {
        break missingId;
      }

      id = R.id.eprescription_button;
      AppCompatButton eprescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (eprescriptionButton == null) {
        break missingId;
      }

      id = R.id.fastresponse_icon;
      ImageView fastresponseIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastresponseIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new RowHistoryCaseBinding((LinearLayoutCompat) rootView, caseBillingStatus, caseDate,
          eprescriptionButton, fastresponseIcon);
    }
    // Only reached by a break; converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

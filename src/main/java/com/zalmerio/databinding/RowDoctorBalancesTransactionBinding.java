/*
 * Binds a transaction row with a plain LinearLayout root and four text views. The inflate
 * overloads funnel into bind, which resolves the children in a set order: patient name, amount,
 * bill type, date. Construction succeeds only when all four are present; the first absent view
 * aborts it with an exception naming its resource. The resulting object only holds references,
 * with the root returned by getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowDoctorBalancesTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView patientNameText;

  @NonNull
  public final AppCompatTextView transactionAmount;

  @NonNull
  public final AppCompatTextView transactionBillType;

  @NonNull
  public final AppCompatTextView transactionDate;

  private RowDoctorBalancesTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView patientNameText, @NonNull AppCompatTextView transactionAmount,
      @NonNull AppCompatTextView transactionBillType,
      @NonNull AppCompatTextView transactionDate) {
    this.rootView = rootView;
    this.patientNameText = patientNameText;
    this.transactionAmount = transactionAmount;
    this.transactionBillType = transactionBillType;
    this.transactionDate = transactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorBalancesTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoctorBalancesTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the view; attaching is left to the explicit
    // addView, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.row_doctor_balances_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorBalancesTransactionBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.patient_name_text;
      AppCompatTextView patientNameText = ViewBindings.findChildViewById(rootView, id);
      if (patientNameText == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, so at any exit id always matches the view that
      // was just searched for.
      id = R.id.transaction_amount;
      AppCompatTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_bill_type;
      AppCompatTextView transactionBillType = ViewBindings.findChildViewById(rootView, id);
      if (transactionBillType == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      AppCompatTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      // The root here is cast to android.widget.LinearLayout, not the compat class, and a root of
      // another type throws ClassCastException.
      return new RowDoctorBalancesTransactionBinding((LinearLayout) rootView, patientNameText,
          transactionAmount, transactionBillType, transactionDate);
    }
    // Example: if patient_name_text resolves but transaction_amount does not, the message names
    // transaction_amount, and the bill type and date lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a balance-summary row whose root is a RelativeLayout and which holds a CardView plus three
 * text views. inflate creates the tree and bind looks up each child by its snake_case id, storing
 * it under a camelCase field. A missing child stops the lookup with an exception that names its
 * id. A successful call returns an immutable holder whose fields stay valid for as long as the
 * view tree lives.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowDoctorBalancesSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView breakdownCardView;

  @NonNull
  public final AppCompatTextView dueText;

  @NonNull
  public final AppCompatTextView paidText;

  @NonNull
  public final AppCompatTextView totalText;

  private RowDoctorBalancesSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView breakdownCardView, @NonNull AppCompatTextView dueText,
      @NonNull AppCompatTextView paidText, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.breakdownCardView = breakdownCardView;
    this.dueText = dueText;
    this.paidText = paidText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorBalancesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoctorBalancesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The addView below attaches the root,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_doctor_balances_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorBalancesSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // Layout ids use snake_case, and each is stored under the matching camelCase field, so
      // breakdown_card_view becomes breakdownCardView.
      id = R.id.breakdown_card_view;
      CardView breakdownCardView = ViewBindings.findChildViewById(rootView, id);
      if (breakdownCardView == null) {
        break missingId;
      }

      id = R.id.due_text;
      AppCompatTextView dueText = ViewBindings.findChildViewById(rootView, id);
      if (dueText == null) {
        break missingId;
      }

      id = R.id.paid_text;
      AppCompatTextView paidText = ViewBindings.findChildViewById(rootView, id);
      if (paidText == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new RowDoctorBalancesSummaryBinding((RelativeLayout) rootView, breakdownCardView,
          dueText, paidText, totalText);
    }
    // Checks run in the order card, due, paid, total. If due_text and total_text are both absent,
    // only due_text is reported, because the block exits at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

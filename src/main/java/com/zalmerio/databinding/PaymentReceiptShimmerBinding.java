/*
 * Gives typed access to the root of the payment_receipt_shimmer tree, a LinearLayoutCompat. Both
 * inflate overloads end in bind, which checks the view for null and casts it. No children are
 * looked up, so the layout's contents are reached only through getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

/** A ViewBinding that represents the payment_receipt_shimmer.xml file. */
public final class PaymentReceiptShimmerBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  private PaymentReceiptShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReceiptShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentReceiptShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root. Attaching is done manually, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_receipt_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReceiptShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    return new PaymentReceiptShimmerBinding((LinearLayoutCompat) rootView);
  }
}

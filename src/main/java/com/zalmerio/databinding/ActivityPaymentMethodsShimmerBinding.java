/*
 * Binds the payment methods shimmer layout, exposing only its LinearLayoutCompat root with no
 * child lookups. inflate builds the tree and hands it to bind, which rejects null with a
 * NullPointerException naming rootView and otherwise casts the view.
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

public final class ActivityPaymentMethodsShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActivityPaymentMethodsShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that root, not parent, goes to bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_methods_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ActivityPaymentMethodsShimmerBinding((LinearLayoutCompat) rootView);
  }
}

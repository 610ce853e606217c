/*
 * Wraps currency_register_text_layout, whose root is itself a TextView with no child lookups.
 * inflate creates that view and bind casts and stores it.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class CurrencyRegisterTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CurrencyRegisterTextLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyRegisterTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the TextView unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyRegisterTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false means this returns the TextView itself.
    View root = inflater.inflate(R.layout.currency_register_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyRegisterTextLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, the null check is the only validation of the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new CurrencyRegisterTextLayoutBinding((TextView) rootView);
  }
}

/*
 * Binds the iban_info layout: a LinearLayoutCompat root holding two DrappEditText fields and a
 * DrappSpinner, resolved by id in bind. Both inflate overloads end in bind, so every path that
 * builds this binding checks that all three views exist before returning.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;

public final class IbanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * BankCodeEditText and IbanEditText have the same type, so only their ids keep them apart.
   */
  @NonNull
  public final DrappEditText BankCodeEditText;

  @NonNull
  public final DrappSpinner IbanCurrencySpinner;

  @NonNull
  public final DrappEditText IbanEditText;

  private IbanInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappEditText BankCodeEditText, @NonNull DrappSpinner IbanCurrencySpinner,
      @NonNull DrappEditText IbanEditText) {
    this.rootView = rootView;
    this.BankCodeEditText = BankCodeEditText;
    this.IbanCurrencySpinner = IbanCurrencySpinner;
    this.IbanEditText = IbanEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is null here when the one-argument overload is used. The root then gets no layout
    // parameters from a parent, and addView is skipped because attachToParent is false.
    View root = inflater.inflate(R.layout.iban_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanInfoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the remaining ones and the constructor in one jump.
    // For example, if IbanCurrencySpinner is missing, IbanEditText is never searched and id points
    // at the spinner.
    missingId: {
      id = R.id.BankCodeEditText;
      DrappEditText BankCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (BankCodeEditText == null) {
        break missingId;
      }

      id = R.id.IbanCurrencySpinner;
      DrappSpinner IbanCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (IbanCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.IbanEditText;
      DrappEditText IbanEditText = ViewBindings.findChildViewById(rootView, id);
      if (IbanEditText == null) {
        break missingId;
      }

      return new IbanInfoBinding((LinearLayoutCompat) rootView, BankCodeEditText, IbanCurrencySpinner,
          IbanEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_doctor_balance_filter layout, whose root must be a
 * LinearLayoutCompat, and exposes only that root, with no child views. Both inflate overloads
 * funnel into bind, which null-checks and casts the root before storing it for getRoot.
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

public final class ActivityDoctorBalanceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActivityDoctorBalanceFilterBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorBalanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorBalanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, while
    // the parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_doctor_balance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorBalanceFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDoctorBalanceFilterBinding((LinearLayoutCompat) rootView);
  }
}

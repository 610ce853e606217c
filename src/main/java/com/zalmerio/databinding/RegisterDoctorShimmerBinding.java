/*
 * Binds the register_doctor_shimmer layout, whose root must be a FrameLayout, to a holder exposing
 * that root and its single CountryCodeEditText child. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the ID if the child is absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RegisterDoctorShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText CountryCodeEditText;

  private RegisterDoctorShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText CountryCodeEditText) {
    this.rootView = rootView;
    this.CountryCodeEditText = CountryCodeEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDoctorShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDoctorShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; addView then attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.register_doctor_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDoctorShimmerBinding bind(@NonNull View rootView) {
    // With only one view to resolve, the check throws inline rather than breaking out of a labeled
    // block.
    int id = R.id.CountryCodeEditText;
    AppCompatEditText CountryCodeEditText = ViewBindings.findChildViewById(rootView, id);
    if (CountryCodeEditText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup succeeds, so a root that is not a FrameLayout throws
    // ClassCastException only when the child exists.
    return new RegisterDoctorShimmerBinding((FrameLayout) rootView, CountryCodeEditText);
  }
}

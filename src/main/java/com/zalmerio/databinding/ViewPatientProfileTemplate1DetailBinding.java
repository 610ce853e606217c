/*
 * Binds the template 1 detail layout, which exposes a single child container, DetailLayout,
 * beneath a LinearLayoutCompat root. inflate builds the tree and bind looks up that one child,
 * returning a binding or throwing when the child is absent.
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

import com.zalmerio.R;

/**
 * @noinspection ALL
 */
public final class ViewPatientProfileTemplate1DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat DetailLayout;

  private ViewPatientProfileTemplate1DetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat DetailLayout) {
    this.rootView = rootView;
    this.DetailLayout = DetailLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientProfileTemplate1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and its layout
    // attributes have no params to apply to yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientProfileTemplate1DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own top view; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_patient_profile_template_1_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientProfileTemplate1DetailBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the null check throws directly with
    // the id's full resource name.
    LinearLayoutCompat DetailLayout = ViewBindings.findChildViewById(rootView, R.id.DetailLayout);
    if (DetailLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.DetailLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast separately from the child lookup, so a tree whose top view is not a
    // LinearLayoutCompat fails here even though DetailLayout was found.
    return new ViewPatientProfileTemplate1DetailBinding((LinearLayoutCompat) rootView, DetailLayout);
  }
}

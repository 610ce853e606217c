/*
 * Wraps the fragment_register_type_view_pager layout, whose FrameLayout root holds two
 * AppCompatTextViews. Callers either inflate the layout, which then calls bind on the new root, or
 * call bind directly on a view tree inflated elsewhere. bind throws if either text view is
 * missing.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentRegisterTypeViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView RegisterDetailTextView;

  @NonNull
  public final AppCompatTextView RegisterTypeTextView;

  private FragmentRegisterTypeViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView RegisterDetailTextView,
      @NonNull AppCompatTextView RegisterTypeTextView) {
    this.rootView = rootView;
    this.RegisterDetailTextView = RegisterDetailTextView;
    this.RegisterTypeTextView = RegisterTypeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterTypeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterTypeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater. That way the value
    // returned here is always the layout's own FrameLayout; LayoutInflater returns the parent
    // instead when asked to attach.
    View root = inflater.inflate(R.layout.fragment_register_type_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterTypeViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // RegisterDetailTextView is searched first, so when both views are missing the exception
      // names it, not RegisterTypeTextView.
      id = R.id.RegisterDetailTextView;
      AppCompatTextView RegisterDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDetailTextView == null) {
        break missingId;
      }

      id = R.id.RegisterTypeTextView;
      AppCompatTextView RegisterTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterTypeTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type raises
      // ClassCastException here.
      return new FragmentRegisterTypeViewPagerBinding((FrameLayout) rootView, RegisterDetailTextView,
          RegisterTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

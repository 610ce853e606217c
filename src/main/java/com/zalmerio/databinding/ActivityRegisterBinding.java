/*
 * Wraps the views of the register screen layout in one typed object, so callers reach its text
 * view, button and list through fields instead of by id. Both inflate methods build the view tree,
 * optionally add it to a parent, and pass the root to bind. bind looks up each required child by
 * id in a fixed order. If any child is absent it throws a NullPointerException naming that child;
 * otherwise every field and getRoot point into the same tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView RegisterLoginTextView;

  @NonNull
  public final DrappButton RegisterNextButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView RegisterLoginTextView,
      @NonNull DrappButton RegisterNextButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.RegisterLoginTextView = RegisterLoginTextView;
    this.RegisterNextButton = RegisterNextButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from a parent and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and addView below
    // does the attaching when asked. If attachToParent is true with a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the message names the first missing view, e.g.
    // "Missing required view with ID: com.zalmerio:id/RegisterNextButton".
    missingId: {
      // The lookups run text view, then button, then list, and this order decides which id a
      // failure reports.
      id = R.id.RegisterLoginTextView;
      AppCompatTextView RegisterLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterLoginTextView == null) {
        break missingId;
      }

      id = R.id.RegisterNextButton;
      DrappButton RegisterNextButton = ViewBindings.findChildViewById(rootView, id);
      if (RegisterNextButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((RelativeLayout) rootView, RegisterLoginTextView,
          RegisterNextButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_benefit_main layout: a LinearLayoutCompat root, also exposed as main,
 * holding a DrappActionBar and a RecyclerView that are found by id. Instances come from inflate,
 * which inflates the layout and delegates to bind, or from bind called on an existing root. bind
 * returns only when both children exist.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityMyBenefitMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar ActionBar;

  /**
   * This field has the same name as the RecyclerView class. Inside this class a simple name
   * resolves to the variable before the type, so any static member of the class must be reached
   * through its fully qualified name.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final LinearLayoutCompat main;

  private ActivityMyBenefitMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ActionBar, @NonNull RecyclerView RecyclerView,
      @NonNull LinearLayoutCompat main) {
    this.rootView = rootView;
    this.ActionBar = ActionBar;
    this.RecyclerView = RecyclerView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBenefitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBenefitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching, if requested, is
    // done with addView, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_my_benefit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBenefitMainBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      return new ActivityMyBenefitMainBinding((LinearLayoutCompat) rootView, ActionBar,
          RecyclerView, main);
    }
    // Only ActionBar or RecyclerView can be named here, because the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

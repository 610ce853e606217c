/*
 * Binds the activity_main layout, a RelativeLayout root holding a BottomNavigationView and a
 * ViewPager2. inflate builds the views and passes the root to bind. bind finds both children by
 * id, checking the navigation view first, and returns the binding or throws naming the first id
 * not found.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id Bottom_Navigation_main, whose spelling differs from this field name.
   */
  @NonNull
  public final BottomNavigationView BottomNavigationMain;

  @NonNull
  public final ViewPager2 PatientMainViewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView BottomNavigationMain,
      @NonNull ViewPager2 PatientMainViewPager) {
    this.rootView = rootView;
    this.BottomNavigationMain = BottomNavigationMain;
    this.PatientMainViewPager = PatientMainViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's root, the RelativeLayout that bind casts, while a
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With both children missing, only Bottom_Navigation_main is reported, since the block is
      // left at the first failure.
      id = R.id.Bottom_Navigation_main;
      BottomNavigationView BottomNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (BottomNavigationMain == null) {
        break missingId;
      }

      id = R.id.PatientMainViewPager;
      ViewPager2 PatientMainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (PatientMainViewPager == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, even with
      // both children found.
      return new ActivityMainBinding((RelativeLayout) rootView, BottomNavigationMain,
          PatientMainViewPager);
    }
    // For example, this gives "com.zalmerio:id/PatientMainViewPager" when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

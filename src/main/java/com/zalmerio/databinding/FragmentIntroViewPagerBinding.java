/*
 * Binds the fragment_intro_view_pager layout to a FrameLayout root and four required children: a
 * header and a detail AppCompatTextView, a LinearLayoutCompat named DetailVewPager and an
 * AppCompatImageView. The inflate overloads pass the inflated root to bind. bind checks the four
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentIntroViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView DetailHeaderTextView;

  @NonNull
  public final AppCompatTextView DetailTextView;

  @NonNull
  public final LinearLayoutCompat DetailVewPager;

  @NonNull
  public final AppCompatImageView ViewPagerImageView;

  private FragmentIntroViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView DetailHeaderTextView, @NonNull AppCompatTextView DetailTextView,
      @NonNull LinearLayoutCompat DetailVewPager, @NonNull AppCompatImageView ViewPagerImageView) {
    this.rootView = rootView;
    this.DetailHeaderTextView = DetailHeaderTextView;
    this.DetailTextView = DetailTextView;
    this.DetailVewPager = DetailVewPager;
    this.ViewPagerImageView = ViewPagerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation; the parent only lends layout params, and addView attaches
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroViewPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.DetailHeaderTextView;
      AppCompatTextView DetailHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (DetailHeaderTextView == null) {
        break missingId;
      }

      // DetailHeaderTextView and DetailTextView share a type, so only their ids keep the two text
      // views from being swapped.
      id = R.id.DetailTextView;
      AppCompatTextView DetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (DetailTextView == null) {
        break missingId;
      }

      id = R.id.DetailVewPager;
      LinearLayoutCompat DetailVewPager = ViewBindings.findChildViewById(rootView, id);
      if (DetailVewPager == null) {
        break missingId;
      }

      id = R.id.ViewPagerImageView;
      AppCompatImageView ViewPagerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ViewPagerImageView == null) {
        break missingId;
      }

      // The layout's top element must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentIntroViewPagerBinding((FrameLayout) rootView, DetailHeaderTextView,
          DetailTextView, DetailVewPager, ViewPagerImageView);
    }
    // Example: without DetailVewPager, id stays R.id.DetailVewPager and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

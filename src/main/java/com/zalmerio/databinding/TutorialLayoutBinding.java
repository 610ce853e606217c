/*
 * Binds the tutorial_layout layout: a LinearLayoutCompat root holding a ViewPager2, four progress
 * bars, next and previous containers and a skip text view. Either inflate overload passes the root
 * to bind, which checks eight ids in a fixed order and builds the binding only when all are
 * present. The first absent id ends the search and is named in a NullPointerException. A returned
 * binding therefore has every field set, and the fields never change because they are final.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.R;

public final class TutorialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat NextLayout;

  @NonNull
  public final ProgressBar PrbFirstPage;

  /**
   * bind checks PrbForth before PrbSecondPage and PrbThird, so a missing-view message follows
   * field order, not the numeric order the names suggest.
   */
  @NonNull
  public final ProgressBar PrbForth;

  @NonNull
  public final ProgressBar PrbSecondPage;

  /**
   * Read from R.id.Prb_third; the field name drops the underscore and capitalises the t, so
   * searching the layout for PrbThird finds nothing.
   */
  @NonNull
  public final ProgressBar PrbThird;

  @NonNull
  public final LinearLayoutCompat PreviousLayout;

  @NonNull
  public final AppCompatTextView SkipTutorialTextView;

  /**
   * Must be a ViewPager2 or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 TutorialViewPager;

  /**
   * Private, so a binding is built only by bind after every lookup has succeeded; each argument is
   * stored once in a final field.
   */
  private TutorialLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat NextLayout, @NonNull ProgressBar PrbFirstPage,
      @NonNull ProgressBar PrbForth, @NonNull ProgressBar PrbSecondPage,
      @NonNull ProgressBar PrbThird, @NonNull LinearLayoutCompat PreviousLayout,
      @NonNull AppCompatTextView SkipTutorialTextView, @NonNull ViewPager2 TutorialViewPager) {
    this.rootView = rootView;
    this.NextLayout = NextLayout;
    this.PrbFirstPage = PrbFirstPage;
    this.PrbForth = PrbForth;
    this.PrbSecondPage = PrbSecondPage;
    this.PrbThird = PrbThird;
    this.PreviousLayout = PreviousLayout;
    this.SkipTutorialTextView = SkipTutorialTextView;
    this.TutorialViewPager = TutorialViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives the root its layout params; attaching is done below only when the
    // flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.NextLayout;
      LinearLayoutCompat NextLayout = ViewBindings.findChildViewById(rootView, id);
      if (NextLayout == null) {
        break missingId;
      }

      id = R.id.PrbFirstPage;
      ProgressBar PrbFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (PrbFirstPage == null) {
        break missingId;
      }

      id = R.id.PrbForth;
      ProgressBar PrbForth = ViewBindings.findChildViewById(rootView, id);
      if (PrbForth == null) {
        break missingId;
      }

      id = R.id.PrbSecondPage;
      ProgressBar PrbSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (PrbSecondPage == null) {
        break missingId;
      }

      id = R.id.Prb_third;
      ProgressBar PrbThird = ViewBindings.findChildViewById(rootView, id);
      if (PrbThird == null) {
        break missingId;
      }

      id = R.id.PreviousLayout;
      LinearLayoutCompat PreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (PreviousLayout == null) {
        break missingId;
      }

      id = R.id.SkipTutorialTextView;
      AppCompatTextView SkipTutorialTextView = ViewBindings.findChildViewById(rootView, id);
      if (SkipTutorialTextView == null) {
        break missingId;
      }

      id = R.id.TutorialViewPager;
      ViewPager2 TutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (TutorialViewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat runs last, so a wrong root type is reported only when
      // all eight children exist.
      return new TutorialLayoutBinding((LinearLayoutCompat) rootView, NextLayout, PrbFirstPage,
          PrbForth, PrbSecondPage, PrbThird, PreviousLayout, SkipTutorialTextView,
          TutorialViewPager);
    }
    // e.g. "com.zalmerio:id/Prb_third" when that progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

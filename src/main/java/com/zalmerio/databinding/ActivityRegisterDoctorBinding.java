/*
 * Binds the doctor registration layout to typed fields for its action bar, bottom buttons,
 * progress bar, shimmer layout and ViewPager2. The inflate methods create the tree from
 * R.layout.activity_register_doctor and hand the root to bind. bind resolves five children by id,
 * one after another, and takes the root itself by cast. The first child that cannot be found stops
 * the sequence, and its resource name goes into a NullPointerException. A returned binding
 * therefore holds a non-null reference in every field.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityRegisterDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappActionBar RegisterDoctorActionBar;

  @NonNull
  public final DrappBottomButtons RegisterDoctorBottomButton;

  @NonNull
  public final ProgressBar RegisterDoctorProgressBar;

  @NonNull
  public final ShimmerFrameLayout RegisterDoctorShimmer;

  @NonNull
  public final ViewPager2 RegisterDoctorViewPager;

  /**
   * Exposes the layout's root under a public name; bind fills it from the very root view it
   * receives, not from a separate child.
   */
  @NonNull
  public final RelativeLayout parentView;

  private ActivityRegisterDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappActionBar RegisterDoctorActionBar,
      @NonNull DrappBottomButtons RegisterDoctorBottomButton,
      @NonNull ProgressBar RegisterDoctorProgressBar,
      @NonNull ShimmerFrameLayout RegisterDoctorShimmer,
      @NonNull ViewPager2 RegisterDoctorViewPager, @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.RegisterDoctorActionBar = RegisterDoctorActionBar;
    this.RegisterDoctorBottomButton = RegisterDoctorBottomButton;
    this.RegisterDoctorProgressBar = RegisterDoctorProgressBar;
    this.RegisterDoctorShimmer = RegisterDoctorShimmer;
    this.RegisterDoctorViewPager = RegisterDoctorViewPager;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflation with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent is used only for layout params. Attaching happens
    // solely through addView, and that call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_register_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterDoctorBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup returns null, the break leaves it at that
    // id, so the exception names exactly that view.
    int id;
    missingId: {
      // Order is action bar, bottom buttons, progress bar, shimmer, then pager. For example, if
      // both the shimmer and the pager are absent, only the shimmer is reported.
      id = R.id.RegisterDoctorActionBar;
      DrappActionBar RegisterDoctorActionBar = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorActionBar == null) {
        break missingId;
      }

      id = R.id.RegisterDoctorBottomButton;
      DrappBottomButtons RegisterDoctorBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorBottomButton == null) {
        break missingId;
      }

      id = R.id.RegisterDoctorProgressBar;
      ProgressBar RegisterDoctorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorProgressBar == null) {
        break missingId;
      }

      id = R.id.RegisterDoctorShimmer;
      ShimmerFrameLayout RegisterDoctorShimmer = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorShimmer == null) {
        break missingId;
      }

      id = R.id.RegisterDoctorViewPager;
      ViewPager2 RegisterDoctorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (RegisterDoctorViewPager == null) {
        break missingId;
      }

      // The root is cast rather than searched by id, so it can never be reported missing. A root
      // that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout parentView = (RelativeLayout) rootView;

      // The same root object goes into both rootView and parentView.
      return new ActivityRegisterDoctorBinding((RelativeLayout) rootView, RegisterDoctorActionBar,
          RegisterDoctorBottomButton, RegisterDoctorProgressBar, RegisterDoctorShimmer,
          RegisterDoctorViewPager, parentView);
    }
    // Resolves the failed id to a readable name, e.g. "com.zalmerio:id/RegisterDoctorShimmer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_my_plan_choice layout, whose root must be a LinearLayoutCompat,
 * to typed final fields. inflate builds the layout and hands its root to bind. bind finds five
 * children by ID in order, exits at the first absent one and throws with its resource name, and
 * creates the binding only when all five are present.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMyPlanChoiceBinding implements ViewBinding {
  /**
   * Holds the same root object as the public main field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Set to the root itself rather than found by ID, so it never causes a missing-view failure.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final DrappSpinner spinner;

  @NonNull
  public final DrappBottomButtons submit;

  private ActivityMyPlanChoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull DrappActionBar actionBar,
      @NonNull AppCompatTextView hint, @NonNull LinearLayoutCompat layout,
      @NonNull LinearLayoutCompat main, @NonNull DrappSpinner spinner,
      @NonNull DrappBottomButtons submit) {
    this.rootView = rootView;
    this.ShimmerLayout = ShimmerLayout;
    this.actionBar = actionBar;
    this.hint = hint;
    this.layout = layout;
    this.main = main;
    this.spinner = spinner;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlanChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent is used only for layout params; attachToParent true
    // with a null parent is not supported.
    View root = inflater.inflate(R.layout.activity_my_plan_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanChoiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    // Checks run from ShimmerLayout to submit; if hint and spinner are both absent, only hint is
    // reported.
    missingId: {
      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.actionBar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException before spinner is
      // checked.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.spinner;
      DrappSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      DrappBottomButtons submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityMyPlanChoiceBinding((LinearLayoutCompat) rootView, ShimmerLayout,
          actionBar, hint, layout, main, spinner, submit);
    }
    // Turns the last ID tried into its resource name, such as one ending in id/spinner, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

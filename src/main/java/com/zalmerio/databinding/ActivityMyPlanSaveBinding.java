/*
 * Binds the views of the activity_my_plan_save layout to typed final fields, with a
 * LinearLayoutCompat as the root. inflate builds the layout and passes it to bind. bind checks
 * nine child IDs in order and throws at the first one that is absent. Naming is easy to misread
 * here: getRoot returns the private rootLayout, while the public rootView field is a separate
 * RelativeLayout child found under R.id.root_view. The main field and rootLayout hold the same
 * root object.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMyPlanSaveBinding implements ViewBinding {
  /**
   * The view passed to bind, which is what getRoot returns; this is not the public rootView field.
   */
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final DrappActionBar ActionBar;

  @NonNull
  public final DrappBottomButtons CorporateBottomButtons;

  @NonNull
  public final DrappEditText CorporateCodeEditText;

  /**
   * The field has the same name as its type, ProgressBar; inside bind the local variable of that
   * name also hides the class name from that point on.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final AppCompatImageView StatusImageView;

  @NonNull
  public final LinearLayoutCompat corporateLayout;

  @NonNull
  public final DrappSpinner corporateSpinner;

  /**
   * The same object as rootLayout, taken from the root by a cast.
   */
  @NonNull
  public final LinearLayoutCompat main;

  /**
   * A descendant RelativeLayout looked up by ID, not the binding's root; callers wanting the top
   * view must use getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityMyPlanSaveBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull DrappActionBar ActionBar, @NonNull DrappBottomButtons CorporateBottomButtons,
      @NonNull DrappEditText CorporateCodeEditText, @NonNull ProgressBar ProgressBar,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull AppCompatImageView StatusImageView,
      @NonNull LinearLayoutCompat corporateLayout, @NonNull DrappSpinner corporateSpinner,
      @NonNull LinearLayoutCompat main, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.ActionBar = ActionBar;
    this.CorporateBottomButtons = CorporateBottomButtons;
    this.CorporateCodeEditText = CorporateCodeEditText;
    this.ProgressBar = ProgressBar;
    this.ShimmerLayout = ShimmerLayout;
    this.StatusImageView = StatusImageView;
    this.corporateLayout = corporateLayout;
    this.corporateSpinner = corporateSpinner;
    this.main = main;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyPlanSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the layout params; attaching is done
    // separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_plan_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanSaveBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    // Stops at the first absent ID, so if CorporateCodeEditText and StatusImageView are both
    // absent, the error names CorporateCodeEditText.
    missingId: {
      id = R.id.ActionBar;
      DrappActionBar ActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ActionBar == null) {
        break missingId;
      }

      id = R.id.CorporateBottomButtons;
      DrappBottomButtons CorporateBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (CorporateBottomButtons == null) {
        break missingId;
      }

      id = R.id.CorporateCodeEditText;
      DrappEditText CorporateCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (CorporateCodeEditText == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.StatusImageView;
      AppCompatImageView StatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (StatusImageView == null) {
        break missingId;
      }

      id = R.id.corporateLayout;
      LinearLayoutCompat corporateLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateLayout == null) {
        break missingId;
      }

      id = R.id.corporateSpinner;
      DrappSpinner corporateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (corporateSpinner == null) {
        break missingId;
      }

      // Cast from the parameter; a root that is not a LinearLayoutCompat throws ClassCastException
      // here.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.root_view;
      // Named rootView_ because the parameter already uses rootView; this child becomes the
      // rootView field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      return new ActivityMyPlanSaveBinding((LinearLayoutCompat) rootView, ActionBar,
          CorporateBottomButtons, CorporateCodeEditText, ProgressBar, ShimmerLayout, StatusImageView,
          corporateLayout, corporateSpinner, main, rootView_);
    }
    // Looks up the name of the failing ID, for example one ending in id/root_view, to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

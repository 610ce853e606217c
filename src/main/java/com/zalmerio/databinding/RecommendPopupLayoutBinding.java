/*
 * Binds the recommendation popup layout, rooted at a LinearLayoutCompat, to an object with final
 * typed references to its six required child views, including a checkbox and a DrappButton. Either
 * inflate method inflates the layout and passes the root to bind. bind resolves each child by ID
 * in a fixed order and throws if one is absent, so a returned binding always has every field set.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class RecommendPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox DisplayNameCheckBox;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView PopupCancelTextView;

  @NonNull
  public final DrappButton PopupConfirm;

  @NonNull
  public final AppCompatTextView PopupDetailTextView;

  @NonNull
  public final AppCompatTextView PopupTitleTextView;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private RecommendPopupLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox DisplayNameCheckBox,
      @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView PopupCancelTextView, @NonNull DrappButton PopupConfirm,
      @NonNull AppCompatTextView PopupDetailTextView,
      @NonNull AppCompatTextView PopupTitleTextView) {
    this.rootView = rootView;
    this.DisplayNameCheckBox = DisplayNameCheckBox;
    this.DoctorNameTextView = DoctorNameTextView;
    this.PopupCancelTextView = PopupCancelTextView;
    this.PopupConfirm = PopupConfirm;
    this.PopupDetailTextView = PopupDetailTextView;
    this.PopupTitleTextView = PopupTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for it; attaching is done
    // by hand below so the returned view is the layout root, which bind expects, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block with id set to that view's ID; for
    // example, if DisplayNameCheckBox is found but DoctorNameTextView is not, id holds
    // R.id.DoctorNameTextView and the later views are never searched.
    missingId: {
      id = R.id.DisplayNameCheckBox;
      AppCompatCheckBox DisplayNameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (DisplayNameCheckBox == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.PopupCancelTextView;
      AppCompatTextView PopupCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (PopupCancelTextView == null) {
        break missingId;
      }

      id = R.id.PopupConfirm;
      DrappButton PopupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (PopupConfirm == null) {
        break missingId;
      }

      id = R.id.PopupDetailTextView;
      AppCompatTextView PopupDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (PopupDetailTextView == null) {
        break missingId;
      }

      id = R.id.PopupTitleTextView;
      AppCompatTextView PopupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (PopupTitleTextView == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException when bind is handed a root of
      // another class.
      return new RecommendPopupLayoutBinding((LinearLayoutCompat) rootView, DisplayNameCheckBox,
          DoctorNameTextView, PopupCancelTextView, PopupConfirm, PopupDetailTextView,
          PopupTitleTextView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

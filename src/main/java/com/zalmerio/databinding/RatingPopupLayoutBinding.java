/*
 * Wraps the rating popup layout, rooted at a LinearLayoutCompat, in an object holding typed
 * references to its ten required child views. Both inflate methods inflate the layout and hand its
 * root to bind, which looks up each child by ID once and passes them all to the private
 * constructor. The fields are final, so the references stay fixed for the life of the binding. A
 * layout missing any of the ten IDs fails with an exception rather than yielding a partly filled
 * object.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class RatingPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ChargeTextView;

  @NonNull
  public final AppCompatTextView PopupCancelTextView;

  @NonNull
  public final DrappButton PopupConfirm;

  @NonNull
  public final AppCompatEditText RateEditText;

  @NonNull
  public final AppCompatImageView RateFiveImageView;

  @NonNull
  public final AppCompatImageView RateFourImageView;

  @NonNull
  public final AppCompatImageView RateOneImageView;

  @NonNull
  public final AppCompatTextView RateTextView;

  @NonNull
  public final AppCompatImageView RateThreeImageView;

  @NonNull
  public final AppCompatImageView RateTwoImageView;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private RatingPopupLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChargeTextView, @NonNull AppCompatTextView PopupCancelTextView,
      @NonNull DrappButton PopupConfirm, @NonNull AppCompatEditText RateEditText,
      @NonNull AppCompatImageView RateFiveImageView, @NonNull AppCompatImageView RateFourImageView,
      @NonNull AppCompatImageView RateOneImageView, @NonNull AppCompatTextView RateTextView,
      @NonNull AppCompatImageView RateThreeImageView, @NonNull AppCompatImageView RateTwoImageView) {
    this.rootView = rootView;
    this.ChargeTextView = ChargeTextView;
    this.PopupCancelTextView = PopupCancelTextView;
    this.PopupConfirm = PopupConfirm;
    this.RateEditText = RateEditText;
    this.RateFiveImageView = RateFiveImageView;
    this.RateFourImageView = RateFourImageView;
    this.RateOneImageView = RateOneImageView;
    this.RateTextView = RateTextView;
    this.RateThreeImageView = RateThreeImageView;
    this.RateTwoImageView = RateTwoImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build the root's layout params
    // for that parent, while returning the root itself rather than the parent, which is what bind
    // needs; attaching happens below, and attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.rating_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID being sought; the return inside runs only when all ten views are found.
    missingId: {
      id = R.id.ChargeTextView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null for an absent ID; its generic result is cast to the declared type at this assignment,
      // so a view of another class throws ClassCastException.
      AppCompatTextView ChargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChargeTextView == null) {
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

      id = R.id.RateEditText;
      AppCompatEditText RateEditText = ViewBindings.findChildViewById(rootView, id);
      if (RateEditText == null) {
        break missingId;
      }

      id = R.id.RateFiveImageView;
      AppCompatImageView RateFiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (RateFiveImageView == null) {
        break missingId;
      }

      id = R.id.RateFourImageView;
      AppCompatImageView RateFourImageView = ViewBindings.findChildViewById(rootView, id);
      if (RateFourImageView == null) {
        break missingId;
      }

      id = R.id.RateOneImageView;
      AppCompatImageView RateOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (RateOneImageView == null) {
        break missingId;
      }

      id = R.id.RateTextView;
      AppCompatTextView RateTextView = ViewBindings.findChildViewById(rootView, id);
      if (RateTextView == null) {
        break missingId;
      }

      id = R.id.RateThreeImageView;
      AppCompatImageView RateThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (RateThreeImageView == null) {
        break missingId;
      }

      id = R.id.RateTwoImageView;
      AppCompatImageView RateTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (RateTwoImageView == null) {
        break missingId;
      }

      return new RatingPopupLayoutBinding((LinearLayoutCompat) rootView, ChargeTextView,
          PopupCancelTextView, PopupConfirm, RateEditText, RateFiveImageView, RateFourImageView,
          RateOneImageView, RateTextView, RateThreeImageView, RateTwoImageView);
    }
    // Reached only through a break; getResourceName gives the ID's full package:type/entry name,
    // so if the first three lookups succeed and RateEditText is absent, the message ends in
    // id/RateEditText. Lookups run in the written order, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

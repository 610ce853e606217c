/*
 * Builds the documents bottom sheet from fragment_bottom_sheet_documents and exposes its views as
 * typed fields. The inflate overloads create the view tree and send its root to bind. bind
 * searches for eight views by ID in a fixed order, exits to the error path at the first one
 * missing, and otherwise takes bottomSheetLayout from the root. The private constructor receives
 * only complete results, so each field of a binding is non-null and fixed.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheetDocumentsBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as bottomSheetLayout, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  /**
   * Typed as CardView rather than a button class; bind casts the view found under this ID to
   * CardView.
   */
  @NonNull
  public final CardView EPrescriptionButton;

  @NonNull
  public final AppCompatTextView InsuranceHintTextView;

  @NonNull
  public final AppCompatImageView MoreDetailArrowImageView;

  /**
   * Also a CardView, found under its own ID and bound independently of EPrescriptionButton.
   */
  @NonNull
  public final CardView PaymentReceiptButton;

  /**
   * Unlike the two CardView fields, this one is an AppCompatButton; bind casts the found view to
   * that class.
   */
  @NonNull
  public final AppCompatButton PendingEPrescriptionButton;

  /**
   * DrappBottomButtons instance; bind casts the view found under this ID to it, and an
   * incompatible class throws ClassCastException at that assignment.
   */
  @NonNull
  public final DrappBottomButtons SubmitClaimBottomButtons;

  /**
   * The layout root itself, not searched for by ID.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Only bind calls this, after all eight lookups return views. The references are stored as
   * passed.
   */
  private FragmentBottomSheetDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull CardView EPrescriptionButton, @NonNull AppCompatTextView InsuranceHintTextView,
      @NonNull AppCompatImageView MoreDetailArrowImageView,
      @NonNull CardView PaymentReceiptButton,
      @NonNull AppCompatButton PendingEPrescriptionButton,
      @NonNull DrappBottomButtons SubmitClaimBottomButtons,
      @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.EPrescriptionButton = EPrescriptionButton;
    this.InsuranceHintTextView = InsuranceHintTextView;
    this.MoreDetailArrowImageView = MoreDetailArrowImageView;
    this.PaymentReceiptButton = PaymentReceiptButton;
    this.PendingEPrescriptionButton = PendingEPrescriptionButton;
    this.SubmitClaimBottomButtons = SubmitClaimBottomButtons;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are made for the root and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root instead of parent, which bind needs. A non-null
    // parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_documents, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its search. If PaymentReceiptButton, the sixth view, is
    // missing, id holds R.id.PaymentReceiptButton and the last two views are skipped.
    missingId: {
      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.CloseLayout;
      LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseLayout == null) {
        break missingId;
      }

      id = R.id.EPrescriptionButton;
      CardView EPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (EPrescriptionButton == null) {
        break missingId;
      }

      id = R.id.InsuranceHintTextView;
      AppCompatTextView InsuranceHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceHintTextView == null) {
        break missingId;
      }

      id = R.id.MoreDetailArrowImageView;
      AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailArrowImageView == null) {
        break missingId;
      }

      id = R.id.PaymentReceiptButton;
      CardView PaymentReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (PaymentReceiptButton == null) {
        break missingId;
      }

      id = R.id.PendingEPrescriptionButton;
      AppCompatButton PendingEPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (PendingEPrescriptionButton == null) {
        break missingId;
      }

      id = R.id.SubmitClaimBottomButtons;
      DrappBottomButtons SubmitClaimBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (SubmitClaimBottomButtons == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eight lookups
      // have already passed.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      // Reached only when every lookup succeeded; the root cast repeats the one above and so
      // cannot fail here.
      return new FragmentBottomSheetDocumentsBinding((LinearLayout) rootView, CloseButton,
          CloseLayout, EPrescriptionButton, InsuranceHintTextView, MoreDetailArrowImageView,
          PaymentReceiptButton, PendingEPrescriptionButton, SubmitClaimBottomButtons,
          bottomSheetLayout);
    }
    // Gives a readable name such as "com.zalmerio:id/SubmitClaimBottomButtons" in place of the raw
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_bottom_sheet_partner_for_life_patient layout, whose root is a
 * FrameLayout, to typed public fields. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by resource id and gives them all to the private
 * constructor, or throws if any is absent. The fields are final, so one binding object stays tied
 * to the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheetPartnerForLifePatientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final DrappBottomButtons shareBottomButtons;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * that none of these views is null.
   */
  private FragmentBottomSheetPartnerForLifePatientBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView detail, @NonNull AppCompatTextView hint,
      @NonNull AppCompatImageView image, @NonNull DrappBottomButtons shareBottomButtons,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.hint = hint;
    this.image = image;
    this.shareBottomButtons = shareBottomButtons;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetPartnerForLifePatientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetPartnerForLifePatientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is left
    // to the next step, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_partner_for_life_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetPartnerForLifePatientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found; if detail is found but hint is not, the exception names hint, and image,
    // share_bottom_buttons and title are never searched.
    missingId: {
      id = R.id.detail;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.share_bottom_buttons;
      DrappBottomButtons shareBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomButtons == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentBottomSheetPartnerForLifePatientBinding((FrameLayout) rootView, detail,
          hint, image, shareBottomButtons, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root and the fourteen required children of the follow-up bottom
 * sheet, found once so callers avoid repeated id lookups. Both inflate overloads build the tree
 * from R.layout.fragment_bottom_sheet_follow_up and pass its root to bind. bind checks the
 * fourteen ids in a fixed order, throws on the first absent one, and otherwise hands every view to
 * the private constructor. All fields are final, so none is reassigned after bind returns.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class FragmentBottomSheetFollowUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated root cast in bind, and no other field refers to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final LinearLayoutCompat DateTimeLayout;

  /**
   * The five radio buttons are each found on their own, and nothing in this class groups them or
   * limits how many are checked.
   */
  @NonNull
  public final AppCompatRadioButton DiscountedRadioButton;

  /**
   * FollowUpDatePicker and FollowUpTimePicker share the DrappDatePicker type, so only their ids
   * tell them apart. Swapping those two ids in the layout would not be caught here.
   */
  @NonNull
  public final DrappDatePicker FollowUpDatePicker;

  @NonNull
  public final DrappEditText FollowUpEditText;

  @NonNull
  public final LinearLayoutCompat FollowUpLayout;

  @NonNull
  public final DrappDatePicker FollowUpTimePicker;

  @NonNull
  public final AppCompatRadioButton FreeRadioButton;

  @NonNull
  public final AppCompatRadioButton FullPriceRadioButton;

  @NonNull
  public final AppCompatRadioButton InDaysRadioButton;

  @NonNull
  public final AppCompatRadioButton SpecificRadioButton;

  @NonNull
  public final DrappBottomButtons bottoms;

  @NonNull
  public final LinearLayoutCompat inDaysLayout;

  /**
   * Private so that instances come only from bind, after every argument has been found. Values are
   * stored as given.
   */
  private FragmentBottomSheetFollowUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull LinearLayoutCompat DateTimeLayout,
      @NonNull AppCompatRadioButton DiscountedRadioButton,
      @NonNull DrappDatePicker FollowUpDatePicker, @NonNull DrappEditText FollowUpEditText,
      @NonNull LinearLayoutCompat FollowUpLayout, @NonNull DrappDatePicker FollowUpTimePicker,
      @NonNull AppCompatRadioButton FreeRadioButton,
      @NonNull AppCompatRadioButton FullPriceRadioButton,
      @NonNull AppCompatRadioButton InDaysRadioButton,
      @NonNull AppCompatRadioButton SpecificRadioButton, @NonNull DrappBottomButtons bottoms,
      @NonNull LinearLayoutCompat inDaysLayout) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.DateTimeLayout = DateTimeLayout;
    this.DiscountedRadioButton = DiscountedRadioButton;
    this.FollowUpDatePicker = FollowUpDatePicker;
    this.FollowUpEditText = FollowUpEditText;
    this.FollowUpLayout = FollowUpLayout;
    this.FollowUpTimePicker = FollowUpTimePicker;
    this.FreeRadioButton = FreeRadioButton;
    this.FullPriceRadioButton = FullPriceRadioButton;
    this.InDaysRadioButton = InDaysRadioButton;
    this.SpecificRadioButton = SpecificRadioButton;
    this.bottoms = bottoms;
    this.inDaysLayout = inDaysLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is narrowed to LinearLayoutCompat, so callers get the concrete layout
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes have no container to be resolved
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call and applied below instead, so the parent serves only
    // to resolve layout params. When the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFollowUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in field order. Any miss breaks to the throw after the block with id
    // still holding the absent view's id, so only the first miss is reported even if several views
    // are absent.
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

      id = R.id.DateTimeLayout;
      LinearLayoutCompat DateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (DateTimeLayout == null) {
        break missingId;
      }

      id = R.id.DiscountedRadioButton;
      AppCompatRadioButton DiscountedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (DiscountedRadioButton == null) {
        break missingId;
      }

      id = R.id.FollowUpDatePicker;
      DrappDatePicker FollowUpDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpDatePicker == null) {
        break missingId;
      }

      id = R.id.FollowUpEditText;
      DrappEditText FollowUpEditText = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpEditText == null) {
        break missingId;
      }

      id = R.id.FollowUpLayout;
      LinearLayoutCompat FollowUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpLayout == null) {
        break missingId;
      }

      id = R.id.FollowUpTimePicker;
      DrappDatePicker FollowUpTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpTimePicker == null) {
        break missingId;
      }

      id = R.id.FreeRadioButton;
      AppCompatRadioButton FreeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FreeRadioButton == null) {
        break missingId;
      }

      id = R.id.FullPriceRadioButton;
      AppCompatRadioButton FullPriceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FullPriceRadioButton == null) {
        break missingId;
      }

      id = R.id.InDaysRadioButton;
      AppCompatRadioButton InDaysRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (InDaysRadioButton == null) {
        break missingId;
      }

      id = R.id.SpecificRadioButton;
      AppCompatRadioButton SpecificRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (SpecificRadioButton == null) {
        break missingId;
      }

      id = R.id.bottoms;
      DrappBottomButtons bottoms = ViewBindings.findChildViewById(rootView, id);
      if (bottoms == null) {
        break missingId;
      }

      id = R.id.inDaysLayout;
      LinearLayoutCompat inDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (inDaysLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookups search only its children. A
      // root that is not a LinearLayoutCompat fails here with ClassCastException, after all
      // lookups have passed.
      return new FragmentBottomSheetFollowUpBinding((LinearLayoutCompat) rootView, CloseButton,
          CloseLayout, DateTimeLayout, DiscountedRadioButton, FollowUpDatePicker, FollowUpEditText,
          FollowUpLayout, FollowUpTimePicker, FreeRadioButton, FullPriceRadioButton,
          InDaysRadioButton, SpecificRadioButton, bottoms, inDaysLayout);
    }
    // getResourceName expands the int id to package:id/name, so an absent time picker gives a
    // message ending in id/FollowUpTimePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

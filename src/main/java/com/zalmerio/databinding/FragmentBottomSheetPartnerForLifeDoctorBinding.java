/*
 * Holds typed references to the root and seven required children of the bottom sheet laid out in
 * R.layout.fragment_bottom_sheet_partner_for_life_doctor. Both inflate overloads build that tree
 * and pass its root to bind. bind finds each child by id in field order, throws on the first
 * absent one, and otherwise builds a binding whose final fields never change.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheetPartnerForLifeDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView hint;

  /**
   * CloseButton and image are both AppCompatImageView, and detail, hint and title are all
   * AppCompatTextView, so a mixed-up id within either group would bind without error.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final DrappBottomButtons shareBottomButtons;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that only bind, once all seven children are found, creates instances.
   */
  private FragmentBottomSheetPartnerForLifeDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull AppCompatTextView detail, @NonNull AppCompatTextView hint,
      @NonNull AppCompatImageView image, @NonNull DrappBottomButtons shareBottomButtons,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.detail = detail;
    this.hint = hint;
    this.image = image;
    this.shareBottomButtons = shareBottomButtons;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetPartnerForLifeDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes have nothing to resolve against, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetPartnerForLifeDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the flag below, so the parent only resolves layout params. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_partner_for_life_doctor, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetPartnerForLifeDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each miss breaks to the throw after the block, with id naming the first absent child.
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

      // The lookup uses the snake-case id, so a missing view is reported as
      // id/share_bottom_buttons rather than under the camel-case field name.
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

      // The root is cast rather than searched, since the lookups cover only its children. Another
      // root type fails here with ClassCastException.
      return new FragmentBottomSheetPartnerForLifeDoctorBinding((LinearLayoutCompat) rootView,
          CloseButton, CloseLayout, detail, hint, image, shareBottomButtons, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

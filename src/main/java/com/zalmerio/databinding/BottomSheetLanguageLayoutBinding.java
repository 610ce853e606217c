/*
 * Binds the ai-less language sheet layout bottom_sheet_language_layout, giving typed access to its
 * two option rows, their radio buttons, and the close controls. inflate produces the tree and
 * passes it to bind. bind resolves all six children and returns the instance, or throws naming the
 * first id not found. Nothing here groups the two radio buttons or reacts to clicks; the instance
 * only holds view references.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class BottomSheetLanguageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the top view of the inflated tree.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout ArabicLayout;

  @NonNull
  public final RadioButton ArabicRadioButton;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final RelativeLayout EnglishLayout;

  @NonNull
  public final RadioButton EnglishRadioButton;

  private BottomSheetLanguageLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout ArabicLayout, @NonNull RadioButton ArabicRadioButton,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull RelativeLayout EnglishLayout, @NonNull RadioButton EnglishRadioButton) {
    this.rootView = rootView;
    this.ArabicLayout = ArabicLayout;
    this.ArabicRadioButton = ArabicRadioButton;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.EnglishLayout = EnglishLayout;
    this.EnglishRadioButton = EnglishRadioButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, and its root layout params are built without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the returned view is the layout root, not the parent.
    // The root is then added by hand only when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLanguageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and jump past the return, and id keeps the id that failed.
    // With both radio buttons absent, the message names ArabicRadioButton, since it is checked
    // before EnglishRadioButton.
    missingId: {
      id = R.id.ArabicLayout;
      RelativeLayout ArabicLayout = ViewBindings.findChildViewById(rootView, id);
      if (ArabicLayout == null) {
        break missingId;
      }

      id = R.id.ArabicRadioButton;
      RadioButton ArabicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ArabicRadioButton == null) {
        break missingId;
      }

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

      id = R.id.EnglishLayout;
      RelativeLayout EnglishLayout = ViewBindings.findChildViewById(rootView, id);
      if (EnglishLayout == null) {
        break missingId;
      }

      id = R.id.EnglishRadioButton;
      RadioButton EnglishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (EnglishRadioButton == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root of the wrong type
      // therefore throws ClassCastException only when all children exist.
      return new BottomSheetLanguageLayoutBinding((LinearLayoutCompat) rootView, ArabicLayout,
          ArabicRadioButton, CloseButton, CloseLayout, EnglishLayout, EnglishRadioButton);
    }
    // The resource name is read from the root's resources, in package:type/entry form, e.g. ending
    // in id/CloseLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

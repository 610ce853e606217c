/*
 * Holds typed references to the information bottom sheet's root and its four required children.
 * Both inflate overloads build the tree from R.layout.fragment_bottom_sheet_information and pass
 * the root to bind. bind finds CloseButton, CloseLayout, DetailTextView and TitleTextView in that
 * order and throws on the first absent one. The root here is a plain LinearLayout rather than the
 * compat type.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentBottomSheetInformationBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLayout, since both come from the one cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final AppCompatTextView DetailTextView;

  @NonNull
  public final AppCompatTextView TitleTextView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  private FragmentBottomSheetInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull AppCompatTextView DetailTextView, @NonNull AppCompatTextView TitleTextView,
      @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.DetailTextView = DetailTextView;
    this.TitleTextView = TitleTextView;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below, so the parent only resolves layout params. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any miss breaks straight to the throw below, with id naming the first absent view.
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

      id = R.id.DetailTextView;
      AppCompatTextView DetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (DetailTextView == null) {
        break missingId;
      }

      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      // The sheet layout is the root, so it is cast rather than searched for among the children. A
      // root of another type fails here with ClassCastException.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      return new FragmentBottomSheetInformationBinding((LinearLayout) rootView, CloseButton,
          CloseLayout, DetailTextView, TitleTextView, bottomSheetLayout);
    }
    // The message carries the full package:id/name, for example ending in id/TitleTextView when
    // the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

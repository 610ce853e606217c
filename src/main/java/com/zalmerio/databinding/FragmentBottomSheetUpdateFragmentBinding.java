/*
 * Wraps the update bottom sheet fragment layout in typed fields for its button row, an image view
 * and the root. inflate builds the tree from R.layout.fragment_bottom_sheet_update_fragment and
 * hands the root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id that is not found.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheetUpdateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrappBottomButtons UpdateBottomButtons;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final AppCompatImageView imageView;

  private FragmentBottomSheetUpdateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DrappBottomButtons UpdateBottomButtons, @NonNull LinearLayout bottomSheetLayout,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.UpdateBottomButtons = UpdateBottomButtons;
    this.bottomSheetLayout = bottomSheetLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetUpdateFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.UpdateBottomButtons;
      DrappBottomButtons UpdateBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (UpdateBottomButtons == null) {
        break missingId;
      }

      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      // This lookup runs after the button row, so when both views are missing the message names
      // UpdateBottomButtons only.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Passing rootView twice makes getRoot and bottomSheetLayout return the same LinearLayout.
      return new FragmentBottomSheetUpdateFragmentBinding((LinearLayout) rootView,
          UpdateBottomButtons, bottomSheetLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

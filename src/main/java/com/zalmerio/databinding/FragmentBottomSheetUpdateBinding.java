/*
 * Wraps the update bottom sheet layout in typed fields. inflate builds the view tree from
 * R.layout.fragment_bottom_sheet_update and passes its root to bind, which finds the button row by
 * id and stores it with the root. If a child is missing, bind throws a NullPointerException naming
 * its id, so any binding that is returned has every field set.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheetUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrappBottomButtons UpdateBottomButtons;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  private FragmentBottomSheetUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull DrappBottomButtons UpdateBottomButtons,
      @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.UpdateBottomButtons = UpdateBottomButtons;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.UpdateBottomButtons;
      DrappBottomButtons UpdateBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (UpdateBottomButtons == null) {
        break missingId;
      }

      // bottomSheetLayout is the root itself, so both fields share one view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      return new FragmentBottomSheetUpdateBinding((LinearLayout) rootView, UpdateBottomButtons,
          bottomSheetLayout);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

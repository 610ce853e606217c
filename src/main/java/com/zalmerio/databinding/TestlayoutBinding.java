/*
 * Binds the testlayout layout: a LinearLayout root and a DrappBottomButtons view found inside it.
 * bind looks up only that one child. The bottomSheetLayout field is the root itself, so getRoot
 * and bottomSheetLayout return the same object.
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

public final class TestlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrappBottomButtons UpdateBottomButtons;

  /**
   * The same instance as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  private TestlayoutBinding(@NonNull LinearLayout rootView,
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
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the LinearLayout root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.testlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestlayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.UpdateBottomButtons;
      // A view of any type other than DrappBottomButtons under this id fails with
      // ClassCastException at the assignment.
      DrappBottomButtons UpdateBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (UpdateBottomButtons == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, since findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      return new TestlayoutBinding((LinearLayout) rootView, UpdateBottomButtons,
          bottomSheetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

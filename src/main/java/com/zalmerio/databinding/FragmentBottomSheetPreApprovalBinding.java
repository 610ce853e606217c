/*
 * Binds the fragment_bottom_sheet_pre_approval layout, a LinearLayoutCompat root with one required
 * DrappBottomButtons child, DoctorPreApprovalBottomButtons. Both inflate methods feed the inflated
 * root into bind. bind finds that child by id, throws if it is absent, and otherwise wraps the
 * root and child in a binding whose fields never change.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheetPreApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappBottomButtons DoctorPreApprovalBottomButtons;

  private FragmentBottomSheetPreApprovalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappBottomButtons DoctorPreApprovalBottomButtons) {
    this.rootView = rootView;
    this.DoctorPreApprovalBottomButtons = DoctorPreApprovalBottomButtons;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetPreApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetPreApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself; the parent only supplies layout
    // params, and the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_pre_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetPreApprovalBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean DoctorPreApprovalBottomButtons was not found, so
    // the exception always names that id.
    missingId: {
      id = R.id.DoctorPreApprovalBottomButtons;
      DrappBottomButtons DoctorPreApprovalBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (DoctorPreApprovalBottomButtons == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayoutCompat.
      return new FragmentBottomSheetPreApprovalBinding((LinearLayoutCompat) rootView,
          DoctorPreApprovalBottomButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

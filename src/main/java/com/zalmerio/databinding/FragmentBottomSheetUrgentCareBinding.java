/*
 * Binds the urgent care bottom sheet layout. inflate builds it from
 * R.layout.fragment_bottom_sheet_urgent_care and passes the root to bind, which fetches four
 * children by id (close button, close layout, detail text and send button row) and stores them
 * with the root. The lookups run one by one inside a labeled block, and the first null breaks out
 * and becomes a NullPointerException naming that id, so a returned binding has no null fields.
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

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class FragmentBottomSheetUrgentCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final AppCompatTextView DetailTextView;

  @NonNull
  public final DrappBottomButtons SendBottomButton;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup has
   * succeeded.
   */
  private FragmentBottomSheetUrgentCareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull AppCompatTextView DetailTextView,
      @NonNull DrappBottomButtons SendBottomButton,
      @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.DetailTextView = DetailTextView;
    this.SendBottomButton = SendBottomButton;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetUrgentCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetUrgentCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_urgent_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetUrgentCareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id in id before searching, so a break always leaves the failing id
      // behind for the error path.
      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      // For example, if CloseLayout is absent, the break here leaves id equal to R.id.CloseLayout
      // and the exception names it, even if DetailTextView or SendBottomButton are also missing.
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

      id = R.id.SendBottomButton;
      DrappBottomButtons SendBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (SendBottomButton == null) {
        break missingId;
      }

      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      return new FragmentBottomSheetUrgentCareBinding((LinearLayout) rootView, CloseButton,
          CloseLayout, DetailTextView, SendBottomButton, bottomSheetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

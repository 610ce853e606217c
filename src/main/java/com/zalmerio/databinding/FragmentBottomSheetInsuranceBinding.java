/*
 * Holds a typed reference to the insurance bottom sheet's root and its one required child,
 * InsuranceBottomButtons. The inflate overloads build the tree from
 * R.layout.fragment_bottom_sheet_insurance and pass the root to bind, which throws if that child
 * is absent.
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

public final class FragmentBottomSheetInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappBottomButtons InsuranceBottomButtons;

  /**
   * Private so that only bind, after finding the buttons, creates instances.
   */
  private FragmentBottomSheetInsuranceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappBottomButtons InsuranceBottomButtons) {
    this.rootView = rootView;
    this.InsuranceBottomButtons = InsuranceBottomButtons;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits for the flag below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup, the only possible miss is InsuranceBottomButtons, which is reported by
    // name after the block.
    missingId: {
      id = R.id.InsuranceBottomButtons;
      DrappBottomButtons InsuranceBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBottomButtons == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayoutCompat fails here
      // with ClassCastException.
      return new FragmentBottomSheetInsuranceBinding((LinearLayoutCompat) rootView,
          InsuranceBottomButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

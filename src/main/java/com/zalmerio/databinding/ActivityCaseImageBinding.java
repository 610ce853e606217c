/*
 * Gives typed access to the three required views of the activity_case_image layout. Inflation and
 * lookup both run through bind, which checks the grid, the bottom buttons and the card in that
 * order and stops at the first one missing. Instances come only from bind, so every field is
 * non-null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivityCaseImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GridView CaseMediaGridView;

  @NonNull
  public final DrappBottomButtons CaseViewBottomButtons;

  @NonNull
  public final CardView CaseViewCardView;

  private ActivityCaseImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GridView CaseMediaGridView,
      @NonNull DrappBottomButtons CaseViewBottomButtons,
      @NonNull CardView CaseViewCardView) {
    this.rootView = rootView;
    this.CaseMediaGridView = CaseMediaGridView;
    this.CaseViewBottomButtons = CaseViewBottomButtons;
    this.CaseViewCardView = CaseViewCardView;
  }

  /**
   * Returns the narrower LinearLayoutCompat type rather than View, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, if given, only informs inflation; the new root is added by hand afterward so bind
   * receives the root rather than parent. Passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityCaseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_case_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseImageBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the exception after the block names the first view not found,
    // for example CaseViewCardView when the first two lookups succeed.
    int id;
    missingId: {
      id = R.id.CaseMediaGridView;
      GridView CaseMediaGridView = ViewBindings.findChildViewById(rootView, id);
      if (CaseMediaGridView == null) {
        break missingId;
      }

      id = R.id.CaseViewBottomButtons;
      DrappBottomButtons CaseViewBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (CaseViewBottomButtons == null) {
        break missingId;
      }

      id = R.id.CaseViewCardView;
      CardView CaseViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (CaseViewCardView == null) {
        break missingId;
      }

      return new ActivityCaseImageBinding((LinearLayoutCompat) rootView, CaseMediaGridView,
          CaseViewBottomButtons, CaseViewCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

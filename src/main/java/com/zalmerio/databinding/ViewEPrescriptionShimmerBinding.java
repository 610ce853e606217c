/*
 * Binds the view_e_prescription_shimmer layout, whose ConstraintLayout root holds one required
 * LinearLayoutCompat with id QRCardView. Both inflate overloads inflate the layout and pass its
 * root to bind, which throws when that child is absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class ViewEPrescriptionShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat QRCardView;

  private ViewEPrescriptionShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat QRCardView) {
    this.rootView = rootView;
    this.QRCardView = QRCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEPrescriptionShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEPrescriptionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; inflate returns the layout root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.view_e_prescription_shimmer, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEPrescriptionShimmerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports QRCardView in the error message.
    missingId: {
      id = R.id.QRCardView;
      LinearLayoutCompat QRCardView = ViewBindings.findChildViewById(rootView, id);
      if (QRCardView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewEPrescriptionShimmerBinding((ConstraintLayout) rootView, QRCardView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

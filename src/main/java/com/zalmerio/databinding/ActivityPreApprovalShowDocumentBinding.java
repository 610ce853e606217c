/*
 * Binds the two views of the pre-approval document layout. inflate builds
 * R.layout.activity_pre_approval_show_document and passes its root to bind, which looks up the
 * action bar and the image view and throws if either is absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityPreApprovalShowDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar ViewDoctorDocumentActionBar;

  @NonNull
  public final AppCompatImageView ViewDoctorDocumentImageView;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither field can hold null.
   */
  private ActivityPreApprovalShowDocumentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ViewDoctorDocumentActionBar,
      @NonNull AppCompatImageView ViewDoctorDocumentImageView) {
    this.rootView = rootView;
    this.ViewDoctorDocumentActionBar = ViewDoctorDocumentActionBar;
    this.ViewDoctorDocumentImageView = ViewDoctorDocumentImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreApprovalShowDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreApprovalShowDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root rather than the parent reaches bind. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pre_approval_show_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreApprovalShowDocumentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in field order, so if both ids are missing the error names the action bar's id,
    // because it is checked first.
    missingId: {
      id = R.id.ViewDoctorDocumentActionBar;
      DrappActionBar ViewDoctorDocumentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ViewDoctorDocumentActionBar == null) {
        break missingId;
      }

      id = R.id.ViewDoctorDocumentImageView;
      AppCompatImageView ViewDoctorDocumentImageView = ViewBindings.findChildViewById(rootView, id);
      if (ViewDoctorDocumentImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityPreApprovalShowDocumentBinding((LinearLayoutCompat) rootView,
          ViewDoctorDocumentActionBar, ViewDoctorDocumentImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the layout activity_doctor_pre_approval with final references to a
 * DrappActionBar, a DrappBottomButtons and three RecyclerView children. inflate builds the tree
 * and optionally adds it to a parent before calling bind. bind looks up the five ids in field
 * order and either builds the binding or throws for the first one not found.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

/**
 * Obtainable only through bind, since the constructor is private; its five public fields are final
 * and non-null afterwards.
 */
public final class ActivityDoctorPreApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar DoctorPreApprovalActionBar;

  @NonNull
  public final DrappBottomButtons DoctorPreApprovalBottomButtons;

  @NonNull
  public final RecyclerView PassportRecyclerView;

  @NonNull
  public final RecyclerView PhotoRecyclerView;

  @NonNull
  public final RecyclerView ProfessionProofRecyclerView;

  /**
   * The three RecyclerView parameters share a type, so their order must match the call in bind;
   * otherwise the three fields would point at each other's views with no compile error.
   */
  private ActivityDoctorPreApprovalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar DoctorPreApprovalActionBar,
      @NonNull DrappBottomButtons DoctorPreApprovalBottomButtons,
      @NonNull RecyclerView PassportRecyclerView, @NonNull RecyclerView PhotoRecyclerView,
      @NonNull RecyclerView ProfessionProofRecyclerView) {
    this.rootView = rootView;
    this.DoctorPreApprovalActionBar = DoctorPreApprovalActionBar;
    this.DoctorPreApprovalBottomButtons = DoctorPreApprovalBottomButtons;
    this.PassportRecyclerView = PassportRecyclerView;
    this.PhotoRecyclerView = PhotoRecyclerView;
    this.ProfessionProofRecyclerView = ProfessionProofRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorPreApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorPreApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doctor_pre_approval, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat holding all five ids; the cast of the root happens only
   * after every lookup succeeds, in the return.
   */
  @NonNull
  public static ActivityDoctorPreApprovalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.DoctorPreApprovalActionBar;
      DrappActionBar DoctorPreApprovalActionBar = ViewBindings.findChildViewById(rootView, id);
      if (DoctorPreApprovalActionBar == null) {
        break missingId;
      }

      id = R.id.DoctorPreApprovalBottomButtons;
      DrappBottomButtons DoctorPreApprovalBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (DoctorPreApprovalBottomButtons == null) {
        break missingId;
      }

      id = R.id.PassportRecyclerView;
      RecyclerView PassportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PassportRecyclerView == null) {
        break missingId;
      }

      // If the passport and photo views were both absent, only PassportRecyclerView would be
      // named, since the search stops at the first failure.
      id = R.id.PhotoRecyclerView;
      RecyclerView PhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.ProfessionProofRecyclerView;
      RecyclerView ProfessionProofRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ProfessionProofRecyclerView == null) {
        break missingId;
      }

      return new ActivityDoctorPreApprovalBinding((LinearLayoutCompat) rootView,
          DoctorPreApprovalActionBar, DoctorPreApprovalBottomButtons, PassportRecyclerView,
          PhotoRecyclerView, ProfessionProofRecyclerView);
    }
    // Resource names come as package:id/name, e.g. "com.zalmerio:id/PhotoRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any of the five ids fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

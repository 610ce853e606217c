/*
 * Binds the doctor biography editing screen, a CoordinatorLayout root with six RecyclerViews for
 * certifications, clinics, education, hospitals, memberships and services. inflate builds the tree
 * from R.layout.fragment_doctor_edit_biography and passes it to bind, which looks up the six lists
 * in the same order as the constructor's parameters. The first list that cannot be found ends the
 * lookup and is reported by id in a NullPointerException, so callers get all six lists or an
 * exception.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentDoctorEditBiographyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView CertificationsRecyclerView;

  @NonNull
  public final RecyclerView ClinicsRecyclerView;

  @NonNull
  public final RecyclerView EducationRecyclerView;

  @NonNull
  public final RecyclerView HospitalsRecyclerView;

  @NonNull
  public final RecyclerView MembershipsRecyclerView;

  @NonNull
  public final RecyclerView ServicesRecyclerView;

  /**
   * Private and reached only from bind, after all six lookups have returned non-null views.
   */
  private FragmentDoctorEditBiographyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView CertificationsRecyclerView,
      @NonNull RecyclerView ClinicsRecyclerView, @NonNull RecyclerView EducationRecyclerView,
      @NonNull RecyclerView HospitalsRecyclerView,
      @NonNull RecyclerView MembershipsRecyclerView,
      @NonNull RecyclerView ServicesRecyclerView) {
    this.rootView = rootView;
    this.CertificationsRecyclerView = CertificationsRecyclerView;
    this.ClinicsRecyclerView = ClinicsRecyclerView;
    this.EducationRecyclerView = EducationRecyclerView;
    this.HospitalsRecyclerView = HospitalsRecyclerView;
    this.MembershipsRecyclerView = MembershipsRecyclerView;
    this.ServicesRecyclerView = ServicesRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorEditBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorEditBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; when attachToParent is true,
    // parent must not be null or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_doctor_edit_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorEditBiographyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so the value left in id at a break is the one that
      // failed.
      id = R.id.CertificationsRecyclerView;
      RecyclerView CertificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CertificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ClinicsRecyclerView;
      RecyclerView ClinicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ClinicsRecyclerView == null) {
        break missingId;
      }

      id = R.id.EducationRecyclerView;
      RecyclerView EducationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (EducationRecyclerView == null) {
        break missingId;
      }

      // For example, if both HospitalsRecyclerView and ServicesRecyclerView are missing, the break
      // below leaves id at R.id.HospitalsRecyclerView and only that name reaches the message.
      id = R.id.HospitalsRecyclerView;
      RecyclerView HospitalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HospitalsRecyclerView == null) {
        break missingId;
      }

      id = R.id.MembershipsRecyclerView;
      RecyclerView MembershipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (MembershipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ServicesRecyclerView;
      RecyclerView ServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ServicesRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentDoctorEditBiographyBinding((CoordinatorLayout) rootView,
          CertificationsRecyclerView, ClinicsRecyclerView, EducationRecyclerView,
          HospitalsRecyclerView, MembershipsRecyclerView, ServicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_patient_profile_picture layout to a holder for its LinearLayoutCompat root
 * and two required children, a DrappBottomButtons and a TouchImageView. inflate builds the tree
 * and hands it to bind. bind looks up each id in turn and throws a NullPointerException naming the
 * first one it cannot find.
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
import com.ortiz.touchview.TouchImageView;

public final class ActivityPatientProfilePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappBottomButtons PatientPictureBottomButtons;

  @NonNull
  public final TouchImageView test;

  private ActivityPatientProfilePictureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappBottomButtons PatientPictureBottomButtons, @NonNull TouchImageView test) {
    this.rootView = rootView;
    this.PatientPictureBottomButtons = PatientPictureBottomButtons;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_patient_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientProfilePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.PatientPictureBottomButtons;
      DrappBottomButtons PatientPictureBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (PatientPictureBottomButtons == null) {
        break missingId;
      }

      // If the bottom buttons are found but test is not, id now holds R.id.test and the error
      // message names that id.
      id = R.id.test;
      TouchImageView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind gets a root that is not a
      // LinearLayoutCompat.
      return new ActivityPatientProfilePictureBinding((LinearLayoutCompat) rootView,
          PatientPictureBottomButtons, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

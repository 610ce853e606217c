/*
 * Binds the patient profile template 2 layout's arrow image, detail container and title text to
 * typed fields under a LinearLayoutCompat root. inflate creates the tree and passes its root to
 * bind. bind checks the three ids in a fixed order and builds the binding only once all three are
 * found. Otherwise it throws with the resource name of the first one missing.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/**
 * @noinspection ALL
 */
public final class ViewPatientProfileTemplate2Binding implements ViewBinding {
  /**
   * Top view of the bound tree; getRoot returns it for adding to a container or setting as
   * content.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ArrowImage;

  @NonNull
  public final LinearLayoutCompat DetailLayout;

  @NonNull
  public final AppCompatTextView MoreTitleTextView;

  private ViewPatientProfileTemplate2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ArrowImage, @NonNull LinearLayoutCompat DetailLayout,
      @NonNull AppCompatTextView MoreTitleTextView) {
    this.rootView = rootView;
    this.ArrowImage = ArrowImage;
    this.DetailLayout = DetailLayout;
    this.MoreTitleTextView = MoreTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientProfileTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientProfileTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false; the manual addView
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_patient_profile_template_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientProfileTemplate2Binding bind(@NonNull View rootView) {
    String missingId;
    // A null from any lookup stores that id's name and breaks to the throw below, skipping the
    // constructor. With ArrowImage present and DetailLayout absent, the message names DetailLayout
    // and MoreTitleTextView is never looked up.
    missingId: {
      @NonNull ImageView ArrowImage = ViewBindings.findChildViewById(rootView, R.id.ArrowImage);
      if (ArrowImage == null) {
        missingId = rootView.getResources().getResourceName(R.id.ArrowImage);
        break missingId;
      }
      @NonNull LinearLayoutCompat DetailLayout = ViewBindings.findChildViewById(rootView, R.id.DetailLayout);
      if (DetailLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.DetailLayout);
        break missingId;
      }
      @NonNull AppCompatTextView MoreTitleTextView = ViewBindings.findChildViewById(rootView, R.id.MoreTitleTextView);
      if (MoreTitleTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.MoreTitleTextView);
        break missingId;
      }
      // Cast of the root happens last, after all children are known to exist.
      return new ViewPatientProfileTemplate2Binding((LinearLayoutCompat) rootView, ArrowImage,
          DetailLayout, MoreTitleTextView);
    }
    // An unchecked exception is thrown instead of returning null, so callers need no null check on
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

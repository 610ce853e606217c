/*
 * Binds the views of activity_check_permission to typed fields: three text views, an action bar
 * and a bottom-buttons control under a LinearLayoutCompat root. bind checks five ids and then
 * takes the root itself as main. inflate only builds the tree and delegates to bind.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;

public final class ActivityCheckPermissionBinding implements ViewBinding {
  /**
   * Same object as main, returned through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CameraAccessButton;

  @NonNull
  public final AppCompatTextView MicAccessButton;

  @NonNull
  public final DrappActionBar PermissionActionBar;

  @NonNull
  public final AppCompatTextView PhoneCallAccessButton;

  @NonNull
  public final DrappBottomButtons StartConsultationButton;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayoutCompat main;

  private ActivityCheckPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CameraAccessButton, @NonNull AppCompatTextView MicAccessButton,
      @NonNull DrappActionBar PermissionActionBar,
      @NonNull AppCompatTextView PhoneCallAccessButton,
      @NonNull DrappBottomButtons StartConsultationButton, @NonNull LinearLayoutCompat main) {
    this.rootView = rootView;
    this.CameraAccessButton = CameraAccessButton;
    this.MicAccessButton = MicAccessButton;
    this.PermissionActionBar = PermissionActionBar;
    this.PhoneCallAccessButton = PhoneCallAccessButton;
    this.StartConsultationButton = StartConsultationButton;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. Attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.activity_check_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup leaves the block on a null result, so the constructor only ever receives non-null
   * views.
   */
  @NonNull
  public static ActivityCheckPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.CameraAccessButton;
      AppCompatTextView CameraAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (CameraAccessButton == null) {
        break missingId;
      }

      id = R.id.MicAccessButton;
      AppCompatTextView MicAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (MicAccessButton == null) {
        break missingId;
      }

      id = R.id.PermissionActionBar;
      DrappActionBar PermissionActionBar = ViewBindings.findChildViewById(rootView, id);
      if (PermissionActionBar == null) {
        break missingId;
      }

      id = R.id.PhoneCallAccessButton;
      AppCompatTextView PhoneCallAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (PhoneCallAccessButton == null) {
        break missingId;
      }

      id = R.id.StartConsultationButton;
      DrappBottomButtons StartConsultationButton = ViewBindings.findChildViewById(rootView, id);
      if (StartConsultationButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all five
      // lookups have passed.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      return new ActivityCheckPermissionBinding((LinearLayoutCompat) rootView, CameraAccessButton,
          MicAccessButton, PermissionActionBar, PhoneCallAccessButton, StartConsultationButton,
          main);
    }
    // The resource name of the first missing id goes into the NullPointerException message. For
    // instance, a missing PhoneCallAccessButton is reported even if StartConsultationButton is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

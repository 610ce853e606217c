/*
 * Binds the activity_scan_qractivity layout, whose root is a LinearLayoutCompat, to two fields: a
 * DrappActionBar and a camera PreviewView. inflate builds the tree and hands it to bind. bind
 * searches below the root for both ids in order and throws, naming the first absent one, before
 * any binding exists.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityScanQractivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final PreviewView previewView;

  private ActivityScanQractivityBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final DrappActionBar actionBar, @NonNull final PreviewView previewView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qractivity, parent, false);
    // parent must be non-null when attachToParent is true; the inflater above is told not to
    // attach, so bind gets this layout's root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQractivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field is named actionBar but the id it is found by is action_bar, so a layout whose
      // view used actionBar as its id would not match.
      id = R.id.action_bar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayoutCompat; any other type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ActivityScanQractivityBinding((LinearLayoutCompat) rootView, actionBar,
          previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

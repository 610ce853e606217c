/*
 * Binds one media grid cell: a root LinearLayoutCompat holding an image, a progress bar, a
 * selection marker and three nested layouts, each kept in a final field. Inflating goes through
 * the two inflate overloads into bind. Bind resolves the six children by id in a fixed sequence
 * and either builds the instance or throws a NullPointerException carrying the resource name of
 * the first child it could not find. After construction every field refers to a view inside the
 * tree returned by getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CaseMediaGridViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ListenerClickedLayout;

  @NonNull
  public final LinearLayoutCompat ListenerLayout;

  @NonNull
  public final ShapeableImageView MediaImageView;

  @NonNull
  public final LinearLayoutCompat PlayLayout;

  /**
   * The field shares its name with its type. Inside this class, a bare ProgressBar in an
   * expression means this field, while in a declaration it still means android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final AppCompatImageView SelectedImageView;

  /**
   * Only bind calls this, and only after all six views were found, so none of the fields is ever
   * null.
   */
  private CaseMediaGridViewItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ListenerClickedLayout,
      @NonNull LinearLayoutCompat ListenerLayout, @NonNull ShapeableImageView MediaImageView,
      @NonNull LinearLayoutCompat PlayLayout, @NonNull ProgressBar ProgressBar,
      @NonNull AppCompatImageView SelectedImageView) {
    this.rootView = rootView;
    this.ListenerClickedLayout = ListenerClickedLayout;
    this.ListenerLayout = ListenerLayout;
    this.MediaImageView = MediaImageView;
    this.PlayLayout = PlayLayout;
    this.ProgressBar = ProgressBar;
    this.SelectedImageView = SelectedImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseMediaGridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseMediaGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params here. Attaching is done below by
    // hand so that one flag controls it.
    View root = inflater.inflate(R.layout.case_media_grid_view_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseMediaGridViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, so the code after it runs only on
    // failure and the constructor call runs only on success.
    missingId: {
      id = R.id.ListenerClickedLayout;
      LinearLayoutCompat ListenerClickedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListenerClickedLayout == null) {
        break missingId;
      }

      id = R.id.ListenerLayout;
      LinearLayoutCompat ListenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListenerLayout == null) {
        break missingId;
      }

      id = R.id.MediaImageView;
      ShapeableImageView MediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (MediaImageView == null) {
        break missingId;
      }

      id = R.id.PlayLayout;
      LinearLayoutCompat PlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (PlayLayout == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.SelectedImageView;
      AppCompatImageView SelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (SelectedImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new CaseMediaGridViewItemBinding((LinearLayoutCompat) rootView,
          ListenerClickedLayout, ListenerLayout, MediaImageView, PlayLayout, ProgressBar,
          SelectedImageView);
    }
    // If PlayLayout and SelectedImageView are both absent, the scan stops at PlayLayout, so its
    // name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

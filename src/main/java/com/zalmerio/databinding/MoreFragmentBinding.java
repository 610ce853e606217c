/*
 * Binds more_fragment, exposing nine child views as final fields. These cover an expandable list,
 * profile image, name and mobile-number texts, a staging text, version views and a plain
 * LinearLayout. Either inflate overload inflates the layout and hands the root to bind, or bind
 * can be called on a root created elsewhere. bind looks up each view in turn and builds the
 * binding only when all nine exist. The root must be a LinearLayoutCompat. The image field uses
 * the Material ShapeableImageView type, so the layout must declare that class or a subclass for
 * the field's implicit cast to pass.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExpandableListView MoreExpandableListView;

  @NonNull
  public final AppCompatTextView PatientMobileNumber;

  @NonNull
  public final ShapeableImageView PatientMoreImageView;

  @NonNull
  public final AppCompatTextView PatientNameTextView;

  @NonNull
  public final LinearLayoutCompat PatientProfileLayout;

  @NonNull
  public final AppCompatTextView StagingTextView;

  @NonNull
  public final LinearLayoutCompat Version;

  @NonNull
  public final AppCompatTextView VersionTextView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Private; bind is the only caller and passes only views it has verified.
   */
  private MoreFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandableListView MoreExpandableListView,
      @NonNull AppCompatTextView PatientMobileNumber,
      @NonNull ShapeableImageView PatientMoreImageView,
      @NonNull AppCompatTextView PatientNameTextView,
      @NonNull LinearLayoutCompat PatientProfileLayout,
      @NonNull AppCompatTextView StagingTextView, @NonNull LinearLayoutCompat Version,
      @NonNull AppCompatTextView VersionTextView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.MoreExpandableListView = MoreExpandableListView;
    this.PatientMobileNumber = PatientMobileNumber;
    this.PatientMoreImageView = PatientMoreImageView;
    this.PatientNameTextView = PatientNameTextView;
    this.PatientProfileLayout = PatientProfileLayout;
    this.StagingTextView = StagingTextView;
    this.Version = Version;
    this.VersionTextView = VersionTextView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and must add it to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the fragment layout's own root, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out here, so the first missing view, in the order below, decides the
    // error message, and no later lookups run.
    missingId: {
      id = R.id.MoreExpandableListView;
      ExpandableListView MoreExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (MoreExpandableListView == null) {
        break missingId;
      }

      id = R.id.PatientMobileNumber;
      AppCompatTextView PatientMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (PatientMobileNumber == null) {
        break missingId;
      }

      id = R.id.PatientMoreImageView;
      ShapeableImageView PatientMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (PatientMoreImageView == null) {
        break missingId;
      }

      id = R.id.PatientNameTextView;
      AppCompatTextView PatientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientNameTextView == null) {
        break missingId;
      }

      id = R.id.PatientProfileLayout;
      LinearLayoutCompat PatientProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (PatientProfileLayout == null) {
        break missingId;
      }

      id = R.id.StagingTextView;
      AppCompatTextView StagingTextView = ViewBindings.findChildViewById(rootView, id);
      if (StagingTextView == null) {
        break missingId;
      }

      // The Version id refers to a LinearLayoutCompat container, while VersionTextView below is
      // the separate text view.
      id = R.id.Version;
      LinearLayoutCompat Version = ViewBindings.findChildViewById(rootView, id);
      if (Version == null) {
        break missingId;
      }

      id = R.id.VersionTextView;
      AppCompatTextView VersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (VersionTextView == null) {
        break missingId;
      }

      // This field is a plain LinearLayout. A view of another class under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The constructor runs only after all nine lookups return non-null views; the root cast
      // requires a LinearLayoutCompat.
      return new MoreFragmentBinding((LinearLayoutCompat) rootView, MoreExpandableListView,
          PatientMobileNumber, PatientMoreImageView, PatientNameTextView, PatientProfileLayout,
          StagingTextView, Version, VersionTextView, layout);
    }
    // getResourceName turns the stored integer id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

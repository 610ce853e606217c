/*
 * Binds the patient profile template 1 layout, with its arrow image, detail container, line image
 * and title text, to typed fields. inflate creates the tree from the layout resource and hands its
 * root to bind. bind resolves the four child ids in turn, and the private constructor only stores
 * what bind found. Callers therefore get either a binding whose four public views are all non-null
 * or a NullPointerException, never a partial binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/**
 * @noinspection ALL
 */
public final class ViewPatientProfileTemplate1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ArrowImage;

  @NonNull
  public final LinearLayoutCompat DetailLayout;

  @NonNull
  public final AppCompatImageView LineImageView;

  @NonNull
  public final AppCompatTextView MoreTitleTextView;

  private ViewPatientProfileTemplate1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ArrowImage, @NonNull LinearLayoutCompat DetailLayout,
      @NonNull AppCompatImageView LineImageView, @NonNull AppCompatTextView MoreTitleTextView) {
    this.rootView = rootView;
    this.ArrowImage = ArrowImage;
    this.DetailLayout = DetailLayout;
    this.LineImageView = LineImageView;
    this.MoreTitleTextView = MoreTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientProfileTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached, and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientProfileTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the layout's root rather than
    // parent; parent is used only for layout params, and attaching happens on the next lines when
    // requested.
    View root = inflater.inflate(R.layout.view_patient_profile_template_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientProfileTemplate1Binding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records the id's resource name and jumps past the return to the throw.
    // For example, a tree lacking LineImageView but holding the other three fails on the third
    // check, after ArrowImage and DetailLayout were already found.
    missingId: {
      @NonNull ImageView ArrowImage = ViewBindings.findChildViewById(rootView, R.id.ArrowImage);
      if (ArrowImage == null) {
        // getResourceName yields the full "package:id/ArrowImage" form, which is what ends up in
        // the exception message.
        missingId = rootView.getResources().getResourceName(R.id.ArrowImage);
        break missingId;
      }
      @NonNull LinearLayoutCompat DetailLayout = ViewBindings.findChildViewById(rootView, R.id.DetailLayout);
      if (DetailLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.DetailLayout);
        break missingId;
      }
      @NonNull AppCompatImageView LineImageView = ViewBindings.findChildViewById(rootView, R.id.LineImageView);
      if (LineImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.LineImageView);
        break missingId;
      }
      @NonNull AppCompatTextView MoreTitleTextView = ViewBindings.findChildViewById(rootView, R.id.MoreTitleTextView);
      if (MoreTitleTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.MoreTitleTextView);
        break missingId;
      }
      // The cast assumes the root of the given tree is a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new ViewPatientProfileTemplate1Binding((LinearLayoutCompat) rootView, ArrowImage,
          DetailLayout, LineImageView, MoreTitleTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

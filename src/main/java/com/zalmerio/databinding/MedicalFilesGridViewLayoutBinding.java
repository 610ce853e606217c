/*
 * Wraps the medical_files_grid_view_layout layout and exposes eight of its child views as typed
 * final fields, so callers don't need their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind can also be called on a tree that was inflated elsewhere.
 * bind resolves every child before the private constructor runs, so a returned binding never holds
 * a null field, and the layout's root must be a RelativeLayout.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class MedicalFilesGridViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView DateTextView;

  @NonNull
  public final LinearLayoutCompat FileLayout;

  @NonNull
  public final AppCompatTextView FileNameTextView;

  @NonNull
  public final AppCompatImageView MedicalFilesImageView;

  @NonNull
  public final LinearLayoutCompat PlayLayout;

  @NonNull
  public final CardView SMedicalFilesCardView;

  @NonNull
  public final RelativeLayout deleteView;

  @NonNull
  public final LinearLayoutCompat uploadContainer;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private MedicalFilesGridViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView DateTextView, @NonNull LinearLayoutCompat FileLayout,
      @NonNull AppCompatTextView FileNameTextView, @NonNull AppCompatImageView MedicalFilesImageView,
      @NonNull LinearLayoutCompat PlayLayout, @NonNull CardView SMedicalFilesCardView,
      @NonNull RelativeLayout deleteView, @NonNull LinearLayoutCompat uploadContainer) {
    this.rootView = rootView;
    this.DateTextView = DateTextView;
    this.FileLayout = FileLayout;
    this.FileNameTextView = FileNameTextView;
    this.MedicalFilesImageView = MedicalFilesImageView;
    this.PlayLayout = PlayLayout;
    this.SMedicalFilesCardView = SMedicalFilesCardView;
    this.deleteView = deleteView;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalFilesGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout_ attributes are not resolved against any
    // container, and the returned root stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalFilesGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply LayoutParams for the root.
    // Attaching is done separately below, so the binding's root is always the inflated view and
    // never the parent.
    View root = inflater.inflate(R.layout.medical_files_grid_view_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalFilesGridViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, leaving id set
    // to the first missing view. For example, if DateTextView is found but FileLayout is not, the
    // error names FileLayout and the later views are never checked.
    missingId: {
      id = R.id.DateTextView;
      AppCompatTextView DateTextView = ViewBindings.findChildViewById(rootView, id);
      if (DateTextView == null) {
        break missingId;
      }

      id = R.id.FileLayout;
      LinearLayoutCompat FileLayout = ViewBindings.findChildViewById(rootView, id);
      if (FileLayout == null) {
        break missingId;
      }

      id = R.id.FileNameTextView;
      AppCompatTextView FileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (FileNameTextView == null) {
        break missingId;
      }

      id = R.id.MedicalFilesImageView;
      AppCompatImageView MedicalFilesImageView = ViewBindings.findChildViewById(rootView, id);
      if (MedicalFilesImageView == null) {
        break missingId;
      }

      id = R.id.PlayLayout;
      LinearLayoutCompat PlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (PlayLayout == null) {
        break missingId;
      }

      id = R.id.SMedicalFilesCardView;
      CardView SMedicalFilesCardView = ViewBindings.findChildViewById(rootView, id);
      if (SMedicalFilesCardView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      RelativeLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.upload_container;
      LinearLayoutCompat uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new MedicalFilesGridViewLayoutBinding((RelativeLayout) rootView, DateTextView,
          FileLayout, FileNameTextView, MedicalFilesImageView, PlayLayout, SMedicalFilesCardView,
          deleteView, uploadContainer);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing id's
    // entry rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

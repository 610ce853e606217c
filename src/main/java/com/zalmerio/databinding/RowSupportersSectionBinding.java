/*
 * Binds the row_supporters_section layout, exposing a CardView container, a shapeable image and a
 * section title text view under a LinearLayoutCompat root. inflate builds the view tree and calls
 * bind; bind finds the three children by id and either returns a binding holding them or throws,
 * naming the first id not found.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowSupportersSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Resolved from id active_container by searching within this row's root only.
   */
  @NonNull
  public final CardView activeContainer;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView sectionTitle;

  private RowSupportersSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView activeContainer, @NonNull ShapeableImageView imageView,
      @NonNull AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.activeContainer = activeContainer;
    this.imageView = imageView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSupportersSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the inflater never attaches, and addView
   * below does it when asked.
   */
  @NonNull
  public static RowSupportersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_supporters_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSupportersSectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups run as active_container, image_view, section_title; the first null one breaks out
    // with its id kept in id, and finding all three returns from inside the block.
    missingId: {
      id = R.id.active_container;
      CardView activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.section_title;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new RowSupportersSectionBinding((LinearLayoutCompat) rootView, activeContainer,
          imageView, sectionTitle);
    }
    // Only reached after a break, when id names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

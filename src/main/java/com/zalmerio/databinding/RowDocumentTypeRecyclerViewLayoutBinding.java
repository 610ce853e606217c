/*
 * Binds the row_document_type_recycler_view_layout layout: a LinearLayoutCompat root holding an
 * arrow image, an inner LinearLayoutCompat and a title text. inflate reads the layout and forwards
 * its root to bind. bind looks up the three children by id, then builds the binding or throws for
 * the first one that is missing.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowDocumentTypeRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Filled from the view with id layout, not an id named layout_2; renaming this field does not
   * change which view it holds.
   */
  @NonNull
  public final LinearLayoutCompat layout_2;

  @NonNull
  public final AppCompatTextView title;

  private RowDocumentTypeRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull LinearLayoutCompat layout2,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    // The constructor parameter layout2 feeds the field layout_2.
    this.layout_2 = layout2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentTypeRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentTypeRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the row itself. addView below attaches it
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_document_type_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentTypeRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The id here is layout, while the local and the field carry a 2 suffix, so a lookup of an
      // id named layout_2 would not reach this view.
      id = R.id.layout;
      LinearLayoutCompat layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; any other root type throws ClassCastException.
      return new RowDocumentTypeRecyclerViewLayoutBinding((LinearLayoutCompat) rootView, arrow,
          layout2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

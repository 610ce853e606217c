/*
 * Binds the row_register_type_recycler_view layout: two text views, an image view and an inner
 * LinearLayoutCompat, plus the root itself exposed a second time as mainLayout. inflate produces
 * the view tree and hands it to bind, which resolves the children by id in a fixed order and
 * throws on the first missing one with its resource name. All fields are final and non-null once
 * constructed.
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

public final class RowRegisterTypeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Looked up as a child by R.id.layout, unlike mainLayout.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Same object as the root returned by getRoot(); bind assigns it from rootView rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final AppCompatTextView title;

  private RowRegisterTypeRecyclerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull LinearLayoutCompat layout, @NonNull LinearLayoutCompat mainLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false for attaching.
   */
  @NonNull
  public static RowRegisterTypeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegisterTypeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_register_type_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRegisterTypeRecyclerViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // No id is set for this step, since the root cannot be missing; if title is then absent, id
      // is reassigned to R.id.title before the break, so the message still names the right view.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowRegisterTypeRecyclerViewBinding((LinearLayoutCompat) rootView, description, image,
          layout, mainLayout, title);
    }
    // Reached only by a break; builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

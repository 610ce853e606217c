/*
 * Wraps the notification_fragment layout so callers reach its root LinearLayout and five child
 * views through typed final fields instead of repeated lookups. inflate builds the view tree and
 * hands it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves every
 * child before the private constructor runs, so a constructed instance never holds a null field.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class NotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrappEditText searchEditText;

  /**
   * Stores the views exactly as bind found them and does no lookup or checking itself, which is
   * why only bind may call it.
   */
  private NotificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat NoResultFoundLayout, @NonNull AppCompatTextView NoResultTextView,
      @NonNull AppCompatImageView deleteIcon, @NonNull RecyclerView recyclerView,
      @NonNull DrappEditText searchEditText) {
    this.rootView = rootView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultTextView = NoResultTextView;
    this.deleteIcon = deleteIcon;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params, and the returned root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes layout params here and
    // attachment happens in the explicit addView; with attachToParent true, a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before searching, so a break leaves id naming the missing child for the
    // code after the block, and the first missing view in this order is the one reported.
    missingId: {
      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultTextView;
      AppCompatTextView NoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultTextView == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      DrappEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new NotificationFragmentBinding((LinearLayout) rootView, NoResultFoundLayout,
          NoResultTextView, deleteIcon, recyclerView, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

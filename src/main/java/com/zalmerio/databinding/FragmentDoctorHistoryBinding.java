/*
 * Binds the fragment_doctor_history layout to typed references: a LinearLayout root plus a
 * no-result layout with its image and text, a RecyclerView and a DrappEditText search field. Both
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind finds
 * each child by id and returns a binding only when all five are present. Every field is final and
 * set once by the private constructor, so a binding never holds a partial set of views.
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

public final class FragmentDoctorHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatImageView NoResultImageView;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrappEditText searchEditText;

  /**
   * Private, so an instance comes only from bind, after every lookup has found its view.
   */
  private FragmentDoctorHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat NoResultFoundLayout, @NonNull AppCompatImageView NoResultImageView,
      @NonNull AppCompatTextView NoResultTextView, @NonNull RecyclerView recyclerView,
      @NonNull DrappEditText searchEditText) {
    this.rootView = rootView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultImageView = NoResultImageView;
    this.NoResultTextView = NoResultTextView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and addView
    // below does the attaching; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_doctor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultImageView;
      AppCompatImageView NoResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultImageView == null) {
        break missingId;
      }

      id = R.id.NoResultTextView;
      AppCompatTextView NoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultTextView == null) {
        break missingId;
      }

      // The XML id is recycler_view while the field is recyclerView, so renaming either side means
      // editing this lookup too.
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

      // Casts the root, so the layout's top element must be a LinearLayout or this throws
      // ClassCastException.
      return new FragmentDoctorHistoryBinding((LinearLayout) rootView, NoResultFoundLayout,
          NoResultImageView, NoResultTextView, recyclerView, searchEditText);
    }
    // Example: if search_edit_text is absent, id holds R.id.search_edit_text and the message ends
    // with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

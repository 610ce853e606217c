/*
 * Binds the all_specialities_recycler_ciew_layout resource, a LinearLayoutCompat root with one
 * text view, to a typed object. inflate builds the tree and passes it to bind, and bind checks its
 * single id directly instead of stepping through a chain of lookups.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class AllSpecialitiesRecyclerCiewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView SpecialityNameTextView;

  private AllSpecialitiesRecyclerCiewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView SpecialityNameTextView) {
    this.rootView = rootView;
    this.SpecialityNameTextView = SpecialityNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSpecialitiesRecyclerCiewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSpecialitiesRecyclerCiewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment, if asked for, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.all_specialities_recycler_ciew_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSpecialitiesRecyclerCiewLayoutBinding bind(@NonNull View rootView) {
    // The view is looked up among the root's descendants by id; a null result means the inflated
    // tree lacks it.
    AppCompatTextView SpecialityNameTextView = ViewBindings.findChildViewById(rootView, R.id.SpecialityNameTextView);
    if (SpecialityNameTextView == null) {
      // With only one required view, the error names that id directly, with no id variable to
      // carry.
      String missingId = rootView.getResources().getResourceName(R.id.SpecialityNameTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayoutCompat or the cast throws.
    return new AllSpecialitiesRecyclerCiewLayoutBinding((LinearLayoutCompat) rootView,
        SpecialityNameTextView);
  }
}

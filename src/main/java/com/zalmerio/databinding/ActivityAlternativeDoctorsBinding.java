/*
 * Gives typed access to the activity_alternative_doctors layout: a custom action bar, a custom
 * button, a RecyclerView and a description text. inflate creates the tree and passes it to bind,
 * which finds the four children by id and builds the binding only when all are present. When one
 * is missing, it throws with that id's name instead. getRoot returns the LinearLayoutCompat root.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

/**
 * Only bind can create instances.
 */
public final class ActivityAlternativeDoctorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar actionBar;

  @NonNull
  public final DrappButton browseSpecialistsButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView screenDescriptionText;

  private ActivityAlternativeDoctorsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar actionBar, @NonNull DrappButton browseSpecialistsButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView screenDescriptionText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.browseSpecialistsButton = browseSpecialistsButton;
    this.recyclerView = recyclerView;
    this.screenDescriptionText = screenDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlternativeDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlternativeDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the inflater never attaches, so root
    // is the layout's own root.
    View root = inflater.inflate(R.layout.activity_alternative_doctors, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlternativeDoctorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Layout ids here are snake_case while fields are camelCase, so action_bar fills actionBar;
      // renaming an id in the layout must be matched in these lookups.
      id = R.id.action_bar;
      DrappActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.browse_specialists_button;
      DrappButton browseSpecialistsButton = ViewBindings.findChildViewById(rootView, id);
      if (browseSpecialistsButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screen_description_text;
      AppCompatTextView screenDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (screenDescriptionText == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayoutCompat.
      return new ActivityAlternativeDoctorsBinding((LinearLayoutCompat) rootView, actionBar,
          browseSpecialistsButton, recyclerView, screenDescriptionText);
    }
    // Example: with browse_specialists_button absent, action_bar resolves, id is left at
    // R.id.browse_specialists_button, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

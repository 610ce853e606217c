/*
 * Wraps the tutorials_template_four layout, whose root is a RelativeLayout, and holds typed
 * references to three LinearLayoutCompat children. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by id and either builds the binding or throws
 * when one is absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class TutorialsTemplateFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat TutorialDoctor;

  @NonNull
  public final LinearLayoutCompat TutorialPatient;

  @NonNull
  public final LinearLayoutCompat tutorial;

  private TutorialsTemplateFourBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat TutorialDoctor, @NonNull LinearLayoutCompat TutorialPatient,
      @NonNull LinearLayoutCompat tutorial) {
    this.rootView = rootView;
    this.TutorialDoctor = TutorialDoctor;
    this.TutorialPatient = TutorialPatient;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialsTemplateFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialsTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the layout's own root. Returning the parent instead would make bind fail.
    View root = inflater.inflate(R.layout.tutorials_template_four, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsTemplateFourBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error below.
    int id;
    // A break from this block skips the return and reaches the error path, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.TutorialDoctor;
      LinearLayoutCompat TutorialDoctor = ViewBindings.findChildViewById(rootView, id);
      if (TutorialDoctor == null) {
        break missingId;
      }

      id = R.id.TutorialPatient;
      LinearLayoutCompat TutorialPatient = ViewBindings.findChildViewById(rootView, id);
      if (TutorialPatient == null) {
        break missingId;
      }

      id = R.id.tutorial;
      LinearLayoutCompat tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TutorialsTemplateFourBinding((RelativeLayout) rootView, TutorialDoctor,
          TutorialPatient, tutorial);
    }
    // id comes from R, so getResourceName can map it back to its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tutorial_template_three layout: a RelativeLayout root with three LinearLayoutCompat
 * children named TutorialDoctor, TutorialPatient and tutorial. Inflation passes the root to bind,
 * which checks those ids in that order and builds the binding only if all three are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

public final class TutorialTemplateThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat TutorialDoctor;

  @NonNull
  public final LinearLayoutCompat TutorialPatient;

  /**
   * Read from R.id.tutorial, the lower-case id, which bind checks last, after TutorialDoctor and
   * TutorialPatient.
   */
  @NonNull
  public final LinearLayoutCompat tutorial;

  private TutorialTemplateThreeBinding(@NonNull RelativeLayout rootView,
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
  public static TutorialTemplateThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialTemplateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done below on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_template_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialTemplateThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // three lookups succeed.
      return new TutorialTemplateThreeBinding((RelativeLayout) rootView, TutorialDoctor,
          TutorialPatient, tutorial);
    }
    // With TutorialPatient absent, the message ends in that id's name, e.g.
    // com.zalmerio:id/TutorialPatient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tutorials_template_ai layout: a RelativeLayout root holding three LinearLayoutCompat
 * views, TutorialDoctor, TutorialPatient and tutorial. The inflate overloads parse the layout and
 * pass its root to bind. bind finds the three children by id in that order, then builds the
 * binding or throws naming the first one that is missing.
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

public final class TutorialsTemplateAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat TutorialDoctor;

  @NonNull
  public final LinearLayoutCompat TutorialPatient;

  @NonNull
  public final LinearLayoutCompat tutorial;

  private TutorialsTemplateAiBinding(@NonNull RelativeLayout rootView,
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
  public static TutorialsTemplateAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container LayoutParams apply to the
    // RelativeLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialsTemplateAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the RelativeLayout. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorials_template_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsTemplateAiBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // If TutorialPatient and tutorial are both missing, the block breaks at TutorialPatient and
      // only that name is reported.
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

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new TutorialsTemplateAiBinding((RelativeLayout) rootView, TutorialDoctor,
          TutorialPatient, tutorial);
    }
    // getResourceName turns the id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tutorials_template_one layout, whose root is a LinearLayoutCompat, to ten typed child
 * references: buttons, image views and nested layouts. Callers either go through an inflate
 * overload, and both overloads end in bind, or hand an already inflated view straight to bind.
 * bind checks the ten ids one by one in a fixed order and builds the binding only after every
 * child is found; the first absent id aborts with an exception. Every field is final and set once
 * in the private constructor, so each binding refers to one fully resolved view tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class TutorialsTemplateOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton FirstButton;

  @NonNull
  public final AppCompatImageView FirstButtonImageView;

  @NonNull
  public final LinearLayoutCompat MainLayout;

  /**
   * Typed as RelativeLayout, so the view with this id in the layout must be a RelativeLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout MainPageFirstButton;

  @NonNull
  public final AppCompatButton MainPageFirstTextButton;

  @NonNull
  public final RelativeLayout MainPageSecondButton;

  @NonNull
  public final AppCompatButton MainPageSecondTextButton;

  @NonNull
  public final AppCompatImageView SecondButtonImageView;

  @NonNull
  public final LinearLayoutCompat TutorialDoctor;

  @NonNull
  public final LinearLayoutCompat TutorialPatient;

  /**
   * Private, so the only way to get an instance is bind, which passes non-null views for every
   * argument.
   */
  private TutorialsTemplateOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton FirstButton, @NonNull AppCompatImageView FirstButtonImageView,
      @NonNull LinearLayoutCompat MainLayout, @NonNull RelativeLayout MainPageFirstButton,
      @NonNull AppCompatButton MainPageFirstTextButton,
      @NonNull RelativeLayout MainPageSecondButton,
      @NonNull AppCompatButton MainPageSecondTextButton,
      @NonNull AppCompatImageView SecondButtonImageView,
      @NonNull LinearLayoutCompat TutorialDoctor, @NonNull LinearLayoutCompat TutorialPatient) {
    this.rootView = rootView;
    this.FirstButton = FirstButton;
    this.FirstButtonImageView = FirstButtonImageView;
    this.MainLayout = MainLayout;
    this.MainPageFirstButton = MainPageFirstButton;
    this.MainPageFirstTextButton = MainPageFirstTextButton;
    this.MainPageSecondButton = MainPageSecondButton;
    this.MainPageSecondTextButton = MainPageSecondTextButton;
    this.SecondButtonImageView = SecondButtonImageView;
    this.TutorialDoctor = TutorialDoctor;
    this.TutorialPatient = TutorialPatient;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialsTemplateOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root comes back detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialsTemplateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent build the root's layout params, and
    // inflate still returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.tutorials_template_one, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsTemplateOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error below.
    int id;
    // Breaking out of this labeled block jumps past the return to the error path, and id keeps the
    // value of the lookup that failed.
    missingId: {
      // Lookups run in this order. If both FirstButton and TutorialPatient were absent, the
      // exception would name FirstButton, the first one checked.
      id = R.id.FirstButton;
      AppCompatButton FirstButton = ViewBindings.findChildViewById(rootView, id);
      if (FirstButton == null) {
        break missingId;
      }

      id = R.id.FirstButtonImageView;
      AppCompatImageView FirstButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (FirstButtonImageView == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      LinearLayoutCompat MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MainPageFirstButton;
      // findChildViewById is generic, so assigning the result to a RelativeLayout checks the
      // view's type; a view of another class with this id throws ClassCastException.
      RelativeLayout MainPageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageFirstButton == null) {
        break missingId;
      }

      id = R.id.MainPageFirstTextButton;
      AppCompatButton MainPageFirstTextButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageFirstTextButton == null) {
        break missingId;
      }

      id = R.id.MainPageSecondButton;
      RelativeLayout MainPageSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageSecondButton == null) {
        break missingId;
      }

      id = R.id.MainPageSecondTextButton;
      AppCompatButton MainPageSecondTextButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageSecondTextButton == null) {
        break missingId;
      }

      id = R.id.SecondButtonImageView;
      AppCompatImageView SecondButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (SecondButtonImageView == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups succeeded. The cast needs the root to be a
      // LinearLayoutCompat.
      return new TutorialsTemplateOneBinding((LinearLayoutCompat) rootView, FirstButton,
          FirstButtonImageView, MainLayout, MainPageFirstButton, MainPageFirstTextButton,
          MainPageSecondButton, MainPageSecondTextButton, SecondButtonImageView, TutorialDoctor,
          TutorialPatient);
    }
    // getResourceName returns the full name, such as com.zalmerio:id/FirstButton, so the message
    // names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking one of these views must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

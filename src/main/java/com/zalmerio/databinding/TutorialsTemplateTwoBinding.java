/*
 * Binds the tutorials_template_two layout, whose root is a LinearLayoutCompat, to twelve typed
 * children. These include buttons, image views, nested layouts and a RelativeLayout with an
 * AppCompatTextView under the waiting_room_badge ids. Both inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the twelve ids in a fixed order and constructs the
 * binding only when all are present; otherwise it throws with the name of the first absent id.
 * Fields are final and assigned once, so a binding never points at a partly resolved layout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class TutorialsTemplateTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView FirstButtonImageView;

  @NonNull
  public final LinearLayoutCompat MainLayout;

  @NonNull
  public final RelativeLayout MainPageFirstButton;

  @NonNull
  public final AppCompatButton MainPageFirstTextButton;

  @NonNull
  public final RelativeLayout MainPageSecondButton;

  @NonNull
  public final AppCompatButton MainPageSecondTextButton;

  /**
   * Declared as AppCompatButton, so the view with id SecondButton must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton SecondButton;

  @NonNull
  public final AppCompatImageView SecondButtonImageView;

  @NonNull
  public final LinearLayoutCompat TutorialDoctor;

  @NonNull
  public final LinearLayoutCompat TutorialPatient;

  /**
   * The field name is the camel-case form of the layout id waiting_room_badge_container used in
   * bind. Renaming the id in the layout changes both this name and the R.id constant.
   */
  @NonNull
  public final RelativeLayout waitingRoomBadgeContainer;

  /**
   * Typed as AppCompatTextView, so the view with id waiting_room_badge_text must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView waitingRoomBadgeText;

  /**
   * Private; bind is the only caller and supplies a non-null view for each of the twelve children.
   */
  private TutorialsTemplateTwoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView FirstButtonImageView, @NonNull LinearLayoutCompat MainLayout,
      @NonNull RelativeLayout MainPageFirstButton,
      @NonNull AppCompatButton MainPageFirstTextButton,
      @NonNull RelativeLayout MainPageSecondButton,
      @NonNull AppCompatButton MainPageSecondTextButton, @NonNull AppCompatButton SecondButton,
      @NonNull AppCompatImageView SecondButtonImageView,
      @NonNull LinearLayoutCompat TutorialDoctor, @NonNull LinearLayoutCompat TutorialPatient,
      @NonNull RelativeLayout waitingRoomBadgeContainer,
      @NonNull AppCompatTextView waitingRoomBadgeText) {
    this.rootView = rootView;
    this.FirstButtonImageView = FirstButtonImageView;
    this.MainLayout = MainLayout;
    this.MainPageFirstButton = MainPageFirstButton;
    this.MainPageFirstTextButton = MainPageFirstTextButton;
    this.MainPageSecondButton = MainPageSecondButton;
    this.MainPageSecondTextButton = MainPageSecondTextButton;
    this.SecondButton = SecondButton;
    this.SecondButtonImageView = SecondButtonImageView;
    this.TutorialDoctor = TutorialDoctor;
    this.TutorialPatient = TutorialPatient;
    this.waitingRoomBadgeContainer = waitingRoomBadgeContainer;
    this.waitingRoomBadgeText = waitingRoomBadgeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialsTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is inflated without a parent and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialsTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets parent create the root's layout params;
    // inflate then returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.tutorials_template_two, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsTemplateTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error below.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path; id keeps the
    // lookup that failed.
    missingId: {
      // The order of these lookups decides the error text. If MainLayout and
      // waiting_room_badge_text were both absent, the message would name MainLayout, since it is
      // checked second and the badge text last.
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

      id = R.id.SecondButton;
      AppCompatButton SecondButton = ViewBindings.findChildViewById(rootView, id);
      if (SecondButton == null) {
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

      id = R.id.waiting_room_badge_container;
      // The generic lookup result is checked against RelativeLayout on assignment. A view of
      // another type with this id throws ClassCastException rather than the missing-view
      // exception.
      RelativeLayout waitingRoomBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomBadgeContainer == null) {
        break missingId;
      }

      id = R.id.waiting_room_badge_text;
      AppCompatTextView waitingRoomBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomBadgeText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root itself must be a
      // LinearLayoutCompat for this cast to pass.
      return new TutorialsTemplateTwoBinding((LinearLayoutCompat) rootView, FirstButtonImageView,
          MainLayout, MainPageFirstButton, MainPageFirstTextButton, MainPageSecondButton,
          MainPageSecondTextButton, SecondButton, SecondButtonImageView, TutorialDoctor,
          TutorialPatient, waitingRoomBadgeContainer, waitingRoomBadgeText);
    }
    // Resolves the failing id back to a name such as com.zalmerio:id/SecondButton for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name, not as a null
    // field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

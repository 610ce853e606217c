/*
 * Wraps the view tree of the choice_button_layout1 layout. Both inflate overloads build the tree
 * and then hand its root to bind. bind looks up six required descendants by id and stores them,
 * with the root, in final fields, so any instance that bind returns has every field set. If a
 * lookup finds nothing, bind stops at that id and throws a NullPointerException that names the
 * view, rather than returning a half-filled object.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class ChoiceButtonLayout1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout, the
   * class bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton FirstButton;

  @NonNull
  public final AppCompatButton SecondButton;

  @NonNull
  public final RelativeLayout activeBadgeContainer;

  @NonNull
  public final AppCompatTextView activeBadgeText;

  @NonNull
  public final RelativeLayout waitingRoomBadgeContainer;

  @NonNull
  public final AppCompatTextView waitingRoomBadgeText;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * views were found.
   */
  private ChoiceButtonLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton FirstButton, @NonNull AppCompatButton SecondButton,
      @NonNull RelativeLayout activeBadgeContainer, @NonNull AppCompatTextView activeBadgeText,
      @NonNull RelativeLayout waitingRoomBadgeContainer,
      @NonNull AppCompatTextView waitingRoomBadgeText) {
    this.rootView = rootView;
    this.FirstButton = FirstButton;
    this.SecondButton = SecondButton;
    this.activeBadgeContainer = activeBadgeContainer;
    this.activeBadgeText = activeBadgeText;
    this.waitingRoomBadgeContainer = waitingRoomBadgeContainer;
    this.waitingRoomBadgeText = waitingRoomBadgeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceButtonLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until some caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceButtonLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it. Attaching
    // stays false so that inflate returns the layout's own root rather than the parent, and bind
    // then searches that root.
    View root = inflater.inflate(R.layout.choice_button_layout1, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceButtonLayout1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. The first null exits the block with id still
    // naming that view, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.FirstButton;
      AppCompatButton FirstButton = ViewBindings.findChildViewById(rootView, id);
      if (FirstButton == null) {
        break missingId;
      }

      id = R.id.SecondButton;
      AppCompatButton SecondButton = ViewBindings.findChildViewById(rootView, id);
      if (SecondButton == null) {
        break missingId;
      }

      id = R.id.active_badge_container;
      RelativeLayout activeBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeBadgeContainer == null) {
        break missingId;
      }

      id = R.id.active_badge_text;
      AppCompatTextView activeBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (activeBadgeText == null) {
        break missingId;
      }

      id = R.id.waiting_room_badge_container;
      RelativeLayout waitingRoomBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomBadgeContainer == null) {
        break missingId;
      }

      id = R.id.waiting_room_badge_text;
      AppCompatTextView waitingRoomBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomBadgeText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A root of any other class fails here
      // with ClassCastException, even after all six lookups succeed.
      return new ChoiceButtonLayout1Binding((RelativeLayout) rootView, FirstButton, SecondButton,
          activeBadgeContainer, activeBadgeText, waitingRoomBadgeContainer, waitingRoomBadgeText);
    }
    // The message names the view in full, e.g. "com.zalmerio:id/SecondButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

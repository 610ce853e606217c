/*
 * Wraps the view tree of the choice_button_layout layout: a root RelativeLayout, two buttons and
 * two badge containers, each with its own text view. inflate creates the tree and passes the root
 * to bind. bind resolves the six children by id, one after another, and only then calls the
 * private constructor, so every public field is non-null. A child that is absent aborts binding
 * with a NullPointerException naming its id.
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

public final class ChoiceButtonLayoutBinding implements ViewBinding {
  /**
   * The root is held privately; getRoot returns it as the RelativeLayout that bind cast it to.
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
   * Only bind calls this, after every lookup has returned a view.
   */
  private ChoiceButtonLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ChoiceButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment; the caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so this call returns the inflated root instead of the
    // parent. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.choice_button_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceButtonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor call. id keeps the last value assigned, which belongs to the view that was not
    // found.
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

      // rootView must really be a RelativeLayout; otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new ChoiceButtonLayoutBinding((RelativeLayout) rootView, FirstButton, SecondButton,
          activeBadgeContainer, activeBadgeText, waitingRoomBadgeContainer, waitingRoomBadgeText);
    }
    // Resolves the id to a readable name such as "com.zalmerio:id/active_badge_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

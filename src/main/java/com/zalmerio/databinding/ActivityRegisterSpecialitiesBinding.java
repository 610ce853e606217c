/*
 * Binds the speciality selection layout: bottom buttons, a card view, a choice button, a filter
 * RecyclerView and a search edit text. The inflate methods build the tree from
 * R.layout.activity_register_specialities and delegate to bind. bind resolves the five children by
 * id in declaration order and wraps them, together with the root, in an immutable binding. If a
 * child is absent, construction stops at that child and a NullPointerException reports it by
 * resource name. The instance therefore exists only when every child is present.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.R;

public final class ActivityRegisterSpecialitiesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the five public views all lie beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrappBottomButtons SpecialityBottomButtons;

  /**
   * Looked up as a plain CardView, so any view type declared with this id must be assignable to
   * CardView.
   */
  @NonNull
  public final CardView SpecialityButtonsCardView;

  @NonNull
  public final DrappChoiceButton SpecialityChoiceButton;

  @NonNull
  public final RecyclerView SpecialityFilterRecyclerView;

  @NonNull
  public final DrappSearchEditText SpecialitySearchEditText;

  private ActivityRegisterSpecialitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappBottomButtons SpecialityBottomButtons,
      @NonNull CardView SpecialityButtonsCardView,
      @NonNull DrappChoiceButton SpecialityChoiceButton,
      @NonNull RecyclerView SpecialityFilterRecyclerView,
      @NonNull DrappSearchEditText SpecialitySearchEditText) {
    this.rootView = rootView;
    this.SpecialityBottomButtons = SpecialityBottomButtons;
    this.SpecialityButtonsCardView = SpecialityButtonsCardView;
    this.SpecialityChoiceButton = SpecialityChoiceButton;
    this.SpecialityFilterRecyclerView = SpecialityFilterRecyclerView;
    this.SpecialitySearchEditText = SpecialitySearchEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSpecialitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSpecialitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent only shapes the layout params,
    // and the explicit addView below attaches the view, so attaching twice cannot happen.
    View root = inflater.inflate(R.layout.activity_register_specialities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSpecialitiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break therefore leaves id at the first view that
    // failed, and later views are not examined.
    missingId: {
      // Order: bottom buttons, card view, choice button, filter list, search text. If the card
      // view is missing, the message names the card view even if the search text is also absent.
      id = R.id.SpecialityBottomButtons;
      DrappBottomButtons SpecialityBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityBottomButtons == null) {
        break missingId;
      }

      id = R.id.SpecialityButtonsCardView;
      CardView SpecialityButtonsCardView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityButtonsCardView == null) {
        break missingId;
      }

      id = R.id.SpecialityChoiceButton;
      DrappChoiceButton SpecialityChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityChoiceButton == null) {
        break missingId;
      }

      id = R.id.SpecialityFilterRecyclerView;
      RecyclerView SpecialityFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SpecialityFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.SpecialitySearchEditText;
      DrappSearchEditText SpecialitySearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (SpecialitySearchEditText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException at this
      // point.
      return new ActivityRegisterSpecialitiesBinding((RelativeLayout) rootView,
          SpecialityBottomButtons, SpecialityButtonsCardView, SpecialityChoiceButton,
          SpecialityFilterRecyclerView, SpecialitySearchEditText);
    }
    // Turns the numeric id into a readable name, e.g. "com.zalmerio:id/SpecialityChoiceButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the activity_all_specialities layout to six typed fields: the custom action bar and choice
 * button, a RecyclerView, and an empty-result layout with its image and text. Both inflate
 * overloads route to bind, which resolves each child by id in declared order and returns a binding
 * only when all six exist; otherwise it throws, naming the first absent id. The fields are final
 * and non-null, and getRoot hands back the LinearLayoutCompat at the top of the layout.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.R;

/**
 * Created only by bind; the constructor is private.
 */
public final class ActivityAllSpecialitiesBinding implements ViewBinding {
  /**
   * Root view, cast by bind to LinearLayoutCompat; a layout whose root is another class fails at
   * that cast rather than at a lookup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar AllSpecialitiesActionBar;

  @NonNull
  public final DrappChoiceButton AllSpecialitiesChoiceButton;

  @NonNull
  public final RecyclerView AllSpecialitiesRecyclerView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatImageView NoResultImageView;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  private ActivityAllSpecialitiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar AllSpecialitiesActionBar,
      @NonNull DrappChoiceButton AllSpecialitiesChoiceButton,
      @NonNull RecyclerView AllSpecialitiesRecyclerView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatImageView NoResultImageView, @NonNull AppCompatTextView NoResultTextView) {
    this.rootView = rootView;
    this.AllSpecialitiesActionBar = AllSpecialitiesActionBar;
    this.AllSpecialitiesChoiceButton = AllSpecialitiesChoiceButton;
    this.AllSpecialitiesRecyclerView = AllSpecialitiesRecyclerView;
    this.NoResultFoundLayout = NoResultFoundLayout;
    this.NoResultImageView = NoResultImageView;
    this.NoResultTextView = NoResultTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllSpecialitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, giving a detached tree that the caller must add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSpecialitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so that it returns the layout's root, which bind
    // needs; with attach set it would return parent instead.
    View root = inflater.inflate(R.layout.activity_all_specialities, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSpecialitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks to the code after this block, leaving id at the id that
    // failed; later lookups are not tried.
    missingId: {
      id = R.id.AllSpecialitiesActionBar;
      DrappActionBar AllSpecialitiesActionBar = ViewBindings.findChildViewById(rootView, id);
      if (AllSpecialitiesActionBar == null) {
        break missingId;
      }

      id = R.id.AllSpecialitiesChoiceButton;
      DrappChoiceButton AllSpecialitiesChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (AllSpecialitiesChoiceButton == null) {
        break missingId;
      }

      id = R.id.AllSpecialitiesRecyclerView;
      RecyclerView AllSpecialitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AllSpecialitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.NoResultFoundLayout;
      LinearLayoutCompat NoResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.NoResultImageView;
      AppCompatImageView NoResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultImageView == null) {
        break missingId;
      }

      id = R.id.NoResultTextView;
      AppCompatTextView NoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoResultTextView == null) {
        break missingId;
      }

      // All six children were found, so every constructor argument is non-null.
      return new ActivityAllSpecialitiesBinding((LinearLayoutCompat) rootView,
          AllSpecialitiesActionBar, AllSpecialitiesChoiceButton, AllSpecialitiesRecyclerView,
          NoResultFoundLayout, NoResultImageView, NoResultTextView);
    }
    // For example, if only NoResultTextView is missing, the first five lookups pass, id stays at
    // R.id.NoResultTextView, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

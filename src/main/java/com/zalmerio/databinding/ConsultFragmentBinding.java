/*
 * Wraps the consult_fragment layout, whose root is a LinearLayoutCompat holding a
 * DrappChoiceButton, a RecyclerView and a no-result layout with an image and a text view. inflate
 * builds the tree and passes its root to bind. bind fetches the five children by id in a fixed
 * order and hands them to the private constructor. If any one is absent, bind throws instead of
 * building a binding, so every public field of a returned instance is non-null.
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

import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.R;

public final class ConsultFragmentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the LinearLayoutCompat type that bind casts it to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappChoiceButton ConsultChoiceButton;

  @NonNull
  public final RecyclerView ConsultRecyclerView;

  @NonNull
  public final LinearLayoutCompat NoResultFoundLayout;

  @NonNull
  public final AppCompatImageView NoResultImageView;

  @NonNull
  public final AppCompatTextView NoResultTextView;

  /**
   * Reached only from bind once all five views were found.
   */
  private ConsultFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappChoiceButton ConsultChoiceButton, @NonNull RecyclerView ConsultRecyclerView,
      @NonNull LinearLayoutCompat NoResultFoundLayout,
      @NonNull AppCompatImageView NoResultImageView, @NonNull AppCompatTextView NoResultTextView) {
    this.rootView = rootView;
    this.ConsultChoiceButton = ConsultChoiceButton;
    this.ConsultRecyclerView = ConsultRecyclerView;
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
  public static ConsultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached and has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attachment is done
    // separately below, so the value returned is always the layout's own root.
    View root = inflater.inflate(R.layout.consult_fragment, parent, false);
    // Needs a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields. On a miss, break leaves id holding the id just
    // searched, and the code after the block reports it; later views are not checked.
    missingId: {
      id = R.id.ConsultChoiceButton;
      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // but of another class would throw ClassCastException here.
      DrappChoiceButton ConsultChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (ConsultChoiceButton == null) {
        break missingId;
      }

      id = R.id.ConsultRecyclerView;
      RecyclerView ConsultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ConsultRecyclerView == null) {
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

      // Fails with ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ConsultFragmentBinding((LinearLayoutCompat) rootView, ConsultChoiceButton,
          ConsultRecyclerView, NoResultFoundLayout, NoResultImageView, NoResultTextView);
    }
    // Turns the numeric id into a name like "com.zalmerio:id/NoResultTextView" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

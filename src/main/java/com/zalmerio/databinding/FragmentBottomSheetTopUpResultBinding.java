/*
 * Binds the fragment_bottom_sheet_top_up_result layout, a LinearLayoutCompat root with six
 * required children: close controls, a request layout, a progress bar and a result image and text.
 * inflate builds the tree and bind wires it up. bind fetches each child by id in a fixed order,
 * throws on the first absent one, and otherwise builds the binding through the private
 * constructor. The fields are final, so the binding refers to one tree for its whole life.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class FragmentBottomSheetTopUpResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView CloseButton;

  @NonNull
  public final LinearLayoutCompat CloseLayout;

  @NonNull
  public final LinearLayoutCompat SendingRequestLayout;

  /**
   * Declared as a plain ProgressBar, so the view with this id may be any ProgressBar subclass, but
   * any other widget there makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar TopUpProgressBar;

  /**
   * TopUpResultImageView and CloseButton share the AppCompatImageView type and are told apart only
   * by their ids.
   */
  @NonNull
  public final AppCompatImageView TopUpResultImageView;

  @NonNull
  public final AppCompatTextView TopUpResultTextView;

  /**
   * Private, so every instance is built by bind once all six views are known to be non-null; the
   * two AppCompatImageView parameters must not be swapped, as that would still compile.
   */
  private FragmentBottomSheetTopUpResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView CloseButton, @NonNull LinearLayoutCompat CloseLayout,
      @NonNull LinearLayoutCompat SendingRequestLayout, @NonNull ProgressBar TopUpProgressBar,
      @NonNull AppCompatImageView TopUpResultImageView,
      @NonNull AppCompatTextView TopUpResultTextView) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.CloseLayout = CloseLayout;
    this.SendingRequestLayout = SendingRequestLayout;
    this.TopUpProgressBar = TopUpProgressBar;
    this.TopUpResultImageView = TopUpResultImageView;
    this.TopUpResultTextView = TopUpResultTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetTopUpResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTopUpResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching happens via addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_top_up_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTopUpResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break leaves id on the first miss; if the close
    // controls and SendingRequestLayout are found but TopUpProgressBar is not, the exception names
    // TopUpProgressBar and the two result views are never searched.
    missingId: {
      id = R.id.CloseButton;
      AppCompatImageView CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.CloseLayout;
      LinearLayoutCompat CloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseLayout == null) {
        break missingId;
      }

      id = R.id.SendingRequestLayout;
      LinearLayoutCompat SendingRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (SendingRequestLayout == null) {
        break missingId;
      }

      id = R.id.TopUpProgressBar;
      ProgressBar TopUpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (TopUpProgressBar == null) {
        break missingId;
      }

      id = R.id.TopUpResultImageView;
      AppCompatImageView TopUpResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (TopUpResultImageView == null) {
        break missingId;
      }

      id = R.id.TopUpResultTextView;
      AppCompatTextView TopUpResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (TopUpResultTextView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a LinearLayoutCompat throws
      // ClassCastException.
      return new FragmentBottomSheetTopUpResultBinding((LinearLayoutCompat) rootView, CloseButton,
          CloseLayout, SendingRequestLayout, TopUpProgressBar, TopUpResultImageView,
          TopUpResultTextView);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

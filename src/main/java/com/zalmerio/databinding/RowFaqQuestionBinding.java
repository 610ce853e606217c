/*
 * Binds the root of the row_faq_question layout and its child views to typed fields. The inflate
 * overloads build the view tree and pass it to bind. bind finds five children by id in turn,
 * reuses the root itself as questionView and then builds the holder. A missing id stops the lookup
 * with a NullPointerException that names that id, so no field is left null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout ListenerRelativeLayout;

  @NonNull
  public final AppCompatTextView answerTextView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final LinearLayoutCompat questionView;

  @NonNull
  public final View separator;

  private RowFaqQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout ListenerRelativeLayout, @NonNull AppCompatTextView answerTextView,
      @NonNull ImageView arrowIcon, @NonNull AppCompatTextView questionTextView,
      @NonNull LinearLayoutCompat questionView, @NonNull View separator) {
    this.rootView = rootView;
    this.ListenerRelativeLayout = ListenerRelativeLayout;
    this.answerTextView = answerTextView;
    this.arrowIcon = arrowIcon;
    this.questionTextView = questionTextView;
    this.questionView = questionView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no parent to generate layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaqQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the message names the view that was
    // absent; when several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.ListenerRelativeLayout;
      RelativeLayout ListenerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListenerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.answer_text_view;
      AppCompatTextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      AppCompatTextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      // This is not a lookup: questionView is the root cast, so it is the same object getRoot
      // returns and can never be missing. If the root is not a LinearLayoutCompat, the cast throws
      // ClassCastException before the separator is searched.
      LinearLayoutCompat questionView = (LinearLayoutCompat) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new RowFaqQuestionBinding((LinearLayoutCompat) rootView, ListenerRelativeLayout,
          answerTextView, arrowIcon, questionTextView, questionView, separator);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

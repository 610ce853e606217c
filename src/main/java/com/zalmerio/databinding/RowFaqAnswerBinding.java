/*
 * Binds the root of the row_faq_answer layout and two of its child views to typed fields. inflate
 * creates the view tree and forwards it to bind. bind looks up ListenerRelativeLayout and then
 * answer_text_view, and throws naming the first id it cannot find, so a returned binding never
 * holds null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowFaqAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout ListenerRelativeLayout;

  @NonNull
  public final AppCompatTextView answerTextView;

  private RowFaqAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout ListenerRelativeLayout, @NonNull AppCompatTextView answerTextView) {
    this.rootView = rootView;
    this.ListenerRelativeLayout = ListenerRelativeLayout;
    this.answerTextView = answerTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaqAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_faq_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaqAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that failed; if both
    // views are missing, the message cites ListenerRelativeLayout, which is checked first.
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

      // The cast requires the layout's root to be a LinearLayoutCompat, otherwise it throws
      // ClassCastException.
      return new RowFaqAnswerBinding((LinearLayoutCompat) rootView, ListenerRelativeLayout,
          answerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

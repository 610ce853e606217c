/*
 * Binds the ai_prompt_detail_row layout: a LinearLayoutCompat root holding one AppCompatTextView
 * with id promptText. inflate and bind are the entry points. With a single view there is no
 * labelled block, just one lookup followed by construction.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class AiPromptDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView promptText;

  private AiPromptDetailRowBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView promptText) {
    this.rootView = rootView;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPromptDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPromptDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the row's layout params from
    // parent while still returning the row itself for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ai_prompt_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPromptDetailRowBinding bind(@NonNull View rootView) {
    int id = R.id.promptText;
    AppCompatTextView promptText = ViewBindings.findChildViewById(rootView, id);
    // A missing promptText throws here with its resolved resource name, so no binding is built
    // without it.
    if (promptText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayoutCompat; any other type throws
    // ClassCastException.
    return new AiPromptDetailRowBinding((LinearLayoutCompat) rootView, promptText);
  }
}

/*
 * Binds the activity_video_call2 layout, which exposes no child views: apart from the root, the
 * only field is main, and main is the root itself. bind does no id lookups, so it cannot fail on a
 * missing view, only on a null or wrongly typed root.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.R;

public final class ActivityVideoCall2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityVideoCall2Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_call2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCall2Binding bind(@NonNull View rootView) {
    // No lookup here would dereference rootView first, so the null check is made explicitly and
    // the exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView end up as the same ConstraintLayout; a root of any other class throws
    // ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityVideoCall2Binding((ConstraintLayout) rootView, main);
  }
}

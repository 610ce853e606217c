/*
 * Gives typed access to the views of the activity_view_video layout: a LinearLayoutCompat root
 * holding a DrappActionBar and a VideoView. Both inflate overloads lead into bind. bind resolves
 * each child by ID and calls the private constructor only after both are found, so every field is
 * set on any returned instance. If a layout lacks either child, bind throws a NullPointerException
 * naming that ID rather than returning a partly filled binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.R;

public final class ActivityViewVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to LinearLayoutCompat, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappActionBar ViewVideoActionBar;

  @NonNull
  public final VideoView videoView;

  private ActivityViewVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappActionBar ViewVideoActionBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ViewVideoActionBar = ViewVideoActionBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root instead of parent, and
    // bind needs that root. parent still supplies the layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ViewVideoActionBar;
      DrappActionBar ViewVideoActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ViewVideoActionBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityViewVideoBinding((LinearLayoutCompat) rootView, ViewVideoActionBar,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the action_bar_doctor layout, holding its LinearLayoutCompat root plus an image
 * view and a relative layout looked up by id. Both inflate overloads end in bind, which fails fast
 * with the missing view's resource name rather than returning a partial binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class ActionBarDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView AddPictureImageView;

  @NonNull
  public final RelativeLayout LogoLinearLayout;

  private ActionBarDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView AddPictureImageView,
      @NonNull RelativeLayout LogoLinearLayout) {
    this.rootView = rootView;
    this.AddPictureImageView = AddPictureImageView;
    this.LogoLinearLayout = LogoLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root can be returned and, if asked, added by addView;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.action_bar_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarDoctorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so break leaves the block with id naming the first view not
    // found; if AddPictureImageView is present but LogoLinearLayout is not, the message carries
    // LogoLinearLayout's resource name.
    missingId: {
      id = R.id.AddPictureImageView;
      AppCompatImageView AddPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (AddPictureImageView == null) {
        break missingId;
      }

      id = R.id.LogoLinearLayout;
      RelativeLayout LogoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LogoLinearLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new ActionBarDoctorBinding((LinearLayoutCompat) rootView, AddPictureImageView,
          LogoLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the action_bar_view layout, exposing back and action buttons, the custom
 * DrappSearchEditText, a title and a filter image on a LinearLayoutCompat root. The inflate
 * overloads create the tree, attach it only on request, and hand it to bind, which finds the five
 * children in declaration order and throws with the name of the first one not found.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.R;

public final class ActionBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ActionBarBackButton;

  @NonNull
  public final AppCompatImageButton ActionBarButton;

  /**
   * Typed as the custom search control, so the layout must declare that class under this id.
   */
  @NonNull
  public final DrappSearchEditText ActionBarSearchEditText;

  @NonNull
  public final AppCompatTextView ActionBarTitleTextView;

  @NonNull
  public final AppCompatImageView FilterImageView;

  private ActionBarViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ActionBarBackButton,
      @NonNull AppCompatImageButton ActionBarButton,
      @NonNull DrappSearchEditText ActionBarSearchEditText,
      @NonNull AppCompatTextView ActionBarTitleTextView,
      @NonNull AppCompatImageView FilterImageView) {
    this.rootView = rootView;
    this.ActionBarBackButton = ActionBarBackButton;
    this.ActionBarButton = ActionBarButton;
    this.ActionBarSearchEditText = ActionBarSearchEditText;
    this.ActionBarTitleTextView = ActionBarTitleTextView;
    this.FilterImageView = FilterImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent with attachToParent false, so addView is
    // skipped; a caller passing true must supply a parent.
    View root = inflater.inflate(R.layout.action_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarViewBinding bind(@NonNull View rootView) {
    int id;
    // break jumps past the return to the throw, and id then holds the failed lookup; if only
    // FilterImageView is missing, the four earlier lookups succeed and the message names it.
    missingId: {
      id = R.id.ActionBarBackButton;
      AppCompatImageButton ActionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarBackButton == null) {
        break missingId;
      }

      id = R.id.ActionBarButton;
      AppCompatImageButton ActionBarButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarButton == null) {
        break missingId;
      }

      id = R.id.ActionBarSearchEditText;
      // A view under this id that is not a DrappSearchEditText triggers ClassCastException at this
      // assignment rather than the missing-view error.
      DrappSearchEditText ActionBarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarSearchEditText == null) {
        break missingId;
      }

      id = R.id.ActionBarTitleTextView;
      AppCompatTextView ActionBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarTitleTextView == null) {
        break missingId;
      }

      id = R.id.FilterImageView;
      AppCompatImageView FilterImageView = ViewBindings.findChildViewById(rootView, id);
      if (FilterImageView == null) {
        break missingId;
      }

      // Only reached once all five lookups are non-null, so every public field is set.
      return new ActionBarViewBinding((LinearLayoutCompat) rootView, ActionBarBackButton,
          ActionBarButton, ActionBarSearchEditText, ActionBarTitleTextView, FilterImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

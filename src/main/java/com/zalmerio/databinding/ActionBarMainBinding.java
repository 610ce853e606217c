/*
 * View binding for the action_bar_main layout: a LinearLayoutCompat root with a filter image, a
 * text view, a logo container and a search field. inflate produces the unattached tree, optionally
 * adds it to the parent, and delegates to bind, which looks up the four children in a fixed order
 * and either builds the binding or throws naming the first absent one.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class ActionBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView FilterImageView;

  @NonNull
  public final AppCompatTextView FindTextView;

  @NonNull
  public final LinearLayoutCompat LogoLinearLayout;

  @NonNull
  public final AppCompatEditText MainActionBarSearchEditText;

  private ActionBarMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView FilterImageView, @NonNull AppCompatTextView FindTextView,
      @NonNull LinearLayoutCompat LogoLinearLayout,
      @NonNull AppCompatEditText MainActionBarSearchEditText) {
    this.rootView = rootView;
    this.FilterImageView = FilterImageView;
    this.FindTextView = FindTextView;
    this.LogoLinearLayout = LogoLinearLayout;
    this.MainActionBarSearchEditText = MainActionBarSearchEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the addView below does that step, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.action_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup breaks out of this labelled block with id still holding that view's id;
    // with all four found, the return inside the block is reached and the code after it never
    // runs.
    missingId: {
      id = R.id.FilterImageView;
      AppCompatImageView FilterImageView = ViewBindings.findChildViewById(rootView, id);
      if (FilterImageView == null) {
        break missingId;
      }

      id = R.id.FindTextView;
      AppCompatTextView FindTextView = ViewBindings.findChildViewById(rootView, id);
      if (FindTextView == null) {
        break missingId;
      }

      id = R.id.LogoLinearLayout;
      // findChildViewById casts to the declared type, so a layout view of another class under this
      // id fails with ClassCastException.
      LinearLayoutCompat LogoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LogoLinearLayout == null) {
        break missingId;
      }

      id = R.id.MainActionBarSearchEditText;
      AppCompatEditText MainActionBarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (MainActionBarSearchEditText == null) {
        break missingId;
      }

      return new ActionBarMainBinding((LinearLayoutCompat) rootView, FilterImageView, FindTextView,
          LogoLinearLayout, MainActionBarSearchEditText);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_web_view layout, a RelativeLayout root with a web view, an action bar and
 * bottom buttons, into final typed fields. The inflate overloads inflate the resource and call
 * bind. bind resolves the three ids in order, reports the first missing one with a
 * NullPointerException, and otherwise casts the root and constructs the binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappWebView;
import com.zalmerio.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its name with its type, so inside this class the name stands for the field
   * wherever a value is expected.
   */
  @NonNull
  public final DrappWebView DrappWebView;

  @NonNull
  public final DrappActionBar WebViewActionBar;

  @NonNull
  public final DrappBottomButtons WebViewBottomButton;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DrappWebView DrappWebView, @NonNull DrappActionBar WebViewActionBar,
      @NonNull DrappBottomButtons WebViewBottomButton) {
    this.rootView = rootView;
    this.DrappWebView = DrappWebView;
    this.WebViewActionBar = WebViewActionBar;
    this.WebViewBottomButton = WebViewBottomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the manual addView attaches, which keeps root equal to the layout's top view for bind.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here sets which id is reported when several views are missing: the earliest one
      // checked wins.
      id = R.id.DrappWebView;
      DrappWebView DrappWebView = ViewBindings.findChildViewById(rootView, id);
      if (DrappWebView == null) {
        break missingId;
      }

      id = R.id.WebViewActionBar;
      DrappActionBar WebViewActionBar = ViewBindings.findChildViewById(rootView, id);
      if (WebViewActionBar == null) {
        break missingId;
      }

      id = R.id.WebViewBottomButton;
      DrappBottomButtons WebViewBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (WebViewBottomButton == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, DrappWebView,
          WebViewActionBar, WebViewBottomButton);
    }
    // Reached only through a break, with id holding the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

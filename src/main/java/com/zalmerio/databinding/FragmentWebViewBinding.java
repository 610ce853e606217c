/*
 * Binds the fragment_web_view layout to its FrameLayout root and the one DrappWebView inside it,
 * found by id. The inflate overloads and bind share a single path: inflate builds the tree and
 * defers to bind. bind either returns the binding or throws when the web view is absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappWebView;
import com.zalmerio.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrappWebView DrappWebView;

  private FragmentWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull DrappWebView DrappWebView) {
    this.rootView = rootView;
    this.DrappWebView = DrappWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.DrappWebView;
      DrappWebView DrappWebView = ViewBindings.findChildViewById(rootView, id);
      if (DrappWebView == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself. So a root that carried the DrappWebView id would still count as missing,
      // and the root must also be a FrameLayout to pass this cast.
      return new FragmentWebViewBinding((FrameLayout) rootView, DrappWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

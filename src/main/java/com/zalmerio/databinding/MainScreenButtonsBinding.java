/*
 * Binds main_screen_buttons: a LinearLayoutCompat root holding another LinearLayoutCompat, two
 * RelativeLayouts, two AppCompatButtons and two AppCompatImageViews. Creating the binding always
 * goes through bind, which resolves seven views by id in alphabetical order of their ids and
 * throws on the first one missing. inflate only adds building the view tree from the layout
 * resource and optionally adding it to a parent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class MainScreenButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView FirstButtonImageView;

  /**
   * MainLayout is a LinearLayoutCompat found below the root and is a different view from rootView,
   * since findChildViewById never returns the root itself.
   */
  @NonNull
  public final LinearLayoutCompat MainLayout;

  /**
   * The RelativeLayout fields and the AppCompatButton fields are separate views. A listener set on
   * one of them is not applied to the other by anything in this class.
   */
  @NonNull
  public final RelativeLayout MainPageFirstButton;

  @NonNull
  public final AppCompatButton MainPageFirstTextButton;

  @NonNull
  public final RelativeLayout MainPageSecondButton;

  @NonNull
  public final AppCompatButton MainPageSecondTextButton;

  @NonNull
  public final AppCompatImageView SecondButtonImageView;

  private MainScreenButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView FirstButtonImageView,
      @NonNull LinearLayoutCompat MainLayout,
      @NonNull RelativeLayout MainPageFirstButton,
      @NonNull AppCompatButton MainPageFirstTextButton,
      @NonNull RelativeLayout MainPageSecondButton,
      @NonNull AppCompatButton MainPageSecondTextButton,
      @NonNull AppCompatImageView SecondButtonImageView) {
    this.rootView = rootView;
    this.FirstButtonImageView = FirstButtonImageView;
    this.MainLayout = MainLayout;
    this.MainPageFirstButton = MainPageFirstButton;
    this.MainPageFirstTextButton = MainPageFirstTextButton;
    this.MainPageSecondButton = MainPageSecondButton;
    this.MainPageSecondTextButton = MainPageSecondTextButton;
    this.SecondButtonImageView = SecondButtonImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so this binding type always pairs with main_screen_buttons.
    // Calling bind on a tree from another layout fails at the first missing id or at the root
    // cast.
    View root = inflater.inflate(R.layout.main_screen_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenButtonsBinding bind(@NonNull View rootView) {
    int id;
    // With seven lookups, a root missing several views still produces one exception, for the
    // earliest in this order. For example, missing MainPageSecondButton and SecondButtonImageView
    // reports MainPageSecondButton.
    missingId: {
      id = R.id.FirstButtonImageView;
      AppCompatImageView FirstButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (FirstButtonImageView == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      LinearLayoutCompat MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MainPageFirstButton;
      RelativeLayout MainPageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageFirstButton == null) {
        break missingId;
      }

      id = R.id.MainPageFirstTextButton;
      AppCompatButton MainPageFirstTextButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageFirstTextButton == null) {
        break missingId;
      }

      id = R.id.MainPageSecondButton;
      RelativeLayout MainPageSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageSecondButton == null) {
        break missingId;
      }

      id = R.id.MainPageSecondTextButton;
      AppCompatButton MainPageSecondTextButton = ViewBindings.findChildViewById(rootView, id);
      if (MainPageSecondTextButton == null) {
        break missingId;
      }

      id = R.id.SecondButtonImageView;
      AppCompatImageView SecondButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (SecondButtonImageView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since three pairs of fields
      // share a type, a swap here would still compile but assign the wrong views to the fields.
      return new MainScreenButtonsBinding((LinearLayoutCompat) rootView, FirstButtonImageView,
          MainLayout, MainPageFirstButton, MainPageFirstTextButton, MainPageSecondButton,
          MainPageSecondTextButton, SecondButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

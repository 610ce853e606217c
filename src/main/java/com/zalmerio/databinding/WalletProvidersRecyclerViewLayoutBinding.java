/*
 * Binds one wallet provider row layout, with its description text, title text and shapeable type
 * image, to typed fields. inflate builds the row from the layout resource and passes its root to
 * bind. bind resolves the three ids in order and constructs the binding from them. A missing view
 * aborts with a NullPointerException naming its id, so a returned binding always holds all three
 * views.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * @noinspection ALL
 */
public final class WalletProvidersRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Root of one inflated row, typed LinearLayoutCompat because bind casts to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ProviderDescriptionTextView;

  @NonNull
  public final AppCompatTextView ProviderTitleTextView;

  @NonNull
  public final ShapeableImageView ProviderTypeImageView;

  private WalletProvidersRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ProviderDescriptionTextView,
      @NonNull AppCompatTextView ProviderTitleTextView,
      @NonNull ShapeableImageView ProviderTypeImageView) {
    this.rootView = rootView;
    this.ProviderDescriptionTextView = ProviderDescriptionTextView;
    this.ProviderTitleTextView = ProviderTitleTextView;
    this.ProviderTypeImageView = ProviderTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletProvidersRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletProvidersRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params because attachToRoot is false; the view
    // returned is the row itself, and it is attached below only if asked.
    View root = inflater.inflate(R.layout.wallet_providers_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletProvidersRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run description, then title, then image. A row missing the title but holding the
    // image fails on the second check, and the image lookup never runs.
    missingId: {
      @NonNull AppCompatTextView ProviderDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.ProviderDescriptionTextView);
      if (ProviderDescriptionTextView == null) {
        // The full resource name, in "package:id/entry" form, is what the thrown message carries.
        missingId = rootView.getResources().getResourceName(R.id.ProviderDescriptionTextView);
        break missingId;
      }
      @NonNull AppCompatTextView ProviderTitleTextView = ViewBindings.findChildViewById(rootView, R.id.ProviderTitleTextView);
      if (ProviderTitleTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.ProviderTitleTextView);
        break missingId;
      }
      @NonNull ShapeableImageView ProviderTypeImageView = ViewBindings.findChildViewById(rootView, R.id.ProviderTypeImageView);
      if (ProviderTypeImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.ProviderTypeImageView);
        break missingId;
      }
      // Every child lookup has succeeded at this point; only a wrong root type can still fail,
      // through the cast.
      return new WalletProvidersRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          ProviderDescriptionTextView, ProviderTitleTextView, ProviderTypeImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

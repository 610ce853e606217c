/*
 * Wraps countries_recycler_view_layout, which has a LinearLayoutCompat root with a code text view,
 * a flag image and a name text view. inflate creates the tree and passes the root to bind. bind
 * resolves the three children by id and then calls the private constructor. When a child is
 * missing, it throws a NullPointerException that names it, instead of returning.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class CountriesRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it as the LinearLayoutCompat that bind cast it to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CountryCodeTextView;

  @NonNull
  public final AppCompatImageView CountryFlagImageView;

  @NonNull
  public final AppCompatTextView CountryNameTextView;

  /**
   * Only bind constructs instances, and only after all three views were found.
   */
  private CountriesRecyclerViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CountryCodeTextView,
      @NonNull AppCompatImageView CountryFlagImageView,
      @NonNull AppCompatTextView CountryNameTextView) {
    this.rootView = rootView;
    this.CountryCodeTextView = CountryCodeTextView;
    this.CountryFlagImageView = CountryFlagImageView;
    this.CountryNameTextView = CountryNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CountriesRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountriesRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, while false makes this return the
    // root itself for binding.
    View root = inflater.inflate(R.layout.countries_recycler_view_layout, parent, false);
    // A true value requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountriesRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. A miss breaks out with id naming the view just sought,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.CountryCodeTextView;
      AppCompatTextView CountryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (CountryCodeTextView == null) {
        break missingId;
      }

      id = R.id.CountryFlagImageView;
      AppCompatImageView CountryFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (CountryFlagImageView == null) {
        break missingId;
      }

      id = R.id.CountryNameTextView;
      AppCompatTextView CountryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (CountryNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new CountriesRecyclerViewLayoutBinding((LinearLayoutCompat) rootView,
          CountryCodeTextView, CountryFlagImageView, CountryNameTextView);
    }
    // Produces a name like "com.zalmerio:id/CountryFlagImageView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

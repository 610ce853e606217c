/*
 * Binds the fragment_doctor_edit_intro layout to nine typed fields under a LinearLayoutCompat
 * root. Both inflate methods end in bind, which looks up each id under the root in field order and
 * throws at the first one not found. Otherwise bind passes every view to the private constructor,
 * so every field of any instance is non-null.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDoctorEditIntroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayoutCompat because bind casts the given
   * root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat AddLayout;

  @NonNull
  public final ShapeableImageView IntroImageView;

  @NonNull
  public final RecyclerView IntroRecyclerView;

  @NonNull
  public final CardView PlayCardView;

  @NonNull
  public final LinearLayoutCompat PlayLayout;

  @NonNull
  public final LinearLayoutCompat ProgressLayout;

  @NonNull
  public final CardView addCardView;

  @NonNull
  public final DrappEditText introEditText;

  @NonNull
  public final AppCompatTextView limitText;

  /**
   * Only bind calls this, after checking every argument; the parameter order must match the order
   * in which bind passes the views.
   */
  private FragmentDoctorEditIntroBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat AddLayout, @NonNull ShapeableImageView IntroImageView,
      @NonNull RecyclerView IntroRecyclerView, @NonNull CardView PlayCardView,
      @NonNull LinearLayoutCompat PlayLayout, @NonNull LinearLayoutCompat ProgressLayout,
      @NonNull CardView addCardView, @NonNull DrappEditText introEditText,
      @NonNull AppCompatTextView limitText) {
    this.rootView = rootView;
    this.AddLayout = AddLayout;
    this.IntroImageView = IntroImageView;
    this.IntroRecyclerView = IntroRecyclerView;
    this.PlayCardView = PlayCardView;
    this.PlayLayout = PlayLayout;
    this.ProgressLayout = ProgressLayout;
    this.addCardView = addCardView;
    this.introEditText = introEditText;
    this.limitText = limitText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorEditIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies the root's layout params, and the view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorEditIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which bind needs, and
    // not the parent. The parent only supplies layout params until the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doctor_edit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorEditIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The ids are checked in this order. If PlayCardView and limitText are both absent, the
      // break at PlayCardView comes first, so the error names PlayCardView.
      id = R.id.AddLayout;
      LinearLayoutCompat AddLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddLayout == null) {
        break missingId;
      }

      id = R.id.IntroImageView;
      ShapeableImageView IntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (IntroImageView == null) {
        break missingId;
      }

      id = R.id.IntroRecyclerView;
      RecyclerView IntroRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (IntroRecyclerView == null) {
        break missingId;
      }

      id = R.id.PlayCardView;
      CardView PlayCardView = ViewBindings.findChildViewById(rootView, id);
      if (PlayCardView == null) {
        break missingId;
      }

      id = R.id.PlayLayout;
      LinearLayoutCompat PlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (PlayLayout == null) {
        break missingId;
      }

      id = R.id.ProgressLayout;
      LinearLayoutCompat ProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLayout == null) {
        break missingId;
      }

      id = R.id.addCardView;
      CardView addCardView = ViewBindings.findChildViewById(rootView, id);
      if (addCardView == null) {
        break missingId;
      }

      id = R.id.introEditText;
      DrappEditText introEditText = ViewBindings.findChildViewById(rootView, id);
      if (introEditText == null) {
        break missingId;
      }

      id = R.id.limitText;
      AppCompatTextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a LinearLayoutCompat fails
      // this cast with a ClassCastException.
      return new FragmentDoctorEditIntroBinding((LinearLayoutCompat) rootView, AddLayout,
          IntroImageView, IntroRecyclerView, PlayCardView, PlayLayout, ProgressLayout, addCardView,
          introEditText, limitText);
    }
    // id still holds the resource id of the first missing view. It is turned into its
    // package:type/entry name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

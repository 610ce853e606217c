/*
 * Binds the patient profile template 3 layout, which has a card view and a title text under a
 * LinearLayoutCompat root. inflate turns the layout resource into a view tree and hands it to
 * bind, which looks up both children by id. bind then returns a binding holding them or throws,
 * naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/**
 * @noinspection ALL
 */
public final class ViewPatientProfileTemplate3Binding implements ViewBinding {
  /**
   * Root exposed through getRoot; stored exactly as bind received it, after the cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView ListenerCardView;

  @NonNull
  public final AppCompatTextView TitleTextView;

  private ViewPatientProfileTemplate3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView ListenerCardView, @NonNull AppCompatTextView TitleTextView) {
    this.rootView = rootView;
    this.ListenerCardView = ListenerCardView;
    this.TitleTextView = TitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientProfileTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the root comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientProfileTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater, so root is the layout's top view; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_patient_profile_template_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientProfileTemplate3Binding bind(@NonNull View rootView) {
    String missingId;
    // The card is checked before the title; if both are missing, only ListenerCardView appears in
    // the exception.
    missingId: {
      @NonNull CardView ListenerCardView = ViewBindings.findChildViewById(rootView, R.id.ListenerCardView);
      if (ListenerCardView == null) {
        missingId = rootView.getResources().getResourceName(R.id.ListenerCardView);
        break missingId;
      }
      @NonNull AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, R.id.TitleTextView);
      if (TitleTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.TitleTextView);
        break missingId;
      }
      // Both children are non-null here; the cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new ViewPatientProfileTemplate3Binding((LinearLayoutCompat) rootView,
          ListenerCardView, TitleTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

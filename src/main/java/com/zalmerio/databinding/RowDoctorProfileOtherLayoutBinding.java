/*
 * Binds a row with a ConstraintLayout root, a CardView, an image view and one auto-complete text
 * field. Both inflate paths end in bind, which resolves the three children in order and returns a
 * binding only when all of them exist. A missing child raises an exception naming its id. Callers
 * use the public fields to reach the views after binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class RowDoctorProfileOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ListenerCardView;

  @NonNull
  public final AppCompatImageView ListenerImageView;

  @NonNull
  public final AppCompatAutoCompleteTextView OtherEditText;

  private RowDoctorProfileOtherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ListenerCardView, @NonNull AppCompatImageView ListenerImageView,
      @NonNull AppCompatAutoCompleteTextView OtherEditText) {
    this.rootView = rootView;
    this.ListenerCardView = ListenerCardView;
    this.ListenerImageView = ListenerImageView;
    this.OtherEditText = OtherEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorProfileOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoctorProfileOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is attached by the addView below, and
    // that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_doctor_profile_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorProfileOtherLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ListenerCardView;
      CardView ListenerCardView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerCardView == null) {
        break missingId;
      }

      id = R.id.ListenerImageView;
      AppCompatImageView ListenerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerImageView == null) {
        break missingId;
      }

      // The field under OtherEditText is typed as an AppCompatAutoCompleteTextView, so code that
      // uses it can rely on auto-complete methods being available.
      id = R.id.OtherEditText;
      AppCompatAutoCompleteTextView OtherEditText = ViewBindings.findChildViewById(rootView, id);
      if (OtherEditText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new RowDoctorProfileOtherLayoutBinding((ConstraintLayout) rootView, ListenerCardView,
          ListenerImageView, OtherEditText);
    }
    // Example: if ListenerCardView is found but ListenerImageView is not, the error names
    // ListenerImageView and the OtherEditText lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

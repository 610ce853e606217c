/*
 * Gives typed access to the views of the activity_view_card_info layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads build the view tree and pass it to bind. bind finds
 * six required child views by ID and hands them to the private constructor, which stores them in
 * final fields. Any absent child makes bind throw a NullPointerException naming that ID, so a
 * caller never receives a binding with a null view.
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

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class ActivityViewCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CardHolderTextView;

  @NonNull
  public final DrappEditText CardNameEditText;

  @NonNull
  public final DrappEditText CardNumberEditText;

  @NonNull
  public final DrappEditText CurrencyEditText;

  @NonNull
  public final DrappEditText ExpiryDateEditText;

  @NonNull
  public final DrappActionBar ViewCardActionBar;

  /**
   * Only bind calls this, and only after every lookup succeeded. The argument order here must
   * match the call in bind; swapping two views of the same type would still compile.
   */
  private ActivityViewCardInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CardHolderTextView, @NonNull DrappEditText CardNameEditText,
      @NonNull DrappEditText CardNumberEditText, @NonNull DrappEditText CurrencyEditText,
      @NonNull DrappEditText ExpiryDateEditText, @NonNull DrappActionBar ViewCardActionBar) {
    this.rootView = rootView;
    this.CardHolderTextView = CardHolderTextView;
    this.CardNameEditText = CardNameEditText;
    this.CardNumberEditText = CardNumberEditText;
    this.CurrencyEditText = CurrencyEditText;
    this.ExpiryDateEditText = ExpiryDateEditText;
    this.ViewCardActionBar = ViewCardActionBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false so that inflate returns the layout's own root rather than the parent, which is
    // the view bind needs. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_view_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the ID that failed.
    missingId: {
      id = R.id.CardHolderTextView;
      AppCompatTextView CardHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (CardHolderTextView == null) {
        break missingId;
      }

      id = R.id.CardNameEditText;
      DrappEditText CardNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (CardNameEditText == null) {
        break missingId;
      }

      id = R.id.CardNumberEditText;
      DrappEditText CardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (CardNumberEditText == null) {
        break missingId;
      }

      id = R.id.CurrencyEditText;
      DrappEditText CurrencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (CurrencyEditText == null) {
        break missingId;
      }

      id = R.id.ExpiryDateEditText;
      DrappEditText ExpiryDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (ExpiryDateEditText == null) {
        break missingId;
      }

      id = R.id.ViewCardActionBar;
      DrappActionBar ViewCardActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ViewCardActionBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view other than the layout's
      // LinearLayoutCompat root.
      return new ActivityViewCardInfoBinding((LinearLayoutCompat) rootView, CardHolderTextView,
          CardNameEditText, CardNumberEditText, CurrencyEditText, ExpiryDateEditText,
          ViewCardActionBar);
    }
    // Example: if only the expiry field is absent, id is R.id.ExpiryDateEditText here, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

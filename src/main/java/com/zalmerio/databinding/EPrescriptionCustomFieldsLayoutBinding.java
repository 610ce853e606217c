/*
 * Gives typed access to the two views in e_prescription_custom_fields_layout: a DrappEditText for
 * the value and a text view for the title. inflate creates the tree and always hands its root to
 * bind. bind finds both children or throws naming the missing one.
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

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;

public final class EPrescriptionCustomFieldsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrappEditText FieldValue;

  @NonNull
  public final AppCompatTextView Title;

  private EPrescriptionCustomFieldsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrappEditText FieldValue, @NonNull AppCompatTextView Title) {
    this.rootView = rootView;
    this.FieldValue = FieldValue;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EPrescriptionCustomFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPrescriptionCustomFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind expects. When attachToParent is
    // true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.e_prescription_custom_fields_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EPrescriptionCustomFieldsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // FieldValue is checked first, so if both views are missing, the error names FieldValue.
    missingId: {
      id = R.id.FieldValue;
      DrappEditText FieldValue = ViewBindings.findChildViewById(rootView, id);
      if (FieldValue == null) {
        break missingId;
      }

      id = R.id.Title;
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed, so a root that is not a LinearLayoutCompat
      // throws ClassCastException rather than the missing-view error.
      return new EPrescriptionCustomFieldsLayoutBinding((LinearLayoutCompat) rootView, FieldValue,
          Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

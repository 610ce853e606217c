/*
 * Binds the row_supporters_advisor layout: a CardView container, a shapeable image and three text
 * views under a LinearLayoutCompat root. An instance is created through inflate or bind; bind
 * resolves the five children by id in the order active_container, company_text, image_view,
 * job_title_text, name_text, and throws a NullPointerException naming the first id it cannot find.
 * Instances hold only final references to views and no other state.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class RowSupportersAdvisorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Referenced by id active_container; that view must be a CardView or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CardView activeContainer;

  @NonNull
  public final AppCompatTextView companyText;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView jobTitleText;

  @NonNull
  public final AppCompatTextView nameText;

  private RowSupportersAdvisorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView activeContainer, @NonNull AppCompatTextView companyText,
      @NonNull ShapeableImageView imageView, @NonNull AppCompatTextView jobTitleText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.activeContainer = activeContainer;
    this.companyText = companyText;
    this.imageView = imageView;
    this.jobTitleText = jobTitleText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSupportersAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a non-null parent is used only for layout params, and addView
   * runs when attachToParent is true, which throws if parent is null.
   */
  @NonNull
  public static RowSupportersAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_supporters_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSupportersAdvisorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Each step first stores its id, so if findChildViewById returns null the break leaves id
    // pointing at that view; if all five are found, the return inside the block skips the throw
    // below.
    missingId: {
      id = R.id.active_container;
      CardView activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.company_text;
      AppCompatTextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.job_title_text;
      AppCompatTextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new RowSupportersAdvisorBinding((LinearLayoutCompat) rootView, activeContainer,
          companyText, imageView, jobTitleText, nameText);
    }
    // For a missing name_text, for example, id holds R.id.name_text and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

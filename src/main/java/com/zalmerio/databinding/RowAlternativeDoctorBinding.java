/*
 * Binds a row_alternative_doctor row. inflate builds the view tree and passes it to bind, which
 * finds seven required children by id in a fixed order and throws on the first one that is absent.
 * The binding keeps the LinearLayoutCompat root and the found views in final public fields, so a
 * row can be filled without further id lookups. bind must receive a root that is a
 * LinearLayoutCompat, because it casts the root to that type once all children are found.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowAlternativeDoctorBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView MoreDetailArrowImageView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView consultationFeesText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final AppCompatTextView specialtiesText;

  @NonNull
  public final AppCompatTextView trtText;

  /**
   * Private: only bind constructs it, and only after every view has been found.
   */
  private RowAlternativeDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView MoreDetailArrowImageView, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView consultationFeesText, @NonNull AppCompatTextView nameText,
      @NonNull ShapeableImageView profilePic, @NonNull AppCompatTextView specialtiesText,
      @NonNull AppCompatTextView trtText) {
    this.rootView = rootView;
    this.MoreDetailArrowImageView = MoreDetailArrowImageView;
    this.actionButton = actionButton;
    this.consultationFeesText = consultationFeesText;
    this.nameText = nameText;
    this.profilePic = profilePic;
    this.specialtiesText = specialtiesText;
    this.trtText = trtText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAlternativeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the layout alone, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlternativeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself rather than the parent;
    // the requested attachment happens through addView, so bind still receives the row.
    View root = inflater.inflate(R.layout.row_alternative_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlternativeDoctorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order only affects the error message: if both profile_pic and trt_text were absent, the
      // error names profile_pic.
      id = R.id.MoreDetailArrowImageView;
      AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (MoreDetailArrowImageView == null) {
        break missingId;
      }

      id = R.id.action_button;
      // A view found under action_button that is not an AppCompatButton fails with
      // ClassCastException at this assignment rather than returning null.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.consultation_fees_text;
      AppCompatTextView consultationFeesText = ViewBindings.findChildViewById(rootView, id);
      if (consultationFeesText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.specialties_text;
      AppCompatTextView specialtiesText = ViewBindings.findChildViewById(rootView, id);
      if (specialtiesText == null) {
        break missingId;
      }

      id = R.id.trt_text;
      AppCompatTextView trtText = ViewBindings.findChildViewById(rootView, id);
      if (trtText == null) {
        break missingId;
      }

      // The root cast is the last check, made only after all seven lookups succeed.
      return new RowAlternativeDoctorBinding((LinearLayoutCompat) rootView,
          MoreDetailArrowImageView, actionButton, consultationFeesText, nameText, profilePic,
          specialtiesText, trtText);
    }
    // id still holds the identifier that failed; it is expanded into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the row_recent_doctor_layout layout: a shapeable image
 * and four text views under a LinearLayoutCompat root. Callers either inflate the layout, which
 * ends in bind, or pass an already inflated view to bind directly. bind looks up each required
 * child by id, stops at the first one it cannot find and throws with that id's resource name, so
 * an instance exists only when every view was found. The fields are final and set once in the
 * private constructor, and layout refers to the same object as the root.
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

public final class RowRecentDoctorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView DoctorImageView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;

  @NonNull
  public final AppCompatTextView FeesTextView;

  @NonNull
  public final AppCompatTextView TrtTextView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so layout and getRoot() return
   * one object.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  private RowRecentDoctorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView DoctorImageView, @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView, @NonNull AppCompatTextView FeesTextView,
      @NonNull AppCompatTextView TrtTextView, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.DoctorImageView = DoctorImageView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.FeesTextView = FeesTextView;
    this.TrtTextView = TrtTextView;
    this.layout = layout;
  }

  /**
   * Narrows the View return type of ViewBinding to the root's actual class, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowRecentDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
   * layout params, and attaching is done afterwards by addView; attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static RowRecentDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recent_doctor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecentDoctorLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; lookups
    // run in this order, so when several are missing the first one in this order is reported.
    missingId: {
      id = R.id.DoctorImageView;
      ShapeableImageView DoctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorImageView == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorSpecialityTextView;
      AppCompatTextView DoctorSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorSpecialityTextView == null) {
        break missingId;
      }

      id = R.id.FeesTextView;
      AppCompatTextView FeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (FeesTextView == null) {
        break missingId;
      }

      id = R.id.TrtTextView;
      AppCompatTextView TrtTextView = ViewBindings.findChildViewById(rootView, id);
      if (TrtTextView == null) {
        break missingId;
      }

      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      return new RowRecentDoctorLayoutBinding((LinearLayoutCompat) rootView, DoctorImageView,
          DoctorNameTextView, DoctorSpecialityTextView, FeesTextView, TrtTextView, layout);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the views of the ai_propmt_main_row layout to public fields so callers can reach them
 * without their own findViewById calls. inflate creates the tree from that layout and always
 * delegates to bind. bind resolves every required child in a fixed order and builds the instance
 * only if all are present. Otherwise it throws, naming the id that failed. All fields refer into
 * one tree, and getRoot returns its top view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiPropmtMainRowBinding implements ViewBinding {
  /**
   * Refers to the very view also stored in layoutMain.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView AiImage;

  @NonNull
  public final ShapeableImageView FileImage;

  @NonNull
  public final LinearLayoutCompat FileLayout;

  @NonNull
  public final AppCompatTextView FileNameTextView;

  @NonNull
  public final ImageView FileTypeImageView;

  @NonNull
  public final AppCompatTextView Title;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  private AiPropmtMainRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView AiImage, @NonNull ShapeableImageView FileImage,
      @NonNull LinearLayoutCompat FileLayout, @NonNull AppCompatTextView FileNameTextView,
      @NonNull ImageView FileTypeImageView, @NonNull AppCompatTextView Title,
      @NonNull CircleImageView image, @NonNull LinearLayoutCompat layoutMain,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.AiImage = AiImage;
    this.FileImage = FileImage;
    this.FileLayout = FileLayout;
    this.FileNameTextView = FileNameTextView;
    this.FileTypeImageView = FileTypeImageView;
    this.Title = Title;
    this.image = image;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPropmtMainRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPropmtMainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself, which bind
    // needs. The parent still takes part in building layout params. Passing attachToParent as true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ai_propmt_main_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPropmtMainRowBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the shared error path. Because id is reassigned
    // just before every lookup, it still holds the failing id there. For example, if only image is
    // missing, id equals R.id.image when the break happens.
    missingId: {
      id = R.id.Ai_Image;
      AppCompatImageView AiImage = ViewBindings.findChildViewById(rootView, id);
      if (AiImage == null) {
        break missingId;
      }

      id = R.id.FileImage;
      ShapeableImageView FileImage = ViewBindings.findChildViewById(rootView, id);
      if (FileImage == null) {
        break missingId;
      }

      id = R.id.FileLayout;
      LinearLayoutCompat FileLayout = ViewBindings.findChildViewById(rootView, id);
      if (FileLayout == null) {
        break missingId;
      }

      id = R.id.FileNameTextView;
      AppCompatTextView FileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (FileNameTextView == null) {
        break missingId;
      }

      id = R.id.FileTypeImageView;
      ImageView FileTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (FileTypeImageView == null) {
        break missingId;
      }

      id = R.id.Title;
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is reused as layoutMain rather than looked up, since the child search does not
      // match the root's own id. If the root is not a LinearLayoutCompat, this cast throws before
      // recyclerView is examined.
      LinearLayoutCompat layoutMain = (LinearLayoutCompat) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AiPropmtMainRowBinding((LinearLayoutCompat) rootView, AiImage, FileImage,
          FileLayout, FileNameTextView, FileTypeImageView, Title, image, layoutMain, recyclerView);
    }
    // The reported name comes from the resources of the view being bound, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

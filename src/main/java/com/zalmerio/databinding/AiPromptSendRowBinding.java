/*
 * Binds the views of the ai_prompt_send_row layout to typed fields. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up each required child by
 * id, then either returns an instance holding them all or throws naming the first id it could not
 * find. The instance only keeps references into that one tree, whose root getRoot returns; it
 * never changes the views.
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

public final class AiPromptSendRowBinding implements ViewBinding {
  /**
   * Holds the same object as layoutMain, because bind passes the cast root for both.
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

  private AiPromptSendRowBinding(@NonNull LinearLayoutCompat rootView,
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
  public static AiPromptSendRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout params against, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPromptSendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind always receives that root. Attaching is done by hand afterwards. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.ai_prompt_send_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPromptSendRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. id always
    // holds the id last looked up, so the message names the view that was missing. Lookups run in
    // the order written: if FileImage and Title are both absent, only FileImage is reported.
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

      // findChildViewById searches below rootView, so the root cannot be found by its own id and
      // is cast directly. The cast runs before recyclerView is checked, so a root of another type
      // fails with ClassCastException first.
      LinearLayoutCompat layoutMain = (LinearLayoutCompat) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AiPromptSendRowBinding((LinearLayoutCompat) rootView, AiImage, FileImage,
          FileLayout, FileNameTextView, FileTypeImageView, Title, image, layoutMain, recyclerView);
    }
    // getResourceName returns the package:type/entry form, so a missing recyclerView is reported
    // with a name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

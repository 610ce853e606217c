/*
 * Binds a sent-document chat row and keeps its eleven child views in final fields: texts for time,
 * file name and details, file-type and status icons, a sender avatar, layouts, a download icon, a
 * DonutProgress and an upload container. The inflate overloads inflate the row's layout and hand
 * the root to bind. Bind looks up each child by id in a fixed order and constructs the wrapper
 * only when every lookup succeeds. Otherwise it throws a NullPointerException with the resource
 * name of the first id not found. The root is cast to LinearLayoutCompat and returned unchanged by
 * getRoot.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.Helpers.DonutProgress;
import com.zalmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatDocumetSendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final AppCompatTextView DocumentDetailTextView;

  @NonNull
  public final AppCompatTextView FileNameTextView;

  @NonNull
  public final AppCompatImageView FileTypeImageView;

  @NonNull
  public final RelativeLayout OpenDocumentLayout;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view found under SenderImageView must be
   * that class for the assignment in bind to hold.
   */
  @NonNull
  public final CircleImageView SenderImageView;

  @NonNull
  public final AppCompatImageView StatusImageView;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final AppCompatImageView downloadIcon;

  /**
   * Looked up under R.id.progress_circular, not an id matching this field name.
   */
  @NonNull
  public final DonutProgress progressCircular;

  @NonNull
  public final RelativeLayout uploadContainer;

  /**
   * Reached only from bind, after each of the eleven views has been found, so all fields end up
   * non-null.
   */
  private ChatDocumetSendLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChatTimeTextView,
      @NonNull AppCompatTextView DocumentDetailTextView,
      @NonNull AppCompatTextView FileNameTextView, @NonNull AppCompatImageView FileTypeImageView,
      @NonNull RelativeLayout OpenDocumentLayout, @NonNull CircleImageView SenderImageView,
      @NonNull AppCompatImageView StatusImageView, @NonNull RelativeLayout detailLayout,
      @NonNull AppCompatImageView downloadIcon, @NonNull DonutProgress progressCircular,
      @NonNull RelativeLayout uploadContainer) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.DocumentDetailTextView = DocumentDetailTextView;
    this.FileNameTextView = FileNameTextView;
    this.FileTypeImageView = FileTypeImageView;
    this.OpenDocumentLayout = OpenDocumentLayout;
    this.SenderImageView = SenderImageView;
    this.StatusImageView = StatusImageView;
    this.detailLayout = detailLayout;
    this.downloadIcon = downloadIcon;
    this.progressCircular = progressCircular;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDocumetSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDocumetSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it. Attachment is left to the
    // explicit addView below, which runs only when the flag is true.
    View root = inflater.inflate(R.layout.chat_documet_send_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDocumetSendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every missing view breaks to the code after this block. Falling through that code is the
    // only way bind ends without returning.
    missingId: {
      id = R.id.ChatTimeTextView;
      AppCompatTextView ChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.DocumentDetailTextView;
      AppCompatTextView DocumentDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (DocumentDetailTextView == null) {
        break missingId;
      }

      id = R.id.FileNameTextView;
      AppCompatTextView FileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (FileNameTextView == null) {
        break missingId;
      }

      id = R.id.FileTypeImageView;
      AppCompatImageView FileTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (FileTypeImageView == null) {
        break missingId;
      }

      id = R.id.OpenDocumentLayout;
      RelativeLayout OpenDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenDocumentLayout == null) {
        break missingId;
      }

      id = R.id.SenderImageView;
      CircleImageView SenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (SenderImageView == null) {
        break missingId;
      }

      id = R.id.StatusImageView;
      AppCompatImageView StatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (StatusImageView == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      // The DonutProgress type is taken from the field declaration, so the view under this id must
      // be a DonutProgress or a subclass.
      id = R.id.progress_circular;
      DonutProgress progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.upload_container;
      RelativeLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is another type.
      return new ChatDocumetSendLayoutBinding((LinearLayoutCompat) rootView, ChatTimeTextView,
          DocumentDetailTextView, FileNameTextView, FileTypeImageView, OpenDocumentLayout,
          SenderImageView, StatusImageView, detailLayout, downloadIcon, progressCircular,
          uploadContainer);
    }
    // With StatusImageView and upload_container both absent, the scan stops at StatusImageView, so
    // that name appears in the message and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

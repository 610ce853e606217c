/*
 * Holds typed references to the child views of the chat_pdf_send_layout resource plus its
 * LinearLayoutCompat root. Both inflate overloads inflate that resource and return through bind,
 * which can also be called on a tree built elsewhere. bind checks the ids in the same order as the
 * fields are declared, stops at the first missing one and throws a NullPointerException naming it.
 * Otherwise it builds the binding through the private constructor, so a returned instance has
 * every field set.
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
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatPdfSendLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat; the cast in bind is what makes that type hold.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final AppCompatTextView FileNameTextView;

  @NonNull
  public final AppCompatImageView FileTypeImageView;

  @NonNull
  public final RelativeLayout OpenPDFRelativeLayout;

  @NonNull
  public final AppCompatTextView PdfDetailTextView;

  @NonNull
  public final ShapeableImageView PdfThumbnailImageView;

  @NonNull
  public final CircleImageView SenderImageView;

  @NonNull
  public final AppCompatImageView StatusImageView;

  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * Filled from R.id.download_icon, the only download id this binding looks up.
   */
  @NonNull
  public final AppCompatImageView downloadIcon;

  /**
   * progressCircular and uploadContainer are filled from R.id.progress_circular and
   * R.id.upload_container, their names being the camel case forms of those ids.
   */
  @NonNull
  public final DonutProgress progressCircular;

  @NonNull
  public final RelativeLayout uploadContainer;

  /**
   * Argument order must follow the call in bind: three AppCompatTextView, three AppCompatImageView
   * and three RelativeLayout parameters share types, so a swap compiles and binds the wrong views.
   */
  private ChatPdfSendLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChatTimeTextView, @NonNull AppCompatTextView FileNameTextView,
      @NonNull AppCompatImageView FileTypeImageView, @NonNull RelativeLayout OpenPDFRelativeLayout,
      @NonNull AppCompatTextView PdfDetailTextView,
      @NonNull ShapeableImageView PdfThumbnailImageView,
      @NonNull CircleImageView SenderImageView, @NonNull AppCompatImageView StatusImageView,
      @NonNull RelativeLayout detailLayout, @NonNull AppCompatImageView downloadIcon,
      @NonNull DonutProgress progressCircular, @NonNull RelativeLayout uploadContainer) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.FileNameTextView = FileNameTextView;
    this.FileTypeImageView = FileTypeImageView;
    this.OpenPDFRelativeLayout = OpenPDFRelativeLayout;
    this.PdfDetailTextView = PdfDetailTextView;
    this.PdfThumbnailImageView = PdfThumbnailImageView;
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
  public static ChatPdfSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPdfSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attaching, when asked, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_pdf_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPdfSendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left by the return at its end or by a break after a null lookup; since id is
    // set before each lookup, the code after the block sees the failing id.
    missingId: {
      id = R.id.ChatTimeTextView;
      // A descendant with this id but of a different class throws ClassCastException on assignment
      // rather than yielding null.
      AppCompatTextView ChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChatTimeTextView == null) {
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

      id = R.id.OpenPDFRelativeLayout;
      RelativeLayout OpenPDFRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenPDFRelativeLayout == null) {
        break missingId;
      }

      id = R.id.PdfDetailTextView;
      AppCompatTextView PdfDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (PdfDetailTextView == null) {
        break missingId;
      }

      id = R.id.PdfThumbnailImageView;
      ShapeableImageView PdfThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (PdfThumbnailImageView == null) {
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

      // id is reassigned before each lookup, so a failure here reports progress_circular, never
      // one of the earlier ids that were found.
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

      // Requires the layout's top element to be a LinearLayoutCompat; any other root throws
      // ClassCastException even with every child found.
      return new ChatPdfSendLayoutBinding((LinearLayoutCompat) rootView, ChatTimeTextView,
          FileNameTextView, FileTypeImageView, OpenPDFRelativeLayout, PdfDetailTextView,
          PdfThumbnailImageView, SenderImageView, StatusImageView, detailLayout, downloadIcon,
          progressCircular, uploadContainer);
    }
    // With 13 lookups, a tree missing both download_icon and upload_container reports only
    // "com.zalmerio:id/download_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

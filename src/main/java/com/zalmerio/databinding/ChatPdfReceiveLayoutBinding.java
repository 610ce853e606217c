/*
 * Holds typed references to the eleven child views of the chat_pdf_receive_layout resource plus
 * its LinearLayoutCompat root. Callers inflate through either inflate overload, both of which
 * finish in bind, or pass an existing tree to bind directly. bind resolves the ids one after
 * another, stops at the first that yields no view and reports it by resource name in a
 * NullPointerException. Only when all eleven resolve does it call the private constructor, so no
 * instance carries a null field.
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

public final class ChatPdfReceiveLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayoutCompat type, which the cast in bind enforces.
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
  public final CircleImageView ReceiveImageView;

  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * The three download fields come from R.id.download_container, R.id.download_icon and
   * R.id.download_progress; each name is the camel case form of its id.
   */
  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final DonutProgress downloadProgress;

  /**
   * Argument order must match the call in bind: three AppCompatTextView, three RelativeLayout and
   * two AppCompatImageView parameters share types, so swapping two of them compiles but binds the
   * wrong views.
   */
  private ChatPdfReceiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChatTimeTextView, @NonNull AppCompatTextView FileNameTextView,
      @NonNull AppCompatImageView FileTypeImageView, @NonNull RelativeLayout OpenPDFRelativeLayout,
      @NonNull AppCompatTextView PdfDetailTextView,
      @NonNull ShapeableImageView PdfThumbnailImageView,
      @NonNull CircleImageView ReceiveImageView, @NonNull RelativeLayout detailLayout,
      @NonNull RelativeLayout downloadContainer, @NonNull AppCompatImageView downloadIcon,
      @NonNull DonutProgress downloadProgress) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.FileNameTextView = FileNameTextView;
    this.FileTypeImageView = FileTypeImageView;
    this.OpenPDFRelativeLayout = OpenPDFRelativeLayout;
    this.PdfDetailTextView = PdfDetailTextView;
    this.PdfThumbnailImageView = PdfThumbnailImageView;
    this.ReceiveImageView = ReceiveImageView;
    this.detailLayout = detailLayout;
    this.downloadContainer = downloadContainer;
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPdfReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root then gets no LayoutParams from its layout_
    // attributes and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPdfReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build LayoutParams here; attaching is left to addView below so that
    // inflate returns the layout root, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.chat_pdf_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPdfReceiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break follows an assignment to id, so after this block id is definitely assigned and
    // names the lookup that failed; a run where every view is found returns and never reaches the
    // code below.
    missingId: {
      // Lookup order decides which id is reported when several are absent; this one is checked
      // first.
      id = R.id.ChatTimeTextView;
      // A null result means no descendant of rootView has this id; a descendant with the id but of
      // another class fails here with ClassCastException instead.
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

      id = R.id.ReceiveImageView;
      CircleImageView ReceiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (ReceiveImageView == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.download_container;
      RelativeLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_progress;
      DonutProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException after all lookups have passed.
      return new ChatPdfReceiveLayoutBinding((LinearLayoutCompat) rootView, ChatTimeTextView,
          FileNameTextView, FileTypeImageView, OpenPDFRelativeLayout, PdfDetailTextView,
          PdfThumbnailImageView, ReceiveImageView, detailLayout, downloadContainer, downloadIcon,
          downloadProgress);
    }
    // The message names the first absent id, e.g. "com.zalmerio:id/download_progress" when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a received-document chat row, exposing ten child views as final fields: text for time,
 * file name and details, a file-type icon, a sender avatar, layouts and a download indicator. The
 * inflate overloads build the view tree and pass its root to bind. Bind looks up all ten children
 * in a fixed order, stopping at the first one it cannot find and throwing a NullPointerException
 * that carries that id's resource name. On success it casts the root to LinearLayoutCompat and
 * stores it for getRoot.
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

public final class ChatDocumentReceiveLayoutBinding implements ViewBinding {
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
   * CircleImageView is the de.hdodenhof image view class. The lookup in bind assigns to it without
   * a cast, so the view under this id must be of that class or a subclass.
   */
  @NonNull
  public final CircleImageView ReceiveImageView;

  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * The field name is camel case, but bind looks it up under R.id.download_container, so renaming
   * the id in the layout changes the constant used there.
   */
  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final DonutProgress downloadProgress;

  /**
   * Private; every argument has passed a null check in bind before arriving here.
   */
  private ChatDocumentReceiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChatTimeTextView,
      @NonNull AppCompatTextView DocumentDetailTextView,
      @NonNull AppCompatTextView FileNameTextView, @NonNull AppCompatImageView FileTypeImageView,
      @NonNull RelativeLayout OpenDocumentLayout, @NonNull CircleImageView ReceiveImageView,
      @NonNull RelativeLayout detailLayout, @NonNull RelativeLayout downloadContainer,
      @NonNull AppCompatImageView downloadIcon, @NonNull DonutProgress downloadProgress) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.DocumentDetailTextView = DocumentDetailTextView;
    this.FileNameTextView = FileNameTextView;
    this.FileTypeImageView = FileTypeImageView;
    this.OpenDocumentLayout = OpenDocumentLayout;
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
  public static ChatDocumentReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDocumentReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call even when attachToParent is true. The inflater uses parent only
    // for layout params, and the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.chat_document_receive_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDocumentReceiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups share one id variable. Each step overwrites it just before searching, so at any
    // break it holds the id that was not found.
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

      // From here the ids use underscores while the fields use camel case; the mapping is fixed by
      // these three R.id constants.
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

      // Runs only after all ten lookups succeed; a root of another type throws ClassCastException
      // at this cast.
      return new ChatDocumentReceiveLayoutBinding((LinearLayoutCompat) rootView, ChatTimeTextView,
          DocumentDetailTextView, FileNameTextView, FileTypeImageView, OpenDocumentLayout,
          ReceiveImageView, detailLayout, downloadContainer, downloadIcon, downloadProgress);
    }
    // Because the checks go in order, if detailLayout and download_progress are both absent,
    // detailLayout is the id named and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

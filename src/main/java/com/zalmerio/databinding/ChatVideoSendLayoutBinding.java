/*
 * Inflates chat_video_send_layout and resolves eleven child views into final, typed fields under a
 * RelativeLayout root. The two inflate overloads both finish in bind, which looks up each id in a
 * fixed order. It builds an instance only when every lookup returned a view; otherwise it throws,
 * naming the first id that failed. Fields are assigned once in the private constructor and never
 * change, so one binding stays tied to one inflated tree.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ChatVideoSendLayoutBinding implements ViewBinding {
  /**
   * Set from a cast in bind. If the view passed to bind is not a RelativeLayout, the cast throws
   * ClassCastException, after all child lookups have already passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ChatSendImageView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final LinearLayoutCompat PlayLayout;

  @NonNull
  public final CircleImageView SenderImageView;

  @NonNull
  public final AppCompatImageView StatusImageView;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final AppCompatImageView downloadIcon;

  /**
   * downloadProgress and progressCircular share the DonutProgress type and are told apart only by
   * their ids, download_progress and progress_circular.
   */
  @NonNull
  public final DonutProgress downloadProgress;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final DonutProgress progressCircular;

  @NonNull
  public final RelativeLayout uploadContainer;

  private ChatVideoSendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ChatSendImageView, @NonNull AppCompatTextView ChatTimeTextView,
      @NonNull LinearLayoutCompat PlayLayout, @NonNull CircleImageView SenderImageView,
      @NonNull AppCompatImageView StatusImageView, @NonNull RelativeLayout downloadContainer,
      @NonNull AppCompatImageView downloadIcon, @NonNull DonutProgress downloadProgress,
      @NonNull TextView downloadSize, @NonNull DonutProgress progressCircular,
      @NonNull RelativeLayout uploadContainer) {
    this.rootView = rootView;
    this.ChatSendImageView = ChatSendImageView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.PlayLayout = PlayLayout;
    this.SenderImageView = SenderImageView;
    this.StatusImageView = StatusImageView;
    this.downloadContainer = downloadContainer;
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.downloadSize = downloadSize;
    this.progressCircular = progressCircular;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with a null parent, the root is inflated without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs, instead of the parent. When a parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.chat_video_send_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoSendLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces nested ifs. Each failed lookup breaks out with id holding the
    // missing view, so one error path at the end serves all eleven checks.
    missingId: {
      id = R.id.ChatSendImageView;
      ShapeableImageView ChatSendImageView = ViewBindings.findChildViewById(rootView, id);
      if (ChatSendImageView == null) {
        break missingId;
      }

      id = R.id.ChatTimeTextView;
      AppCompatTextView ChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.PlayLayout;
      LinearLayoutCompat PlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (PlayLayout == null) {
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

      id = R.id.download_size;
      TextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      DonutProgress progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // Because the ids are checked in this order, a layout missing both progress_circular and
      // upload_container reports only progress_circular.
      id = R.id.upload_container;
      RelativeLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // All eleven lookups returned non-null views; only now is rootView cast and the binding
      // built.
      return new ChatVideoSendLayoutBinding((RelativeLayout) rootView, ChatSendImageView,
          ChatTimeTextView, PlayLayout, SenderImageView, StatusImageView, downloadContainer,
          downloadIcon, downloadProgress, downloadSize, progressCircular, uploadContainer);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates chat_voice_send_layout and collects thirteen child views into typed final fields
 * beneath a RelativeLayout root. inflate builds the view tree and hands it to bind, which resolves
 * each required id in turn and is the only path to the private constructor. An instance therefore
 * exists only when every listed view was found. Each field keeps pointing at the same view for the
 * binding's lifetime.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.RecordView.WaveformSeekBar;
import com.zalmerio.Helpers.DonutProgress;
import com.zalmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatVoiceSendLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. A root of any other type makes bind throw ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  @NonNull
  public final ProgressBar DownloadWavesProgressBar;

  @NonNull
  public final AppCompatImageView MicImageView;

  @NonNull
  public final AppCompatImageView PlayPauseImageView;

  @NonNull
  public final CircleImageView Receive2ImageView;

  @NonNull
  public final CircleImageView SenderImageView;

  @NonNull
  public final AppCompatImageView StatusImageView;

  @NonNull
  public final AppCompatTextView VoiceSpeedTextView;

  @NonNull
  public final AppCompatTextView VoiceTimeTextView;

  /**
   * The only DonutProgress this binding looks up; it sits alongside uploadContainer near the end
   * of the lookup order.
   */
  @NonNull
  public final DonutProgress progressCircular;

  @NonNull
  public final RelativeLayout uploadContainer;

  /**
   * Both a framework SeekBar and a WaveformSeekBar are required; a layout that keeps only one of
   * them fails in bind.
   */
  @NonNull
  public final SeekBar voiceSeekBar;

  @NonNull
  public final WaveformSeekBar voiceWaveSeekBar;

  /**
   * Takes views that bind has already confirmed are non-null, so the constructor only stores them.
   */
  private ChatVoiceSendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ChatTimeTextView,
      @NonNull ProgressBar DownloadWavesProgressBar, @NonNull AppCompatImageView MicImageView,
      @NonNull AppCompatImageView PlayPauseImageView, @NonNull CircleImageView Receive2ImageView,
      @NonNull CircleImageView SenderImageView, @NonNull AppCompatImageView StatusImageView,
      @NonNull AppCompatTextView VoiceSpeedTextView, @NonNull AppCompatTextView VoiceTimeTextView,
      @NonNull DonutProgress progressCircular, @NonNull RelativeLayout uploadContainer,
      @NonNull SeekBar voiceSeekBar, @NonNull WaveformSeekBar voiceWaveSeekBar) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.DownloadWavesProgressBar = DownloadWavesProgressBar;
    this.MicImageView = MicImageView;
    this.PlayPauseImageView = PlayPauseImageView;
    this.Receive2ImageView = Receive2ImageView;
    this.SenderImageView = SenderImageView;
    this.StatusImageView = StatusImageView;
    this.VoiceSpeedTextView = VoiceSpeedTextView;
    this.VoiceTimeTextView = VoiceTimeTextView;
    this.progressCircular = progressCircular;
    this.uploadContainer = uploadContainer;
    this.voiceSeekBar = voiceSeekBar;
    this.voiceWaveSeekBar = voiceWaveSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the layout's own root. Attaching is done
    // by hand below, so bind still receives that root.
    View root = inflater.inflate(R.layout.chat_voice_send_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceSendLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order below and stop at the first null, leaving id holding that view's
    // resource id for the error path after the block.
    missingId: {
      id = R.id.ChatTimeTextView;
      AppCompatTextView ChatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ChatTimeTextView == null) {
        break missingId;
      }

      id = R.id.DownloadWavesProgressBar;
      ProgressBar DownloadWavesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (DownloadWavesProgressBar == null) {
        break missingId;
      }

      id = R.id.MicImageView;
      AppCompatImageView MicImageView = ViewBindings.findChildViewById(rootView, id);
      if (MicImageView == null) {
        break missingId;
      }

      id = R.id.PlayPauseImageView;
      AppCompatImageView PlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (PlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.Receive2ImageView;
      CircleImageView Receive2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (Receive2ImageView == null) {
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

      id = R.id.VoiceSpeedTextView;
      AppCompatTextView VoiceSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (VoiceSpeedTextView == null) {
        break missingId;
      }

      id = R.id.VoiceTimeTextView;
      AppCompatTextView VoiceTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (VoiceTimeTextView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      DonutProgress progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // This binding has no download_container, download_icon or download_progress lookup, so a
      // layout without them still binds.
      id = R.id.upload_container;
      RelativeLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.voiceSeekBar;
      SeekBar voiceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceSeekBar == null) {
        break missingId;
      }

      id = R.id.voiceWaveSeekBar;
      WaveformSeekBar voiceWaveSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveSeekBar == null) {
        break missingId;
      }

      // All thirteen views were found; the root cast happens only at this point.
      return new ChatVoiceSendLayoutBinding((RelativeLayout) rootView, ChatTimeTextView,
          DownloadWavesProgressBar, MicImageView, PlayPauseImageView, Receive2ImageView,
          SenderImageView, StatusImageView, VoiceSpeedTextView, VoiceTimeTextView, progressCircular,
          uploadContainer, voiceSeekBar, voiceWaveSeekBar);
    }
    // getResourceName produces a name like package:id/StatusImageView when that id was the missing
    // one, so the message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for any missing view, so callers cannot tell it apart from
    // other null dereferences by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

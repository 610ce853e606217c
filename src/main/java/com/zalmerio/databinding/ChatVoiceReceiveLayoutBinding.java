/*
 * Inflates chat_voice_receive_layout and exposes thirteen of its child views as typed final fields
 * under a LinearLayoutCompat root. Callers get an instance through either inflate overload, both
 * of which delegate to bind, or by calling bind on a view tree inflated elsewhere. bind resolves
 * each id in a fixed order. It either returns a binding in which no field is null or throws naming
 * the first id that was not found.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.RecordView.WaveformSeekBar;
import com.zalmerio.Helpers.DonutProgress;
import com.zalmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatVoiceReceiveLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ChatTimeTextView;

  /**
   * A plain ProgressBar, distinct from the DonutProgress in downloadProgress; both are required
   * for the binding to build.
   */
  @NonNull
  public final ProgressBar DownloadWavesProgressBar;

  @NonNull
  public final AppCompatImageView MicImageView;

  @NonNull
  public final AppCompatImageView PlayPauseImageView;

  /**
   * Receive2ImageView and ReceiveImageView are both CircleImageView and are looked up by separate
   * ids, so the layout must contain two such views.
   */
  @NonNull
  public final CircleImageView Receive2ImageView;

  @NonNull
  public final CircleImageView ReceiveImageView;

  @NonNull
  public final AppCompatTextView VoiceSpeedTextView;

  @NonNull
  public final AppCompatTextView VoiceTimeTextView;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final DonutProgress downloadProgress;

  /**
   * voiceSeekBar is bound as a framework SeekBar and voiceWaveSeekBar as a WaveformSeekBar; each
   * must exist under its own id.
   */
  @NonNull
  public final SeekBar voiceSeekBar;

  @NonNull
  public final WaveformSeekBar voiceWaveSeekBar;

  /**
   * Private constructor. bind supplies arguments it has already null-checked, so no further checks
   * are made here.
   */
  private ChatVoiceReceiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ChatTimeTextView,
      @NonNull ProgressBar DownloadWavesProgressBar, @NonNull AppCompatImageView MicImageView,
      @NonNull AppCompatImageView PlayPauseImageView,
      @NonNull CircleImageView Receive2ImageView, @NonNull CircleImageView ReceiveImageView,
      @NonNull AppCompatTextView VoiceSpeedTextView, @NonNull AppCompatTextView VoiceTimeTextView,
      @NonNull RelativeLayout downloadContainer, @NonNull AppCompatImageView downloadIcon,
      @NonNull DonutProgress downloadProgress, @NonNull SeekBar voiceSeekBar,
      @NonNull WaveformSeekBar voiceWaveSeekBar) {
    this.rootView = rootView;
    this.ChatTimeTextView = ChatTimeTextView;
    this.DownloadWavesProgressBar = DownloadWavesProgressBar;
    this.MicImageView = MicImageView;
    this.PlayPauseImageView = PlayPauseImageView;
    this.Receive2ImageView = Receive2ImageView;
    this.ReceiveImageView = ReceiveImageView;
    this.VoiceSpeedTextView = VoiceSpeedTextView;
    this.VoiceTimeTextView = VoiceTimeTextView;
    this.downloadContainer = downloadContainer;
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.voiceSeekBar = voiceSeekBar;
    this.voiceWaveSeekBar = voiceWaveSeekBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The result is not attached anywhere, and the caller
    // adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because inflating with attach true would
    // return the parent rather than the inflated root that bind must cast.
    View root = inflater.inflate(R.layout.chat_voice_receive_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceReceiveLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view whose
    // lookup returned null. The thirteen checks stop at the first miss.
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

      id = R.id.ReceiveImageView;
      CircleImageView ReceiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (ReceiveImageView == null) {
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

      // If both voiceSeekBar and voiceWaveSeekBar are missing, the break here comes first and only
      // voiceSeekBar appears in the error.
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

      // Reached only after all thirteen lookups succeeded. The cast can still fail if rootView is
      // not a LinearLayoutCompat.
      return new ChatVoiceReceiveLayoutBinding((LinearLayoutCompat) rootView, ChatTimeTextView,
          DownloadWavesProgressBar, MicImageView, PlayPauseImageView, Receive2ImageView,
          ReceiveImageView, VoiceSpeedTextView, VoiceTimeTextView, downloadContainer, downloadIcon,
          downloadProgress, voiceSeekBar, voiceWaveSeekBar);
    }
    // For example, a layout without VoiceSpeedTextView leaves id equal to R.id.VoiceSpeedTextView,
    // and the message names it in package:id/VoiceSpeedTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the record_audio_player layout, a LinearLayout root, to an object with final references to
 * its four required children: an ImageView, a SeekBar, a TextView and a WaveformSeekBar. The
 * inflate methods inflate the layout and route the root through bind, which resolves the children
 * by ID and throws if any is absent.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.RecordView.WaveformSeekBar;
import com.zalmerio.R;

public final class RecordAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgStartStopAudio;

  @NonNull
  public final SeekBar SeekAudio;

  @NonNull
  public final TextView TxtAudioTime;

  /**
   * Held apart from the SeekAudio SeekBar as its own field; bind requires both to exist in the
   * layout.
   */
  @NonNull
  public final WaveformSeekBar seekWave;

  private RecordAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgStartStopAudio, @NonNull SeekBar SeekAudio,
      @NonNull TextView TxtAudioTime, @NonNull WaveformSeekBar seekWave) {
    this.rootView = rootView;
    this.ImgStartStopAudio = ImgStartStopAudio;
    this.SeekAudio = SeekAudio;
    this.TxtAudioTime = TxtAudioTime;
    this.seekWave = seekWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view; for
    // example, a missing SeekAudio is reported even if seekWave is also absent.
    missingId: {
      id = R.id.ImgStartStopAudio;
      ImageView ImgStartStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (ImgStartStopAudio == null) {
        break missingId;
      }

      id = R.id.SeekAudio;
      SeekBar SeekAudio = ViewBindings.findChildViewById(rootView, id);
      if (SeekAudio == null) {
        break missingId;
      }

      id = R.id.TxtAudioTime;
      TextView TxtAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtAudioTime == null) {
        break missingId;
      }

      id = R.id.seekWave;
      WaveformSeekBar seekWave = ViewBindings.findChildViewById(rootView, id);
      if (seekWave == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives a root of another
      // class.
      return new RecordAudioPlayerBinding((LinearLayout) rootView, ImgStartStopAudio, SeekAudio,
          TxtAudioTime, seekWave);
    }
    // Converts the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shared base for voice-note rows: it looks up the player controls, the waveform, the speed label,
 * the mic icon and the second avatar from the row layout. It also formats a millisecond duration
 * as minutes and seconds. The send and receive subclasses fill these views and hand them to
 * ChatUtils.initializeMediaPlayer.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.CustomControl.RecordView.WaveformSeekBar;
import com.zalmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoiceBaseViewHolder extends ChatBaseViewHolder {

    public AppCompatImageView playPauseImageView;
    public SeekBar voiceSeekBar;
    public AppCompatTextView voiceTimeTextView;
    public WaveformSeekBar voiceWaveSeekBar;
    public CircleImageView receive2ImageView;
    public AppCompatTextView voiceSpeedTextView;
    public AppCompatImageView micImageView;
    public ProgressBar downloadWavesProgressBar;

    public VoiceBaseViewHolder(View v, Context context) {
        super(v, context);

        playPauseImageView = v.findViewById(R.id.PlayPauseImageView);
        voiceSeekBar = v.findViewById(R.id.voiceSeekBar);
        voiceTimeTextView = v.findViewById(R.id.VoiceTimeTextView);
        voiceWaveSeekBar = v.findViewById(R.id.voiceWaveSeekBar);

        receive2ImageView = v.findViewById(R.id.Receive2ImageView);
        voiceSpeedTextView = v.findViewById(R.id.VoiceSpeedTextView);
        micImageView = v.findViewById(R.id.MicImageView);
        downloadWavesProgressBar = v.findViewById(R.id.DownloadWavesProgressBar);

    }

    /**
     * Output is minutes, unpadded, then a colon and two-digit seconds. For example, 125000 ms
     * gives minutes 2 and seconds 5, so "2:05".
     */
    public String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        // Each unit is taken from the remainder of the larger unit: 3600000 ms per hour, 60000 ms
        // per minute, 1000 ms per second.
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf
                .append(String.format("%01d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();
    }
}

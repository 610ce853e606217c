/*
 * Keeps one shared record of the voice clip playing now and of the recording view in use, so that
 * starting another clip or leaving a screen can stop the one before. Callers pass a MediaPlayer,
 * the Handler and Runnable that drive its progress, and the row's views through setCurrentPlayer.
 * The manager pauses the old clip, stops its progress posts and resets its row before it stores
 * the new references. pausePlayer does the same pause and reset on the stored player. pauseRecord
 * cancels the view stored by setCurrentRecordView one second later on the main thread.
 */
package com.zalmerio.Helpers;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zalmerio.CustomControl.AudioRecordView2;
import com.zalmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioSharedManager {
      /**
       * The player from the latest setCurrentPlayer call; it stays null until the first call, and
       * both pause paths do nothing while it is null.
       */
      MediaPlayer mediaPlayer;
      /**
       * The Handler and Runnable that refresh the playing row; removeCallbacks on this pair drops
       * pending posts, so a paused clip's row stops updating.
       */
      Handler handlerAudio;
      Runnable runnableAudio;
      /**
       * Play/pause button of the stored row; its tag is compared by reference with the player to
       * decide whether the old player is released.
       */
      AppCompatImageView playPauseImageView;
      AppCompatTextView voiceSpeedTextView;
      CircleImageView receive2ImageView;
      String currentPlayingUrl;
      AppCompatImageView micImageView;
      /**
       * Context of the last stored row, used to load the play icon with its theme when that row is
       * reset; it is replaced only by the next setCurrentPlayer call.
       */
      Context context;
      AudioRecordView2 audioRecordView;
      /**
       * Flag from the caller; pauseRecord cancels only while it is true and does not clear it
       * itself.
       */
      boolean isRecording;

      /**
       * Created on the first getInstance call and kept for the life of the process, so every
       * caller reads and overwrites the same fields.
       */
      private static AudioSharedManager instance;

      private AudioSharedManager() {
        // Private constructor to prevent instantiation
    }
    public static AudioSharedManager getInstance() {
        if (instance == null) {
            instance = new AudioSharedManager();
        }
        return instance;
    }


      public void setCurrentPlayer(MediaPlayer newPlayer, Handler newHandler, Runnable newRunnable,
                                   AppCompatImageView playPauseImageView, AppCompatTextView voiceSpeedTextView,
                                   CircleImageView receive2ImageView, AppCompatImageView micImageView, String currentPlayingUrl, Context context) {
            // Only a previous player that is still playing gets paused and has its views reset. A
            // paused or finished one is replaced without touching its UI. The old player is
            // paused, and released only if its row no longer holds it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // All of the reset below uses the old views and the old context, so it must run
                // before the assignments further down replace them.
                mediaPlayer.pause();
                // Optionally stop updating the runnable for the old handler
                if (handlerAudio != null && runnableAudio != null) {
                    handlerAudio.removeCallbacks(runnableAudio);
                }

                if(this.playPauseImageView != null) {
                    // Shows the play icon on the old row so it no longer appears to be playing.
                    this.playPauseImageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_play, this.context.getTheme()));
                }

                if(this.voiceSpeedTextView != null) {
                    // Hides the speed label and shows the avatar and mic icons again, the same
                    // views that pausePlayer restores.
                    this.voiceSpeedTextView.setVisibility(View.GONE);
                }
                if(this.receive2ImageView != null) {
                    this.receive2ImageView.setVisibility(View.VISIBLE);
                }
                if(this.micImageView != null) {
                    this.micImageView.setVisibility(View.VISIBLE);
                }
            }

            // A reference check, not equals: a tag that is null or holds another object leads to
            // release.
            if (this.playPauseImageView != null && this.playPauseImageView.getTag() != mediaPlayer) {
                mediaPlayer.release();
            }

            // Update with the new player, handler, runnable, and UI
            mediaPlayer = newPlayer;
            handlerAudio = newHandler;
            runnableAudio = newRunnable;
            this.playPauseImageView = playPauseImageView;
            this.context = context;
            this.voiceSpeedTextView = voiceSpeedTextView;
            this.receive2ImageView = receive2ImageView;
            this.micImageView = micImageView;
            this.currentPlayingUrl = currentPlayingUrl;
      }

/**
 * Replaces the stored record view and flag that pauseRecord reads. The context argument is not
 * kept.
 */
public void setCurrentRecordView(AudioRecordView2 newAudioRecordView, boolean isRecording, Context context) {
        audioRecordView = newAudioRecordView;
        this.isRecording = isRecording;
}
public void pauseRecord() {
    if (audioRecordView != null && isRecording) {
        // The lambda reads the field when it runs, one second after this call on the main looper,
        // so it cancels whatever view is stored at that moment.
        new Handler(Looper.getMainLooper()).postDelayed(() -> audioRecordView.cancelRecord(), 1000); 
    }
}

/**
 * Does nothing unless a stored player is playing. The stored references are kept, so a later
 * setCurrentPlayer still sees this player and row.
 */
public void pausePlayer() {
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
          // Optionally stop updating the runnable for the old handler
          if (handlerAudio != null && runnableAudio != null) {
              handlerAudio.removeCallbacks(runnableAudio);
          }

          if(playPauseImageView != null) {
              playPauseImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, context.getTheme()));
          }

          if(voiceSpeedTextView != null) {
              voiceSpeedTextView.setVisibility(View.GONE);
          }
          if(receive2ImageView != null) {
              receive2ImageView.setVisibility(View.VISIBLE);
          }
          if(micImageView != null) {
              micImageView.setVisibility(View.VISIBLE);
          }
      }
}
}

package com.zalmerio.CustomControl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalmerio.CustomControl.RecordView.WaveFormView;
import com.zalmerio.CustomControl.RecordView.WaveformSeekBar;
import com.zalmerio.R;

import java.util.Locale;

/**
 * Chat input bar with hold-to-record voice notes (layout record_view), driven by the screen that
 * does the actual recording through RecordingListener.
 * <p>
 * Hold the mic button to record and release to send. While holding, sliding toward the start
 * edge cancels and sliding up locks. A locked recording keeps running without holding; its panel
 * shows the timer and the live waveform and has pause/resume, delete and send. After a pause the
 * screen calls DrawWaveCompleted with the recorded file, which is then shown as a waveform that
 * can be played back before sending or resuming.
 */
public class AudioRecordView2 {

    public interface RecordingListener {
        void onRecordingStarted();

        void onRecordingLocked();

        void onRecordingLockedStop();

        void onRecordingResumed();

        void onRecordingCompleted();

        void onRecordingCanceled();

        void onTextChange(String text);
    }

    /**
     * Called about ten times a second while recording, with the live waveform to add amplitudes
     * to.
     */
    public interface TickTimer {
        void onTick(WaveFormView waveFormView);
    }

    private enum RecordingState {
        None,
        Recording,
        Locked,
        Paused
    }

    private enum Gesture {
        None,
        Cancel,
        Lock
    }

    private static final long TICK_INTERVAL = 100;
    private static final long PLAYER_UPDATE_INTERVAL = 50;
    private static final long DUSTBIN_SHOW_TIME = 800;

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private View layoutMessage;
    private EditText editTextMessage;
    private ImageView imageViewEmoji;
    private View imageViewAudio;
    private View imageViewSend;
    private View imageViewStop;
    private View layoutLock;
    private View layoutEffect1;
    private View layoutEffect2;
    private View recording;
    private ImageView imageViewMic;
    private TextView textViewTime;
    private View layoutSlideCancel;
    private View layoutDustin;
    private View layoutAfterLock;
    private TextView txtTimerAfterLock;
    private View layoutWave;
    private WaveFormView waveView;
    private ImageView imgStopRecord;
    private View layoutDustin2;
    private View layoutShowAudio;
    private ImageView imgStartStopAudio;
    private SeekBar seekAudio;
    private TextView txtAudioTime;
    private WaveformSeekBar seekWave;

    private Drawable pauseDrawable;
    private Drawable resumeDrawable;

    private RecordingListener recordingListener;
    private TickTimer tickTimer;

    private RecordingState state = RecordingState.None;
    private Gesture gesture = Gesture.None;
    private float firstX;
    private float firstY;
    private float cancelDistance;
    private float lockDistance;
    private int touchSlop;

    private long recordedBeforeSegment;
    private long segmentStart;

    private String audioPath;
    private MediaPlayer previewPlayer;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            long elapsed = recordedBeforeSegment + SystemClock.elapsedRealtime() - segmentStart;
            String time = formatTime(elapsed);
            textViewTime.setText(time);
            txtTimerAfterLock.setText(time);
            // The small mic blinks every half second while recording.
            imageViewMic.setAlpha((elapsed / 500) % 2 == 0 ? 1f : 0.3f);
            if (tickTimer != null)
                tickTimer.onTick(waveView);
            handler.postDelayed(this, TICK_INTERVAL);
        }
    };

    private final Runnable playerRunnable = new Runnable() {
        @Override
        public void run() {
            if (previewPlayer != null) {
                int position = previewPlayer.getCurrentPosition();
                seekAudio.setProgress(position);
                seekWave.setProgress(position);
                txtAudioTime.setText(formatTime(position));
                handler.postDelayed(this, PLAYER_UPDATE_INTERVAL);
            }
        }
    };

    public AudioRecordView2() {

    }

    /**
     * Inflates the bar into the given container and wires its controls.
     */
    public void initView(FrameLayout viewContainer) {
        context = viewContainer.getContext();
        View mView = LayoutInflater.from(context).inflate(R.layout.record_view, viewContainer, true);

        layoutMessage = mView.findViewById(R.id.layoutMessage);
        editTextMessage = mView.findViewById(R.id.editTextMessage);
        imageViewEmoji = mView.findViewById(R.id.imageViewEmoji);
        imageViewAudio = mView.findViewById(R.id.imageViewAudio);
        imageViewSend = mView.findViewById(R.id.imageViewSend);
        imageViewStop = mView.findViewById(R.id.imageViewStop);
        layoutLock = mView.findViewById(R.id.layoutLock);
        layoutEffect1 = mView.findViewById(R.id.layoutEffect1);
        layoutEffect2 = mView.findViewById(R.id.layoutEffect2);
        recording = mView.findViewById(R.id.recording);
        imageViewMic = mView.findViewById(R.id.imageViewMic);
        textViewTime = mView.findViewById(R.id.textViewTime);
        layoutSlideCancel = mView.findViewById(R.id.layoutSlideCancel);
        layoutDustin = mView.findViewById(R.id.layoutDustin);
        layoutAfterLock = mView.findViewById(R.id.layoutAfterLock);
        txtTimerAfterLock = mView.findViewById(R.id.TxtTimerAfterLock);
        layoutWave = mView.findViewById(R.id.layoutWave);
        waveView = mView.findViewById(R.id.WaveView);
        imgStopRecord = mView.findViewById(R.id.ImgStopRecord);
        layoutDustin2 = mView.findViewById(R.id.layoutDustin2);
        layoutShowAudio = mView.findViewById(R.id.LayoutShowAudio);
        imgStartStopAudio = mView.findViewById(R.id.ImgStartStopAudio);
        seekAudio = mView.findViewById(R.id.SeekAudio);
        txtAudioTime = mView.findViewById(R.id.TxtAudioTime);
        seekWave = mView.findViewById(R.id.seekWave);

        // The pause button shows its own icon while recording and the record button's mic icon
        // while paused, meaning "record again".
        pauseDrawable = imgStopRecord.getDrawable();
        ImageView imageAudio = mView.findViewById(R.id.imageAudio);
        if (imageAudio.getDrawable() != null && imageAudio.getDrawable().getConstantState() != null)
            resumeDrawable = imageAudio.getDrawable().getConstantState().newDrawable().mutate();

        float density = context.getResources().getDisplayMetrics().density;
        cancelDistance = 130 * density;
        lockDistance = 100 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        showIdleViews();
        setControlEvents();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setControlEvents() {
        imageViewAudio.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (state == RecordingState.None) {
                        firstX = event.getRawX();
                        firstY = event.getRawY();
                        gesture = Gesture.None;
                        startRecording();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (state == RecordingState.Recording)
                        followFinger(event.getRawX() - firstX, event.getRawY() - firstY);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (state == RecordingState.Recording)
                        completeRecording();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (state == RecordingState.Recording)
                        cancelRecording(false);
                    return true;
            }
            return false;
        });

        imgStopRecord.setOnClickListener(v -> {
            if (state == RecordingState.Locked)
                pauseRecording();
            else if (state == RecordingState.Paused)
                resumeRecording();
        });

        imageViewStop.setOnClickListener(v -> {
            if (state == RecordingState.Locked || state == RecordingState.Paused)
                completeRecording();
        });

        layoutDustin2.setOnClickListener(v -> {
            if (state == RecordingState.Locked || state == RecordingState.Paused)
                cancelRecording(false);
        });

        imgStartStopAudio.setOnClickListener(v -> togglePreview());

        seekAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekWave.setProgress(progress);
                    txtAudioTime.setText(formatTime(progress));
                    if (previewPlayer != null)
                        previewPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (state == RecordingState.None)
                    showSendOrRecordButton();
                if (recordingListener != null)
                    recordingListener.onTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A move is committed to one direction once it passes the touch slop: toward the start edge
     * (left, or right in right-to-left languages) it heads for cancel, upward for lock.
     */
    private void followFinger(float dx, float dy) {
        boolean isRtl = imageViewAudio.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float towardCancel = isRtl ? dx : -dx;
        float up = -dy;
        if (gesture == Gesture.None) {
            if (towardCancel > touchSlop && towardCancel > up)
                gesture = Gesture.Cancel;
            else if (up > touchSlop && up > towardCancel)
                gesture = Gesture.Lock;
        }

        if (gesture == Gesture.Cancel) {
            float moved = Math.max(0, towardCancel);
            imageViewAudio.setTranslationX(isRtl ? moved : -moved);
            layoutSlideCancel.setAlpha(Math.max(0f, 1f - moved / cancelDistance));
            if (moved >= cancelDistance)
                cancelRecording(true);
        } else if (gesture == Gesture.Lock) {
            float moved = Math.max(0, up);
            imageViewAudio.setTranslationY(-moved);
            if (moved >= lockDistance)
                lockRecording();
        }
    }

    private void startRecording() {
        state = RecordingState.Recording;
        recordedBeforeSegment = 0;
        segmentStart = SystemClock.elapsedRealtime();
        waveView.Clear();

        layoutMessage.setVisibility(View.INVISIBLE);
        recording.setVisibility(View.VISIBLE);
        layoutSlideCancel.setAlpha(1f);
        layoutLock.setVisibility(View.VISIBLE);
        layoutEffect1.setVisibility(View.VISIBLE);
        layoutEffect2.setVisibility(View.VISIBLE);
        imageViewAudio.animate().scaleX(1.5f).scaleY(1.5f).setDuration(150).start();
        startTimer();

        if (recordingListener != null)
            recordingListener.onRecordingStarted();
    }

    private void lockRecording() {
        state = RecordingState.Locked;
        resetRecordButton();
        imageViewAudio.setVisibility(View.GONE);
        recording.setVisibility(View.GONE);
        layoutLock.setVisibility(View.GONE);
        layoutEffect1.setVisibility(View.GONE);
        layoutEffect2.setVisibility(View.GONE);
        layoutMessage.setVisibility(View.GONE);

        layoutAfterLock.setVisibility(View.VISIBLE);
        layoutWave.setVisibility(View.VISIBLE);
        layoutShowAudio.setVisibility(View.GONE);
        imgStopRecord.setImageDrawable(pauseDrawable);
        imageViewStop.setVisibility(View.VISIBLE);

        if (recordingListener != null)
            recordingListener.onRecordingLocked();
    }

    private void pauseRecording() {
        state = RecordingState.Paused;
        stopTimer();
        recordedBeforeSegment += SystemClock.elapsedRealtime() - segmentStart;
        if (resumeDrawable != null)
            imgStopRecord.setImageDrawable(resumeDrawable);

        if (recordingListener != null)
            recordingListener.onRecordingLockedStop();
    }

    private void resumeRecording() {
        stopPreview();
        state = RecordingState.Locked;
        audioPath = null;
        layoutShowAudio.setVisibility(View.GONE);
        layoutWave.setVisibility(View.VISIBLE);
        imgStopRecord.setImageDrawable(pauseDrawable);
        segmentStart = SystemClock.elapsedRealtime();
        startTimer();

        if (recordingListener != null)
            recordingListener.onRecordingResumed();
    }

    private void completeRecording() {
        finishRecording();
        if (recordingListener != null)
            recordingListener.onRecordingCompleted();
    }

    /**
     * With withDustbin the dustbin is shown for a moment where the recording row was, as the
     * slide-to-cancel gesture's confirmation.
     */
    private void cancelRecording(boolean withDustbin) {
        finishRecording();
        if (withDustbin) {
            layoutDustin.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> layoutDustin.setVisibility(View.GONE), DUSTBIN_SHOW_TIME);
        }
        if (recordingListener != null)
            recordingListener.onRecordingCanceled();
    }

    private void finishRecording() {
        state = RecordingState.None;
        gesture = Gesture.None;
        stopTimer();
        stopPreview();
        audioPath = null;
        waveView.Clear();
        resetRecordButton();
        showIdleViews();
    }

    private void resetRecordButton() {
        imageViewAudio.animate().cancel();
        imageViewAudio.setTranslationX(0);
        imageViewAudio.setTranslationY(0);
        imageViewAudio.setScaleX(1f);
        imageViewAudio.setScaleY(1f);
    }

    private void showIdleViews() {
        layoutMessage.setVisibility(View.VISIBLE);
        recording.setVisibility(View.GONE);
        layoutLock.setVisibility(View.GONE);
        layoutEffect1.setVisibility(View.GONE);
        layoutEffect2.setVisibility(View.GONE);
        layoutDustin.setVisibility(View.GONE);
        layoutAfterLock.setVisibility(View.GONE);
        layoutShowAudio.setVisibility(View.GONE);
        imageViewStop.setVisibility(View.GONE);
        textViewTime.setText(formatTime(0));
        txtTimerAfterLock.setText(formatTime(0));
        showSendOrRecordButton();
    }

    /**
     * The send button replaces the mic while the message field holds text.
     */
    private void showSendOrRecordButton() {
        boolean hasText = editTextMessage.getText() != null && editTextMessage.getText().toString().trim().length() > 0;
        imageViewSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
        imageViewAudio.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    private void startTimer() {
        handler.removeCallbacks(tickRunnable);
        handler.post(tickRunnable);
    }

    private void stopTimer() {
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * Shows the paused recording at audioFileName as a waveform with a player. Ignored unless the
     * recording is paused, e.g. when it was sent or deleted before the file was ready.
     */
    public void DrawWaveCompleted(String audioFileName) {
        if (state != RecordingState.Paused)
            return;
        stopPreview();
        audioPath = audioFileName;
        layoutWave.setVisibility(View.GONE);
        layoutShowAudio.setVisibility(View.VISIBLE);

        int duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(audioFileName);
            player.prepare();
            duration = player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        seekAudio.setMax(duration);
        seekAudio.setProgress(0);
        seekWave.setMaxProgress(duration);
        seekWave.setProgress(0);
        seekWave.setSampleFrom(audioFileName);
        txtAudioTime.setText(formatTime(duration));
        imgStartStopAudio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play));
    }

    private void togglePreview() {
        if (audioPath == null)
            return;
        try {
            if (previewPlayer == null) {
                previewPlayer = new MediaPlayer();
                previewPlayer.setDataSource(audioPath);
                previewPlayer.prepare();
                previewPlayer.seekTo(seekAudio.getProgress() < previewPlayer.getDuration() ? seekAudio.getProgress() : 0);
                previewPlayer.setOnCompletionListener(mp -> {
                    stopPreview();
                    seekAudio.setProgress(0);
                    seekWave.setProgress(0);
                    txtAudioTime.setText(formatTime(seekAudio.getMax()));
                });
            }
            if (previewPlayer.isPlaying()) {
                previewPlayer.pause();
                handler.removeCallbacks(playerRunnable);
                imgStartStopAudio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play));
            } else {
                previewPlayer.start();
                handler.post(playerRunnable);
                imgStartStopAudio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause));
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopPreview();
        }
    }

    private void stopPreview() {
        handler.removeCallbacks(playerRunnable);
        if (previewPlayer != null) {
            try {
                previewPlayer.stop();
            } catch (Exception ignored) {
            }
            previewPlayer.release();
            previewPlayer = null;
        }
        if (imgStartStopAudio != null && context != null)
            imgStartStopAudio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play));
    }

    /**
     * Cancels a running, locked or paused recording from outside, e.g. when a call comes in or the
     * screen goes to the background. Does nothing when no recording is under way.
     */
    public void cancelRecord() {
        if (state != RecordingState.None)
            cancelRecording(false);
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    public void setTickTimer(TickTimer tickTimer) {
        this.tickTimer = tickTimer;
    }

    public EditText getMessageView() {
        return editTextMessage;
    }

    public View getSendView() {
        return imageViewSend;
    }

    public ImageView getEmojiView() {
        return imageViewEmoji;
    }
}

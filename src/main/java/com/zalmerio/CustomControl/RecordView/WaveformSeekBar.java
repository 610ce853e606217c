/*
 * Shows a voice note's loudness as a row of rounded bars, colouring those left of the playback
 * position. setSampleFrom clears the bars, decodes the file with readPeaks on a worker thread and
 * posts the peak array back to the view's thread. There it replaces peaks only if no newer
 * setSampleFrom call has happened since. onDraw groups the peaks into as many bars as fit, and
 * setProgress and setMaxProgress move the green/gray boundary.
 */
package com.zalmerio.CustomControl.RecordView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zalmerio.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;

/**
 * Waveform of a recorded voice note drawn as rounded bars, with the played part (progress out of
 * maxProgress, both in milliseconds for the callers) in green. setSampleFrom decodes the audio
 * file on a background thread; until that is done, or if it fails, the bars are flat.
 */
public class WaveformSeekBar extends View {

    private static final String TAG = "WaveformSeekBar";
    // 16-bit PCM samples per peak value, about 20 ms of 48 kHz stereo audio.
    private static final int SAMPLES_PER_PEAK = 2048;
    /**
     * Once end-of-stream has been queued, each output poll that yields no buffer (10 ms timeout
     * each) counts here; after 100 in a row, about one second, decoding stops even without an
     * end-of-stream flag.
     */
    private static final int MAX_EMPTY_OUTPUT_POLLS = 100;

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    private final float barWidth;
    private final float barGap;
    private final float minBarHeight;

    /**
     * Empty means every bar is drawn at minBarHeight.
     */
    private float[] peaks = new float[0];
    private int progress = 0;
    /**
     * A value of zero or below makes the played width 0 rather than dividing by it.
     */
    private int maxProgress = 100;
    // Bumped on each setSampleFrom, so a slow decode of an earlier file can't replace a newer one
    // when a recycled chat row is bound to another message.
    private int sampleGeneration = 0;

    public WaveformSeekBar(Context context) {
        this(context, null);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a bar is 6 px wide with a 4 px gap, so bars repeat every 10 px.
        barWidth = 3 * density;
        barGap = 2 * density;
        minBarHeight = 2 * density;
        playedPaint.setColor(context.getColor(R.color.Primary_Green));
        pendingPaint.setColor(context.getColor(R.color.Gray_Four));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Accepts a plain file path, a file:// Uri string or a content:// Uri string.
     */
    public void setSampleFrom(String path) {
        final int generation = ++sampleGeneration;
        // The old waveform is cleared at once, so the view never shows the previous file's bars
        // while the new one decodes.
        peaks = new float[0];
        invalidate();
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            float[] result;
            try {
                result = readPeaks(context, path);
            } catch (Exception e) {
                Log.d(TAG, "Can't read samples of " + path + ": " + e.getMessage());
                result = new float[0];
            }
            final float[] decoded = result;
            // The runnable runs on the view's thread; a stale generation means a later call has
            // superseded this decode, so its result is dropped.
            post(() -> {
                if (generation == sampleGeneration) {
                    peaks = decoded;
                    invalidate();
                }
            });
        }, "WaveformSeekBar").start();
    }

    /**
     * Decodes the first audio track to 16-bit PCM and keeps the loudest sample of every
     * SAMPLES_PER_PEAK samples, scaled to 0..1.
     */
    private static float[] readPeaks(Context context, String path) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            Uri uri = Uri.parse(path);
            // A plain path parses with no scheme and falls through to the last branch.
            if ("content".equals(uri.getScheme()))
                extractor.setDataSource(context, uri, null);
            else if ("file".equals(uri.getScheme()))
                extractor.setDataSource(uri.getPath());
            else
                extractor.setDataSource(path);

            MediaFormat format = null;
            // Only the first track whose MIME type starts with "audio/" is decoded; a file with
            // none gives an empty array.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null)
                return new float[0];

            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();

            ArrayList<Integer> samplePeaks = new ArrayList<>();
            int windowPeak = 0;
            int windowCount = 0;
            // Starting at 1 keeps the division below from dividing by zero; fully silent audio
            // yields all-zero peaks.
            int loudest = 1;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            int emptyPolls = 0;
            while (true) {
                if (!inputDone) {
                    // The timeout is in microseconds, so 10000 waits up to 10 ms.
                    int inputIndex = codec.dequeueInputBuffer(10000);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        int size = extractor.readSampleData(inputBuffer, 0);
                        // A negative size means the extractor has no samples left; end-of-stream
                        // is queued once and input stops.
                        if (size < 0) {
                            codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }

                int outputIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outputIndex >= 0) {
                    emptyPolls = 0;
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                    if (outputBuffer != null && info.size > 0) {
                        // Restricting position and limit to the valid region keeps stale bytes
                        // from other frames out of the sample view.
                        outputBuffer.position(info.offset);
                        outputBuffer.limit(info.offset + info.size);
                        // Channels are interleaved and counted together, so 2048 values of stereo
                        // audio are 1024 frames.
                        ShortBuffer samples = outputBuffer.order(ByteOrder.nativeOrder()).asShortBuffer();
                        while (samples.hasRemaining()) {
                            // Widening to int before abs makes -32768 become 32768 instead of
                            // staying negative.
                            int value = Math.abs((int) samples.get());
                            if (value > windowPeak)
                                windowPeak = value;
                            // Example: 5000 samples give two full windows here, and 904 samples
                            // are left for the partial window after the loop.
                            if (++windowCount == SAMPLES_PER_PEAK) {
                                samplePeaks.add(windowPeak);
                                loudest = Math.max(loudest, windowPeak);
                                windowPeak = 0;
                                windowCount = 0;
                            }
                        }
                    }
                    // Every dequeued output buffer is handed back, otherwise the codec runs out of
                    // buffers and stalls.
                    codec.releaseOutputBuffer(outputIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                        break;
                } else if (inputDone && ++emptyPolls > MAX_EMPTY_OUTPUT_POLLS) {
                    break;
                }
            }
            // A partial last window still gets its own peak, so short clips yield at least one
            // value.
            if (windowCount > 0) {
                samplePeaks.add(windowPeak);
                loudest = Math.max(loudest, windowPeak);
            }

            float[] result = new float[samplePeaks.size()];
            for (int i = 0; i < result.length; i++)
                result[i] = (float) samplePeaks.get(i) / loudest;
            return result;
        } finally {
            if (codec != null) {
                try {
                    // An exception from stop is ignored so that release and the extractor's
                    // release still run.
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * The peaks are spread over as many bars as fit the width; each bar shows the loudest peak of
     * its share.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: width 100 px, bar 6, gap 4 gives (100 + 4) / 10 = 10 bars, since n bars need n
        // widths but only n - 1 gaps.
        int barCount = (int) ((width + barGap) / (barWidth + barGap));
        if (barCount <= 0 || height <= 0)
            return;

        float centerY = getPaddingTop() + height / 2;
        // Progress is clamped to 0..1 of the width; progress 1500 of max 3000 puts the boundary
        // halfway.
        float playedX = left + (maxProgress > 0 ? Math.min(1f, Math.max(0f, (float) progress / maxProgress)) : 0f) * width;
        float radius = barWidth / 2;

        for (int i = 0; i < barCount; i++) {
            float level = 0;
            if (peaks.length > 0) {
                // Example: 25 peaks over 10 bars give bar 0 peaks 0-1 and bar 1 peaks 2-4. With
                // fewer peaks than bars, each bar still takes at least one peak, so a peak repeats
                // across neighbouring bars. The long arithmetic avoids int overflow.
                int from = (int) ((long) i * peaks.length / barCount);
                int to = Math.max(from + 1, (int) ((long) (i + 1) * peaks.length / barCount));
                for (int j = from; j < to && j < peaks.length; j++)
                    level = Math.max(level, peaks[j]);
            }
            // Silent or missing peaks still draw a short bar of minBarHeight.
            float barHeight = Math.max(minBarHeight, level * height);
            float barLeft = left + i * (barWidth + barGap);
            bar.set(barLeft, centerY - barHeight / 2, barLeft + barWidth, centerY + barHeight / 2);
            // A bar turns green once its center lies at or left of the played position.
            canvas.drawRoundRect(bar, radius, radius, barLeft + barWidth / 2 <= playedX ? playedPaint : pendingPaint);
        }
    }
}

/*
 * Draws a ring that fills clockwise from 12 o'clock with progress out of max, centred in the
 * largest square that fits inside the padding. setProgress and setMax keep progress within 0..max
 * and max above zero, so onDraw can divide by max.
 */
package com.zalmerio.Helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalmerio.R;

/**
 * Circular progress ring for chat uploads and downloads: a gray track with a green arc that grows
 * clockwise from 12 o'clock as progress goes from 0 to max (100 unless setMax says otherwise).
 */
public class DonutProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    /**
     * Kept as a float so the arc can show fractions between whole steps.
     */
    private float progress = 0;
    private int max = 100;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(context.getColor(R.color.Gray_Four));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(context.getColor(R.color.Primary_Green));
    }

    /**
     * Values are clamped to 0..max; ints from callers widen to this float overload.
     */
    public void setProgress(float progress) {
        // Example with max 100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so max stays positive.
        if (max > 0) {
            this.max = max;
            // Progress is trimmed, not rescaled: 80 stays 80 if max grows, but becomes 50 when max
            // drops to 50.
            this.progress = Math.min(progress, max);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pulling the bounds in by half the stroke keeps the stroke inside the view instead of
        // clipping at the edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        // Example: a 100 x 60 content area gives size 60, and left is shifted by 20 to centre the
        // square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        canvas.drawOval(arcBounds, trackPaint);
        // Example: progress 25 of max 100 sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        canvas.drawArc(arcBounds, -90, 360f * progress / max, false, progressPaint);
    }
}

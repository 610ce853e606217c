/*
 * Keeps two bounds and two selected values, with absolute min ≤ selected min ≤ selected max ≤
 * absolute max. valueToX and xToValue map between values and pixels on a track inset by one thumb
 * radius at each side; onDraw and onTouchEvent both go through them. A press picks a thumb, each
 * move clamps it through the setters, and the listener is called only when the finger lifts. The
 * public setters don't redraw, so callers follow them with invalidateLayout.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalmerio.R;

/**
 * Two-thumb seek bar for picking a whole-number range inside [min, max]. The chosen values are
 * drawn above the thumbs, and the listener hears the final values when a drag ends.
 */
public class RangeSeekBar extends View {

    /**
     * Called only on ACTION_UP of a drag, not while moving and not on cancel.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue);
    }

    private enum Thumb {
        Min,
        Max
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * thumbRadius also insets both track ends, so a thumb at either bound stays fully inside the
     * padding.
     */
    private final float density;
    private final float thumbRadius;
    private final float textGap;

    private int absoluteMinValue = 0;
    private int absoluteMaxValue = 100;
    private int selectedMinValue = 0;
    private int selectedMaxValue = 100;

    /**
     * Null when no drag is in progress; ACTION_MOVE and ACTION_UP are then ignored.
     */
    private Thumb pressedThumb = null;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        textGap = 4 * density;

        trackPaint.setColor(context.getColor(R.color.Gray_Four));
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        rangePaint.setColor(context.getColor(R.color.Primary_Green));
        rangePaint.setStrokeWidth(3 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint.setColor(context.getColor(R.color.white));
        thumbBorderPaint.setColor(context.getColor(R.color.Primary_Green));
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2 * density);

        textPaint.setColor(context.getColor(R.color.Gray_Two));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the bounds and selects the whole range. A max below min is swapped with it.
     */
    public void setRangeValues(int minValue, int maxValue) {
        absoluteMinValue = Math.min(minValue, maxValue);
        absoluteMaxValue = Math.max(minValue, maxValue);
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
        invalidate();
    }

    /**
     * Clamped to [min, selected max].
     */
    public void setSelectedMinValue(int value) {
        // Clamped against the selected max first, then the bound. Example: bounds 0..100, selected
        // max 40, value 70 gives 40.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue));
    }

    /**
     * Clamped to [selected min, max].
     */
    public void setSelectedMaxValue(int value) {
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue));
    }

    /**
     * Redraws the thumbs after the selected values were set.
     */
    public void invalidateLayout() {
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Height is the label line, the gap and the thumb diameter plus padding; resolveSize keeps
        // within an exact or at-most spec. The width is taken from the spec as it is.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent + textGap + 2 * thumbRadius)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(int value) {
        int span = absoluteMaxValue - absoluteMinValue;
        // A zero span puts both thumbs at the track start. Example: bounds 0..100, track 20..220,
        // value 25 gives 20 + 0.25 × 200 = 70.
        float fraction = span == 0 ? 0 : (float) (value - absoluteMinValue) / span;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    private int xToValue(float x) {
        float width = trackEnd() - trackStart();
        // Width is at most 0 before layout. The fraction is clamped so a drag past either end
        // gives the bound. Example: bounds 0..100, track 20..220, x = 120 gives 0.5, rounded to
        // 50.
        float fraction = width <= 0 ? 0 : (x - trackStart()) / width;
        fraction = Math.max(0, Math.min(1, fraction));
        return Math.round(absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thumbs sit on the bottom padding edge; the labels go above them.
        float centerY = getHeight() - getPaddingBottom() - thumbRadius;
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);

        canvas.drawLine(trackStart(), centerY, trackEnd(), centerY, trackPaint);
        canvas.drawLine(minX, centerY, maxX, centerY, rangePaint);

        // Subtracting the descent puts the bottom of the text textGap above the top of the thumb.
        float textY = centerY - thumbRadius - textGap - textPaint.getFontMetrics().descent;
        for (float x : new float[]{minX, maxX}) {
            // The radius shrinks by half the stroke so the border stays within thumbRadius.
            canvas.drawCircle(x, centerY, thumbRadius - thumbBorderPaint.getStrokeWidth() / 2, thumbPaint);
            canvas.drawCircle(x, centerY, thumbRadius - thumbBorderPaint.getStrokeWidth() / 2, thumbBorderPaint);
        }
        canvas.drawText(String.valueOf(selectedMinValue), minX, textY, textPaint);
        // Equal values share one position, so only one label is drawn.
        if (selectedMaxValue != selectedMinValue)
            canvas.drawText(String.valueOf(selectedMaxValue), maxX, textY, textPaint);
    }

    /**
     * The thumb nearer the touch is dragged; when both sit on the same spot, a touch right of them
     * takes the max thumb.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float minDistance = Math.abs(x - valueToX(selectedMinValue));
                float maxDistance = Math.abs(x - valueToX(selectedMaxValue));
                // On a tie, a touch left of both thumbs takes the min thumb, so stacked thumbs can
                // be pulled apart in either direction.
                if (minDistance < maxDistance || (minDistance == maxDistance && x < valueToX(selectedMinValue)))
                    pressedThumb = Thumb.Min;
                else
                    pressedThumb = Thumb.Max;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The pressed thumb jumps to the touch point at once.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null)
                    moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    // The last move is applied before the listener gets the values; performClick
                    // sends the touch through the standard click handling.
                    moveThumb(x);
                    pressedThumb = null;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    performClick();
                    if (listener != null)
                        listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
                }
                return true;
            // A cancelled drag leaves the values where the last move put them and tells the
            // listener nothing.
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (pressedThumb == Thumb.Min)
            setSelectedMinValue(value);
        else
            setSelectedMaxValue(value);
        // Needed because the setters themselves don't redraw.
        invalidate();
    }
}

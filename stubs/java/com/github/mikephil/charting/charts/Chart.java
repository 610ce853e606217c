/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls. Base of the chart views: holds the data, description, legend and the
 * extra offsets (dp) around the drawing, draws the legend under the chart and hands the rest to the subclass.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.List;

/**
 * Base view that draws the legend along the bottom and hands the remaining area to the subclass's
 * drawChart; that area is inset by padding and by the extra offsets, given in dp. It extends View,
 * whereas MPAndroidChart's Chart extends ViewGroup.
 */
public abstract class Chart<T> extends View {

    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = left;
        extraTopOffset = top;
        extraRightOffset = right;
        extraBottomOffset = bottom;
        invalidate();
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
        invalidate();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Whether there is nothing to draw. */
    protected abstract boolean isEmpty();

    /** One legend item per data set or slice that has a label. */
    protected abstract List<LegendEntry> getLegendEntries();

    protected abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft() + dp(extraLeftOffset), getPaddingTop() + dp(extraTopOffset),
                getWidth() - getPaddingRight() - dp(extraRightOffset),
                getHeight() - getPaddingBottom() - dp(extraBottomOffset));
        if (mData == null || isEmpty()) {
            textPaint.setTypeface(null);
            textPaint.setTextSize(dp(12));
            textPaint.setColor(Color.GRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), area.centerY(), textPaint);
            return;
        }
        // The description is held but never drawn in this stub, whereas MPAndroidChart draws an
        // enabled description text in the bottom-right corner of the chart.
        List<LegendEntry> entries = getLegendEntries();
        if (legend.isEnabled() && !entries.isEmpty()) {
            area.bottom -= drawLegend(canvas, area, entries);
        }
        if (area.width() > 0 && area.height() > 0) {
            drawChart(canvas, area);
        }
    }

    /**
     * Lays the items out left to right from the bottom-left corner, wrapping to further rows when a row is full.
     * Returns the height taken.
     */
    private float drawLegend(Canvas canvas, RectF area, List<LegendEntry> entries) {
        textPaint.setTypeface(legend.getTypeface());
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float formSize = dp(8);
        float formToText = dp(4);
        float entrySpace = dp(12);
        float rowSpace = dp(2);

        int rows = 1;
        float x = 0;
        for (LegendEntry entry : entries) {
            float width = formSize + formToText + textPaint.measureText(entry.label);
            if (x > 0 && x + width > area.width()) {
                rows++;
                x = 0;
            }
            x += width + entrySpace;
        }
        float height = rows * lineHeight + (rows - 1) * rowSpace + dp(4);

        float top = area.bottom - height + dp(4);
        x = area.left;
        for (LegendEntry entry : entries) {
            float width = formSize + formToText + textPaint.measureText(entry.label);
            if (x > area.left && x + width > area.right) {
                x = area.left;
                top += lineHeight + rowSpace;
            }
            float centerY = top + lineHeight / 2f;
            legendFormPaint.setColor(entry.color);
            canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, legendFormPaint);
            canvas.drawText(entry.label, x + formSize + formToText, top - metrics.ascent, textPaint);
            x += width + entrySpace;
        }
        return height;
    }

    protected static class LegendEntry {
        final String label;
        final int color;

        LegendEntry(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}

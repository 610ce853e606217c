/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls. Draws each line data set through its entries (straight or as a smooth
 * cubic curve) with its colour, width and point circles, over a left/right y axis and an x axis whose labels come
 * from the axis value formatters. The drag and scale switches are kept; the stand-in does not pan or zoom.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out and draws the whole chart in one drawChart pass from the data bounds, and both y axes
 * share one label range and one set of label values. MPAndroidChart instead gives each y axis its
 * own range, following the data sets bound to it, and maps values through transformers that track
 * panning and zooming.
 */
public class LineChart extends Chart<LineData> {

    private static final int LABEL_COUNT = 6;
    /**
     * Every cubic data set is smoothed with this fixed factor. MPAndroidChart reads the factor
     * from each data set's cubic intensity, which defaults to this same 0.2.
     */
    private static final float CUBIC_INTENSITY = 0.2f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    @Override
    protected boolean isEmpty() {
        return mData.getEntryCount() == 0;
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new LegendEntry(set.getLabel(), set.getColor()));
            }
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float[] bounds = mData.getBounds();
        float xMin = bounds[0];
        float xMax = bounds[1];
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yMin = bounds[2];
        float yMax = bounds[3];
        if (yMin == yMax) {
            yMin -= 1f;
            yMax += 1f;
        }
        float yStep = niceStep(yMax - yMin, LABEL_COUNT);
        // Only the left axis granularity is read, so a granularity set on the right axis has no
        // effect and the right axis repeats the left axis labels. In MPAndroidChart each y axis
        // applies its own granularity.
        float yStepGranular = Math.max(yStep, axisLeft.getGranularity());
        float yAxisMin = (float) (Math.floor(yMin / yStepGranular) * yStepGranular);
        float yAxisMax = (float) (Math.ceil(yMax / yStepGranular) * yStepGranular);
        List<Float> yValues = steps(yAxisMin, yAxisMax, yStepGranular);

        RectF content = new RectF(area);
        float leftWidth = axisLeft.isEnabled() ? labelWidth(axisLeft, yValues) + dp(6) : 0;
        float rightWidth = axisRight.isEnabled() ? labelWidth(axisRight, yValues) + dp(6) : 0;
        content.left += leftWidth;
        content.right -= rightWidth;
        float pointInset = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            pointInset = Math.max(pointInset, Math.max(dp(set.getCircleRadius()), dp(set.getLineWidth()) / 2f));
        }
        float halfText = axisLeft.isEnabled() || axisRight.isEnabled()
                ? Math.max(textHeight(axisLeft), textHeight(axisRight)) / 2f : 0;
        content.top += Math.max(halfText, pointInset);
        content.bottom -= halfText;
        float sideInset = pointInset;
        if (xAxis.isEnabled()) {
            applyText(xAxis);
            sideInset = Math.max(sideInset, textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(xMin)) / 2f);
            sideInset = Math.max(sideInset, textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(xMax)) / 2f);
        }
        content.left += sideInset;
        content.right -= sideInset;
        if (xAxis.isEnabled()) {
            float xLabelHeight = textHeight(xAxis) + dp(4);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= xLabelHeight;
            } else {
                content.top += xLabelHeight;
            }
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        List<Float> xValues = xLabelValues(xMin, xMax, content.width());

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(0.5f));
        gridPaint.setColor(Color.LTGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float x : xValues) {
                float px = mapX(x, xMin, xMax, content);
                canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
            }
        }
        // Horizontal grid lines come only from the left axis, so the right axis's grid-line switch
        // is never read. In MPAndroidChart the right axis draws its own grid lines when they are
        // enabled.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float y : yValues) {
                float py = mapY(y, yAxisMin, yAxisMax, content);
                canvas.drawLine(content.left, py, content.right, py, gridPaint);
            }
        }
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(dp(1f));
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, gridPaint);
        }
        if (xAxis.isEnabled()) {
            float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, axisY, content.right, axisY, gridPaint);
        }

        if (axisLeft.isEnabled()) {
            drawYLabels(canvas, axisLeft, yValues, yAxisMin, yAxisMax, content, content.left - dp(4), Paint.Align.RIGHT);
        }
        if (axisRight.isEnabled()) {
            drawYLabels(canvas, axisRight, yValues, yAxisMin, yAxisMax, content, content.right + dp(4), Paint.Align.LEFT);
        }
        if (xAxis.isEnabled()) {
            applyText(xAxis);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(4) - metrics.ascent
                    : content.top - dp(4) - metrics.descent;
            for (float x : xValues) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), mapX(x, xMin, xMax, content), baseline, textPaint);
            }
        }

        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.size() < 2) {
                continue;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeJoin(Paint.Join.ROUND);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            linePaint.setColor(set.getColor());
            canvas.drawPath(linePath(set, xMin, xMax, yAxisMin, yAxisMax, content), linePaint);
        }
        canvas.restore();

        circlePaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : mData.getDataSets()) {
            float radius = dp(set.getCircleRadius());
            float holeRadius = dp(set.getCircleHoleRadius());
            for (Entry e : set.getEntries()) {
                float px = mapX(e.getX(), xMin, xMax, content);
                float py = mapY(e.getY(), yAxisMin, yAxisMax, content);
                if (radius > 0) {
                    circlePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, radius, circlePaint);
                }
                if (holeRadius > 0 && holeRadius < radius) {
                    circlePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px, py, holeRadius, circlePaint);
                }
            }
        }
    }

    private Path linePath(ILineDataSet set, float xMin, float xMax, float yMin, float yMax, RectF content) {
        List<Entry> entries = set.getEntries();
        int n = entries.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = mapX(entries.get(i).getX(), xMin, xMax, content);
            ys[i] = mapY(entries.get(i).getY(), yMin, yMax, content);
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int prev = Math.max(i - 2, 0);
                int next = Math.min(i + 1, n - 1);
                float c1x = xs[i - 1] + (xs[i] - xs[prev]) * CUBIC_INTENSITY;
                float c1y = ys[i - 1] + (ys[i] - ys[prev]) * CUBIC_INTENSITY;
                float c2x = xs[i] - (xs[next] - xs[i - 1]) * CUBIC_INTENSITY;
                float c2y = ys[i] - (ys[next] - ys[i - 1]) * CUBIC_INTENSITY;
                path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> values, float yMin, float yMax, RectF content,
                             float x, Paint.Align align) {
        applyText(axis);
        textPaint.setTextAlign(align);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float centerShift = -(metrics.ascent + metrics.descent) / 2f;
        for (float y : values) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(y), x, mapY(y, yMin, yMax, content) + centerShift, textPaint);
        }
    }

    /**
     * x label positions from a rounded step that is at least the axis granularity, doubled until the labels fit
     * the width side by side.
     */
    private List<Float> xLabelValues(float xMin, float xMax, float width) {
        float step = Math.max(niceStep(xMax - xMin, LABEL_COUNT), xAxis.getGranularity());
        applyText(xAxis);
        float gap = dp(4);
        while (true) {
            List<Float> values = steps((float) (Math.ceil(xMin / step) * step), xMax, step);
            float needed = 0;
            for (float x : values) {
                needed += textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(x)) + gap;
            }
            if (needed <= width || values.size() <= 1) {
                return values;
            }
            step *= 2;
        }
    }

    private static List<Float> steps(float from, float to, float step) {
        List<Float> values = new ArrayList<>();
        float epsilon = step / 1000f;
        for (int i = 0; ; i++) {
            float value = from + i * step;
            if (value > to + epsilon) {
                break;
            }
            values.add(value);
        }
        return values;
    }

    /** A 1, 2, 2.5 or 5 times power-of-ten step giving about count intervals over range. */
    private static float niceStep(float range, int count) {
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice;
        if (residual <= 1) {
            nice = 1;
        } else if (residual <= 2) {
            nice = 2;
        } else if (residual <= 2.5) {
            nice = 2.5;
        } else if (residual <= 5) {
            nice = 5;
        } else {
            nice = 10;
        }
        return (float) (nice * magnitude);
    }

    private float labelWidth(AxisBase axis, List<Float> values) {
        applyText(axis);
        float width = 0;
        for (float value : values) {
            width = Math.max(width, textPaint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return width;
    }

    private float textHeight(AxisBase axis) {
        applyText(axis);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private void applyText(AxisBase axis) {
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
    }

    private static float mapX(float x, float xMin, float xMax, RectF content) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private static float mapY(float y, float yMin, float yMax, RectF content) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls. Draws the data set's slices clockwise from the rotation angle (degrees,
 * 0 = three o'clock), each sized by its value and coloured from the data set, with the slice space, the hole and
 * transparent circle (radii in percent of the chart radius), the value texts inside or outside the slices and the
 * entry labels. The rotation and tap-highlight switches are kept; the stand-in does not rotate or highlight on touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomputes the radius, the slice angles and the text positions on every draw from the absolute
 * entry values. It shrinks the radius when value texts sit outside, so the value lines and texts
 * fit in the area, then paints the slices, the hole and the texts in that order.
 */
public class PieChart extends Chart<PieData> {

    private static final ValueFormatter VALUE_FORMATTER = new ValueFormatter() {
    };

    private boolean usePercentValues;
    private boolean drawSlicesUnderHole;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private boolean drawHoleEnabled = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Values are shown as percentages of the total instead of as given. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** The stand-in offers no centre text to set, so there is never one to draw. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
        invalidate();
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    @Override
    protected boolean isEmpty() {
        return mData.getDataSet() == null || total(mData.getDataSet()) <= 0f;
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        List<PieEntry> slices = mData.getDataSet().getEntries();
        for (int i = 0; i < slices.size(); i++) {
            String label = slices.get(i).getLabel();
            if (label != null && !label.isEmpty()) {
                entries.add(new LegendEntry(label, mData.getDataSet().getColor(i)));
            }
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> slices = set.getEntries();
        float total = total(set);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;

        List<String> values = new ArrayList<>();
        for (PieEntry slice : slices) {
            // Values always pass through the fixed default formatter, and in percent mode " %" is
            // appended here. MPAndroidChart formats them with the data's value formatter and adds
            // no percent sign itself, leaving that to a formatter such as its percent formatter.
            values.add(usePercentValues
                    ? VALUE_FORMATTER.getFormattedValue(Math.abs(slice.getValue()) / total * 100f) + " %"
                    : VALUE_FORMATTER.getFormattedValue(slice.getValue()));
        }
        applyValueText();
        Paint.FontMetrics valueMetrics = textPaint.getFontMetrics();
        float valueHeight = valueMetrics.descent - valueMetrics.ascent;

        float cx = area.centerX();
        float cy = area.centerY();
        float radius = Math.min(area.width(), area.height()) / 2f;
        if (outside) {
            float widest = 0;
            for (String value : values) {
                widest = Math.max(widest, textPaint.measureText(value));
            }
            float part1 = set.getValueLinePart1Length();
            float part2 = set.getValueLinePart2Length();
            float byWidth = (area.width() / 2f - widest - dp(4)) / (1f + part1 + part2);
            float byHeight = (area.height() / 2f - valueHeight) / (1f + part1);
            radius = Math.min(byWidth, byHeight);
        }
        if (radius <= 0) {
            return;
        }
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float hole = drawHoleEnabled ? radius * holeRadius / 100f : 0f;
        float gapAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        slicePaint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        float[] midAngles = new float[slices.size()];
        for (int i = 0; i < slices.size(); i++) {
            float sweep = Math.abs(slices.get(i).getValue()) / total * 360f;
            midAngles[i] = angle + sweep / 2f;
            float drawn = sweep > gapAngle ? sweep - gapAngle : sweep;
            float start = angle + (sweep - drawn) / 2f;
            slicePaint.setColor(set.getColor(i));
            if (hole > 0 && !drawSlicesUnderHole) {
                RectF inner = new RectF(cx - hole, cy - hole, cx + hole, cy + hole);
                Path ring = new Path();
                ring.arcTo(outer, start, drawn, true);
                ring.arcTo(inner, start + drawn, -drawn);
                ring.close();
                canvas.drawPath(ring, slicePaint);
            } else {
                canvas.drawArc(outer, start, drawn, true, slicePaint);
            }
            angle += sweep;
        }

        if (drawHoleEnabled) {
            holePaint.setStyle(Paint.Style.FILL);
            float transparent = radius * transparentCircleRadius / 100f;
            if (transparent > hole) {
                holePaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, transparent, holePaint);
            }
            holePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, holePaint);
        }

        float insideRadius = hole > 0 ? (hole + radius) / 2f : radius * 0.6f;
        for (int i = 0; i < slices.size(); i++) {
            double rad = Math.toRadians(midAngles[i]);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            boolean labelInside = drawEntryLabels && slices.get(i).getLabel() != null && !slices.get(i).getLabel().isEmpty();
            if (outside) {
                float startR = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bendR = radius * (1f + set.getValueLinePart1Length());
                float bendX = cx + bendR * cos;
                float bendY = cy + bendR * sin;
                float endX = bendX + Math.signum(cos == 0 ? 1 : cos) * radius * set.getValueLinePart2Length();
                valueLinePaint.setStyle(Paint.Style.STROKE);
                valueLinePaint.setStrokeWidth(dp(1f));
                valueLinePaint.setColor(set.getValueLineColor());
                canvas.drawLine(cx + startR * cos, cy + startR * sin, bendX, bendY, valueLinePaint);
                canvas.drawLine(bendX, bendY, endX, bendY, valueLinePaint);
                applyValueText();
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float textX = endX + (cos >= 0 ? dp(2) : -dp(2));
                canvas.drawText(values.get(i), textX, bendY - (valueMetrics.ascent + valueMetrics.descent) / 2f, textPaint);
                if (labelInside) {
                    drawEntryLabel(canvas, slices.get(i).getLabel(), cx + insideRadius * cos, cy + insideRadius * sin, 0f);
                }
            } else {
                float x = cx + insideRadius * cos;
                float y = cy + insideRadius * sin;
                applyValueText();
                textPaint.setTextAlign(Paint.Align.CENTER);
                float shift = labelInside ? -valueHeight / 2f : 0f;
                canvas.drawText(values.get(i), x, y + shift - (valueMetrics.ascent + valueMetrics.descent) / 2f, textPaint);
                if (labelInside) {
                    drawEntryLabel(canvas, slices.get(i).getLabel(), x, y, valueHeight / 2f);
                }
            }
        }
    }

    private void drawEntryLabel(Canvas canvas, String label, float x, float y, float shift) {
        textPaint.setTypeface(entryLabelTypeface);
        textPaint.setTextSize(dp(entryLabelTextSize));
        textPaint.setColor(entryLabelColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(label, x, y + shift - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }

    private void applyValueText() {
        textPaint.setTypeface(mData.getValueTypeface());
        textPaint.setTextSize(dp(mData.getValueTextSize()));
        textPaint.setColor(mData.getValueTextColor());
    }

    private static float total(PieDataSet set) {
        float total = 0f;
        for (PieEntry slice : set.getEntries()) {
            total += Math.abs(slice.getValue());
        }
        return total;
    }
}

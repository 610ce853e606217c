/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls. The slices of a pie chart and how they and their
 * values are drawn: sliceSpace in dp, the value-line lengths as fractions of the radius, the line's start offset
 * in percent of the radius.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = {Color.rgb(64, 89, 128)};
    private float sliceSpace;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = Color.BLACK;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int... colors) {
        this.colors = colors.clone();
    }

    /** The colour of slice i; colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setSliceSpace(float spaceDp) {
        sliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}

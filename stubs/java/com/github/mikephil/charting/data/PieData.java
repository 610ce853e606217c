/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls. A pie data set and the style of its value texts
 * (size in dp).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

public class PieData {

    private final PieDataSet dataSet;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 13f;
    private Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}

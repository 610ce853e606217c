/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls. The chart's description; the app only switches it
 * off, and it has no text of its own to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

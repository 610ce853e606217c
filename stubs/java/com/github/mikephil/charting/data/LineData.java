/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry), a small working
 * replacement covering what the app calls. The data sets of a line chart and their bounds.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntries().size();
        }
        return count;
    }

    /** {xMin, xMax, yMin, yMax} over all entries; only meaningful when there are entries. */
    public float[] getBounds() {
        float[] bounds = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                bounds[0] = Math.min(bounds[0], e.getX());
                bounds[1] = Math.max(bounds[1], e.getX());
                bounds[2] = Math.min(bounds[2], e.getY());
                bounds[3] = Math.max(bounds[3], e.getY());
            }
        }
        return bounds;
    }
}

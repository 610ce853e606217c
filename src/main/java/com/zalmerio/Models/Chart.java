/*
 * Describes one chart: its titles, its axis titles, a numeric type code and its data series.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;

import java.util.ArrayList;

public class Chart {
    public String title, subTitle, xAxisTitle, yAxisTitle;
    public int type;
    public ArrayList<ChartData> data;

    public Enums.ChartType getChartType() {
        return Enums.ChartType.getTypeFromValue(type);
    }
}

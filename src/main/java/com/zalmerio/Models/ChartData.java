/*
 * One data series, made of its items and a labels string, both held in public fields.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class ChartData {
    public ArrayList<ChartDataItem> data;
    public String labels;
}

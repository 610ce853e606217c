/*
 * One key paired with a double value, both held in public fields.
 */
package com.zalmerio.Models;

public class ChartDataItem {
    public String key;
    public double value;
}

/*
 * Draws the first data set of a Chart as a doughnut with MPAndroidChart. The constructor fixes the
 * look once per holder: a white background, a hole at 75% of the radius, and no description,
 * center text, entry labels or tap highlighting. update sets the title and, when chart.data holds
 * at least one set, turns each item of the first set into a slice. Values are drawn outside the
 * slices in the title's typeface, and data sets after the first are not drawn.
 */
package com.zalmerio.Adapters.chartsholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Models.Chart;
import com.zalmerio.Models.ChartData;
import com.zalmerio.Models.ChartDataItem;
import com.zalmerio.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class DoughnutChartViewHolder extends RecyclerView.ViewHolder {

  public AppCompatTextView titleText;
  public PieChart chart;
  /**
   * Set by update before generatePieChartDataSet reads it for the color palette; it is null until
   * the first update.
   */
  Context mContext;

  public DoughnutChartViewHolder(View itemView) {
    super(itemView);
    titleText = itemView.findViewById(R.id.chart_title);
    chart = itemView.findViewById(R.id.line_chart);
    // The title view's typeface is reused for the chart's labels, so they match the title font.
    Typeface font = titleText.getTypeface();
    // Start initializing chart.
    chart.setBackgroundColor(Color.WHITE);

    chart.setEnabled(false);
    chart.setUsePercentValues(false);
    chart.setDrawSlicesUnderHole(false);
    // Both radii are percentages of the chart radius. Because the transparent circle (61) is
    // smaller than the hole (75), it lies inside the hole.
    chart.setHoleRadius(75f);
    chart.setTransparentCircleRadius(61f);
    chart.getDescription().setEnabled(false);
    // Adds 5 of padding on each side, leaving room for the value labels drawn outside the slices.
    chart.setExtraOffsets(5, 5, 5, 5);
    chart.setDrawCenterText(false);
    chart.setDrawHoleEnabled(true);
    // Set a rotation angle for the chart.
    chart.setRotationAngle(0);
    chart.setRotationEnabled(true);
    // Disable highlight tap for MPAndroidChart.
    chart.setHighlightPerTapEnabled(false);
    // Entry labels are hidden but still styled.
    chart.setDrawEntryLabels(false);
    chart.setEntryLabelTypeface(font);
    chart.setEntryLabelTextSize(14f);
    chart.setEntryLabelColor(ContextCompat.getColor(itemView.getContext(), R.color.Gray_Two));

  }

  /**
   * The parameter named chart shadows the field, so the PieChart view is reached as this.chart
   * below.
   */
  public void update(Chart chart , Context context) {
    mContext = context;
    titleText.setText(chart.title);

    final ArrayList<String> xValues = new ArrayList<>();
    // Collect the entry keys of the first data set.
    if(chart.data != null && chart.data.size()>0)
      for (ChartDataItem i : chart.data.get(0).data) xValues.add(i.key);

    // With null or empty data, setData is not called, and the chart keeps whatever data it already
    // had.
    if(chart.data != null && chart.data.size()>0) {

      // The color argument here is the palette's first entry, but generatePieChartDataSet assigns
      // the whole palette. Slice i therefore gets palette color i, and MPAndroidChart wraps the
      // index when there are more slices than colors.
      PieDataSet pieDataSet = generatePieChartDataSet(chart.data.get(0), Constants.getChartColors(mContext)[0]);

      PieData lineData = new PieData(pieDataSet);
      lineData.setValueTypeface(titleText.getTypeface());
      lineData.setValueTextColor(ContextCompat.getColor(mContext, R.color.Gray_One));
      // Value labels use size 14, the title's typeface and the Gray_One color.
      lineData.setValueTextSize(14f);

      this.chart.setData(lineData);
    }
  }

  /**
   * Builds one PieEntry per item, casting its value to float and using its key as the label. For
   * example, items (A,3) and (B,1) give two slices covering 75% and 25% of the ring. Because
   * percent values are off, the labels read 3 and 1.
   */
  private PieDataSet generatePieChartDataSet(ChartData chartData, int color) {
    ArrayList<PieEntry> pieChartEntries = new ArrayList<>();

    for (int j = 0; j < chartData.data.size(); j++)
      pieChartEntries.add(new PieEntry((float) chartData.data.get(j).value, chartData.data.get(j).key));

    PieDataSet pieDataSet = new PieDataSet(pieChartEntries, "");

    // Leaves a gap of 2 between neighboring slices.
    pieDataSet.setSliceSpace(2f);
    pieDataSet.setValueLinePart1OffsetPercentage(0.2f);
    pieDataSet.setValueLinePart1Length(0.2f);
    pieDataSet.setValueLinePart2Length(0.2f);
    // With values placed outside the slices and a transparent leader-line color, the value-line
    // offset and lengths of 0.2 only set how far out each value sits; no line is visible.
    pieDataSet.setValueLineColor(Color.TRANSPARENT);
    pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    pieDataSet.setColors(Constants.getChartColors(mContext));
    return pieDataSet;
  }
}

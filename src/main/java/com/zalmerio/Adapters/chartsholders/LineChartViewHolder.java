/*
 * Draws every data set of a Chart as a smooth line in an MPAndroidChart LineChart, one line per
 * set. The constructor sets the fixed style: a bottom x-axis, no right axis or description, no
 * left-axis grid lines, and drag and scale along x only. update builds one LineDataSet per
 * ChartData, plotting item j at x = j. It then installs a formatter that maps each x index back to
 * the key at that position in the first data set, so all lines share the first set's labels.
 */
package com.zalmerio.Adapters.chartsholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Models.Chart;
import com.zalmerio.Models.ChartData;
import com.zalmerio.Models.ChartDataItem;
import com.zalmerio.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartViewHolder extends RecyclerView.ViewHolder {

  public AppCompatTextView titleText;
  public LineChart chart;
  /**
   * Set by update and read there for colors; it is null until the first update.
   */
  Context mContext;
  public static int position = 0;

  public LineChartViewHolder(View itemView) {
    super(itemView);
    titleText = itemView.findViewById(R.id.chart_title);
    chart = itemView.findViewById(R.id.line_chart);
    Typeface font = titleText.getTypeface();
    // Initialize chart.
    chart.setBackgroundColor(Color.WHITE);

    // disable any user interactions
    chart.setEnabled(false);

    // set style for x-axis
    chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    chart.getXAxis().setTypeface(font);
    chart.getXAxis().setTextSize(12f);

    // disable y-axis on the right side
    chart.getAxisRight().setEnabled(false);
    // disable description
    chart.getDescription().setEnabled(false);
    // disable grid lines of the left axis
    chart.getAxisLeft().setDrawGridLines(false);

    // Extra space on the left and bottom keeps the axis labels from touching the view edges.
    chart.setExtraLeftOffset(10);
    chart.setExtraBottomOffset(10);

    Legend legend = chart.getLegend();
    legend.setTypeface(font);
    // This overrides the size of 12 set on the x-axis above, so 10 is the text size that applies.
    chart.getXAxis().setTextSize(10f);
    legend.setForm(Legend.LegendForm.SQUARE);

    // Drag and scale are on for x and off for y, so any pan or zoom acts along the x-axis only
    // while the y range stays fixed.
    chart.setDragXEnabled(true);
    chart.setScaleXEnabled(true);

    chart.setDragYEnabled(false);
    chart.setScaleYEnabled(false);
  }

  /**
   * The parameter named chart shadows the field, so the LineChart view is reached as this.chart.
   */
  public void update(Chart chart , Context context) {
    mContext = context;
    titleText.setText(chart.title);

    // Final because the formatter below captures it. It holds only the first set's keys, so x
    // positions past the end of that set get empty labels.
    final ArrayList<String> xValues = new ArrayList<>();
    // X-axis labels come from the keys of the first data set.
    if(chart.data != null && chart.data.size() > 0)
      for (ChartDataItem i : chart.data.get(0).data) xValues.add(i.key);

    if(chart.data != null && chart.data.size()>0) {

      List<ILineDataSet> dataSets = new ArrayList<>();
      for (int i = 0; i < chart.data.size(); i++) {
        ChartData chartData = chart.data.get(i);
        int[] chartColors = Constants.getChartColors(mContext);
        // Each set takes its color by index modulo the palette length. With a 4-color palette, for
        // example, the fifth set (i = 4) reuses color 0.
        dataSets.add(generateLineChartDataSet(chartData, chartColors[i % chartColors.length]));

      }
      LineData lineData = new LineData(dataSets);

      this.chart.setData(lineData);

      // A granularity of 1 stops the axis from placing labels at fractional x values, which the
      // int cast would truncate. Without it, for example, 0.5 would become index 0 and repeat the
      // first key.
      this.chart.getXAxis().setGranularity(1f);
      ValueFormatter formatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
          int index = (int) value;
          // Indexes outside the key list get an empty label. For example, with 3 keys, x = 3
          // renders "".
          if (index >= 0 && index < xValues.size()) {
            Log.d("line chart ", "returning " + xValues.get(index));
            return xValues.get(index);
          } else {
            return "";
          }
        }
      };
      this.chart.getXAxis().setValueFormatter(formatter);
      this.chart.getXAxis().setTextColor(ContextCompat.getColor(mContext, R.color.Gray_Two));
      this.chart.getAxisLeft().setTextColor(ContextCompat.getColor(mContext, R.color.Gray_Two));
    }
  }

  /**
   * Each item becomes an Entry at x = j with its value as y, so points are evenly spaced by
   * position and not by key. chartData.labels becomes the set's legend label.
   */
  private LineDataSet generateLineChartDataSet(ChartData chartData, int color) {
    ArrayList<Entry> entries = new ArrayList<>();

    for (int j = 0; j < chartData.data.size(); j++)
      entries.add(new Entry((float) j, (float) chartData.data.get(j).value));

    LineDataSet dataSet = new LineDataSet(entries, chartData.labels);
    // Cubic Bezier mode smooths the line between points.
    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    dataSet.setLineWidth(3f);
    dataSet.setCircleRadius(7f);
    dataSet.setCircleHoleRadius(5f);
    dataSet.setColor(color);
    dataSet.setCircleHoleColor(color);
    // Each point is drawn as a white circle of radius 7 with a center of radius 5 in the line
    // color, which leaves a white ring 2 wide.
    dataSet.setCircleColor(Color.WHITE);

    return dataSet;
  }
}

/*
 * Binds a chart row with a RelativeLayout root holding a CardView, a title text view and a
 * PieChart. inflate builds the view tree and bind resolves the three children in order.
 * Construction is refused with an exception naming the first absent id. A successful call returns
 * final references for callers to configure and fill the chart and its title.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.github.mikephil.charting.charts.PieChart;

public final class RowDoughnutChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView breakdownCardView;

  @NonNull
  public final AppCompatTextView chartTitle;

  /**
   * The type is PieChart, taken from the id line_chart; anything that reads this field gets the
   * PieChart API.
   */
  @NonNull
  public final PieChart lineChart;

  private RowDoughnutChartBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView breakdownCardView, @NonNull AppCompatTextView chartTitle,
      @NonNull PieChart lineChart) {
    this.rootView = rootView;
    this.breakdownCardView = breakdownCardView;
    this.chartTitle = chartTitle;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoughnutChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoughnutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_doughnut_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoughnutChartBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.breakdown_card_view;
      CardView breakdownCardView = ViewBindings.findChildViewById(rootView, id);
      if (breakdownCardView == null) {
        break missingId;
      }

      id = R.id.chart_title;
      AppCompatTextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.line_chart;
      PieChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new RowDoughnutChartBinding((RelativeLayout) rootView, breakdownCardView, chartTitle,
          lineChart);
    }
    // Example: if breakdown_card_view and chart_title resolve but line_chart does not, id is
    // R.id.line_chart and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Feeds a RecyclerView with one balances summary row followed by one row per chart. Position 0 is
 * always the summary, and position n shows charts.get(n - 1). Because getItemViewType returns the
 * position itself, onCreateViewHolder can recover the chart from the view type and pick a line or
 * doughnut layout for it. Tapping the summary row opens DoctorBreakDownActivity and passes
 * doctorSummaryList as a parcelable extra.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.DoctorBreakDownActivity;
import com.zalmerio.Adapters.chartsholders.DoughnutChartViewHolder;
import com.zalmerio.Adapters.chartsholders.LineChartViewHolder;
import com.zalmerio.Models.BalancesSummaryListModel;
import com.zalmerio.Models.Chart;
import com.zalmerio.Models.DoctorSummary;
import com.zalmerio.R;

import java.util.ArrayList;

public class DoctorBalancesAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    DoctorSummary doctorSummary;
    /**
     * Chart at index i is shown at adapter position i + 1, behind the summary row.
     */
    ArrayList<Chart> charts;
    /**
     * Read only when the summary row is tapped, to be handed to the breakdown screen.
     */
    ArrayList<BalancesSummaryListModel> doctorSummaryList;

    public DoctorBalancesAdapter(Context mContext, DoctorSummary doctorSummary, ArrayList<BalancesSummaryListModel> doctorSummaryList, ArrayList<Chart> charts) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.doctorSummary = doctorSummary;
        this.doctorSummaryList = doctorSummaryList;
        this.charts = charts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType equals the adapter position, so 0 is the summary row and any other value
        // indexes into charts.
        if (viewType == 0) {
            View view = mInflater.inflate(R.layout.row_doctor_balances_summary, parent, false);
            return new DoctorSummaryViewHolder(view);
        } else {
            // For example, viewType 3 maps to charts.get(2), the third chart.
            Chart chart = charts.get(viewType - 1);
            switch (chart.getChartType()) {
                case line: {
                    View view = mInflater.inflate(R.layout.row_line_chart, parent, false);
                    return new LineChartViewHolder(view);
                }
                case doughnut: {
                    View view = mInflater.inflate(R.layout.row_doughnut_chart, parent, false);
                    return new DoughnutChartViewHolder(view);
                }
            }
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            DoctorSummaryViewHolder viewHolder = (DoctorSummaryViewHolder) holder;
            // Appending "" turns each summary value into its string form, so setText receives
            // text.
            viewHolder.total.setText(doctorSummary.total + "");
            viewHolder.paid.setText(doctorSummary.paid + "");
            viewHolder.due.setText(doctorSummary.dues + "");
        } else {
            // Uses the same position-to-chart mapping as onCreateViewHolder, so the holder here
            // was built for this chart's type and the cast matches.
            Chart chart = charts.get(position - 1);
            switch (chart.getChartType()) {
                case line: {
                    LineChartViewHolder viewHolder = (LineChartViewHolder) holder;
                    viewHolder.update(chart, mContext);
                    break;
                }
                case doughnut: {
                    DoughnutChartViewHolder viewHolder = (DoughnutChartViewHolder) holder;
                    viewHolder.update(chart, mContext);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused at another position
        // and the chart index can be derived from the type alone.
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra one is the summary row; with no charts only the summary is shown.
        return charts.size() + 1;
    }


    /**
     * The click listener covers the whole summary row.
     */
    class DoctorSummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView total, paid, due;

        public DoctorSummaryViewHolder(View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.total_text);
            paid = itemView.findViewById(R.id.paid_text);
            due = itemView.findViewById(R.id.due_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            openDoctorBreakdown();
        }
    }

    /**
     * Starts the breakdown screen from the adapter's context with the list under the key
     * "doctorSummaryList".
     */
    void openDoctorBreakdown() {
        Intent intent = new Intent(mContext, DoctorBreakDownActivity.class);
        intent.putParcelableArrayListExtra("doctorSummaryList", doctorSummaryList);
        mContext.startActivity(intent);
    }

}

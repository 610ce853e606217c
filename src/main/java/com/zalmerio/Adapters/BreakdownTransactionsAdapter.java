/*
 * Lists balance summary entries as transaction rows showing a title, an amount string, a date and
 * a description. Binding happens in the adapter itself, which fills the holder's four text views
 * and passes the raw date string through getTransactionDate. Each position is reported as its own
 * view type, so RecyclerView reuses a holder only for the same position.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.BalancesSummaryListModel;
import com.zalmerio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BreakdownTransactionsAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<BalancesSummaryListModel> items;

    public BreakdownTransactionsAdapter(Context context, ArrayList<BalancesSummaryListModel> items) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }


    /**
     * Parses a yyyy-MM-dd'T'HH:mm:ss timestamp and rewrites it as dd/MM/yyyy with one formatter by
     * switching its pattern after parsing; if parsing throws, the stack trace is printed and the
     * input string is returned unchanged.
     */
    private String getTransactionDate(String date) {

        try {
            final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
            final String NEW_FORMAT = "dd/MM/yyyy";

            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
            // DateFormat.parse reads from the start and ignores trailing text, so a suffix after
            // the seconds does not make parsing fail.
            Date d = sdf.parse(date);
            sdf.applyPattern(NEW_FORMAT);
            date = sdf.format(d);

            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_doctor_balances_transaction, parent, false);
        return new DoctorBalancesTransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BalancesSummaryListModel item = items.get(position);
        // A null entry is skipped and the holder keeps its previous text.
        if (item != null) {

            DoctorBalancesTransactionViewHolder viewHolder = (DoctorBalancesTransactionViewHolder) holder;
            viewHolder.patientName.setText(item.getTitle());
            viewHolder.amount.setText(item.getAmountStr());
            viewHolder.date.setText(getTransactionDate(item.getDate()));
            viewHolder.billType.setText(item.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type; onCreateViewHolder ignores
        // viewType and inflates the same layout for all of them.
        return position;
    }

    class DoctorBalancesTransactionViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView patientName, amount, date, billType;


        public DoctorBalancesTransactionViewHolder(View itemView) {
            super(itemView);

            patientName = itemView.findViewById(R.id.patient_name_text);
            amount = itemView.findViewById(R.id.transaction_amount);
            date = itemView.findViewById(R.id.transaction_date);
            billType = itemView.findViewById(R.id.transaction_bill_type);
        }

    }

}

/*
 * Shows consultation records as rows with a doctor name, a negated price, a specialty and a
 * reformatted date. The adapter inflates one row layout per holder and binds by passing the model
 * at each position to the holder's update method, which writes all four text views. The list given
 * to the constructor is kept by reference, so its current size is the item count.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.ConsultationListModel;
import com.zalmerio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BenefitHistoryAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<ConsultationListModel> items;

    public BenefitHistoryAdapter(Context context, ArrayList<ConsultationListModel> items) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_benefit_history_layout, parent, false);
        return new BenefitHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder keeps whatever text its previous item
        // left.
        ConsultationListModel item = items.get(position);
        if (item != null) {
            ((BenefitHistoryViewHolder) holder).update(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BenefitHistoryViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView doctorName;
        AppCompatTextView price;
        AppCompatTextView speciality;
        AppCompatTextView date;

        public BenefitHistoryViewHolder(View itemView) {
            super(itemView);
            doctorName = itemView.findViewById(R.id.doctorName);
            price = itemView.findViewById(R.id.price);
            speciality = itemView.findViewById(R.id.speciality);
            date = itemView.findViewById(R.id.date);
        }

        /**
         * Fills every view of the row from one model; the holder keeps no reference to the item
         * after this call.
         */
        void update(ConsultationListModel item) {
            doctorName.setText(item.getDoctorName());

            // Only the first price entry is shown, prefixed with a minus sign, so a price string
            // of 50 appears as -50.
            price.setText("-" + item.getPrices().get(0).getPriceStr());

            speciality.setText(item.getSpecialty());

            try {
                // Keeping the first ten characters leaves only the yyyy-MM-dd prefix of a longer
                // timestamp, dropping any time part before parsing.
                String strDate = item.getDate().substring(0, 10);
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date dt = inputFormat.parse(strDate);

                // Output is day, short month name and four-digit year. If the string is too short
                // or does not parse, the exception is swallowed and the date view is cleared.
                CharSequence dateStr = DateFormat.format("dd MMM yyyy", dt);
                date.setText(dateStr.toString());

            } catch (Exception e) {
                date.setText("");
            }
        }
    }


}

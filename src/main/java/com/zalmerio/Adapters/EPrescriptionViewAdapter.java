/*
 * Shows one card per doctor with a thumbnail, a larger photo, the specialty, the name and an
 * e-prescription count, and opens that doctor's prescription list when the card is tapped. The
 * constructor puts the same list reference in items and itemsFiltered, so both name one list until
 * a filter runs. getFilter builds a name-matched subset from items, and publishResults installs
 * that subset as itemsFiltered. Binding, taps and getItemCount all read itemsFiltered, while the
 * filter only reads items, so an empty query brings back the full list.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.PatientEPrescriptionListActivity;
import com.zalmerio.Models.EPrescriptionListModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class EPrescriptionViewAdapter extends RecyclerView.Adapter implements Filterable {
    Context mContext;
    LayoutInflater mInflater;

    /**
     * Rows on screen; publishResults replaces this list as a whole rather than editing it.
     */
    ArrayList<EPrescriptionListModel> itemsFiltered = new ArrayList<>();
    /**
     * The full source list that every filter pass searches.
     */
    ArrayList<EPrescriptionListModel> items = new ArrayList<>();

    public EPrescriptionViewAdapter(Context mContext, ArrayList<EPrescriptionListModel> DoctorList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.itemsFiltered = DoctorList;
        this.items = DoctorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_e_prescription_view_layout, parent, false);
        return new EPrescriptionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EPrescriptionHolder eHolder = (EPrescriptionHolder) holder;
        EPrescriptionListModel eListModel = itemsFiltered.get(position);
        if (eListModel != null) {


            // An image loads only when the profile exists and its URL is non-empty. Otherwise
            // clear cancels any pending load and empties the view, so a recycled holder does not
            // keep the previous doctor's picture.
            if (eListModel.getDoctorProfile() != null && eListModel.getDoctorProfile().getThumb() != null && eListModel.getDoctorProfile().getThumb().length() > 0) {
                Glide.with(mContext).load(eListModel.getDoctorProfile().getThumb()).into(eHolder.doctorThumbnailImageView);
            } else {
                Glide.with(mContext).clear(eHolder.doctorThumbnailImageView);
            }

            if (eListModel.getDoctorProfile() != null && eListModel.getDoctorProfile().getOriginal() != null && eListModel.getDoctorProfile().getOriginal().length() > 0) {
                Glide.with(mContext).load(eListModel.getDoctorProfile().getOriginal()).into(eHolder.doctorImageView);
            } else {
                Glide.with(mContext).clear(eHolder.doctorImageView);
            }



            eHolder.doctorSpecialityTextView.setText(eListModel.getDoctorSpecialty());

            eHolder.doctorNameTextView.setText(eListModel.getDoctorName());

            // Only counts above one get the plural: 3 gives "3 E-Prescriptions", while 1 and 0
            // both take the singular, e.g. "0 E-Prescription".
            if (eListModel.getCountEprescription() > 1)

                eHolder.ePrescriptionTextView.setText(eListModel.getCountEprescription() + " " + "E-Prescriptions");

            else
                eHolder.ePrescriptionTextView.setText(eListModel.getCountEprescription() + " " + "E-Prescription");

            // The lambda captures this row's model, so a tap passes its prescription list under
            // "data" and the doctor name under "title".
            eHolder.listenerCardView.setOnClickListener(view -> {

                Intent intent = new Intent(mContext, PatientEPrescriptionListActivity.class);
                intent.putParcelableArrayListExtra("data", eListModel.getList());
                intent.putExtra("title", eListModel.getDoctorName());
                mContext.startActivity(intent);

            });

        }

    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query publishes the items list itself, not a copy.
                if (constraint == null || constraint.length() == 0) {

                    filterResults.count = items.size();
                    filterResults.values = items;
                } else {
                    List<EPrescriptionListModel> resultsModel = new ArrayList<>();
                    // Both sides are lowercased, so the query "sam" matches "Dr. Samir".
                    String searchStr = constraint.toString().toLowerCase();

                    for (EPrescriptionListModel itemsModel : items) {

                        // If the name lookup throws for an item, for example on a null name, the
                        // empty catch skips that item and the loop goes on.
                        try {

                            if (itemsModel.getDoctorName().toLowerCase().contains(searchStr))
                                resultsModel.add(itemsModel);

                            // Results are written after every item, matched or not. When items is
                            // empty the loop never runs, values stays null, and publishResults
                            // falls back to an empty list.
                            filterResults.count = resultsModel.size();
                            filterResults.values = resultsModel;

                        } catch (Exception ignored) {

                        }

                    }

                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result becomes a fresh empty list, so getItemCount and binding never read
                // null.
                if (filterResults.values != null) {
                    itemsFiltered = (ArrayList<EPrescriptionListModel>) filterResults.values;
                } else {
                    itemsFiltered = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the card and its image and text views once per inflated row, so binding does no
     * view lookups.
     */
    class EPrescriptionHolder extends RecyclerView.ViewHolder {
        CardView listenerCardView;
        AppCompatImageView doctorThumbnailImageView;
        AppCompatImageView doctorImageView;
        AppCompatTextView doctorSpecialityTextView;
        AppCompatTextView doctorNameTextView;
        AppCompatTextView ePrescriptionTextView;

        public EPrescriptionHolder(View itemView) {
            super(itemView);
            listenerCardView=itemView.findViewById(R.id.ListenerCardView);
            doctorImageView=itemView.findViewById(R.id.DoctorImageView);
            doctorThumbnailImageView=itemView.findViewById(R.id.DoctorThumbnailImageView);
            doctorSpecialityTextView=itemView.findViewById(R.id.DoctorSpecialityTextView);
            ePrescriptionTextView=itemView.findViewById(R.id.EPrescriptionTextView);
            doctorNameTextView=itemView.findViewById(R.id.DoctorNameTextView);

        }

    }

}

/*
 * Shows a filterable list of SpecialityModel entries whose names toggle a checked state on tap,
 * with no limit and no callback. A full list and a filtered list are kept; the filter searches the
 * full list and swaps in the result, which then drives binding and the item count. Checked flags
 * live on the shared model objects, so a choice made while filtered is still set when the full
 * list comes back. Callers can read the selections straight from the list they passed in.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.SpecialityModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialitiesAdapter extends RecyclerView.Adapter implements Filterable {

    LayoutInflater mInflater;
    Context mContext;
    /**
     * Full source list, searched by the filter and never replaced.
     */
    List<SpecialityModel> listSpecialities;
    /**
     * Same list object as listSpecialities until the first filter result is published.
     */
    List<SpecialityModel> listSpecialitiesFiltered;

    public SpecialitiesAdapter(Context context, List<SpecialityModel> specialityModelList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.listSpecialities = specialityModelList;
        this.listSpecialitiesFiltered = specialityModelList;

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                if (constraint != null && constraint.length() != 0) {
                    List<SpecialityModel> filteredList = new ArrayList<>();

                    // Lower-casing both the query and each name makes the match case-insensitive,
                    // and contains finds the query anywhere in the name.
                    String filterPattern = constraint.toString().toLowerCase();

                    for (SpecialityModel c : listSpecialities) {
                        try {
                            if (c.getName().toLowerCase().contains(filterPattern)) {
                                filteredList.add(c);
                            }

                            // Written on each pass, so after the loop these describe the final
                            // list; a query that matches nothing still yields an empty list here.
                            results.count = filteredList.size();
                            results.values = filteredList;

                        } catch (Exception e) {
                        }
                    }
                } else {
                    results.count = listSpecialities.size();
                    results.values = listSpecialities;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // With an empty source list no loop pass sets values, so it is null and an empty
                // list is used instead.
                if (results.values != null) {
                    listSpecialitiesFiltered = (ArrayList<SpecialityModel>) results.values;

                } else {
                    listSpecialitiesFiltered = new ArrayList<>();
                }
                // The whole list is redrawn because a filter can add, remove and reorder rows at
                // once.
                notifyDataSetChanged();

            }
        };
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.all_specialities_recycler_ciew_layout, parent, false);
        return new SpecialitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpecialitiesViewHolder specialitiesViewHolder = (SpecialitiesViewHolder) holder;
        SpecialityModel specialtiesItem = listSpecialitiesFiltered.get(position);
        specialitiesViewHolder.SpecialityNameTextView.setText(specialtiesItem.getName());

        // Both states are styled explicitly since a recycled holder still carries the look of the
        // row it showed before.
        if (!specialtiesItem.isChecked()) {
            specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewRegular);
            specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Black));
        } else {
            specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewBold);
            specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Green));
        }

        // Captures this bind's model and holder, and a recycled holder gets a new listener on its
        // next bind, so taps always reach the model on screen. The tap restyles the row directly
        // without notifying the adapter.
        specialitiesViewHolder.SpecialityNameTextView.setOnClickListener(view -> {

            if (specialtiesItem.isChecked()) {
                specialtiesItem.setChecked(false);
                specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewRegular);
                specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Black));
            } else {
                specialtiesItem.setChecked(true);
                specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewBold);
                specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Green));
            }
        });

    }

    @Override
    public int getItemCount() {
        return listSpecialitiesFiltered.size();
    }

    public class SpecialitiesViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView SpecialityNameTextView;

        public SpecialitiesViewHolder(@NonNull View itemView) {
            super(itemView);

            SpecialityNameTextView = itemView.findViewById(R.id.SpecialityNameTextView);

        }

    }
}

/*
 * Shows filter option values as a searchable list of names that can be ticked. ListData keeps
 * every value, while FilteredListData is what the RecyclerView shows. getFilter narrows the shown
 * list to names that contain the query, ignoring case, and an empty query restores the full list.
 * Both lists hold the same model objects, so a checked flag set by a tap stays with its value
 * across searches.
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

import com.zalmerio.Models.FilterOptionArrayValueModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class FilterDetailRecyclerViewAdapter extends RecyclerView.Adapter implements Filterable {
    Context mContext;
    /**
     * Full list from the constructor. It is only read and is never replaced.
     */
    List<FilterOptionArrayValueModel> ListData;
    /**
     * List currently shown. It starts as the same object as ListData and is replaced on each
     * published filter result.
     */
    List<FilterOptionArrayValueModel> FilteredListData;

    LayoutInflater mInflater;


    public FilterDetailRecyclerViewAdapter(Context mContext, List<FilterOptionArrayValueModel> list) {
        this.mContext = mContext;
        ListData = list;
        FilteredListData = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so only publishResults touches the adapter.
                FilterResults filterResults = new FilterResults();

                // A null or empty query returns ListData itself, not a copy.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ListData.size();
                    filterResults.values = ListData;

                } else {
                    List<FilterOptionArrayValueModel> resultsModel = new ArrayList<>();
                    // Lowercasing both sides makes the match case-insensitive. The query "Card"
                    // matches both "cardiology" and "Pediatric Cardiology".
                    String searchStr = charSequence.toString().toLowerCase();

                    for (FilterOptionArrayValueModel val : ListData) {
                        // An entry whose name lookup or lowercasing throws, such as one with a
                        // null name, is skipped, and filtering goes on with the next entry.
                        try {
                            if (val.getDisplayName().toLowerCase().contains(searchStr)) {
                                resultsModel.add(val);
                            }
                            // Count and values are set inside the loop. With an empty ListData and
                            // a non-empty query they are never set, values stays null, and
                            // publishResults falls back to an empty list.
                            filterResults.count = resultsModel.size();
                            filterResults.values = resultsModel;
                        } catch (Exception e) {

                        }
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                if (filterResults.values != null) {
                    // The new list is shown only after notifyDataSetChanged rebinds all rows
                    // against it.
                    FilteredListData = (List) filterResults.values;

                } else {
                    FilteredListData = new ArrayList();
                }
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.all_specialities_recycler_ciew_layout, parent, false);
        return new FilterDetailViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterDetailViewHolder filterDetailViewHolder = (FilterDetailViewHolder) holder;

        FilterOptionArrayValueModel model = FilteredListData.get(position);

        filterDetailViewHolder.SpecialityNameTextView.setText(model.getDisplayName());

        // The checked flag picks bold green or regular black on each bind, so a recycled row does
        // not keep an older row's style.
        if (!model.isChecked()) {
            filterDetailViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewRegular);
            filterDetailViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Black));

        } else {
            filterDetailViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewBold);
            filterDetailViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Green));


        }

        // A tap on the name toggles the model's flag and restyles this row directly, without
        // notifying the adapter. Because the flag lives in the shared model, the style survives a
        // rebind.
        filterDetailViewHolder.SpecialityNameTextView.setOnClickListener(view -> {
            if (model.isChecked()) {
                model.setChecked(false);
                filterDetailViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewRegular);
                filterDetailViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Black));

            } else {
                model.setChecked(true);
                filterDetailViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewBold);
                filterDetailViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Green));
            }

        });


    }

    @Override
    public int getItemCount() {
        return FilteredListData.size();
    }

    public class FilterDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView SpecialityNameTextView;

        public FilterDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            SpecialityNameTextView = itemView.findViewById(R.id.SpecialityNameTextView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }


}

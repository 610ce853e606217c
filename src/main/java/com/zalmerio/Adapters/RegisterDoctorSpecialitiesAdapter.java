/*
 * Shows a filterable list of SpecialityModel entries whose names are tapped to check or uncheck
 * them, up to a maximum, and after each tap reports the checked ids to a Validate callback. Two
 * list references are kept: the full list, which the filter searches and the id collection reads,
 * and the filtered list, which drives binding and the item count. Checked state lives on the model
 * objects themselves, so it survives filtering and row recycling. CountSelection counts checks
 * made by tapping so the limit can be enforced, and getFilter swaps the filtered list and redraws
 * every row on each query.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.Models.SpecialityModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterDoctorSpecialitiesAdapter extends RecyclerView.Adapter implements Filterable {

    LayoutInflater mInflater;
    Context mContext;
    /**
     * Full source list, never replaced. Checked flags set through filtered rows show up here
     * because both lists hold the same model objects.
     */
    List<SpecialityModel> ListSpecialities;
    /**
     * Starts as the same list object as ListSpecialities, so the unfiltered view needs no copy;
     * publishResults replaces it with each filter result.
     */
    List<SpecialityModel> ListSpecialitiesFiltered;
    Validate validate;
    /**
     * Checks made by tapping since construction; the click handler compares it with MaxSelection
     * before allowing another check.
     */
    int CountSelection = 0;
    int MaxSelection;

    public RegisterDoctorSpecialitiesAdapter(Context context, List<SpecialityModel> listSpecialities, int MaximumSelection, Validate validate) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.ListSpecialities = listSpecialities;
        this.ListSpecialitiesFiltered = listSpecialities;
        this.MaxSelection = MaximumSelection;
        this.validate = validate;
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
        SpecialityModel specialtiesItem = ListSpecialitiesFiltered.get(position);
        specialitiesViewHolder.SpecialityNameTextView.setText(specialtiesItem.getName());

        // Both branches set style and colour because holders are recycled; a row that last showed
        // a checked item must be reset when it binds an unchecked one.
        if (!specialtiesItem.isChecked()) {
            specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewRegular);
            specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Black));
        } else {
            specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewBold);
            specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Green));
        }

        // The listener captures this bind's model and holder and is replaced on every bind, so a
        // recycled row always toggles the model it currently shows.
        specialitiesViewHolder.SpecialityNameTextView.setOnClickListener(view -> {

            if (specialtiesItem.isChecked()) {
                // The guard keeps the counter at zero or above.
                if (CountSelection > 0)
                    CountSelection--;
                specialtiesItem.setChecked(false);
                specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewRegular);
                specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Black));
            } else {
                // Example: with MaxSelection 3 and three items already checked by tapping, a
                // fourth tap shows only the toast and changes nothing.
                if (CountSelection < MaxSelection) {
                    CountSelection++;
                    specialtiesItem.setChecked(true);
                    specialitiesViewHolder.SpecialityNameTextView.setTextAppearance(mContext, R.style.TextViewBold);
                    specialitiesViewHolder.SpecialityNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Primary_Green));
                } else {
                    Toast.makeText(mContext, "Maximum " + MaxSelection + " Specialities", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs after every tap, including one refused by the limit, so the callback always
            // receives the current set of checked ids.
            CheckValidate();
        });

    }

    /**
     * Builds a new RegisterDoctorModel holding only the ids of checked specialities and passes it
     * to the callback with the fixed first argument 1. It scans the full list rather than the
     * filtered one, so checked items hidden by the current query are still included.
     */
    void CheckValidate() {
        RegisterDoctorModel modelObj = new RegisterDoctorModel();

        ArrayList<Integer> listTemp = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < ListSpecialities.size(); i++) {
            if (ListSpecialities.get(i).isChecked()) {
                count = count + 1;
                listTemp.add(ListSpecialities.get(i).getId());
            }
        }

        modelObj.setSpecialtiesList(listTemp);

        if (count > 0)
            validate.OnValidate(1, true, modelObj);
        else
            validate.OnValidate(1, true, modelObj);


    }

    @Override
    public int getItemCount() {
        return ListSpecialitiesFiltered.size();
    }

    public class SpecialitiesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView SpecialityNameTextView;

        public SpecialitiesViewHolder(@NonNull View itemView) {
            super(itemView);

            SpecialityNameTextView = itemView.findViewById(R.id.SpecialityNameTextView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // A null or empty query restores the full list. Any other query is matched
                // case-insensitively as a substring of the name, so "card" matches "Cardiology".
                if (constraint != null && constraint.length() != 0) {
                    List<SpecialityModel> filteredList = new ArrayList<>();

                    String filterPattern = constraint.toString().toLowerCase();

                    for (SpecialityModel c : ListSpecialities) {
                        try {
                            if (c.getName().toLowerCase().contains(filterPattern)) {
                                filteredList.add(c);
                            }

                            // count and values are written on every pass of the loop, so
                            // afterwards they describe the final list. With an empty source list
                            // no pass runs and values stays null.
                            results.count = filteredList.size();
                            results.values = filteredList;

                        } catch (Exception e) {
                        }
                    }
                } else {
                    results.count = ListSpecialities.size();
                    results.values = ListSpecialities;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // A null values, as from an empty source list, becomes an empty list, so
                // getItemCount and binding never read null.
                if (results.values != null) {
                    ListSpecialitiesFiltered = (List<SpecialityModel>) results.values;

                } else {
                    ListSpecialitiesFiltered = new ArrayList<>();
                }
                notifyDataSetChanged();

            }
        };
    }
}

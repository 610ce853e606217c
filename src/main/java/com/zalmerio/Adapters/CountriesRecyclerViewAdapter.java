/*
 * Lists countries with name, code and an asset-loaded flag, highlights selected entries, and
 * narrows the list by a search string. It keeps two lists: the full source, which filtering always
 * searches, and the shown list, which drives counts, binding and clicks. A filter pass builds a
 * new shown list from the source and swaps it in on publish, and a tapped row reports its
 * country's code and ISO value through BottomSheetEvents.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Interfaces.BottomSheetEvents;
import com.zalmerio.Models.CountriesModel;
import com.zalmerio.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CountriesRecyclerViewAdapter extends RecyclerView.Adapter implements Filterable {
    Context mContext;
    BottomSheetEvents bottomSheetEvents;
    LayoutInflater mInflater;

    /**
     * The full source list; filtering reads it and never changes it.
     */
    List<CountriesModel> ListCountries = new ArrayList<>();
    /**
     * The list on screen; each filter result replaces it rather than modifying it.
     */
    List<CountriesModel> ListCountriesFiltered = new ArrayList<>();


    public CountriesRecyclerViewAdapter(Context context, List<CountriesModel> ListCountries, BottomSheetEvents bottomSheetEvents) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.bottomSheetEvents = bottomSheetEvents;
        this.ListCountries = ListCountries;
        // Both fields start as the same instance, so every country shows until a filter first
        // runs.
        ListCountriesFiltered = ListCountries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.countries_recycler_view_layout, parent, false);

        return new CountriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountriesViewHolder countriesViewHolder = (CountriesViewHolder) holder;

        // Positions index the shown list, which may be a filtered subset.
        CountriesModel countriesModel = ListCountriesFiltered.get(position);

        countriesViewHolder.CountryNameTextView.setText(countriesModel.getCountryName());
        countriesViewHolder.CountryCodeTextView.setText(countriesModel.getCountryCode());

        // Both branches set a color and a style so a recycled row does not keep the previous
        // country's highlight.
        if (countriesModel.isSelected()) {
            countriesViewHolder.CountryNameTextView.setTextColor(mContext.getColor(R.color.Primary_Green));
            countriesViewHolder.CountryCodeTextView.setTextColor(mContext.getColor(R.color.Primary_Green));

            TextViewCompat.setTextAppearance(countriesViewHolder.CountryNameTextView, R.style.TextViewMedium);
            TextViewCompat.setTextAppearance(countriesViewHolder.CountryCodeTextView, R.style.TextViewMedium);

        } else {
            countriesViewHolder.CountryNameTextView.setTextColor(mContext.getColor(R.color.Gray_Two));
            countriesViewHolder.CountryCodeTextView.setTextColor(mContext.getColor(R.color.Gray_Two));

            TextViewCompat.setTextAppearance(countriesViewHolder.CountryNameTextView, R.style.TextViewRegular);
            TextViewCompat.setTextAppearance(countriesViewHolder.CountryCodeTextView, R.style.TextViewRegular);
        }

        // The flag is opened and decoded on the calling thread at every bind; the stream is closed
        // in finally either way, and a failure to close is only printed.
        InputStream stream = null;
        Drawable drawable;
        try {
            // The flag name is an asset path. If the asset fails to open, the error is printed and
            // the row shows no flag.
            stream = mContext.getAssets().open(countriesModel.getCountryFlagName());
            drawable = Drawable.createFromStream(stream, null);
            countriesViewHolder.CountryFlagImageView.setImageDrawable(drawable);

        } catch (IOException e) {
            countriesViewHolder.CountryFlagImageView.setImageDrawable(null);
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListCountriesFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the main thread,
        // so the shown list is only swapped on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // A null or empty query restores the full list, so clearing the search shows every
                // country again.
                if (constraint == null || constraint.length() == 0) {
                    results.count = ListCountries.size();
                    results.values = ListCountries;
                } else {
                    List<CountriesModel> list = new ArrayList<>();
                    // Matching is a case-insensitive substring test on name or code, lowercased
                    // with the default locale. Example: "an" matches the name "Japan" through
                    // "japan".
                    String patern = constraint.toString().toLowerCase();

                    for (CountriesModel item : ListCountries) {
                        // An item that throws, for example one with a null name or code, is
                        // skipped and the loop goes on.
                        try {
                            if (item.getCountryName().toLowerCase().contains(patern) ||
                                    item.getCountryCode().toLowerCase().contains(patern)) {
                                list.add(item);
                            }
                            // count and values are set inside the loop, so with an empty source
                            // list they stay unset and values is null; publishResults then shows
                            // an empty list.
                            results.count = list.size();
                            results.values = list;
                        } catch (Exception e) {

                        }
                    }
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // The result list is adopted as is; after an empty query this is ListCountries
                    // itself again.
                    ListCountriesFiltered = (List<CountriesModel>) results.values;
                } else {
                    ListCountriesFiltered = new ArrayList<>();
                }

                // The whole list is redrawn because the new list may differ at any position.
                notifyDataSetChanged();
            }
        };
    }

    public class CountriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView CountryCodeTextView, CountryNameTextView;
        AppCompatImageView CountryFlagImageView;

        public CountriesViewHolder(View itemView) {
            super(itemView);

            CountryCodeTextView = itemView.findViewById(R.id.CountryCodeTextView);
            CountryNameTextView = itemView.findViewById(R.id.CountryNameTextView);
            CountryFlagImageView = itemView.findViewById(R.id.CountryFlagImageView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the adapter has pending changes, such as after
            // notifyDataSetChanged and before the next layout; the tap is ignored then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Code and ISO value come from the shown list at the tapped position, so a row in a
            // filtered list reports its own country.
            bottomSheetEvents.OnCountryCodeSelect(ListCountriesFiltered.get(position).getCountryCode(), ListCountriesFiltered.get(position).getCountryIso());
        }
    }
}

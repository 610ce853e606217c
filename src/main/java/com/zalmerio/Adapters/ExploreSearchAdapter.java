/*
 * Lists doctors for the explore quick search. Each row shows the name, specialty, response time,
 * price and thumbnail, plus a country flag read from the app's assets. The constructor stores one
 * list reference as both DoctorList and FilteredDoctorList. getFilter searches DoctorList by name,
 * and publishResults replaces FilteredDoctorList and refreshes the view. Binding, getItemCount and
 * row taps all index FilteredDoctorList, so a position always means a filtered row. A tap records
 * an analytics event and opens the doctor's bio screen with that doctor's id.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreSearchAdapter extends RecyclerView.Adapter implements Filterable {

    Context mContext;
    LayoutInflater mInflater;

    /**
     * Rows on screen; publishResults replaces this list as a whole.
     */
    List<ExploreDoctorDataModel> FilteredDoctorList = new ArrayList<>();
    /**
     * The full list that every filter pass searches.
     */
    List<ExploreDoctorDataModel> DoctorList = new ArrayList<>();



    DoctorBioListener doctorBioListener;

    public ExploreSearchAdapter(Context mContext, List<ExploreDoctorDataModel> DoctorList,DoctorBioListener doctorBioListener) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.FilteredDoctorList = DoctorList;
        this.DoctorList = DoctorList;
        this.doctorBioListener=doctorBioListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.explore_search_recycler_view_layout, parent, false);
        return new ExploreSearchAdapter.ExploreSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExploreSearchViewHolder exploreSearchViewHolder = (ExploreSearchViewHolder) holder;
        ExploreDoctorDataModel doctorDataModel = FilteredDoctorList.get(position);

        if (doctorDataModel != null) {
            exploreSearchViewHolder.DoctorNameTextView.setText(doctorDataModel.getName());
            exploreSearchViewHolder.DoctorSpecialityTextView.setText(doctorDataModel.getSpecialty());

            // Removes "Within" and turns underscores into spaces, so "Within_24_Hours" becomes "
            // 24 Hours", with a leading space. getTrt must not return null here.
            exploreSearchViewHolder.TrtTextView.setText((doctorDataModel.getTrt().replace("Within","").replace("_"," ")));
            exploreSearchViewHolder.FeesTextView.setText(doctorDataModel.getPriceStr());
            if (doctorDataModel.getProfilePicture() != null) {
                Glide.with(mContext).load(doctorDataModel.getProfilePicture().getThumb()).into(exploreSearchViewHolder.DoctorImageView);
            }
            // The flag asset is named by the lowercased ISO code: "EG" reads "eg.png".
            // Try-with-resources closes the stream once the drawable is built.
            if(doctorDataModel.getCountryISO()!=null && doctorDataModel.getCountryISO().length()>0) {
                try (InputStream flagStream = mContext.getAssets().open(doctorDataModel.getCountryISO().toLowerCase()+".png")) {
                    Drawable d = Drawable.createFromStream(flagStream, null);
                    exploreSearchViewHolder.doctorCountryImage.setImageDrawable(d);
                    exploreSearchViewHolder.doctorCountryImage.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    // A missing asset hides the flag instead of failing the bind; a null or empty
                    // code hides it too.
                    exploreSearchViewHolder.doctorCountryImage.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
            else {
                exploreSearchViewHolder.doctorCountryImage.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public int getItemCount() {
        return FilteredDoctorList.size();
    }



    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query publishes DoctorList itself.
                if (constraint == null || constraint.length() == 0) {

                    filterResults.count = DoctorList.size();
                    filterResults.values = DoctorList;
                } else {
                    List<ExploreDoctorDataModel> resultsModel = new ArrayList<>();
                    // The match is a case-insensitive substring test on the name, so "ali" matches
                    // "Dr. Alina".
                    String searchStr = constraint.toString().toLowerCase();

                    for (ExploreDoctorDataModel itemsModel : DoctorList) {

                        // If the name lookup throws for a doctor, for example on a null name, that
                        // doctor is skipped and the loop continues.
                        try {

                            if (itemsModel.getName().toLowerCase().contains(searchStr))
                                resultsModel.add(itemsModel);

                            // Written on every pass, so an empty DoctorList leaves values null,
                            // and publishResults then shows an empty list.
                            filterResults.count = resultsModel.size();
                            filterResults.values = resultsModel;

                        } catch (Exception ignored)
                        {

                        }

                    }
                }
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Null results become a fresh empty list, so the adapter never indexes null.
                if (filterResults.values != null) {
                    FilteredDoctorList = (List<ExploreDoctorDataModel>) filterResults.values;
                } else {
                    FilteredDoctorList = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's views once and makes the whole row clickable, with this holder as the
     * listener.
     */
    public class ExploreSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView DoctorNameTextView;
        AppCompatTextView DoctorSpecialityTextView;
        AppCompatTextView TrtTextView;
        AppCompatTextView FeesTextView;
        AppCompatImageView DoctorImageView;
        AppCompatImageView doctorCountryImage;


        public ExploreSearchViewHolder(View view) {
            super(view);
            DoctorNameTextView = view.findViewById(R.id.DoctorNameTextView);
            DoctorSpecialityTextView = view.findViewById(R.id.DoctorSpecialityTextView);
            TrtTextView = view.findViewById(R.id.TrtTextView);
            FeesTextView = view.findViewById(R.id.FeesTextView);
            DoctorImageView=view.findViewById(R.id.DoctorImageView);
            doctorCountryImage = view.findViewById(R.id.DoctorCountryImage);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            HashMap<String, String> parameters = new HashMap<>();

            // The QuickSearch event goes out with an empty parameter map before navigation.
            DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.QuickSearch, parameters);
            // The cast requires mContext to be a FragmentActivity; any other context throws here,
            // before the bio screen opens.
            FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
            // getAdapterPosition indexes the current filtered list, so after filtering a tap opens
            // the doctor that was shown, not the one at that index in DoctorList.
            String doctorId = FilteredDoctorList.get(getAdapterPosition()).getDoctorId();

            Intent intent=new Intent(mContext, DoctorBioActivity.class);
            intent.putExtra("DoctorId",doctorId);
            mContext.startActivity(intent);
        }
    }
}

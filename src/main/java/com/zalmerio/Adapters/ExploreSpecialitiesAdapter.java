/*
 * Shows a list of medical specialities, each with its name and an icon that Glide loads behind a
 * spinning placeholder. Tapping a row records a Specialties analytics event carrying the
 * speciality name. It then opens the speciality search screen with the category id and name as
 * string extras. The list is held by reference and read directly for binding, counting and click
 * lookup.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.SpecialitySearchActivity;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Models.ExploreSpecialityDataModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreSpecialitiesAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    List<ExploreSpecialityDataModel> ExploreSpecialities = new ArrayList<>();



    public ExploreSpecialitiesAdapter(Context mContext, List<ExploreSpecialityDataModel> speciality) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.ExploreSpecialities = speciality;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.explore_speciality_template, parent, false);
        return new ExploreSpecialityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no null check, so every element of the list must be non-null.
        ExploreSpecialityDataModel data = ExploreSpecialities.get(position);
        ExploreSpecialityViewHolder exploreSpecialityViewHolder = (ExploreSpecialityViewHolder) holder;
        exploreSpecialityViewHolder.SpecialityNameTextView.setText(data.getName());

        // A new spinner is made on each bind and started, so it animates until Glide replaces it
        // with the icon.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        Glide.with(mContext)
                .load(data.getIconUrl())
                .placeholder(circularProgressDrawable)
                .into(exploreSpecialityViewHolder.SpecialityImageView);
    }

    @Override
    public int getItemCount() {
        return ExploreSpecialities.size();
    }

    /**
     * Each row view is its own click target, and this holder handles the clicks.
     */
    class ExploreSpecialityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView SpecialityNameTextView;
        AppCompatImageView SpecialityImageView;


        public ExploreSpecialityViewHolder(View view) {
            super(view);
            SpecialityNameTextView = view.findViewById(R.id.SpecialityNameTextView);
            SpecialityImageView = view.findViewById(R.id.SpecialityImageView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            Intent intent;

            intent = new Intent(mContext, SpecialitySearchActivity.class);
            // String.valueOf turns the id into text, so id 7 is sent as "7" and the receiver reads
            // both extras as strings. A null name would be sent as "null".
            intent.putExtra("CategoryId", String.valueOf(ExploreSpecialities.get(getAdapterPosition()).getId()));
            intent.putExtra("CategoryName", String.valueOf(ExploreSpecialities.get(getAdapterPosition()).getName()));

            HashMap<String, String> parameters = new HashMap<>();
            // The same name goes into the analytics parameters under "Speciality".
            parameters.put("Speciality", ExploreSpecialities.get(getAdapterPosition()).getName());
            DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.Specialties, parameters);

            // The search screen starts only after the tracking call has run.
            mContext.startActivity(intent);

        }
    }
}

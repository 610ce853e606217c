/*
 * Shows a list of specialities as rows that each display the speciality name, and opens the
 * speciality search screen for the row the user taps. onBindViewHolder fills the name from the
 * shared list, while each view holder registers itself as its row's click listener and reads that
 * same list by adapter position to build the launch intent.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.SpecialitySearchActivity;
import com.zalmerio.Models.SpecialityModel;
import com.zalmerio.R;

import java.util.List;

public class AllSpecialitiesAdapter extends RecyclerView.Adapter {

    List<SpecialityModel> items;
    Context mContext;
    LayoutInflater mInflater;
    int RegisterType;

    public AllSpecialitiesAdapter(Context context, List<SpecialityModel> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.all_specialities_recycler_ciew_layout, parent, false);
        return new SpecialitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        SpecialitiesViewHolder holder = (SpecialitiesViewHolder) holder1;
        final SpecialityModel model = items.get(position);
        holder.SpecialityNameTextView.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SpecialitiesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView SpecialityNameTextView;

        public SpecialitiesViewHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, so the tap handling below needs no separate
            // listener object per row.
            SpecialityNameTextView = itemView.findViewById(R.id.SpecialityNameTextView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, SpecialitySearchActivity.class);
            // The row is looked up by the holder's adapter position at tap time, not by a position
            // captured at bind. Both id and name are wrapped in String.valueOf, so the search
            // screen receives them as string extras under "CategoryId" and "CategoryName".
            intent.putExtra("CategoryId", String.valueOf(items.get(getAdapterPosition()).getId()));
            intent.putExtra("CategoryName", String.valueOf(items.get(getAdapterPosition()).getName()));
            mContext.startActivity(intent);
        }
    }


}

/*
 * Lists a user's favorite doctors with name, specialty and thumbnail, using the find doctor row
 * layout. Tapping a row starts DoctorBioActivity with the doctor's id in the "DoctorId" extra. The
 * list is read by position both when binding and when tapping, so any change to it must be
 * reported to the adapter.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Models.FavoriteDoctorModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class FavoriteDoctorAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Backing list, kept by reference and read without copying.
     */
    ArrayList<FavoriteDoctorModel> listFavoriteDoctor;

    LayoutInflater mInflater;

    public FavoriteDoctorAdapter(Context context, ArrayList<FavoriteDoctorModel> favoriteDoctors) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        listFavoriteDoctor = favoriteDoctors;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.find_doctor_recycler_view_layout, parent, false);
        return new FavoriteDoctorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteDoctorModel favoriteDoctor = listFavoriteDoctor.get(position);

        // A new spinning placeholder is made for every bind, even when no image will be loaded.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(
                mContext
        );
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // A null entry skips binding, so the holder keeps the views of its previous row.
        if (favoriteDoctor != null) {

            ((FavoriteDoctorHolder) holder).DoctorNameTextView.setText(favoriteDoctor.getName());
            ((FavoriteDoctorHolder) holder).DoctorSpecialityTextView.setText(favoriteDoctor.getSpecialty());


            // The thumbnail is loaded only when a picture object exists and its thumb string is
            // non-empty.
            if (favoriteDoctor.getProfilePicture() != null && favoriteDoctor.getProfilePicture().getThumb().length() > 0) {
                Glide.with(mContext)
                        .load(favoriteDoctor.getProfilePicture().getThumb())
                        .placeholder(circularProgressDrawable)
                        .into(((FavoriteDoctorHolder) holder).DoctorImageView);
            } else {
                // Clearing cancels any pending load into this recycled view, and the null drawable
                // removes an earlier doctor's photo.
                Glide.with(mContext).clear(((FavoriteDoctorHolder) holder).DoctorImageView);
                ((FavoriteDoctorHolder) holder).DoctorImageView.setImageDrawable(null);
            }

        }


    }

    @Override
    public int getItemCount() {
        return listFavoriteDoctor.size();
    }

    /**
     * The row's root view is clickable and this holder is its listener.
     */
    class FavoriteDoctorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView DoctorNameTextView;
        AppCompatTextView DoctorSpecialityTextView;
        AppCompatImageView DoctorImageView;

        public FavoriteDoctorHolder(@NonNull View itemView) {
            super(itemView);
            DoctorNameTextView = itemView.findViewById(R.id.DoctorNameTextView);
            DoctorSpecialityTextView = itemView.findViewById(R.id.DoctorSpecialityTextView);
            DoctorImageView = itemView.findViewById(R.id.DoctorImageView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
            Intent intent = new Intent(mContext, DoctorBioActivity.class);
            // The id is looked up at tap time from the holder's current adapter position, so it
            // matches the tapped row after any reported insertions or removals.
            intent.putExtra("DoctorId", listFavoriteDoctor.get(getAdapterPosition()).getDoctorId());
            mContext.startActivity(intent);
        }
    }
}

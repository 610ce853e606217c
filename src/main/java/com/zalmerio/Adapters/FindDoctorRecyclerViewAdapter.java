/*
 * Shows a list of doctors, one row each with name, specialty and picture, and opens
 * DoctorBioActivity for the tapped doctor with its DoctorId as an extra. Pictures are loaded with
 * Glide behind a spinning progress placeholder.
 */
package com.zalmerio.Adapters;

import android.annotation.SuppressLint;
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
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.R;

import java.util.ArrayList;

//View holders on a per-row basis
public class FindDoctorRecyclerViewAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<ExploreDoctorDataModel> doctors;

    public FindDoctorRecyclerViewAdapter(Context mContext, ArrayList<ExploreDoctorDataModel> doctors) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.doctors = doctors;
    }

    //create a new view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItem = mInflater.inflate(R.layout.find_doctor_recycler_view_layout, parent, false);
        return new FindDoctorHolder(mItem);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExploreDoctorDataModel item = doctors.get(position);


        // A new progress drawable is built on each bind and used as the placeholder for both image
        // loads below.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        FindDoctorHolder doctorHolder = (FindDoctorHolder)holder;
        // The default avatar is requested on every bind. When a picture exists, the second load
        // into the same view replaces this request, so a recycled row does not keep the previous
        // doctor's photo.
        Glide.with(mContext).load(R.drawable.ic_avatar).placeholder(circularProgressDrawable).into(doctorHolder.DoctorImageView);

        if (item  != null){
            doctorHolder.DoctorNameTextView.setText(item.getName());
            doctorHolder.DoctorSpecialityTextView.setText(item.getSpecialty());
            // Whether a picture exists is judged by the length of the original URL, but the
            // thumbnail is what gets loaded.
            if (item.getProfilePicture() != null && item.getProfilePicture().getOriginal().length() > 0) {
                Glide.with(mContext).load(item.getProfilePicture().getThumb()).placeholder(circularProgressDrawable).into(doctorHolder.DoctorImageView);
            }
        }

    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    class FindDoctorHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        AppCompatTextView DoctorNameTextView;
        AppCompatTextView DoctorSpecialityTextView;
        AppCompatImageView DoctorImageView;

        public FindDoctorHolder(View _itemView) {
            super(_itemView);
            DoctorNameTextView = _itemView.findViewById(R.id.DoctorNameTextView);
            DoctorSpecialityTextView = _itemView.findViewById(R.id.DoctorSpecialityTextView);
            DoctorImageView = _itemView.findViewById(R.id.DoctorImageView);
            // The holder is the row's click listener, so each row looks up its doctor at tap time
            // rather than at bind time.
            _itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index, so the id matches the tapped row
            // even if items moved after binding.
            int position = getAdapterPosition();
            String DoctorId = doctors.get(position).getDoctorId();
            Intent intent = new Intent(mContext, DoctorBioActivity.class);
            intent.putExtra("DoctorId", DoctorId);
            mContext.startActivity(intent);

        }
    }
}

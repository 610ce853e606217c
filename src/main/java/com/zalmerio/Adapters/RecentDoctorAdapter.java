/*
 * Shows recent doctors with photo, name, specialty, price and a time in hours. Tapping a row opens
 * DoctorBioActivity with that doctor's id. Each row's width is set from the screen width on every
 * bind: a lone item takes the full width, otherwise rows are 50dp narrower. The Context must be an
 * Activity, since its window manager supplies the screen metrics.
 */
package com.zalmerio.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class RecentDoctorAdapter extends RecyclerView.Adapter {


    Context mContext;
    LayoutInflater mInflater;
    List<ExploreDoctorDataModel> items;

    public RecentDoctorAdapter(Context mContext, List<ExploreDoctorDataModel> items) {

        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.row_recent_doctor_layout, parent, false);
        return new RecentDoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecentDoctorViewHolder viewHolder = (RecentDoctorViewHolder) holder;

        // Screen size is read on each bind from the Activity's default display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Width rule: e.g. on a 1080px-wide screen where dpToPx(50) returns 150, each of several
        // rows gets 930px, while a single row gets 1080px.
        if (items.size() == 1) {
            DrappSharedClass.dpToPx(10, mContext);
            // The existing layout params object is changed in place rather than replaced.
            viewHolder.layout.getLayoutParams().width = width;
        } else {
            int px = DrappSharedClass.dpToPx(50, mContext);
            viewHolder.layout.getLayoutParams().width = width - (px);
        }

        viewHolder.update(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecentDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ShapeableImageView doctorImageView;
        AppCompatTextView doctorNameTextView, doctorSpecialityTextView, trtTextView, feesTextView;
        LinearLayoutCompat layout;

        public RecentDoctorViewHolder(View view) {
            super(view);
            doctorImageView = view.findViewById(R.id.DoctorImageView);
            doctorNameTextView = view.findViewById(R.id.DoctorNameTextView);
            doctorSpecialityTextView = view.findViewById(R.id.DoctorSpecialityTextView);
            trtTextView = view.findViewById(R.id.TrtTextView);
            feesTextView = view.findViewById(R.id.FeesTextView);
            layout = view.findViewById(R.id.layout);
            view.setOnClickListener(this);


        }

        void update(ExploreDoctorDataModel item) {

            // A photo is loaded only when the picture, its thumb and a non-empty thumb URL all
            // exist.
            if (item.getProfilePicture() != null && item.getProfilePicture().getThumb() != null && item.getProfilePicture().getThumb().length() > 0) {
                // A spinning circle is the placeholder while Glide loads the thumbnail.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Glide.with(mContext).load(item.getProfilePicture().getThumb())
                        .placeholder(circularProgressDrawable)
                        .into(doctorImageView);
            } else {
                // Clearing cancels any load still pending on this recycled view, so an earlier
                // doctor's photo cannot appear here, and blanks the image.
                Glide.with(mContext).clear(doctorImageView);
                doctorImageView.setImageDrawable(null);
            }
            doctorNameTextView.setText(item.getName());
            doctorSpecialityTextView.setText(item.getSpecialty());
            feesTextView.setText(item.getPriceStr());
            // The hours value and the "hours" string are joined directly, with no separator added
            // here.
            trtTextView.setText(item.getTrTinHour() + mContext.getString(R.string.hours));
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, DoctorBioActivity.class);
            // The doctor is looked up by the row's position at click time.
            intent.putExtra("DoctorId", items.get(getAdapterPosition()).getDoctorId());
            mContext.startActivity(intent);

        }
    }
}

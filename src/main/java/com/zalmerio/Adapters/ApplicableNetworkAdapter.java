/*
 * Lists doctors in a RecyclerView using a doctor-card layout that has a doctor part and a "more"
 * part. This adapter shows the doctor part and hides both the "more" part and the country flag.
 * Each row shows the doctor's name and specialty and loads the profile thumbnail through Glide
 * with a spinner placeholder. Tapping a row opens DoctorBioActivity with that doctor's id.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.CustomControl.TopCropImageView;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class ApplicableNetworkAdapter extends RecyclerView.Adapter{
    LayoutInflater mInflater;
    Context mContext;
    /**
     * Held by reference; this adapter only reads it and never copies or changes it.
     */
    ArrayList<ExploreDoctorDataModel> items;

    public ApplicableNetworkAdapter(Context context, ArrayList<ExploreDoctorDataModel> _items) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        items = _items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the view get RecyclerView layout params
        // while RecyclerView adds it itself.
        View view = mInflater.inflate(R.layout.patient_home_doctor_list_recycler_view_layout, parent, false);
        return new ApplicableNetworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplicableNetworkViewHolder Listener = (ApplicableNetworkViewHolder)holder;
        // These are set on every bind because the layout carries both parts and a holder can be
        // recycled.
        Listener.moreLayout.setVisibility(View.GONE);
        Listener.doctorLayout.setVisibility(View.VISIBLE);

        ExploreDoctorDataModel Model = items.get( position );

        // A new spinner is made on each bind and is used only as the Glide placeholder.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5);
        circularProgressDrawable.setCenterRadius(30);
        circularProgressDrawable.start();

        // A null item leaves name, specialty and image as a previous bind set them.
        if(Model != null){
            Listener.DoctorNameTextView.setText(Model.getName());
            Listener.DoctorSpecialityTextView.setText(Model.getSpecialty());

            // A picture counts as present when its original URL is non-empty. The thumbnail URL is
            // what gets loaded, cropped to fill the view.
            if(Model.getProfilePicture() != null && Model.getProfilePicture().getOriginal().length() > 0) {
                Listener.DoctorImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext)
                        .load(Model.getProfilePicture().getThumb())
                        .placeholder(circularProgressDrawable)
                        .into(Listener.DoctorImageView);
            }
            else {
                // Clearing cancels any load left from an earlier bind of this recycled view and
                // removes its image.
                Glide.with(mContext).clear(Listener.DoctorImageView);
                Listener.DoctorImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // The flag is hidden for every doctor in this list.
            Listener.doctorCountryImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ApplicableNetworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        AppCompatTextView DoctorNameTextView;
        AppCompatTextView DoctorSpecialityTextView;

        TopCropImageView DoctorImageView;
        LinearLayoutCompat moreLayout, doctorLayout;
        CardView viewMoreCardView;

        AppCompatImageView doctorCountryImage;

        public ApplicableNetworkViewHolder(View inflate) {
            super(inflate);
            DoctorNameTextView = (AppCompatTextView)inflate.findViewById(R.id.DoctorNameTextView);
            DoctorSpecialityTextView = (AppCompatTextView)inflate.findViewById(R.id.DoctorSpecialityTextView);

            DoctorImageView = (TopCropImageView)inflate.findViewById(R.id.DoctorImageView);

            moreLayout = (LinearLayoutCompat)inflate.findViewById(R.id.MoreLayout);
            doctorLayout = (LinearLayoutCompat)inflate.findViewById(R.id.DoctorLayout);
            viewMoreCardView = (CardView)inflate.findViewById(R.id.ListenerCardView);

            doctorCountryImage = (AppCompatImageView) inflate.findViewById(R.id.DoctorCountryImage);

            // The whole card is the tap target.
            inflate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, DoctorBioActivity.class);
            // The position is read at tap time, and only the doctor id is passed on, under the key
            // DoctorId.
            intent.putExtra("DoctorId", items.get( getAdapterPosition() ).getDoctorId() );
            mContext.startActivity(intent);
        }
    }
}

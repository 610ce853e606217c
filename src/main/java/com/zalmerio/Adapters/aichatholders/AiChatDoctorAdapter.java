/*
 * Shows a list of ExploreDoctorDataModel entries as doctor cards and opens DoctorBioActivity for the card
 * that is tapped. Every card uses one shared row layout, with its "more" section hidden. Each
 * AiChatDoctorViewHolder looks up its model through getAdapterPosition, both when it binds and
 * again on click. The caller's list must therefore still hold that index when a card is tapped.
 */
package com.zalmerio.Adapters.aichatholders;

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

public class AiChatDoctorAdapter extends RecyclerView.Adapter {
    LayoutInflater mInflater;
    Context mContext;
    ArrayList<ExploreDoctorDataModel> doctorsList;

    public AiChatDoctorAdapter(Context context, ArrayList<ExploreDoctorDataModel> items) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.doctorsList = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row layout serves every item, so no view type override is needed.
        View view = mInflater.inflate(R.layout.patient_home_doctor_list_recycler_view_layout, parent, false);
        return new AiChatDoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AiChatDoctorViewHolder) holder).update();
    }


    @Override
    public int getItemCount() {
        return doctorsList.size();
    }

    class AiChatDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView DoctorNameTextView, DoctorSpecialityTextView;
        TopCropImageView DoctorImageView;
        LinearLayoutCompat moreLayout, doctorLayout;
        CardView viewMoreCardView;
        AppCompatImageView doctorCountryImage;

        public AiChatDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            DoctorNameTextView = itemView.findViewById(R.id.DoctorNameTextView);
            DoctorSpecialityTextView = itemView.findViewById(R.id.DoctorSpecialityTextView);
            DoctorImageView = itemView.findViewById(R.id.DoctorImageView);
            moreLayout = itemView.findViewById(R.id.MoreLayout);
            doctorLayout = itemView.findViewById(R.id.DoctorLayout);
            // The id ListenerCardView is bound to the field viewMoreCardView.
            viewMoreCardView = itemView.findViewById(R.id.ListenerCardView);
            doctorCountryImage = itemView.findViewById(R.id.DoctorCountryImage);
            // The whole card is clickable, so a tap anywhere on it opens the bio screen.
            itemView.setOnClickListener(this);
        }

        void update() {
            // The layout holds both a "more" section and a doctor section; each bind hides the
            // first and shows the second, whatever a recycled view showed before.
            moreLayout.setVisibility(View.GONE);
            doctorLayout.setVisibility(View.VISIBLE);

            ExploreDoctorDataModel model = doctorsList.get(getAdapterPosition());

            // A new spinning placeholder is built for each bind, with a 5-pixel stroke and a
            // 30-pixel radius, and shows while the image loads.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            if (model != null) {
                DoctorNameTextView.setText(model.getName());
                DoctorSpecialityTextView.setText(model.getSpecialty());
                // The check requires a non-empty original URL, but the image that is loaded is the
                // thumbnail.
                if (model.getProfilePicture() != null && model.getProfilePicture().getOriginal().length() > 0) {
                    DoctorImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mContext).load(model.getProfilePicture().getThumb()).placeholder(circularProgressDrawable).into(DoctorImageView);
                } else {
                    Glide.with(mContext).clear(DoctorImageView);
                    DoctorImageView.setImageDrawable(null);
                    DoctorImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                // The country flag is hidden for every doctor in this list.
                doctorCountryImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, DoctorBioActivity.class);
            // The bio screen receives the doctor's id under the key "DoctorId".
            intent.putExtra("DoctorId", doctorsList.get(getAdapterPosition()).getDoctorId());
            mContext.startActivity(intent);
        }
    }


}

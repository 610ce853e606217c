/*
 * Shows fast-response options, reusing the doctor-list row layout. The doctor photo and the
 * country image are hidden, and a plain image view shows the option's icon. Each holder is its own
 * click listener. On a tap it builds an AppActionModel of type SendFastResponse, carrying the
 * tapped item's id, and passes it to AppActionsUtils' shared instance through fireAction, which
 * decides what happens next.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.CustomControl.TopCropImageView;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.FastResponseModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class FastResponseApplicableNetworkAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<FastResponseModel> items;

    public FastResponseApplicableNetworkAdapter(Context mContext, ArrayList<FastResponseModel> items) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every option uses the doctor-list row; update hides the doctor-only parts.
        View view = mInflater.inflate(R.layout.patient_home_doctor_list_recycler_view_layout, parent, false);
        return new FastResponseApplicableNetworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FastResponseApplicableNetworkViewHolder viewHolder = (FastResponseApplicableNetworkViewHolder) holder;
        FastResponseModel model = items.get(position);
        viewHolder.update(model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder listens to clicks on its whole item view. It is registered once in the
     * constructor, not on every bind.
     */
    class FastResponseApplicableNetworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView DoctorNameTextView;
        AppCompatTextView DoctorSpecialityTextView;
        TopCropImageView DoctorImageView;
        LinearLayoutCompat moreLayout;
        LinearLayoutCompat doctorLayout;
        CardView viewMoreCardView;
        AppCompatImageView doctorCountryImage;
        AppCompatImageView imageView;

        public FastResponseApplicableNetworkViewHolder(@NonNull View itemView) {
            super(itemView);
            DoctorNameTextView = itemView.findViewById(R.id.DoctorNameTextView);
            DoctorSpecialityTextView = itemView.findViewById(R.id.DoctorSpecialityTextView);
            DoctorImageView = itemView.findViewById(R.id.DoctorImageView);
            moreLayout = itemView.findViewById(R.id.MoreLayout);
            doctorLayout = itemView.findViewById(R.id.DoctorLayout);
            viewMoreCardView = itemView.findViewById(R.id.ListenerCardView);
            doctorCountryImage = itemView.findViewById(R.id.DoctorCountryImage);
            imageView = itemView.findViewById(R.id.imageView);

            // Registering here means a recycled holder keeps one listener, which finds its item by
            // position only when tapped.
            itemView.setOnClickListener(this);
        }

        void update(FastResponseModel model) {

            DoctorNameTextView.setText(model.getName());
            DoctorSpecialityTextView.setVisibility(View.VISIBLE);
            DoctorSpecialityTextView.setText(model.getTitle());
            // Swaps the images: the top-cropped doctor image is hidden and the plain imageView
            // shows the icon.
            DoctorImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            // The icon is loaded only for a non-null, non-empty URL; otherwise imageView is
            // cleared.
            if (model.getIcon() != null && !model.getIcon().isEmpty()) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                // The progress drawable is started so that it spins as Glide's placeholder until
                // the icon arrives.
                circularProgressDrawable.start();
                Glide.with(mContext).load(model.getIcon())
                        .placeholder(circularProgressDrawable).into(imageView);

            } else {
                Glide.with(mContext).clear(imageView);
                imageView.setImageDrawable(null);
            }

            doctorCountryImage.setVisibility(View.GONE);

        }


        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AppActionModel appActionModel = new AppActionModel();
            appActionModel.setAppActionType(Enums.AppActionType.SendFastResponse);
            // The position is read when the tap happens, so the id comes from the item the row
            // shows at that moment.
            appActionModel.setActionValue(items.get(position).getId());
            AppActionsUtils.getInstance().fireAction(mContext, appActionModel);
        }
    }
}

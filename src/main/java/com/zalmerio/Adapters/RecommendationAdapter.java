/*
 * Shows a list of DoctorRecommendModel entries in a RecyclerView, one row per element, each with a
 * round picture and a name. Each row is inflated from one layout and wrapped in an inner holder
 * that looks up its two views once. On each bind the element at that position is handed to the
 * holder's update. The list is kept by reference, so the item count follows the caller's list at
 * the time RecyclerView asks.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.DoctorRecommendModel;
import com.zalmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecommendationAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    ArrayList<DoctorRecommendModel> items;

    public RecommendationAdapter(Context context, ArrayList<DoctorRecommendModel> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @NonNull

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed so the row keeps the layout params declared in its XML.
        View view = mInflater.inflate(R.layout.recommendation_recycler_view_layout, parent, false);
        return new RecommendationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecommendationViewHolder) holder).update(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecommendationViewHolder extends RecyclerView.ViewHolder {

        CircleImageView contactImageView;
        AppCompatTextView contactNameTextView;

        public RecommendationViewHolder(@NonNull View itemView) {
            super(itemView);

            contactImageView = itemView.findViewById(R.id.ContactImageView);
            contactNameTextView = itemView.findViewById(R.id.ContactNameTextView);
        }

        void update(DoctorRecommendModel model) {
            // A null or empty picture string skips the Glide load and leaves the image view
            // untouched, so a recycled row keeps the picture it showed before.
            if (model.getProfilePicture() != null && model.getProfilePicture().length() > 0) {
                Glide.with(mContext).load(model.getProfilePicture()).into(contactImageView);
            }
            contactNameTextView.setText(model.getName());
        }
    }
}

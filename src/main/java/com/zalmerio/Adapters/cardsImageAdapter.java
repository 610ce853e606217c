/*
 * Shows a horizontal row of images loaded by URL with Glide, one image per list entry. A flag set
 * at construction picks the row layout, row_partner_images or row_cards_image, and both layouts
 * must hold a CardImageView.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.R;

import java.util.ArrayList;

public class cardsImageAdapter extends RecyclerView.Adapter {
   Context mContext;
   LayoutInflater mInflater;
    ArrayList<String> items;
    /**
     * False selects row_cards_image and true selects row_partner_images; the two-argument
     * constructor keeps it false.
     */
    boolean forPaymentMethod=false;

    public cardsImageAdapter(Context mContext, ArrayList<String> items) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.forPaymentMethod =false;
    }

    public cardsImageAdapter(Context mContext, ArrayList<String> items, boolean forPaymentMethod) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.forPaymentMethod = forPaymentMethod;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row of one adapter uses the same layout,
        // chosen by the flag.
        View view = forPaymentMethod ? mInflater.inflate(R.layout.row_partner_images, parent, false):mInflater.inflate(R.layout.row_cards_image, parent, false);
        return new CardsImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardsImageViewHolder cardsImageViewHolder = (CardsImageViewHolder) holder;
        String cardImageUrl = items.get(position);
        // Null or empty URLs are not loaded, so a recycled view keeps any image it showed before.
        if (cardImageUrl != null && cardImageUrl.length()>0) {

            // Glide.with(mContext) ties the load to that context, and into() replaces any earlier
            // request on the same view.
            Glide.with(mContext).load(cardImageUrl).into(cardsImageViewHolder.cardImageView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
     class CardsImageViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView cardImageView;

        public CardsImageViewHolder(View itemView) {
            super(itemView);
            cardImageView = itemView.findViewById(R.id.CardImageView);
        }
    }
}

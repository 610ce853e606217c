/*
 * Shows a list of FastResponseModel entries as alternative fast-response options in a
 * RecyclerView, one row_alternative_fast_response row each. Each FastResponseViewHolder caches its
 * row's views once. onBindViewHolder renders the title, description, price and optional name as
 * HTML, and loads the optional icon with Glide behind a spinner placeholder. Tapping any row calls
 * onSendClick on the bottom-sheet callback with empty arguments.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Fragments.BottomSheetFastResponse;
import com.zalmerio.Models.FastResponseModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class OtherAlternativeFastResponseAdapter extends RecyclerView.Adapter {

    Context mContext;
    BottomSheetFastResponse.IBottomSheetFastResponse iBottomSheetFastResponse;
    LayoutInflater mInflater;
    List<FastResponseModel> frNetworks;
    FastResponseTypeAdapter.IFastResponseSpecialized iFastResponseSpecialized;

    /**
     * The inflater is created once from the context and reused for every row; the list is held by
     * reference.
     */
    public OtherAlternativeFastResponseAdapter(Context context, BottomSheetFastResponse.IBottomSheetFastResponse iBottomSheetFastResponse, List<FastResponseModel> frNetworks, FastResponseTypeAdapter.IFastResponseSpecialized iFastResponseSpecialized) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.frNetworks = frNetworks;
        this.iBottomSheetFastResponse = iBottomSheetFastResponse;
        this.iFastResponseSpecialized = iFastResponseSpecialized;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.row_alternative_fast_response, parent, false);
        return new FastResponseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item leaves the holder's views as they were from its last bind.
        FastResponseModel item = frNetworks.get(position);
        FastResponseViewHolder fastResponseViewHolder = (FastResponseViewHolder) holder;
        if (item != null) {
            // Text fields are parsed as HTML in compact mode, so markup in the model's strings
            // shows as styled text.
            fastResponseViewHolder.FastResponseTitleTextView.setText(Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT));
            fastResponseViewHolder.FastResponseDescriptionTextView.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            fastResponseViewHolder.FastResponsePriceTextView.setText(Html.fromHtml(item.getPrice(), Html.FROM_HTML_MODE_COMPACT));
            // The name is optional. When it is null the type text is cleared, so a recycled
            // row does not show an earlier name.
            if (item.getName() != null) {
                fastResponseViewHolder.FastResponseTypeTextView.setText(Html.fromHtml(item.getName(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                fastResponseViewHolder.FastResponseTypeTextView.setText("");
            }
            // An icon is fetched only for a non-empty URL. Otherwise any pending load is cancelled
            // and the image view is cleared.
            if (item.getIcon() != null && item.getIcon().length() > 0) {
                // The spinner placeholder is drawn with a 5-pixel stroke and a 30-pixel radius
                // while the icon downloads.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Glide.with(mContext).load(item.getIcon()).placeholder(circularProgressDrawable).into(fastResponseViewHolder.FastResponseImageView);
            } else {
                Glide.with(mContext).clear(fastResponseViewHolder.FastResponseImageView);
                fastResponseViewHolder.FastResponseImageView.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the held list directly.
        return frNetworks.size();
    }

    public interface IFastResponseSpecialized {
        void onFastResponseSpecializedClicked(String IconURL, int Price, ArrayList<FastResponseSpecialities> fastResponseSpecialities, String id, String networkId);
    }

    public class FastResponseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView FastResponseTitleTextView;
        AppCompatTextView FastResponseDescriptionTextView;
        AppCompatTextView FastResponsePriceTextView;
        AppCompatTextView FastResponseTypeTextView;
        AppCompatImageView FastResponseImageView;

        public FastResponseViewHolder(View itemView) {
            super(itemView);
            FastResponseTitleTextView = itemView.findViewById(R.id.FastResponseTitleTextView);
            FastResponseDescriptionTextView = itemView.findViewById(R.id.FastResponseDescriptionTextView);
            FastResponsePriceTextView = itemView.findViewById(R.id.FastResponsePriceTextView);
            FastResponseTypeTextView = itemView.findViewById(R.id.FastResponseTypeTextView);
            FastResponseImageView = itemView.findViewById(R.id.FastResponseImageView);
            // One click listener per holder, set at creation; the holder handles the click itself.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every row sends the same call, two empty strings and null, whichever item the row
            // shows.
            iBottomSheetFastResponse.onSendClick("", "", null);
        }
    }

}

/*
 * Lists ReferralSectionModel entries in a RecyclerView, each row showing an icon and a title. Rows
 * are inflated from one layout, and the inner holder caches the image and text views. Binding
 * passes the element at the position to update, which loads the icon through Glide and renders the
 * title from HTML.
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

import com.bumptech.glide.Glide;
import com.zalmerio.Models.ReferralSectionModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class ReferralHowToWorkAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    ArrayList<ReferralSectionModel> items;

    public ReferralHowToWorkAdapter(Context context, ArrayList<ReferralSectionModel> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_referral_how_to_work, parent, false);
        return new ReferralHowToWorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ReferralHowToWorkViewHolder) holder).update(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ReferralHowToWorkViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView image;
        AppCompatTextView title;

        public ReferralHowToWorkViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.title);
        }

        void update(ReferralSectionModel model) {

            // A null or empty icon URL skips the load and leaves the image view as it was, which
            // for a recycled row is the icon of the row it showed earlier.
            if (model.getIconUrl() != null && model.getIconUrl().length() > 0) {
                Glide.with(mContext).load(model.getIconUrl()).into(image);
            }
            // The title is parsed as HTML, so markup such as bold tags shows as styled text.
            // Compact mode separates block-level elements with single line breaks rather than
            // blank lines.
            title.setText(Html.fromHtml(model.getTitle(), Html.FROM_HTML_MODE_COMPACT));

        }
    }
}

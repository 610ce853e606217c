/*
 * Lists benefits in a RecyclerView, one row per BenefitDataModel. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder passes the model at that position to the holder's update.
 * update loads the icon with Glide and shows or hides each optional text line. Tapping a row opens
 * PurchaseDetailsActivity with that benefit's id and type.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.PurchaseDetailsActivity;
import com.zalmerio.Models.BenefitDataModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class AllBenefitAdapter extends RecyclerView.Adapter {

    ArrayList<BenefitDataModel> items;
    Context mContext;
    LayoutInflater mInflater;

    /**
     * The caller's list itself is kept, not copied, so later changes to it show once the adapter
     * is notified.
     */
    public AllBenefitAdapter(Context mContext, ArrayList<BenefitDataModel> items) {
        this.items = new ArrayList<>();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items=items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_benefit_explore_layout, parent, false);
        return new AllBenefitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllBenefitViewHolder allBenefitViewHolder = (AllBenefitViewHolder) holder;
        BenefitDataModel model = items.get(position);
        allBenefitViewHolder.update(model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds one row's views and is also that row's click listener.
     */
    class AllBenefitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ShapeableImageView image;
        AppCompatTextView title, doctorName, consultCount, price;

        LinearLayoutCompat doctorNameLayout, consultCountLayout, priceLayout;

        public AllBenefitViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            doctorName = itemView.findViewById(R.id.doctorName);
            consultCount = itemView.findViewById(R.id.ConsultCount);
            price = itemView.findViewById(R.id.Price);
            doctorNameLayout = itemView.findViewById(R.id.DoctorNameLayout);
            consultCountLayout = itemView.findViewById(R.id.ConsultCountLayout);
            priceLayout = itemView.findViewById(R.id.PriceLayout);
            itemView.setOnClickListener(this);
        }

        void update(BenefitDataModel model) {

            // Clearing first cancels any load still pending for a recycled row and removes its old
            // picture; if the new model has no icon, the view stays empty.
            Glide.with(mContext).clear(image);
            if (model.getIcon() != null) {
                if (model.getIcon().getOriginal() != null) {
                    // A spinning green circle serves as the placeholder until Glide finishes
                    // loading the original image.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                    circularProgressDrawable.setStrokeWidth(3f);
                    circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
                    circularProgressDrawable.setCenterRadius(20f);
                    circularProgressDrawable.start();
                    Glide.with(mContext).load(model.getIcon().getOriginal()).placeholder(circularProgressDrawable).into(image);
                }
            }
            // Titles may carry HTML markup, rendered in compact mode; the optional lines below are
            // rendered the same way.
            title.setText(Html.fromHtml(model.getTitle(), Html.FROM_HTML_MODE_COMPACT));

            // Each optional line is shown only when its string is non-null and non-empty;
            // otherwise its whole layout is removed, so an empty price string hides PriceLayout.
            if (model.getDoctorInfoStr() != null && model.getDoctorInfoStr().length() > 0) {
                doctorNameLayout.setVisibility(View.VISIBLE);
                doctorName.setText(Html.fromHtml(model.getDoctorInfoStr(), Html.FROM_HTML_MODE_COMPACT));
            } else
                doctorNameLayout.setVisibility(View.GONE);
            if (model.getConsultationCountStr() != null && model.getConsultationCountStr().length() > 0) {
                consultCountLayout.setVisibility(View.VISIBLE);
                consultCount.setText(Html.fromHtml(model.getConsultationCountStr(), Html.FROM_HTML_MODE_COMPACT));
            } else
                consultCountLayout.setVisibility(View.GONE);
            if (model.getPriceStr() != null && model.getPriceStr().length() > 0) {
                priceLayout.setVisibility(View.VISIBLE);
                price.setText(Html.fromHtml(model.getPriceStr(), Html.FROM_HTML_MODE_COMPACT));
            } else
                priceLayout.setVisibility(View.GONE);

        }



        @Override
        public void onClick(View v) {
            // The item is looked up by the row's adapter position at click time, and its id and
            // benefit type travel as the purchasedId and benefitType extras.
            Intent intent = new Intent(mContext, PurchaseDetailsActivity.class);
            intent.putExtra("purchasedId", items.get(getAdapterPosition()).getId());
            intent.putExtra("benefitType", items.get(getAdapterPosition()).getBenefitType());
            mContext.startActivity(intent);
        }
    }


}

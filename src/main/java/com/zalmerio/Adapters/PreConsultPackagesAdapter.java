/*
 * Lists packages as single-choice rows, each showing an HTML-formatted title and description, an
 * optional remaining-usage line and a usage progress bar. Selection state lives in each model's
 * selected flag. A tap reports the position to the listener, then marks only that item selected,
 * clears all the others and redraws the whole list. onBindViewHolder then turns each flag into the
 * radio button's checked state. The caller's list is shared, so the models' flags are changed in
 * place and the caller sees the new selection.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.PurchasePackageModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class PreConsultPackagesAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<PurchasePackageModel> items;
    /**
     * May be null; onClick checks for null before calling it.
     */
    IPackagePreconsult listener;
    public interface IPackagePreconsult{
        void onSelectPackage(int position);
    }
    public PreConsultPackagesAdapter(Context mContext, ArrayList<PurchasePackageModel> items,IPackagePreconsult listener) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_pre_consult_packages_layout,parent, false);
        return new PreConsultPackagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PurchasePackageModel model = items.get(position);
        if (model != null){
            PreConsultPackagesViewHolder viewHolder = (PreConsultPackagesViewHolder)holder;
           // Html.fromHtml with a mode flag requires API 24 or later.
           viewHolder.title.setText(Html.fromHtml(model.getPackageTitle(),Html.FROM_HTML_MODE_COMPACT));
           viewHolder.discount.setText(Html.fromHtml(String.valueOf(model.getPackageDescription()),Html.FROM_HTML_MODE_COMPACT));
           // The remaining-usage line shows only for non-null, non-empty text. The explicit GONE
           // branch is needed because a recycled holder may still be visible from an earlier item.
           if (model.getRemainingUsageStr() != null && model.getRemainingUsageStr().length() > 0){
               viewHolder.remaining.setText(Html.fromHtml(model.getRemainingUsageStr(),Html.FROM_HTML_MODE_COMPACT));
                viewHolder.remaining.setVisibility(View.VISIBLE);
           }else{
               viewHolder.remaining.setVisibility(View.GONE);
           }

           // The usage value is treated as a percentage; exactly 100 also swaps in the error
           // progress drawable.
           viewHolder.progressBar.setProgress(model.getPerOfUsage());

            if (model.getPerOfUsage() == 100){
                viewHolder.progressBar.setProgressDrawable(mContext.getDrawable(R.drawable.progress_layout_error));
            }else{
                viewHolder.progressBar.setProgressDrawable(viewHolder.defaultProgressDrawable);
            }
            // Both branches set the checked state, so a reused holder never keeps a check mark
            // from another item.
            if (model.isSelected()){
                viewHolder.selectedCheckBox.setChecked(true);
            }else{
                viewHolder.selectedCheckBox.setChecked(false);
            }
        }
    }

    class PreConsultPackagesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView title,remaining,discount;
        ProgressBar progressBar;
        Drawable defaultProgressDrawable;
        AppCompatRadioButton selectedCheckBox;

        public PreConsultPackagesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            remaining = itemView.findViewById(R.id.remaining);
            discount = itemView.findViewById(R.id.discount);
            progressBar = itemView.findViewById(R.id.progressBar);
            defaultProgressDrawable = progressBar.getProgressDrawable();
            selectedCheckBox = itemView.findViewById(R.id.SelectedCheckBox);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener runs before the flags change, so during the callback the list still
            // holds the previous selection.
            if (listener != null)
                listener.onSelectPackage(getAdapterPosition());
            // For example, tapping position 2 in a list of four leaves the flags as false, false,
            // true, false; exactly one item ends up selected.
            for (int i = 0 ; i < items.size(); i++){
                if (i == getAdapterPosition()){
                    items.get(i).setSelected(true);
                }else{
                    items.get(i).setSelected(false);
                }
            }
            // Rebinding every row is what clears the radio button of the previously chosen row,
            // since only the models changed.
            notifyDataSetChanged();
        }
    }

}

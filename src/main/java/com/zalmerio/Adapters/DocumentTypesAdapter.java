/*
 * Lists the document types of one case. A row that is not disabled opens
 * ViewWebEPrescriptionActivity, passing the document's view URL, its download URL, its benefit
 * flag and the case id. Disabled rows get an inactive background and no arrow, and taps on them do
 * nothing.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.ViewWebEPrescriptionActivity;
import com.zalmerio.Models.DocumentTypeModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class DocumentTypesAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<DocumentTypeModel> items;
    /**
     * The case id is sent unchanged with every document opened from this list.
     */
    String caseId;

    public DocumentTypesAdapter(Context mContext, String caseId, ArrayList<DocumentTypeModel> items) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.caseId = caseId;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_document_type_recycler_view_layout, parent, false);
        return new DocumentTypesAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentTypesAdapterViewHolder viewHolder = (DocumentTypesAdapterViewHolder) holder;
        DocumentTypeModel model = items.get(position);
        // Null entries are skipped, so update only ever sees a model.
        if (model != null)
            viewHolder.update(model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DocumentTypesAdapterViewHolder extends RecyclerView.ViewHolder {

        LinearLayoutCompat layout;
        AppCompatTextView title;
        AppCompatImageView arrow;
        private final Drawable defaultBackground;

        public DocumentTypesAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = itemView.findViewById(R.id.title);
            arrow = itemView.findViewById(R.id.arrow);
            defaultBackground = layout.getBackground();

        }

        void update(DocumentTypeModel model) {
            if (model != null) {
                title.setText(model.getTitle());
                // Disabled styling is applied here, when the row is bound. The click listener
                // below checks the same flag again.
                if (model.isDisabled()) {
                    layout.setBackground(mContext.getDrawable(R.drawable.edittext_inactive));
                    arrow.setVisibility(View.GONE);
                } else {
                    layout.setBackground(defaultBackground);
                    arrow.setVisibility(View.VISIBLE);
                }
                // The listener is always attached, but it opens the viewer only when the model is
                // not disabled, so tapping a disabled row does nothing.
                layout.setOnClickListener(view -> {
                    if (!model.isDisabled()) {
                        Intent intent = new Intent(mContext, ViewWebEPrescriptionActivity.class);
                        intent.putExtra("url", model.getPrescriptionUrl());
                        intent.putExtra("downloadUrl", model.getPrescriptionDownloadUrl());
                        intent.putExtra("haveBenefit", model.isHaveBenefits());
                        intent.putExtra("caseId", caseId);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}

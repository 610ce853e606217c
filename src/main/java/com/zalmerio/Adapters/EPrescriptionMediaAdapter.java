/*
 * Shows case media images decoded from stored bytes, followed by one extra tile for adding
 * pictures. The item count is always one more than the list size. The cell at index items.size()
 * hides the image views and reports taps through IEPrescriptionMediaAdapter.onAddItemsClicked.
 * Every other cell shows the decoded image of its CaseMediaModel.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.CaseMediaModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class EPrescriptionMediaAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<CaseMediaModel> items = new ArrayList<>();
    IEPrescriptionMediaAdapter listener;

    public EPrescriptionMediaAdapter(Context context, ArrayList<CaseMediaModel> items, IEPrescriptionMediaAdapter listener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.doctor_document_recycler_view_layout, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;

        // The index equal to items.size() is the trailing add tile: with two media items there are
        // three cells, and position 2 is the add tile.
        if (position == items.size()) {
            // Visibility is set both ways in each branch because a recycled holder can move
            // between the add tile and an image cell.
            viewHolder.addPictureImageView.setVisibility(View.VISIBLE);
            viewHolder.doctorDocumentImageView.setVisibility(View.GONE);
            viewHolder.test.setVisibility(View.GONE);

            viewHolder.addPictureImageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddItemsClicked();
                }
            });
        } else {
            try {
                CaseMediaModel model = items.get(position);

                viewHolder.addPictureImageView.setVisibility(View.GONE);
                viewHolder.doctorDocumentImageView.setVisibility(View.VISIBLE);
                viewHolder.test.setVisibility(View.VISIBLE);

                // Decoding only runs for non-empty bytes. Otherwise the image view is cleared.
                if (model.getImageByte() != null && model.getImageByte().length > 0) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(model.getImageByte(), 0, model.getImageByte().length);
                    viewHolder.doctorDocumentImageView.setImageBitmap(bitmap);
                } else {
                    viewHolder.doctorDocumentImageView.setImageDrawable(null);
                }
            } catch (Exception ex){

            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add tile, so an empty list still shows one cell.
        return items.size() + 1;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView addPictureImageView;
        ShapeableImageView doctorDocumentImageView;
        CardView test;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);

            addPictureImageView = itemView.findViewById(R.id.AddPictureImageView);
            doctorDocumentImageView = itemView.findViewById(R.id.DoctorDocumentImageView);
            test = itemView.findViewById(R.id.test);
        }
    }

    /**
     * Implemented by the host to react to taps on the add tile.
     */
    public interface IEPrescriptionMediaAdapter {
        void onAddItemsClicked();
    }
}

/*
 * Backs a grid of case media thumbnails whose images are downloaded from Firebase Storage and
 * whose selection is toggled by tapping. Each getView call reuses or inflates a cell, draws the
 * selection overlay from the model's selected flag, and starts a byte download for the model's
 * storage reference. The downloaded bytes are stored on the model both raw and as Base64, and the
 * bitmap is shown only if the cell's image view is still tagged with the same model. Selection
 * lives on the models, and each toggle calls notifyDataSetChanged so visible cells are redrawn
 * from those flags.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Models.CaseMediaModel;
import com.zalmerio.R;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;

public class CaseMediaGridViewAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater LayoutInflater;
    ArrayList<CaseMediaModel> items;

    public CaseMediaGridViewAdapter(Context context, ArrayList<CaseMediaModel> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            // A recycled cell is reused as is, so every child view lookup and state update below
            // runs on every call.
            view = android.view.LayoutInflater.from(mContext).inflate(R.layout.case_media_grid_view_item, parent, false);
        }

        CaseMediaModel caseMediaItem = items.get(position);
        ShapeableImageView mediaImageView = view.findViewById(R.id.MediaImageView);

        ProgressBar progressBar = view.findViewById(R.id.ProgressBar);

        LinearLayoutCompat listenerLayout = view.findViewById(R.id.ListenerLayout);
        LinearLayoutCompat listenerClicledLayout = view.findViewById(R.id.ListenerClickedLayout);
        AppCompatImageView selectedImageView = view.findViewById(R.id.SelectedImageView);

        // The overlay is reapplied on each call because a recycled cell may still show another
        // item's selection.
        if (caseMediaItem.isSelected()) {
            selectedImageView.setVisibility(View.VISIBLE);
            listenerClicledLayout.setVisibility(View.VISIBLE);
            listenerLayout.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.layout_orange_corner_2dp));
        } else {
            selectedImageView.setVisibility(View.GONE);
            listenerClicledLayout.setVisibility(View.GONE);
            listenerLayout.setBackground(null);
        }

        // A new listener replaces the old one on each call and captures this position's model; the
        // clicked-layout overlay is changed only by the redraw that notifyDataSetChanged triggers,
        // which applies the state from the flag.
        listenerLayout.setOnClickListener(view1 -> {

            if (caseMediaItem.isSelected()) {
                selectedImageView.setVisibility(View.GONE);
                listenerLayout.setBackground(null);
                caseMediaItem.setSelected(false);
                notifyDataSetChanged();
            } else {
                selectedImageView.setVisibility(View.VISIBLE);
                listenerLayout.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.layout_orange_corner_2dp));
                caseMediaItem.setSelected(true);
                notifyDataSetChanged();
            }
        });

        StorageReference storageReference = caseMediaItem.getStorageReference();
        // getBytes fails any object larger than this limit instead of downloading it.
        final long MAX_DOWNLOAD_SIZE = 999999999L;

        // A recycled cell that showed another item is cleared and shows the progress bar again.
        if (mediaImageView.getTag() != caseMediaItem) {
            mediaImageView.setImageDrawable(null);
            progressBar.setVisibility(View.VISIBLE);
        }
        // The tag is compared by reference, so a model that is equal to but not the same object as
        // the previous one still counts as a different item.
        mediaImageView.setTag(caseMediaItem);

        // A download is started on each getView call, so a redraw after a tap fetches the bytes
        // again; on failure only a toast with the error message appears and the progress bar stays
        // visible.
        storageReference.getBytes(MAX_DOWNLOAD_SIZE).addOnSuccessListener(bytes -> {
            //Set The Image Base 64
            caseMediaItem.setImageByte(bytes);
            // The model receives both forms of the bytes even if the cell has moved on, so its
            // data is filled regardless of what is on screen.
            caseMediaItem.setImageBase64(Base64Utils.encode(bytes));

            // The cell may have been recycled for another item while this download ran.
            if (mediaImageView.getTag() != caseMediaItem) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            // decodeByteArray returns null for bytes it cannot decode, which leaves the image view
            // empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            mediaImageView.setImageBitmap(bitmap);

        }).addOnFailureListener(exception -> Toast.makeText(mContext, exception.getMessage(), Toast.LENGTH_SHORT).show());

        return view;
    }
}

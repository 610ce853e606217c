/*
 * Shows medical files in a grid as thumbnails, with a play badge for mp4 files, and lets the user
 * toggle each file's selection by tapping it. Selection is stored on each MedicalFilesModel
 * through setSelected, so it survives view recycling and the owner can read it from the same list.
 * After each toggle the adapter asks the grid to redraw and then calls
 * IAttachMedicalFileAdapter.onSelect.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.MedicalFilesModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class AttachMedicalFileAdapter extends BaseAdapter {
    IAttachMedicalFileAdapter event;
    LayoutInflater LayoutInflater;
    /**
     * The constructor replaces this initial list with the one passed in and keeps a reference to
     * it.
     */
    ArrayList<MedicalFilesModel> items = new ArrayList<>();
    Context mContext;

    public AttachMedicalFileAdapter(Context context, ArrayList<MedicalFilesModel> items, IAttachMedicalFileAdapter event) {
        this.mContext = context;
        this.items = items;
        this.event = event;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return (long) i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup parent) {
        // A new view is inflated only when the grid offers none to reuse.
        if (view == null) {
            view = android.view.LayoutInflater.from(mContext).inflate( R.layout.case_media_grid_view_item , parent , false );
        }
        final MedicalFilesModel MedicalFilesModel = this.items.get(i);

        ShapeableImageView MediaImageView = view.findViewById(R.id.MediaImageView);
        ProgressBar ProgressBar = view.findViewById(R.id.ProgressBar);
        LinearLayoutCompat listeneView = view.findViewById(R.id.ListenerLayout);
        LinearLayoutCompat ListenerClickedLayout = view.findViewById(R.id.ListenerClickedLayout);
        AppCompatImageView SelectedImageView = view.findViewById(R.id.SelectedImageView);
        LinearLayoutCompat PlayLayout = view.findViewById(R.id.PlayLayout);
        // The spinner and play badge are reset on each call because a recycled view may still show
        // them.
        ProgressBar.setVisibility(View.GONE);
        PlayLayout.setVisibility(View.GONE);

        if (MedicalFilesModel.getThumbUrl() != null && MedicalFilesModel.getThumbUrl().length() > 0) {
            Glide.with(this.mContext).load(MedicalFilesModel.getThumbUrl()).into(MediaImageView);
        } else {
            // Clearing cancels a pending load from the view's previous item, and the null drawable
            // blanks the image.
            Glide.with(this.mContext).clear(MediaImageView);
            MediaImageView.setImageDrawable(null);
        }
        // Lower-casing makes "MP4" match too; other extensions show no badge.
        if (MedicalFilesModel.getExtention().toLowerCase().equals("mp4")) {
            PlayLayout.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every call so that it acts on this position's model.
        listeneView.setOnClickListener( view1 -> {
            if( MedicalFilesModel.isSelected()){
                MedicalFilesModel.setSelected( false );
                SelectedImageView.setVisibility(View.VISIBLE);
                ListenerClickedLayout.setVisibility(View.VISIBLE);
                listeneView.setBackground( AppCompatResources.getDrawable( mContext , R.drawable.layout_orange_corner_2dp ) );
            }
            else{
                MedicalFilesModel.setSelected( true );
                SelectedImageView.setVisibility(View.GONE);
                ListenerClickedLayout.setVisibility(View.GONE);
                listeneView.setBackground( null );
            }
            // notifyDataSetChanged makes the grid call getView again, and the block below then
            // sets the marks and border from the new flag.
            notifyDataSetChanged();
            // This runs after the flag is flipped, so the callback sees the new state. event must
            // not be null.
            event.onSelect();
        });
        if (MedicalFilesModel.isSelected()) {
            SelectedImageView.setVisibility(View.VISIBLE);
            ListenerClickedLayout.setVisibility(View.VISIBLE);
            listeneView.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.layout_orange_corner_2dp));
        } else {
            SelectedImageView.setVisibility(View.GONE);
            ListenerClickedLayout.setVisibility(View.GONE);
            listeneView.setBackground(null);
        }
        return view;
    }

    /**
     * The callback carries no data; the receiver reads selections from the models it shares with
     * this adapter.
     */
    public interface IAttachMedicalFileAdapter {
        void onSelect();
    }
}

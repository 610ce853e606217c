/*
 * Shows already stored certificates read-only, reusing the editable grid's row layout with the add
 * button and progress bar hidden. Each row loads its thumbnail URL through Glide behind a spinning
 * placeholder. Tapping a row opens a dialog that loads the original image URL and closes only
 * through its close area.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Models.DoctorBioCertificationModal;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class CertificateViewAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    /**
     * Held by reference; every element must have non-null blob file info, since binding and the
     * click handler both read it without a check.
     */
    ArrayList<DoctorBioCertificationModal> items;
    DoctorDocumentListener doctorDocumentListener;
    public CertificateViewAdapter(Context context, ArrayList<DoctorBioCertificationModal> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.doctor_document_recycler_view_layout, parent, false);
        return new CertificateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CertificateViewHolder certificateViewHolder = (CertificateViewHolder) holder;
        DoctorBioCertificationModal doctorBioCertificationModal = items.get(position);
        certificateViewHolder.addPictureImageView.setVisibility(View.GONE);
        certificateViewHolder.doctorDocumentImageView.setVisibility(View.VISIBLE);
        certificateViewHolder.test.setVisibility(View.VISIBLE);
        certificateViewHolder.uploadProgressBar.setVisibility(View.GONE);
        // The original URL is read when the click happens, not at bind time.
        certificateViewHolder.doctorDocumentImageView.setOnClickListener(view->showImage(doctorBioCertificationModal.getBlobFileInfo().getOriginal()));
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        if( doctorBioCertificationModal.getBlobFileInfo().getThumb()!=null && doctorBioCertificationModal.getBlobFileInfo().getThumb().length()>0)
            Glide.with(mContext).load( doctorBioCertificationModal.getBlobFileInfo().getThumb()).placeholder(circularProgressDrawable).into(certificateViewHolder.doctorDocumentImageView);
        else {
            // Clearing cancels any Glide load still aimed at this recycled view, and the null
            // drawable removes the image from an earlier row.
            Glide.with(mContext).clear(certificateViewHolder.doctorDocumentImageView);
            certificateViewHolder.doctorDocumentImageView.setImageDrawable(null);
        }

    }

    /**
     * Builds a new dialog on each call from the popup layout.
     */
    public void showImage(String imageUrl) {

        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        // Inflated with a null root, so the popup's root layout parameters are not applied against
        // a parent.
        View alertLayout = mInflater.inflate(R.layout.view_iamge_popup_layout, null);
        alertDialog.setView(alertLayout);
        // The transparent background lets the popup layout's own shape show instead of the dialog
        // frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayoutCompat buttonLayoutCompat = alertLayout.findViewById(R.id.CloseLayout);
        ShapeableImageView imageView = alertLayout.findViewById(R.id.ImageView);
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        Glide.with(mContext).load(imageUrl).placeholder(circularProgressDrawable).into(imageView);
        buttonLayoutCompat.setOnClickListener(view-> alertDialog.dismiss());
        // Not cancelable, so back presses and outside touches do nothing; the close area's
        // listener is the only way to dismiss it.
        alertDialog.setCancelable(false);
        try {
            // Any exception from show is printed, and the dialog simply does not appear.
            alertDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Looks up the same view ids as the editable grid's holder because both inflate the same
     * layout.
     */
    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView addPictureImageView,doctorDocumentImageView;
        CardView test;
        ProgressBar uploadProgressBar;
        public CertificateViewHolder(View view) {
            super(view);
            addPictureImageView = view.findViewById(R.id.AddPictureImageView);
            doctorDocumentImageView = view.findViewById(R.id.DoctorDocumentImageView);
            uploadProgressBar = view.findViewById(R.id.UploadProgressBar);
            test = view.findViewById(R.id.test);
        }
    }

}

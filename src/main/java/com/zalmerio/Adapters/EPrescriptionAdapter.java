/*
 * Lists e-prescriptions using the row layout of the doctor search list, hiding the doctor image
 * and detail text and showing only each item's requested date in the name text view. Tapping a row
 * opens ViewEPrescriptionActivity with that item's case id as the "caseId" extra.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.ViewEPrescriptionActivity;
import com.zalmerio.Models.EPrescriptionModel;
import com.zalmerio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EPrescriptionAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    /**
     * The empty initial list is replaced by the constructor's argument, which is kept by
     * reference.
     */
    ArrayList<EPrescriptionModel> items = new ArrayList<>();

    public EPrescriptionAdapter(Context context, ArrayList<EPrescriptionModel> items) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.find_doctor_recycler_view_layout, parent, false);
        return new EPrescriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EPrescriptionViewHolder viewHolder = (EPrescriptionViewHolder) holder;
        EPrescriptionModel model = items.get(position);

        // Both views are hidden on every bind, since this layout also has image and detail views
        // that these rows leave unused.
        viewHolder.doctorImageView.setVisibility(View.GONE);
        viewHolder.DetailTextView.setVisibility(View.GONE);

        try {
            // Takes the first 10 characters as yyyy-MM-dd and shows them as dd/MM/yyyy. A null
            // value, a string shorter than 10 characters or an unparseable value throws. The
            // exception is caught, and the text view is then cleared.
            String dateString = model.getCaseRequestedDate().substring(0, 10);
            // A new formatter is created on each bind, so no SimpleDateFormat instance is shared
            // between calls.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);

            // This is android.text.format.DateFormat, which formats with the pattern given rather
            // than the device's own date style.
            viewHolder.dateTextView.setText(DateFormat.format("dd/MM/yyyy", date).toString());
        } catch (Exception e) {
            viewHolder.dateTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class EPrescriptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView doctorImageView;
        AppCompatTextView dateTextView, DetailTextView;

        public EPrescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            doctorImageView = itemView.findViewById(R.id.DoctorImageView);
            // The date goes into the view with the DoctorNameTextView id, and the DetailTextView
            // field maps to DoctorSpecialityTextView.
            dateTextView = itemView.findViewById(R.id.DoctorNameTextView);
            DetailTextView = itemView.findViewById(R.id.DoctorSpecialityTextView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, ViewEPrescriptionActivity.class);
            // The position is read when the tap happens, not when the row was bound, so it follows
            // any later moves of the row.
            intent.putExtra("caseId", items.get(getAdapterPosition()).getCaseId());
            mContext.startActivity(intent);
        }
    }
}

/*
 * Edits a list of clinics, each row holding an address and a phone number. The last row shows a
 * plus icon and, once both its fields are filled, appends a new empty row; every other row shows a
 * delete icon and removes itself. Text watchers write each edit back into the matching
 * ClinicsModel, so items always holds what the user typed. After each add or remove the whole list
 * is rebound, so icons and click positions are recalculated.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Models.ClinicsModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class DoctorBiographyClinicsAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    /**
     * This list is changed in place by edits, adds and removals, so the list the caller passed in
     * shows the same changes.
     */
    ArrayList<ClinicsModel> items;

    public DoctorBiographyClinicsAdapter(Context mContext, ArrayList<ClinicsModel> items) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_doctor_profile_clinics_layout, parent, false);
        return new ClinicsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClinicsViewHolder viewHolder = (ClinicsViewHolder) holder;

        ClinicsModel item = this.items.get(position);
        viewHolder.clinicAddressEditText.setText(item.getClinicAdress());
        viewHolder.clinicNumberEditText.setText(item.getClinicPhoneNumber());

        // The last row is the add row; with three items, positions 0 and 1 get the delete icon and
        // position 2 gets the plus.
        if (position == this.items.size() - 1) {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
        } else {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
        }

        // After an add, the row whose model reports isFocused asks for focus as it is bound.
        if (item.isFocused()) {
            viewHolder.clinicAddressEditText.requestFocus();
        }

        // The listener captures the position at bind time; the full rebind after every add or
        // remove gives each row a fresh listener with its new position.
        viewHolder.listenerCardView.setOnClickListener((v) -> {
            if (position == this.items.size() - 1) {
                // Both fields must be non-empty before a row can be added; otherwise only a toast
                // is shown.
                if (viewHolder.clinicAddressEditText.getText().toString().length() > 0 && viewHolder.clinicNumberEditText.getText().toString().length() > 0) {
                    // Clearing every flag first means no older row asks for focus on the next
                    // bind.
                    for (ClinicsModel model : this.items) {
                        model.setFocused(false);
                    }
                    this.items.add(new ClinicsModel("", "", "", true));
                    notifyItemInserted(position);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "please fill all field before add", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Removing shifts every later row up by one, which the rebind reflects.
                this.items.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ClinicsViewHolder extends RecyclerView.ViewHolder {

        DrappEditText clinicAddressEditText;
        DrappEditText clinicNumberEditText;
        AppCompatImageView listenerImageView;
        CardView listenerCardView;
        AppCompatTextView clinicAddressLimitLabel;
        AppCompatTextView phoneNumberLimitLabel;

        public ClinicsViewHolder(View itemView) {

            super(itemView);

            this.clinicAddressEditText = (DrappEditText) itemView.findViewById(R.id.ClinicAddressEditText);
            this.clinicNumberEditText = (DrappEditText) itemView.findViewById(R.id.ClinicNumberEditText);
            this.listenerCardView = (CardView) itemView.findViewById(R.id.ListenerCardView);
            this.listenerImageView = (AppCompatImageView) itemView.findViewById(R.id.ListenerImageView);
            this.clinicAddressLimitLabel = (AppCompatTextView) itemView.findViewById(R.id.ClinicAddressLimitLabel);
            this.phoneNumberLimitLabel = (AppCompatTextView) itemView.findViewById(R.id.PhoneNumberLimitLabel);

            // Each edit is written straight into the model at the holder's current position, so
            // items matches the text on screen. An edit made while that position is unknown
            // (NO_POSITION: pending adapter updates or removal) is not written. The setText calls
            // in onBindViewHolder also fire these watchers and write the same values back.
            clinicAddressEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        items.get(getAdapterPosition()).setClinicAdress(s.toString());
                    }
                    // Shows the current address length against 500, for example "12/500" after
                    // twelve characters.
                    clinicAddressLimitLabel.setText(clinicAddressEditText.length() + "/500");
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Same write-back pattern as the address watcher, applied to the phone number.
            clinicNumberEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        items.get(getAdapterPosition()).setClinicPhoneNumber(s.toString());
                    }
                    // Shows the current phone number length against 100.
                    phoneNumberLimitLabel.setText(clinicNumberEditText.length() + "/100");
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
}

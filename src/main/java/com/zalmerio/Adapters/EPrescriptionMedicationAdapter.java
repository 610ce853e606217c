/*
 * Binds MedicationModel entries to rows that hold a medication name field with autocomplete
 * suggestions, a dosage field and a generic-allowed checkbox, with a plus icon on the last row and
 * delete icons elsewhere. Add and delete taps go to the EPrescriptionListener. Edits are written
 * straight into the shared items list by listeners set up in
 * MedicationViewHolder.addControlEvents. That method runs on every bind, but a per-holder flag
 * ensures each text field gets only one TextWatcher.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Interfaces.EPrescriptionListener;
import com.zalmerio.Models.AutoCompleteModel;
import com.zalmerio.Models.MedicationModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class EPrescriptionMedicationAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<MedicationModel> items = new ArrayList<>();
    EPrescriptionListener listener;
    ArrayList<AutoCompleteModel> autoCompleteList;

    public EPrescriptionMedicationAdapter(Context context, ArrayList<MedicationModel> items, ArrayList<AutoCompleteModel> autoCompleteList,
                                          EPrescriptionListener listener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.listener = listener;
        this.autoCompleteList = autoCompleteList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.medication_recycler_view_item_layout, parent, false);
        return new MedicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MedicationViewHolder viewHolder = (MedicationViewHolder) holder;

        MedicationModel model = items.get(position);

        // On a fresh holder these setText calls run before addControlEvents, so the first bind
        // does not pass through any watcher. On later binds the watchers already attached fire and
        // write the bound values back into the model.
        viewHolder.medicationEditText.setText(model.getMedicationName());
        viewHolder.dosageEditText.setText(model.getDosage());
        viewHolder.genericAllowedCheckBox.setChecked(model.isGenericAllowed());

        if (position == items.size() - 1) {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
        } else {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
        }

        if (model.isFocused()) {
            viewHolder.medicationEditText.requestFocus();
        }

        // The bound position is captured here; the listener decides how the list changes
        // afterwards.
        viewHolder.listenerCardView.setOnClickListener(v -> {
            if (position == items.size() - 1) {
                if(listener != null) {
                    listener.onAddItem(position);
                }
            } else {
                if(listener != null) {
                    listener.onDeleteItem(position);
                }
            }
        });

        // Runs on every bind, so the autocomplete adapter and item-click listener are replaced
        // each time, while textWatchersAdded guards the watchers.
        viewHolder.addControlEvents();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MedicationViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView listenerImageView;
        CardView listenerCardView;
        AppCompatAutoCompleteTextView medicationEditText;
        DrappEditText dosageEditText;
        AppCompatCheckBox genericAllowedCheckBox;
        AppCompatTextView limitText;
        AppCompatTextView dosageLimitText;
        /**
         * Set once both TextWatchers are attached, so later calls to addControlEvents do not add
         * them again and a rebound row does not send duplicate updates to the model.
         */
        boolean textWatchersAdded;



        public MedicationViewHolder(@NonNull View itemView) {
            super(itemView);

            listenerImageView = itemView.findViewById(R.id.ListenerImageView);
            listenerCardView = itemView.findViewById(R.id.ListenerCardView);
            medicationEditText = itemView.findViewById(R.id.MedicationEditText);
            dosageEditText = itemView.findViewById(R.id.DosageEditText);
            genericAllowedCheckBox = itemView.findViewById(R.id.GenericAllowedCheckBox);
            limitText = itemView.findViewById(R.id.limitText);
            dosageLimitText = itemView.findViewById(R.id.DosageLimitText);


        }

        public void addControlEvents() {
            // A new ArrayAdapter over autoCompleteList is built and set on each call.
            ArrayAdapter<AutoCompleteModel> adapter = new ArrayAdapter<AutoCompleteModel>(mContext,
                    android.R.layout.simple_list_item_1, autoCompleteList);

            medicationEditText.setAdapter(adapter);

            // Choosing a suggestion fills the name first and then the dosage. Each setText fires
            // that field's watcher, so the model ends with the suggestion's name and extra as its
            // name and dosage.
            medicationEditText.setOnItemClickListener((parent, view, position, id) -> {
                AutoCompleteModel selected = (AutoCompleteModel) parent.getItemAtPosition(position);
                medicationEditText.setText(selected.getName());
                dosageEditText.setText(selected.getExtra());

            });

            if (!textWatchersAdded) dosageEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The label shows the length against 200, for example "12 / 200".
                    dosageLimitText.setText(s.length() + " / 200");
                    // The dosage watcher also copies the current name field into the model, so the
                    // name stays current even when only the dosage was edited.
                    items.get(getAdapterPosition()).setDosage(s.toString());
                    items.get(getAdapterPosition()).setMedicationDescription(s.toString());
                    items.get(getAdapterPosition()).setMedicationName(medicationEditText.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            if (!textWatchersAdded) medicationEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // For name "Aspirin" and dosage "100 mg", this shows "7 / 1000" and stores the
                    // description "Aspirin 100 mg".
                    limitText.setText(s.length() + " / 1000");
                    items.get(getAdapterPosition()).setMedicationName(s.toString());
                    items.get(getAdapterPosition()).setMedicationDescription(s.toString() + " " + dosageEditText.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            textWatchersAdded = true;

            // This listener is replaced on each bind and writes the new state to whichever item
            // the holder shows when the box changes.
            genericAllowedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                items.get(getAdapterPosition()).setGenericAllowed(isChecked);
            });
        }
    }
}

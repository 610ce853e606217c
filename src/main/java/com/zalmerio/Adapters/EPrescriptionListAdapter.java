/*
 * Binds a list of IdDescModel entries to editable autocomplete rows in a RecyclerView, with a plus
 * icon on the last row and a delete icon on every other row. Each holder writes typed text
 * straight back into the shared items list and passes it to the EPrescriptionListener. Add and
 * delete taps also go to that listener; the list is not changed here. A limit above zero, given to
 * the constructor, caps input length and drives a character counter on every row.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Interfaces.EPrescriptionListener;
import com.zalmerio.Models.AutoCompleteModel;
import com.zalmerio.Models.IdDescModel;
import com.zalmerio.R;

import java.util.ArrayList;

/**
 * items is the caller's list itself, not a copy, so edits made through the rows are visible to the
 * caller, and the caller is the one who adds or removes entries and notifies the adapter.
 */
public class EPrescriptionListAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<IdDescModel> items = new ArrayList<>();
    /**
     * A value of zero or less turns off both the length filter and the counter label.
     */
    int limit;
    EPrescriptionListener listener;
    ArrayList<AutoCompleteModel> autoCompleteList;

    public EPrescriptionListAdapter(Context context, ArrayList<IdDescModel> items, ArrayList<AutoCompleteModel> autoCompleteList,
                                    int limit, EPrescriptionListener listener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.limit = limit;
        this.listener = listener;
        this.autoCompleteList = autoCompleteList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.e_prescription_list_layout, parent, false);
        return new EPrescriptionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EPrescriptionListViewHolder viewHolder = (EPrescriptionListViewHolder) holder;

        IdDescModel model = items.get(position);

        // This setText fires the row's TextWatcher, so binding also writes the same description
        // back into the model and calls listener.onTextChange once.
        viewHolder.descriptionEditText.setText(model.getDescription());

        // Only the final row shows the plus icon: with three items, position 2 gets ic_plus and
        // positions 0 and 1 get ic_delete.
        if (position == items.size() - 1) {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
        } else {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
        }

        // Focus is only requested here, never cleared, so a row whose model is not focused keeps
        // whatever focus state it already had.
        if (model.isFocused()) {
            viewHolder.descriptionEditText.requestFocus();
        }

        // The bound position is captured in the lambda, so the listener receives the index the row
        // had at its last bind and decides how the list changes.
        viewHolder.listenerCardView.setOnClickListener(v -> {
            if (position == items.size() - 1) {
                if (listener != null) {
                    listener.onAddItem(position);
                }
            } else {
                if (listener != null) {
                    listener.onDeleteItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class EPrescriptionListViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView listenerImageView;
        CardView listenerCardView;
        AppCompatAutoCompleteTextView descriptionEditText;
        AppCompatTextView limitText;

        public EPrescriptionListViewHolder(@NonNull View itemView) {
            super(itemView);

            listenerImageView = itemView.findViewById(R.id.ListenerImageView);
            listenerCardView = itemView.findViewById(R.id.ListenerCardView);
            descriptionEditText = itemView.findViewById(R.id.DescriptionEditText);
            limitText = itemView.findViewById(R.id.limitText);

            // limit is read when each holder is created, so it applies to every row: for example,
            // limit 50 shows "0 / 50" and stops input past 50 characters.
            if (limit > 0) {
                limitText.setVisibility(View.VISIBLE);
                limitText.setText("0 / " + limit);

                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(limit);
                descriptionEditText.setFilters(FilterArray);
            } else {
                limitText.setVisibility(View.GONE);
            }

            // The watcher is added once per holder in the constructor, so each holder keeps a
            // single watcher however often it is rebound.
            descriptionEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getAdapterPosition is looked up on each change, so the text lands in
                    // whichever item this recycled holder currently shows.
                    items.get(getAdapterPosition()).setDescription(s.toString());
                    if (limit > 0) {
                        // The counter follows the current length: typing "abc" with limit 50 shows
                        // "3 / 50".
                        limitText.setText(s.length() + " / " + limit);
                    }
                    if (listener != null) {
                        listener.onTextChange(start, s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Suggestions are attached only when the list is non-null and non-empty; otherwise the
            // field behaves as a plain text box.
            if (autoCompleteList != null && autoCompleteList.size() > 0) {
                ArrayAdapter<AutoCompleteModel> adapter = new ArrayAdapter<AutoCompleteModel>(mContext,
                        android.R.layout.simple_list_item_1, autoCompleteList);
                descriptionEditText.setAdapter(adapter);
            }

            descriptionEditText.setOnItemClickListener((parent, arg1, pos, id) -> {

            });

            descriptionEditText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }
}

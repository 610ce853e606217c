/*
 * Shows an editable list of description rows for a prescription form, where the last row carries a
 * plus button that asks the listener to add an entry and every other row a delete button that asks
 * it to remove one. Each row's autocomplete field writes typed text back into its model and
 * reports the change to the listener. Each new view holder starts a background fetch of
 * suggestions for the configured autocomplete type and attaches them to its field when they
 * arrive. The adapter never changes the list size itself; adding and removing are left to the
 * listener, which receives the row position.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Editable;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Asynctasks.AutoCompleteAsyncTask;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.EPrescriptionListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.IdDescModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AllergiesAdapter extends RecyclerView.Adapter {

    ArrayList<IdDescModel> items;
    Context mContext;
    LayoutInflater mInflater;
    /**
     * May be null; every callback site checks it before calling.
     */
    EPrescriptionListener listener;
    /**
     * Its value is sent with every suggestion request, so all rows of one adapter share the same
     * suggestion source.
     */
    Enums.AutoCompleteType autoCompleteType;


    public AllergiesAdapter(Context context, ArrayList<IdDescModel> items, Enums.AutoCompleteType autoCompleteType, EPrescriptionListener listener) {
        this.items = new ArrayList<>();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        this.autoCompleteType = autoCompleteType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.e_prescription_list_layout, parent, false);
        return new AllergiesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        AllergiesListViewHolder holder = (AllergiesListViewHolder) holder1;
        final IdDescModel item = items.get(position);

        //set data
        holder.descriptionEditText.setText(item.getDescription());
        // Only the final position gets the plus icon. For example, with three items position 2
        // shows plus and positions 0 and 1 show delete; with a single item that one row shows
        // plus.
        if (position == items.size() - 1) {
            holder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(
                    mContext, R.drawable.ic_plus));
        } else {
            holder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(
                    mContext, R.drawable.ic_delete));
        }
        // Focus is only requested when the model is flagged; an unflagged row is not told to drop
        // focus here.
        if (item.isFocused()) {
            holder.descriptionEditText.requestFocus();
        }

        //set callbacks
        holder.listenerCardView.setOnClickListener(view -> {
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

    class AllergiesListViewHolder extends RecyclerView.ViewHolder {

        AppCompatAutoCompleteTextView descriptionEditText;
        AppCompatImageView listenerImageView;
        CardView listenerCardView;

        public AllergiesListViewHolder(View itemView) {
            super(itemView);
            descriptionEditText = itemView.findViewById(R.id.DescriptionEditText);
            listenerImageView = itemView.findViewById(R.id.ListenerImageView);
            listenerCardView = itemView.findViewById(R.id.ListenerCardView);


            // Keep the model in sync with the typed text and notify the listener
            descriptionEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The model keeps the trimmed text while the listener gets the raw text and
                    // the change start offset. For example, typing "peanut " stores "peanut" but
                    // reports "peanut ". The setText call in onBindViewHolder also fires this
                    // watcher, writing the trimmed description back to the model on every bind.
                    items.get(getAdapterPosition()).setDescription(s.toString().trim());
                    if (listener != null) {
                        listener.onTextChange(start, s.toString());

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // set items source
            AutoCompleteAsyncTask autoCompleteAsyncTask = new AutoCompleteAsyncTask
                    (mContext, autoCompleteType.getValue(), "", 0, new RequesterResult() {
                        @Override
                        public void onResponse(Object o) {
                            // The response is cast to a list of strings; a null or empty result
                            // leaves the field without a suggestion adapter.
                            ArrayList<String> sourceList = (ArrayList<String>) o;
                            if (sourceList != null && sourceList.size() > 0) {
                                ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<String>(mContext,
                                        android.R.layout.simple_list_item_1, sourceList);
                                descriptionEditText.setAdapter(autoCompleteAdapter);
                            }
                        }

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onError(HashMap<String, Object> errorMsg) {

                        }
                    });
            // Passes a single null argument, since this task's execute takes Void parameters.
            autoCompleteAsyncTask.execute((Void) null);
            descriptionEditText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }





}

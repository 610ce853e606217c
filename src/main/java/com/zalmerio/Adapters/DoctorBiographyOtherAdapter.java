/*
 * Shows an editable list of single-name entries backed by the caller's list of idNameModel, using
 * the same add and delete rule as the education list. The last row has a plus icon and appends a
 * blank, focused entry when its text is non-empty, and every other row deletes its own entry. Each
 * change to a row's text is copied into the model at the holder's current position. When the
 * adapter is built with autocomplete on, every view holder starts its own background lookup, and a
 * non-empty result becomes the suggestion list for that row's field.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Asynctasks.AutoCompleteAsyncTask;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.idNameModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorBiographyOtherAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    /**
     * withAutoComplete is fixed by the constructor and decides, each time a view holder is built,
     * whether a suggestion lookup runs.
     */
    boolean withAutoComplete, allowUpdateData = true;
    ArrayList<idNameModel> items;

    public DoctorBiographyOtherAdapter(Context context, boolean _withAutoComplete, ArrayList<idNameModel> items) {
        mContext = context;
        // LayoutInflater.from is static, so calling it through the unassigned field resolves on
        // the class without touching the field.
        mInflater = mInflater.from(context);
        this.items = items;
        withAutoComplete = _withAutoComplete;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_doctor_profile_other_layout, parent, false);
        return new OtherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OtherViewHolder _holder = (OtherViewHolder) holder;
        idNameModel model = items.get(position);

        _holder.otherEditText.setText(model.getName());
        // With 4 entries, positions 0 to 2 show the delete icon and position 3 shows the plus
        // icon.
        if(position == (items.size() - 1))
        {
            _holder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
        }
        else
        {
            _holder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
        }

        // Only the entry flagged as focused, which after an add is the new blank row, takes the
        // cursor.
        if(model.isFocused())
            _holder.otherEditText.requestFocus();

        _holder.listenerCardView.setOnClickListener(view -> {

            allowUpdateData = true;
            // Because the comparison is >=, the last index and any index past it go to the add
            // branch.
            if(position >= (items.size() - 1))
            {
                // The text is copied into the model before the emptiness check, so the entry keeps
                // what is shown even when the add is refused.
                model.setName(_holder.otherEditText.getText().toString());
                if(_holder.otherEditText.getText().toString().length() > 0)
                {
                    // Clearing every flag leaves the appended entry as the only one that requests
                    // focus on the rebind.
                    for (idNameModel _model : items)
                    {
                        _model.setFocused(false);
                    }

                    items.add(new idNameModel("","", true));
                    // The full refresh moves the plus icon to the new last row and gives the
                    // previous one a delete icon.
                    notifyDataSetChanged();
                }
                else {
                    Toast.makeText(mContext, "please fill all field before add", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                allowUpdateData = false;
                // The entry is removed by the position captured at bind time, and the refresh
                // rebinds every row against the shorter list.
                items.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder {

        AppCompatAutoCompleteTextView otherEditText;
        CardView listenerCardView;
        AppCompatImageView listenerImageView;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);

            otherEditText = itemView.findViewById(R.id.OtherEditText);
            listenerCardView = itemView.findViewById(R.id.ListenerCardView);
            listenerImageView = itemView.findViewById(R.id.ListenerImageView);

            otherEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is read at change time so the write hits the entry this holder
                    // currently shows. setText during bind also fires this.
                    idNameModel model = items.get(getAdapterPosition());
                    model.setName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The lookup runs once per holder, not per bind, so a list that creates five holders
            // sends five requests.
            if(withAutoComplete) {
                new AutoCompleteAsyncTask(mContext, 6, "", 0, new RequesterResult() {
                    @Override
                    public void onResponse(Object result) {

                        // A null or empty result leaves the field without suggestions.
                        // ArrayAdapter shows each item's toString() in a one-line row.
                        // Cancellation and errors are ignored.
                        ArrayList<idNameModel> list = (ArrayList<idNameModel>) result;
                        if (list != null && list.size() > 0) {
                            ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, list);
                            otherEditText.setAdapter(arrayAdapter);
                        }
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onError(HashMap<String, Object> error) {

                    }
                }).execute((Void) null);
            }

        }
    }
}

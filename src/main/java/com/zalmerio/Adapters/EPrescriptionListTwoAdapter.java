/*
 * Shows IdDescModel entries as editable rows where the last row adds a new entry and every other
 * row deletes its own, with the list managed here instead of through a listener. Typing is copied
 * into the matching model by a TextWatcher. Each add or remove is followed by a full rebind, which
 * recomputes icons and focus.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Models.IdDescModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class EPrescriptionListTwoAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<IdDescModel> items = new ArrayList<>();

    /**
     * The list is kept by reference, so the caller sees every entry added, removed or edited
     * through this adapter.
     */
    public EPrescriptionListTwoAdapter(Context context, ArrayList<IdDescModel> items) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.e_prescription_list_layout, parent, false);
        return new EPrescriptionListTwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EPrescriptionListTwoViewHolder viewHolder = (EPrescriptionListTwoViewHolder) holder;

        IdDescModel model = items.get(position);

        // This setText triggers the holder's watcher, which stores the same text back into the
        // model.
        viewHolder.descriptionEditText.setText(model.getDescription());

        // The icon follows the row's position, so after each rebind only the current last row
        // shows the plus.
        if (position == items.size() - 1) {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
        } else {
            viewHolder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
        }

        if (model.isFocused()) {
            viewHolder.descriptionEditText.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class EPrescriptionListTwoViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView listenerImageView;
        CardView listenerCardView;
        DrappEditText descriptionEditText;

        public EPrescriptionListTwoViewHolder(@NonNull View itemView) {
            super(itemView);

            listenerImageView = itemView.findViewById(R.id.ListenerImageView);
            listenerCardView = itemView.findViewById(R.id.ListenerCardView);
            descriptionEditText = itemView.findViewById(R.id.DescriptionEditText);

            descriptionEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is looked up per change, so a recycled holder writes to the
                    // item it now shows.
                    items.get(getAdapterPosition()).setDescription(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            listenerCardView.setOnClickListener(v -> {

                // The position is read at tap time, not at bind time. With three items, tapping
                // row 2 appends a fourth row, while tapping row 0 removes it and shifts the other
                // rows up.
                if (getAdapterPosition() == items.size() - 1) {
                    // Existing items drop their focused flag first, so no older row calls
                    // requestFocus when the list rebinds.
                    for (IdDescModel model : items) {
                        model.setFocused(false);
                    }

                    items.add(new IdDescModel("", "", true));
                } else {
                    items.remove(getAdapterPosition());
                }

                // A full refresh is needed because adding or removing changes which row is last,
                // and with it another row's icon.
                notifyDataSetChanged();
            });
        }

    }
}

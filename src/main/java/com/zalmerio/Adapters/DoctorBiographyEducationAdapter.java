/*
 * Shows an editable list of education entries, each row holding a school field and a location
 * field bound to an EducationModel in the caller's list. Typing writes straight into the model at
 * the holder's current position, so the list always carries what is on screen without a separate
 * save step. Whatever entry is last acts as the add row. It shows a plus icon, and once both of
 * its fields are filled it clears every focus flag and appends a blank, focused entry. Every other
 * row shows a delete icon and removes its own entry. The constructor stores the caller's list
 * reference, so the caller sees each edit, add and removal.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Models.EducationModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class DoctorBiographyEducationAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    /**
     * The caller's list, changed in place by text edits and by add and delete clicks. Its size
     * decides which row is the add row.
     */
    ArrayList<EducationModel> items;

    public DoctorBiographyEducationAdapter(Context context, ArrayList<EducationModel> items) {
        mContext = context;
        // LayoutInflater.from is static, so calling it through the still-null field resolves on
        // the class and never dereferences the field.
        mInflater = mInflater.from(context);
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_doctor_profile_education_layout, parent, false);
        return new EducationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        EducationViewHolder _holder = (EducationViewHolder)holder;
        EducationModel model = items.get(position);

        _holder.schoolEditText.setText(model.getName());
        _holder.locationEditText.setText(model.getCountry());

        // The icon depends only on whether this is the last index. With 3 entries, positions 0 and
        // 1 get the delete icon and position 2 gets the plus icon.
        if(position == (items.size() - 1))
        {
            _holder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
        }
        else
        {
            _holder.listenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
        }

        // After an add, the only focused entry is the new blank one, so its school field takes the
        // cursor when it is bound.
        if(model.isFocused())
            _holder.schoolEditText.requestFocus();

        _holder.listenerCardView.setOnClickListener(view -> {

            if(position == (items.size() - 1))
            {
                // The check reads the views' text rather than the model. Both fields must be
                // non-empty before a row can be added.
                if(_holder.schoolEditText.getText().toString().length() > 0 && _holder.locationEditText.getText().toString().length() > 0)
                {
                    // Clearing every flag first leaves the new entry as the only focused one, so a
                    // single row requests focus on the rebind.
                    for (EducationModel _model : items)
                    {
                        _model.setFocused(false);
                    }

                    items.add(new EducationModel("","","", true));
                    notifyItemInserted(position);
                    // The full refresh rebinds every row, which moves the plus icon to the new
                    // last row and puts a delete icon on the old one.
                    notifyDataSetChanged();
                }
                else {
                    Toast.makeText(mContext, "please fill all field before add", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // Removing and refreshing everything rebinds the remaining rows, so their icons
                // and captured positions match the shorter list.
                items.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EducationViewHolder extends RecyclerView.ViewHolder {

        DrappEditText schoolEditText, locationEditText;
        CardView listenerCardView;
        AppCompatImageView listenerImageView;

        public EducationViewHolder(@NonNull View itemView) {
            super(itemView);

            schoolEditText = itemView.findViewById(R.id.SchoolEditText);
            locationEditText = itemView.findViewById(R.id.LocationEditText);
            listenerCardView = itemView.findViewById(R.id.ListenerCardView);
            listenerImageView = itemView.findViewById(R.id.ListenerImageView);

            schoolEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is read on each change, so the write lands on the entry this
                    // holder shows now. The setText calls in onBindViewHolder also fire this and
                    // write the bound text back.
                    EducationModel model = items.get(getAdapterPosition());
                    model.setName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            locationEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same pattern as the school watcher, with the location text stored as the
                    // model's country.
                    EducationModel model = items.get(getAdapterPosition());
                    model.setCountry(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}

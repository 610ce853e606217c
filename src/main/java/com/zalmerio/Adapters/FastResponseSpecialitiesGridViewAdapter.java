/*
 * Backs a grid of specialities the user can tick, up to a limit given at construction. Each cell
 * holds two versions of the same speciality, a plain card and a checked layout, and the model's
 * selected flag decides which one is visible. Tapping the card selects the item if the running
 * count is below the limit, and otherwise shows a toast. Tapping the checked layout deselects the
 * item and lowers the count. The selection is written into the passed models, so the caller reads
 * the choices from its own list.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;

import java.util.List;

public class FastResponseSpecialitiesGridViewAdapter extends BaseAdapter {

    /**
     * Upper bound for the selected counter. With a value of zero, every card tap shows the toast.
     */
    int MaxSelected;
    LayoutInflater LayoutInflater;
    List<FastResponseSpecialities> ListSpecialities;
    /**
     * Running count of selections. It starts at zero and changes only in the two click handlers
     * below.
     */
    int selected = 0;
    Context mContext;


    public FastResponseSpecialitiesGridViewAdapter(Context c, int MaxSelceted, List<FastResponseSpecialities> listSpecialities) {
        mContext = c;
        ListSpecialities = listSpecialities;
        MaxSelected = MaxSelceted;
    }

    @Override
    public int getCount() {
        return ListSpecialities.size();
    }

    @Override
    public Object getItem(int i) {
        return ListSpecialities.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The model's own id becomes the item id the grid uses.
        return ListSpecialities.get(i).getId();
    }

    //create a new view for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // A recycled cell is reused as is. Every view and click listener below is set again, so
        // nothing carries over from its previous item.
        if (null == convertView) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            grid = inflater.inflate(R.layout.fast_response_speciality_layout, parent, false);
        } else {
            grid = convertView;

        }

        //initialize the UI elements by id
        FastResponseSpecialities doctorSpecialityModel = ListSpecialities.get(position);
        AppCompatTextView DoctorSpecialityTextView = (AppCompatTextView) grid.findViewById(R.id.SpecialityNameTextView);
        AppCompatImageView DoctorSpecialityIconImageView = (AppCompatImageView) grid.findViewById(R.id.SpecialityImageView);
        CardView DoctorSpecialityCardView = grid.findViewById(R.id.SpecialityCardView);
        AppCompatTextView DoctorSpecialityCheckedTextView = grid.findViewById(R.id.SpecialityCheckedNameTextView);
        AppCompatImageView DoctorSpecialityCheckedIconImageView = grid.findViewById(R.id.SpecialityCheckedImageView);
        LinearLayoutCompat DoctorSpecialityCheckedLinearLayoutCompat = grid.findViewById(R.id.SpecialityCheckedLayout);

        DoctorSpecialityTextView.setText(doctorSpecialityModel.getName());

        Glide.with(mContext).load(doctorSpecialityModel.getIconUrl()).into(DoctorSpecialityIconImageView);

        DoctorSpecialityCheckedTextView.setText(doctorSpecialityModel.getName());

        // Both versions load the same icon, so switching visibility on a tap needs no new load.
        Glide.with(mContext).load(doctorSpecialityModel.getIconUrl()).into(DoctorSpecialityCheckedIconImageView);

        // Exactly one of the two versions is visible, chosen from the model.
        DoctorSpecialityCardView.setVisibility(doctorSpecialityModel.isSelected() ? View.GONE : View.VISIBLE);
        DoctorSpecialityCheckedLinearLayoutCompat.setVisibility(doctorSpecialityModel.isSelected() ? View.VISIBLE : View.GONE);

        DoctorSpecialityCardView.setOnClickListener(view -> {
            // Example: with MaxSelected 3 and three cards ticked, selected is 3, so a fourth tap
            // fails this check and shows the toast.
            if (selected < MaxSelected) {
                selected = selected + 1;
                doctorSpecialityModel.setSelected(true);
                DoctorSpecialityCardView.setVisibility(View.GONE);
                DoctorSpecialityCheckedLinearLayoutCompat.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(mContext, "Maximum " + MaxSelected + " allowed", Toast.LENGTH_SHORT).show();
            }
        });

        DoctorSpecialityCheckedLinearLayoutCompat.setOnClickListener(view -> {
            // The guard keeps the counter from going below zero. The model is still cleared and
            // the views still swapped when the counter is already zero.
            if (selected > 0) {
                selected = selected - 1;
            }
            doctorSpecialityModel.setSelected(false);
            DoctorSpecialityCardView.setVisibility(View.VISIBLE);
            DoctorSpecialityCheckedLinearLayoutCompat.setVisibility(View.GONE);
        });


        return grid;
    }
}

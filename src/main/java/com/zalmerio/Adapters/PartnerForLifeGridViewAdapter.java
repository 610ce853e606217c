/*
 * Fills a grid with referral sections. Each cell shows an icon loaded by Glide from the section's
 * icon URL, the section's value in the price field, and its title. A convertView passed in is
 * reused as is, and a new cell is inflated only when none is given.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.ReferralSectionModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class PartnerForLifeGridViewAdapter extends BaseAdapter {

    LayoutInflater LayoutInflater;
    Context mContext;
    ArrayList<ReferralSectionModel> listSection;

    public PartnerForLifeGridViewAdapter(Context context, ArrayList<ReferralSectionModel> listSection) {
        this.mContext = context;
        this.listSection = listSection;
    }

    @Override
    public int getCount() {
        return listSection.size();
    }

    @Override
    public Object getItem(int i) {
        return listSection.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View gridView = view;
        // A null view means no cell to recycle, so the layout is inflated with the grid as parent
        // but not attached.
        if (view == null) {
            gridView = android.view.LayoutInflater.from(mContext).inflate(R.layout.row_partner_for_life_grid_view_layout, viewGroup, false);
        }

        ReferralSectionModel section = listSection.get(i);

        // Views are looked up again on every call because no holder is cached on the cell.
        AppCompatTextView price = gridView.findViewById(R.id.price);
        AppCompatImageView image = gridView.findViewById(R.id.image);
        AppCompatTextView sectionTitle = gridView.findViewById(R.id.title);

        Glide.with(mContext).load(section.getIconUrl()).into(image);
        price.setText(section.getValue());
        sectionTitle.setText(section.getTitle());

        return gridView;
    }
}

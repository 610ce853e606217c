/*
 * Lists supporter sections, one row each, with the section title and an icon. Tapping a row starts
 * OurSupportersDetailsActivity and passes the whole SupporterSectionModel as the "section" extra,
 * so the model must be Serializable or Parcelable for putExtra to accept it.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.OurSupportersDetailsActivity;
import com.zalmerio.Models.SupporterSectionModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class OurSupportersSectionsAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<SupporterSectionModel> sections;

    public OurSupportersSectionsAdapter(Context context, ArrayList<SupporterSectionModel> sections) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.sections = sections;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = mInflater.inflate(R.layout.row_supporters_section, parent, false);
        return new SupportersSectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SupporterSectionModel item = sections.get(position);
        // A null entry leaves the holder unbound, so it keeps whatever it showed before.
        if (item != null) {
            SupportersSectionViewHolder vh = (SupportersSectionViewHolder) holder;

            vh.sectionTitle.setText(item.sectionTitle);
            // A null or empty icon URL falls back to the bundled ic_avatar drawable. Otherwise the
            // remote icon loads behind a green spinner placeholder.
            if (item.icon != null && !item.icon.isEmpty()) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(3f);
                circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
                circularProgressDrawable.setCenterRadius(20f);
                circularProgressDrawable.start();
                Glide.with(mContext).load(item.icon).placeholder(circularProgressDrawable).into(vh.imageView);
            } else {
                Glide.with(mContext).load(R.drawable.ic_avatar).into(vh.imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Looks up the section by adapter position at tap time and hands the whole object to the
     * details screen.
     */
    void openSection(int position) {
        SupporterSectionModel section = sections.get(position);

        Intent intent = new Intent(mContext, OurSupportersDetailsActivity.class);
        intent.putExtra("section", section);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same row.
        return position;
    }

    /**
     * Holds the icon and title views and sends taps on the whole row to openSection.
     */
    class SupportersSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ShapeableImageView imageView;
        AppCompatTextView sectionTitle;

        public SupportersSectionViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            sectionTitle = itemView.findViewById(R.id.section_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            openSection(getAdapterPosition());
        }
    }
}

/*
 * Shows the entries of one supporter section in a RecyclerView. The section's templateId picks one
 * of three row layouts for every row, and onBindViewHolder repeats the same templateId test, so
 * each holder is cast to the type created for it. Partnership rows show an HTML body, an optional
 * underlined link that opens WebViewActivity, and an image. Award and advisor rows show title,
 * subtitle and body text with an image. Each image is the first media entry's original URL, loaded
 * with Glide behind a spinning placeholder.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.SupporterSectionData;
import com.zalmerio.Models.SupporterSectionModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public class OurSupportersDetailsAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    SupporterSectionModel section;

    public OurSupportersDetailsAdapter(Context context, SupporterSectionModel section) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.section = section;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // The layout is chosen per section, not per row, so the viewType argument plays no part
        // and all rows share one holder class.
        if (section.templateId == Enums.SupportersTemplate.Partnerships.getValue()) {
            itemView = mInflater.inflate(R.layout.row_supporters_partnerships, parent, false);
            return new PartnershipViewHolder(itemView);
        } else if (section.templateId == Enums.SupportersTemplate.Awards.getValue()) {
            itemView = mInflater.inflate(R.layout.row_supporters_awards, parent, false);
            return new AwardViewHolder(itemView);
        } else if (section.templateId == Enums.SupportersTemplate.Advisory.getValue()) {
            itemView = mInflater.inflate(R.layout.row_supporters_advisor, parent, false);
            return new AdvisorViewHolder(itemView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions index sectionDatas directly, matching the count given by getItemCount.
        SupporterSectionData item = section.sectionDatas.get(position);
        if (section.templateId == Enums.SupportersTemplate.Partnerships.getValue()) {
            PartnershipViewHolder vh = (PartnershipViewHolder) holder;

            // Compact mode renders the HTML body, putting a single line break between block
            // elements.
            vh.descriptionTitle.setText(Html.fromHtml(item.body,Html.FROM_HTML_MODE_COMPACT));
            // The link is shown only for a non-null, non-empty action title. Otherwise it is set
            // to GONE so a reused row drops an earlier link.
            if (item.actionTitle != null && !item.actionTitle.isEmpty()) {
                SpannableString spannableString = new SpannableString(item.actionTitle);
                // The underline covers the whole title. For "Visit site" it spans characters 0 to
                // 10.
                spannableString.setSpan(new UnderlineSpan(), 0, item.actionTitle.length(), 0);
                vh.website.setText(spannableString);
                vh.website.setVisibility(View.VISIBLE);

                // The listener captures this bind's item, so a later bind of the holder replaces
                // it with that item's title and URL.
                vh.website.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The action title and action value go to the web view under "Title" and
                        // "Url", with "WithButton" set to false.
                        intent.putExtra("Title", item.actionTitle);
                        intent.putExtra("Url", item.actionValue);
                        intent.putExtra("WithButton", false);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                vh.website.setVisibility(View.GONE);
            }

            // Only the first media entry is used. If its URL is null or empty, Glide is skipped
            // but the view stays visible with whatever drawable it already held.
            if (item.mediaInfos != null && !item.mediaInfos.isEmpty()) {
                String imageUrl = item.mediaInfos.get(0).getOriginal();
                if (imageUrl != null && imageUrl.length() > 0) {
                    // The placeholder spinner has a 3px stroke and a 20px radius, is tinted
                    // Primary_Green, and is started so it animates until Glide replaces it.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                    circularProgressDrawable.setStrokeWidth(3f);
                    circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
                    circularProgressDrawable.setCenterRadius(20f);
                    circularProgressDrawable.start();
                    Glide.with(mContext).load(imageUrl).placeholder(circularProgressDrawable).into(vh.imageView);
                }
                vh.imageView.setVisibility(View.VISIBLE);
            } else {
                vh.imageView.setVisibility(View.GONE);
            }
        } else if (section.templateId == Enums.SupportersTemplate.Awards.getValue()) {
            AwardViewHolder vh = (AwardViewHolder) holder;

            // The subtitle goes into the date field. The body is rendered as HTML, as in the
            // partnership branch.
            vh.title.setText(item.title);
            vh.date.setText(item.subTitle);
            vh.description.setText(Html.fromHtml(item.body,Html.FROM_HTML_MODE_COMPACT));

            if (item.mediaInfos != null && !item.mediaInfos.isEmpty()) {
                String imageUrl = item.mediaInfos.get(0).getOriginal();
                if (imageUrl != null && imageUrl.length() > 0) {
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                    circularProgressDrawable.setStrokeWidth(3f);
                    circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
                    circularProgressDrawable.setCenterRadius(20f);
                    circularProgressDrawable.start();
                    Glide.with(mContext).load(imageUrl).placeholder(circularProgressDrawable).into(vh.imageView);
                }
                vh.imageView.setVisibility(View.VISIBLE);
            } else {
                vh.imageView.setVisibility(View.GONE);
            }

        } else if (section.templateId == Enums.SupportersTemplate.Advisory.getValue()) {
            AdvisorViewHolder vh = (AdvisorViewHolder) holder;

            // Advisor rows put the subtitle in the job-title field and the body in the company
            // field, as plain text rather than HTML.
            vh.name.setText(item.title);
            vh.jobTitle.setText(item.subTitle);
            vh.company.setText(item.body);

            if (item.mediaInfos != null && !item.mediaInfos.isEmpty()) {
                String imageUrl = item.mediaInfos.get(0).getOriginal();
                if (imageUrl != null && imageUrl.length() > 0) {
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                    circularProgressDrawable.setStrokeWidth(3f);
                    circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
                    circularProgressDrawable.setCenterRadius(20f);
                    circularProgressDrawable.start();
                    Glide.with(mContext).load(imageUrl).placeholder(circularProgressDrawable).into(vh.imageView);
                }
                vh.imageView.setVisibility(View.VISIBLE);
            } else {
                vh.imageView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return section.sectionDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, so every row has its own type and a holder is
        // only reused for the same position.
        return position;
    }

    void openDoctorProfile(int position) {

    }

    void openWebsite(int position) {

    }

    /**
     * Caches the image, description and link views. The link has its own listener set in bind,
     * while a tap elsewhere on the row passes the holder's adapter position to openWebsite.
     */
    class PartnershipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ShapeableImageView imageView;
        AppCompatTextView descriptionTitle ;
        AppCompatTextView website;

        public PartnershipViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            descriptionTitle = itemView.findViewById(R.id.description_text);
            website = itemView.findViewById(R.id.website_button);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            openWebsite(getAdapterPosition());
        }
    }

    /**
     * Holds the image, title, date and description views. It registers no click handling.
     */
    class AwardViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView imageView;
        AppCompatTextView title,date,description ;

        public AwardViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.title_text);
            date = itemView.findViewById(R.id.date_text);
            description = itemView.findViewById(R.id.description_text);
        }
    }

    /**
     * Caches the advisor views, and a tap on the row passes the adapter position to
     * openDoctorProfile.
     */
    class AdvisorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ShapeableImageView imageView;
        AppCompatTextView name, jobTitle, company;

        public AdvisorViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_view);
            name = itemView.findViewById(R.id.name_text);
            jobTitle = itemView.findViewById(R.id.job_title_text);
            company = itemView.findViewById(R.id.company_text);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            openDoctorProfile(getAdapterPosition());
        }
    }
}

/*
 * Shows a doctor profile as a list of collapsible sections, one per MoreModal. Each model's id
 * selects what the row renders: 0 plain description text, 8 case history, 1 a horizontal list of
 * intro videos, 2 services, 3 clinic addresses, 4 hospital affiliations, 5 memberships, 6
 * education, 7 certificates, with the content read from the shared DoctorBioModal. Sections behave
 * as an accordion: the expanded flag lives in the models, a tap on a header expands that section
 * and collapses the others, then the whole list is rebound. Every row uses the same layout, so
 * each bind first resets visibility before the id-specific block fills it in.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.CasesHistoryActivity;
import com.zalmerio.Activities.ViewVideoActivity;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Models.ClinicsModel;
import com.zalmerio.Models.EducationModel;
import com.zalmerio.Models.DoctorBioModal;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class DoctorBiographyAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    /**
     * One entry per section; each entry also carries that section's expanded state.
     */
    ArrayList<MoreModal> list;
    /**
     * Source of the content shown inside the sections.
     */
    DoctorBioModal doctorInfoModel;


    public DoctorBiographyAdapter(Context mContext, ArrayList<MoreModal> list, DoctorBioModal doctorInfoModel) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.doctorInfoModel = doctorInfoModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.view_doctor_profile_recycler_view_layout, parent, false);
        return new DoctorBiographyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DoctorBiographyViewHolder bioHolder = (DoctorBiographyViewHolder) holder;
        // The row's title feeds the header text and, for ids 0 and 8, also the description or
        // history count.
        MoreModal line = this.list.get(position);

        bioHolder.moreTitleTextView.setText(line.getTitle());
        // When the model has no icon, the image view is left as it is.
        if (line.getIconDrawable() != null) {
            bioHolder.lineImageView.setImageDrawable(line.getIconDrawable());
        }

        // Holders are recycled across sections, so these four views are reset on every bind before
        // the id blocks below adjust them.
        bioHolder.mainLayout.setVisibility(View.VISIBLE);
        bioHolder.descriptionTextView.setVisibility(View.GONE);
        bioHolder.historyLayout.setVisibility(View.GONE);
        bioHolder.layoutCertificate.setVisibility(View.GONE);

        // Id 0 swaps the header row for plain text showing the title.
        if (line.getId() == 0) { //Description
            bioHolder.mainLayout.setVisibility(View.GONE);
            bioHolder.historyLayout.setVisibility(View.GONE);
            bioHolder.descriptionTextView.setVisibility(View.VISIBLE);
            bioHolder.descriptionTextView.setText(line.getTitle());
        }

        // Id 8 uses the title as the history count text; the click listener is set again on every
        // bind so it captures this row's model.
        if (line.getId() == 8) { //History
            bioHolder.mainLayout.setVisibility(View.GONE);
            bioHolder.descriptionTextView.setVisibility(View.GONE);
            bioHolder.historyLayout.setVisibility(View.VISIBLE);
            bioHolder.historyCountTextView.setText(line.getTitle());
            bioHolder.historyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CasesHistoryActivity.class);
                    intent.putExtra("doctorProfileId", line.getDoctorId());
                    // The patient profile id is read from shared preferences under
                    // "APP_PROFILE_ID_KEY" at tap time, not at bind time.
                    intent.putExtra("patientProfileId", DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY"));
                    mContext.startActivity(intent);
                }
            });
        }

        // Id 1 builds a new video adapter on each bind; the cast requires mContext to be a
        // BaseActivity.
        if (line.getId() == 1) { //Introduction
            bioHolder.layoutIntro.setVisibility(View.VISIBLE);
            bioHolder.servicesLayout.setVisibility(View.GONE);
            bioHolder.textsLayout.setVisibility(View.GONE);

            DoctorIntroViewRecyclerViewAdapter recyclerViewAdapter = new DoctorIntroViewRecyclerViewAdapter(mContext, (BaseActivity) mContext, doctorInfoModel.getDoctorVideoIntro(), false, new DoctorDocumentListener() {
                @Override
                public void onAddClick(View view, int position) {

                }

                // This callback is used to open the chosen video in ViewVideoActivity with its
                // document URL; the add callback does nothing here.
                @Override
                public void onDeleteResult(int documentId, String documentTitle, String documentUrl, String documentThumbnailUrl, int doctorsDocumentId) {
                    Intent intent = new Intent(mContext, ViewVideoActivity.class);
                    intent.putExtra("url", documentUrl);
                    mContext.startActivity(intent);
                }
            });
            bioHolder.introRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            bioHolder.introRecyclerView.setAdapter(recyclerViewAdapter);
        }

        if (line.getId() == 2) { //Services
            bioHolder.layoutIntro.setVisibility(View.GONE);
            bioHolder.servicesLayout.setVisibility(View.GONE);
            bioHolder.textsLayout.setVisibility(View.VISIBLE);

            // Both containers are cleared first so that a rebind does not append the entries a
            // second time.
            bioHolder.servicesFlexboxLayout.removeAllViews();
            bioHolder.textsLayout.removeAllViews();

            // Each service becomes its own TextView of at most two lines, prefixed with a bullet
            // and two spaces.
            for (String service : doctorInfoModel.getDoctorServicesAndProcedures()) {
                TextView textView = new TextView(mContext);
                textView.setMaxLines(2);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText("\u2022" + "  " + service);
                bioHolder.textsLayout.addView(textView);
            }
        }

        if (line.getId() == 3) { //Clinics
            bioHolder.layoutIntro.setVisibility(View.GONE);
            bioHolder.servicesLayout.setVisibility(View.GONE);
            bioHolder.textsLayout.setVisibility(View.VISIBLE);
            bioHolder.textsLayout.removeAllViews();

            // Only each clinic's address is listed, not its phone number.
            for (ClinicsModel clinics : doctorInfoModel.getDoctorClinics()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText("\u2022" + "  " + clinics.getClinicAdress());
                bioHolder.textsLayout.addView(textView);
            }
        }

        if (line.getId() == 4) { //Hospital Affiliations
            bioHolder.layoutIntro.setVisibility(View.GONE);
            bioHolder.servicesLayout.setVisibility(View.GONE);
            bioHolder.textsLayout.setVisibility(View.VISIBLE);
            bioHolder.textsLayout.removeAllViews();

            for (String hospitalAffiliations : doctorInfoModel.getDoctorHospitalAffiliations()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText("\u2022" + "  " + hospitalAffiliations);
                bioHolder.textsLayout.addView(textView);
            }
        }

        if (line.getId() == 5) { //Memberships
            bioHolder.layoutIntro.setVisibility(View.GONE);
            bioHolder.servicesLayout.setVisibility(View.GONE);
            bioHolder.textsLayout.setVisibility(View.VISIBLE);
            bioHolder.textsLayout.removeAllViews();

            for (String memberships : doctorInfoModel.getDoctorMemberShips()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText("\u2022" + "  " + memberships);
                bioHolder.textsLayout.addView(textView);
            }
        }

        if (line.getId() == 6) { //Education
            bioHolder.layoutIntro.setVisibility(View.GONE);
            bioHolder.servicesLayout.setVisibility(View.GONE);
            bioHolder.textsLayout.setVisibility(View.VISIBLE);
            bioHolder.textsLayout.removeAllViews();

            for (EducationModel education : doctorInfoModel.getDoctorEducations()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                // This plain text is replaced by the styled spannable below before the view is
                // added.
                textView.setText("\u2022" + "  " + education.getName() + "\n" + "   " + education.getCountry());
                String bullet = "\u2022" + "  " + education.getName();
                String degree = "\n" + "   " + education.getCountry();

                // The name part and the country part get different styles; for a name "MBBS" and a
                // country "UK", bullet "•  MBBS" has length 7 and degree "\n   UK" has length 6,
                // so spans cover 0–7 and 7–13.
                SpannableString spannableString = new SpannableString(bullet + degree);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.Font_book_size_14), 0, bullet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.Font_book_size_14_green), bullet.length(), bullet.length() + degree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
                bioHolder.textsLayout.addView(textView);
            }
        }

        // Id 7 shows the certificates in a horizontal list and hides the text containers.
        if (line.getId() == 7) {
            bioHolder.layoutIntro.setVisibility(View.GONE);
            bioHolder.servicesLayout.setVisibility(View.GONE);
            bioHolder.textsLayout.setVisibility(View.GONE);
            bioHolder.layoutCertificate.setVisibility(View.VISIBLE);

            CertificateViewAdapter recyclerViewAdapter = new CertificateViewAdapter(mContext, doctorInfoModel.getDoctorCertification());
            bioHolder.certificateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            bioHolder.certificateRecyclerView.setAdapter(recyclerViewAdapter);
        }


        // The stored expanded flag decides whether the detail area is shown; starting a delayed
        // transition first lets the visibility change animate, and the arrow points down when
        // collapsed and up when expanded.
        if (!line.isExpend()) {
            TransitionManager.beginDelayedTransition(bioHolder.listenerRelativeLayout, new AutoTransition());
            bioHolder.detailRelativeLayout.setVisibility(View.GONE);
            bioHolder.arrowImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_arrow_down));
        } else {
            TransitionManager.beginDelayedTransition(bioHolder.listenerRelativeLayout, new AutoTransition());
            bioHolder.detailRelativeLayout.setVisibility(View.VISIBLE);
            bioHolder.arrowImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_arrow_up));
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Holds references to every section's views, since all rows share one layout.
     */
    class DoctorBiographyViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView introImageView;
        AppCompatImageView lineImageView, arrowImage;
        AppCompatTextView moreTitleTextView, descriptionTextView, historyTextView, historyCountTextView;
        LinearLayoutCompat layoutIntro, servicesLayout, textsLayout, mainLayout, historyLayout, playLayout, layoutCertificate;
        FlexboxLayout servicesFlexboxLayout;
        RelativeLayout listenerRelativeLayout, detailRelativeLayout;
        RecyclerView introRecyclerView, certificateRecyclerView;

        public DoctorBiographyViewHolder(View view) {
            super(view);
            this.introImageView = (ShapeableImageView) view.findViewById(R.id.IntroImageView);
            this.lineImageView = (AppCompatImageView) view.findViewById(R.id.LineImageView);
            this.arrowImage = (AppCompatImageView) view.findViewById(R.id.ArrowImage);
            this.moreTitleTextView = (AppCompatTextView) view.findViewById(R.id.MoreTitleTextView);
            this.layoutIntro = (LinearLayoutCompat) view.findViewById(R.id.layoutIntro);
            this.playLayout = (LinearLayoutCompat) view.findViewById(R.id.PlayLayout);
            this.servicesLayout = (LinearLayoutCompat) view.findViewById(R.id.ServicesLayout);
            this.servicesFlexboxLayout = (FlexboxLayout) view.findViewById(R.id.ServicesFlexboxLayout);
            this.listenerRelativeLayout = (RelativeLayout) view.findViewById(R.id.ListenerRelativeLayout);
            this.detailRelativeLayout = (RelativeLayout) view.findViewById(R.id.DetailRelativeLayout);
            this.textsLayout = (LinearLayoutCompat) view.findViewById(R.id.TextsLayout);
            this.historyCountTextView = (AppCompatTextView) view.findViewById(R.id.HistoryCountTextView);
            this.historyTextView = (AppCompatTextView) view.findViewById(R.id.HistoryTextView);
            this.mainLayout = (LinearLayoutCompat) view.findViewById(R.id.MainLayout);
            this.descriptionTextView = (AppCompatTextView) view.findViewById(R.id.DescriptionTextView);
            this.historyLayout = (LinearLayoutCompat) view.findViewById(R.id.HistoryLayout);
            this.layoutCertificate = (LinearLayoutCompat) view.findViewById(R.id.layoutCertificate);
            this.introRecyclerView = (RecyclerView) view.findViewById(R.id.IntroRecyclerView);
            this.certificateRecyclerView = view.findViewById(R.id.CertificateRecyclerView);
            // A header tap rewrites every model's expanded flag and then rebinds all rows.
            listenerRelativeLayout.setOnClickListener(
                    (v) -> {

                        // Only the tapped section toggles and every other section is forced
                        // closed. For example, with three sections and section 1 open, tapping 1
                        // leaves all closed, while tapping 2 leaves only 2 open. If the holder has
                        // no position (-1), no index matches and everything collapses.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == getAdapterPosition()) {
                                if (list.get(i).isExpend()) {
                                    list.get(i).setExpend(false);
                                } else {
                                    list.get(i).setExpend(true);
                                }
                            } else {
                                list.get(i).setExpend(false);
                            }
                        }
                        // A full rebind makes each row rerun the expand and collapse logic in
                        // onBindViewHolder.
                        notifyDataSetChanged();
                    }
            );
        }
    }
}

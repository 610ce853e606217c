/*
 * Shows a doctor's profile as collapsible sections: each MoreModal row has a header and a detail
 * area, and its id picks which part of the shared DoctorInfoModel fills that area. Id 0 hides the
 * main layout and shows the title as description text, id 1 shows intro videos in a nested
 * horizontal list, ids 2 to 6 build text lines for services, clinics, hospital affiliations,
 * memberships and education, and id 7 shows certificates in another nested list. A header tap
 * toggles the tapped row's expanded flag, clears it on every other row and redraws the list;
 * binding then reads the flag to show or hide the detail area.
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
import com.zalmerio.Activities.ViewVideoActivity;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Models.ClinicsModel;
import com.zalmerio.Models.DoctorBioCertificationModal;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.EducationModel;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.Models.idNameModel;
import com.zalmerio.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class DoctorProfileRecyclerViewAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<MoreModal> list;
    /**
     * Single source for every section's content; rows differ only by which of its getters their id
     * selects.
     */
    DoctorInfoModel doctorInfoModel;


    public DoctorProfileRecyclerViewAdapter(Context context, ArrayList<MoreModal> list, DoctorInfoModel doctorInfoModel) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.doctorInfoModel = doctorInfoModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every section kind shares this one layout; binding toggles its sub-layouts according to
        // the row's id.
        View view = mInflater.inflate(R.layout.view_doctor_profile_recycler_view_layout, parent, false);

        return new DoctorProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates DoctorProfileViewHolder
        // instances.
        DoctorProfileViewHolder viewHolder = (DoctorProfileViewHolder) holder;
        MoreModal modal = list.get(position);

        viewHolder.moreTitleTextView.setText(modal.getTitle());
        if (modal.getIconDrawable() != null) {
            viewHolder.lineImageView.setImageDrawable(modal.getIconDrawable());
        }

        // These defaults run before the id branches because holders are recycled: the certificate
        // block is shown only by id 7, and the main layout and description are reset so the layout
        // of an id 0 row does not carry over to another row.
        viewHolder.layoutCertificate.setVisibility(View.GONE);

        viewHolder.mainLayout.setVisibility(View.VISIBLE);
        viewHolder.descriptionTextView.setVisibility(View.GONE);

        // Id 0 has no detail branch of its own; it swaps the main layout for a description view
        // that repeats the title.
        if (modal.getId() == 0) {
            viewHolder.mainLayout.setVisibility(View.GONE);
            viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setText(modal.getTitle());
        }

        // Ids 1 to 7 each set layoutIntro, servicesLayout and textsLayout, so only the section for
        // this id stays visible in the detail area.
        if (modal.getId() == 1) {
            viewHolder.layoutIntro.setVisibility(View.VISIBLE);
            viewHolder.servicesLayout.setVisibility(View.GONE);
            viewHolder.textsLayout.setVisibility(View.GONE);

            // The cast requires mContext to be a BaseActivity, otherwise it throws
            // ClassCastException. A new nested adapter is built on every bind. Its onDeleteResult
            // callback opens ViewVideoActivity and passes the argument named extension as the
            // "url" extra; onAddClick does nothing here.
            DoctorIntroViewRecyclerViewAdapter adapter = new DoctorIntroViewRecyclerViewAdapter(mContext, ((BaseActivity) mContext), doctorInfoModel.getDoctorVideoIntro(), false, new DoctorDocumentListener() {
                @Override
                public void onDeleteResult(int position, String name, String extension, String id, int id1) {
                    Intent intent = new Intent(mContext, ViewVideoActivity.class);
                    intent.putExtra("url",extension);
                    mContext.startActivity(intent);
                }

                @Override
                public void onAddClick(View view, int position) {

                }
            });
            // Horizontal, non-reversed layout, so the intro items scroll sideways inside the
            // expanded row.
            viewHolder.introRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.introRecyclerView.setAdapter(adapter);
        }

        if (modal.getId() == 2) {
            viewHolder.layoutIntro.setVisibility(View.GONE);
            viewHolder.servicesLayout.setVisibility(View.GONE);
            viewHolder.textsLayout.setVisibility(View.VISIBLE);
            // Clearing first matters because a recycled holder may still hold text views from an
            // earlier bind; without it, lines would pile up on each rebind. The same step appears
            // in every text section.
            viewHolder.textsLayout.removeAllViews();

            for (idNameModel item : doctorInfoModel.getDoctorServicesAndProcedures()) {
                TextView textView = new TextView(mContext);
                // Only service lines are capped at two lines; the other text sections leave the
                // line count unlimited.
                textView.setMaxLines(2);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText(Character.toString((char) 8226) + "  " + item.getName());

                viewHolder.textsLayout.addView(textView);
            }
        }

        if (modal.getId() == 3) {
            viewHolder.layoutIntro.setVisibility(View.GONE);
            viewHolder.servicesLayout.setVisibility(View.GONE);
            viewHolder.textsLayout.setVisibility(View.VISIBLE);
            viewHolder.textsLayout.removeAllViews();

            // Clinic lines show only the address from each ClinicsModel.
            for (ClinicsModel item : doctorInfoModel.getDoctorClinics()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText(Character.toString((char) 8226) + "  " + item.getClinicAdress());

                viewHolder.textsLayout.addView(textView);
            }
        }

        if (modal.getId() == 4) {
            viewHolder.layoutIntro.setVisibility(View.GONE);
            viewHolder.servicesLayout.setVisibility(View.GONE);
            viewHolder.textsLayout.setVisibility(View.VISIBLE);
            viewHolder.layoutCertificate.setVisibility(View.GONE);
            viewHolder.textsLayout.removeAllViews();

            for (idNameModel item : doctorInfoModel.getDoctorHospitalAffiliations()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText(Character.toString((char) 8226) + "  " + item.getName());

                viewHolder.textsLayout.addView(textView);
            }
        }

        if (modal.getId() == 5) {
            viewHolder.layoutIntro.setVisibility(View.GONE);
            viewHolder.servicesLayout.setVisibility(View.GONE);
            viewHolder.textsLayout.setVisibility(View.VISIBLE);
            viewHolder.textsLayout.removeAllViews();

            for (idNameModel item : doctorInfoModel.getDoctorMemberShips()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText(Character.toString((char) 8226) + "  " + item.getName());

                viewHolder.textsLayout.addView(textView);
            }
        }

        if (modal.getId() == 6) {
            viewHolder.layoutIntro.setVisibility(View.GONE);
            viewHolder.servicesLayout.setVisibility(View.GONE);
            viewHolder.textsLayout.setVisibility(View.VISIBLE);
            viewHolder.textsLayout.removeAllViews();

            for (EducationModel item : doctorInfoModel.getDoctorEducations()) {
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(R.style.Font_book_size_14);
                textView.setText(Character.toString((char) 8226) + "  " + item.getName() + "\n" + "   " + item.getCountry());

                String part1 = Character.toString((char) 8226) + "  " + item.getName();
                String part2 = "\n" + "   " + item.getCountry();
                SpannableString spannableString = new SpannableString(Character.toString((char) 8226) + "  " + item.getName() + "\n" + "   " + item.getCountry());
                // The line is styled in two parts by length. For a name "MD" and country "UK",
                // part1 is the prefix character, two spaces and "MD" (5 chars), and part2 is a
                // newline, three spaces and "UK" (6 chars), so the first style covers 0 to 5 and
                // the green style covers 5 to 11, the full text length.
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.Font_book_size_14), 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.Font_book_size_14_green), part1.length(), part1.length() + part2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This spanned text replaces the plain text set earlier, so the spans decide the
                // final look of the line.
                textView.setText(spannableString);

                viewHolder.textsLayout.addView(textView);
            }
        }

        if (modal.getId() == 7) {
            viewHolder.layoutIntro.setVisibility(View.GONE);
            viewHolder.servicesLayout.setVisibility(View.GONE);
            viewHolder.textsLayout.setVisibility(View.GONE);
            viewHolder.layoutCertificate.setVisibility(View.VISIBLE);

            // Builds a fresh list that holds only each certificate's id and blob file info, so the
            // nested adapter receives new objects rather than the ones stored in doctorInfoModel.
            ArrayList<DoctorBioCertificationModal> certificationModels = new ArrayList<>();

            for (DoctorBioCertificationModal item : doctorInfoModel.getDoctorCertification()){
                certificationModels.add(new DoctorBioCertificationModal(item.getId(), item.getBlobFileInfo()));
            }

            // Like the intro list, the certificate adapter and its layout manager are created anew
            // on every bind of this row.
            CertificateViewAdapter adapter = new CertificateViewAdapter(mContext, certificationModels);
            viewHolder.certificateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.certificateRecyclerView.setAdapter(adapter);
        }

        // beginDelayedTransition on the header layout makes the following visibility change
        // animate; the arrow points down when the row is collapsed and up when it is expanded.
        if (!(modal.isExpend())) {
            TransitionManager.beginDelayedTransition(viewHolder.listenerRelativeLayout, new AutoTransition());
            viewHolder.detailRelativeLayout.setVisibility(View.GONE);
            viewHolder.arrowImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_arrow_down));
        } else {
            TransitionManager.beginDelayedTransition(viewHolder.listenerRelativeLayout, new AutoTransition());
            viewHolder.detailRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_arrow_up));
        }

        // A tap makes this row the only expanded one, or collapses it if it was already open.
        // Example with three rows where row 0 is open: tapping row 2 gives false, false, true;
        // tapping row 2 again gives false for all three.
        viewHolder.listenerRelativeLayout.setOnClickListener(v -> {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    if (list.get(i).isExpend()) {
                        list.get(i).setExpend(false);
                    } else {
                        list.get(i).setExpend(true);
                    }
                } else {
                    list.get(i).setExpend(false);
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The item view's own click handler is empty; expansion is driven by the header listener set
     * in onBindViewHolder.
     */
    class DoctorProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ShapeableImageView introImageView;
        AppCompatImageView lineImageView, arrowImage;
        AppCompatTextView moreTitleTextView, descriptionTextView;
        LinearLayoutCompat layoutIntro, playLayout, servicesLayout, textsLayout, layoutCertificate, mainLayout;
        FlexboxLayout servicesFlexboxLayout;
        RelativeLayout listenerRelativeLayout, detailRelativeLayout;
        RecyclerView introRecyclerView, certificateRecyclerView;

        public DoctorProfileViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            introImageView = itemView.findViewById(R.id.IntroImageView);
            lineImageView = itemView.findViewById(R.id.LineImageView);
            arrowImage = itemView.findViewById(R.id.ArrowImage);
            moreTitleTextView = itemView.findViewById(R.id.MoreTitleTextView);
            layoutIntro = itemView.findViewById(R.id.layoutIntro);
            playLayout = itemView.findViewById(R.id.PlayLayout);
            servicesLayout = itemView.findViewById(R.id.ServicesLayout);
            servicesFlexboxLayout = itemView.findViewById(R.id.ServicesFlexboxLayout);
            listenerRelativeLayout = itemView.findViewById(R.id.ListenerRelativeLayout);
            detailRelativeLayout = itemView.findViewById(R.id.DetailRelativeLayout);
            textsLayout = itemView.findViewById(R.id.TextsLayout);
            introRecyclerView = itemView.findViewById(R.id.IntroRecyclerView);
            certificateRecyclerView = itemView.findViewById(R.id.CertificateRecyclerView);
            layoutCertificate = itemView.findViewById(R.id.layoutCertificate);
            mainLayout = itemView.findViewById(R.id.MainLayout);
            descriptionTextView = itemView.findViewById(R.id.DescriptionTextView);

        }

        @Override
        public void onClick(View v) {

        }
    }
}

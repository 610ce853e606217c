/*
 * Shows a bottom sheet for the referral program: it fills a title, detail text, a hint and an
 * image from a ReferralProgramUnJoinedModel, and its confirm button opens
 * PartnerForLifePatientActivity. The caller passes the context and model through setData before
 * the view is built, because onCreateView runs initializeControls, which wires the buttons and
 * then fills the views from those fields. Both buttons close the sheet.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.PartnerForLifePatientActivity;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Models.ReferralProgramUnJoinedModel;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetPartnerForLifePatient extends BottomSheetDialogFragment {

    View view;
    Context mContext;
    AppCompatImageView image;
    AppCompatTextView title,detail,hint;
    DrappBottomButtons shareBottomButtons;
    ReferralProgramUnJoinedModel result;

    /**
     * Has to run before the sheet is shown, because fillData and the confirm handler read both
     * fields. A null result leaves every view as the layout defines it.
     */
    public void setData(Context mContext, ReferralProgramUnJoinedModel result){
        this.mContext = mContext;
        this.result = result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_partner_for_life_patient, container, false);
        initializeControls();
        return view;
    }

    /**
     * Looks up the views first, since both initializeEvents and fillData use the fields set here.
     */
    void initializeControls(){
        image = view.findViewById(R.id.image);
        title = view.findViewById(R.id.title);
        detail = view.findViewById(R.id.detail);
        hint = view.findViewById(R.id.hint);
        shareBottomButtons = view.findViewById(R.id.share_bottom_buttons);
        initializeEvents();
        fillData();
    }

    void initializeEvents(){
        shareBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Starts the activity with the context from setData, not the fragment's own, and
                // only then dismisses.
                Intent intent=new Intent(mContext, PartnerForLifePatientActivity.class);
                mContext.startActivity(intent);
                dismiss();
            }
            @Override
            public void OnCancelClick() {
                dismiss();
            }
        });
    }

    void fillData(){
        if (result!=null){
          // Each text is parsed as HTML in compact mode, so tags in the model's strings show as
          // styling.
          title.setText(Html.fromHtml(result.getTitle(),Html.FROM_HTML_MODE_COMPACT));
          detail.setText(Html.fromHtml(result.getSubtitle(),Html.FROM_HTML_MODE_COMPACT));
          hint.setText(Html.fromHtml(result.getHeaderMessage(),Html.FROM_HTML_MODE_COMPACT));

            // With no image URL, or an empty one, no load starts and the image keeps whatever the
            // layout gives it.
            if (result.getMainImageUrl()!=null && result.getMainImageUrl().length()>0){

                CircularProgressDrawable circularProgressDrawable_image
                        = new CircularProgressDrawable(mContext);
                // The spinner stands in while Glide loads, drawn with a 5 pixel stroke around a 30
                // pixel radius; start() is what makes it animate.
                circularProgressDrawable_image.setStrokeWidth(5f);
                circularProgressDrawable_image.setCenterRadius(30f);
                circularProgressDrawable_image.start();
                Glide.with(mContext)
                        .load(result.getMainImageUrl())
                        .placeholder(circularProgressDrawable_image)
                        .into(image);
            }
        }
    }
}

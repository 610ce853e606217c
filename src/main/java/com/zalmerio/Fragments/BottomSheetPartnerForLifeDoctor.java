/*
 * Promotes the referral program by loading a remote image with a spinning placeholder and offering
 * two actions plus a close control. Confirm opens the invite screen. Cancel opens one of two
 * partner screens, depending on whether the doctor profile of the host BaseActivity is already in
 * the referral program. Neither action dismisses the sheet; only the close control does. mContext
 * is refreshed from the host in onAttach.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.InviteActivity;
import com.zalmerio.Activities.PartnerForLifeJoinedActivity;
import com.zalmerio.Activities.PartnerForLifeNotJoinedActivity;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappBottomButtons.IBottomButton;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetPartnerForLifeDoctor extends BottomSheetDialogFragment {
    String mainImageLink = "https://cdn.example/referralIcons/mainImage.png";
    View view;
    Context mContext;
    AppCompatImageView image;
    LinearLayoutCompat closeLayout;
    DrappBottomButtons shareBottomButtons;

    public BottomSheetPartnerForLifeDoctor(Context context) {
        mContext = context;
    }

    public BottomSheetPartnerForLifeDoctor() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bottom_sheet_partner_for_life_doctor, container, false);
        initializeControls();
        // The placeholder spinner needs start() to animate; its stroke width and radius are in
        // pixels.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        // Glide.with(this) ties the request to this fragment's lifecycle, so loading stops when
        // the fragment is destroyed.
        Glide.with(this).load(mainImageLink).placeholder(circularProgressDrawable).into(image);
        return view;
    }

    void initializeControls() {
        image = view.findViewById(R.id.image);
        shareBottomButtons = view.findViewById(R.id.share_bottom_buttons);
        closeLayout = view.findViewById(R.id.CloseLayout);
        // Handlers are bound right after the views are found, because initializeEvents uses
        // shareBottomButtons and closeLayout.
        initializeEvents();
    }

    void initializeEvents() {
        shareBottomButtons.setEventHandler(new IBottomButton() {
            @Override
            public void OnConfirmClick() {
                Intent newIntent = new Intent(mContext, InviteActivity.class);
                mContext.startActivity(newIntent);
            }

            @Override
            public void OnCancelClick() {
                Intent newIntent;
                // The cast requires the host to be a BaseActivity; any other context throws
                // ClassCastException here.
                if (((BaseActivity) mContext).getDoctorProfile().isDoctorInReferralProgram()) {
                    newIntent = new Intent(mContext, PartnerForLifeJoinedActivity.class);
                } else {
                    newIntent = new Intent(mContext, PartnerForLifeNotJoinedActivity.class);
                }
                mContext.startActivity(newIntent);
            }
        });

        closeLayout.setOnClickListener(v -> {
            dismiss();
        });

    }
}

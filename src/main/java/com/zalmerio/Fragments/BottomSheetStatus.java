/*
 * Bottom sheet that reports a request's outcome with an icon and a message. It is set up either
 * through the four-argument constructor with an explicit success flag and message, or through the
 * no-argument constructor plus setData for an insurance success. When the view is destroyed after
 * a success, the callback's onSuccess runs, so the caller reacts only after the sheet goes away; a
 * failure closes without calling back.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetStatus extends BottomSheetDialogFragment {

    View view;
    Context mContext;
    RequestResult requestResult;
    LinearLayoutCompat closeLayout;
    AppCompatImageView inviteStatusImageView;
    AppCompatTextView inviteTextView;
/**
 * Set only by setData; chooses the insurance success icon.
 */
boolean forInsurance;
    boolean success;
    String successMessage;
    public BottomSheetStatus(){

    }
    public BottomSheetStatus(final Context mContext ,boolean success, String successMessage, RequestResult requestResult) {
        this.mContext=mContext;
        this.success=success;
        this.requestResult=requestResult;
        this.successMessage = successMessage;
    }

    /**
     * Marks the result as an insurance success and loads its message from string resources, so the
     * context must be non-null at this call.
     */
    public void setData(Context context, RequestResult requestResult) {
        this.mContext=context;
        this.requestResult=requestResult;
        this.forInsurance=true;
        this.success=true;
        this.successMessage=mContext.getString(R.string.insurance_successfully_added);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_invite_status, container, false);

        initializeControls();

        return view;
    }

    void initializeControls() {
        closeLayout = view.findViewById(R.id.CloseLayout);
        inviteStatusImageView = view.findViewById(R.id.InviteStatusImageView);
        inviteTextView = view.findViewById(R.id.InviteTextView);

        closeLayout.setOnClickListener(view -> dismiss());
        // On failure the message and the failure icon are always applied. On success the text is
        // replaced only by a non-empty message, otherwise the layout's own text stays, and the
        // icon is replaced only for insurance.
        if (!success) {
            inviteTextView.setText(successMessage);
            inviteStatusImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_failure_request));
        } else {
            if(this.successMessage != null && this.successMessage.length() > 0){
                inviteTextView.setText(successMessage);
            }
            if(forInsurance){
                inviteStatusImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_insurance_success));
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs however the view is destroyed, not only through the close button; requestResult
        // must be non-null whenever success is true.
        if(success) {
            requestResult.onSuccess();
        }
    }


}

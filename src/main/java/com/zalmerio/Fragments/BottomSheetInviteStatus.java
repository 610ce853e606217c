/*
 * Shows the result of an invite or of adding insurance as a message and an icon chosen from the
 * success flag, with a close control. The constructor fills it for an invite result, while setData
 * marks it as a successful insurance result with a fixed message. After a success, it calls
 * requestResult.onSuccess each time its view is destroyed, such as when the sheet closes, so the
 * caller hears of the success at that point rather than when the sheet opens.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetInviteStatus extends BottomSheetDialogFragment {
    AppCompatImageView inviteStatusImageView;
    AppCompatTextView inviteTextView;
    Context mContext;
    /**
     * Only setData sets this; it selects the insurance success icon.
     */
    boolean forInsurance;
    boolean success;
    RequestResult requestResult;
    LinearLayoutCompat closeLayout;
    View view;
    String successMessage;

    public BottomSheetInviteStatus(Context context, boolean isSucess, String successInviteString, RequestResult result) {
        mContext = context;
        success = isSucess;
        requestResult = result;
        successMessage = successInviteString;
    }

    public BottomSheetInviteStatus() {
    }

    public void setData(Context context, RequestResult result) {
        mContext = context;
        requestResult = result;
        forInsurance = true;
        success = true;
        successMessage = context.getString(R.string.insurance_successfully_added);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_invite_status, container, false);
        initializeControls();
        return view;
    }

    void initializeControls() {
        closeLayout = view.findViewById(R.id.CloseLayout);
        inviteStatusImageView = view.findViewById(R.id.InviteStatusImageView);
        inviteTextView = view.findViewById(R.id.InviteTextView);

        closeLayout.setOnClickListener(v -> {
            dismiss();
        });

        // On failure the constructor's message string is shown as it is, next to the failure icon.
        if (!success) {
            inviteTextView.setText(successMessage);
            inviteStatusImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_failure_request));
        } else {
            // On success, a null or empty message leaves the layout's default text, and without
            // forInsurance the layout's default icon stays.
            if (successMessage != null && successMessage.length() > 0) {
                inviteTextView.setText(successMessage);
            }
            if (forInsurance) {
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
        // Runs whenever the view goes away, whether through the close control or any other
        // dismissal, and only for a success.
        if (success) {
            requestResult.onSuccess();
        }
    }
}

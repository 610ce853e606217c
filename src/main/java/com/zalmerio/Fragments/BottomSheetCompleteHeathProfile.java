/*
 * Bottom sheet that prompts the user to complete the health profile. Confirm closes it and opens
 * PatientProfileEditActivity with the stored profile passed as the "Data" extra; cancel just
 * closes it.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmerio.Activities.PatientProfileEditActivity;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetCompleteHeathProfile extends BottomSheetDialogFragment {
    Context mContext;
    DrappBottomButtons doctorPreApprovalBottomButtons;

    public BottomSheetCompleteHeathProfile(Context context) {
        mContext = context;
    }

    public BottomSheetCompleteHeathProfile() {
    }

    /**
     * Replaces any context given to the constructor with the host's. A sheet made through the
     * empty constructor, as when the system recreates it, still has a context when confirm is
     * tapped.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bootm_sheet_complete_heath_profile, container, false);
        doctorPreApprovalBottomButtons = v.findViewById(R.id.DoctorPreApprovalBottomButtons);
        doctorPreApprovalBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                dismiss();
                // The profile is read from shared preferences under PATIENT_PROFILE_KEY at tap
                // time, so the editor gets whatever value is stored at that moment.
                String patientDetails = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "PATIENT_PROFILE_KEY");
                Intent intent = new Intent(mContext, PatientProfileEditActivity.class);
                intent.putExtra("Data", patientDetails);
                // Launched through the fragment, not mContext. mContext is used only to read the
                // stored profile.
                startActivity(intent);
            }

            @Override
            public void OnCancelClick() {
                dismiss();
            }
        });
        return v;
    }
}

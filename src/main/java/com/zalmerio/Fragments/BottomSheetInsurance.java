/*
 * A confirm-or-cancel sheet that either opens the patient insurance screen or just closes.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalmerio.Activities.PatientInsuranceActivity;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappBottomButtons.IBottomButton;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks whether to open PatientInsuranceActivity. Confirm starts it from mContext, which onAttach
 * sets to the host, so a sheet the system recreates without setData still has it.
 */
public class BottomSheetInsurance extends BottomSheetDialogFragment {
    DrappBottomButtons insuranceBottomButtons;
    View view;
    Context mContext;

    /**
     * onAttach replaces this value with the host context once the sheet is attached, so the
     * context passed here is used only until then.
     */
    void setData(Context context)
    {
        mContext=context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_insurance, container, false);
        insuranceBottomButtons = view.findViewById(R.id.InsuranceBottomButtons);
        insuranceBottomButtons.setEventHandler(new IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // The sheet is dismissed first; the activity is then started from the host context
                // that onAttach stored.
                dismiss();
                Intent insuranceIntent = new Intent(mContext, PatientInsuranceActivity.class);
                mContext.startActivity(insuranceIntent);

            }

            @Override
            public void OnCancelClick() {
                // Cancel only closes the sheet.
                dismiss();

            }
        });
        return view;
    }
}

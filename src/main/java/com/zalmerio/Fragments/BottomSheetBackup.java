/*
 * Bottom sheet that asks whether to back up security keys. Confirm opens
 * BackUpSecurityKeysActivity and cancel closes the sheet; the host passes its context through
 * setData, which is the only place mContext is set.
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

import com.zalmerio.Activities.BackUpSecurityKeysActivity;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetBackup extends BottomSheetDialogFragment {
    /**
     * Set only by setData. Confirm uses it both to build and to start the intent, so setData has
     * to run before the confirm button is tapped.
     */
    Context mContext;
    DrappBottomButtons buttons;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_backup, container, false);
        buttons = v.findViewById(R.id.buttons);
        buttons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // The sheet stays open here; only cancel dismisses it.
                Intent backUpSecurityKeysPinActivity = new Intent(mContext, BackUpSecurityKeysActivity.class);
                mContext.startActivity(backUpSecurityKeysPinActivity);
            }

            @Override
            public void OnCancelClick() {
                dismiss();
            }
        });
        return v;
    }

    void setData(Context context) {
        mContext = context;
    }
}

/*
 * Shows a bottom sheet with confirm and cancel buttons; cancel closes the sheet and confirm runs
 * no action.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetRetrieve extends BottomSheetDialogFragment {


    DrappBottomButtons buttons;
    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_retrieve, container, false);

        buttons=view.findViewById(R.id.buttons);
        buttons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {

            }

            @Override
            public void OnCancelClick() {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Stores a context for the sheet; it is package-private, so only callers in this package can
     * set it.
     */
    void setData(Context context){
        mContext = context;
    }
}

/*
 * Bottom sheet that asks the user to update the app from the store. setData chooses optional or
 * forced mode. Forced mode hides cancel and keeps the sheet open after confirm, so the prompt
 * remains when the user comes back.
 */
package com.zalmerio.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class Bottom_sheet_update_fragment extends BottomSheetDialogFragment {

    Context mContext;
    DrappBottomButtons updateBottomButtons;
    boolean isForceUpdate = false;

    /**
     * A null context falls back to getActivity(), which is null before attach, so call this before
     * showing.
     */
    public void setData(Context mContext, boolean isForceUpdate) {

        if (mContext != null)
            this.mContext = mContext;
        else
            this.mContext = getActivity();

        this.isForceUpdate = isForceUpdate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_sheet_update_fragment, container, false);
        updateBottomButtons = view.findViewById(R.id.UpdateBottomButtons);

        // Forced mode removes cancel, leaving confirm as the only button.
        if (isForceUpdate)
            updateBottomButtons.setCancelVisible(View.GONE);

        updateBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {

                // In forced mode the sheet stays up behind the store screen.
                if (!isForceUpdate)
                    dismiss();

                final String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {

                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }

            @Override
            public void OnCancelClick() {
                dismiss();
            }
        });

        return view;
    }
}

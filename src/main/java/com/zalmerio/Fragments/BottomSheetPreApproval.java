/*
 * Asks a doctor to upload documents for pre-approval through a bottom sheet and reports the answer
 * to the caller. The listener passed to the two-argument constructor receives onUploadClick or
 * onLaterClick. Each button first closes the sheet, then logs the choice to FireStoreManager under
 * the doctorDocuments tag, then calls the listener.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetPreApproval extends BottomSheetDialogFragment {
    /**
     * Holds the confirm and cancel pair; confirm means upload, cancel means later.
     */
    DrappBottomButtons doctorPreApprovalBottomButtons;
    View view;
    Context mContext;
    IBottomSheetPreApproval iBottomSheetPreApproval;

    /**
     * The constructor callers use: the click handlers read the logging context and the listener
     * directly, so both are set here.
     */
    public BottomSheetPreApproval(Context mContext, IBottomSheetPreApproval iBottomSheetPreApproval){
        this.mContext = mContext;
        this.iBottomSheetPreApproval = iBottomSheetPreApproval;
    }

    public BottomSheetPreApproval() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's context and listener, so it closes.
        if (savedInstanceState != null && iBottomSheetPreApproval == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_pre_approval, container, false);

        doctorPreApprovalBottomButtons = view.findViewById(R.id.DoctorPreApprovalBottomButtons);
        doctorPreApprovalBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Closing comes first, then the log entry, then the listener; the cancel handler
                // keeps the same order.
                dismiss();
                FireStoreManager.getInstance().logEvents(mContext, false, "upload document button clicked", Enums.FireStoreLogTag.doctorDocuments);
                iBottomSheetPreApproval.onUploadClick();
            }

            @Override
            public void OnCancelClick() {
                dismiss();
                FireStoreManager.getInstance().logEvents(mContext, false, "later button clicked", Enums.FireStoreLogTag.doctorDocuments);
                iBottomSheetPreApproval.onLaterClick();
            }
        });

        return view;
    }

    /**
     * Implemented by the caller to learn which button was chosen; each tap runs one of the two
     * methods.
     */
    public interface IBottomSheetPreApproval{
        void onUploadClick();
        void onLaterClick();
    }
}

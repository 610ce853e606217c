/*
 * Bottom sheet for a consultation case that offers to keep waiting, cancel the request, or cancel
 * and look for alternatives. setData must run before the sheet is shown to supply the case id and
 * a context. Both cancel paths ask for confirmation through the host activity's alert. After
 * confirmation they close the sheet and set the case document's caseStatus to Cancelled in
 * Firestore. The alternatives path also opens OtherAlternativesActivity for the same case.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.OtherAlternativesActivity;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public class BottomSheetTrt extends BottomSheetDialogFragment {


    View view;
    Context mContext;
    /**
     * Document id under the cases collection, used by both cancel paths.
     */
    String caseId;
    AppCompatTextView titleTextView, cancelRequest;
    DrappButton keepWaitingButton, alternativeButton;
    LinearLayoutCompat closeLayout;

    /**
     * Falls back to getActivity() when the given context is null; that is itself null if the sheet
     * is not yet attached.
     */
    public void setData(Context mContext, String caseId) {

        if (mContext != null)
            this.mContext = mContext;
        else
            this.mContext = getActivity();

        this.caseId = caseId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_trt, container, false);
        titleTextView = view.findViewById(R.id.TitleTextView);
        cancelRequest = view.findViewById(R.id.CancelRequest);
        keepWaitingButton = view.findViewById(R.id.KeepWaitingButton);
        alternativeButton = view.findViewById(R.id.AlternativeButton);
        closeLayout = view.findViewById(R.id.CloseLayout);

        initializeEvents();
        addListener();
        return view;
    }

    void initializeEvents() {

        // Keeping waiting only closes the sheet; the case is left as it is.
        keepWaitingButton.setOnClickListener(v -> dismiss());

        closeLayout.setOnClickListener(v -> dismiss());

        alternativeButton.setOnClickListener(v -> {


            // Re-read at tap time so the alert and the later navigation use the current host; the
            // host must be a BaseActivity or the cast throws ClassCastException.
            mContext = getActivity();
            ((BaseActivity) mContext).showDrappAlert(getString(R.string.cancel_request)
                    , getString(R.string.cancel_request_detail)
                    , getString(R.string.yes_cancel)
                    , getString(R.string.No)
                    , new AlertResult() {
                        @Override
                        public void onOkClicked() {

                            // The sheet closes first; the navigation below still uses the activity
                            // captured in mContext at tap time.
                            dismiss();

                            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                            HashMap<String, Object> firebaseParams = new HashMap<>();
                            firebaseParams.put("caseStatus", Enums.ConsultCaseStatus.Cancelled.getValue());
                            // The update is sent without waiting for its outcome, and Firestore
                            // rejects an update to a document that does not exist.
                            firestore.collection("cases").document(caseId).update(firebaseParams);


                            // caseId is passed on so the next screen works on the same case.
                            Intent intent = new Intent(mContext, OtherAlternativesActivity.class);
                            intent.putExtra("caseId", caseId);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
        });

        cancelRequest.setOnClickListener(view -> {
            cancelRequest();
        });
    }

    /**
     * Same confirmation and Firestore write as the alternatives button, but without opening
     * another screen.
     */
    void cancelRequest()
    {
        mContext = getActivity();
        ((BaseActivity) mContext).showDrappAlert(getString(R.string.cancel_request)
                , getString(R.string.cancel_request_detail)
                , getString(R.string.yes_cancel)
                , getString(R.string.No)
                , new AlertResult() {
                    @Override
                    public void onOkClicked() {

                        dismiss();
                        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                        HashMap<String, Object> firebaseParams = new HashMap<>();
                        firebaseParams.put("caseStatus", Enums.ConsultCaseStatus.Cancelled.getValue());
                        firestore.collection("cases").document(caseId).update(firebaseParams);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
    }

    void addListener() {
    }
}

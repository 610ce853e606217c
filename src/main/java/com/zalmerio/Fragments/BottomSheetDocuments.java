/*
 * Shows a case's documents in a bottom sheet: a payment receipt, the e-prescription or a pending
 * placeholder, and for some insured patients a claim button with a hint. The caller must call
 * setData with a BaseActivity context and the case before the view is built, because
 * initializeControls reads caseModel and casts mContext. Which parts are visible is decided once,
 * from the e-prescription status and the patient profile that the activity holds. Confirming a
 * claim opens an installed insurer app, its store page, or the insurer's claim URL in a browser.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.PaymentReceiptActivity;
import com.zalmerio.Activities.ViewEPrescriptionActivity;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDocuments extends BottomSheetDialogFragment {
    View view;
    Context mContext;
    LinearLayoutCompat closeLayout;
    CardView paymentReceiptButton, ePrescriptionButton;
    CaseModel caseModel;
    DrappBottomButtons submitClaimBottomButtons;
    AppCompatTextView insuranceHintTextView;
    AppCompatButton pendingEPrescriptionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates never had setData called, so it has no case and closes.
        if (savedInstanceState != null && caseModel == null) {
            dismissAllowingStateLoss();
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_documents, container, false);
        initializeControls();
        return view;
    }

    /**
     * Must be called before the sheet is shown; the context must be a BaseActivity, because it is
     * cast to get the patient profile.
     */
    public void setData(Context context, CaseModel caseModel) {
        mContext = context;
        this.caseModel = caseModel;
    }

    void initializeControls() {
        closeLayout = view.findViewById(R.id.CloseLayout);
        paymentReceiptButton = view.findViewById(R.id.PaymentReceiptButton);
        ePrescriptionButton = view.findViewById(R.id.EPrescriptionButton);
        submitClaimBottomButtons = view.findViewById(R.id.SubmitClaimBottomButtons);
        insuranceHintTextView = view.findViewById(R.id.InsuranceHintTextView);
        pendingEPrescriptionButton = view.findViewById(R.id.PendingEPrescriptionButton);

        // The claim button and hint show only when the prescription is Filled, the case is
        // insured, and the profile's insurance has a type other than 3 and is manual; for example
        // Filled, insured, type 1 and manual shows them, and type 3 hides them.
        if (caseModel.getePrescriptionStatus() == Enums.EPrescriptionStatus.Filled) {
            ePrescriptionButton.setVisibility(View.VISIBLE);
            pendingEPrescriptionButton.setVisibility(View.GONE);
            if (caseModel.isPatientInsured()) {
                PatientInfoModel patientInfoModel = ((BaseActivity) mContext).getPatientProfile();
                if (patientInfoModel != null &&
                        patientInfoModel.getInsuranceInfo() != null &&
                        patientInfoModel.getInsuranceInfo().getInsuranceType() != 3 &&
                        patientInfoModel.getInsuranceInfo().isManual()) {
                    submitClaimBottomButtons.setVisibility(View.VISIBLE);
                    insuranceHintTextView.setVisibility(View.VISIBLE);
                } else {
                    submitClaimBottomButtons.setVisibility(View.GONE);
                    insuranceHintTextView.setVisibility(View.GONE);
                }
            } else {
                submitClaimBottomButtons.setVisibility(View.GONE);
                insuranceHintTextView.setVisibility(View.GONE);
            }
        } else {
            // With no filled prescription the pending button replaces the e-prescription card; the
            // insurance hint keeps its layout visibility here.
            pendingEPrescriptionButton.setVisibility(View.VISIBLE);
            ePrescriptionButton.setVisibility(View.GONE);
            submitClaimBottomButtons.setVisibility(View.GONE);
        }
        initializeEvents();
    }

    private void openExternalApp(String packageName) {
        // A non-null launch intent means the package is installed on the device.
        if (mContext.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            // The app is installed: open its reimbursement deep link
            PatientInfoModel patient = (((BaseActivity) mContext).getPatientProfile());
            patient.getInsuranceInfo().getInsuranceId();
            // The insurance id is appended to the deep link's insuredID parameter as is, without
            // URL encoding.
            Uri uri = Uri.parse("bestassistance://openapp/reimbursement?insuredID=" + (patient.getInsuranceInfo().getInsuranceId()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        } else {
            // Otherwise send the user to the app's store page
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the store page open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        }
    }

    void initializeEvents() {
        closeLayout.setOnClickListener(v -> {
            dismiss();
        });
        paymentReceiptButton.setOnClickListener(v -> {
            openReceipt();
        });
        ePrescriptionButton.setOnClickListener(v -> {
            openEPrescription();
        });
        // Any exception while opening the claim, such as missing insurance info, a null claim URL
        // or no app to handle the intent, is caught and its message shown as a toast; cancel does
        // nothing.
        submitClaimBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                try {
                    PatientInfoModel patientInfoModel = ((BaseActivity) mContext).getPatientProfile();
                    // One fixed insurance company id is routed to an external app; every other
                    // insurer's claim URL opens in a browser, and with no insurance info the else
                    // branch throws into the catch.
                    if (patientInfoModel.getInsuranceInfo() != null && patientInfoModel.getInsuranceInfo().getInsuranceCompanyId().equals("a3abcc52-d948-4631-a511-d85cfb9d42aa")) {
                        openExternalApp("com.bankers");
                    } else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(patientInfoModel.getInsuranceInfo().getClaimUrl()));
                        mContext.startActivity(browserIntent);
                    }
                } catch (Exception ex) {
                    Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void OnCancelClick() {

            }
        });

    }


    /**
     * The case id goes under "caseId"; the activity starts through the stored context before the
     * sheet closes.
     */
    private void openEPrescription() {
        Intent intent = new Intent(mContext, ViewEPrescriptionActivity.class);
        intent.putExtra("caseId", caseModel.getCaseId());
        mContext.startActivity(intent);
        dismiss();
    }

    /**
     * Same pattern as openEPrescription, opening the receipt screen for this case id.
     */
    private void openReceipt() {
        Intent intent = new Intent(mContext, PaymentReceiptActivity.class);
        intent.putExtra("caseId", caseModel.getCaseId());
        mContext.startActivity(intent);
        dismiss();
    }
}

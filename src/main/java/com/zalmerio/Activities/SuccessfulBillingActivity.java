/*
 * Shows the confirmation after a doctor's billing, filled from the caseId, title, price and
 * priceType intent extras, and tracks a DoctorConfirmBilling event. Between onStart and onStop a
 * Firestore snapshot listener on cases/caseId keeps caseItem current and shows the insurance
 * section for insured patients. Confirm opens FillEPrescriptionActivity for the case; cancel marks
 * the e-prescription skipped, sets the shared Constants.needClose flag and finishes, and onResume
 * finishes whenever that flag is set.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SuccessfulBillingActivity extends BaseActivity {
    /**
     * Null until the first snapshot arrives, and replaced with a new CaseModel on each later one.
     */
    CaseModel caseItem;
    String caseId;
    String title;
    String price;
    String priceType;
    AppCompatTextView actionBarTitleTextView;
    AppCompatTextView priceTextView;
    AppCompatTextView typeBillTextView;
    DrappBottomButtons successfulBillBottomButtons;
    LinearLayoutCompat insuranceLayout;
    ListenerRegistration caseListener;
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_billing);
        //case data from intent

        caseId = getIntent().getStringExtra("caseId");
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        priceType = getIntent().getStringExtra("priceType");
        // initialize controls

        initializeControls();

        HashMap<String, String> eventValues = new HashMap<String, String>();

        // The event is sent with an empty value map.
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.DoctorConfirmBilling, eventValues);
    }

    void initializeControls() {


        // initialize controls
        actionBarTitleTextView = findViewById(R.id.ActionBarTitleTextView);
        priceTextView = findViewById(R.id.PriceTextView);
        typeBillTextView = findViewById(R.id.TypeBillTextView);
        successfulBillBottomButtons = findViewById(R.id.SuccessfulBillBottomButtons);
        insuranceLayout = findViewById(R.id.InsuranceLayout);


        // A missing price shows as empty text.
        if (price == null)
            price = "";

        actionBarTitleTextView.setText(title);
        priceTextView.setText(price);
        typeBillTextView.setText(priceType);
        //set events

        initializeEvents();
    }

    void initializeEvents() {
        successfulBillBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                Intent intent = new Intent(SuccessfulBillingActivity.this, FillEPrescriptionActivity.class);
                intent.putExtra("caseId", caseId);
                SuccessfulBillingActivity.this.startActivity(intent);
            }

            @Override
            public void OnCancelClick() {
                // Skip the e-prescription
                if (caseItem == null)
                    return;
                caseItem.updateEPrescriptionStatus(Enums.EPrescriptionStatus.Skipped);

                // Set before finishing so that any screen checking the flag on resume also closes.
                Constants.needClose = true;
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Finishes on resume whenever the shared flag is set, including on return from
        // FillEPrescriptionActivity.
        if (Constants.needClose == true)
            this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with removeListeners in onStop, so the case is only watched while the screen is
        // started.
        addListeners();
        Set<String> contextList = new HashSet<>();
        contextList.add("Successful Billing");
        MoEInAppHelper.getInstance().setInAppContext(contextList);
    }

    @Override
    protected void onStop() {
        super.onStop();

        removeListeners();
    }


    private void removeListeners() {

        if (caseListener != null) {
            caseListener.remove();
            // Cleared so the next onStart registers a fresh listener.
            caseListener = null;
        }
    }

    private void addListeners() {
        // The guard keeps a second listener from being registered while one is active.
        if (caseListener == null) {

            // Get updates about the patient case
            caseListener = db.collection("cases")
                    .document(caseId)
                    .addSnapshotListener((snapshot, e) -> {
                        // The error argument is ignored; a null snapshot leaves caseItem
                        // unchanged.
                        if (snapshot != null) {
                            caseItem = new CaseModel(snapshot);

                            // The insurance section is only ever made visible here; it is not
                            // hidden again if a later snapshot is not insured.
                            if (caseItem.isPatientInsured())
                                insuranceLayout.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }
}

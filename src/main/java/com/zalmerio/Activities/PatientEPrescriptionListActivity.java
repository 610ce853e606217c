/*
 * Shows one doctor's e-prescriptions passed in by the caller, taking the list from the intent
 * extra "data" and the action bar title from the extra "title". The list is bound to the recycler
 * once, in initializeEvents, and the only event handled is back.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.EPrescriptionAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Models.EPrescriptionModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PatientEPrescriptionListActivity extends BaseActivity {

    DrappActionBar ePrescriptionActionBar;
    RecyclerView ePrescriptionRecyclerView;
    ArrayList<EPrescriptionModel> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_eprescription_list);
        // Replaces the empty initial list with the intent's parcelable list; if the extra is
        // absent this returns null, and that null is what reaches the adapter.
        items = getIntent().getParcelableArrayListExtra("data");
        ePrescriptionActionBar = (DrappActionBar) findViewById(R.id.EPrescriptionActionBar);
        ePrescriptionRecyclerView = (RecyclerView) findViewById(R.id.EPrescriptionRecyclerView);
        ePrescriptionActionBar.setTitleText(getIntent().getStringExtra("title"));
        initializeEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppShowContext = new HashSet<String>();
        inAppShowContext.add("Patient List Eprescriptions");
        MoEInAppHelper.getInstance().setInAppContext(inAppShowContext);
    }

    void initializeEvents() {
        // Search, filter and edit events are left empty; back closes the screen the same way the
        // system back button does.
        ePrescriptionActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnBackClick() {
                PatientEPrescriptionListActivity.this.onBackPressed();
            }
        });

        // The adapter is built once with the intent's list and is not refreshed while the screen
        // stays open.
        ePrescriptionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        EPrescriptionAdapter ePrescriptionAdapter = new EPrescriptionAdapter(this, items);
        ePrescriptionRecyclerView.setAdapter(ePrescriptionAdapter);

    }
}

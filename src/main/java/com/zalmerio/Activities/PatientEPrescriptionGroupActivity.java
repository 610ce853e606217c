/*
 * Lists the user's e-prescriptions grouped by doctor name, one row per doctor. onCreate binds the
 * views, wires the action bar and sets the grouping function, then starts the fetch. The fetch
 * callback groups the results and builds one summary model per doctor that holds copies of that
 * doctor's entries. It then shows either the recycler or the no-result layout, and later search
 * text is passed to the adapter's filter.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.EPrescriptionViewAdapter;
import com.zalmerio.Asynctasks.GetEPrescriptionListAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.EPrescriptionListModel;
import com.zalmerio.Models.EPrescriptionModel;
import com.zalmerio.R;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimaps;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PatientEPrescriptionGroupActivity extends BaseActivity {

    RecyclerView ePrescriptionRecyclerView;
    EPrescriptionViewAdapter ePrescriptionViewAdapter;
    DrappActionBar ePrescriptionActionBar;
    LinearLayoutCompat noResultFoundLayout;
    /**
     * Key extractor for grouping, mapping each entry to its doctor name; it is assigned in
     * onCreate and read only inside the fetch callback.
     */
    Function<EPrescriptionListModel,String> groupByName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_eprescription_group);

        initializeControls();

        //Set lambda for groupBy
        groupByName= ePrescriptionListModel -> ePrescriptionListModel.getDoctorName();

        // Must run after groupByName is assigned, because the response callback passes it to
        // Multimaps.index.
        getData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen starts, it sets the MoEngage in-app context to a one-element set
        // holding this screen's label.
        Set<String> inAppShowContext = new HashSet<String>();
        inAppShowContext.add("Patient Group Eprescriptions");
        MoEInAppHelper.getInstance().setInAppContext(inAppShowContext);
    }

    void initializeControls() {
        ePrescriptionRecyclerView = (RecyclerView) findViewById(R.id.EPrescriptionRecyclerView);
        ePrescriptionActionBar = (DrappActionBar) findViewById(R.id.EPrescriptionActionBar);
        noResultFoundLayout = (LinearLayoutCompat) findViewById(R.id.NoResultFoundLayout);
        // Only search-text changes and back are handled; the other action bar events are left
        // empty.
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
                // The adapter exists only after data arrives, so text typed before then is
                // ignored.
                if (ePrescriptionViewAdapter != null) {
                    ePrescriptionViewAdapter.getFilter().filter(text);
                }
            }

            @Override
            public void OnBackClick() {
                PatientEPrescriptionGroupActivity.this.onBackPressed();
            }
        });
    }

    void getData() {
        new GetEPrescriptionListAsyncTask(PatientEPrescriptionGroupActivity.this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // Unchecked cast: the task is expected to return an ArrayList of
                // EPrescriptionListModel, or null, which is treated as empty below.
                ArrayList<EPrescriptionListModel> response = (ArrayList<EPrescriptionListModel>) result;
                // Grouping and every view change run on the main thread, whichever thread delivers
                // the callback.
                runOnUiThread(() -> {

                    // Builds an immutable multimap whose keys keep the order of first appearance;
                    // Guava rejects null keys, so each entry needs a non-null doctor name.
                    // Example: [A(Dr X), B(Dr Y), C(Dr X)] gives X -> [A, C] and Y -> [B].
                    ImmutableListMultimap<String, EPrescriptionListModel> index = Multimaps.index((response != null ? response : new ArrayList<EPrescriptionListModel>()).iterator(),groupByName);

                    ArrayList<EPrescriptionListModel> groupDataArray = new ArrayList<>();
                    for (String k : index.asMap().keySet()) {
                        // The group row reuses the doctor's first entry object itself, so in the
                        // example A becomes the X row with count 2.
                        EPrescriptionListModel groupModel = index.get(k).get(0);
                        groupModel.setCountEprescription(index.get(k).size());
                        ArrayList<EPrescriptionModel> ePrescriptionList = new ArrayList<>();
                        // Copies each entry of the group field by field into a new child model.
                        // Because groupModel is the first entry and its count is already set, the
                        // first copy carries the group size (2 for X), while later copies keep
                        // their own counts.
                        for (int i = 0; i < index.get(k).size(); i++) {
                            EPrescriptionModel ePrescriptionModel= new EPrescriptionModel();
                            ePrescriptionModel.setCaseId(index.get(k).get(i).getCaseId());
                            ePrescriptionModel.setDoctorId(index.get(k).get(i).getDoctorId());
                            ePrescriptionModel.setDoctorName(index.get(k).get(i).getDoctorName());
                            ePrescriptionModel.setDoctorSpecialty(index.get(k).get(i).getDoctorSpecialty());
                            ePrescriptionModel.setCaseRequestedDate(index.get(k).get(i).getCaseRequestedDate());
                            ePrescriptionModel.setDoctorProfile(index.get(k).get(i).getDoctorProfile());
                            ePrescriptionModel.setCountEprescription(index.get(k).get(i).getCountEprescription());
                            ePrescriptionList.add(ePrescriptionModel);
                        }
                        groupModel.setList(ePrescriptionList);
                        groupDataArray.add(groupModel);
                    }

                    // A null or empty response yields no groups and shows the no-result layout;
                    // otherwise a new adapter and layout manager replace any earlier ones.
                    if (response != null && response.size() > 0) {
                        ePrescriptionRecyclerView.setVisibility(View.VISIBLE);
                        noResultFoundLayout.setVisibility(View.GONE);
                        ePrescriptionViewAdapter = new EPrescriptionViewAdapter(PatientEPrescriptionGroupActivity.this, groupDataArray);
                        ePrescriptionRecyclerView.setLayoutManager(new LinearLayoutManager(PatientEPrescriptionGroupActivity.this));
                        ePrescriptionRecyclerView.setAdapter(ePrescriptionViewAdapter);
                    } else {
                        ePrescriptionRecyclerView.setVisibility(View.GONE);
                        noResultFoundLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(() -> {
                    ePrescriptionRecyclerView.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.VISIBLE);
                    // After hiding the list, it shows the message stored under the MessageBody key
                    // of the error map.
                    Toast.makeText(PatientEPrescriptionGroupActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            // Cancellation leaves the views as they were.
            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}

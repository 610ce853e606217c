/*
 * Lists the past cases between one doctor and one patient, whose profile ids come from the intent.
 * One Firestore query reads "cases" matching both ids whose status is not Cancelled, Rejected or
 * Active. Cases deleted by either side are dropped, and the rest are sorted newest requested
 * first. The adapter holds the same list instance, so filling it in place and calling
 * notifyDataSetChanged refreshes the view.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.CasesHistoryAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CasesHistoryActivity extends BaseActivity {

    RecyclerView recyclerView;
    CasesHistoryAdapter adapter;
    /**
     * The adapter keeps this instance; always mutate it and never reassign it, or the view stops
     * updating.
     */
    ArrayList<CaseModel> cases = new ArrayList<>();
    String doctorProfileId, patientProfileId;
    DrappActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cases_history);

        Intent intent = getIntent();
        doctorProfileId = intent.getStringExtra("doctorProfileId");
        patientProfileId = intent.getStringExtra("patientProfileId");


        recyclerView = findViewById(R.id.recycler_view);
        actionBar = findViewById(R.id.action_bar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new CasesHistoryAdapter(this, cases);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        getData();

        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                // Goes through the normal back handling rather than calling finish directly.
                onBackPressed();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String s) {

            }

            @Override
            public void OnSearchButtonClick(String s) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inappContext = new HashSet<>();
        inappContext.add("Cases History");
        MoEInAppHelper.getInstance().setInAppContext(inappContext);
    }

    void getData() {
        // Status values to exclude; Firestore's not-in filter also leaves out documents that have
        // no caseStatus field.
        ArrayList<Integer> caseStatus = new ArrayList<>();
        caseStatus.add(Enums.ConsultCaseStatus.Cancelled.getValue());
        caseStatus.add((Enums.ConsultCaseStatus.Rejected.getValue()));
        caseStatus.add((Enums.ConsultCaseStatus.Active.getValue()));
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("cases").whereEqualTo("patientId", patientProfileId).whereEqualTo("doctorId", doctorProfileId).whereNotIn("caseStatus", caseStatus)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Cleared first so a repeated load does not duplicate entries.
                        cases.clear();

                        if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() > 0) {
                            for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                                CaseModel item = new CaseModel(documentSnapshot);
                                // A case flagged deleted by either the doctor or the patient is
                                // hidden.
                                if(!item.isDeletedByDoctor() && !item.isDeletedByPatient()) {
                                    cases.add(item);
                                }
                            }
                        }
                        if (cases != null && cases.size() > 0) {
                            // newest requested first
                            Collections.sort(cases, (caseModel, t1) -> {
                                if (t1.getRequestedDate() != null && caseModel.getRequestedDate() != null) {
                                    return t1.getRequestedDate().compareTo(caseModel.getRequestedDate());
                                } else if (t1.getRequestedDate() == null && caseModel.getRequestedDate() == null) {
                                    return 0;
                                } else {
                                    return caseModel.getRequestedDate() == null ? 1 : -1;
                                }
                            });
                        }
                        adapter.notifyDataSetChanged();
                    }
                })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        // The list is left unchanged on failure, so whatever was shown before
                        // stays visible under the toast.
                        e.printStackTrace();
                        Toast.makeText(CasesHistoryActivity.this, "Could not load cases history", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

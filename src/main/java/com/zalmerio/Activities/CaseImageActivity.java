/*
 * Lets the user view a case's stored images and send them back to the caller. All files under
 * "Images/<caseId>" in Firebase Storage are listed, each wrapped in a CaseMediaModel and shown in
 * a grid. Confirm returns the list as the "values" extra with RESULT_OK. Cancel just finishes. A
 * listing failure logs, toasts and returns RESULT_CANCELED.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.zalmerio.Adapters.CaseMediaGridViewAdapter;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Models.CaseMediaModel;
import com.zalmerio.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CaseImageActivity extends BaseActivity {

    GridView caseMediaGridView;
    DrappBottomButtons caseViewBottomButtons;
    String caseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_image);

        caseMediaGridView = findViewById(R.id.CaseMediaGridView);
        caseViewBottomButtons = findViewById(R.id.CaseViewBottomButtons);

        Intent intent = getIntent();
        caseId = intent.getStringExtra("caseId");

        FirebaseStorage storage = FirebaseStorage.getInstance();
// Create a storage reference from our app
        StorageReference storageRef = storage.getReference();

// Create a reference with an initial file path and name
        StorageReference pathReference = storageRef.child("Images/" + caseId);
        // listAll fetches every item under the path in one call; the grid is only built once it
        // succeeds.
        pathReference.listAll()
                .addOnSuccessListener((listResult) -> {
                    for (StorageReference item : listResult.getItems()) {
                        // Each model carries the fixed values "0", "" and false plus the storage
                        // reference of the image.
                        CaseMediaModel model = new CaseMediaModel("0", "", false, item);
                        items.add(model);
                    }

                    CaseMediaGridViewAdapter caseMediaGridViewAdapter = new CaseMediaGridViewAdapter(this, items);
                    caseMediaGridView.setAdapter(caseMediaGridViewAdapter);
                })
                .addOnFailureListener((exception) -> {
                    Log.e("CaseImageActivity", "Failed to list case images", exception);
                    Toast.makeText(this, "Unable to load case images", Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                    finish();
                });
        caseViewBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // The launching intent is reused as the result, so its original extras such as
                // caseId go back with the list; confirming before the listing finishes returns an
                // empty list.
                Intent i = getIntent();
                try {
                    // Any exception here is ignored and the activity still finishes.
                    i.putParcelableArrayListExtra("values", items);
                    setResult(RESULT_OK, i);

                } catch (Exception ex) {

                }
                finish();
            }

            @Override
            public void OnCancelClick() {
                finish();
            }
        });
    }

    /**
     * Filled only by the listing callback and read by the confirm handler.
     */
    ArrayList<CaseMediaModel> items = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inappContext = new HashSet<>();
        inappContext.add("Consultation Images Gallery");
        // Marks this screen for MoEngage in-app campaigns targeted at this context; it runs on
        // every start.
        MoEInAppHelper.getInstance().setInAppContext(inappContext);
    }
}

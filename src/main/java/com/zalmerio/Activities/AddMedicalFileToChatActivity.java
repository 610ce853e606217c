/*
 * Lets the user pick medical files from their profile and share them into a case chat, then
 * returns the shared items to the caller. onCreate reads the case id from the intent and the
 * profile id from shared preferences, and getData loads every file once into listMedicalFile.
 * fillData shows one type at a time from that list in the grid. The adapter's selection callback
 * locks the type toggle once anything is selected. Confirm collects the selected items, and share
 * processes them one by one, finishing with RESULT_OK only after the last one succeeds.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Adapters.AttachMedicalFileAdapter;
import com.zalmerio.Asynctasks.GetMedicalFilesAsyncTask;
import com.zalmerio.Asynctasks.ShareMedicalFileAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MedicalFilesModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

public class AddMedicalFileToChatActivity extends BaseActivity {

    String caseId;
    String profileId;
    DrappActionBar medicalFilesActionBar;
    DrappChoiceButton medicalFilesChoiceButton;
    DrappBottomButtons medicalFilesBottomButtons;
    GridView caseMediaGridView;

    ShimmerFrameLayout medicalFileShimmer;
    LinearLayoutCompat noResultFoundLayout;
    /**
     * Full result of the load, null until the fetch returns. The confirm handler reads isSelected
     * from these models, so selection state lives on them rather than in listData.
     */
    ArrayList<MedicalFilesModel> listMedicalFile;
    /**
     * Backing list for the current grid adapter, refilled in place by fillData.
     */
    ArrayList<MedicalFilesModel> listData = new ArrayList<>();
    ArrayList<MedicalFilesModel> selectedItems;

    /**
     * Tab last requested through fillData. The adapter callback reads it later to decide which
     * toggle button stays enabled.
     */
    Enums.PatientMedicalFilesType selectedType;

    FirebaseStorage storage = FirebaseStorage.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medical_file_to_chat);

        medicalFilesActionBar = findViewById(R.id.MedicalFilesActionBar);
        medicalFilesChoiceButton = findViewById(R.id.MedicalFilesChoiceButton);
        medicalFilesBottomButtons = findViewById(R.id.MedicalFilesBottomButtons);
        caseMediaGridView = findViewById(R.id.CaseMediaGridView);

        medicalFileShimmer = findViewById(R.id.MedicalFileShimmer);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);


        // Forwarded unchanged to each share request.
        caseId = getIntent().getStringExtra("caseId");
        profileId = DrappSharedClass.getInstance().getSharedPreferencesValue(AddMedicalFileToChatActivity.this, "APP_PROFILE_ID_KEY");

        // Handlers are attached before the load starts, so the toggle and buttons respond while
        // the shimmer is showing. Confirm and fillData both return early until listMedicalFile is
        // set.
        initializeEvent();

        getData();
    }

    void initializeEvent() {

        medicalFilesActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchText) {

            }

            @Override
            public void OnSearchTextChanged(String keyword) {

            }

            @Override
            public void onFilterClick() {

            }
        });

        medicalFilesChoiceButton.setEventHandler(new DrappChoiceButton.IDrappChoiceButton() {
            @Override
            public void FirstButtonClick() {
                fillData(Enums.PatientMedicalFilesType.Files);
            }

            @Override
            public void SecondButtonClick() {
                fillData(Enums.PatientMedicalFilesType.Media);
            }
        });

        medicalFilesBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Guards against a confirm pressed before the load has finished.
                if (listMedicalFile == null) return;
                selectedItems = new ArrayList<>();
                // Selection is gathered from the whole loaded list, not just the visible tab, so
                // items chosen under either type are all sent.
                selectedItems = (ArrayList<MedicalFilesModel>)listMedicalFile.stream().filter(c -> c.isSelected()).collect(Collectors.toList());
                // With nothing selected, the button neither animates nor shares.
                if (selectedItems.isEmpty()) return;
                medicalFilesBottomButtons.ConfirmButtonAnimation(true);
                // Sharing always starts from index 0, so a second confirm after a failure walks
                // the selection again from its first item.
                share(selectedItems, 0);
            }

            @Override
            public void OnCancelClick() {
                finish();
            }
        });
    }

    void getData() {
        // The shimmer covers the wait, and the grid and no-result layout stay hidden until the
        // response arrives.
        medicalFileShimmer.setVisibility(View.VISIBLE);
        noResultFoundLayout.setVisibility(View.GONE);
        caseMediaGridView.setVisibility(View.GONE);

        GetMedicalFilesAsyncTask task = new GetMedicalFilesAsyncTask(this, profileId, new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                // Assigned on the task's callback thread. The view changes and the first fillData
                // are posted to the UI thread.
                listMedicalFile = (ArrayList<MedicalFilesModel>) response;
                runOnUiThread(()->{
                    medicalFileShimmer.setVisibility(View.GONE);
                    caseMediaGridView.setVisibility(View.VISIBLE);
                    // After a load the screen always opens on the Files tab.
                    fillData(Enums.PatientMedicalFilesType.Files);
                });
            }

            // A cancelled load does nothing, so the shimmer stays visible.
            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> throwObject) {
                runOnUiThread(()-> {
                    // A failed load closes the screen without setting a result.
                    finish();
                });
            }
        });
        task.execute((Void) null);
    }

    /**
     * Shares selections.get(count) into the case, then recurses with count + 1. For three selected
     * items the calls run with count 0, 1 and 2, and only the call with count 2 (size - 1)
     * finishes the activity. Any failure in the task or in a URL lookup stops the chain at that
     * item and resets the confirm button.
     */
    void share(ArrayList<MedicalFilesModel> selections, int count){

        MedicalFilesModel model = selections.get(count);
        ShareMedicalFileAsyncTask task = new ShareMedicalFileAsyncTask(AddMedicalFileToChatActivity.this, model.getId(), caseId, new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                // The response fields overwrite the model in place, including its id, so the same
                // objects in selections carry the shared copy's data back to the caller.
                MedicalFilesModel newModel = (MedicalFilesModel) response;
                model.setFileName(newModel.getFileName());
                model.setFileType(newModel.getFileType());
                model.setFileUrl(newModel.getFileUrl());
                model.setEncryptedPatientFileUrl(newModel.getEncryptedPatientFileUrl());
                model.setEncryptedDoctorFileUrl(newModel.getEncryptedDoctorFileUrl());
                model.setThumbUrl(newModel.getThumbUrl());
                model.setExtention(newModel.getExtention());
                model.setPatientProfileId(newModel.getPatientProfileId());
                model.setId(newModel.getId());
                model.setSelected(true);

                // The file URL is swapped for its storage download URL before the thumbnail is
                // resolved. Each step runs only on success, so a failed lookup stops the chain and
                // the button animation without a result.
                storage.getReferenceFromUrl(model.getFileUrl()).getDownloadUrl().addOnSuccessListener(uri->{

                    model.setFileUrl(uri.toString());
                    storage.getReferenceFromUrl(model.getThumbUrl()).getDownloadUrl().addOnSuccessListener(uri1 ->{
                        model.setThumbUrl(uri1.toString());
                        if (count < selections.size() - 1) share(selections, count + 1);
                        else {
                            // The launching intent is reused as the result and carries the whole
                            // selections list under selectedItems.
                            Intent resultIntent = getIntent();
                            resultIntent.putExtra("selectedItems", selections);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }

                    }).addOnFailureListener(e -> medicalFilesBottomButtons.ConfirmButtonAnimation(false));

                }).addOnFailureListener(e -> medicalFilesBottomButtons.ConfirmButtonAnimation(false));
            }

            @Override
            public void onCancelled() {
                // Cancelled or failed share tasks also end the animation. Items already processed
                // earlier in the chain keep their overwritten fields.
                medicalFilesBottomButtons.ConfirmButtonAnimation(false);
            }

            @Override
            public void onError(HashMap<String, Object> throwObject) {
                medicalFilesBottomButtons.ConfirmButtonAnimation(false);

            }
        });
        task.execute((Void) null);
    }

    /**
     * Records the requested type even before data exists, then rebuilds listData from
     * listMedicalFile. Media keeps items whose getFileType() is 1, and any other type keeps those
     * whose value is 2.
     */
    void fillData(Enums.PatientMedicalFilesType type) {
        selectedType = type;
        if (listMedicalFile == null) return;

        // listData is cleared and refilled rather than replaced, so one list object keeps backing
        // every adapter built here.
        if (listData == null) listData = new ArrayList<>();
        else listData.clear();

        ArrayList<MedicalFilesModel> data;
        if (type == Enums.PatientMedicalFilesType.Media) {
            data = (ArrayList<MedicalFilesModel>)listMedicalFile.stream().filter(c -> c.getFileType() == 1)
                    .collect(Collectors.toList());
        }
        else {
            data = (ArrayList<MedicalFilesModel>)listMedicalFile.stream().filter(c -> c.getFileType() == 2)
                    .collect(Collectors.toList());
        }

        listData.addAll(data);
        // When the chosen type has no items, the grid is emptied and the no-result layout shown.
        noResultFoundLayout.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
        if (listData != null && listData.size() > 0) {
            // A new adapter is built on each tab switch. The callback it is given scans the full
            // loaded list, not only this tab.
            AttachMedicalFileAdapter adapter = new AttachMedicalFileAdapter(AddMedicalFileToChatActivity.this, listData, ()->{
                // If anything is selected, only the button for the tab stored in selectedType
                // stays enabled, so Files and Media items cannot be mixed. With no selection, both
                // buttons are enabled again.
                if (((ArrayList<MedicalFilesModel>)listMedicalFile.stream().filter(c -> c.isSelected()).collect(Collectors.toList())).size() > 0){
                    if (selectedType == Enums.PatientMedicalFilesType.Media){
                        medicalFilesChoiceButton.setFirstButtonEnabled(false);
                        medicalFilesChoiceButton.setSecondButtonEnabled(true);
                    }
                    else {
                        medicalFilesChoiceButton.setFirstButtonEnabled(true);
                        medicalFilesChoiceButton.setSecondButtonEnabled(false);
                    }
                }
                else {
                    medicalFilesChoiceButton.setFirstButtonEnabled(true);
                    medicalFilesChoiceButton.setSecondButtonEnabled(true);
                }
            });
            caseMediaGridView.setAdapter(adapter);
        }
        else caseMediaGridView.setAdapter(null);
    }
}

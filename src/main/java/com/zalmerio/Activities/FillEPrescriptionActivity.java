/*
 * Lets the user fill an e-prescription for one case, identified by the "caseId" intent extra, and
 * submit it to the server. onCreate binds the views and their handlers, then getData loads the
 * auto-complete suggestion model. It reads that model from shared preferences when cached, or else
 * requests it and caches it. Only then does fillData build the diagnosis, medication, test and
 * treatment lists, prefilled from a draft stored under "ePrescription_" plus the case id.
 * checkValidEPrescription re-evaluates the confirm button after each relevant edit, and confirm
 * runs addEPrescription. While the screen is started, a Firestore snapshot listener on the case
 * document keeps caseItem current; onStop removes it and saves the draft.
 */
package com.zalmerio.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.EPrescriptionListAdapter;
import com.zalmerio.Adapters.EPrescriptionMediaAdapter;
import com.zalmerio.Adapters.EPrescriptionMedicationAdapter;
import com.zalmerio.Asynctasks.AddEprescriptionAsyncTask;
import com.zalmerio.Asynctasks.AutoCompleteEPrescriptionAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetSpeciality;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.EPrescriptionListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddPrescriptionModel;
import com.zalmerio.Models.AutoCompleteEPrescriptionModel;
import com.zalmerio.Models.CaseMediaModel;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.DiagnosesModel;
import com.zalmerio.Models.IdDescModel;
import com.zalmerio.Models.LabTestModel;
import com.zalmerio.Models.MedicationModel;
import com.zalmerio.Models.SpecialityModel;
import com.zalmerio.Models.TreatmentModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class FillEPrescriptionActivity extends BaseActivity {

    /**
     * Auto-complete suggestion model. It stays null until getData finishes, and fillData reads the
     * medication, diagnosis and lab test suggestion lists from it, so fillData must never run
     * before it is set.
     */
    AutoCompleteEPrescriptionModel data;
    /**
     * Keys the draft preferences entry, the "cases" Firestore document and the extra passed to
     * CaseImageActivity.
     */
    String caseId;
    /**
     * Set only by the Firestore snapshot listener in addListeners and replaced on every snapshot.
     * The success path of addEPrescription updates its e-prescription status.
     */
    CaseModel caseItem;
    DrappActionBar ePrescriptionActionBar;
    DrappBottomButtons ePrescriptionBottomButton;
    DrappDatePicker dateOfIllnessDatePicker;
    DrappDatePicker followUpDatePicker;
    DrappDatePicker followUpTimePicker;
    RecyclerView diagnosisRecyclerView;
    RecyclerView medicationRecyclerView;
    RecyclerView testsRecyclerView;
    RecyclerView treatmentsRecyclerView;
    DrappEditText diagnosisDetailEditText;
    DrappEditText followUpEditText;
    DrappEditText sickLeaveEditText;
    AppCompatEditText specialitiesEditText;
    DrappEditText noteEditText;
    AppCompatTextView doctorNoteLimitText;
    AppCompatRadioButton billableRadioButton,freeRadioButton;
    AppCompatTextView clearFollowUp;
    LinearLayoutCompat followUpLayout,inDaysLayout,dateTimeLayout;
    AppCompatRadioButton inDaysRadioButton;
    AppCompatRadioButton specificDateRadioButton;
    AppCompatRadioButton fullPriceRadioButton;
    AppCompatRadioButton discountedRadioButton;
    AppCompatRadioButton notSetRadioButton;
    RecyclerView mediaRecyclerView;
    EPrescriptionMediaAdapter mediaAdapter;
    /**
     * Media currently shown in the horizontal media list. The CaseImageActivity result replaces it
     * with only the items marked selected.
     */
    ArrayList<CaseMediaModel> mediaItems;
    ShimmerFrameLayout shimmerLayout;
    RelativeLayout mainLayout;
    AppCompatTextView media;

    EPrescriptionListAdapter diagnosisAdapter;
    /**
     * Rows of the diagnosis list, always ending with a blank row. It is null until fillData runs;
     * saveLocalEPrescription returns early while it is null. checkValidEPrescription looks only at
     * its first entry.
     */
    ArrayList<IdDescModel> diagnosisList;
    EPrescriptionMedicationAdapter medicationAdapter;
    ArrayList<MedicationModel> medicationList;
    EPrescriptionListAdapter treatmentAdapter;
    ArrayList<IdDescModel> treatmentList;
    EPrescriptionListAdapter testsAdapter;
    ArrayList<IdDescModel> testsList;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Ids of the chosen referral specialities. Both the draft and the submitted model carry this
     * list.
     */
    ArrayList<Integer> listSpeciality = new ArrayList<>();
    /**
     * Id and name pairs for the same selection. Only the draft stores this list, so fillData can
     * rebuild the summary text from it through fillReferralSpecialities.
     */
    ArrayList<SpecialityModel> listSpecialityString = new ArrayList<>();
    /**
     * Non-null exactly while the snapshot listener is registered. addListeners and removeListeners
     * use the null check as a guard, so repeated onStart calls register the listener only once.
     */
    ListenerRegistration caseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_epriscription);
        caseId = getIntent().getStringExtra("caseId");
        // The views must be bound before getData, because getData toggles mainLayout and
        // shimmerLayout and fillData fills the bound lists and fields.
        initializeControls();
        getData();
    }

    void getData() {
        String userData = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "Auto_Complete");
        // A non-empty cached string counts as loaded suggestions. Anything else triggers a network
        // request while the shimmer placeholder covers the form.
        if (userData != null && userData.length() > 0) {
            Type type = new TypeToken<AutoCompleteEPrescriptionModel>() {
            }.getType();
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            data = gson.fromJson(userData, type);
            mainLayout.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
            // fillData runs only after data is assigned, because the adapters take their
            // suggestion lists from it.
            fillData();
        } else {
            mainLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            new AutoCompleteEPrescriptionAsyncTask(this, new RequesterResult() {
                @Override
                public void onResponse(Object json) {
                    mainLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                    data = (AutoCompleteEPrescriptionModel) json;
                    Gson gson = new Gson();
                    String userValue = gson.toJson(data);
                    DrappSharedClass.getInstance().setSharedPreferencesValue(FillEPrescriptionActivity.this, "Auto_Complete", userValue);
                    fillData();
                }

                @Override
                public void onError(HashMap<String, Object> results) {
                    // On failure the main layout stays hidden and the shimmer stays visible. The
                    // only feedback is a toast showing the "MessageBody" entry of the error map.
                    runOnUiThread(() -> {
                        Toast.makeText(FillEPrescriptionActivity.this, results.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    });
                }

                @Override
                public void onCancelled() {

                }
            }).execute((Void) null);
        }
    }

    void initializeControls() {
        ePrescriptionBottomButton = findViewById(R.id.EprescriptionBottomButton);
        ePrescriptionActionBar = findViewById(R.id.EPrescriptionActionBar);
        dateOfIllnessDatePicker = findViewById(R.id.DateOfIllnessDatePicker);
        followUpEditText = findViewById(R.id.FollowUpEditText);
        followUpDatePicker = findViewById(R.id.FollowUpDatePicker);
        followUpTimePicker = findViewById(R.id.FollowUpTimePicker);
        diagnosisRecyclerView = findViewById(R.id.DiagnosisRecyclerView);
        medicationRecyclerView = findViewById(R.id.MedicationRecyclerView);
        testsRecyclerView = findViewById(R.id.TestsRecyclerView);
        treatmentsRecyclerView = findViewById(R.id.TreatmentsRecyclerView);
        mediaRecyclerView=findViewById(R.id.MediaRecyclerView);
        diagnosisDetailEditText = findViewById(R.id.DiagnosisDetailEditText);
        sickLeaveEditText = findViewById(R.id.SickLeaveEditText);
        specialitiesEditText = findViewById(R.id.SpecialitiesEditText);
        noteEditText = findViewById(R.id.NoteEditText);
        doctorNoteLimitText = findViewById(R.id.DoctorNoteLimitText);
        freeRadioButton = findViewById(R.id.FreeRadioButton);
        billableRadioButton = findViewById(R.id.FreeRadioButton);
        media = findViewById(R.id.media);
        followUpLayout = findViewById(R.id.FollowUpLayout);
        inDaysRadioButton = findViewById(R.id.InDaysRadioButton);
        specificDateRadioButton = findViewById(R.id.SpecificRadioButton);
        clearFollowUp = findViewById(R.id.ClearFollowUp);
        fullPriceRadioButton = findViewById(R.id.FullPriceRadioButton);
        discountedRadioButton = findViewById(R.id.DiscountedRadioButton);
        freeRadioButton = findViewById(R.id.FreeRadioButton);
        notSetRadioButton = findViewById(R.id.notSetRadioButton);
        inDaysLayout = findViewById(R.id.inDaysLayout);
        dateTimeLayout = findViewById(R.id.DateTimeLayout);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        mainLayout = findViewById(R.id.MainLayout);

        // Confirm starts disabled. Only checkValidEPrescription enables it, after the first
        // diagnosis has text.
        ePrescriptionBottomButton.setConfirmEnabled(false);
        // The date of illness defaults to today. fillData overwrites it when the draft holds a
        // date it can parse.
        dateOfIllnessDatePicker.setDate(new Date());
        noteEditText.setSingleLine(false);
        diagnosisDetailEditText.setSingleLine(false);

        mediaItems = new ArrayList<>();
        // The adapter's add callback opens CaseImageActivity through cameraResultLauncher, so the
        // chosen media come back to the result handler below.
        mediaAdapter = new EPrescriptionMediaAdapter(this, mediaItems, () -> {
            Intent intent=new Intent(FillEPrescriptionActivity.this, CaseImageActivity.class);
            intent.putExtra("caseId",caseId);
            cameraResultLauncher.launch(intent);
        });
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(FillEPrescriptionActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mediaRecyclerView.setAdapter(mediaAdapter);

        initializeEvents();
    }

    /**
     * Opens the speciality bottom sheet. A non-empty selection replaces both id lists and the
     * summary text; an empty or null selection leaves the previous choice untouched. The summary
     * names the first two specialities and counts the rest. For example, A, B, C and D give "A ,B
     * and 2 more", while listSpeciality receives all four ids.
     */
    void showSpeciality() {
        BottomSheetSpeciality sheetSpeciality = new BottomSheetSpeciality((ArrayList<SpecialityModel> specialityModels) -> {
            if (specialityModels != null && specialityModels.size() > 0) {
                listSpeciality = new ArrayList<>();
                listSpecialityString = new ArrayList<>();
                String specialityString = "";
                int otherCount = 0;
                for (int i = 0; i < specialityModels.size(); i++) {
                    if (i == 0) {
                        specialityString = specialityString + specialityModels.get(i).getName();
                    }
                    if (i == 1) {
                        specialityString = specialityString + " ," + specialityModels.get(i).getName();
                    }
                    if (i > 1) {
                        otherCount++;
                    }
                    listSpeciality.add(specialityModels.get(i).getId());
                    listSpecialityString.add(new SpecialityModel(specialityModels.get(i).getId(), specialityModels.get(i).getName()));
                }
                if (otherCount > 0) {
                    specialityString = specialityString + " and " + otherCount + " more";
                }
                specialitiesEditText.setText(specialityString);
            }

        });
        sheetSpeciality.show(getSupportFragmentManager(), "Speciality");
    }

    /**
     * Applies the same summary formatting and list rebuilding as the bottom sheet callback, but to
     * the id and name pairs restored from the draft.
     */
    void fillReferralSpecialities(ArrayList<SpecialityModel> specialityModels) {
        if (specialityModels != null && specialityModels.size() > 0) {
            listSpeciality = new ArrayList<>();
            listSpecialityString = new ArrayList<>();
            String specialityString = "";
            int otherCount = 0;
            for (int i = 0; i < specialityModels.size(); i++) {
                if (i == 0) {
                    specialityString = specialityString + specialityModels.get(i).getName();
                }
                if (i == 1) {
                    specialityString = specialityString + " ," + specialityModels.get(i).getName();
                }
                if (i > 1) {
                    otherCount++;
                }
                listSpeciality.add(specialityModels.get(i).getId());
                listSpecialityString.add(new SpecialityModel(specialityModels.get(i).getId(), specialityModels.get(i).getName()));
            }
            if (otherCount > 0) {
                specialityString = specialityString + " and " + otherCount + " more";
            }
            specialitiesEditText.setText(specialityString);
        }
    }

    void initializeEvents() {
        ePrescriptionActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String query) {

            }

            @Override
            public void OnSearchButtonClick(String query) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnBackClick() {
                onBackPressed();
            }
        });

        ePrescriptionBottomButton.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Confirm is reachable only while checkValidEPrescription has the button enabled.
                addEPrescription();
            }

            @Override
            public void OnCancelClick() {
                // Logs the skip event before asking. "Go back" calls BaseActivity's onBackPressed
                // directly, and the onStop that follows still saves the draft.
                FireStoreManager.getInstance().logEvents(FillEPrescriptionActivity.this, false, "Skip e-prescription", Enums.FireStoreLogTag.ePrescription);
                showDrappAlert(getString(R.string.warning_title),
                        getString(R.string.cancel_save), getString(R.string.Go_back),
                        getString(R.string.stay_here), new AlertResult() {
                            @Override
                            public void onOkClicked() {
                                FillEPrescriptionActivity.super.onBackPressed();
                            }

                            @Override
                            public void onCancelClicked() {
                            }
                        });
            }
        });

        specialitiesEditText.setOnClickListener(view -> {
            showSpeciality();
        });

        // Uses plain startActivity, so no result comes back here. Only the media adapter's add
        // button refreshes the selected media.
        media.setOnClickListener(view -> {
            Intent intent=new Intent(FillEPrescriptionActivity.this, CaseImageActivity.class);
            intent.putExtra("caseId",caseId);
            startActivity(intent);
        });

        // Picking "in days" shows the day count field and hides the date and time pickers.
        // Clearing all three inputs keeps a value from the other mode from carrying over.
        inDaysRadioButton.setOnClickListener(view -> {
            if (inDaysRadioButton.isChecked()) {
                followUpLayout.setVisibility(View.VISIBLE);
                inDaysLayout.setVisibility(View.VISIBLE);
                dateTimeLayout.setVisibility(View.GONE);
                followUpEditText.setText("");
                followUpDatePicker.clearText();
                followUpTimePicker.clearText();
            }
            checkValidEPrescription();
        });

        // Picking a specific date shows the date and time pickers instead, after the same clearing
        // of all three inputs.
        specificDateRadioButton.setOnClickListener(view -> {
            if (specificDateRadioButton.isChecked()) {
                followUpLayout.setVisibility(View.VISIBLE);
                inDaysLayout.setVisibility(View.GONE);
                dateTimeLayout.setVisibility(View.VISIBLE);
                followUpEditText.setText("");
                followUpDatePicker.clearText();
                followUpTimePicker.clearText();
            }
            checkValidEPrescription();
        });

        // "Not set" hides every follow-up input and clears them. With no follow-up mode checked,
        // checkValidEPrescription needs only a diagnosis.
        notSetRadioButton.setOnClickListener(view -> {
            followUpLayout.setVisibility(View.GONE);
            inDaysLayout.setVisibility(View.GONE);
            dateTimeLayout.setVisibility(View.GONE);
            followUpEditText.setText("");
            followUpDatePicker.clearText();
            followUpTimePicker.clearText();
            checkValidEPrescription();
        });

        // The day count affects validity only in "in days" mode, but every keystroke triggers a
        // re-check.
        followUpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkValidEPrescription();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each price option re-checks validity, because a follow-up mode requires one of them to
        // be chosen.
        freeRadioButton.setOnClickListener(view -> {
            checkValidEPrescription();
        });

        discountedRadioButton.setOnClickListener(view -> {
            checkValidEPrescription();
        });

        fullPriceRadioButton.setOnClickListener(view -> {
            checkValidEPrescription();
        });

        // Unchecks both follow-up modes and all three price options, and resets the pickers to
        // now. performClick on "not set" then runs its handler, which hides the layouts, clears
        // the pickers' text and re-checks validity.
        clearFollowUp.setOnClickListener(view -> {
            inDaysRadioButton.setChecked(false);
            specificDateRadioButton.setChecked(false);
            freeRadioButton.setChecked(false);
            fullPriceRadioButton.setChecked(false);
            discountedRadioButton.setChecked(false);
            followUpDatePicker.setDate(new Date());
            followUpTimePicker.setDateTime(new Date());
            followUpEditText.setText("");
            notSetRadioButton.performClick();
        });

        noteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a counter such as "12 / 5000". This handler does not limit how long
                // the text can be.
                doctorNoteLimitText.setText(s.length() + " / 5000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables confirm only when the first diagnosis row has text. With no follow-up mode checked,
     * that is enough. With a mode checked, a price option is also required, and "in days"
     * additionally needs a day count. For example, diagnosis "flu" with "in days" and "free"
     * checked stays disabled until a day count is typed. The follow-up and price choices only gate
     * this button; neither save path copies them into the model.
     */
    void checkValidEPrescription() {
        if (diagnosisList.size() > 0 && diagnosisList.get(0).getDescription().length() > 0) {
            if (inDaysRadioButton.isChecked() || specificDateRadioButton.isChecked()) {
                if (fullPriceRadioButton.isChecked() || discountedRadioButton.isChecked() || freeRadioButton.isChecked()) {
                    if (inDaysRadioButton.isChecked()) {
                        if (followUpEditText.length() > 0) {
                            ePrescriptionBottomButton.setConfirmEnabled(true);
                        } else {
                            ePrescriptionBottomButton.setConfirmEnabled(false);
                        }
                    } else {
                        ePrescriptionBottomButton.setConfirmEnabled(true);
                    }
                } else {
                    ePrescriptionBottomButton.setConfirmEnabled(false);
                }
            } else {
                ePrescriptionBottomButton.setConfirmEnabled(true);
            }
        } else {
            ePrescriptionBottomButton.setConfirmEnabled(false);
        }
    }

    /**
     * The listener is removed before the draft is saved. This also runs after the finish() that
     * follows a successful submit, so the draft is written on every stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        removeListeners();
        saveLocalEPrescription();
    }

    /**
     * Builds the same model as addEPrescription, also stores the speciality name list, and saves
     * it as JSON under "ePrescription_" plus the case id, where fillData reads it back.
     */
    void saveLocalEPrescription() {
        // The form is not filled until the auto-complete data has loaded
        if (diagnosisList == null)
            return;
        AddPrescriptionModel model = new AddPrescriptionModel();
        model.setCaseId(caseId);
        model.setDateOfIllness(dateOfIllnessDatePicker.getDate());
        ArrayList<DiagnosesModel> list = new ArrayList<>();
        // Blank rows, including the trailing empty row, are dropped. The diagnosis check does not
        // trim, so a diagnosis of only spaces is kept, whereas the lists below trim before
        // checking.
        for (IdDescModel item : diagnosisList) {
            if (item.getDescription() != null && item.getDescription().length() > 0)
                list.add(new DiagnosesModel(item.getDescription()));
        }
        model.setDiagnoses(list);
        model.setDiagnosisDetails(diagnosisDetailEditText.getText().toString());
        model.setDoctorNotes(noteEditText.getText().toString());
        if (medicationList != null && medicationList.size() > 0) {
            ArrayList<MedicationModel> list2 = new ArrayList<>();
            for (MedicationModel item : medicationList) {
                if(item!=null && item.getMedicationName()!=null && item.getMedicationName().trim().length()>0)
                    list2.add(item);
            }
            model.setMedications(list2);
        } else {
            model.setMedications(new ArrayList<>());
        }
        if (testsList != null && testsList.size() > 0) {
            ArrayList<LabTestModel> list2 = new ArrayList<>();
            for (IdDescModel item : testsList) {
                if(item.getDescription() !=null && item.getDescription().trim().length()>0)
                    list2.add(new LabTestModel(item.getDescription()));
            }
            model.setLabTests(list2);
        } else {
            model.setLabTests(new ArrayList<>());
        }
        if (treatmentList != null && treatmentList.size() > 0) {
            ArrayList<TreatmentModel> list2 = new ArrayList<>();
            for (IdDescModel item : treatmentList) {
                if(item.getDescription() != null && item.getDescription().trim().length()>0)
                    list2.add(new TreatmentModel(item.getDescription()));
            }
            model.setOtherTreatments(list2);
        } else {
            model.setOtherTreatments(new ArrayList<>());
        }
        // An empty field maps to 0 days. Any other text goes through Integer.parseInt, so "3"
        // gives 3.
        if (sickLeaveEditText.getText().toString().length() > 0)
            model.setSickleaveDays(Integer.parseInt(sickLeaveEditText.getText().toString()));
        else
            model.setSickleaveDays(0);
        model.setSpecialtyReferrals(listSpeciality);
        // This name list is what fillReferralSpecialities rebuilds the summary text from when the
        // draft is loaded again.
        model.setSpecialityReferralsList(listSpecialityString);
        model.setSpecialtyReferrals(listSpeciality);
        Gson gson = new Gson();
        String value = gson.toJson(model);
        DrappSharedClass.getInstance().setSharedPreferencesValue(this, "ePrescription_" + caseId, value);
    }

    /**
     * Sends the form to the server. The list filtering matches saveLocalEPrescription. Only
     * specialty IDs are set here, not the name list.
     */
    void addEPrescription() {
        AddPrescriptionModel model = new AddPrescriptionModel();
        model.setCaseId(caseId);
        model.setDateOfIllness(dateOfIllnessDatePicker.getDate());
        ArrayList<DiagnosesModel> list = new ArrayList<>();
        for (IdDescModel item : diagnosisList) {
            if (item.getDescription() != null && item.getDescription().length() > 0)
                list.add(new DiagnosesModel(item.getDescription()));
        }
        model.setDiagnoses(list);
        model.setDiagnosisDetails(diagnosisDetailEditText.getText().toString());
        model.setDoctorNotes(noteEditText.getText().toString());
        if (medicationList != null && medicationList.size() > 0) {
            ArrayList<MedicationModel> list2 = new ArrayList<>();
            for (MedicationModel item : medicationList) {
                if(item!=null && item.getMedicationName()!=null && item.getMedicationName().trim().length()>0)
                    list2.add(item);
            }
            model.setMedications(list2);
        } else {
            model.setMedications(new ArrayList<>());
        }
        if (testsList != null && testsList.size() > 0) {
            ArrayList<LabTestModel> list2 = new ArrayList<>();
            for (IdDescModel item : testsList) {
                if(item.getDescription() !=null && item.getDescription().trim().length()>0)
                    list2.add(new LabTestModel(item.getDescription()));
            }
            model.setLabTests(list2);
        } else {
            model.setLabTests(new ArrayList<>());
        }
        if (treatmentList != null && treatmentList.size() > 0) {
            ArrayList<TreatmentModel> list2 = new ArrayList<>();
            for (IdDescModel item : treatmentList) {
                if(item.getDescription() != null && item.getDescription().trim().length()>0)
                    list2.add(new TreatmentModel(item.getDescription()));
            }
            model.setOtherTreatments(list2);
        } else {
            model.setOtherTreatments(new ArrayList<>());
        }
        if (sickLeaveEditText.getText().toString().length() > 0)
            model.setSickleaveDays(Integer.parseInt(sickLeaveEditText.getText().toString()));
        else
            model.setSickleaveDays(0);
        model.setSpecialtyReferrals(listSpeciality);
        // Starts the confirm button animation. Both callbacks stop it on the UI thread.
        ePrescriptionBottomButton.ConfirmButtonAnimation(true);
        new AddEprescriptionAsyncTask(this, model, new RequesterResult() {
            @Override
            public void onResponse(Object json) {
                runOnUiThread(() -> {
                    ePrescriptionBottomButton.ConfirmButtonAnimation(false);
                    // Marks the e-prescription as Filled on the CaseModel kept current by the
                    // Firestore listener, and sets Constants.needClose before this screen
                    // finishes.
                    caseItem.updateEPrescriptionStatus(Enums.EPrescriptionStatus.Filled);
                    Constants.needClose = true;
                    FireStoreManager.getInstance().logEvents(FillEPrescriptionActivity.this, false, "Fill e-prescription successful", Enums.FireStoreLogTag.ePrescription);
                    finish();
                });
            }

            @Override
            public void onError(HashMap<String, Object> results) {
                runOnUiThread(() -> {
                    ePrescriptionBottomButton.ConfirmButtonAnimation(false);
                    // The same "MessageBody" text is shown to the user and logged as a failure
                    // event. The form stays open, so the user can retry.
                    Toast.makeText(FillEPrescriptionActivity.this, results.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    FireStoreManager.getInstance().logEvents(FillEPrescriptionActivity.this, false, "Fill e-prescription failure : " + results.get("MessageBody").toString(), Enums.FireStoreLogTag.ePrescription);
                });
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Rebuilds every list from the draft, if one exists, and always appends one blank trailing row
     * for new input. The initial rows are created with false and rows added later with true. Each
     * list's add callback appends a new row only when the row at the given index has text.
     */
    void fillData() {
        String userData = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "ePrescription_" + caseId);
        AddPrescriptionModel model = null;
        if (userData != null && userData.length() > 0) {
            Type type = new TypeToken<AddPrescriptionModel>() {
            }.getType();
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            model = gson.fromJson(userData, type);
            if (model != null) {
                if (model.getDiagnosisDetails() != null && model.getDiagnosisDetails().length() > 0)
                    diagnosisDetailEditText.setText(model.getDiagnosisDetails());
                if (model.getDateOfIllness() != null && model.getDateOfIllness().length() > 0) {
                    try {
                        String date = model.getDateOfIllness();
                        // The draft date is parsed as yyyy-MM-dd. If parsing fails, the message is
                        // logged and the picker keeps today's date.
                        Date dateIll = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                        dateOfIllnessDatePicker.setDate(dateIll);
                    } catch (Exception exception) {
                        Log.d("Error", exception.getMessage());
                    }
                }

            }
        }

        // Medication
        medicationList = new ArrayList<>();
        if (model != null && model.getMedications() != null && model.getMedications().size() > 0) {
            medicationList.addAll(model.getMedications());
        }
        medicationList.add(new MedicationModel(false));
        // Medication rows get their suggestions from the auto-complete model's medications.
        medicationAdapter = new EPrescriptionMedicationAdapter(this, medicationList, data.getMedications(), new EPrescriptionListener() {
            @Override
            public void onAddItem(int index) {
                // notifyItemInserted(index + 1) matches the appended row only when index is the
                // last row, which is the row the add button is used on.
                if (medicationList.get(index).getMedicationName().length() > 0) {
                    for (MedicationModel item : medicationList) {
                        item.isFocused();
                    }
                    medicationList.add(new MedicationModel(true));
                    medicationAdapter.notifyItemInserted(index + 1);
                    medicationAdapter.notifyItemChanged(index);
                } else {
                    Toast.makeText(FillEPrescriptionActivity.this, "Please fill data before add new one", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDeleteItem(int index) {
                // The entry is removed from the list first, so the adapter is notified after the
                // data behind it has changed.
                medicationList.remove(index);
                medicationAdapter.notifyItemRemoved(index);
                medicationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(int index,String text) {

            }
        });
        medicationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        medicationRecyclerView.setAdapter(medicationAdapter);

        // Diagnoses
        diagnosisList = new ArrayList<>();
        if (model != null && model.getDiagnoses() != null && model.getDiagnoses().size() > 0) {
            for (DiagnosesModel item : model.getDiagnoses()) {
                diagnosisList.add(new IdDescModel(item.getId(), item.getDiagnosis(), false));
            }
        }
        diagnosisList.add(new IdDescModel("", "", false));
        diagnosisAdapter = new EPrescriptionListAdapter(this, diagnosisList, data.getDiagnoses(), 1000, new EPrescriptionListener() {
            @Override
            public void onAddItem(int index) {
                if (diagnosisList.get(index).getDescription().length() > 0) {
                    for (IdDescModel item : diagnosisList) {
                        item.isFocused();
                    }
                    diagnosisList.add(new IdDescModel("", "", true));
                    diagnosisAdapter.notifyItemInserted(index + 1);
                    diagnosisAdapter.notifyItemChanged(index);
                    // Diagnosis adds, deletes and text changes re-check validity, because the
                    // confirm rule reads this list.
                    checkValidEPrescription();
                } else {
                    Toast.makeText(FillEPrescriptionActivity.this, "Please fill data before add new one", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDeleteItem(int index) {
                diagnosisList.remove(index);
                diagnosisAdapter.notifyItemRemoved(index);
                diagnosisAdapter.notifyDataSetChanged();
                checkValidEPrescription();
            }

            @Override
            public void onTextChange(int index,String text) {
                checkValidEPrescription();
            }
        });
        diagnosisRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        diagnosisRecyclerView.setAdapter(diagnosisAdapter);
        // Keeps up to ten off-screen rows cached and turns off item change animations for this
        // list.
        diagnosisRecyclerView.setItemViewCacheSize(10);
        diagnosisRecyclerView.setItemAnimator(null);


        // Tests
        testsList = new ArrayList<>();
        if (model != null && model.getLabTests() != null && model.getLabTests().size() > 0) {
            for (LabTestModel item : model.getLabTests()) {
                testsList.add(new IdDescModel(item.getId(), item.getLabTestName(), false));
            }
        }
        testsList.add(new IdDescModel("", "", false));
        // Test rows get their suggestions from the auto-complete model's lab tests.
        testsAdapter = new EPrescriptionListAdapter(this, testsList, data.getLabTests(), 1000, new EPrescriptionListener() {
            @Override
            public void onAddItem(int index) {
                if (testsList.get(index).getDescription().length() > 0) {
                    for (IdDescModel item : testsList) {
                        item.isFocused();
                    }
                    testsList.add(new IdDescModel("", "", true));
                    testsAdapter.notifyItemInserted(index + 1);
                    testsAdapter.notifyItemChanged(index);
                    testsAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(FillEPrescriptionActivity.this, "Please fill data before add new one", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDeleteItem(int index) {
                testsList.remove(index);
                testsAdapter.notifyItemRemoved(index);
                testsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(int index, String text) {

            }
        });
        testsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        testsRecyclerView.setAdapter(testsAdapter);

        // Treatments
        treatmentList = new ArrayList<>();
        if (model != null && model.getOtherTreatments() != null && model.getOtherTreatments().size() > 0) {
            for (TreatmentModel item : model.getOtherTreatments()) {
                treatmentList.add(new IdDescModel(item.getId(), item.getTreatmentName(), false));
            }
        }
        treatmentList.add(new IdDescModel("", "", false));
        // Treatment rows are given no suggestion list.
        treatmentAdapter = new EPrescriptionListAdapter(this, treatmentList, null, 1000, new EPrescriptionListener() {
            @Override
            public void onAddItem(int index) {
                if (treatmentList.get(index).getDescription().length() > 0) {
                    for (IdDescModel item : treatmentList) {
                        item.isFocused();
                    }
                    treatmentList.add(new IdDescModel("", "", true));
                    treatmentAdapter.notifyItemInserted(index + 1);
                    treatmentAdapter.notifyItemChanged(index);
                } else {
                    Toast.makeText(FillEPrescriptionActivity.this, "Please fill data before add new one", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDeleteItem(int index) {
                treatmentList.remove(index);
                treatmentAdapter.notifyItemRemoved(index);
                treatmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(int index, String text) {

            }
        });
        treatmentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        treatmentsRecyclerView.setAdapter(treatmentAdapter);

        // Notes
        if (model != null && model.getDoctorNotes() != null && model.getDoctorNotes().length() > 0)
            noteEditText.setText(model.getDoctorNotes());

        // A stored value of 0 leaves the field empty, matching how an empty field is saved as 0.
        if (model != null && model.getSickleaveDays() > 0)
            sickLeaveEditText.setText(String.valueOf(model.getSickleaveDays()));
        // Only the name and id list rebuilds the referral summary. A draft without it leaves
        // specialities unselected.
        if (model != null && model.getSpecialityReferralsList() != null && model.getSpecialityReferralsList().size() > 0) {
            fillReferralSpecialities(model.getSpecialityReferralsList());
        }

    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. Only RESULT_OK replaces the media, using the "values"
     * parcelable list filtered to the items marked selected, and a new adapter whose add button
     * relaunches this same launcher. Any other result, or an exception while reading it, leaves
     * the current media as they were.
     */
    ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        // There are no request codes
                        mediaItems = new ArrayList<>();
                        mediaItems = result.getData().getParcelableArrayListExtra("values");
                        mediaItems = (ArrayList<CaseMediaModel>) mediaItems.stream().filter(CaseMediaModel::isSelected).collect(Collectors.toList());
                        if (mediaItems == null) {
                            mediaItems = new ArrayList<>();
                        }
                        mediaAdapter = new EPrescriptionMediaAdapter(this, mediaItems, new EPrescriptionMediaAdapter.IEPrescriptionMediaAdapter() {
                            @Override
                            public void onAddItemsClicked() {
                                Intent intent=new Intent(FillEPrescriptionActivity.this, CaseImageActivity.class);
                                intent.putExtra("caseId",caseId);
                                cameraResultLauncher.launch(intent);
                            }
                        });
                        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(FillEPrescriptionActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        mediaRecyclerView.setAdapter(mediaAdapter);

                    } catch (Exception ex) {
                    }
                }
            });

    @Override
    protected void onStart() {
        super.onStart();
        // The snapshot listener is active only between onStart and onStop.
        addListeners();
        Set<String> set= new HashSet<>();
        set.add("Fill EPrescription");
        // Sets the in-app messaging context to "Fill EPrescription" while this screen is visible.
        MoEInAppHelper.getInstance().setInAppContext(set);
    }

    /**
     * Removing the listener and clearing the field allows addListeners to register again on the
     * next onStart.
     */
    private void removeListeners() {
        if (caseListener != null) {
            caseListener.remove();
            caseListener = null;
        }
    }

    /**
     * Each snapshot rebuilds caseItem from the document. The bottom buttons are shown only when
     * the case status value is at least Billed's, so confirm and cancel stay hidden until then. A
     * null snapshot is ignored, and the previous state remains.
     */
    private void addListeners() {
        if (caseListener == null) {
            caseListener = db.collection("cases").document(caseId)
                    .addSnapshotListener((documentSnapshot, error) -> {
                        if (documentSnapshot != null) {
                            caseItem = new CaseModel(documentSnapshot);
                            if (caseItem.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.Billed.getValue()) {
                                ePrescriptionBottomButton.setVisibility(View.VISIBLE);
                            } else {
                                ePrescriptionBottomButton.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}

/*
 * Shows the patient's health profile and links to profile editing, medical files and
 * e-prescriptions. initializeControls looks up the views once, wires the listeners and then calls
 * fillPatientData. fillPatientData uses a stored flag to choose between two panels. The incomplete
 * panel shows only the name parsed from locally stored JSON. For the completed panel, GetData
 * first paints the stored name and photo, then runs GetPatientProfileAsyncTask, and the result,
 * kept in patientProfileModal, is rendered by fillPatientCompleted on the UI thread.
 * fillPatientData runs from onCreate and again on every onResume, so each return to the screen
 * fetches and redraws the profile.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.GetPatientProfileAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.Models.PatientProfileModal;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the action bar callbacks itself; only back and edit do anything on this screen.
 */
public class PatientProfileActivity extends BaseActivity implements DrappActionBar.IDrappActionBar {

    DrappActionBar PatientProfileActionbar;

    LinearLayoutCompat UncompletedProfileLayout;
    DrappButton CompleteHealthProfileButton;
    AppCompatTextView PatientNameUnCompletedTextView;

    /**
     * Starts as an empty model, so onEditButtonClick has something to serialize before the fetch
     * returns; GetData's callback replaces it with the server result.
     */
    PatientProfileModal patientProfileModal = new PatientProfileModal();

    LinearLayoutCompat CompletedProfileLayout;

    AppCompatImageView PatientImageView;
    AppCompatTextView PatientNameTextView, PatientBirthDateTextView, PatientAgeTextView, patientGenderAndLocationTextView;

    AppCompatTextView PatientWeightTextView, PatientHeightTextView, PatientBloodTypeTextView, SmokerTextView;

    LinearLayoutCompat AllergiesMainLayout, AllergiesDetailLayout, DiseasesMainLayout, DiseasesDetailLayout, MedicationMainLayout, MedicationDetailLayout, VaccineMainLayout, VaccineDetailLayout;

    CardView medicalFileCardView, ePrescriptionCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_profile);
        initializeControls();
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Sets the in-app messaging context to a single label and logs the view event; both run on
        // every start, not only on first creation.
        Set<String> iamContext = new HashSet<String>();
        iamContext.add("Patient View Profile");
        MoEInAppHelper.getInstance().setInAppContext(iamContext);




        FireStoreManager.getInstance().logEvents(this, false, "Patient View Profile", Enums.FireStoreLogTag.viewProfile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fillPatientData();
    }

    /**
     * Must run after setContentView, since every lookup below depends on the inflated layout.
     */
    void initializeControls() {
        PatientProfileActionbar = findViewById(R.id.PatientProfileActionbar);
        PatientProfileActionbar.changeActionBarButtonVisibility();

        UncompletedProfileLayout = findViewById(R.id.UncompletedProfileLayout);
        CompleteHealthProfileButton = findViewById(R.id.CompleteHealthProfileButton);
        PatientNameUnCompletedTextView = findViewById(R.id.PatientNameUnCompletedTextView);

        CompletedProfileLayout = findViewById(R.id.CompletedProfileLayout);
        PatientImageView = findViewById(R.id.PatientImageView);
        PatientNameTextView = findViewById(R.id.PatientNameTextView);
        PatientBirthDateTextView = findViewById(R.id.PatientBirthDateTextView);
        PatientAgeTextView = findViewById(R.id.PatientAgeTextView);
        patientGenderAndLocationTextView = findViewById(R.id.PatientGenderAndLocationTextView);
        PatientWeightTextView = findViewById(R.id.PatientWeightTextView);
        PatientHeightTextView = findViewById(R.id.PatientHeightTextView);
        PatientBloodTypeTextView = findViewById(R.id.PatientBloodTypeTextView);
        SmokerTextView = findViewById(R.id.SmokerTextView);

        AllergiesMainLayout = findViewById(R.id.AllergiesMainLayout);
        AllergiesDetailLayout = findViewById(R.id.AllergiesDetailLayout);
        DiseasesMainLayout = findViewById(R.id.DiseasesMainLayout);
        DiseasesDetailLayout = findViewById(R.id.DiseasesDetailLayout);
        MedicationMainLayout = findViewById(R.id.MedicationMainLayout);
        MedicationDetailLayout = findViewById(R.id.MedicationDetailLayout);
        VaccineMainLayout = findViewById(R.id.VaccineMainLayout);
        VaccineDetailLayout = findViewById(R.id.VaccineDetailLayout);

        medicalFileCardView = findViewById(R.id.MedicalFileCardView);
        ePrescriptionCardView = findViewById(R.id.EPrescriptionCardView);

        // Writes the completed flag as "true" just before fillPatientData reads it, so this path
        // takes the completed branch with the network fetch.
        DrappSharedClass.getInstance().setSharedPreferencesValue(this, "PROFILE_COMPLETED_KEY", "true");

        // Listeners are attached only after all views are found, because InitializeEventsControls
        // uses the action bar, the button and both cards.
        InitializeEventsControls();

        fillPatientData();
    }

    /**
     * Shows exactly one of the two panels; a missing value or anything other than the exact string
     * "true" shows the incomplete panel.
     */
    void fillPatientData() {
        String isCompleted = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "PROFILE_COMPLETED_KEY");
        if (isCompleted != null && isCompleted.equals("true")) {
            UncompletedProfileLayout.setVisibility(View.GONE);
            CompletedProfileLayout.setVisibility(View.VISIBLE);
            GetData();
        } else {
            UncompletedProfileLayout.setVisibility(View.VISIBLE);
            CompletedProfileLayout.setVisibility(View.GONE);
            fillPatientUnCompleted();
        }
    }

    void fillPatientUnCompleted() {
        Type type = new TypeToken<PatientInfoModel>() {
        }.getType();

        // Expects the patient JSON stored under PATIENT_PROFILE_KEY; only the first and last names
        // are used, joined by a space.
        String data = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "PATIENT_PROFILE_KEY");

        PatientInfoModel localModel = new GsonBuilder().create().fromJson(data, type);

        PatientNameUnCompletedTextView.setText(localModel.getFirstName() + " " + localModel.getLastName());
    }

    /**
     * Paints the completed panel from local storage only: the name, plus the thumbnail when one is
     * set. Glide loads the picture only for a non-null, non-empty thumb URL; otherwise the image
     * view keeps whatever it already shows.
     */
    void fillLocalData() {
        Type type = new TypeToken<PatientInfoModel>() {
        }.getType();

        String data = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "PATIENT_PROFILE_KEY");

        PatientInfoModel localModel = new GsonBuilder().create().fromJson(data, type);

        PatientNameTextView.setText(localModel.getFirstName() + " " + localModel.getLastName());

        if (localModel.getPatientProfilePicture() != null && localModel.getPatientProfilePicture().getThumb() != null && localModel.getPatientProfilePicture().getThumb().length() > 0) {
            Glide.with(this).load(localModel.getPatientProfilePicture().getThumb()).into(PatientImageView);
        }
    }

    void fillPatientCompleted() {
        // The local name and photo are applied first. The server name then overwrites the name,
        // while the photo still comes from local storage.
        fillLocalData();
        if (patientProfileModal != null) {
            PatientNameTextView.setText(patientProfileModal.getFirstName() + " " + patientProfileModal.getLastName());

            patientGenderAndLocationTextView.setText(patientProfileModal.getGender() + ", ");

            Enums.GenderType gender = patientProfileModal.getGender();
            // Replaces the text set just above. Gender None shows only the country. Any other
            // value shows its localized text, a comma and the country, e.g. "<gender text>, X" for
            // country X.
            switch (gender) {
                case None:
                    patientGenderAndLocationTextView.setText(patientProfileModal.getCountry());
                    break;
                default:
                    patientGenderAndLocationTextView.setText(gender.toStringValue(this) + ", " + patientProfileModal.getCountry());
                    break;
            }

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

            try {
                if (patientProfileModal.getDateOfBirth() != null && patientProfileModal.getDateOfBirth().length() > 0) {

                    // Keeps only the yyyy-MM-dd prefix of the timestamp, e.g.
                    // "1990-05-14T00:00:00Z" becomes "1990-05-14". That is shown as "14/05/1990",
                    // with the age from yearsOld beside it. A value shorter than 10 characters, or
                    // one that cannot be parsed, throws and is caught below, leaving both views
                    // unchanged.
                    String birthDate = patientProfileModal.getDateOfBirth().substring(0, 10);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = simpleDateFormat.parse(birthDate);
                    String reDate = DateFormat.format("dd/MM/yyyy", date).toString();

                    PatientAgeTextView.setText(" - " + String.valueOf(yearsOld(date)) + " " + getString(R.string.years_old));
                    PatientBirthDateTextView.setText(reDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Weight and height are the stored strings with a unit added, so "70" appears as "70
            // Kg". No number is parsed. A null or empty value shows N/A.
            if (patientProfileModal.getWeight() != null && patientProfileModal.getWeight().length() > 0) {
                PatientWeightTextView.setText(patientProfileModal.getWeight() + " Kg");
            } else {
                PatientWeightTextView.setText("N/A");
            }

            if (patientProfileModal.getHeight() != null && patientProfileModal.getHeight().length() > 0) {
                PatientHeightTextView.setText(patientProfileModal.getHeight() + " Cm");
            } else {
                PatientHeightTextView.setText("N/A");
            }

            // Blood type is shown exactly as stored, or N/A when it is null or empty.
            if (patientProfileModal.getBloodType() != null && patientProfileModal.getBloodType().isEmpty() == false) {
                PatientBloodTypeTextView.setText(patientProfileModal.getBloodType());
            } else {
                PatientBloodTypeTextView.setText("N/A");
            }

            if (patientProfileModal.isSmoker()) {
                SmokerTextView.setText(getString(R.string.Yes));
            } else {
                SmokerTextView.setText(getString(R.string.No));
            }

            // Each list section clears its detail layout and then adds one bulleted TextView per
            // item. Clearing first matters because this method runs again on every resume and
            // would otherwise duplicate the entries. A null or empty list hides the whole section.
            if (patientProfileModal.getAllergies() != null && patientProfileModal.getAllergies().size() > 0) {
                AllergiesDetailLayout.removeAllViews();
                AllergiesMainLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < patientProfileModal.getAllergies().size(); i++) {
                    TextView textViewItem = new TextView(this);
                    textViewItem.setTextAppearance(R.style.Font_book_size_14);
                    textViewItem.setText("• " + patientProfileModal.getAllergies().get(i).getAllergyName());
                    AllergiesDetailLayout.addView(textViewItem);
                }
            } else {
                AllergiesMainLayout.setVisibility(View.GONE);
            }

            if (patientProfileModal.getDiseases() != null && patientProfileModal.getDiseases().size() > 0) {
                DiseasesMainLayout.setVisibility(View.VISIBLE);
                DiseasesDetailLayout.removeAllViews();
                for (int i = 0; i < patientProfileModal.getDiseases().size(); i++) {
                    TextView textViewItem = new TextView(this);
                    textViewItem.setTextAppearance(R.style.Font_book_size_14);
                    textViewItem.setText("• " + patientProfileModal.getDiseases().get(i).getDiseaseName());
                    DiseasesDetailLayout.addView(textViewItem);
                }
            } else {
                DiseasesMainLayout.setVisibility(View.GONE);
            }

            if (patientProfileModal.getMedications() != null && patientProfileModal.getMedications().size() > 0) {
                MedicationMainLayout.setVisibility(View.VISIBLE);
                MedicationDetailLayout.removeAllViews();
                for (int i = 0; i < patientProfileModal.getMedications().size(); i++) {
                    TextView textViewItem = new TextView(this);
                    textViewItem.setTextAppearance(R.style.Font_book_size_14);
                    textViewItem.setText("• " + patientProfileModal.getMedications().get(i).getMedicationName());
                    MedicationDetailLayout.addView(textViewItem);
                }
            } else {
                MedicationMainLayout.setVisibility(View.GONE);
            }

            // The vaccine section is hidden whatever the model contains.
            VaccineMainLayout.setVisibility(View.GONE);

        }
    }

    void InitializeEventsControls() {
        PatientProfileActionbar.setEventHandler(this);
        // Opens the edit screen without a Data extra, unlike onEditButtonClick, which passes the
        // current model as JSON.
        CompleteHealthProfileButton.setOnClickListener(view -> {
            startActivity(new Intent(PatientProfileActivity.this, PatientProfileEditActivity.class));
        });

        medicalFileCardView.setOnClickListener(view -> {
            startActivity(new Intent(PatientProfileActivity.this, PatientMedicalFilesActivity.class));
        });

        ePrescriptionCardView.setOnClickListener(view -> {
            startActivity(new Intent(PatientProfileActivity.this, PatientEPrescriptionGroupActivity.class));
        });
    }

    void GetData() {

        // Shows the stored name and photo right away, so the panel is not blank while the request
        // is in flight.
        fillLocalData();

        GetPatientProfileAsyncTask getPatientProfileAsyncTask = new GetPatientProfileAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The result is cast without a check, so the task must deliver a
                // PatientProfileModal. The view update is posted with runOnUiThread because views
                // may only be changed on the main thread.
                patientProfileModal = (PatientProfileModal) result;
                PatientProfileActivity.this.runOnUiThread(() -> {
                    fillPatientCompleted();
                });
            }

            @Override
            public void onError(HashMap<String, Object> errors) {

            }

            @Override
            public void onCancelled() {

            }
        });
        // Each call creates and starts a new task. Since fillPatientData runs from both onCreate
        // and onResume, the first launch starts two requests.
        getPatientProfileAsyncTask.execute((Void) null);
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void onEditButtonClick() {
        Intent intent = new Intent(PatientProfileActivity.this, PatientProfileEditActivity.class);
        // Serializes the current model with Gson; before the fetch completes this is the empty
        // initial instance.
        intent.putExtra("Data", new Gson().toJson(patientProfileModal));
        startActivity(intent);
    }

    /**
     * The search and filter callbacks are required by the action bar interface and do nothing
     * here.
     */
    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void OnSearchTextChanged(String text) {

    }

    @Override
    public void OnSearchButtonClick(String searchText) {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void onFilterClick() {

    }
}

/*
 * Fetches the patient profile attached to the caseId in the intent and shows it as header fields
 * plus an expandable list of sections. onCreate reads caseId and binds the views and listeners,
 * then getPatientData runs GetProfileByCaseAsyncTask. Its response is stored in getProfileModel,
 * and on the UI thread fillData fills the header, builds the section list and sets the adapter.
 * Group clicks read listViewPatientProfileModel and getProfileModel, so they rely on that response
 * having arrived. Sections 1 to 3 expand in place with an arrow swap, and sections 5 and 6 open
 * other screens with lists taken from the stored response.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Adapters.ViewPatientDetailExpandableAdapter;
import com.zalmerio.Asynctasks.GetProfileByCaseAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.GetCaseViewOthersProfileModel;
import com.zalmerio.Models.PatientProfileModel;
import com.zalmerio.Models.ViewPatientProfileModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.moengage.inapp.MoEInAppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ViewPatientProfileActivity extends BaseActivity {

    DrappActionBar viewPatientProfileActionBar;
    ShapeableImageView patientImageView;
    AppCompatTextView patientNameTextView;
    AppCompatTextView patientGenderAndLocationTextView;
    AppCompatTextView patientBirthDateTextView;
    AppCompatTextView patientAgeTextView;
    AppCompatTextView patientHeightTextView;
    AppCompatTextView patientWeightTextView;
    AppCompatTextView patientBloodTypeTextView;
    AppCompatTextView smokerTextView;

    /**
     * This is read once from the intent in onCreate, before getPatientData uses it.
     */
    String caseId;
    /**
     * Set from the fetched profile and passed to the medical files screen as profileId.
     */
    String patientProfileId;
    /**
     * Holds the whole response from the profile request, so group clicks can hand its prescription
     * and medical file lists to other screens; it stays null until the request answers.
     */
    GetCaseViewOthersProfileModel getProfileModel;
    ExpandableListView viewPatientProfileListView;
    /**
     * Built by fillData in insertion order, so a group position indexes straight into this list to
     * find that section's id.
     */
    ArrayList<ViewPatientProfileModel> listViewPatientProfileModel;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_patient_profile);

        caseId = getIntent().getStringExtra("caseId");

        initializeControls();

        getPatientData();
    }


    protected void onStart() {
        super.onStart();
        Set<String> inApp = new HashSet<String>();
        inApp.add("View Patient Profile");
        MoEInAppHelper.getInstance().setInAppContext(inApp);
    }


    void initializeControls() {
        patientImageView = (ShapeableImageView) findViewById(R.id.PatientImageView);
        patientNameTextView = (AppCompatTextView) findViewById(R.id.PatientNameTextView);
        patientGenderAndLocationTextView = (AppCompatTextView) findViewById(R.id.PatientGenderAndLocationTextView);
        patientBirthDateTextView = (AppCompatTextView) findViewById(R.id.PatientBirthDateTextView);
        patientAgeTextView = (AppCompatTextView) findViewById(R.id.PatientAgeTextView);
        patientHeightTextView = (AppCompatTextView) findViewById(R.id.PatientHeightTextView);
        patientWeightTextView = (AppCompatTextView) findViewById(R.id.PatientWeightTextView);
        patientBloodTypeTextView = (AppCompatTextView) findViewById(R.id.PatientBloodTypeTextView);
        smokerTextView = (AppCompatTextView) findViewById(R.id.SmokerTextView);

        viewPatientProfileListView = (ExpandableListView) findViewById(R.id.ViewPatientProfileListView);
        viewPatientProfileActionBar = (DrappActionBar) findViewById(R.id.ViewPatientProfileActionBar);

        initializeEvents();
    }


    void initializeEvents() {
        viewPatientProfileActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                ViewPatientProfileActivity.this.onBackPressed();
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
            public void OnSearchTextChanged(String text) {
            }

            @Override
            public void OnSearchEditTextFocus() {
            }

            @Override
            public void onFilterClick() {

            }
        });
        // Group ids 1 to 3 are expandable sections whose arrow is swapped before the list toggles
        // the group, so an expanded group gets the down arrow because it is about to collapse. Ids
        // 5 and 6 open another screen instead. For example, a profile with only allergies and
        // medical files gives positions 0 and 1 with ids 1 and 6, so tapping position 1 opens the
        // medical files screen.
        viewPatientProfileListView.setOnGroupClickListener((expandableListView, view, i, l) -> {
            int groupId = listViewPatientProfileModel.get(i).getId();
            if (groupId <= 3) {
                AppCompatImageView arrowImageView = (AppCompatImageView) view.findViewById(R.id.ArrowImage);
                if (viewPatientProfileListView.isGroupExpanded(i)) {
                    arrowImageView.setImageDrawable(ContextCompat.getDrawable(ViewPatientProfileActivity.this, R.drawable.ic_arrow_down));
                } else {
                    arrowImageView.setImageDrawable(ContextCompat.getDrawable(ViewPatientProfileActivity.this, R.drawable.ic_arrow_up));
                }
            } else {

                if (groupId == 5) {
                    Intent intent = new Intent(ViewPatientProfileActivity.this, PatientEPrescriptionListActivity.class);
                    // The prescriptions travel as a parcelable list extra, which the target screen
                    // reads under the key data.
                    intent.putParcelableArrayListExtra("data", getProfileModel.getPatientProfile().getePrescriptions());
                    intent.putExtra("title", getString(R.string.e_prescriptions));
                    startActivity(intent);
                }
                if (groupId == 6) {
                    Intent medicalResultsIntent = new Intent(ViewPatientProfileActivity.this, PatientMedicalFilesActivity.class);
                    medicalResultsIntent.putExtra("profileId", patientProfileId);
                    medicalResultsIntent.putParcelableArrayListExtra("MedicalFiles", getProfileModel.getPatientProfile().getMedicalFiles());
                    startActivity(medicalResultsIntent);
                }
            }
            // Returning false lets the list run its default expand or collapse for every group,
            // including after a new screen is started for ids 5 and 6.
            return false;
        });
    }

    /**
     * Fills the header views from the profile, then rebuilds the section list and adapter from
     * scratch, adding a section only when its data is non-empty.
     */
    void fillData(PatientProfileModel patientProfileModel) {
        // The photo is loaded only when a non-empty thumbnail string is present; otherwise the
        // image view keeps what the layout gives it.
        if (patientProfileModel.getPatientProfilePicture() != null &&
                patientProfileModel.getPatientProfilePicture().getThumb() != null &&
                patientProfileModel.getPatientProfilePicture().getThumb().length() > 0) {
            Glide.with(this).load(patientProfileModel.getPatientProfilePicture().getThumb()).into(patientImageView);
        }

        patientNameTextView.setText(patientProfileModel.getFirstName() + " " + patientProfileModel.getLastName());

        patientGenderAndLocationTextView.setText(patientProfileModel.getGender() + ", ");

        // Gender None shows only the country. Any other gender shows its localized label, a comma
        // and then the country.
        Enums.GenderType gender = patientProfileModel.getGender();
        switch (gender) {
            case None:
                patientGenderAndLocationTextView.setText(patientProfileModel.getCountry());
                break;
            default:
                patientGenderAndLocationTextView.setText(patientProfileModel.getGender().toStringValue(this) + ", " + patientProfileModel.getCountry());
                break;
        }

        String jsonFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat format = new SimpleDateFormat(jsonFormat);
        try {
            // Only the first ten characters, the yyyy-MM-dd part, are parsed, so
            // 1990-05-14T00:00:00Z shows as 14/05/1990, with the age from yearsOld beside it. A
            // null or too-short date, or a parse failure, is caught below, and the birth date view
            // is not filled.
            String birthDate = patientProfileModel.getDateOfBirth().substring(0, 10);
            Date tempDate = new SimpleDateFormat("yyyy-MM-dd").parse(birthDate);
            String day = DateFormat.format("dd/MM/yyyy", tempDate).toString();
            patientAgeTextView.setText(" - " + String.valueOf(yearsOld(tempDate)) + " " + getString(R.string.years_old));
            patientBirthDateTextView.setText(day);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Weight and height are shown as their stored strings plus a unit, so 72 becomes "72 Kg".
        // A null or empty value shows N/A, and blood type below follows the same rule.
        if (patientProfileModel.getWeight() != null && patientProfileModel.getWeight().length() > 0) {
            patientWeightTextView.setText(patientProfileModel.getWeight() + " Kg");
        } else {
            patientWeightTextView.setText("N/A");
        }
        if (patientProfileModel.getHeight() != null && patientProfileModel.getHeight().length() > 0) {
            patientHeightTextView.setText(patientProfileModel.getHeight() + " Cm");
        } else {
            patientHeightTextView.setText("N/A");
        }
        if (patientProfileModel.getBloodType() != null && !patientProfileModel.getBloodType().isEmpty()) {
            patientBloodTypeTextView.setText(patientProfileModel.getBloodType());
        } else {
            patientBloodTypeTextView.setText("N/A");
        }
        if (patientProfileModel.isSmoker()) {
            smokerTextView.setText(getString(R.string.Yes));
        } else {
            smokerTextView.setText(getString(R.string.No));
        }

        // Sections are added in a fixed order with ids 1, 2, 3, 5 and 6, each only when its list
        // is non-empty. Ids 1 to 3 use template1 and carry their items as details. Ids 5 and 6 use
        // template3, carry no details, and are handled as links by the group click listener.
        listViewPatientProfileModel = new ArrayList<>();
        if (patientProfileModel.getAllergies() != null && patientProfileModel.getAllergies().size() > 0) {
            ViewPatientProfileModel model = new ViewPatientProfileModel();
            model.setId(1);
            model.setTitle(getString(R.string.Allergies));
            model.setIconDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_allergies));
            model.setPatientProfileTemplate(ViewPatientProfileModel.PatientProfileTemplate.template1);
            model.setListDetail(patientProfileModel.getAllergies());
            listViewPatientProfileModel.add(model);
        }
        if (patientProfileModel.getDiseases() != null && patientProfileModel.getDiseases().size() > 0) {
            ViewPatientProfileModel model = new ViewPatientProfileModel();
            model.setId(2);
            model.setTitle(getString(R.string.chronic_diseases));
            model.setIconDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_diseases));
            model.setPatientProfileTemplate(ViewPatientProfileModel.PatientProfileTemplate.template1);
            model.setListDetail(patientProfileModel.getDiseases());

            listViewPatientProfileModel.add(model);
        }
        if (patientProfileModel.getMedications() != null && patientProfileModel.getMedications().size() > 0) {
            ViewPatientProfileModel model = new ViewPatientProfileModel();
            model.setId(3);
            model.setTitle(getString(R.string.daily_medication));
            model.setIconDrawable(AppCompatResources.getDrawable(this, R.drawable.meds));
            model.setPatientProfileTemplate(ViewPatientProfileModel.PatientProfileTemplate.template1);
            model.setListDetail(patientProfileModel.getMedications());

            listViewPatientProfileModel.add(model);
        }

        if (patientProfileModel.getePrescriptions() != null && patientProfileModel.getePrescriptions().size() > 0) {
            ViewPatientProfileModel model = new ViewPatientProfileModel();
            model.setId(5);
            model.setTitle(getString(R.string.e_prescriptions));
            model.setPatientProfileTemplate(ViewPatientProfileModel.PatientProfileTemplate.template3);

            listViewPatientProfileModel.add(model);
        }

        if (patientProfileModel.getMedicalFiles() != null && patientProfileModel.getMedicalFiles().size() > 0) {
            ViewPatientProfileModel model = new ViewPatientProfileModel();
            model.setId(6);
            model.setTitle(getString(R.string.medical_records));
            model.setPatientProfileTemplate(ViewPatientProfileModel.PatientProfileTemplate.template3);

            listViewPatientProfileModel.add(model);
        }

        // Each call sets a new adapter on the list, replacing any earlier one.
        ViewPatientDetailExpandableAdapter adapter = new ViewPatientDetailExpandableAdapter(this, listViewPatientProfileModel);
        viewPatientProfileListView.setAdapter(adapter);

    }

    /**
     * Requests the profile for caseId and stores the response before switching to the UI thread.
     * There, a missing patient profile finishes the screen, and a present one has its id recorded
     * and its fields shown. An error shows the MessageBody entry from the error map in a toast.
     */
    void getPatientData() {
        GetProfileByCaseAsyncTask asyncTask = new GetProfileByCaseAsyncTask(this, caseId, new RequesterResult() {
            @Override
            public void onResponse(Object object) {
                getProfileModel = (GetCaseViewOthersProfileModel) object;

                runOnUiThread(() -> {
                    if (getProfileModel.getPatientProfile() != null) {
                        // This is stored before fillData runs, so the medical files click has the
                        // profile id.
                        patientProfileId = getProfileModel.getPatientProfile().getId();

                        fillData(getProfileModel.getPatientProfile());
                    } else {
                        finish();
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> hashMap) {
                runOnUiThread(() -> Toast.makeText(ViewPatientProfileActivity.this, hashMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancelled() {
            }
        });
        asyncTask.execute((Void) null);
    }
}

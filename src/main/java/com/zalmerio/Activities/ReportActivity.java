/*
 * Sends a report about the user named by the patientId extra, with a typed reason. The title,
 * header and in-app context switch between reporting a patient and reporting a doctor, according
 * to whether the current user is a doctor. Confirm is enabled only while the trimmed reason is
 * non-empty, and it sends the id and reason through an async task. On success an alert is shown
 * whose OK closes the screen; on failure the server's message is shown.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.Asynctasks.ReportPatientAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ReportActivity extends BaseActivity {
    DrappActionBar reportDoctorActionBar;
    DrappBottomButtons reportDoctorBottomButtons;
    AppCompatEditText reasonEditText;
    /**
     * Taken from the launching intent; it is the id sent in the report, whichever kind of report
     * the screen shows.
     */
    String patientId;
    AppCompatTextView reportHeaderTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Intent intent = getIntent();
        patientId = intent.getStringExtra("patientId");
        initializeControls();
        initializeEvents();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate on every start and sets the header in both branches, so it replaces
        // the text set in initializeControls.
        if (DrappSharedClass.getInstance().currentUserIsDoctor(ReportActivity.this)) {
            Set<String> attributes = new HashSet<>();
            attributes.add("Report Patient");
            MoEInAppHelper.getInstance().setInAppContext(attributes);
            reportDoctorActionBar.setTitleText(getString(R.string.report_patient));
            reportHeaderTextView.setText(getString(R.string.report_patient_hint));

        }else{
            Set<String> attributes = new HashSet<>();
            attributes.add("Report Doctor");
            MoEInAppHelper.getInstance().setInAppContext(attributes);
            reportDoctorActionBar.setTitleText(getString(R.string.report_doctor));
            reportHeaderTextView.setText(getString(R.string.report_doctor_hint));
        }
    }
    void initializeControls(){
        reportDoctorActionBar = findViewById(R.id.ReportDoctorActionBar);
        reasonEditText = findViewById(R.id.ReasonEditText);
        reportDoctorBottomButtons = findViewById(R.id.ReportDoctorBottomButtons);
        // Disabled until the reason watcher sees text that is not blank.
        reportDoctorBottomButtons.setConfirmEnabled(false);
        reportHeaderTextView = findViewById(R.id.ReportHeaderTextView);
        // Compares the stored user type with the string "2"; the header set here is replaced later
        // in onStart.
        if (DrappSharedClass.getInstance().getSharedPreferencesValue(ReportActivity.this, "APP_USER_TYPE_KEY").equals("2")) {
            reportHeaderTextView.setText("Why are you reporting this patient?");

        }

    }
    void initializeEvents(){
        reasonEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // Trimmed only for this check: a reason of spaces keeps Confirm off, but
               // reportDoctor sends the untrimmed text.
               if(reasonEditText.getText().toString().trim().length()>0){
                reportDoctorBottomButtons.setConfirmEnabled(true);
                }else{
                reportDoctorBottomButtons.setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        reportDoctorActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchText) {

            }

            @Override
            public void OnSearchTextChanged(String searchText) {

            }

            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }
        });
        reportDoctorBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                reportDoctor();
            }

            // Cancel does nothing; the screen is left through the action bar's back button.
            @Override
            public void OnCancelClick() {

            }
        });
    }
    void reportDoctor(){
        // The animation stays on through the success alert and stops only when OK is clicked or
        // the request fails.
        reportDoctorBottomButtons.ConfirmButtonAnimation(true);
        new ReportPatientAsyncTask(ReportActivity.this, patientId, reasonEditText.getText().toString(), new RequesterResult() {
            @Override
            public void onResponse(Object data) {
                ReportActivity.this.runOnUiThread(() -> {
                    // The alert uses the report-patient strings for both kinds of report.
                    showDrappAlert(getString(R.string.report_patient), getString(R.string.report_patient_detail), getString(R.string.okay), "", new AlertResult() {
                        @Override
                        public void onOkClicked() {

                            reportDoctorBottomButtons.ConfirmButtonAnimation(false);
                            finish();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                });

            }

            @Override
            public void onError(HashMap<String, Object> error) {
                ReportActivity.this.runOnUiThread(() -> {
                    reportDoctorBottomButtons.ConfirmButtonAnimation(false);
                    // MessageBody is read from the error map and shown as a toast, and the screen
                    // stays open for another try.
                    Toast.makeText(ReportActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();

                });

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}

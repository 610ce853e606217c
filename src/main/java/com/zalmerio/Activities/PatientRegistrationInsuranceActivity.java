/*
 * Shows the insurance layout of patient registration, with no behavior of its own beyond
 * BaseActivity.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import com.zalmerio.R;

public class PatientRegistrationInsuranceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_registration_insurance);
    }
}

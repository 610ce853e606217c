/*
 * Shows the doctor-balance filter layout; the activity only sets its content view.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import com.zalmerio.R;

public class DoctorBalanceFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_balance_filter);
    }

}

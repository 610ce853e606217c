/*
 * Shows the forgot-password layout; there is no other logic.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import com.zalmerio.R;

public class ForgotPasswordActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }
}

/*
 * ViewModel exposing one View click callback that has an empty body.
 */
package com.zalmerio.ViewModal;

import android.view.View;

import androidx.lifecycle.ViewModel;

public class RegisterPatientLicenseViewModel extends ViewModel {

    public void onLoginClick2(View view) {
    }
}

/*
 * ViewModel with one View click callback whose body is empty.
 */
package com.zalmerio.ViewModal;

import android.view.View;

import androidx.lifecycle.ViewModel;

public class RegisterDoctorPersonalInfoViewModel extends ViewModel {

    public void onLoginClick(View view) {
    }


}

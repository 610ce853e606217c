/*
 * ViewModel subclass with no members; everything it has is inherited.
 */
package com.zalmerio.ViewModal;

import androidx.lifecycle.ViewModel;

public class RegisterDoctorProfessionalInfoViewModel extends ViewModel {
}

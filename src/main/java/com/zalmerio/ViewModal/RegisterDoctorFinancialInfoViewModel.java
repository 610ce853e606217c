/*
 * Declares a ViewModel subclass that adds no fields or methods.
 */
package com.zalmerio.ViewModal;

import androidx.lifecycle.ViewModel;

public class RegisterDoctorFinancialInfoViewModel extends ViewModel {
}

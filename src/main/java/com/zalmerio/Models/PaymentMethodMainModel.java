/*
 * Wraps a label string with a list of payment-method groups; the list is stored and returned by
 * reference, so the caller and this object share it, and both fields stay null until set.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class PaymentMethodMainModel {
    String infoLabel;
    ArrayList<PaymentMethodsModel> patientPaymentMethods;

    public String getInfoLabel() {
        return infoLabel;
    }

    public void setInfoLabel(String infoLabel) {
        this.infoLabel = infoLabel;
    }

    public ArrayList<PaymentMethodsModel> getPatientPaymentMethods() {
        return patientPaymentMethods;
    }

    public void setPatientPaymentMethods(ArrayList<PaymentMethodsModel> patientPaymentMethods) {
        this.patientPaymentMethods = patientPaymentMethods;
    }
}

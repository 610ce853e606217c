/*
 * Holds the outcome of a case-creation call: a success flag, an error message, the new case id, a
 * payment URI, a public key and an int named doctorTRT, each behind a plain getter and setter with
 * no checks.
 */
package com.zalmerio.Models;

public class CreateCaseResultModel {
    public boolean isSuccess() {
        return success;
    }
    String paymentUri;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Until set, success is false, the strings are null and doctorTRT is 0.
     */
    boolean success;
    String error;
    int doctorTRT;

    public int getDoctorTRT() {
        return doctorTRT;
    }

    public void setDoctorTRT(int doctorTRT) {
        this.doctorTRT = doctorTRT;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPaymentUri() {
        return paymentUri;
    }

    public void setPaymentUri(String paymentUri) {
        this.paymentUri = paymentUri;
    }

    String caseId;
    String publicKey;

}

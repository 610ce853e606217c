/*
 * Holds a plain record of a case id, a payment URI, a public key and an int doctorTRT; the getters
 * and setters check nothing, and each field stays null or 0 until it is set.
 */
package com.zalmerio.Models;

public class FastResponseAcceptModel {
    String caseId, paymentUri, publicKey;
    int doctorTRT;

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

    public int getDoctorTRT() {
        return doctorTRT;
    }

    public void setDoctorTRT(int doctorTRT) {
        this.doctorTRT = doctorTRT;
    }

    public String getPaymentUri() {
        return paymentUri;
    }

    public void setPaymentUri(String paymentUri) {
        this.paymentUri = paymentUri;
    }
}

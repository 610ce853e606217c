/*
 * Gathers the values tied to a patient's insurance: patient, user and company ids, the insurance
 * id, a country code, and four blob ids. Every field is a string with no default and no
 * constructor, so each is null until its setter is called.
 */
package com.zalmerio.Models;

public class InsurancePatientInfo {

    String patientId;
    String insuranceCompanyId;
    String insuranceId;
    /**
     * The four blob ids, front and back insurance and front and back id, are set independently.
     * Any of them may still be null while the others are filled, so readers must check each one on
     * its own.
     */
    String frontInsuranceBlobId;
    String backInsuranceBlobId;
    String frontIdBlobId;
    String backIdBlobId;
    String userId;
    String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getInsuranceCompanyId() {
        return insuranceCompanyId;
    }

    public void setInsuranceCompanyId(String insuranceCompanyId) {
        this.insuranceCompanyId = insuranceCompanyId;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getFrontInsuranceBlobId() {
        return frontInsuranceBlobId;
    }

    public void setFrontInsuranceBlobId(String frontInsuranceBlobId) {
        this.frontInsuranceBlobId = frontInsuranceBlobId;
    }

    public String getBackInsuranceBlobId() {
        return backInsuranceBlobId;
    }

    public void setBackInsuranceBlobId(String backInsuranceBlobId) {
        this.backInsuranceBlobId = backInsuranceBlobId;
    }

    public String getFrontIdBlobId() {
        return frontIdBlobId;
    }

    public void setFrontIdBlobId(String frontIdBlobId) {
        this.frontIdBlobId = frontIdBlobId;
    }

    public String getBackIdBlobId() {
        return backIdBlobId;
    }

    public void setBackIdBlobId(String backIdBlobId) {
        this.backIdBlobId = backIdBlobId;
    }
}

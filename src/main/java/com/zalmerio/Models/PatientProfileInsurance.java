/*
 * Pairs two string identifiers, one for an insurance company and one for an insurance record,
 * through plain accessors; both stay null until set.
 */
package com.zalmerio.Models;

public class PatientProfileInsurance {
    String insuranceCompanyId;
    String insuranceId;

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
}

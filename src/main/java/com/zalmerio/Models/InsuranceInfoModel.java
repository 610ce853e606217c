/*
 * Holds insurance details: an integer type, company id, insurance id, company name, claim URL and
 * a manual flag. There is no constructor or default, so the strings start null, the type at 0 and
 * isManual false until the setters run.
 */
package com.zalmerio.Models;

public class InsuranceInfoModel {
    int insuranceType;
    String insuranceCompanyId;
    String insuranceId;
    String companyName;
    String claimUrl;
    boolean isManual;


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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getClaimUrl() {
        return claimUrl;
    }

    public void setClaimUrl(String claimUrl) {
        this.claimUrl = claimUrl;
    }

    public boolean isManual() {
        return isManual;
    }

    /**
     * The setter and getter drop the "is" prefix from the field name, giving the pair setManual
     * and isManual.
     */
    public void setManual(boolean manual) {
        isManual = manual;
    }

    public int getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        this.insuranceType = insuranceType;
    }
}

package com.zalmerio.Models;

/**
 * Read-only insurance entry holding a company name, logo picture and benefits text; with no
 * setters or constructor, nothing in the class gives them values.
 */
public class MyInsuranceModel {
    String insuranceCompanyName;
    PictureModel insuranceCompanyLogo;
    String insuranceCompanyBenefits;

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public PictureModel getInsuranceCompanyLogo() {
        return insuranceCompanyLogo;
    }

    public String getInsuranceCompanyBenefits() {
        return insuranceCompanyBenefits;
    }
}

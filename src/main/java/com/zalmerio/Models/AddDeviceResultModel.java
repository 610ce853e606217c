/*
 * Holds three independent boolean flags, each read and written through its own getter and setter
 * with no checks or side effects. A new instance has all three false until a setter changes them.
 */
package com.zalmerio.Models;

public class AddDeviceResultModel {
    boolean showDoctorOtherLanguageName;
    public boolean isShowDoctorOtherLanguageName() {
        return showDoctorOtherLanguageName;
    }

    public void setShowDoctorOtherLanguageName(boolean showDoctorOtherLanguageName) {
        this.showDoctorOtherLanguageName = showDoctorOtherLanguageName;
    }boolean hasInsuranceCompany;
    boolean hasReferralProgram;

    public boolean isHasInsuranceCompany() {
        return hasInsuranceCompany;
    }

    public void setHasInsuranceCompany(boolean hasInsuranceCompany) {
        this.hasInsuranceCompany = hasInsuranceCompany;
    }

    public boolean isHasReferralProgram() {
        return hasReferralProgram;
    }

    public void setHasReferralProgram(boolean hasReferralProgram) {
        this.hasReferralProgram = hasReferralProgram;
    }
}

/*
 * Pairs a DoctorInfoModel with a PatientProfileModel. Both start null and are only set through the
 * setters, so callers must check whichever side they read.
 */
package com.zalmerio.Models;

public class GetCaseViewOthersProfileModel {
    DoctorInfoModel doctorProfile;
    PatientProfileModel patientProfile;

    public DoctorInfoModel getDoctorProfile() {
        return doctorProfile;
    }

    public void setDoctorProfile(DoctorInfoModel doctorProfile) {
        this.doctorProfile = doctorProfile;
    }

    public PatientProfileModel getPatientProfile() {
        return patientProfile;
    }

    public void setPatientProfile(PatientProfileModel patientProfile) {
        this.patientProfile = patientProfile;
    }
}

/*
 * Pairs a DoctorInfoModel with a PatientProfileModal. With no constructor or defaults, both stay
 * null until their setters are called, so readers should check for null.
 */
package com.zalmerio.Models;

public class GetProfileModel {
    DoctorInfoModel doctorProfile;
    PatientProfileModal patientProfile;

    public DoctorInfoModel getDoctorProfile() {
        return doctorProfile;
    }

    public void setDoctorProfile(DoctorInfoModel doctorProfile) {
        this.doctorProfile = doctorProfile;
    }

    public PatientProfileModal getPatientProfile() {
        return patientProfile;
    }

    public void setPatientProfile(PatientProfileModal patientProfile) {
        this.patientProfile = patientProfile;
    }
}

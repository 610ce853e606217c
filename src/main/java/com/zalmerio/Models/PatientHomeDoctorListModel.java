/*
 * Carries four strings for one doctor entry, namely id, name, image location and speciality, and
 * each setter assigns its value directly, so any of them may be null.
 */
package com.zalmerio.Models;

public class PatientHomeDoctorListModel {
    String DoctorId;
    String DoctorName;
    /**
     * Kept as a plain string; nothing here checks its format.
     */
    String DoctorImageUrl;
    String DoctorSpeciality;


    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDoctorImageUrl() {
        return DoctorImageUrl;
    }

    public void setDoctorImageUrl(String doctorImageUrl) {
        DoctorImageUrl = doctorImageUrl;
    }

    public String getDoctorSpeciality() {
        return DoctorSpeciality;
    }

    public void setDoctorSpeciality(String doctorSpeciality) {
        DoctorSpeciality = doctorSpeciality;
    }
}

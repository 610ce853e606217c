/*
 * Case-level e-prescription group: case and doctor ids, the doctor's name and specialty, the
 * request date, a profile picture, a count and a list of EPrescriptionModel entries. Only the
 * count and the list have setters. The two are stored separately, so updating one does not change
 * the other.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class EPrescriptionListModel {
    String caseId;
    String doctorId;
    String doctorName;
    String doctorSpecialty;
    String caseRequestedDate;
    PictureModel doctorProfile;
    int countEprescription;
    ArrayList<EPrescriptionModel> list;

    public String getCaseId() {
        return caseId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorSpecialty() {
        return doctorSpecialty;
    }

    public String getCaseRequestedDate() {
        return caseRequestedDate;
    }

    public PictureModel getDoctorProfile() {
        return doctorProfile;
    }

    public int getCountEprescription() {
        return countEprescription;
    }

    public void setCountEprescription(int countEprescription) {
        this.countEprescription = countEprescription;
    }

    public ArrayList<EPrescriptionModel> getList() {
        return list;
    }

    /**
     * Stores the given list object itself, so later edits to it show through getList.
     */
    public void setList(ArrayList<EPrescriptionModel> list) {
        this.list = list;
    }
}

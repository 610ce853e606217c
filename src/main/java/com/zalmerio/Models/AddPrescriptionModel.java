/*
 * Gathers the content of one prescription for a case: free-text fields, a sick-leave day count,
 * and lists of treatments, lab tests, medications, diagnoses and specialty referrals. Every
 * accessor reads or replaces its field directly, so a getter hands back the stored list itself and
 * any change made to that list shows in this object. Nothing checks the values: unset strings and
 * lists stay null and the day count stays 0.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class AddPrescriptionModel {
    String caseId;
    /**
     * The date is kept as a string, and this class neither parses nor checks its format.
     */
    String dateOfIllness;
    String diagnosisDetails;
    String doctorNotes;
    /**
     * A plain int with no range check, so a default of 0 and an explicit 0 cannot be told apart
     * here.
     */
    int sickleaveDays;
    ArrayList<TreatmentModel> otherTreatments;
    ArrayList<LabTestModel> labTests;
    ArrayList<MedicationModel> medications;
    ArrayList<DiagnosesModel> diagnoses;
    /**
     * Referrals are held twice, as bare integers here and as SpecialityModel objects in
     * specialityReferralsList. The setters do not keep the two in step, so a caller that changes
     * one must update the other itself.
     */
    ArrayList<Integer> specialtyReferrals;
    ArrayList<SpecialityModel> specialityReferralsList;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getDateOfIllness() {
        return dateOfIllness;
    }

    public void setDateOfIllness(String dateOfIllness) {
        this.dateOfIllness = dateOfIllness;
    }

    public String getDiagnosisDetails() {
        return diagnosisDetails;
    }

    public void setDiagnosisDetails(String diagnosisDetails) {
        this.diagnosisDetails = diagnosisDetails;
    }

    public String getDoctorNotes() {
        return doctorNotes;
    }

    public void setDoctorNotes(String doctorNotes) {
        this.doctorNotes = doctorNotes;
    }

    public int getSickleaveDays() {
        return sickleaveDays;
    }

    public void setSickleaveDays(int sickleaveDays) {
        this.sickleaveDays = sickleaveDays;
    }

    public ArrayList<TreatmentModel> getOtherTreatments() {
        return otherTreatments;
    }

    public void setOtherTreatments(ArrayList<TreatmentModel> otherTreatments) {
        this.otherTreatments = otherTreatments;
    }

    public ArrayList<LabTestModel> getLabTests() {
        return labTests;
    }

    public void setLabTests(ArrayList<LabTestModel> labTests) {
        this.labTests = labTests;
    }

    public ArrayList<MedicationModel> getMedications() {
        return medications;
    }

    public void setMedications(ArrayList<MedicationModel> medications) {
        this.medications = medications;
    }

    public ArrayList<DiagnosesModel> getDiagnoses() {
        return diagnoses;
    }

    public void setDiagnoses(ArrayList<DiagnosesModel> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public ArrayList<Integer> getSpecialtyReferrals() {
        return specialtyReferrals;
    }

    public void setSpecialtyReferrals(ArrayList<Integer> specialtyReferrals) {
        this.specialtyReferrals = specialtyReferrals;
    }

    public ArrayList<SpecialityModel> getSpecialityReferralsList() {
        return specialityReferralsList;
    }

    public void setSpecialityReferralsList(ArrayList<SpecialityModel> specialityReferralsList) {
        this.specialityReferralsList = specialityReferralsList;
    }
}

/*
 * Read-only prescription view data: case and patient details, illness and follow-up dates,
 * diagnoses, medications, specialty referrals, lab tests, other treatments, doctor details, a QR
 * code source and a download source. Dates arrive as strings, and age and sick-leave days as ints,
 * with no conversion here. Every getter returns its field directly except gender, which is stored
 * as an int code and exposed only as an Enums.GenderType.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;

import java.util.ArrayList;

public class EPrescriptionViewModel {
    String caseSerialId;
    String caseType;
    String caseDate;
    String patientName;
    /**
     * Raw int code; read it through getGender, which maps it with
     * Enums.GenderType.getGenderFromValue.
     */
    int gender;
    String patientDateOfBirth;
    int patientAge;
    String dateOfIllness;
    int sickleaveDays;
    String followUpDate;
    ArrayList<String> diagnoses;
    String diagnosisDetails;
    ArrayList<MedicationModel> medications;
    ArrayList<SpecialityReferralModel> specialtyReferrals;
    ArrayList<String> labTests;
    ArrayList<String> otherTreatments;
    String doctorName;
    String doctorSpecialty;
    String doctorLicense;
    String doctorNotes;
    String qrCodeSrc;
    String downloadSrc;

    public String getCaseSerialId() {
        return caseSerialId;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCaseDate() {
        return caseDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientDateOfBirth() {
        return patientDateOfBirth;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getDateOfIllness() {
        return dateOfIllness;
    }

    public int getSickleaveDays() {
        return sickleaveDays;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    /**
     * The list getters return the stored lists themselves, so callers that edit them change this
     * model.
     */
    public ArrayList<String> getDiagnoses() {
        return diagnoses;
    }

    public String getDiagnosisDetails() {
        return diagnosisDetails;
    }

    public ArrayList<MedicationModel> getMedications() {
        return medications;
    }

    public ArrayList<SpecialityReferralModel> getSpecialtyReferrals() {
        return specialtyReferrals;
    }

    public ArrayList<String> getLabTests() {
        return labTests;
    }

    public ArrayList<String> getOtherTreatments() {
        return otherTreatments;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorSpecialty() {
        return doctorSpecialty;
    }

    public String getDoctorLicense() {
        return doctorLicense;
    }

    public String getDoctorNotes() {
        return doctorNotes;
    }

    public String getQrCodeSrc() {
        return qrCodeSrc;
    }

    public String getDownloadSrc() {
        return downloadSrc;
    }

    /**
     * Converts on every call rather than caching, so getGenderFromValue decides the result each
     * time.
     */
    public Enums.GenderType getGender() {
        return Enums.GenderType.getGenderFromValue(gender);
    }
}

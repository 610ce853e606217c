/*
 * Read-only patient profile carrying names, demographics, blood type, smoker flag and picture,
 * along with allergies, diseases and medications as plain strings and lists of e-prescriptions and
 * medical files. With no setters or constructor in the class, every value keeps its default unless
 * it is assigned from elsewhere in the package.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;

import java.util.ArrayList;

public class PatientProfileModel {
    String id;
    String firstName;
    String lastName;
    int gender;
    String dateOfBirth;
    String country;
    String weight;
    String height;
    String bloodType;
    boolean isSmoker;
    PictureModel patientProfilePicture;
    /**
     * Unlike the editable profile, these lists hold names only, with no ids.
     */
    ArrayList<String> allergies;
    ArrayList<String> diseases;
    ArrayList<String> medications;
    ArrayList<EPrescriptionModel> ePrescriptions;
    ArrayList<MedicalFilesModel> medicalFiles;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getCountry() {
        return country;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getBloodType() {
        return bloodType;
    }

    public boolean isSmoker() {
        return isSmoker;
    }

    public PictureModel getPatientProfilePicture() {
        return patientProfilePicture;
    }

    public ArrayList<String> getAllergies() {
        return allergies;
    }

    public ArrayList<String> getDiseases() {
        return diseases;
    }

    public ArrayList<String> getMedications() {
        return medications;
    }

    public ArrayList<EPrescriptionModel> getePrescriptions() {
        return ePrescriptions;
    }

    public ArrayList<MedicalFilesModel> getMedicalFiles() {
        return medicalFiles;
    }

    /**
     * Gender is exposed only as an enum, converted from the stored integer on each call; no getter
     * returns the raw number.
     */
    public Enums.GenderType getGender() {
        return Enums.GenderType.getGenderFromValue(gender);
    }
}

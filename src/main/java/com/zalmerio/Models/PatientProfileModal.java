/*
 * Editable patient profile: names, gender, date of birth, country, weight, height, blood type,
 * smoker and consent flags, profile picture, and lists of allergies, diseases and medications held
 * as id-and-name objects. Every field except country and the profile picture has a setter; those
 * two can only be read. Gender is written as an integer through setGender but read back as an enum
 * through getGender. The three lists are held by reference, so the getters and setters share one
 * list object with the caller.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;

import java.util.ArrayList;

public class PatientProfileModal {
    String id;
    String firstName;
    String lastName;
    /**
     * Raw gender value; setGender writes it with no range check, and getGender converts it on each
     * read.
     */
    int gender;
    String dateOfBirth;
    String country;
    String weight;
    String height;
    String bloodType;
    boolean isSmoker;
    /**
     * The consent flag defaults to false until setConsentViewProfile is called.
     */
    boolean isConsentViewProfile;
    PictureModel patientProfilePicture;
    /**
     * These lists start null because no constructor creates them, so they must be set before items
     * are added through the getters.
     */
    ArrayList<PatientAllergiesModel> allergies;
    ArrayList<PatientDiseasesModel> diseases;
    ArrayList<PatientMedicationModel> medications;

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCountry() {
        return country;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public boolean isSmoker() {
        return isSmoker;
    }

    public void setSmoker(boolean isSmoker) {
        this.isSmoker = isSmoker;
    }

    public boolean isConsentViewProfile() {
        return isConsentViewProfile;
    }

    public void setConsentViewProfile(boolean isConsentViewProfile) {
        this.isConsentViewProfile = isConsentViewProfile;
    }

    public PictureModel getPatientProfilePicture() {
        return patientProfilePicture;
    }

    public ArrayList<PatientAllergiesModel> getAllergies() {
        return allergies;
    }

    public void setAllergies(ArrayList<PatientAllergiesModel> allergies) {
        this.allergies = allergies;
    }

    public ArrayList<PatientDiseasesModel> getDiseases() {
        return diseases;
    }

    public void setDiseases(ArrayList<PatientDiseasesModel> diseases) {
        this.diseases = diseases;
    }

    public ArrayList<PatientMedicationModel> getMedications() {
        return medications;
    }

    public void setMedications(ArrayList<PatientMedicationModel> medications) {
        this.medications = medications;
    }

    /**
     * Converts the stored integer through Enums.GenderType.getGenderFromValue on every call; what
     * an unknown value maps to depends on that method.
     */
    public Enums.GenderType getGender() {
        return Enums.GenderType.getGenderFromValue(gender);
    }
}

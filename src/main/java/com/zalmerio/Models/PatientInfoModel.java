/*
 * Holds one patient's record within a user account: ids, names, demographics, body measurements as
 * strings, smoker and profile-completion flags, a picture, plan type, insurance info and a
 * referral link. Most fields are read-only; only first and last name, profile picture and plan
 * type can be changed once the object is filled. No constructor is declared, so unset fields
 * default to null, zero or false.
 */
package com.zalmerio.Models;

public class PatientInfoModel {
    String id;
    String userId;
    String firstName;
    String lastName;
    String friendlyName;
    /**
     * Gender is kept as a raw integer, and unlike the profile models in this package, no
     * conversion to an enum is offered.
     */
    int gender;
    String dateOfBirth;
    String country;
    /**
     * Weight and height are strings, so no unit or numeric check is applied here.
     */
    String weight;
    String height;
    String bloodType;
    boolean isSmoker;
    boolean completedProfile;
    PictureModel patientProfilePicture;
    /**
     * Plan type is a raw integer and the only numeric field here with a setter.
     */
    int planType;
    InsuranceInfoModel insuranceInfo;
    String referralDeepLink;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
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

    public String getFriendlyName() {
        return friendlyName;
    }

    public int getGender() {
        return gender;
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

    public boolean isCompletedProfile() {
        return completedProfile;
    }

    public PictureModel getPatientProfilePicture() {
        return patientProfilePicture;
    }

    public void setPatientProfilePicture(PictureModel patientProfilePicture) {
        this.patientProfilePicture = patientProfilePicture;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public InsuranceInfoModel getInsuranceInfo() {
        return insuranceInfo;
    }

    public String getReferralDeepLink() {
        return referralDeepLink;
    }
}

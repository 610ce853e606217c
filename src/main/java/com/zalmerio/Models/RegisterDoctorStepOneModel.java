package com.zalmerio.Models;

/**
 * Holds the first step of doctor registration: the same identity, contact, country and timezone
 * fields as the full doctor registration model, without specialties, pricing or financial data.
 * Every field can be set, but only the user id, country code and phone number can be read back;
 * the rest are write-only here.
 */
public class RegisterDoctorStepOneModel {
    String userId;
    String title;
    String firstName;
    String lastName;
    String otherLanguagesName;
    String email;
    String countryCode;
    String countryIso;
    String phoneNumber;
    String timezone;

    public String getUserId() {
        return userId;
    }

    /**
     * Unlike the full doctor model, the user id has a setter here, so it can be filled in before
     * the step is submitted.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOtherLanguagesName(String otherLanguagesName) {
        this.otherLanguagesName = otherLanguagesName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}

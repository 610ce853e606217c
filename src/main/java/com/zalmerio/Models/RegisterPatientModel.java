package com.zalmerio.Models;

/**
 * Collects a patient's registration data: user id, title, names, email, country code and ISO,
 * phone, timezone, and a referral code with its referrer type. Every field can be set, but only
 * the user id can be read back through this class.
 */
public class RegisterPatientModel {
    String userId;
    String title;
    String firstName;
    String lastName;
    String email;
    String countryCode;
    String countryIso;
    String phoneNumber;
    String timezone;
    String referralCode;
    /**
     * Referrer type is a plain string, unlike the integer id in the referral type model.
     */
    String referrerType;

    public String getUserId() {
        return userId;
    }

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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Referral code and referrer type have independent setters; nothing here requires one when the
     * other is given.
     */
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferrerType(String referrerType) {
        this.referrerType = referrerType;
    }
}

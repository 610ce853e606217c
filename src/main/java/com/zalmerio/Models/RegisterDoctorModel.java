/*
 * Gathers the data for registering a doctor: identity and contact details, country code and ISO,
 * timezone, chosen specialty ids, a pricing model, financial info and a syndicate registration
 * number. Every field except the user id has a getter and a setter, so the object is filled piece
 * by piece; the user id can only be read, and nothing in the class assigns it. No constructor is
 * declared, so unset strings and nested models stay null, and the specialty list must be supplied
 * through setSpecialtiesList before it can be read or added to.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class RegisterDoctorModel {
    String userId;
    String title;
    String firstName;
    String lastName;
    String otherLanguagesName;
    String email;
    /**
     * Country code and ISO are two separate strings; nothing here checks that they agree.
     */
    String countryCode;
    String countryIso;
    String phoneNumber;
    String timezone;
    /**
     * Specialties are held as integer ids in a boxed list that the setter stores by reference, so
     * later changes by the caller show up here.
     */
    ArrayList<Integer> specialtiesList;
    /**
     * Pricing and financial info are nested models assigned whole; this class does not copy or
     * validate them.
     */
    SavePricingModel pricingModel;
    DoctorSaveFinancialInfoModel doctorFinancialInfo;
    String syndicateRegistrationNumber;

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getOtherLanguagesName() {
        return otherLanguagesName;
    }

    public void setOtherLanguagesName(String otherLanguagesName) {
        this.otherLanguagesName = otherLanguagesName;
    }

    public String getEmail() {
        return email;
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

    public String getCountryIso() {
        return countryIso;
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

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public ArrayList<Integer> getSpecialtiesList() {
        return specialtiesList;
    }

    public void setSpecialtiesList(ArrayList<Integer> specialtiesList) {
        this.specialtiesList = specialtiesList;
    }

    public SavePricingModel getPricingModel() {
        return pricingModel;
    }

    public void setPricingModel(SavePricingModel pricingModel) {
        this.pricingModel = pricingModel;
    }

    public DoctorSaveFinancialInfoModel getDoctorFinancialInfo() {
        return doctorFinancialInfo;
    }

    public void setDoctorFinancialInfo(DoctorSaveFinancialInfoModel doctorFinancialInfo) {
        this.doctorFinancialInfo = doctorFinancialInfo;
    }

    public String getSyndicateRegistrationNumber() {
        return syndicateRegistrationNumber;
    }

    public void setSyndicateRegistrationNumber(String syndicateRegistrationNumber) {
        this.syndicateRegistrationNumber = syndicateRegistrationNumber;
    }
}

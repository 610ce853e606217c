/*
 * Plain holder for a doctor's editable profile: description, birth date, nationality, gender,
 * local and international prices with their currency ids, visibility, response time, fast-response
 * opt-ins, an additional email with its id and verified flag, and lists of procedures,
 * affiliations, memberships, educations, summary emails and clinics. It has no behaviour beyond
 * getters and setters. Its fields are package-private, so code in the same package can also read
 * them directly. List setters store the given reference and getters return it, so changes a caller
 * makes to that list show up here.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class UpdateDoctorProfileModel {
    String description;
    String dob;
    String nationalityISO;
    int gender;
    /**
     * A regular and a discounted amount for the local case and for the international case; as
     * doubles they stay 0.0 until set.
     */
    double localRegular, localDiscounted, internationalRegular, internationalDiscounted;
    /**
     * Plain ints default to 0 when never set, so an unset id cannot be told apart from an id of 0.
     */
    int localCurrencyId, internationalCurrencyId, profileVisibility;
    int typicalResponseTimeId;
    /**
     * Stays false until setAdditionalEmailVerified is called, and is read through
     * isAdditionalEmailVerified.
     */
    boolean isAdditionalEmailVerified;
    boolean joinFastResponseLocal, joinFastResponseInternational;
    ArrayList<idNameModel> doctorProcedures, hospitalAffiliations, doctorMemberShips;
    ArrayList<EducationModel> educations;
    ArrayList<EmailSummaryModel> summaryEmails;
    ArrayList<ClinicsModel> clinics;
    /**
     * additionalEmailId is kept as a String, unlike the int ids above.
     */
    String additionalEmail, additionalEmailId;

    /**
     * Getters return fields exactly as stored, so an unset string or list comes back as null.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDob() {
        return dob;
    }

    /**
     * dob is kept as whatever string the caller passes, and no format is checked here.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getNationalityISO() {
        return nationalityISO;
    }

    public void setNationalityISO(String nationalityISO) {
        this.nationalityISO = nationalityISO;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getLocalRegular() {
        return localRegular;
    }

    public void setLocalRegular(double localRegular) {
        this.localRegular = localRegular;
    }

    public double getLocalDiscounted() {
        return localDiscounted;
    }

    public void setLocalDiscounted(double localDiscounted) {
        this.localDiscounted = localDiscounted;
    }

    public double getInternationalRegular() {
        return internationalRegular;
    }

    public void setInternationalRegular(double internationalRegular) {
        this.internationalRegular = internationalRegular;
    }

    public double getInternationalDiscounted() {
        return internationalDiscounted;
    }

    public void setInternationalDiscounted(double internationalDiscounted) {
        this.internationalDiscounted = internationalDiscounted;
    }

    public int getLocalCurrencyId() {
        return localCurrencyId;
    }

    public void setLocalCurrencyId(int localCurrencyId) {
        this.localCurrencyId = localCurrencyId;
    }

    public int getInternationalCurrencyId() {
        return internationalCurrencyId;
    }

    public void setInternationalCurrencyId(int internationalCurrencyId) {
        this.internationalCurrencyId = internationalCurrencyId;
    }

    public int getTypicalResponseTimeId() {
        return typicalResponseTimeId;
    }

    public void setTypicalResponseTimeId(int typicalResponseTimeId) {
        this.typicalResponseTimeId = typicalResponseTimeId;
    }

    public boolean isJoinFastResponseLocal() {
        return joinFastResponseLocal;
    }

    public void setJoinFastResponseLocal(boolean joinFastResponseLocal) {
        this.joinFastResponseLocal = joinFastResponseLocal;
    }

    public boolean isJoinFastResponseInternational() {
        return joinFastResponseInternational;
    }

    public void setJoinFastResponseInternational(boolean joinFastResponseInternational) {
        this.joinFastResponseInternational = joinFastResponseInternational;
    }

    /**
     * Returns the same profileVisibility int as getProfileVisibility, since both read one field.
     */
    public int isProfileVisibility() {
        return profileVisibility;
    }

    public void setProfileVisibility(int profileVisibility) {
        this.profileVisibility = profileVisibility;
    }


    /**
     * Returns the stored list itself, or null if setDoctorProcedures was never called.
     */
    public ArrayList<idNameModel> getDoctorProcedures() {
        return doctorProcedures;
    }

    public void setDoctorProcedures(ArrayList<idNameModel> doctorProcedures) {
        this.doctorProcedures = doctorProcedures;
    }

    public ArrayList<idNameModel> getHospitalAffiliations() {
        return hospitalAffiliations;
    }

    public void setHospitalAffiliations(ArrayList<idNameModel> hospitalAffiliations) {
        this.hospitalAffiliations = hospitalAffiliations;
    }

    public ArrayList<EducationModel> getEducations() {
        return educations;
    }

    public void setEducations(ArrayList<EducationModel> educations) {
        this.educations = educations;
    }

    public ArrayList<idNameModel> getDoctorMemberShips() {
        return doctorMemberShips;
    }

    public void setDoctorMemberShips(ArrayList<idNameModel> doctorMemberShips) {
        this.doctorMemberShips = doctorMemberShips;
    }

    public ArrayList<EmailSummaryModel> getSummaryEmails() {
        return summaryEmails;
    }

    public void setSummaryEmails(ArrayList<EmailSummaryModel> summaryEmails) {
        this.summaryEmails = summaryEmails;
    }

    public String getAdditionalEmail() {
        return additionalEmail;
    }

    public void setAdditionalEmail(String additionalEmail) {
        this.additionalEmail = additionalEmail;
    }

    /**
     * Same value as isProfileVisibility; there is no separate backing field.
     */
    public int getProfileVisibility() {
        return profileVisibility;
    }

    public boolean isAdditionalEmailVerified() {
        return isAdditionalEmailVerified;
    }

    public String getAdditionalEmailId() {
        return additionalEmailId;
    }

    public void setAdditionalEmailId(String additionalEmailId) {
        this.additionalEmailId = additionalEmailId;
    }

    /**
     * The field has the is prefix and the parameter does not, so the assignment needs no this
     * qualifier.
     */
    public void setAdditionalEmailVerified(boolean additionalEmailVerified) {
        isAdditionalEmailVerified = additionalEmailVerified;
    }

    public ArrayList<ClinicsModel> getClinics() {
        return clinics;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change what getClinics returns.
     */
    public void setClinics(ArrayList<ClinicsModel> clinics) {
        this.clinics = clinics;
    }
}

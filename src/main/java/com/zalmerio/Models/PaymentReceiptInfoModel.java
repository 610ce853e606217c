/*
 * Holds the details of one payment receipt for a case: case identifiers, type and dates, patient
 * contact details, doctor name and specialty, price, pay method, consultation type and a download
 * source. Every field has a getter and setter that assign and return it directly. Dates and the
 * price are kept as strings, so any date parsing or amount arithmetic has to happen in the caller.
 */
package com.zalmerio.Models;

public class PaymentReceiptInfoModel {
    /**
     * String id for the case, separate from the two serial fields below.
     */
    String caseId ;
    /**
     * The serial appears twice, as this string and as the int caseSerialId; nothing here links
     * them, and caseSerialId stays 0 if never set.
     */
    String caseSerialNumber;
    String caseType;
    /**
     * Both dates are plain strings, so comparing them orders by characters unless the caller
     * parses them first.
     */
    String caseDate;
    String caseClosedDate;
    String patientName;
    String patientEmail;
    String patientPhoneNumber;
    String patientCountry;
    String patientPreferredLanguage;
    /**
     * Stored as text, so sorting prices as strings compares characters: "9" sorts after "10"
     * because '9' is greater than '1'.
     */
    String casePrice;
    String payMethod;
    String doctorName;
    String doctorSpecialty;
    /**
     * Location string for the downloadable receipt; nothing here checks that it is present or well
     * formed.
     */
    String downloadSrc;
    String consultationType;
    /**
     * Int form of the serial; it defaults to 0, which callers cannot tell apart from a real zero.
     */
    int caseSerialId;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseSerialNumber() {
        return caseSerialNumber;
    }

    public void setCaseSerialNumber(String caseSerialNumber) {
        this.caseSerialNumber = caseSerialNumber;
    }

    public String getCaseDate() {
        return caseDate;
    }

    public void setCaseDate(String caseDate) {
        this.caseDate = caseDate;
    }

    public String getCaseClosedDate() {
        return caseClosedDate;
    }

    public void setCaseClosedDate(String caseClosedDate) {
        this.caseClosedDate = caseClosedDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientEmail() {
        return patientEmail;
    }

    public void setPatientEmail(String patientEmail) {
        this.patientEmail = patientEmail;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }

    public String getPatientCountry() {
        return patientCountry;
    }

    public void setPatientCountry(String patientCountry) {
        this.patientCountry = patientCountry;
    }

    public String getPatientPreferredLanguage() {
        return patientPreferredLanguage;
    }

    public void setPatientPreferredLanguage(String patientPreferredLanguage) {
        this.patientPreferredLanguage = patientPreferredLanguage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorSpecialty() {
        return doctorSpecialty;
    }

    public void setDoctorSpecialty(String doctorSpecialty) {
        this.doctorSpecialty = doctorSpecialty;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(String casePrice) {
        this.casePrice = casePrice;
    }

    public String getDownloadSrc() {
        return downloadSrc;
    }

    public void setDownloadSrc(String downloadSrc) {
        this.downloadSrc = downloadSrc;
    }

    public int getCaseSerialId() {
        return caseSerialId;
    }

    public void setCaseSerialId(int caseSerialId) {
        this.caseSerialId = caseSerialId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }
}

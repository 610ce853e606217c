/*
 * Holds one doctor's profile as a mutable bean: identity, registration, nationality and country,
 * visibility and status codes, money figures, referral data, and lists of specialties, pricings,
 * clinics, education and other credentials. Most members are plain getters and setters over
 * package-private fields. The pricing brackets and tooltips come from DoctorProfessionalInfoModel.
 * A few accessors derive display text instead of returning a field: getSpecialtiesString joins
 * specialty names into an English list, getPriceStr, getLocalPrice and getInternationalPrice
 * format entries of doctorPricings, and getGender maps the stored int to Enums.GenderType. The
 * derived accessors read their source fields at call time, so they reflect the latest setter
 * calls.
 */
package com.zalmerio.Models;

import android.content.Context;

import com.zalmerio.Helpers.Enums;
import com.zalmerio.R;

import java.util.ArrayList;

/**
 * Inherits the fast-response eligibility, pricing brackets, TRT list and tooltip fields, so one
 * object carries both the professional settings and the profile data declared here.
 */
public class DoctorInfoModel extends DoctorProfessionalInfoModel {


    String id;
    String firstName;
    String lastName;
    String syndicateRegistrationNumber;
    String otherLanguagesName;
    PictureModel doctorProfilePicture;
    String friendlyName;
    String createdOn;
    boolean joinFastResponse;
    boolean isMedicalDoctor;
    int drappId;
    int profileStatus;
    int doctorProfileVisibility;
    /**
     * Stored as a whole number, unlike thresholdAmount and drappCommission, which are doubles.
     */
    int receivedMoney;
    double thresholdAmount;
    double drappCommission;
    boolean completedProfile;
    String userId;
    String preferredLanguage;
    String country;
    String doctorDescription;

    int countryId;
    ArrayList<PictureModel> doctorVideoIntro;
    ArrayList<DataPricingModel> doctorPricings;
    TrtModel typicalResponseTime;
    ArrayList<SpecialityModel> specilties;
    /**
     * These lists start empty, while doctorVideoIntro, doctorPricings, specilties and
     * doctorAdditionalEmails stay null until their setters are called.
     */
    ArrayList<idNameModel> doctorServicesAndProcedures = new ArrayList<>();
    ArrayList<idNameModel> doctorMemberShips = new ArrayList<>();
    ArrayList<idNameModel> doctorHospitalAffiliations = new ArrayList<>();
    ArrayList<DoctorBioCertificationModal> doctorCertification = new ArrayList<>();
    /**
     * Written only by setPriceStr; getPriceStr builds its text from doctorPricings and does not
     * read this field.
     */
    String priceStr;
    ArrayList<EducationModel> doctorEducations = new ArrayList<>();
    ArrayList<ClinicsModel> doctorClinics = new ArrayList<>();

    String dob;
    String countryISO;
    String nationality;
    String nationalityISO;
    int nationalityCountryId;
    /**
     * Raw gender code: setGender stores the int as given, and getGender converts it to
     * Enums.GenderType on each read.
     */
    int gender;
    /**
     * Kept apart from joinFastResponse; no accessor here derives one of these flags from another,
     * so each is set on its own.
     */
    boolean joinFastResponseLocal;
    boolean joinFastResponseInternational;
    int recommendedByCount;

    ArrayList<EmailSummaryModel> doctorAdditionalEmails;

    String profileUrl;

    String referralDeepLink;
    boolean doctorInReferralProgram;

    public int getRecommendedByCount() {
        return recommendedByCount;
    }

    public void setRecommendedByCount(int recommendedByCount) {
        this.recommendedByCount = recommendedByCount;
    }

    public DoctorInfoModel() {
    }

    public String getId() {
        return id;
    }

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

    public String getSyndicateRegistrationNumber() {
        return syndicateRegistrationNumber;
    }

    public void setSyndicateRegistrationNumber(String syndicateRegistrationNumber) {
        this.syndicateRegistrationNumber = syndicateRegistrationNumber;
    }

    public String getOtherLanguagesName() {
        return otherLanguagesName;
    }

    public void setOtherLanguagesName(String otherLanguagesName) {
        this.otherLanguagesName = otherLanguagesName;
    }

    public PictureModel getDoctorProfilePicture() {
        return doctorProfilePicture;
    }

    public void setDoctorProfilePicture(PictureModel doctorProfilePicture) {
        this.doctorProfilePicture = doctorProfilePicture;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public boolean isJoinFastResponse() {
        return joinFastResponse;
    }

    public void setJoinFastResponse(boolean joinFastResponse) {
        this.joinFastResponse = joinFastResponse;
    }

    public boolean isMedicalDoctor() {
        return isMedicalDoctor;
    }

    public void setMedicalDoctor(boolean medicalDoctor) {
        isMedicalDoctor = medicalDoctor;
    }

    public int getDrappId() {
        return drappId;
    }

    public void setDrappId(int drappId) {
        this.drappId = drappId;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public int getDoctorProfileVisibility() {
        return doctorProfileVisibility;
    }

    public void setDoctorProfileVisibility(int doctorProfileVisibility) {
        this.doctorProfileVisibility = doctorProfileVisibility;
    }

    public int getReceivedMoney() {
        return receivedMoney;
    }

    public void setReceivedMoney(int receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public double getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(double thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public double getDrappCommission() {
        return drappCommission;
    }

    public void setDrappCommission(double drappCommission) {
        this.drappCommission = drappCommission;
    }

    public boolean isCompletedProfile() {
        return completedProfile;
    }

    public void setCompletedProfile(boolean completedProfile) {
        this.completedProfile = completedProfile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDoctorDescription() {
        return doctorDescription;
    }

    public void setDoctorDescription(String doctorDescription) {
        this.doctorDescription = doctorDescription;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public ArrayList<PictureModel> getDoctorVideoIntro() {
        return doctorVideoIntro;
    }

    public void setDoctorVideoIntro(ArrayList<PictureModel> doctorVideoIntro) {
        this.doctorVideoIntro = doctorVideoIntro;
    }

    /**
     * Returns the same list the price-formatting methods read, so edits made through it show up in
     * their next result.
     */
    public ArrayList<DataPricingModel> getDoctorPricings() {
        return doctorPricings;
    }

    public void setDoctorPricings(ArrayList<DataPricingModel> doctorPricings) {
        this.doctorPricings = doctorPricings;
    }

    public TrtModel getTypicalResponseTime() {
        return typicalResponseTime;
    }

    public void setTypicalResponseTime(TrtModel typicalResponseTime) {
        this.typicalResponseTime = typicalResponseTime;
    }

    /**
     * Returns the list object itself, so changes made by the caller also change what
     * getSpecialtiesString reports.
     */
    public ArrayList<SpecialityModel> getSpecilties() {
        return specilties;
    }

    /**
     * Builds an English-style list of specialty names. An empty list gives an empty string, one
     * entry gives its name alone, and longer lists join all but the last with commas, then add ",
     * and " and the last name. For A, B, C the loop yields "A", then "A, B", and the tail makes
     * "A, B, and C"; two names give "A, and B". specilties must be non-null here, since size() is
     * called on it directly.
     */
    public String getSpecialtiesString() {
        if (specilties.size() == 0)
            return "";

        if (specilties.size() == 1)
            return specilties.get(0).name;

        String speciatliesStr = "";
        SpecialityModel last = specilties.get(specilties.size() - 1);
        // All but the last entry, joined by commas; the list itself is left untouched
        for (SpecialityModel specialityModel : specilties.subList(0, specilties.size() - 1)) {
            // The first name is taken as is, so the text never starts with a separator.
            if (speciatliesStr.isEmpty()) {
                speciatliesStr = specialityModel.name;
            } else {
                speciatliesStr += ", " + specialityModel.name;
            }
        }
        // Reached only with two or more names, and the loop stopped before the last one, so the
        // last name appears exactly once.
        speciatliesStr += ", and " + last.name;

        return speciatliesStr;
    }

    public void setSpecilties(ArrayList<SpecialityModel> specilties) {
        this.specilties = specilties;
    }

    public ArrayList<idNameModel> getDoctorServicesAndProcedures() {
        return doctorServicesAndProcedures;
    }

    public void setDoctorServicesAndProcedures(ArrayList<idNameModel> doctorServicesAndProcedures) {
        this.doctorServicesAndProcedures = doctorServicesAndProcedures;
    }

    public ArrayList<idNameModel> getDoctorMemberShips() {
        return doctorMemberShips;
    }

    public void setDoctorMemberShips(ArrayList<idNameModel> doctorMemberShips) {
        this.doctorMemberShips = doctorMemberShips;
    }

    public ArrayList<idNameModel> getDoctorHospitalAffiliations() {
        return doctorHospitalAffiliations;
    }

    public void setDoctorHospitalAffiliations(ArrayList<idNameModel> doctorHospitalAffiliations) {
        this.doctorHospitalAffiliations = doctorHospitalAffiliations;
    }

    public ArrayList<DoctorBioCertificationModal> getDoctorCertification() {
        return doctorCertification;
    }

    public void setDoctorCertification(ArrayList<DoctorBioCertificationModal> doctorCertification) {
        this.doctorCertification = doctorCertification;
    }

    /**
     * Rebuilds the text from doctorPricings on every call, using a local variable that shadows the
     * priceStr field. Each entry contributes its regular-case value followed directly by its
     * currency code, with " | " between entries, so two entries give R1C1 | R2C2. A null or empty
     * list yields an empty string.
     */
    public String getPriceStr() {
        String priceStr = "";
        try {
            if (doctorPricings != null && doctorPricings.size() > 0) {
                for (int i = 0; i < doctorPricings.size(); i++) {
                    // The last entry gets no trailing separator.
                    if (i == doctorPricings.size() - 1) {
                        priceStr += doctorPricings.get(i).getRegularCase() + doctorPricings.get(i).getCurrencyCode();
                    } else {
                        priceStr += doctorPricings.get(i).getRegularCase() + doctorPricings.get(i).getCurrencyCode() + " | ";
                    }
                }
            }
        } catch (Exception e) {
            // An exception while formatting is printed and swallowed, and the text built up to
            // that point is returned.
            e.printStackTrace();
        }
        return priceStr;
    }

    /**
     * Returns the first pricing whose type is not 2, formatted as the LocalPricing label, a space,
     * then the regular-case value and the currency code. Every type other than 2 counts as local
     * here. Returns an empty string when the list is null, empty or holds only type 2 entries, and
     * needs a Context to resolve the label.
     */
    public String getLocalPrice(Context context) {
        String priceStr = "";
        try {
            if (doctorPricings != null && doctorPricings.size() > 0) {
                for (int i = 0; i < doctorPricings.size(); i++) {
                    if (doctorPricings.get(i).getPricingType() != 2) {
                        priceStr = context.getString(R.string.LocalPricing) + " " + doctorPricings.get(i).getRegularCase() + doctorPricings.get(i).getCurrencyCode();
                        // Only the first matching entry is shown; later local entries are ignored.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // If formatting throws, the trace is printed and an empty string is returned, because
            // priceStr is assigned only after the whole expression has been evaluated.
            e.printStackTrace();
        }
        return priceStr;
    }

    /**
     * Mirrors getLocalPrice for entries whose pricing type is exactly 2, labelled with the
     * InternationalPricing string; for entries of types 1, 2, 2 it shows the second entry only.
     */
    public String getInternationalPrice(Context context) {
        String priceStr = "";
        try {
            if (doctorPricings != null && doctorPricings.size() > 0) {
                for (int i = 0; i < doctorPricings.size(); i++) {
                    if (doctorPricings.get(i).getPricingType() == 2) {
                        priceStr = context.getString(R.string.InternationalPricing) + " " + doctorPricings.get(i).getRegularCase() + doctorPricings.get(i).getCurrencyCode();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Same fallback as getLocalPrice: the trace is printed and an empty string is
            // returned.
            e.printStackTrace();
        }
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public ArrayList<EducationModel> getDoctorEducations() {
        return doctorEducations;
    }

    public void setDoctorEducations(ArrayList<EducationModel> doctorEducations) {
        this.doctorEducations = doctorEducations;
    }

    public ArrayList<ClinicsModel> getDoctorClinics() {
        return doctorClinics;
    }

    public void setDoctorClinics(ArrayList<ClinicsModel> doctorClinics) {
        this.doctorClinics = doctorClinics;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public void setCountryISO(String countryISO) {
        this.countryISO = countryISO;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityISO() {
        return nationalityISO;
    }

    public void setNationalityISO(String nationalityISO) {
        this.nationalityISO = nationalityISO;
    }

    public int getNationalityCountryId() {
        return nationalityCountryId;
    }

    public void setNationalityCountryId(int nationalityCountryId) {
        this.nationalityCountryId = nationalityCountryId;
    }

    /**
     * Maps the stored int through Enums.GenderType.getGenderFromValue on every call, so the
     * result, including for the default value 0, depends entirely on that mapping.
     */
    public Enums.GenderType getGender() {
        return Enums.GenderType.getGenderFromValue(gender);
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public ArrayList<EmailSummaryModel> getDoctorAdditionalEmails() {
        return doctorAdditionalEmails;
    }

    public void setDoctorAdditionalEmails(ArrayList<EmailSummaryModel> doctorAdditionalEmails) {
        this.doctorAdditionalEmails = doctorAdditionalEmails;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getReferralDeepLink() {
        return referralDeepLink;
    }

    public void setReferralDeepLink(String referralDeepLink) {
        this.referralDeepLink = referralDeepLink;
    }

    public boolean isDoctorInReferralProgram() {
        return doctorInReferralProgram;
    }

    public void setDoctorInReferralProgram(boolean doctorInReferralProgram) {
        this.doctorInReferralProgram = doctorInReferralProgram;
    }
}

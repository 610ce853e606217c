/*
 * Gathers a doctor's full bio around a nested DoctorBioInfoModal, adding lists of services,
 * clinics, affiliations, memberships, education, certifications and intro media, plus counters,
 * flags and a plan object. All members are plain field accessors with no validation. Reference
 * fields that are never set stay null, and int and boolean fields default to 0 and false.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

/**
 * --Doctor Modal --
 **/
public class DoctorBioModal {
    /**
     * The pricing list and derived price string live on this nested object, while hidePrice and
     * discountPercentage sit on the outer object, so a caller needing both must read both levels.
     */
    DoctorBioInfoModal doctorInfoDto;
    ArrayList<String> doctorServicesAndProcedures; // services and procedures
    ArrayList<ClinicsModel> doctorClinics;
    ArrayList<String> doctorHospitalAffiliations;
    ArrayList<String> doctorMemberShips;
    ArrayList<EducationModel> doctorEducations;
    ArrayList<DoctorBioCertificationModal> doctorCertification;
    /**
     * Typed as a list of PictureModel, the same type used for the profile picture in
     * DoctorBioInfoModal.
     */
    ArrayList<PictureModel> doctorVideoIntro;
    /**
     * numberOfCases and discountPercentage are unchecked ints, so no range such as 0 to 100 is
     * enforced here.
     */
    int numberOfCases;
    boolean isInPlan;
    boolean hidePrice;
    int discountPercentage;
    /**
     * Nothing in this class keeps planDetailsView consistent with isInPlan, and each is set
     * independently.
     */
    PlanModel planDetailsView;
    /**
     * Kept as a raw String, with no parsing or validation in this class.
     */
    String startConsultDeepLink;
    boolean patientHasPackage;

    public ArrayList<PictureModel> getDoctorVideoIntro() {
        return doctorVideoIntro;
    }

    public void setDoctorVideoIntro(ArrayList<PictureModel> doctorVideoIntro) {
        this.doctorVideoIntro = doctorVideoIntro;
    }

    public DoctorBioInfoModal getDoctorInfoDto() {
        return doctorInfoDto;
    }

    public void setDoctorInfoDto(DoctorBioInfoModal doctorInfoDto) {
        this.doctorInfoDto = doctorInfoDto;
    }

    public ArrayList<String> getDoctorServicesAndProcedures() {
        return doctorServicesAndProcedures;
    }

    public void setDoctorServicesAndProcedures(ArrayList<String> doctorServicesAndProcedures) {
        this.doctorServicesAndProcedures = doctorServicesAndProcedures;
    }

    public ArrayList<ClinicsModel> getDoctorClinics() {
        return doctorClinics;
    }

    public void setDoctorClinics(ArrayList<ClinicsModel> doctorClinics) {
        this.doctorClinics = doctorClinics;
    }

    public ArrayList<String> getDoctorHospitalAffiliations() {
        return doctorHospitalAffiliations;
    }

    public void setDoctorHospitalAffiliations(ArrayList<String> doctorHospitalAffiliations) {
        this.doctorHospitalAffiliations = doctorHospitalAffiliations;
    }

    public ArrayList<String> getDoctorMemberShips() {
        return doctorMemberShips;
    }

    public void setDoctorMemberShips(ArrayList<String> doctorMemberShips) {
        this.doctorMemberShips = doctorMemberShips;
    }

    public ArrayList<EducationModel> getDoctorEducations() {
        return doctorEducations;
    }

    public void setDoctorEducations(ArrayList<EducationModel> doctorEducations) {
        this.doctorEducations = doctorEducations;
    }

    public ArrayList<DoctorBioCertificationModal> getDoctorCertification() {
        return doctorCertification;
    }

    public void setDoctorCertification(ArrayList<DoctorBioCertificationModal> doctorCertification) {
        this.doctorCertification = doctorCertification;
    }

    public int getNumberOfCases() {
        return numberOfCases;
    }

    public void setNumberOfCases(int numberOfCases) {
        this.numberOfCases = numberOfCases;
    }

    public String getStartConsultDeepLink() {
        return startConsultDeepLink;
    }

    public void setStartConsultDeepLink(String startConsultDeepLink) {
        this.startConsultDeepLink = startConsultDeepLink;
    }

    /**
     * Follows boolean bean naming, so the property is read by isInPlan and written by setInPlan.
     */
    public boolean isInPlan() {
        return isInPlan;
    }

    public void setInPlan(boolean inPlan) {
        isInPlan = inPlan;
    }

    public PlanModel getPlanDetailsView() {
        return planDetailsView;
    }

    public void setPlanDetailsView(PlanModel planDetailsView) {
        this.planDetailsView = planDetailsView;
    }

    public boolean isHidePrice() {
        return hidePrice;
    }

    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public boolean isPatientHasPackage() {
        return patientHasPackage;
    }

    /**
     * Stores the flag only, with no effect on any other field.
     */
    public void setPatientHasPackage(boolean patientHasPackage) {
        this.patientHasPackage = patientHasPackage;
    }
}

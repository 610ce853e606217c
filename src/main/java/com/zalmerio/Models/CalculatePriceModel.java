/*
 * Result of a price calculation: the pricing list, a promo code result, insurance claim info, a
 * selected insured id and display flags. There is no logic; every boolean flag is false and every
 * reference null until its setter is called.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class CalculatePriceModel {
    /**
     * The getter returns this same list instance, so edits through it change this model.
     */
    ArrayList<DoctorPricingModel> pricing;
    boolean hidePaymentMethods;
    PromoCodeModel promocodeResult;
    InsurancePreConsultInfo insuranceClaimInfo;
    /**
     * Four flags declared on one line, each with its own getter and setter; isLocal uses isLocal
     * and setLocal.
     */
    boolean hidePackagesList ,isLocal, disableFamilyMember ,hidePromoCode;
    /**
     * Null when no insured id has been set.
     */
    String selectedInsuredId;

    public ArrayList<DoctorPricingModel> getPricing() {
        return pricing;
    }

    public void setPricing(ArrayList<DoctorPricingModel> pricing) {
        this.pricing = pricing;
    }

    public boolean isHidePaymentMethods() {
        return hidePaymentMethods;
    }

    public void setHidePaymentMethods(boolean hidePaymentMethods) {
        this.hidePaymentMethods = hidePaymentMethods;
    }

    public PromoCodeModel getPromocodeResult() {
        return promocodeResult;
    }

    public void setPromocodeResult(PromoCodeModel promocodeResult) {
        this.promocodeResult = promocodeResult;
    }

    public InsurancePreConsultInfo getInsuranceClaimInfo() {
        return insuranceClaimInfo;
    }

    public void setInsuranceClaimInfo(InsurancePreConsultInfo insuranceClaimInfo) {
        this.insuranceClaimInfo = insuranceClaimInfo;
    }

    public boolean isHidePackagesList() {
        return hidePackagesList;
    }

    public void setHidePackagesList(boolean hidePackagesList) {
        this.hidePackagesList = hidePackagesList;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isDisableFamilyMember() {
        return disableFamilyMember;
    }

    public void setDisableFamilyMember(boolean disableFamilyMember) {
        this.disableFamilyMember = disableFamilyMember;
    }

    public boolean isHidePromoCode() {
        return hidePromoCode;
    }

    public void setHidePromoCode(boolean hidePromoCode) {
        this.hidePromoCode = hidePromoCode;
    }

    public String getSelectedInsuredId() {
        return selectedInsuredId;
    }

    public void setSelectedInsuredId(String selectedInsuredId) {
        this.selectedInsuredId = selectedInsuredId;
    }
}

/*
 * Gathers the data used before a consultation: pricing entries and type, a promo code result,
 * available payment methods with a tooltip, insurance info and family members, follow-up details,
 * a package purchase result, and flags for hiding payment methods or disabling cards. Getters
 * return the stored fields as they are, with no copying or defaults.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class PreConsultModel {
    InsurancePreConsultInfo insuranceInfo;
    String id;
    /**
     * Int code that defaults to 0 when unset.
     */
    int pricingType;
    /**
     * Stays null when no promo code result has been stored.
     */
    PromoCodeModel promocodeResult;
    ArrayList<DoctorPricingModel> pricing;
    ArrayList<AvailablePaymentModel> availablePaymentMethods;
    String paymentMethodTooltip;
    /**
     * Both boolean flags default to false.
     */
    boolean disableCard;
    /**
     * The flag and followUpCaseInfo are set separately, so nothing here guarantees the info is
     * present when the flag is true; readers should null-check it.
     */
    boolean haveFollowUp;
    FollowUpCaseInfo followUpCaseInfo;
    PurchasePackageModel purchasePackageResult;
    boolean hidePaymentMethods;
    /**
     * List shared by reference with whoever set it; it stays null until set.
     */
    ArrayList<InsuranceFamilyMemberModel> familyMembers;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public PromoCodeModel getPromocodeResult() {
        return promocodeResult;
    }

    public void setPromocodeResult(PromoCodeModel promocodeResult) {
        this.promocodeResult = promocodeResult;
    }

    public ArrayList<DoctorPricingModel> getPricing() {
        return pricing;
    }

    public void setPricing(ArrayList<DoctorPricingModel> pricing) {

    }

    public ArrayList<AvailablePaymentModel> getAvailablePaymentMethods() {
        return availablePaymentMethods;
    }

    public void setAvailablePaymentMethods(ArrayList<AvailablePaymentModel> availablePaymentMethods) {
        this.availablePaymentMethods = availablePaymentMethods;
    }

    public String getPaymentMethodTooltip() {
        return paymentMethodTooltip;
    }

    public void setPaymentMethodTooltip(String paymentMethodTooltip) {
        this.paymentMethodTooltip = paymentMethodTooltip;
    }

    public boolean isDisableCard() {
        return disableCard;
    }

    public void setDisableCard(boolean disableCard) {
        this.disableCard = disableCard;
    }

    public boolean isHaveFollowUp() {
        return haveFollowUp;
    }

    public void setHaveFollowUp(boolean haveFollowUp) {
        this.haveFollowUp = haveFollowUp;
    }

    public FollowUpCaseInfo getFollowUpCaseInfo() {
        return followUpCaseInfo;
    }

    public void setFollowUpCaseInfo(FollowUpCaseInfo followUpCaseInfo) {
        this.followUpCaseInfo = followUpCaseInfo;
    }

    public InsurancePreConsultInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(InsurancePreConsultInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public PurchasePackageModel getPurchasePackageResult() {
        return purchasePackageResult;
    }

    public void setPurchasePackageResult(PurchasePackageModel purchasePackageResult) {
        this.purchasePackageResult = purchasePackageResult;
    }

    public boolean isHidePaymentMethods() {
        return hidePaymentMethods;
    }

    public void setHidePaymentMethods(boolean hidePaymentMethods) {
        this.hidePaymentMethods = hidePaymentMethods;
    }

    public ArrayList<InsuranceFamilyMemberModel> getFamilyMembers() {
        return familyMembers;
    }

    public void setFamilyMembers(ArrayList<InsuranceFamilyMemberModel> familyMembers) {
        this.familyMembers = familyMembers;
    }
}

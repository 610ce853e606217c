/*
 * Collects in one object what the pre-consultation step reads: payment methods, purchase packages,
 * insurance info, family members, a calculated price, follow-up case info and display strings.
 * Accessors store and return references as they are, so a list that is handed out is the live
 * list, and a caller's changes show up for every other holder. No field is initialized, so each
 * one stays null, false or 0 until it is set.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class PreConsultModel2 {
    ArrayList<AvailablePaymentModel> availablePaymentMethods;
    ArrayList<PurchasePackageModel> purchasePackages;
    /**
     * Typed as the parent InsurancePreConsultInfo, so it can hold an InsuranceClaimInfoModel,
     * whose overridden coverage accessors then apply.
     */
    InsurancePreConsultInfo insuranceInfo;
    ArrayList<InsuranceFamilyMemberModel> familyMembers;
    CalculatePriceModel calculatedPrice;
    FollowUpCaseInfo followUpCaseInfo;
    /**
     * Defaults to false when it is never set.
     */
    boolean disableCard;
    /**
     * trt is kept as a String here, unlike the int doctorTRT in FastResponseAcceptModel.
     */
    String title, imageUrl, trt, paymentMethodTooltip, refId;
    int pricingType;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public FollowUpCaseInfo getFollowUpCaseInfo() {
        return followUpCaseInfo;
    }

    public void setFollowUpCaseInfo(FollowUpCaseInfo followUpCaseInfo) {
        this.followUpCaseInfo = followUpCaseInfo;
    }

    public String getPaymentMethodTooltip() {
        return paymentMethodTooltip;
    }

    public void setPaymentMethodTooltip(String paymentMethodTooltip) {
        this.paymentMethodTooltip = paymentMethodTooltip;
    }

    public ArrayList<AvailablePaymentModel> getAvailablePaymentMethods() {
        return availablePaymentMethods;
    }

    public void setAvailablePaymentMethods(ArrayList<AvailablePaymentModel> list) {
        availablePaymentMethods = list;
    }

    public ArrayList<PurchasePackageModel> getPurchasePackages() {
        return purchasePackages;
    }

    public void setPurchasePackages(ArrayList<PurchasePackageModel> purchasePackages) {
        this.purchasePackages = purchasePackages;
    }

    public InsurancePreConsultInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(InsurancePreConsultInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public CalculatePriceModel getCalculatedPrice() {
        return calculatedPrice;
    }

    public void setCalculatedPrice(CalculatePriceModel calculatedPrice) {
        this.calculatedPrice = calculatedPrice;
    }

    public boolean isDisableCard() {
        return disableCard;
    }

    public void setDisableCard(boolean disableCard) {
        this.disableCard = disableCard;
    }

    public ArrayList<InsuranceFamilyMemberModel> getFamilyMembers() {
        return familyMembers;
    }

    public void setFamilyMembers(ArrayList<InsuranceFamilyMemberModel> familyMembers) {
        this.familyMembers = familyMembers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTrt() {
        return trt;
    }

    public void setTrt(String trt) {
        this.trt = trt;
    }
}

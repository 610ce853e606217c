/*
 * Holds the professional settings shown around a doctor's profile: whether the doctor may join
 * fast response, a public profile message, local and international pricing brackets, a list of TRT
 * options, and tooltip texts for these settings. It has only a no-argument constructor and plain
 * accessors, with no derived values or checks, and DoctorInfoModel extends it to add personal
 * data.
 */
package com.zalmerio.Models;

import java.util.List;

public class DoctorProfessionalInfoModel {

    boolean eligibleForFastResponse;
    String publicProfileMessage;
    /**
     * Two separate brackets; nothing here relates one to the other or to the doctorPricings list
     * in DoctorInfoModel.
     */
    PricingBracketModel localPricing;
    PricingBracketModel internationalPricing;
    /**
     * Null until set; getTrtList returns this same list object, so edits made by the caller change
     * the model.
     */
    List<TrtModel> trtList;
    /**
     * Tooltip strings are stored exactly as given; none is built or given a default here.
     */
    String profileVisibilityToolTip;
    String eligibleForFastResponseTooltip;
    String localPricingTooltip;
    String internationalPricingTooltip;
    String trtTooltip;

    public DoctorProfessionalInfoModel() {
    }

    public boolean isEligibleForFastResponse() {
        return eligibleForFastResponse;
    }

    public void setEligibleForFastResponse(boolean eligibleForFastResponse) {
        this.eligibleForFastResponse = eligibleForFastResponse;
    }

    public String getPublicProfileMessage() {
        return publicProfileMessage;
    }

    public void setPublicProfileMessage(String publicProfileMessage) {
        this.publicProfileMessage = publicProfileMessage;
    }

    public PricingBracketModel getLocalPricing() {
        return localPricing;
    }

    public void setLocalPricing(PricingBracketModel localPricing) {
        this.localPricing = localPricing;
    }

    public PricingBracketModel getInternationalPricing() {
        return internationalPricing;
    }

    public void setInternationalPricing(PricingBracketModel internationalPricing) {
        this.internationalPricing = internationalPricing;
    }

    public List<TrtModel> getTrtList() {
        return trtList;
    }

    public void setTrtList(List<TrtModel> trtList) {
        this.trtList = trtList;
    }

    public String getEligibleForFastResponseTooltip() {
        return eligibleForFastResponseTooltip;
    }

    public void setEligibleForFastResponseTooltip(String eligibleForFastResponseTooltip) {
        this.eligibleForFastResponseTooltip = eligibleForFastResponseTooltip;
    }

    public String getLocalPricingTooltip() {
        return localPricingTooltip;
    }

    public void setLocalPricingTooltip(String localPricingTooltip) {
        this.localPricingTooltip = localPricingTooltip;
    }

    public String getInternationalPricingTooltip() {
        return internationalPricingTooltip;
    }

    public void setInternationalPricingTooltip(String internationalPricingTooltip) {
        this.internationalPricingTooltip = internationalPricingTooltip;
    }

    public String getTrtTooltip() {
        return trtTooltip;
    }

    public void setTrtTooltip(String trtTooltip) {
        this.trtTooltip = trtTooltip;
    }

    public String getProfileVisibilityToolTip() {
        return profileVisibilityToolTip;
    }

    public void setProfileVisibilityToolTip(String profileVisibilityToolTip) {
        this.profileVisibilityToolTip = profileVisibilityToolTip;
    }
}

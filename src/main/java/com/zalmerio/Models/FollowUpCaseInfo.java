/*
 * Groups a case id, a follow-up message and a list of DoctorPricingModel entries with plain
 * accessors. The setter stores the given list itself, not a copy.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class FollowUpCaseInfo {
    String caseId;
    String followUpMessage;
    ArrayList<DoctorPricingModel> pricing;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getFollowUpMessage() {
        return followUpMessage;
    }

    public void setFollowUpMessage(String followUpMessage) {
        this.followUpMessage = followUpMessage;
    }

    public ArrayList<DoctorPricingModel> getPricing() {
        return pricing;
    }

    public void setPricing(ArrayList<DoctorPricingModel> pricing) {
        this.pricing = pricing;
    }
}

/*
 * Plain holder for a case's follow-up settings: the case id, a date kept as a string, and three
 * int codes for type, day count and billing type. Nothing here parses the date or checks the ints,
 * so their formats and ranges are decided by the code that fills and reads them.
 */
package com.zalmerio.Models;

public class FollowUpModel {
    String caseId;
    String followUpDate;
    int followUpType;
    int followUpDays;
    int followUpBillingType;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public int getFollowUpType() {
        return followUpType;
    }

    public void setFollowUpType(int followUpType) {
        this.followUpType = followUpType;
    }

    public int getFollowUpDays() {
        return followUpDays;
    }

    public void setFollowUpDays(int followUpDays) {
        this.followUpDays = followUpDays;
    }

    public int getFollowUpBillingType() {
        return followUpBillingType;
    }

    public void setFollowUpBillingType(int followUpBillingType) {
        this.followUpBillingType = followUpBillingType;
    }
}

/*
 * Holds follow-up settings as three ints (type, days and billing type) and a date kept as a
 * String; nothing here parses or range-checks them, so callers must agree on the codes and the
 * date format.
 */
package com.zalmerio.Models;

public class FollowUpDataModel {
    int followUpType;
    int followUpDays;
    int followUpBillingType;
    String followUpDate;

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

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }
}

/*
 * Holds a list of benefits with an action title, an action value and three extra action values,
 * all behind plain getters and setters.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class BenefitModel {
    /**
     * The getter returns this same list instance, not a copy.
     */
    ArrayList<BenefitDataModel> benefits;

    String actionTitle;

    /**
     * The four action values are plain strings with no format enforced here, each null until set.
     */
    String actionValue;
    String extraActionValue1;
    String extraActionValue2;
    String extraActionValue3;

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getExtraActionValue1() {
        return extraActionValue1;
    }

    public void setExtraActionValue1(String extraActionValue1) {
        this.extraActionValue1 = extraActionValue1;
    }

    public String getExtraActionValue2() {
        return extraActionValue2;
    }

    public void setExtraActionValue2(String extraActionValue2) {
        this.extraActionValue2 = extraActionValue2;
    }

    public String getExtraActionValue3() {
        return extraActionValue3;
    }

    public void setExtraActionValue3(String extraActionValue3) {
        this.extraActionValue3 = extraActionValue3;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public ArrayList<BenefitDataModel> getBenefits() {
        return benefits;
    }

    public void setBenefits(ArrayList<BenefitDataModel> benefits) {
        this.benefits = benefits;
    }
}

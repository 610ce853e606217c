/*
 * Carries a plan's text and type strings together with an action made up of an int code, a title
 * and a string map of values, all through getters and setters that assign directly.
 */
package com.zalmerio.Models;

import java.util.HashMap;

public class PlanModel {
    /**
     * Defaults to 0 when never set.
     */
    int appActionType;
    String actionTitle;
    String planText;
    String planType;
    /**
     * Map stored and returned by reference that stays null until set, so lookups need a null check
     * first.
     */
    HashMap<String, String> actionValueDic;

    public String getPlanText() {
        return planText;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public HashMap<String, String> getActionValueDic() {
        return actionValueDic;
    }

    public void setActionValueDic(HashMap<String, String> actionValueDic) {
        this.actionValueDic = actionValueDic;
    }

    public int getAppActionType() {
        return appActionType;
    }

    public void setAppActionType(int appActionType) {
        this.appActionType = appActionType;
    }
}

/*
 * Plain data holder for an app action: an int type code, a title, a success title and message, a
 * string-to-string value map and a popup flag, all exposed through getters and setters with no
 * logic.
 */
package com.zalmerio.Models;

import java.util.HashMap;

public class AddInsuranceModel {
    int appActionType;
    String actionTitle;
    String successMessage;
    String successTitle;
    /**
     * The getter returns this same map instance, so changes made through it are seen by every
     * holder; it is null until set.
     */
    HashMap<String,String> actionValueDic;
    public String getSuccessTitle() {
        return successTitle;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * False until setOpenAsPopUp is called.
     */
    boolean openAsPopUp;

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getAppActionType() {
        return appActionType;
    }

    public void setAppActionType(int appActionType) {
        this.appActionType = appActionType;
    }

    public boolean isOpenAsPopUp() {
        return openAsPopUp;
    }

    public void setOpenAsPopUp(boolean openAsPopUp) {
        this.openAsPopUp = openAsPopUp;
    }

    public HashMap<String,String> getActionValueDic() {
        return actionValueDic;
    }

    public void setActionValueDic(HashMap<String,String> actionValueDic) {
        this.actionValueDic = actionValueDic;
    }
}

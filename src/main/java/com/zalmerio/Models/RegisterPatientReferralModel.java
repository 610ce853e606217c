/*
 * Holds a tooltip's title and description together with a list of referral types. All three are
 * reached through plain getters and setters that keep the given references.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class RegisterPatientReferralModel {

    String tooltipTitle;
    String toolTipDescription;
    /**
     * Null until set; the getter hands back this same list.
     */
    ArrayList<ReferralTypeModel> referralType;

    public String getTooltipTitle() {
        return tooltipTitle;
    }

    public void setTooltipTitle(String tooltipTitle) {
        this.tooltipTitle = tooltipTitle;
    }

    public String getToolTipDescription() {
        return toolTipDescription;
    }

    public void setToolTipDescription(String toolTipDescription) {
        this.toolTipDescription = toolTipDescription;
    }

    public ArrayList<ReferralTypeModel> getReferralType() {
        return referralType;
    }

    public void setReferralType(ArrayList<ReferralTypeModel> referralType) {
        this.referralType = referralType;
    }
}

/*
 * Holds the insurance banner text and the title and body of a tooltip, each a string that is null
 * until set.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class InsurancePreConsultInfo {

    /**
     * The three strings are independent of one another. Setting the tooltip title does not fill
     * the body, so a tooltip may have a title with a null body.
     */
    String insuranceTopBanner;
    String insuranceToolTipTitle;
    String insuranceToolTipBody;

    public String getInsuranceTopBanner() {
        return insuranceTopBanner;
    }

    public void setInsuranceTopBanner(String insuranceTopBanner) {
        this.insuranceTopBanner = insuranceTopBanner;
    }

    public String getInsuranceToolTipTitle() {
        return insuranceToolTipTitle;
    }

    public void setInsuranceToolTipTitle(String insuranceToolTipTitle) {
        this.insuranceToolTipTitle = insuranceToolTipTitle;
    }

    public ArrayList<InsuranceCoverageModel> getInsuranceCoverage() {
        return null;
    }

    public void setInsuranceCoverage(ArrayList<InsuranceCoverageModel> insuranceCoverage) {
    }

    public String getInsuranceToolTipBody() {
        return insuranceToolTipBody;
    }

    public void setInsuranceToolTipBody(String insuranceToolTipBody) {
        this.insuranceToolTipBody = insuranceToolTipBody;
    }
}

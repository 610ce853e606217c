/*
 * Extends InsurancePreConsultInfo and overrides the coverage getter and setter to use this class's
 * own insuranceCoverage field, so calls made through a parent-typed reference reach that field.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class InsuranceClaimInfoModel extends InsurancePreConsultInfo {
    ArrayList<InsuranceCoverageModel> insuranceCoverage;

    @Override
    public ArrayList<InsuranceCoverageModel> getInsuranceCoverage() {
        return insuranceCoverage;
    }

    @Override
    public void setInsuranceCoverage(ArrayList<InsuranceCoverageModel> insuranceCoverage) {
        this.insuranceCoverage = insuranceCoverage;
    }
}

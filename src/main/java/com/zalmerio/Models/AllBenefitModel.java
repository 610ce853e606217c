/*
 * Pairs benefit entries with quick filters; both getters return the stored lists directly, null if
 * never set.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class AllBenefitModel {
    ArrayList<BenefitDataModel> data;
    ArrayList<QuickFilterModel> quickFilters;

    public ArrayList<BenefitDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<BenefitDataModel> data) {
        this.data = data;
    }

    public ArrayList<QuickFilterModel> getQuickFilters() {
        return quickFilters;
    }

    public void setQuickFilters(ArrayList<QuickFilterModel> quickFilters) {
        this.quickFilters = quickFilters;
    }
}

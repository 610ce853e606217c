/*
 * Bundles a numeric filter id, its list of string values and a reference id. All three are set
 * together through the constructor and can be changed afterwards through the setters.
 */
package com.zalmerio.Models;

import java.util.List;

public class SearchFilterOptionModel {
    int filterId;
    List<String> filterValues;

    String filterRefId;

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here.
     */
    public SearchFilterOptionModel(int _filterId,List<String> _filterValues,String _filterRefId){
        this.filterId = _filterId;
        this.filterValues = _filterValues;
        this.filterRefId = _filterRefId;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public List<String> getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(List<String> filterValues) {
        this.filterValues = filterValues;
    }

    public String getFilterRefId() {
        return filterRefId;
    }

    public void setFilterRefId(String filterRefId) {
        this.filterRefId = filterRefId;
    }
}

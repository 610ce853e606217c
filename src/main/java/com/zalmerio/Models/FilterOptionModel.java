/*
 * One filter criterion: ids, a title and an int type, plus state that can change, namely a single
 * value, min and max bounds, and the list of selected entries. rangeValues and arrayValues are
 * read-only here, while its setter replaces filterSelected as a whole.
 */
package com.zalmerio.Models;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterOptionModel {
    int criteriaId;
    String refId;
    String title;
    int type;
    String value;
    int minValue;
    int maxValue;
    HashMap<String, String> rangeValues;
    ArrayList<FilterOptionArrayValueModel> arrayValues;
    ArrayList<FilterOptionArrayValueModel> filterSelected;

    public int getCriteriaId() {
        return criteriaId;
    }

    public String getRefId() {
        return refId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Returns the stored map directly, not a copy.
     */
    public HashMap<String, String> getRangeValues() {
        return rangeValues;
    }

    public ArrayList<FilterOptionArrayValueModel> getArrayValues() {
        return arrayValues;
    }

    public ArrayList<FilterOptionArrayValueModel> getFilterSelected() {
        return filterSelected;
    }

    /**
     * Stores the given list object, so later edits to it show in getFilterSelected; a null is
     * stored as is.
     */
    public void setFilterSelected(ArrayList<FilterOptionArrayValueModel> filterSelected) {
        this.filterSelected = filterSelected;
    }
}

/*
 * Holds a list of SpecialityModel entries and a separate selection count. Nothing here derives the
 * count from the list, so whoever sets them must keep both in step.
 */
package com.zalmerio.Models;

import java.util.List;

public class GetSpecialitiesModel {

    List<SpecialityModel> specialityList;
    int selectionCount;

    public List<SpecialityModel> getSpecialityList() {
        return specialityList;
    }

    public void setSpecialityList(List<SpecialityModel> specialityList) {
        this.specialityList = specialityList;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }
}

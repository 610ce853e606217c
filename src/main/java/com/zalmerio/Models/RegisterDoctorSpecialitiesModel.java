/*
 * Pairs a list of specialities with a selection count. Nothing here checks that the count fits the
 * list.
 */
package com.zalmerio.Models;

import java.util.List;

public class RegisterDoctorSpecialitiesModel {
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

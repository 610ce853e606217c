/*
 * Groups a titled, sortable block of doctor entries whose kind is taken from the nested enum, with
 * plain getters and setters over the four fields.
 */
package com.zalmerio.Models;

import java.util.List;

public class PatientHomeDataModel {

    /**
     * The kinds a block can have; DataType stays null until set, so a switch over it needs a null
     * check first.
     */
    public enum PatientHomeDataType{
        FirstButtons, TopRatedDoctors, Banners
    }

    String GroupTitle;
    /**
     * Sort key that defaults to 0 when unset, so unset blocks all tie at the same position.
     */
    int SortNumber;
    PatientHomeDataType DataType;
    List<PatientHomeDoctorListModel> ListDoctors;

    public String getGroupTitle() {
        return GroupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        GroupTitle = groupTitle;
    }

    public int getSortNumber() {
        return SortNumber;
    }

    public void setSortNumber(int sortNumber) {
        SortNumber = sortNumber;
    }

    public PatientHomeDataType getDataType() {
        return DataType;
    }

    public void setDataType(PatientHomeDataType dataType) {
        DataType = dataType;
    }

    public List<PatientHomeDoctorListModel> getListDoctors() {
        return ListDoctors;
    }

    public void setListDoctors(List<PatientHomeDoctorListModel> listDoctors) {
        ListDoctors = listDoctors;
    }
}

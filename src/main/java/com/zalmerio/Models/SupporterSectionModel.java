/*
 * Holds one supporter section (a title, an icon string, a template id, an order value and its list
 * of SupporterSectionData entries) and makes it Parcelable so it can travel in an Intent or
 * Bundle. Writing and reading follow one fixed order: the two strings as one array, then
 * templateId and order as one int array, then the list.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SupporterSectionModel implements Parcelable {
    public String sectionTitle;
    public String icon;
    public int templateId;
    public int order;
    public ArrayList<SupporterSectionData> sectionDatas;
    public static final Creator<SupporterSectionModel> CREATOR = new Creator<SupporterSectionModel>() {
        @Override
        public SupporterSectionModel createFromParcel(Parcel in) {
            return new SupporterSectionModel(in);
        }

        @Override
        public SupporterSectionModel[] newArray(int size) {
            return new SupporterSectionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {sectionTitle, icon});
        dest.writeIntArray(new int[]{templateId, order});
        dest.writeList(sectionDatas);
    }

    private SupporterSectionModel(Parcel in) {
        String[] string_data = new String[2];

        in.readStringArray(string_data);
        // the order needs to be the same as in writeToParcel() method
        sectionTitle      = string_data[0] ;
        icon       = string_data[1];

        int[] int_data = new int[2];

        in.readIntArray(int_data);
        // Index 0 is templateId and index 1 is order, matching the int array built in
        // writeToParcel.
        templateId =  int_data[0];
        order =  int_data[1];

        // Each entry is rebuilt through SupporterSectionData.CREATOR, located via that class's
        // loader.
        sectionDatas = in.readArrayList(SupporterSectionData.class.getClassLoader());
    }
}

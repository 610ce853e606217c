/*
 * Carries one entry of a supporter section (five texts, an int action type and a list of
 * PictureModel media) and lets Android pass it through a Parcel. writeToParcel packs the five
 * strings into one array, the int into a one-element array and then the list. The private
 * constructor, reached only through CREATOR, reads them back in that same order.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SupporterSectionData implements Parcelable {
    public String title, subTitle, body, actionValue, actionTitle;
    public int actionType;
    public ArrayList<PictureModel> mediaInfos;
    public static final Creator<SupporterSectionData> CREATOR = new Creator<SupporterSectionData>() {
        @Override
        public SupporterSectionData createFromParcel(Parcel in) {
            return new SupporterSectionData(in);
        }

        @Override
        public SupporterSectionData[] newArray(int size) {
            return new SupporterSectionData[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {title, subTitle,
                body, actionValue, actionTitle});
        dest.writeIntArray(new int[]{actionType});
        dest.writeList(mediaInfos);
    }

    /**
     * readStringArray and readIntArray throw when the written length differs from the target
     * array's length, so adding a field means changing both the write side and these sizes
     * together.
     */
    private SupporterSectionData(Parcel in) {
        String[] string_data = new String[5];

        in.readStringArray(string_data);
        // the order needs to be the same as in writeToParcel() method
        title      = string_data[0] ;
        subTitle       = string_data[1];
        body          = string_data[2];
        actionValue       = string_data[3];
        actionTitle       = string_data[4];

        int[] int_data = new int[1];

        in.readIntArray(int_data);
        actionType =  int_data[0];

        // The list's elements are resolved with PictureModel's class loader.
        mediaInfos = in.readArrayList(PictureModel.class.getClassLoader());
    }
}

/*
 * Carries one notification action, made of a value, a title and an integer type, across Android
 * parcels. writeToParcel packs the two strings into one string array and the type into a
 * one-element int array. The private Parcel constructor reads them back into arrays of exactly
 * those sizes, so instances are built only through CREATOR.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class AppNotificationBodyElementActionModel implements Parcelable {
    public String actionValue;
    public String actionTitle;
    public int actionType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{this.actionValue, this.actionTitle});
        dest.writeIntArray(new int[]{this.actionType});
    }

    public static final Parcelable.Creator<AppNotificationBodyElementActionModel> CREATOR = new Parcelable.Creator<AppNotificationBodyElementActionModel>() {
        @Override
        public AppNotificationBodyElementActionModel createFromParcel(Parcel source) {
            return new AppNotificationBodyElementActionModel(source);
        }

        @Override
        public AppNotificationBodyElementActionModel[] newArray(int size) {
            return new AppNotificationBodyElementActionModel[size];
        }
    };

    /**
     * Sizes 2 and 1 must match the lengths written. A new field must be added to the write array
     * and the read array together, at the same index.
     */
    private AppNotificationBodyElementActionModel(Parcel in) {
        String[] stringData = new String[2];
        in.readStringArray(stringData);
        this.actionValue = stringData[0];
        this.actionTitle = stringData[1];

        int[] intData = new int[1];
        in.readIntArray(intData);
        this.actionType = intData[0];

    }

}

/*
 * Parcelable doctor summary made of a name and a profile picture string. writeToParcel and the
 * parcel constructor must keep the same order, name then profilePicture. CREATOR rebuilds single
 * instances and typed arrays.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorRecommendModel implements Parcelable {
    String name;
    String profilePicture;

    public DoctorRecommendModel() {
    }

    /**
     * Reads name first and then profilePicture, mirroring writeToParcel; changing either side
     * would silently swap the two values.
     */
    protected DoctorRecommendModel(Parcel in) {
        name = in.readString();
        profilePicture = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(profilePicture);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DoctorRecommendModel> CREATOR = new Creator<DoctorRecommendModel>() {
        @Override
        public DoctorRecommendModel createFromParcel(Parcel in) {
            return new DoctorRecommendModel(in);
        }

        @Override
        public DoctorRecommendModel[] newArray(int size) {
            return new DoctorRecommendModel[size];
        }
    };
}

/*
 * Carries a doctor summary for a notification body across Android parcels. writeToParcel sends
 * five groups in a fixed order: eight strings in one array, countryId in an int array, the
 * favorite flag in a boolean array, the two pictures in a Parcelable array, then the pricing list.
 * The private Parcel constructor reads the groups back in that order, and instances come only from
 * CREATOR.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppNotificationBodyElementDoctorModel implements Parcelable {
    public String doctorId;
    public String name;
    public String specialty;
    public PictureModel profilePicture;
    public String trt;
    public String recommendedBy;
    public PictureModel hospitalLogo;
    public String hospitalName;
    public String description;
    public int countryId;
    public String countryName;
    public ArrayList<DoctorPricingModel> doctorPricings;
    public boolean isFavoriteDoctor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string order here is not the field order: hospitalName is written last, at index 7,
        // and the reader maps each index back by position.
        dest.writeStringArray(new String[]{this.doctorId, this.name, this.specialty, this.trt, this.recommendedBy, this.description, this.countryName, this.hospitalName});
        dest.writeIntArray(new int[]{this.countryId});
        dest.writeBooleanArray(new boolean[]{isFavoriteDoctor});
        dest.writeParcelableArray(new Parcelable[]{this.profilePicture, this.hospitalLogo}, flags);
        dest.writeList(doctorPricings);
    }

    public static final Parcelable.Creator<AppNotificationBodyElementDoctorModel> CREATOR = new Parcelable.Creator<AppNotificationBodyElementDoctorModel>() {
        @Override
        public AppNotificationBodyElementDoctorModel createFromParcel(Parcel source) {
            return new AppNotificationBodyElementDoctorModel(source);
        }

        @Override
        public AppNotificationBodyElementDoctorModel[] newArray(int size) {
            return new AppNotificationBodyElementDoctorModel[size];
        }
    };

    private AppNotificationBodyElementDoctorModel(Parcel in) {
        String[] stringData = new String[8];
        in.readStringArray(stringData);
        this.doctorId = stringData[0];
        this.name = stringData[1];
        this.specialty = stringData[2];
        this.trt = stringData[3];
        this.recommendedBy = stringData[4];
        this.description = stringData[5];
        this.countryName = stringData[6];
        this.hospitalName = stringData[7];

        int[] intData = new int[1];
        in.readIntArray(intData);
        this.countryId = intData[0];

        boolean[] booleanData = new boolean[1];
        in.readBooleanArray(booleanData);
        this.isFavoriteDoctor = booleanData[0];

        // Index 0 is profilePicture and index 1 is hospitalLogo, matching the write. Both are cast
        // to PictureModel, so each entry must be that type or null.
        Parcelable[] parcelableData = in.readParcelableArray(PictureModel.class.getClassLoader());
        this.profilePicture = (PictureModel) parcelableData[0];
        this.hospitalLogo = (PictureModel) parcelableData[1];

        // readArrayList takes DoctorPricingModel's class loader so Android can find the element
        // class while rebuilding the list written by writeList.
        this.doctorPricings = in.readArrayList(DoctorPricingModel.class.getClassLoader());
    }

}

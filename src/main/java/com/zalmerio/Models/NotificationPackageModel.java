/*
 * Parcelable holder for a notification package with six strings, an int benefitType and a
 * PictureModel icon. The only constructor rebuilds an instance from a Parcel and CREATOR calls it,
 * while writeToParcel emits the same fields in the same order; the setters allow changes after
 * reading.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationPackageModel implements Parcelable {
    String id, title, priceStr, createdOn, doctorInfoStr, consultationCountStr;
    PictureModel icon;
    int benefitType;

    /**
     * Reads the six strings, then benefitType, then icon, which is exactly the order writeToParcel
     * uses. If one order changes without the other, every later field is shifted.
     */
    protected NotificationPackageModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        priceStr = in.readString();
        createdOn = in.readString();
        doctorInfoStr = in.readString();
        consultationCountStr = in.readString();
        benefitType = in.readInt();
        // Uses PictureModel's class loader so that the nested Parcelable can be resolved when it
        // is rebuilt.
        icon = in.readParcelable(PictureModel.class.getClassLoader());
    }

    /**
     * Parcelable needs this; the framework uses it to rebuild single items and typed arrays.
     */
    public static final Creator<NotificationPackageModel> CREATOR = new Creator<NotificationPackageModel>() {
        @Override
        public NotificationPackageModel createFromParcel(Parcel in) {
            return new NotificationPackageModel(in);
        }

        @Override
        public NotificationPackageModel[] newArray(int size) {
            return new NotificationPackageModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getDoctorInfoStr() {
        return doctorInfoStr;
    }

    public void setDoctorInfoStr(String doctorInfoStr) {
        this.doctorInfoStr = doctorInfoStr;
    }

    public String getConsultationCountStr() {
        return consultationCountStr;
    }

    public void setConsultationCountStr(String consultationCountStr) {
        this.consultationCountStr = consultationCountStr;
    }

    public int getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(int benefitType) {
        this.benefitType = benefitType;
    }

    public PictureModel getIcon() {
        return icon;
    }

    public void setIcon(PictureModel icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(priceStr);
        dest.writeString(createdOn);
        dest.writeString(doctorInfoStr);
        dest.writeString(consultationCountStr);
        dest.writeInt(benefitType);
        // Passes flags on to the icon's own writeToParcel; a null icon is written as null and read
        // back as null.
        dest.writeParcelable(icon, flags);
    }
}

/*
 * Carries a promo code, its expiry text, a section title, an amount and a nested
 * FavoriteDoctorModel between Android components by way of a Parcel. Its one constructor takes a
 * Parcel, so instances here come from CREATOR.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeConsultationModel implements Parcelable {
    String promocode;
    String promocodeExpiry;
    String sectionTitle;
    double promoCodeAmount;
    FavoriteDoctorModel doctorInfo;

    /**
     * Reads fields in exactly the order writeToParcel writes them: the three strings, then the
     * double, then the doctor. Changing the order on one side only shifts every later read.
     */
    protected FreeConsultationModel(Parcel in) {
        promocode = in.readString();
        promocodeExpiry = in.readString();
        sectionTitle = in.readString();
        promoCodeAmount = in.readDouble();
        // The class loader is needed to find the nested Parcelable's class; a doctorInfo written
        // as null reads back as null.
        doctorInfo = in.readParcelable(FavoriteDoctorModel.class.getClassLoader());
    }

    public static final Creator<FreeConsultationModel> CREATOR = new Creator<FreeConsultationModel>() {
        @Override
        public FreeConsultationModel createFromParcel(Parcel in) {
            return new FreeConsultationModel(in);
        }

        @Override
        public FreeConsultationModel[] newArray(int size) {
            return new FreeConsultationModel[size];
        }
    };

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getPromocodeExpiry() {
        return promocodeExpiry;
    }

    public void setPromocodeExpiry(String promocodeExpiry) {
        this.promocodeExpiry = promocodeExpiry;
    }

    public double getPromoCodeAmount() {
        return promoCodeAmount;
    }

    public void setPromoCodeAmount(double promoCodeAmount) {
        this.promoCodeAmount = promoCodeAmount;
    }

    public FavoriteDoctorModel getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(FavoriteDoctorModel doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promocode);
        dest.writeString(promocodeExpiry);
        dest.writeString(sectionTitle);
        dest.writeDouble(promoCodeAmount);
        // Passes the caller's flags on to the nested doctor object.
        dest.writeParcelable(doctorInfo, flags);
    }
}

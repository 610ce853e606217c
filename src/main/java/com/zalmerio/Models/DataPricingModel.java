/*
 * Holds one doctor's price entry and moves it through Android Parcels. The entry has an id, a
 * currency code and id, a pricing type, and the regular and discounted case prices. Its only
 * constructor reads from a Parcel, so the shown code creates instances through CREATOR.
 * writeToParcel writes three strings, two ints and two doubles in the order that constructor reads
 * them back.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DataPricingModel implements Parcelable {


    String id;
    String doctorProfileId;
    String currencyCode;
    int pricingType;
    int currencyId;
    double discountedCase;
    double regularCase;

    /**
     * The order must match writeToParcel exactly; any mismatch puts values into the wrong fields.
     */
    protected DataPricingModel(Parcel in) {
        id = in.readString();
        doctorProfileId = in.readString();
        currencyCode = in.readString();
        pricingType = in.readInt();
        currencyId = in.readInt();
        discountedCase = in.readDouble();
        regularCase = in.readDouble();
    }

    /**
     * Android needs this under this exact public static name to rebuild instances; newArray
     * returns an array of nulls.
     */
    public static final Creator<DataPricingModel> CREATOR = new Creator<DataPricingModel>() {
        @Override
        public DataPricingModel createFromParcel(Parcel in) {
            return new DataPricingModel(in);
        }

        @Override
        public DataPricingModel[] newArray(int size) {
            return new DataPricingModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctorProfileId() {
        return doctorProfileId;
    }

    public void setDoctorProfileId(String doctorProfileId) {
        this.doctorProfileId = doctorProfileId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public double getDiscountedCase() {
        return discountedCase;
    }

    public void setDiscountedCase(double discountedCase) {
        this.discountedCase = discountedCase;
    }

    public double getRegularCase() {
        return regularCase;
    }

    public void setRegularCase(double regularCase) {
        this.regularCase = regularCase;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings first, then ints, then doubles; null strings come back as null.
        dest.writeString(this.id);
        dest.writeString(this.doctorProfileId);
        dest.writeString(this.currencyCode);
        dest.writeInt(this.pricingType);
        dest.writeInt(this.currencyId);
        dest.writeDouble(this.discountedCase);
        dest.writeDouble(this.regularCase);
    }
}

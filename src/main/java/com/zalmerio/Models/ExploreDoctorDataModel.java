/*
 * Holds one doctor entry for an explore listing and passes it between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must change together. The nested picture and the pricing list go through their
 * own Parcelable code. getPriceStr builds its text from the pricing list rather than from the
 * stored priceStr field, although that field is still written to and read from the parcel.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExploreDoctorDataModel implements Parcelable {
    String doctorId;
    String name;
    String specialty;
    String trt;
    String recommendedBy;
    String description;
    String exploreAction;
    String currency;
    String priceStr;
    String countryName;
    String countryISO;
    int exploreActionType;
    /**
     * Neither non-parcel constructor sets this. It stays 0 until setTrTinHour is called or a
     * parcel is read.
     */
    int trTinHour;
    PictureModel profilePicture;
    ArrayList<DoctorPricingModel> doctorPricings;
    /**
     * Neither non-parcel constructor sets this either. It stays false until setLocal is called or
     * a parcel is read.
     */
    boolean isLocal;

    public ExploreDoctorDataModel() {
    }

    /**
     * The full constructor leaves trTinHour at 0 and isLocal false.
     */
    public ExploreDoctorDataModel(String doctorId, String name, String specialty, String trt, String recommendedBy, String description, String exploreAction, String currency, String priceStr, int exploreActionType, PictureModel profilePicture, ArrayList<DoctorPricingModel> doctorPricings, String countryName, String countryISO) {
        this.doctorId = doctorId;
        this.name = name;
        this.specialty = specialty;
        this.trt = trt;
        this.recommendedBy = recommendedBy;
        this.description = description;
        this.exploreAction = exploreAction;
        this.currency = currency;
        this.priceStr = priceStr;
        this.exploreActionType = exploreActionType;
        this.profilePicture = profilePicture;
        this.doctorPricings = doctorPricings;
        this.countryName = countryName;
        this.countryISO = countryISO;
    }

    /**
     * The short form fills only identity, specialty and picture. Every other field stays null, 0
     * or false, so getPriceStr returns an empty string for such an instance.
     */
    public ExploreDoctorDataModel(String doctorId, String name, String specialty, PictureModel profilePicture) {
        this.doctorId = doctorId;
        this.name = name;
        this.specialty = specialty;
        this.profilePicture = profilePicture;
    }


    /**
     * Reads must mirror writeToParcel exactly: eleven strings, then the two ints, the picture, the
     * pricing list and the flag byte. A mismatch shifts every later value.
     */
    protected ExploreDoctorDataModel(Parcel in) {
        doctorId = in.readString();
        name = in.readString();
        specialty = in.readString();
        trt = in.readString();
        recommendedBy = in.readString();
        description = in.readString();
        exploreAction = in.readString();
        currency = in.readString();
        priceStr = in.readString();
        countryName = in.readString();
        countryISO = in.readString();
        exploreActionType = in.readInt();
        trTinHour = in.readInt();
        profilePicture = in.readParcelable(PictureModel.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so doctorPricings can
        // come back null.
        doctorPricings = in.createTypedArrayList(DoctorPricingModel.CREATOR);
        // The boolean travels as a byte, and any nonzero value reads as true.
        isLocal = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorId);
        dest.writeString(name);
        dest.writeString(specialty);
        dest.writeString(trt);
        dest.writeString(recommendedBy);
        dest.writeString(description);
        dest.writeString(exploreAction);
        dest.writeString(currency);
        dest.writeString(priceStr);
        dest.writeString(countryName);
        dest.writeString(countryISO);
        dest.writeInt(exploreActionType);
        dest.writeInt(trTinHour);
        dest.writeParcelable(profilePicture, flags);
        dest.writeTypedList(doctorPricings);
        // Written as 1 or 0 to pair with the byte read in the Parcel constructor.
        dest.writeByte((byte) (isLocal ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the content flags are 0.
        return 0;
    }

    /**
     * Required by the Parcelable contract; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<ExploreDoctorDataModel> CREATOR = new Creator<ExploreDoctorDataModel>() {
        @Override
        public ExploreDoctorDataModel createFromParcel(Parcel in) {
            return new ExploreDoctorDataModel(in);
        }

        @Override
        public ExploreDoctorDataModel[] newArray(int size) {
            return new ExploreDoctorDataModel[size];
        }
    };

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getTrt() {
        return trt;
    }

    public void setTrt(String trt) {
        this.trt = trt;
    }

    public String getRecommendedBy() {
        return recommendedBy;
    }

    public void setRecommendedBy(String recommendedBy) {
        this.recommendedBy = recommendedBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExploreAction() {
        return exploreAction;
    }

    public void setExploreAction(String exploreAction) {
        this.exploreAction = exploreAction;
    }

    public int getExploreActionType() {
        return exploreActionType;
    }

    public void setExploreActionType(int exploreActionType) {
        this.exploreActionType = exploreActionType;
    }

    public PictureModel getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(PictureModel profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ArrayList<DoctorPricingModel> getDoctorPricings() {
        return doctorPricings;
    }

    public void setDoctorPricings(ArrayList<DoctorPricingModel> doctorPricings) {
        this.doctorPricings = doctorPricings;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Joins each pricing entry's own price text with " | " between entries and none after the
     * last. For example, entries "10 USD" and "20 USD" give "10 USD | 20 USD". A null or empty
     * list yields "". If any exception occurs, such as a null element, it is printed and the text
     * built so far is returned.
     */
    public String getPriceStr() {
        // This local shadows the field of the same name, so the stored priceStr plays no part in
        // the result.
        String priceStr = "";
        try {
            if (doctorPricings != null && doctorPricings.size() > 0) {
                for (int i = 0; i < doctorPricings.size(); i++) {
                    // The last index gets no trailing separator.
                    if (i == doctorPricings.size() - 1) {
                        priceStr += doctorPricings.get(i).getPriceStr();
                    } else {
                        priceStr += doctorPricings.get(i).getPriceStr() + " | ";
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public void setCountryISO(String countryISO) {
        this.countryISO = countryISO;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getTrTinHour() {
        return trTinHour;
    }

    public void setTrTinHour(int trTinHour) {
        this.trTinHour = trTinHour;
    }
}

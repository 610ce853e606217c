/*
 * Holds a favorited doctor's profile, hospital details and consultation prices, and passes them
 * between Android components as a Parcelable. The only constructor reads from a Parcel and is
 * protected, so code outside the package and its subclasses obtains instances through CREATOR.
 * writeToParcel and that constructor must keep the same field order, including the two nested
 * pictures and the typed price list.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FavoriteDoctorModel implements Parcelable {
    String doctorId;
    String name;
    String specialty;
    String trt;
    String recommendedBy;
    String description;
    /**
     * Kept as a String here, unlike the int countryId in FreeConsultationDoctorInfoModel.
     */
    String countryId;
    String countryName;
    String hospitalName;
    PictureModel profilePicture;
    PictureModel hospitalLogo;
    boolean isFavoriteDoctor;
    /**
     * Prices use FreeConsultationPrice, not the DoctorPricingModel list used by
     * ExploreDoctorDataModel.
     */
    ArrayList<FreeConsultationPrice> doctorPricings;


    /**
     * Reads in write order: nine strings, the profile picture, the hospital logo, the favorite
     * flag byte, then the price list. Here the flag comes before the list, unlike
     * ExploreDoctorDataModel, where the flag is last.
     */
    protected FavoriteDoctorModel(Parcel in) {
        doctorId = in.readString();
        name = in.readString();
        specialty = in.readString();
        trt = in.readString();
        recommendedBy = in.readString();
        description = in.readString();
        countryId = in.readString();
        countryName = in.readString();
        hospitalName = in.readString();
        // Both pictures are read with PictureModel's class loader. Either comes back null if null
        // was written.
        profilePicture = in.readParcelable(PictureModel.class.getClassLoader());
        hospitalLogo = in.readParcelable(PictureModel.class.getClassLoader());
        isFavoriteDoctor = in.readByte() != 0;
        // Comes back null if a null list was written.
        doctorPricings = in.createTypedArrayList(FreeConsultationPrice.CREATOR);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, as the Parcelable contract
     * requires.
     */
    public static final Creator<FavoriteDoctorModel> CREATOR = new Creator<FavoriteDoctorModel>() {
        @Override
        public FavoriteDoctorModel createFromParcel(Parcel in) {
            return new FavoriteDoctorModel(in);
        }

        @Override
        public FavoriteDoctorModel[] newArray(int size) {
            return new FavoriteDoctorModel[size];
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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public PictureModel getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(PictureModel profilePicture) {
        this.profilePicture = profilePicture;
    }

    public PictureModel getHospitalLogo() {
        return hospitalLogo;
    }

    public void setHospitalLogo(PictureModel hospitalLogo) {
        this.hospitalLogo = hospitalLogo;
    }

    public boolean isFavoriteDoctor() {
        return isFavoriteDoctor;
    }

    public void setFavoriteDoctor(boolean favoriteDoctor) {
        isFavoriteDoctor = favoriteDoctor;
    }

    public ArrayList<FreeConsultationPrice> getDoctorPricings() {
        return doctorPricings;
    }

    public void setDoctorPricings(ArrayList<FreeConsultationPrice> doctorPricings) {
        this.doctorPricings = doctorPricings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor, so any write added, removed or moved here needs the same
     * change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorId);
        dest.writeString(name);
        dest.writeString(specialty);
        dest.writeString(trt);
        dest.writeString(recommendedBy);
        dest.writeString(description);
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeString(hospitalName);
        dest.writeParcelable(profilePicture, flags);
        dest.writeParcelable(hospitalLogo, flags);
        // The boolean is encoded as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isFavoriteDoctor ? 1 : 0));
        dest.writeTypedList(doctorPricings);
    }
}

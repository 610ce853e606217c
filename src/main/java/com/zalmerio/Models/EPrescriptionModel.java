/*
 * Parcelable record of the same case and doctor fields as EPrescriptionListModel, without the
 * list, so it can travel in Intents or Bundles. Setters fill the fields one at a time.
 * writeToParcel and the parcel constructor must agree on order: five strings, then the
 * PictureModel, then the count.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class EPrescriptionModel implements Parcelable {
    String caseId;
    String doctorId;
    String doctorName;
    String doctorSpecialty;
    String caseRequestedDate;
    PictureModel doctorProfile;
    int countEprescription;

    public EPrescriptionModel() {
    }

    /**
     * Reads in the exact write order; any new field must go in at the same position in
     * writeToParcel.
     */
    protected EPrescriptionModel(Parcel in) {
        caseId = in.readString();
        doctorId = in.readString();
        doctorName = in.readString();
        doctorSpecialty = in.readString();
        caseRequestedDate = in.readString();
        // PictureModel's class loader is needed to create the nested Parcelable, and a null
        // profile written by writeParcelable reads back as null.
        doctorProfile = in.readParcelable(PictureModel.class.getClassLoader());
        countEprescription = in.readInt();
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorSpecialty(String doctorSpecialty) {
        this.doctorSpecialty = doctorSpecialty;
    }

    public String getCaseRequestedDate() {
        return caseRequestedDate;
    }

    public void setCaseRequestedDate(String caseRequestedDate) {
        this.caseRequestedDate = caseRequestedDate;
    }

    public void setDoctorProfile(PictureModel doctorProfile) {
        this.doctorProfile = doctorProfile;
    }

    public void setCountEprescription(int countEprescription) {
        this.countEprescription = countEprescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caseId);
        dest.writeString(doctorId);
        dest.writeString(doctorName);
        dest.writeString(doctorSpecialty);
        dest.writeString(caseRequestedDate);
        // Writes the nested PictureModel with its class name so readParcelable can rebuild it;
        // flags are passed through unchanged.
        dest.writeParcelable(doctorProfile, flags);
        dest.writeInt(countEprescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EPrescriptionModel> CREATOR = new Creator<EPrescriptionModel>() {
        @Override
        public EPrescriptionModel createFromParcel(Parcel in) {
            return new EPrescriptionModel(in);
        }

        @Override
        public EPrescriptionModel[] newArray(int size) {
            return new EPrescriptionModel[size];
        }
    };
}

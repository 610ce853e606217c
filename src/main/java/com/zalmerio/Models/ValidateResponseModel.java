/*
 * Holds the fields of a validation response: a message, a uid, an OTP description, two
 * ValidateOptionModel options, whether an OTP was sent and a referrer type. It moves between
 * components as a Parcelable. The protected constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidateResponseModel implements Parcelable {
    String authMessage;
    String uid;
    String otpDescription;
    ValidateOptionModel option1;
    ValidateOptionModel option2;
    boolean otpSent;
    int referrerType;

    protected ValidateResponseModel(Parcel in) {
        authMessage = in.readString();
        uid = in.readString();
        otpDescription = in.readString();
        // Each option is read with ValidateOptionModel's class loader so its CREATOR can be found.
        // writeParcelable accepts null, and a null option comes back as null.
        option1 = in.readParcelable(ValidateOptionModel.class.getClassLoader());
        option2 = in.readParcelable(ValidateOptionModel.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        otpSent = in.readByte() != 0;
        referrerType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authMessage);
        dest.writeString(uid);
        dest.writeString(otpDescription);
        // flags is passed on so the nested writes see the same write context as the outer object.
        dest.writeParcelable(option1, flags);
        dest.writeParcelable(option2, flags);
        dest.writeByte((byte) (otpSent ? 1 : 0));
        dest.writeInt(referrerType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ValidateResponseModel> CREATOR = new Creator<ValidateResponseModel>() {
        @Override
        public ValidateResponseModel createFromParcel(Parcel in) {
            return new ValidateResponseModel(in);
        }

        @Override
        public ValidateResponseModel[] newArray(int size) {
            return new ValidateResponseModel[size];
        }
    };

    public String getAuthMessage() {
        return authMessage;
    }

    public void setAuthMessage(String authMessage) {
        this.authMessage = authMessage;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOtpDescription() {
        return otpDescription;
    }

    public void setOtpDescription(String otpDescription) {
        this.otpDescription = otpDescription;
    }

    public ValidateOptionModel getOption1() {
        return option1;
    }

    public void setOption1(ValidateOptionModel option1) {
        this.option1 = option1;
    }

    public ValidateOptionModel getOption2() {
        return option2;
    }

    public void setOption2(ValidateOptionModel option2) {
        this.option2 = option2;
    }

    public boolean isOtpSent() {
        return otpSent;
    }

    public void setOtpSent(boolean otpSent) {
        this.otpSent = otpSent;
    }

    public int getReferrerType() {
        return referrerType;
    }

    public void setReferrerType(int referrerType) {
        this.referrerType = referrerType;
    }
}

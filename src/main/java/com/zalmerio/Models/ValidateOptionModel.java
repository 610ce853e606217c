/*
 * One option carrying a button label and an int auth type, made Parcelable so it can be passed
 * inside ValidateResponseModel or a Bundle. Fields are written and read in the same order: the
 * string first, then the int.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidateOptionModel implements Parcelable {
    String buttonText;
    int authType;

    /**
     * Reached through CREATOR. The read order must mirror writeToParcel, or the values land in the
     * wrong fields.
     */
    protected ValidateOptionModel(Parcel in) {
        buttonText = in.readString();
        authType = in.readInt();
    }


    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buttonText);
        dest.writeInt(authType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ValidateOptionModel> CREATOR = new Creator<ValidateOptionModel>() {
        @Override
        public ValidateOptionModel createFromParcel(Parcel in) {
            return new ValidateOptionModel(in);
        }

        @Override
        public ValidateOptionModel[] newArray(int size) {
            return new ValidateOptionModel[size];
        }
    };
}

/*
 * Carries a label title and a receiver name and moves them across Android Parcels as a two-element
 * string array. Its only constructor is private and reads a Parcel, so instances come from
 * CREATOR.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MoneyTransferInfoModel implements Parcelable {
    String labelTitle;
    String receiverName;

    public String getLabelTitle() {
        return labelTitle;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs both strings into one array in the order label, then receiver; the constructor
        // unpacks them by the same positions.
        dest.writeStringArray(new String[]{labelTitle,receiverName});
    }

    public static final Parcelable.Creator<MoneyTransferInfoModel> CREATOR
            = new Parcelable.Creator<MoneyTransferInfoModel>() {
        public MoneyTransferInfoModel createFromParcel(Parcel in) {
            return new MoneyTransferInfoModel(in);
        }

        public MoneyTransferInfoModel[] newArray(int size) {
            return new MoneyTransferInfoModel[size];
        }
    };

    private MoneyTransferInfoModel(Parcel in) {
        // The array must have exactly two slots, the length that writeToParcel writes.
        String[] mData = new String[2];
        in.readStringArray(mData);
        labelTitle = mData[0];
        receiverName = mData[1];
    }
}

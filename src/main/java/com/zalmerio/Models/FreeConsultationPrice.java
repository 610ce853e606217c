/*
 * Parcelable wrapper for one price string. The parcel constructor and writeToParcel each handle
 * only priceStr, so they stay in step. CREATOR rebuilds single instances and arrays, and
 * describeContents returns 0 because no file descriptors are carried.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeConsultationPrice implements Parcelable {
    String priceStr;

    public FreeConsultationPrice() {
    }

    protected FreeConsultationPrice(Parcel in) {
        priceStr = in.readString();
    }

    public String getPriceStr() {
        return priceStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(priceStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreeConsultationPrice> CREATOR = new Creator<FreeConsultationPrice>() {
        @Override
        public FreeConsultationPrice createFromParcel(Parcel in) {
            return new FreeConsultationPrice(in);
        }

        @Override
        public FreeConsultationPrice[] newArray(int size) {
            return new FreeConsultationPrice[size];
        }
    };
}

/*
 * Holds a price as currency text, a formatted string, a numeric currency id and a double amount,
 * and moves it through an Android Parcel. writeToParcel packs the fields into a two-string array,
 * a one-int array and a one-double array, and the private constructor reads the same three arrays
 * back in the same order.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Price implements Parcelable {
    public String currency;
    public String priceStr;
    public int currencyId;
    public double price;

    public void writeToParcel(Parcel out, int flags) {
        // currency goes at index 0 and priceStr at index 1; the constructor reads them back from
        // those same indexes.
        out.writeStringArray(new String[]{
                this.currency,
                this.priceStr});
        out.writeIntArray(new int[]{
                this.currencyId});
        out.writeDoubleArray(new double[]{
                this.price});
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    /**
     * Being the only constructor and private, it leaves CREATOR as the way other classes obtain
     * instances.
     */
    private Price(Parcel in) {
        // Sized 2 to match the written string array; the read expects the same length that was
        // written.
        String[] mStringArray = new String[2];
        in.readStringArray(mStringArray);
        this.currency = mStringArray[0];
        this.priceStr = mStringArray[1];

        // One-element arrays mirror the writes above, so currencyId and price each come from index
        // 0.
        int[] mIntArray = new int[1];
        in.readIntArray(mIntArray);
        this.currencyId = mIntArray[0];

        double[] mDoubleArray = new double[1];
        in.readDoubleArray(mDoubleArray);
        this.price = mDoubleArray[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

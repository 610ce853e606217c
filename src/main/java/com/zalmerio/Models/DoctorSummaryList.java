/*
 * Describes one charge row for a doctor, with patient, date, charge type, paid flag and a list of
 * prices, and can be passed between Android components as a Parcelable. getPrice joins the price
 * texts with " | " and returns an empty string for a null or empty list. getCaseChargeType maps
 * the stored int to Enums.CaseChargeType.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmerio.Helpers.Enums;

import java.util.ArrayList;

public class DoctorSummaryList implements Parcelable {

    public String id;
    public String patientName;
    public String date;
    public int chargeType;
    public boolean isPaid;
    public ArrayList<Price> prices;

    public String getPrice() {
        if(prices == null || prices.isEmpty())
            return "";
        String pricesStr = "";
        for(Price price: prices){
            if(pricesStr.isEmpty())
                pricesStr = price.priceStr;
            else
                pricesStr += " | " + price.priceStr;
        }
        return pricesStr;
    }

    public Enums.CaseChargeType getCaseChargeType() {
        return Enums.CaseChargeType.getChargeTypeFromValue(chargeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs the fields into a three-string array, then a two-int array with isPaid stored as 1
        // or 0, then the prices list; the private constructor must read back this same layout.
        dest.writeStringArray(new String[]{this.id, this.patientName, this.date});
        dest.writeIntArray(new int[]{this.chargeType, this.isPaid ? 1 : 0});
        dest.writeList(this.prices);
    }

    private DoctorSummaryList(Parcel in){
        // The arrays are sized to match what writeToParcel wrote, because readStringArray and
        // readIntArray expect the lengths to be equal.
        String[] strData = new String[3];
        in.readStringArray(strData);
        this.id = strData[0];
        this.patientName = strData[1];
        this.date = strData[2];
        int[] intData = new int[2];
        in.readIntArray(intData);
        this.chargeType = intData[0];
        this.isPaid = intData[1] == 1;
        this.prices = in.readArrayList(Price.class.getClassLoader());
    }

    public static final Parcelable.Creator<DoctorSummaryList> CREATOR = new Creator<DoctorSummaryList>() {
        @Override
        public DoctorSummaryList createFromParcel(Parcel in) {
            return new DoctorSummaryList(in);
        }

        @Override
        public DoctorSummaryList[] newArray(int size) {
            return new DoctorSummaryList[size];
        }
    };
}

/*
 * Parcelable row of a balances summary, holding a title, a description, amount text, a date and a
 * paid flag. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. CREATOR lets Android rebuild single instances and typed arrays from a Parcel.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class BalancesSummaryListModel implements Parcelable {
    String title;
    String description;
    String amountStr;
    String date;
    boolean isPaid;

    public BalancesSummaryListModel() {
    }

    /**
     * Reads title, description, amountStr, date and then isPaid, in write order; reordering either
     * side shifts every later field.
     */
    protected BalancesSummaryListModel(Parcel in) {
        title = in.readString();
        description = in.readString();
        amountStr = in.readString();
        date = in.readString();
        // The flag travels as one byte, and any non-zero byte becomes true.
        isPaid = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public String getDate() {
        return date;
    }

    public boolean isPaid() {
        return isPaid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(amountStr);
        dest.writeString(date);
        // Writes true as 1 and false as 0, which matches the constructor's != 0 check.
        dest.writeByte((byte) (isPaid ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BalancesSummaryListModel> CREATOR = new Creator<BalancesSummaryListModel>() {
        @Override
        public BalancesSummaryListModel createFromParcel(Parcel in) {
            return new BalancesSummaryListModel(in);
        }

        @Override
        public BalancesSummaryListModel[] newArray(int size) {
            return new BalancesSummaryListModel[size];
        }
    };
}

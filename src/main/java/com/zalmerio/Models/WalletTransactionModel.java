/*
 * Carries one wallet transaction as four strings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes title, description, amount and date in that order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletTransactionModel implements Parcelable {
    String transactionTitle;
    String description;
    String amount;
    String transactionDate;

    public WalletTransactionModel() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Reordering or adding a field on only one
     * side shifts every later value into the wrong field.
     */
    protected WalletTransactionModel(Parcel in) {
        transactionTitle = in.readString();
        description = in.readString();
        amount = in.readString();
        transactionDate = in.readString();
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionTitle);
        dest.writeString(description);
        dest.writeString(amount);
        dest.writeString(transactionDate);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable machinery finds this static field by name to rebuild instances and
     * arrays on the receiving side.
     */
    public static final Creator<WalletTransactionModel> CREATOR = new Creator<WalletTransactionModel>() {
        @Override
        public WalletTransactionModel createFromParcel(Parcel in) {
            return new WalletTransactionModel(in);
        }

        @Override
        public WalletTransactionModel[] newArray(int size) {
            return new WalletTransactionModel[size];
        }
    };
}

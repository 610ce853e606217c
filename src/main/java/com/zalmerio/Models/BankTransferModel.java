/*
 * Holds one set of bank transfer details plus an expanded flag, and moves them across Android
 * parcels. writeToParcel sends the five strings and then isExpanded as one byte, and the protected
 * Parcel constructor reads them back in that order. No other constructor is declared, so instances
 * come from CREATOR or from code in this package or in a subclass.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class BankTransferModel implements Parcelable {
    String bankName, bankIban, bankEntityName, drappAccountNumber;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankSwift() {
        return bankSwift;
    }

    public void setBankSwift(String bankSwift) {
        this.bankSwift = bankSwift;
    }

    /**
     * Declared here between its accessors, but it is parcelled second, right after bankName.
     */
    String bankSwift;

    public String getBankIban() {
        return bankIban;
    }

    public void setBankIban(String bankIban) {
        this.bankIban = bankIban;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Parcelled as a single byte, 1 for true and 0 for false; on reading, any non-zero byte counts
     * as true.
     */
    boolean isExpanded;

    /**
     * The read order must match writeToParcel exactly: bankName, bankSwift, bankIban,
     * bankEntityName, drappAccountNumber, then isExpanded.
     */
    protected BankTransferModel(Parcel in) {
        bankName = in.readString();
        bankSwift = in.readString();
        bankIban = in.readString();
        bankEntityName = in.readString();
        drappAccountNumber = in.readString();
        isExpanded = in.readByte() != 0;
    }

    public static final Creator<BankTransferModel> CREATOR = new Creator<BankTransferModel>() {
        @Override
        public BankTransferModel createFromParcel(Parcel in) {
            return new BankTransferModel(in);
        }

        @Override
        public BankTransferModel[] newArray(int size) {
            return new BankTransferModel[size];
        }
    };

    public String getBankEntityName() {
        return bankEntityName;
    }

    public void setBankEntityName(String bankEntityName) {
        this.bankEntityName = bankEntityName;
    }

    public String getDrappAccountNumber() {
        return drappAccountNumber;
    }

    public void setDrappAccountNumber(String drappAccountNumber) {
        this.drappAccountNumber = drappAccountNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankSwift);
        dest.writeString(bankIban);
        dest.writeString(bankEntityName);
        dest.writeString(drappAccountNumber);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
    }
}

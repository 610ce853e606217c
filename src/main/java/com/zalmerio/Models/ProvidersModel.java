/*
 * Carries a payment provider's details, including nested money-transfer and bank-transfer info and
 * a list of card tokens, and implements Parcelable so the object can be flattened into a Parcel
 * and rebuilt from it. The Parcel constructor and writeToParcel must stay in step: fields go in
 * and come out in one fixed order with no tags. Adding, removing or reordering a field on one side
 * without the other shifts every later read. The remaining members are plain accessors.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvidersModel implements Parcelable {

    String id;
    String providerName;
    String shortDescription;
    String description;
    String providerIcon;
    String currencyCode;
    int providerType;
    int countryId;
    int currencyId;
    int order;
    boolean specifyAmount;
    MoneyTransferInfoModel moneyTransferInfo;
    BankTransferModel bankTransferInfo;
    ArrayList<CreditCardTokens> creditCardTokens;

    /**
     * Rebuilds instances from a Parcel. createFromParcel hands off to the protected constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ProvidersModel> CREATOR = new Creator<ProvidersModel>() {
        @Override
        public ProvidersModel createFromParcel(Parcel in) {
            return new ProvidersModel(in);
        }

        @Override
        public ProvidersModel[] newArray(int size) {
            return new ProvidersModel[size];
        }
    };

    /**
     * Leaves every field at its default (null, zero or false) for filling through the setters.
     */
    public ProvidersModel() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, four ints, one byte for the
     * flag, two nested parcelables, then the token list.
     */
    protected ProvidersModel(Parcel in) {
        id = in.readString();
        providerName = in.readString();
        shortDescription = in.readString();
        description = in.readString();
        providerIcon = in.readString();
        currencyCode = in.readString();
        providerType = in.readInt();
        countryId = in.readInt();
        currencyId = in.readInt();
        order = in.readInt();
        // The flag travels as a byte, and any nonzero value reads back as true.
        specifyAmount = in.readByte() != 0;
        // Each nested object is loaded with its own class loader, and a null written by
        // writeParcelable reads back as null.
        moneyTransferInfo = in.readParcelable(MoneyTransferInfoModel.class.getClassLoader());
        bankTransferInfo = in.readParcelable(BankTransferModel.class.getClassLoader());
        // Elements are restored with the CreditCardTokens class loader, so every entry must be a
        // type that writeList can write.
        creditCardTokens = in.readArrayList(CreditCardTokens.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(providerName);
        dest.writeString(shortDescription);
        dest.writeString(description);
        dest.writeString(providerIcon);
        dest.writeString(currencyCode);
        dest.writeInt(providerType);
        dest.writeInt(countryId);
        dest.writeInt(currencyId);
        dest.writeInt(order);
        // Written as 1 or 0, matching the nonzero test on the read side.
        dest.writeByte((byte) (specifyAmount ? 1 : 0));
        dest.writeParcelable(moneyTransferInfo, flags);
        dest.writeParcelable(bankTransferInfo, flags);
        dest.writeList(creditCardTokens);
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProviderIcon() {
        return providerIcon;
    }

    public void setProviderIcon(String providerIcon) {
        this.providerIcon = providerIcon;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getProviderType() {
        return providerType;
    }

    public void setProviderType(int providerType) {
        this.providerType = providerType;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isSpecifyAmount() {
        return specifyAmount;
    }

    public void setSpecifyAmount(boolean specifyAmount) {
        this.specifyAmount = specifyAmount;
    }

    public MoneyTransferInfoModel getMoneyTransferInfo() {
        return moneyTransferInfo;
    }

    public void setMoneyTransferInfo(MoneyTransferInfoModel moneyTransferInfo) {
        this.moneyTransferInfo = moneyTransferInfo;
    }

    public BankTransferModel getBankTransferInfo() {
        return bankTransferInfo;
    }

    public void setBankTransferInfo(BankTransferModel bankTransferInfo) {
        this.bankTransferInfo = bankTransferInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public ArrayList<CreditCardTokens> getCreditCardTokens() {
        return creditCardTokens;
    }

    public void setCreditCardTokens(ArrayList<CreditCardTokens> creditCardTokens) {
        this.creditCardTokens = creditCardTokens;
    }
}

/*
 * Carries one price in a currency, with its display text, currency id, exchange factor and an
 * optional total, and can be passed between Android components as a Parcelable. It can be built
 * empty, from explicit values, or from a PriceModel. The parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorPricingModel implements Parcelable {

    double price;
    String currency;
    String priceStr;
    int currencyId;
    double exchange;

    double totalPrice;
    String totalPriceStr;

    public DoctorPricingModel() {
    }

    public DoctorPricingModel(double price, String currency, String priceStr, int currencyId, double exchange) {
        this.price = price;
        this.currency = currency;
        this.priceStr = priceStr;
        this.currencyId = currencyId;
        this.exchange = exchange;
    }

    /**
     * Copies the PriceModel's fields and fixes exchange at 1; totalPrice and totalPriceStr keep
     * their defaults of 0 and null.
     */
    public DoctorPricingModel(PriceModel priceModel) {
        this.price = priceModel.price;
        this.currency = priceModel.currency;
        this.priceStr = priceModel.priceStr;
        this.currencyId = priceModel.currencyId;
        this.exchange = 1;
    }

    /**
     * Reads currencyId, price, currency, priceStr, totalPrice, totalPriceStr and exchange in that
     * order. This order must stay identical to writeToParcel, or values land in the wrong fields
     * or the reads fail.
     */
    protected DoctorPricingModel(Parcel in) {
        currencyId = in.readInt();
        price = in.readDouble();
        currency = in.readString();
        priceStr = in.readString();
        totalPrice = in.readDouble();
        totalPriceStr = in.readString();
        exchange = in.readDouble();
    }

    public static final Creator<DoctorPricingModel> CREATOR = new Creator<DoctorPricingModel>() {
        @Override
        public DoctorPricingModel createFromParcel(Parcel in) {
            return new DoctorPricingModel(in);
        }

        @Override
        public DoctorPricingModel[] newArray(int size) {
            return new DoctorPricingModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read at the same position in the
        // parcel constructor.
        dest.writeInt(currencyId);
        dest.writeDouble(price);
        dest.writeString(currency);
        dest.writeString(priceStr);
        dest.writeDouble(totalPrice);
        dest.writeString(totalPriceStr);
        dest.writeDouble(exchange);
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public double getExchange() {
        return exchange;
    }

    public void setExchange(double exchange) {
        this.exchange = exchange;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPriceStr() {
        return totalPriceStr;
    }

    public void setTotalPriceStr(String totalPriceStr) {
        this.totalPriceStr = totalPriceStr;
    }
}

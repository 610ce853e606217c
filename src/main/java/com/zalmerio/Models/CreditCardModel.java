/*
 * Card record holding display fields, a currency id and code, a provider id and a processing fee
 * as a double. Every field is read-only except isChecked, the only mutable selection state.
 */
package com.zalmerio.Models;

public class CreditCardModel {
    String id;
    String cardHolderName;
    String cardNumber;
    String expiryDate;
    String cardTypeImage;
    int currencyId;
    String currencyCode;
    String providerId;
    double processingFees;
    boolean isChecked;

    public String getId() {
        return id;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCardTypeImage() {
        return cardTypeImage;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getProviderId() {
        return providerId;
    }

    public double getProcessingFees() {
        return processingFees;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The only setter in the class; it changes the flag in place, so every holder of this instance
     * sees the new value.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}

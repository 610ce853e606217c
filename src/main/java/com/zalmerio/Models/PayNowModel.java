/*
 * Holds the inputs for one payment request: a payment reference, a card id with its CVV, a wallet
 * id and an int paymentForType. There are only accessors, and nothing here checks whether the card
 * or the wallet is set.
 */
package com.zalmerio.Models;

public class PayNowModel {
    String paymentRefId, creditCardId, cardCVV, walletId;
    int paymentForType;

    public String getPaymentRefId() {
        return paymentRefId;
    }

    public void setPaymentRefId(String paymentRefId) {
        this.paymentRefId = paymentRefId;
    }

    public String getCreditCardId() {
        return creditCardId;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public String getCardCVV() {
        return cardCVV;
    }

    public void setCardCVV(String cardCVV) {
        this.cardCVV = cardCVV;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public int getPaymentForType() {
        return paymentForType;
    }

    public void setPaymentForType(int paymentForType) {
        this.paymentForType = paymentForType;
    }
}

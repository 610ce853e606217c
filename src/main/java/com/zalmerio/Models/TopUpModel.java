package com.zalmerio.Models;

/**
 * Write-only request for topping up a wallet: wallet and provider ids, amount and currency id,
 * card token, external reference number and a base64 receipt. No getters exist, so the values are
 * only set here. Amount is a double, and the receipt is kept as text in whatever base64 form the
 * caller provides.
 */
public class TopUpModel {
    String walletId;
    String providerId;
    double amount;
    int currencyId;
    String cardTokenId;
    String externalReferanceNumber;
    String base64Receipt;

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setCardTokenId(String cardTokenId) {
        this.cardTokenId = cardTokenId;
    }

    public void setExternalReferanceNumber(String externalReferanceNumber) {
        this.externalReferanceNumber = externalReferanceNumber;
    }

    public void setBase64Receipt(String base64Receipt) {
        this.base64Receipt = base64Receipt;
    }
}

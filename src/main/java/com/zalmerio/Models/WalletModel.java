package com.zalmerio.Models;

import java.util.ArrayList;

/**
 * One wallet: id, title, currency id and code, balance, reserved amount, tooltip, provider icon
 * URLs and a list of transactions. Title, currency and icons can be changed; the balance, reserved
 * amount and transactions are read-only. Nothing here subtracts the reserved amount from the
 * balance, so any available figure is left to the caller.
 */
public class WalletModel {
    String id;
    String title;
    int currencyId;
    String currencyCode;
    double amount;
    /**
     * Reserved amount is a separate double; for example a balance of 100 with 30 reserved still
     * reports 100 from getAmount.
     */
    double reservedAmount;
    String tooltip;
    ArrayList<String> walletProviderIcons;
    ArrayList<WalletTransactionModel> walletTransactions;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public double getAmount() {
        return amount;
    }

    public double getReservedAmount() {
        return reservedAmount;
    }

    public String getTooltip() {
        return tooltip;
    }

    public ArrayList<String> getWalletProviderIcons() {
        return walletProviderIcons;
    }

    public void setWalletProviderIcons(ArrayList<String> walletProviderIcons) {
        this.walletProviderIcons = walletProviderIcons;
    }

    public ArrayList<WalletTransactionModel> getWalletTransactions() {
        return walletTransactions;
    }
}

/*
 * Groups the payment options offered for one currency: saved credit cards, a wallet with its
 * top-up provider, several lists of icon URLs, and display texts for adding a card or using the
 * wallet. Every member is a plain getter or setter with no checks, so unset lists and objects are
 * null and currencyId is 0. Getters return the stored lists themselves, so a caller that edits one
 * changes this object.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class AvailablePaymentModel {
    /**
     * currencyId and currencyCode are separate fields, and nothing here keeps them consistent, so
     * they should be set together.
     */
    int currencyId;
    String currencyCode;
    ArrayList<CreditCardModel> creditCards;
    WalletModel wallet;
    /**
     * addCardIcons, iconsUrl and walletCardIcons are three independent lists. The getter and
     * setter for iconsUrl sit at the end of the class rather than in declaration order.
     */
    ArrayList<String> addCardIcons;
    ArrayList<String> iconsUrl;
    ArrayList<String> walletCardIcons;
    WalletTopUpMethodsModel walletCardProvider;
    /**
     * Three display strings declared on one line; each has its own getter and setter and starts
     * null.
     */
    String addCardTitle, addCardPopUpMessage, walletPopUpMessage;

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

    public ArrayList<CreditCardModel> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(ArrayList<CreditCardModel> creditCards) {
        this.creditCards = creditCards;
    }

    public WalletModel getWallet() {
        return wallet;
    }

    public void setWallet(WalletModel wallet) {
        this.wallet = wallet;
    }

    public ArrayList<String> getAddCardIcons() {
        return addCardIcons;
    }

    public void setAddCardIcons(ArrayList<String> addCardIcons) {
        this.addCardIcons = addCardIcons;
    }

    public ArrayList<String> getWalletCardIcons() {
        return walletCardIcons;
    }

    public void setWalletCardIcons(ArrayList<String> walletCardIcons) {
        this.walletCardIcons = walletCardIcons;
    }

    public WalletTopUpMethodsModel getWalletCardProvider() {
        return walletCardProvider;
    }

    public void setWalletCardProvider(WalletTopUpMethodsModel walletCardProvider) {
        this.walletCardProvider = walletCardProvider;
    }

    public String getAddCardTitle() {
        return addCardTitle;
    }

    public void setAddCardTitle(String addCardTitle) {
        this.addCardTitle = addCardTitle;
    }

    public String getAddCardPopUpMessage() {
        return addCardPopUpMessage;
    }

    public void setAddCardPopUpMessage(String addCardPopUpMessage) {
        this.addCardPopUpMessage = addCardPopUpMessage;
    }

    public String getWalletPopUpMessage() {
        return walletPopUpMessage;
    }

    public void setWalletPopUpMessage(String walletPopUpMessage) {
        this.walletPopUpMessage = walletPopUpMessage;
    }

    public ArrayList<String> getIconsUrl() {
        return iconsUrl;
    }

    public void setIconsUrl(ArrayList<String> iconsUrl) {
        this.iconsUrl = iconsUrl;
    }
}

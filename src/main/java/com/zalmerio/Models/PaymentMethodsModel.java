/*
 * Groups the payment options tied to one currency: saved cards, a wallet, a wallet top-up
 * provider, and the titles, messages and icon lists used for card and wallet prompts. Every field
 * has a getter and setter that assign and return it directly, so lists are shared with the caller
 * and nothing is validated. currencyId and currencyCode are independent fields, and nothing here
 * ties one to the other.
 */
package com.zalmerio.Models;

import java.util.ArrayList;
import java.util.List;

//patientPaymentMethods
public class PaymentMethodsModel {
    /**
     * Numeric currency key that defaults to 0 when unset and is stored apart from the code string
     * below.
     */
    int currencyId;
    String currencyCode;
    /**
     * Typed as List rather than ArrayList, so the setter accepts any List implementation.
     */
    List<CreditCardModel> creditCards;
    WalletModel wallet;
    String addCardTitle;
    String addCardToolTip;
    String popUpCardTitle;
    String addCardPopUpMessage;
    String walletPopUpMessage;
    /**
     * These three string lists are filled separately; setting one leaves the others unchanged.
     */
    ArrayList<String> addCardIcons;
    ArrayList<String> walletCardIcons;
    ArrayList<String> iconsUrl;
    /**
     * Nested provider model that stays null until set, so readers should check it before use.
     */
    WalletTopUpMethodsModel walletCardProvider;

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

    public List<CreditCardModel> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(List<CreditCardModel> creditCards) {
        this.creditCards = creditCards;
    }

    public WalletModel getWallet() {
        return wallet;
    }

    public void setWallet(WalletModel wallet) {
        this.wallet = wallet;
    }

    public String getAddCardTitle() {
        return addCardTitle;
    }

    public void setAddCardTitle(String addCardTitle) {
        this.addCardTitle = addCardTitle;
    }

    public String getAddCardToolTip() {
        return addCardToolTip;
    }

    public void setAddCardToolTip(String addCardToolTip) {
        this.addCardToolTip = addCardToolTip;
    }

    public String getPopUpCardTitle() {
        return popUpCardTitle;
    }

    public void setPopUpCardTitle(String popUpCardTitle) {
        this.popUpCardTitle = popUpCardTitle;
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

    public ArrayList<String> getIconsUrl() {
        return iconsUrl;
    }

    public void setIconsUrl(ArrayList<String> iconsUrl) {
        this.iconsUrl = iconsUrl;
    }
}

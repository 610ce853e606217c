package com.zalmerio.Models;

import java.util.ArrayList;

/**
 * Describes one selectable payment option offered before a consultation: title, card name and type
 * image, provider icon URLs, a template marking which kind of option it is, a selected flag, and
 * money data (amount, currency id and code, exchange rate, fees) with provider and promo code ids.
 * Every field except currency code and promo code id has both a getter and a setter; those two can
 * only be written. Nothing is computed here: amount, rate and fees are stored as given, and no
 * total is derived from them.
 */
public class PreConsultSelectionModel {
    String id;
    String title;
    String cardName;
    String cardTypeImage;
    ArrayList<String> iconsUrl;
    /**
     * Kind of option this entry is; null until set, because no constructor assigns it.
     */
    PreConsultTemplate template;
    /**
     * The selected flag is held per entry; nothing here clears it on other entries when one is
     * selected.
     */
    boolean isSelected;
    double amount;
    int currencyId;
    String currencyCode;
    /**
     * Exchange rate and fees are doubles, so sums built from them are subject to binary
     * floating-point rounding.
     */
    double exchangeRate;
    double fees;
    String providerId;
    String promoCodeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardTypeImage() {
        return cardTypeImage;
    }

    public void setCardTypeImage(String cardTypeImage) {
        this.cardTypeImage = cardTypeImage;
    }

    public ArrayList<String> getIconsUrl() {
        return iconsUrl;
    }

    public void setIconsUrl(ArrayList<String> iconsUrl) {
        this.iconsUrl = iconsUrl;
    }

    public PreConsultTemplate getTemplate() {
        return template;
    }

    public void setTemplate(PreConsultTemplate template) {
        this.template = template;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getFees() {
        return fees;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setPromoCodeId(String promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    /**
     * The three option kinds; as an enum, template can hold only one of these constants or null.
     */
    public enum PreConsultTemplate {
        template_Credit,
        template_Wallet,
        template_TopUp
    }
}

package com.zalmerio.Models;

/**
 * Read-only promo code with its id, code text, title, description, integer status and double
 * amount; the class assigns none of these itself, and the meaning of status values is not defined
 * here.
 */
public class PromoCodeModel {
    String promocodeId;
    String promocode;
    String promoCodeTitle;
    String promoCodeDescription;
    int status;
    double amount;

    public String getPromocodeId() {
        return promocodeId;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getPromoCodeTitle() {
        return promoCodeTitle;
    }

    public String getPromoCodeDescription() {
        return promoCodeDescription;
    }

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }
}

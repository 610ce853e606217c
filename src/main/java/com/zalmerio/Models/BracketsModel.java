/*
 * Plain data holder for one price option: regular and discounted amounts, a currency code and id,
 * an order value, a fast-response text, and selected and custom flags. Nothing is computed here,
 * and each accessor reads or writes exactly one field.
 */
package com.zalmerio.Models;

public class BracketsModel {
    String currencyCode;
    int regular, discounted, currencyId, order;
    String fastResponse;
    /**
     * Both flags start false until they are set. The custom flag's field is itself named isCustom,
     * so the getter isCustom() shares the field's name while the setter is setCustom(boolean).
     */
    boolean selected, isCustom;

    public int getRegular() {
        return regular;
    }

    public void setRegular(int regular) {
        this.regular = regular;
    }

    public int getDiscounted() {
        return discounted;
    }

    public void setDiscounted(int discounted) {
        this.discounted = discounted;
    }

    public String getFastResponse() {
        return fastResponse;
    }

    public void setFastResponse(String fastResponse) {
        this.fastResponse = fastResponse;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}

/*
 * Describes pricing options in one currency: its symbol and id, a map of conversion rates keyed by
 * string, a list of brackets, and a flag for whether custom prices are allowed. All are read and
 * written through getters and setters that assign directly.
 */
package com.zalmerio.Models;

import java.util.HashMap;
import java.util.List;

public class PricingBracketModel {

    String currencySymbol;
    int currencyId;
    /**
     * Values are boxed Doubles, so get on a missing key returns null, and unboxing that into a
     * double throws NullPointerException.
     */
    HashMap<String, Double> currencyConversion;
    /**
     * The bracket list stays null until set and is shared by reference with the caller.
     */
    List<BracketsModel> brackets;
    /**
     * Defaults to false, so custom prices read as not allowed until set.
     */
    boolean allowCustomPrice;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public HashMap<String, Double> getCurrencyConversion() {
        return currencyConversion;
    }

    public void setCurrencyConversion(HashMap<String, Double> currencyConversion) {
        this.currencyConversion = currencyConversion;
    }

    public List<BracketsModel> getBrackets() {
        return brackets;
    }

    public void setBrackets(List<BracketsModel> brackets) {
        this.brackets = brackets;
    }

    public boolean isAllowCustomPrice() {
        return allowCustomPrice;
    }

    public void setAllowCustomPrice(boolean allowCustomPrice) {
        this.allowCustomPrice = allowCustomPrice;
    }
}

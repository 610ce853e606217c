/*
 * Bundles four lookup lists for specialities, price categories, plain strings and currencies. All
 * four are supplied at once through the constructor, and setters can replace any of them later.
 * The constructor stores the given lists as they are, so the caller and this object share them,
 * and a null argument leaves that list null.
 */
package com.zalmerio.Models;

import java.util.List;

public class PreRegisterDataModel {

    List<SpecialityModel> specialityList;
    List<PriceCategoryModel> priceCategoryList;
    /**
     * A plain string list, unlike the other three, which hold model objects.
     */
    List<String> trtList;
    List<CurrencyModel> currencyList;

    public List<SpecialityModel> getSpecialityList() {
        return specialityList;
    }

    public void setSpecialityList(List<SpecialityModel> specialityList) {
        this.specialityList = specialityList;
    }

    public List<PriceCategoryModel> getPriceCategoryList() {
        return priceCategoryList;
    }

    public void setPriceCategoryList(List<PriceCategoryModel> priceCategoryList) {
        this.priceCategoryList = priceCategoryList;
    }

    public List<String> getTrtList() {
        return trtList;
    }

    public void setTrtList(List<String> trtList) {
        this.trtList = trtList;
    }

    public List<CurrencyModel> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<CurrencyModel> currencyList) {
        this.currencyList = currencyList;
    }


    /**
     * The only constructor, so every instance is created with all four lists, or with nulls, given
     * up front.
     */
    public PreRegisterDataModel(List<SpecialityModel> specialityList, List<PriceCategoryModel> priceCategoryList, List<String> trtList, List<CurrencyModel> currencyList) {
        this.specialityList = specialityList;
        this.priceCategoryList = priceCategoryList;
        this.trtList = trtList;
        this.currencyList = currencyList;
    }
}

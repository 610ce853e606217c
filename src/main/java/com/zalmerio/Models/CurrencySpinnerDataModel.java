/*
 * Pairs a currency name with a conversion rate for a selection list, where toString shows the name
 * alone.
 */
package com.zalmerio.Models;

public class CurrencySpinnerDataModel {
    String CurrencyName;

    public String getCurrencyName() {
        return CurrencyName;
    }

    @Override
    public String toString() {
        return CurrencyName;
    }



    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }


    /**
     * Narrows the stored Double to float; after the no-argument constructor the rate is null, so
     * this throws NullPointerException until setConversionRate runs.
     */
    public float getConversionRate() {
        return ConversionRate.floatValue();
    }

    public void setConversionRate(double conversionRate) {
        ConversionRate = conversionRate;
    }

    Double ConversionRate;

    public CurrencySpinnerDataModel(String currencyName, double conversionRate)
    {
        this.CurrencyName=currencyName;
        this.ConversionRate=conversionRate;
    }
    public CurrencySpinnerDataModel(){}


}

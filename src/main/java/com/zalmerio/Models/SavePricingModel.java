/*
 * Collects pricing values: regular and discounted amounts for local and international, a currency
 * id for each of the two, a typical response time id, and two fast-response join flags. Every
 * field starts at zero or false until its setter runs. Nothing here ties an amount to its currency
 * id.
 */
package com.zalmerio.Models;

public class SavePricingModel {

    /**
     * The amounts are doubles, so fractional values are kept as given with no rounding here.
     */
    double localRegular;
    double localDiscounted;
    double internationalRegular;
    double internationalDiscounted;
    /**
     * Held as a bare int id with no check that it names a known currency.
     */
    int localCurrencyId;
    int internationalCurrencyId;
    int typicalResponseTimeId;
    /**
     * The two flags are independent, so either, both or neither can be true.
     */
    boolean joinFastResponseLocal;
    boolean joinFastResponseInternational;

    public double getLocalRegular() {
        return localRegular;
    }

    public void setLocalRegular(double localRegular) {
        this.localRegular = localRegular;
    }

    public double getLocalDiscounted() {
        return localDiscounted;
    }

    public void setLocalDiscounted(double localDiscounted) {
        this.localDiscounted = localDiscounted;
    }

    public double getInternationalRegular() {
        return internationalRegular;
    }

    public void setInternationalRegular(double internationalRegular) {
        this.internationalRegular = internationalRegular;
    }

    public double getInternationalDiscounted() {
        return internationalDiscounted;
    }

    public void setInternationalDiscounted(double internationalDiscounted) {
        this.internationalDiscounted = internationalDiscounted;
    }

    public int getLocalCurrencyId() {
        return localCurrencyId;
    }

    public void setLocalCurrencyId(int localCurrencyId) {
        this.localCurrencyId = localCurrencyId;
    }

    public int getInternationalCurrencyId() {
        return internationalCurrencyId;
    }

    public void setInternationalCurrencyId(int internationalCurrencyId) {
        this.internationalCurrencyId = internationalCurrencyId;
    }

    public int getTypicalResponseTimeId() {
        return typicalResponseTimeId;
    }

    public void setTypicalResponseTimeId(int typicalResponseTimeId) {
        this.typicalResponseTimeId = typicalResponseTimeId;
    }

    public boolean isJoinFastResponseLocal() {
        return joinFastResponseLocal;
    }

    public void setJoinFastResponseLocal(boolean joinFastResponseLocal) {
        this.joinFastResponseLocal = joinFastResponseLocal;
    }

    public boolean isJoinFastResponseInternational() {
        return joinFastResponseInternational;
    }

    public void setJoinFastResponseInternational(boolean joinFastResponseInternational) {
        this.joinFastResponseInternational = joinFastResponseInternational;
    }
}

/*
 * Holds one price category: a string id, three double amounts for the no-charge, simple and
 * complex cases, and an active flag, each with a plain getter and setter.
 */
package com.zalmerio.Models;

public class PriceCategoryModel {

    String id;
    /**
     * The doubles default to 0.0 when unset, so a missing amount reads as zero rather than as
     * absent.
     */
    double noCharge;
    double simpleCase;
    double complexCase;
    /**
     * Defaults to false until set.
     */
    boolean active;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getNoCharge() {
        return noCharge;
    }

    public void setNoCharge(double noCharge) {
        this.noCharge = noCharge;
    }

    public double getSimpleCase() {
        return simpleCase;
    }

    public void setSimpleCase(double simpleCase) {
        this.simpleCase = simpleCase;
    }

    public double getComplexCase() {
        return complexCase;
    }

    public void setComplexCase(double complexCase) {
        this.complexCase = complexCase;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

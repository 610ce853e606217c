package com.zalmerio.Models;

/**
 * Referral type made of an id and a name; toString returns the bare name, so anything that prints
 * the object shows only the name.
 */
public class ReferralTypeModel {
    int id;
    String name;

    public ReferralTypeModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

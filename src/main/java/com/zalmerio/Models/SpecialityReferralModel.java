package com.zalmerio.Models;

/**
 * Read-only specialty entry with an integer id and a name; the class assigns neither.
 */
public class SpecialityReferralModel {
    int specialtyId;
    String name;

    public int getSpecialtyId() {
        return specialtyId;
    }

    public String getName() {
        return name;
    }
}

package com.zalmerio.Models;

/**
 * Pairs an allergy id and name, both set once in the constructor; only the name is readable.
 */
public class PatientAllergiesModel {
    String id;
    String allergyName;

    public PatientAllergiesModel(String id, String allergyName) {
        this.id = id;
        this.allergyName = allergyName;
    }

    public String getAllergyName() {
        return allergyName;
    }
}

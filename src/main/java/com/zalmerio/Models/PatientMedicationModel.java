package com.zalmerio.Models;

/**
 * Pairs a medication id and name, both set once in the constructor; only the name is readable.
 */
public class PatientMedicationModel {
    String id;
    String medicationName;

    public PatientMedicationModel(String id, String medicationName) {
        this.id = id;
        this.medicationName = medicationName;
    }

    public String getMedicationName() {
        return medicationName;
    }
}

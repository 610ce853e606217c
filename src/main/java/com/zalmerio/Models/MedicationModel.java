package com.zalmerio.Models;

/**
 * Holds one medication entry: name, description, dosage, a generic-allowed flag and a focus flag
 * fixed at construction. Name, description, dosage and the generic flag have setters; focus has
 * only a getter, so it keeps the constructor's value.
 */
public class MedicationModel {
    String medicationName;
    String medicationDescription;
    String dosage;
    boolean isGenericAllowed;
    boolean isFocused;

    public MedicationModel(boolean isFocused) {
        // Name starts as an empty string rather than null, so it can be read before it is set;
        // description and dosage still start null.
        this.medicationName = "";
        this.isFocused = isFocused;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public String getMedicationDescription() {
        return medicationDescription;
    }

    public void setMedicationDescription(String medicationDescription) {
        this.medicationDescription = medicationDescription;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public boolean isGenericAllowed() {
        return isGenericAllowed;
    }

    public void setGenericAllowed(boolean isGenericAllowed) {
        this.isGenericAllowed = isGenericAllowed;
    }

    public boolean isFocused() {
        return isFocused;
    }
}

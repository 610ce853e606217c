package com.zalmerio.Models;

/**
 * Names one treatment; the constructor sets only the name, so id starts null.
 */
public class TreatmentModel {
    String id;
    String treatmentName;

    public TreatmentModel(String treatmentName) {
        this.treatmentName = treatmentName;
    }

    public String getId() {
        return id;
    }

    public String getTreatmentName() {
        return treatmentName;
    }
}

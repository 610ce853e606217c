package com.zalmerio.Models;

/**
 * Pairs a disease id and name, both set once in the constructor; only the name is readable.
 */
public class PatientDiseasesModel {
    String id;
    String diseaseName;

    public PatientDiseasesModel(String id, String diseaseName) {
        this.id = id;
        this.diseaseName = diseaseName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }
}

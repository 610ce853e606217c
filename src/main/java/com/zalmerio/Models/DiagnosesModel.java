/*
 * Diagnosis text with an id; the constructor sets only the text, so id stays null.
 */
package com.zalmerio.Models;

public class DiagnosesModel {
    String id;
    String diagnosis;

    public DiagnosesModel(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getId() {
        return id;
    }

    public String getDiagnosis() {
        return diagnosis;
    }
}

/*
 * Names one lab test; the constructor sets only the name, so id starts null.
 */
package com.zalmerio.Models;

public class LabTestModel {
    String id;
    String labTestName;

    public LabTestModel(String labTestName) {
        this.labTestName = labTestName;
    }

    public String getId() {
        return id;
    }

    public String getLabTestName() {
        return labTestName;
    }
}

/*
 * Holds three lists of AutoCompleteModel entries, one each for diagnoses, lab tests and
 * medications, each read and replaced through plain accessors. Getters return the stored list
 * itself, so changes to it show in this object, and unset lists are null.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class AutoCompleteEPrescriptionModel {
    ArrayList<AutoCompleteModel> Diagnoses;
    ArrayList<AutoCompleteModel> LabTests;
    ArrayList<AutoCompleteModel> Medications;

    public ArrayList<AutoCompleteModel> getDiagnoses() {
        return Diagnoses;
    }

    public void setDiagnoses(ArrayList<AutoCompleteModel> diagnoses) {
        Diagnoses = diagnoses;
    }

    public ArrayList<AutoCompleteModel> getLabTests() {
        return LabTests;
    }

    public void setLabTests(ArrayList<AutoCompleteModel> labTests) {
        LabTests = labTests;
    }

    public ArrayList<AutoCompleteModel> getMedications() {
        return Medications;
    }

    public void setMedications(ArrayList<AutoCompleteModel> medications) {
        Medications = medications;
    }
}

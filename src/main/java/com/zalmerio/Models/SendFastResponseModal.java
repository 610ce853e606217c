/*
 * Pairs a fast response id with a list of selected speciality numbers. The list is kept as given,
 * and both values are null until set.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class SendFastResponseModal {

    String fastResponseId;
    ArrayList<Integer> selectedSpecialties;

    public String getFastResponseId() {
        return fastResponseId;
    }

    public void setFastResponseId(String fastResponseId) {
        this.fastResponseId = fastResponseId;
    }

    public ArrayList<Integer> getSelectedSpecialties() {
        return selectedSpecialties;
    }

    public void setSelectedSpecialties(ArrayList<Integer> selectedSpecialties) {
        this.selectedSpecialties = selectedSpecialties;
    }
}

/*
 * Wraps a list of consultation entries behind a getter and a setter, and the list stays null until
 * setConsultationList is called.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class BenefitHistoryModel {
    ArrayList<ConsultationListModel> consultationList;

    public ArrayList<ConsultationListModel> getConsultationList() {
        return consultationList;
    }

    public void setConsultationList(ArrayList<ConsultationListModel> consultationList) {
        this.consultationList = consultationList;
    }
}

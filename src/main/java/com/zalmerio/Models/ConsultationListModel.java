/*
 * Read-only consultation history entry: doctor name, specialty and date as strings, plus its
 * HistoryPricesModel list, which the getter returns as the stored list object rather than a copy.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class ConsultationListModel {
    String doctorName;
    String specialty;
    String date;
    ArrayList<HistoryPricesModel> prices;

    public String getDoctorName() {
        return doctorName;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<HistoryPricesModel> getPrices() {
        return prices;
    }
}

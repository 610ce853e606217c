/*
 * Groups a doctor summary with three lists, all created non-null and the lists empty, with the
 * summary built from three zero values, so callers can add to them at once.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class DoctorBalanceModel {
    public DoctorSummary doctorSummary= new DoctorSummary(0,0,0);
    public ArrayList<DoctorSummaryList> doctorSummaryList = new ArrayList<DoctorSummaryList>();
    public ArrayList<Chart> charts = new ArrayList<Chart>();
    public ArrayList<BalancesSummaryListModel> summaryList = new ArrayList<BalancesSummaryListModel>();
}

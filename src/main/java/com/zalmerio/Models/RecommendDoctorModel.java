package com.zalmerio.Models;

import java.util.ArrayList;

/**
 * A titled group of recommended doctors; both the title and the list are read-only, and the list
 * is returned by reference.
 */
public class RecommendDoctorModel {
    String title;
    ArrayList<ExploreDoctorDataModel> doctors;

    public String getTitle() {
        return title;
    }

    public ArrayList<ExploreDoctorDataModel> getDoctors() {
        return doctors;
    }
}

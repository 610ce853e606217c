/*
 * Response holder that pairs a message string with a list of ExploreDoctorDataModel entries, both
 * read-only here.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class AIChatResponseModel {
    String message;
    ArrayList<ExploreDoctorDataModel> doctorInfo;

    public String getMessage() {
        return message;
    }

    public ArrayList<ExploreDoctorDataModel> getDoctorInfo() {
        return doctorInfo;
    }
}

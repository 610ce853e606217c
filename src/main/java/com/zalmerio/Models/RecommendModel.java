/*
 * Groups a title with a fast-response object and a doctor section. The getters and setters store
 * and return the given references without copying them.
 */
package com.zalmerio.Models;

public class RecommendModel {

    String title;
    FastResponseObjModel fastResponseObj;
    RecommendDoctorModel doctorSection;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FastResponseObjModel getFastResponseObj() {
        return fastResponseObj;
    }

    public void setFastResponseObj(FastResponseObjModel fastResponseObj) {
        this.fastResponseObj = fastResponseObj;
    }

    public RecommendDoctorModel getDoctorSection() {
        return doctorSection;
    }

    public void setDoctorSection(RecommendDoctorModel doctorSection) {
        this.doctorSection = doctorSection;
    }
}

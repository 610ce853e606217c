/*
 * Holds one displayable item: an id, a title, a list of detail lines, an icon Drawable and a
 * PatientProfileTemplate value that picks one of three templates. It is a plain getter and setter
 * holder and is not Parcelable.
 */
package com.zalmerio.Models;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ViewPatientProfileModel{
    int id;
    String Title;
    ArrayList<String> ListDetail;
    Drawable iconDrawable;
    PatientProfileTemplate patientProfileTemplate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public ArrayList<String> getListDetail() {
        return ListDetail;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setListDetail(ArrayList<String> listDetail) {
        ListDetail = listDetail;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public PatientProfileTemplate getPatientProfileTemplate() {
        return patientProfileTemplate;
    }

    public void setPatientProfileTemplate(PatientProfileTemplate patientProfileTemplate) {
        this.patientProfileTemplate = patientProfileTemplate;
    }

    /**
     * Three template choices that code can switch on; reordering these constants changes their
     * ordinal values.
     */
    public static enum PatientProfileTemplate {
        template1,
        template2,
        template3
    }
}

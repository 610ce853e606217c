/*
 * Describes one entry of a doctor's biography with id, title, value, location and phone text, a
 * main hint, two placeholder texts, an Enums.DoctorBiography template value and two flags. The
 * single constructor sets every field at once, so there is no empty instance, and setters allow
 * later changes.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;

public class DoctorBiographyModel {
    String Id;
    String Title;
    String Value;
    String Location;
    String PhoneNumber;
    Enums.DoctorBiography Template;
    String MainHint;
    String FirstTextPlaceHolder;
    String SecondTextPlaceHolder;
    /**
     * Both flags come only from the constructor or setters, so nothing here derives isLast from a
     * position in a list.
     */
    boolean isLast;
    boolean withTitle;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public Enums.DoctorBiography getTemplate() {
        return Template;
    }

    public void setTemplate(Enums.DoctorBiography template) {
        Template = template;
    }

    public String getMainHint() {
        return MainHint;
    }

    public void setMainHint(String mainHint) {
        MainHint = mainHint;
    }

    public String getFirstTextPlaceHolder() {
        return FirstTextPlaceHolder;
    }

    public void setFirstTextPlaceHolder(String firstTextPlaceHolder) {
        FirstTextPlaceHolder = firstTextPlaceHolder;
    }

    public String getSecondTextPlaceHolder() {
        return SecondTextPlaceHolder;
    }

    public void setSecondTextPlaceHolder(String secondTextPlaceHolder) {
        SecondTextPlaceHolder = secondTextPlaceHolder;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Boolean bean naming drops the "is", so the setter is setLast.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isWithTitle() {
        return withTitle;
    }

    public void setWithTitle(boolean withTitle) {
        this.withTitle = withTitle;
    }


    /**
     * The parameter order differs from the field order, with template ninth, after both
     * placeholders. Eight String parameters come first in a row, so swapping two of them still
     * compiles and fills the wrong fields.
     */
    public DoctorBiographyModel(String id, String title, String value, String location, String phoneNumber,
                                String mainHint, String firstTextPlaceHolder, String secondTextPlaceHolder,
                                Enums.DoctorBiography template, boolean isLast, boolean withTitle) {
        this.Id = id;
        this.Title = title;
        this.Value = value;
        this.Location = location;
        this.PhoneNumber = phoneNumber;
        this.MainHint = mainHint;
        this.FirstTextPlaceHolder = firstTextPlaceHolder;
        this.SecondTextPlaceHolder = secondTextPlaceHolder;
        // The template is passed straight through; a null value is stored as is.
        this.Template = template;
        this.isLast = isLast;
        this.withTitle = withTitle;
    }
}

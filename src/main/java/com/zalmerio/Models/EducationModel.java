/*
 * Editable education entry: the name and country have setters, the id is fixed by the constructor,
 * and isFocused is a mutable flag kept with the data. The single constructor sets all four fields
 * together.
 */
package com.zalmerio.Models;

public class EducationModel {
    String id;
    String name;
    String country;
    boolean isFocused;

    public EducationModel(String id, String name, String country, boolean isFocused) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.isFocused = isFocused;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean isFocused) {
        this.isFocused = isFocused;
    }
}

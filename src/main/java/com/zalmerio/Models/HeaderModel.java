/*
 * Holds an integer id, a title text and a checked flag, all set at once by the constructor and
 * changeable through the setters.
 */
package com.zalmerio.Models;

public class HeaderModel {
    int id;
    String TitleDescription;
    boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleDescription() {
        return TitleDescription;
    }

    public void setTitleDescription(String titleDescription) {
        TitleDescription = titleDescription;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The only constructor needs all three values, so a HeaderModel is never created without an id
     * and a checked state.
     */
    public HeaderModel(int id, String titleDescription, boolean isChecked) {
        this.id = id;
        TitleDescription = titleDescription;
        this.isChecked = isChecked;
    }
}

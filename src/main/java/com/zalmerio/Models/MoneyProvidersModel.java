package com.zalmerio.Models;

/**
 * Id and name are read-only, and nothing in the class assigns them; only the checked flag can be
 * changed.
 */
public class MoneyProvidersModel {
    int id;
    String name;
    boolean isChecked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}

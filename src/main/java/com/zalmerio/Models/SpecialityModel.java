package com.zalmerio.Models;

/**
 * A specialty with an id, name, category id and checked flag.
 */
public class SpecialityModel {
    int id;
    String name;
    int categoryId;
    boolean isChecked;

    /**
     * Only id and name are set here, so category id starts at zero and nothing in the class
     * changes it; checked starts false.
     */
    public SpecialityModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}

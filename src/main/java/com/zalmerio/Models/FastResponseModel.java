/*
 * Read-only fast-response offering: id, name, title, description, price and icon as strings, a
 * specialty selection count and a FastResponseSpecialities list. The list getter returns the
 * stored list, so selection changes on its items affect this model.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class FastResponseModel {
    String id;
    String name;
    String title;
    String description;
    String price;
    String icon;
    int specialtySelectionCount;
    ArrayList<FastResponseSpecialities> fastResponseSpecialties;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public int getSpecialtySelectionCount() {
        return specialtySelectionCount;
    }

    public ArrayList<FastResponseSpecialities> getFastResponseSpecialties() {
        return fastResponseSpecialties;
    }
}

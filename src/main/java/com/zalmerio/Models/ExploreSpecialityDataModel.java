/*
 * Read-only specialty entry: an int id, a name and an icon URL string.
 */
package com.zalmerio.Models;

public class ExploreSpecialityDataModel {
    int id;
    String name;
    String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

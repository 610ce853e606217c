package com.zalmerio.Models;

/**
 * Option with an id, name, time in hours and selected flag, all read-only; toString returns just
 * the name, so printing the object shows only that.
 */
public class TrtModel {
    int id;
    String name;
    int timeInHours;
    boolean isSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTimeInHours() {
        return timeInHours;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Pairs an id and a display name with a mutable focus flag. The id is set only by the constructor,
 * and no getter for it is offered here.
 */
package com.zalmerio.Models;

public class idNameModel {
    String id;
    String name;
    boolean isFocused;

    public idNameModel(String id, String name, boolean isFocused) {
        this.id = id;
        this.name = name;
        this.isFocused = isFocused;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean isFocused) {
        this.isFocused = isFocused;
    }
}

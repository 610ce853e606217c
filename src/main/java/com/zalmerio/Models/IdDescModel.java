/*
 * Pairs an id with a description and a focus flag.
 */
package com.zalmerio.Models;

public class IdDescModel {
    String id;
    String description;
    boolean isFocused;

    /**
     * The id is set only here and has no getter or setter, so it stays fixed, while description
     * and focus can change afterwards.
     */
    public IdDescModel(String id, String description, boolean isFocused) {
        this.id = id;
        this.description = description;
        this.isFocused = isFocused;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean isFocused) {
        this.isFocused = isFocused;
    }
}

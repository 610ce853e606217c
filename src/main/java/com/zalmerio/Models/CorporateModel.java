/*
 * Corporate id/name pair whose toString returns the name for list display.
 */
package com.zalmerio.Models;

public class CorporateModel {
    String id;
    String name;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

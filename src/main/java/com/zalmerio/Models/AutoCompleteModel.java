/*
 * Name/extra pair whose toString returns the name, so toString-based adapters such as ArrayAdapter
 * display the name.
 */
package com.zalmerio.Models;

public class AutoCompleteModel {
    String name;
    String extra;

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return name;
    }
}

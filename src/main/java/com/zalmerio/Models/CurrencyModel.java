/*
 * Currency with an int id; toString returns the name for display.
 */
package com.zalmerio.Models;

public class CurrencyModel {
    int id;
    String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds one price string read through getPriceStr; nothing in the class assigns it.
 */
package com.zalmerio.Models;

public class HistoryPricesModel {
    String priceStr;

    public String getPriceStr() {
        return priceStr;
    }
}

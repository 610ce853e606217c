/*
 * Pairs a title string with one FastResponseModel; both are read-only.
 */
package com.zalmerio.Models;

public class FastResponseObjModel {
    String title;
    FastResponseModel fastResponseObj;

    public String getTitle() {
        return title;
    }

    public FastResponseModel getFastResponseObj() {
        return fastResponseObj;
    }
}

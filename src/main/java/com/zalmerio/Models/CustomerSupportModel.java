/*
 * Read-only lists of reason strings and contact-method strings, each returned as the stored list
 * object.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class CustomerSupportModel {
    ArrayList<String> reasons;
    ArrayList<String> contactMethods;

    public ArrayList<String> getReasons() {
        return reasons;
    }

    public ArrayList<String> getContactMethods() {
        return contactMethods;
    }
}

/*
 * Wraps a list of InviteModel contacts, which stays null until setContacts is called.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class InviteContactsModel {

    ArrayList<InviteModel> contacts;

    public ArrayList<InviteModel> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<InviteModel> contacts) {
        this.contacts = contacts;
    }
}

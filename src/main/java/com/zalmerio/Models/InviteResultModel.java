/*
 * Holds a message and a count of sent invites; the count is stored as given and starts at 0.
 */
package com.zalmerio.Models;

public class InviteResultModel {
    String message;
    int numberSent;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNumberSent() {
        return numberSent;
    }

    public void setNumberSent(int numberSent) {
        this.numberSent = numberSent;
    }
}

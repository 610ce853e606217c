/*
 * Email entry whose id, address and confirmed flag each have plain getters and setters that store
 * the value unchanged, without validation.
 */
package com.zalmerio.Models;

public class EmailSummaryModel {
    String id;
    String email;
    boolean isConfirmed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }
}

/*
 * Write-only support request: setters store the reason, contact method, message, email and phone
 * number unchanged, and there are no getters, so any field left unset stays null.
 */
package com.zalmerio.Models;

public class CustomerSupportRequestModel {
    String reason;
    String contactMethod;
    String message;
    String email;
    String phoneNumber;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setContactMethod(String contactMethod) {
        this.contactMethod = contactMethod;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

/*
 * Stores one invite entry: a name, phone number, initials text, and checked and enabled flags,
 * each read and written through plain accessors. No constructor is declared, so the strings start
 * null and both flags start false until they are set.
 */
package com.zalmerio.Models;

public class InviteModel {
    String name;
    String phoneNumber;
    /**
     * Initials are stored as given; nothing here derives them from the name.
     */
    String initialsValue;
    boolean isChecked;
    boolean isEnabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getInitialsValue() {
        return initialsValue;
    }

    public void setInitialsValue(String initialsValue) {
        this.initialsValue = initialsValue;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}

/*
 * Holds one clinic's id, address and phone number along with a focus flag. All four are set at
 * construction, and each one can be replaced through its own setter.
 */
package com.zalmerio.Models;

public class ClinicsModel {
    String id, clinicAdress, clinicPhoneNumber;
    /**
     * The focus flag keeps state alongside the clinic data. It is read by isFocused() and written
     * by setFocused(boolean), and both act on this one field.
     */
    boolean isFocused;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClinicAdress() {
        return clinicAdress;
    }

    public void setClinicAdress(String clinicAdress) {
        this.clinicAdress = clinicAdress;
    }

    public String getClinicPhoneNumber() {
        return clinicPhoneNumber;
    }

    public void setClinicPhoneNumber(String clinicPhoneNumber) {
        this.clinicPhoneNumber = clinicPhoneNumber;
    }

    public ClinicsModel(String id, String clinicAdress, String clinicPhoneNumber, boolean isFocused) {
        this.id = id;
        this.clinicAdress = clinicAdress;
        this.clinicPhoneNumber = clinicPhoneNumber;
        this.isFocused = isFocused;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }
}

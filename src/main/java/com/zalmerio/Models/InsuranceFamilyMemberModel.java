/*
 * Describes a family member under an insurance: a profile id, display name, relation and insured
 * id, with toString giving the display name.
 */
package com.zalmerio.Models;

public class InsuranceFamilyMemberModel {
    /**
     * Starts as the string "0" rather than null, since the constructor never sets it; it keeps
     * that value until setPatientProfileId is called.
     */
    String patientProfileId = "0";
    String friendlyName;
    String relation;
    String insuredId;

    public String getPatientProfileId() {
        return patientProfileId;
    }

    public void setPatientProfileId(String patientProfileId) {
        this.patientProfileId = patientProfileId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getInsuredId() {
        return insuredId;
    }

    public void setInsuredId(String insuredId) {
        this.insuredId = insuredId;
    }

    @Override
    public String toString() {
        return friendlyName;
    }

    /**
     * Sets only the name and insured id, so relation stays null until its setter runs.
     */
    public InsuranceFamilyMemberModel(String friendlyName, String insuredId) {
        this.friendlyName = friendlyName;
        this.insuredId = insuredId;
    }
}

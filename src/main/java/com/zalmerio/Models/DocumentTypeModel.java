/*
 * Describes one document type: a title, an int type code, view and download URLs, disabled and
 * haveBenefits flags, and an int order, all through plain getters and setters.
 */
package com.zalmerio.Models;

public class DocumentTypeModel {
    String title;
    int prescriptionType;
    String prescriptionUrl;
    String prescriptionDownloadUrl;
    /**
     * False until set, so an untouched instance counts as enabled.
     */
    boolean disabled;
    boolean haveBenefits;
    /**
     * Ints default to 0, so instances whose order was never set all share order 0.
     */
    int order;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public String getPrescriptionDownloadUrl() {
        return prescriptionDownloadUrl;
    }

    public void setPrescriptionDownloadUrl(String prescriptionDownloadUrl) {
        this.prescriptionDownloadUrl = prescriptionDownloadUrl;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isHaveBenefits() {
        return haveBenefits;
    }

    public void setHaveBenefits(boolean haveBenefits) {
        this.haveBenefits = haveBenefits;
    }
}

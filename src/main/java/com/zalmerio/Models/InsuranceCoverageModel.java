/*
 * Carries one coverage entry: display strings, int codes for status, usage percentage, pre-consult
 * payment option and currency id, and a selection flag. Every member is a plain accessor with no
 * validation, so any int value is accepted.
 */
package com.zalmerio.Models;

public class InsuranceCoverageModel {
    String title, description, remainingUsageStr;
    /**
     * perOfUsage is stored exactly as given; nothing here clamps it to 0..100.
     */
    int status, perOfUsage, preConsultPaymentOption, coverageCurrencyId;
    /**
     * Starts false; its accessors use the boolean bean form isSelected() and setSelected() rather
     * than getIsSelected().
     */
    boolean isSelected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemainingUsageStr() {
        return remainingUsageStr;
    }

    public void setRemainingUsageStr(String remainingUsageStr) {
        this.remainingUsageStr = remainingUsageStr;
    }

    public int getCoverageCurrencyId() {
        return coverageCurrencyId;
    }

    public void setCoverageCurrencyId(int coverageCurrencyId) {
        this.coverageCurrencyId = coverageCurrencyId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPerOfUsage() {
        return perOfUsage;
    }

    public void setPerOfUsage(int perOfUsage) {
        this.perOfUsage = perOfUsage;
    }

    public int getPreConsultPaymentOption() {
        return preConsultPaymentOption;
    }

    public void setPreConsultPaymentOption(int preConsultPaymentOption) {
        this.preConsultPaymentOption = preConsultPaymentOption;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

package com.zalmerio.Models;

/**
 * One purchasable package: id, title, description, a ready-made remaining-usage string, a usage
 * figure, a consultation count and a selected flag. Only the selected flag can be changed; the
 * rest are read as received.
 */
public class PurchasePackageModel {
    String id;
    String packageTitle;
    String packageDescription;
    String remainingUsageStr;
    /**
     * Usage figure kept as an int, separate from the display string; nothing here keeps the two in
     * step.
     */
    int perOfUsage;
    int numberOfConsultations;
    boolean isSelected;

    public String getId() {
        return id;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getRemainingUsageStr() {
        return remainingUsageStr;
    }

    public int getPerOfUsage() {
        return perOfUsage;
    }

    public int getNumberOfConsultations() {
        return numberOfConsultations;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

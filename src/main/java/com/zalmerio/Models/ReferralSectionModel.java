package com.zalmerio.Models;

/**
 * One referral section with title, value text and icon URL, all read-only strings.
 */
public class ReferralSectionModel {
    String title;
    String value;
    String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

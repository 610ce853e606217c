/*
 * Holds the text, image address, referral link and how-it-works sections for a referral program
 * page as plain fields with accessors. It is also the base of the joined variant, which inherits
 * every field here.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class ReferralProgramUnJoinedModel {

    String title;
    String subtitle;
    String mainImageUrl;
    String headerMessage;
    String eligibilityTitle;
    String eligibilityBody;
    /**
     * An ordered list of sections. The getter returns this same list object, so callers that
     * change it change this model.
     */
    ArrayList<ReferralSectionModel> howItWorksBody;
    /**
     * Stored as received, with no check on its form.
     */
    String doctorReferralLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }

    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    public String getEligibilityTitle() {
        return eligibilityTitle;
    }

    public void setEligibilityTitle(String eligibilityTitle) {
        this.eligibilityTitle = eligibilityTitle;
    }

    public String getEligibilityBody() {
        return eligibilityBody;
    }

    public void setEligibilityBody(String eligibilityBody) {
        this.eligibilityBody = eligibilityBody;
    }

    public String getDoctorReferralLink() {
        return doctorReferralLink;
    }

    public void setDoctorReferralLink(String doctorReferralLink) {
        this.doctorReferralLink = doctorReferralLink;
    }

    public ArrayList<ReferralSectionModel> getHowItWorksBody() {
        return howItWorksBody;
    }

    public void setHowItWorksBody(ArrayList<ReferralSectionModel> howItWorksBody) {
        this.howItWorksBody = howItWorksBody;
    }
}

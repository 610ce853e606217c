/*
 * Extends the unjoined referral content with a feedback alert, joined referral details and a
 * membership flag. One object therefore carries both the inherited page text and the joined state.
 */
package com.zalmerio.Models;

public class ReferralProgramJoinedModel extends ReferralProgramUnJoinedModel {

    FeedBackAlertModel feedBackAlert;
    ReferralProgramJoinedInfoModel doctorReferralInfo;
    /**
     * Defaults to false until set.
     */
    boolean doctorInReferralProgram;

    public boolean isDoctorInReferralProgram() {
        return doctorInReferralProgram;
    }

    public void setDoctorInReferralProgram(boolean doctorInReferralProgram) {
        this.doctorInReferralProgram = doctorInReferralProgram;
    }

    public ReferralProgramJoinedInfoModel getDoctorReferralInfo() {
        return doctorReferralInfo;
    }

    public void setDoctorReferralInfo(ReferralProgramJoinedInfoModel doctorReferralInfo) {
        this.doctorReferralInfo = doctorReferralInfo;
    }

    public FeedBackAlertModel getFeedBackAlert() {
        return feedBackAlert;
    }

    public void setFeedBackAlert(FeedBackAlertModel feedBackAlert) {
        this.feedBackAlert = feedBackAlert;
    }
}

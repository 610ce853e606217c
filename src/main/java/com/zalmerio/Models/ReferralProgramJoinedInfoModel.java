package com.zalmerio.Models;

import java.util.ArrayList;

/**
 * Read-only referral program state: an integer status and a list of sections, each holding a
 * title, value and icon.
 */
public class ReferralProgramJoinedInfoModel {
    int status;
    ArrayList<ReferralSectionModel> referralSections;

    public int getStatus() {
        return status;
    }

    public ArrayList<ReferralSectionModel> getReferralSections() {
        return referralSections;
    }
}

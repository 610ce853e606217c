/*
 * Lists the events the app tracks and maps each to two fixed strings: a readable label from
 * toStringValue and a short token from toAdjustKey. Both methods switch on the constant, so a new
 * constant needs a case in each switch or it falls through to the default empty result. Neither
 * method uses name() or ordinal, so reordering the constants changes neither string.
 */
package com.zalmerio.Helpers;

/**
 * Renaming a constant changes name() and valueOf lookups, but not the strings the two methods
 * return.
 */
public enum DrappEvents {
    CompleteRegistration, ViewContent, Search, AddPaymentInfo, AddToCart, AddToWishlist, Rate, Purchase, DemoPurchase,
    PatientFirstPurchase, DemoPatientFirstPurchase, ConsultationClosed, EmailVerification, ExploreAction,
    Specialties, Filter, QuickSearch, Explore, Home, QuickConnect, FastResponse, CompleteTutorial, SkipTutorial,
    Login, Promocode, Eprescription, Notifications, DoctorCompleteRegistration, DoctorConfirmBilling, DoctorSkipEprescription, DoctorFillEprescription, DoctorRefundCase,
    DoctorAcceptCase, DoctorDeclineCase, DoctorScheduleCase, InvitePatients, CancelConsultationRequest, DoctorApproved,
    FastResponseCanceled, FreeConsultationConnectNowClicked, FreeConsultationPopupConnectNowClicked, Logout,
    RecommendSpecialist, PatientInitialInvite,
    PatientCompleteInvite, ConfirmFollowUp, Referral, SubmitInsurance, ClaimInsuranceCompany,
    PatientAllowAccessToContacts, DoctorShareReferralLink, DoctorInvite, DoctorJoinReferral, DoctorScheduleFollowUp, 
    PatientInitiatedRegistration;

    /**
     * Returns a spaced label, not the identifier: name() on PatientFirstPurchase gives
     * "PatientFirstPurchase", while this method gives "Patient First Purchase". The spelling and
     * letter case of each label are returned exactly as written.
     */
    public String toStringValue() {
        // An enum switch matches by constant, so case order has no effect; here
        // DoctorConfirmBilling comes before DoctorCompleteRegistration, unlike in the declaration.
        switch (this) {
            case CompleteRegistration:
                return "Complete Registration";
            case ViewContent:
                return "View Content";
            case Search:
                return "Search";
            case AddPaymentInfo:
                return "Add Payment Info";
            case AddToCart:
                return "Add To Cart";
            case AddToWishlist:
                return "Add To Wish list";
            case Rate:
                return "Rate";
            case Purchase:
                return "Purchase";
            case DemoPurchase:
                return "Demo Purchase";
            case PatientFirstPurchase:
                return "Patient First Purchase";
            case DemoPatientFirstPurchase:
                return "Demo Patient First Purchase";
            case ConsultationClosed:
                return "Consultation Closed";
            case EmailVerification:
                return "Email Verification";
            case ExploreAction:
                return "Explore Action";
            case Specialties:
                return "Specialties";
            case Filter:
                return "Filter";
            case QuickSearch:
                return "Quick Search";
            case Explore:
                return "Explore";
            case Home:
                return "Home";
            case QuickConnect:
                return "Quick Connect";
            case FastResponse:
                return "Fast Response";
            case CompleteTutorial:
                return "Complete Tutorial";
            case SkipTutorial:
                return "Skip Tutorial";
            case Login:
                return "Login";
            case Promocode:
                return "Promocode";
            case Eprescription:
                return "Eprescription";
            case Notifications:
                return "Notifications";
            case DoctorConfirmBilling:
                return "Doctor Confirm Billing";
            case DoctorCompleteRegistration:
                return "Doctor Complete Registration";
            case DoctorSkipEprescription:
                return "Doctor Skip Eprescription";
            case DoctorFillEprescription:
                return "Doctor Fill Eprescription";
            case DoctorRefundCase:
                return "Doctor Refund Case";
            case DoctorAcceptCase:
                return "Doctor Accept Case";
            case DoctorDeclineCase:
                return "Doctor Decline Case";
            case DoctorScheduleCase:
                return "Doctor Schedule Case";
            case InvitePatients:
                return "Invite Patients";
            case CancelConsultationRequest:
                return "Cancel Consultation Request";
            case DoctorApproved:
                return "Doctor Approved";
            case FastResponseCanceled:
                return "Fast Response Canceled";
            case FreeConsultationConnectNowClicked:
                return "Free Consultation Connect Now Clicked";
            case FreeConsultationPopupConnectNowClicked:
                return "Free Consultation Popup Connect Now Clicked";
            case Logout:
                return "Logout";
            case RecommendSpecialist:
                return "Recommend Specialist";
            case PatientInitialInvite:
                return "Patient initial invite";
            case PatientCompleteInvite:
                return "Patient complete invite";
            case ConfirmFollowUp:
                return "Confirm Follow Up";
            case Referral:
                return "Referral";
            case SubmitInsurance:
                return "Submit Insurance ";
            case ClaimInsuranceCompany:
                return "Claim Insurance Company";
            case PatientAllowAccessToContacts:
                return "Patient allow access to contacts";
            case DoctorShareReferralLink:
                return "Doctor Share Referral Link";
            case DoctorInvite:
                return "Doctor Invite";
            case DoctorJoinReferral:
                return "Doctor Join Referral";
            case DoctorScheduleFollowUp:
                return "Doctor Schedule Follow-Up";
            case PatientInitiatedRegistration:
                return "Patient Initiated Registration";
            // Every constant now declared has a case above, so only a constant added without a
            // case would reach this default.
            default:
                return "";

        }
    }

    /**
     * Returns a fixed token per constant. The tokens are hard-coded and not derived from the name
     * or the label, so any change must copy the exact string.
     */
    public String toAdjustKey() {
        // As in toStringValue, cases are matched by constant, and their order here does not need
        // to follow the declaration.
        switch (this) {
            case CompleteRegistration:
                return "lkpswh";
            case ViewContent:
                return "szz6ni";
            case Search:
                return "jbmnss";
            case AddPaymentInfo:
                return "poutfw";
            case AddToCart:
                return "ggfdto";
            case AddToWishlist:
                return "95jfmf";
            case Rate:
                return "sfe2fq";
            case Purchase:
                return "19v6em";
            case DemoPurchase:
                return "dv3ks0";
            case PatientFirstPurchase:
                return "yulroa";
            case DemoPatientFirstPurchase:
                return "yijrjl";
            case ConsultationClosed:
                return "c8ti8i";
            case EmailVerification:
                return "9a4onz";
            case ExploreAction:
                return "9p49yo";
            case Specialties:
                return "d4ipbh";
            case Filter:
                return "6y2199";
            case QuickSearch:
                return "cldhxj";
            case Explore:
                return "d9slsa";
            case Home:
                return "hb3b8c";
            case QuickConnect:
                return "gnlddj";
            case FastResponse:
                return "nkgohx";
            case CompleteTutorial:
                return "3b4gl8";
            case SkipTutorial:
                return "cgboq1";
            case Login:
                return "gvf0pg";
            case Promocode:
                return "xosvoh";
            case Eprescription:
                return "4ny3vd";
            case Notifications:
                return "5842q0";
            case DoctorConfirmBilling:
                return "oju8yi";
            case DoctorCompleteRegistration:
                return "cl7sui";
            case DoctorSkipEprescription:
                return "sqrnc8";
            case DoctorFillEprescription:
                return "l7vihn";
            case DoctorRefundCase:
                return "vj51fb";
            case DoctorAcceptCase:
                return "vot9at";
            case DoctorDeclineCase:
                return "Doctor Decline Case";
            case DoctorScheduleCase:
                return "d4hx3w";
            case InvitePatients:
                return "nkqe91";
            case CancelConsultationRequest:
                return "7a3lku";
            case DoctorApproved:
                return "i54gji";
            case FastResponseCanceled:
                return "eko7ht";
            case FreeConsultationConnectNowClicked:
                return "wjst2a";
            case FreeConsultationPopupConnectNowClicked:
                return "wjst2a";
            case Logout:
                return "2t5hfm";
            case RecommendSpecialist:
                return "sugc8r";
            case PatientInitialInvite:
                return "h05wi3";
            case PatientCompleteInvite:
                return "reajbj";
            case ConfirmFollowUp:
                return "e40niu";
            case Referral:
                return "94aw3j";
            case SubmitInsurance:
                return "1at25z";
            case ClaimInsuranceCompany:
                return "9qc38f";
            case PatientAllowAccessToContacts:
                return "a81r7j";
            case DoctorScheduleFollowUp:
                return "ablxku";
            case PatientInitiatedRegistration:
                return "8p40s6";
            // Any constant with no case in this switch ends here and gets the empty string.
            default:
                return "";
        }
    }
}

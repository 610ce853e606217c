/*
 * Holds the app's shared settings as static members: key strings, the server environment choice,
 * endpoint path fragments, and mutable flags and lists that screens read and write. Each endpoint
 * getter builds its result fresh on every call by joining getBaseUrl() with one path field.
 * getBaseUrl() picks one of four base strings from the fixed drappEnvironment value. Reassigning a
 * non-final base or path field therefore changes what later calls return. The filter lists,
 * navigation flags and call state are plain static fields with no locking, so the whole process
 * shares one copy of each.
 */
package com.zalmerio.Helpers;

import android.content.Context;
import android.media.MediaPlayer;

import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.FilterOptionModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class only groups values and helpers, and each mutable field here
 * lives once per process rather than once per object.
 */
public class Constants {

    /**
     * The base URL strings below write the version into their paths literally instead of reading
     * this field, so changing this value alone leaves every request path unchanged.
     */
    public static final String API_VERSION = "V1.3";

    public static final String APP_TAG = "MEDAPP";

    /**
     * Lookups by key match on the string value, not the field name. Renaming a field is harmless,
     * but editing a value means anything saved under the old string is no longer found.
     */
    public static final String APP_TOKEN_KEY = "APP_TOKEN_KEY";
    public static final String APP_EXPIRES_IN_KEY = "APP_EXPIRES_IN_KEY";
    public static final String APP_EMAIL_KEY = "APP_EMAIL_KEY";
    public static final String APP_PHONE_KEY = "APP_PHONE_KEY";
    public static final String APP_DEVICE_ID = "APP_DEVICE_ID";
    /**
     * Unlike the neighbouring keys this field is not final, so any code can reassign it, and every
     * reader sees whatever value was assigned last.
     */
    public static String FOLDER_NAME = "FOLDER_NAME";

    public static final String AppDirectoryName = "Medapp";

    /**
     * Process-wide navigation flags that start false. No shown code resets them, so the code that
     * acts on one has to clear it, or the same check succeeds again later.
     */
    public static boolean forceGoToChat = false;
    public static boolean forceGoToExplore = false;

    /**
     * A plain int code of 1000. Wherever it is compared against a returned result code, it must
     * stay distinct from the other codes handled at the same place.
     */
    public static final int RESULT_GO_TO_EXPLORE = 1000;

    /**
     * Not final, like FOLDER_NAME, so its value can be replaced at runtime. A lookup then uses the
     * current value, not the original literal.
     */
    public static String RESTORE_KEY_AFTER_UPDATE = "RESTORE_KEY_AFTER_UPDATE";
    public static final String APP_LANGUAGE = "APP_LANGUAGE";
    public static final String APP_PROFILE_ID_KEY = "APP_PROFILE_ID_KEY";
    public static final String APP_USER_ID_KEY = "APP_USER_ID_KEY";
    public static final String APP_FCM_TOKEN_KEY = "APP_FCM_TOKEN_KEY";
    public static final String APP_FIREBASE_USER_ID = "APP_FIREBASE_USER_ID";
    public static final String APP_FIREBASE_USER_NAME = "APP_FIREBASE_USER_NAME";
    public static final String APP_FIREBASE_USER_PASSWORD = "APP_FIREBASE_USER_PASSWORD";
    public static final String APP_SHOW_NOTIFICATION_BADGE_KEY = "APP_SHOW_NOTIFICATION_BADGE_KEY";
    public static final String APP_NOTIFICATION_LAST_DATE = "APP_NOTIFICATION_LAST_DATE";
    public static final String APP_USER_TYPE_KEY = "APP_USER_TYPE_KEY";
    public static final String APP_DOCTOR_STATUS_APPROVED_KEY = "APP_DOCTOR_STATUS_APPROVED_KEY";
    public static final String APP_HAS_INSURANCE_COMPANY_KEY = "APP_HAS_INSURANCE_COMPANY_KEY";
    public static final String APP_DOCTOR_BIO_URL_KEY = "APP_DOCTOR_BIO_URL_KEY";
    /**
     * The string value omits the DOCTOR part of the field name. Lookups match on that exact value,
     * so it must stay as written for existing entries to be found.
     */
    public static final String APP_DOCTOR_PROFILE_STATUS_KEY = "APP_PROFILE_STATUS_KEY";
    public static final String APP_BOTTOM_SHEET_REFERRAL_SHOWED_KEY = "APP_BOTTOM_SHEET_REFERRAL_SHOWED_KEY";
    public static final String APP_DOCTOR_PRE_APPROVAL_SHOWED = "APP_DOCTOR_PRE_APPROVAL_SHOWED";
    public static final String APP_REFERRAL_PROGRAM_KEY = "APP_REFERRAL_PROGRAM_KEY";
    /**
     * The value ends in a mixed-case Key exactly as in the field name. Lookups compare it
     * character for character, so the casing is part of the key.
     */
    public static final String APP_REFERRAL_CODE_Key = "APP_REFERRAL_CODE_Key";
    public static final String APP_PARTNER_FOR_LIFE_SHOWED_KEY = "APP_PARTNER_FOR_LIFE_SHOWED_KEY";
    public static final String APP_PGP_PUBLIC_KEY = "APP_PGP_PUBLIC_KEY";
    public static final String APP_PGP_PRIVATE_KEY = "APP_PGP_PRIVATE_KEY";
    public static final String APP_EMAIL_CONFIRMED = "APP_EMAIL_CONFIRMED";
    public static final String APP_EMAIL_CONFIRMED_USER_NOTIFIED = "APP_EMAIL_CONFIRMED_USER_NOTIFIED";
    public static final String APP_CHAT_VOICE_SPEED = "APP_CHAT_VOICE_SPEED";
    /**
     * These two values are mixed case, unlike the all-caps keys above. They still have to be used
     * exactly as written.
     */
    public static final String App_Advertising_Id = "App_Advertising_Id";
    public static final String Contacts_Sync = "Contacts_Sync";

    /**
     * A literal platform name that stays the same whatever drappEnvironment is.
     */
    public static final String Platform = "Android";

    /**
     * A compile-time constant of 30 * 1000 = 30000. Java inlines final primitive constants into
     * the code that uses them, so callers need recompiling to see a changed value.
     */
    public static final int REQUESTER_TIMEOUT = 30 * 1000;

    /**
     * Final and set to Live, so getBaseUrl() takes the Live case on every call. Pointing the app
     * at another server means editing this value and rebuilding.
     */
    public static final Enums.DrappEnvironment drappEnvironment = Enums.DrappEnvironment.Live;
    /**
     * All four bases end with a slash, and every path fragment below starts without one, so plain
     * concatenation puts exactly one separator between them. The bases are not final and are read
     * anew on each getter call.
     */
    public static String BASE_URL_DEV = "https://dev-api.medapp.example/api/V1.3/";
    public static String BASE_URL_STAGING = "https://staging-api.medapp.example/api/V1.3/";
    public static String BASE_URL_LIVE = "https://api.medapp.example/api/V1.3/";
    public static String BASE_URL_FAST_TRACK = "https://fasttrack-api.medapp.example/api/V1.3/";

    /**
     * getPrivacyPolicyLink() returns its own literal and does not read this field, so changing the
     * field does not change that method's result.
     */
    public static String privacyPolicyLink = "https://www.medapp.example/legal/policy?app=1";


    /**
     * Each path fragment is appended unchanged after the base, so a leading slash here would
     * produce a double slash in the final URL.
     */
    public static String ADD_DEVICE_METHOD = "device/add";
    /**
     * Fragments that end in a question mark produce URLs that callers must finish by appending
     * query parameters directly, with no separator of their own.
     */
    public static String VALIDATE_EMAIL_METHOD = "register/validateemail?";
    public static String VALIDATE_MOBILE_METHOD = "register/validatephonenumber?";
    public static String VALIDATE_USER_METHOD = "login/validate?";

    public static String VALIDATE_EMAIL_LOGIN_METHOD = "login/emailvalidate";
    public static String AUTHENTICATE_USER_METHOD = "login/authenticate";

    public static String REGISTER_PATIENT_METHOD = "register/registerpatient";
    public static String REGISTER_DOCTOR_METHOD = "register/registerdoctor";

    public static String EXPLORE_INTRO_METHOD = "explore/exploreintro";
    /**
     * The capital letters here and in the search path go into the URL unchanged, because the
     * getters do no case conversion.
     */
    public static String EXPLORE_HOME_METHOD = "explore/Home";
    public static String EXPLORE_METHOD = "explore";
    public static String FILTER_OPTION_METHOD = "explore/filteroptions";
    public static String SEARCH_METHOD = "explore/Search";

    /**
     * Like the other fragments ending in a question mark, the getter's result is incomplete until
     * a query string is appended.
     */
    public static String ALTERNATIVE_DOCTORS_METHOD = "fastresponse/recommended?";


    /**
     * The bare specialties path and the register variant on the next line are separate endpoints
     * with separate getters, and the register one expects query parameters.
     */
    public static String GET_ALL_SPECIALITIES_METHOD = "specialties";
    public static String GET_DOCTOR_SPECIALITIES_METHOD = "register/getspecialties?";
    public static String SAVE_DOCTOR_SPECIALITIES_METHOD = "register/savespecialty";
    public static String SAVE_DOCTOR_PRICING_METHOD = "register/savepricing";
    public static String SAVE_DOCTOR_FINANCIAL_METHOD = "register/savefinancialinfo";
    public static String GET_DOCTOR_AGREEMENT_METHOD = "register/getdoctoragreement";
    public static String SAVE_DOCTOR_LICENSE_METHOD = "register/savedoctorlicense?";

    public static String GET_FAST_RESPONSE_METHOD = "fastresponse";
    public static String SEND_FAST_RESPONSE_METHOD = "fastresponse/create";
    public static String CANCEL_FAST_RESPONSE_METHOD = "fastresponse/cancel?";
    public static String ACCEPT_FAST_RESPONSE_METHOD = "fastresponse/accept?";

    public static String GET_PATIENT_PROFILE_METHOD = "patient/profile";
    public static String GET_UPLOAD_PATIENT_IMAGE_METHOD = "patient/uploadprofilepicture";

    /**
     * The bare doctor path is also the leading part of several longer doctor paths below. Each
     * getter appends only its own fragment, so they never combine.
     */
    public static String GET_DOCTOR_PROFILE_METHOD = "doctor";
    public static String GET_DOCTOR_BY_ID_METHOD = "doctor/getbyid";
    public static String GET_CREATE_CASE_METHOD = "case/create";
    public static String GET_CASE_RECOMMEND_DOCTOR_METHOD = "case/recommend";
    /**
     * These two token paths end in a question mark and take their parameters as a query string.
     * The close-room path does not.
     */
    public static String GET_ROOM_AND_ACCESS_TOKEN = "video/getroomandaccesstoken?";
    public static String GET_TWILIO_ACCESS_TOKEN = "video/getaccesstoken?";
    public static String GET_CLOSE_ROOM = "video/closeroom";

    public static String GET_PAYMENT_METHOD = "paymentmethods";
    public static String GET_PAYMENT_ADD_CARDS_METHOD = "paymentmethods/cards";
    public static String GET_WALLET_TOP_UP_METHOD = "paymentmethods/wallettopupmethods?";
    public static String GET_TOP_UP_METHOD = "paymentmethods/wallet/topup";

    public static String GET_PROFILE_BY_CASE_METHOD = "case/getprofile?";
    public static String GET_FAVORITE_DOCTOR_METHOD = "favoritedoctor";

    public static String GET_CUSTOMER_SUPPORT_INFO_METHOD = "support/info";
    public static String GET_CUSTOMER_SUPPORT_REQUEST_METHOD = "support/contact";

    public static String GET_DOCTOR_DOCUMENT_METHOD = "doctordocuments";
    public static String GET_SUBMIT_DOCTOR_DOCUMENT_METHOD = "doctordocuments/submitforapproval";
    public static String GET_MEDICAL_FILES_METHOD = "medicalfiles";
    public static String GET_SHARE_MEDICAL_FILES_METHOD = "medicalfiles/share?";

    public static String GET_PRE_CONSULT_METHOD = "preconsult";
    public static String GET_PRE_CONSULT_FAST_RESPONSE_METHOD = "preconsult/fastresponse";

    public static String OUR_SUPPORTERS_METHOD = "supporters";
    /**
     * The FAQ path ends in a question mark, so getFAQURL() returns the base followed by faq? and
     * needs parameters appended.
     */
    public static String FAQ_METHOD = "faq?";

    public static String GET_DOCTOR_BUSINESS_INFO_METHOD = "doctor/getbusinessinfo";
    public static String GET_UPLOAD_DOCTOR_IMAGE_METHOD = "doctor/uploadprofilepicture";
    /**
     * Holds the same string as GET_DELETE_VIDEO_INTRO_METHOD, so getUploadDoctorIntroMethodURL()
     * and getDeleteVideoIntroMethodURL() return equal URLs. Anything that tells the two apart is
     * left to the caller.
     */
    public static String GET_UPLOAD_DOCTOR_INTRO_METHOD = "doctor/videointro";
    public static String GET_APP_NOTIFICATIONS_METHOD = "appnotification/list?";
    public static String GET_DOCTOR_DATA_METHOD = "doctor/editprofile";
    public static String GET_ADD_E_PRESCRIPTION_METHOD = "caseprescription/add";
    public static String GET_E_PRESCRIPTION_LIST_METHOD = "caseprescription/list";
    public static String GET_VIEW_E_PRESCRIPTION_METHOD = "caseprescription?";
    public static String GET_SHARE_E_PRESCRIPTION_METHOD = "caseprescription/download?";
    public static String GET_APP_DOCTOR_BALANCES_METHOD = "doctorbalance";
    /**
     * Holds the same string as GET_DELETE_APP_NOTIFICATION_METHOD, so the notification detail
     * getter and the delete getter return identical URLs.
     */
    public static String GET_NOTIFICATION_DETAIL_METHOD = "appnotification";
    public static String GET_INVITE_METHOD = "invite";
    public static String GET_VERIFY_ADDITIONAL_EMAIL_METHOD = "doctor/verifyadditionalemail?";

    public static String GET_REPORT_PATIENT_METHOD = "doctor/reportpatient";
    public static String GET_AUTO_COMPLETE_METHOD = "autocomplete";
    public static String GET_AUTO_COMPLETE_E_PRESCRIPTION_METHOD = "autocomplete/eprescription";
    public static String GET_DELETE_VIDEO_INTRO_METHOD = "doctor/videointro";
    public static String GET_DELETE_APP_NOTIFICATION_METHOD = "appnotification";
    public static String GET_DELETE_ALL_APP_NOTIFICATION_METHOD = "appnotification/all";

    public static String GET_USER_INFO_METHOD = "user";
    public static String GET_SEND_CONFIRM_EMAIL_METHOD = "user/sendconfirmemail";

    public static String GET_CERTIFICATE_METHOD = "doctor/certificate";
    public static String GET_LOGOUT_METHOD = "device/logout";
    public static String GET_DOCTOR_BANNER_METHOD = "banner/doctor";

    public static String GET_RECENT_DOCTOR_METHOD = "explore/usersection";

    public static String GET_FORGET_PASSWORD_METHOD = "login/sendemailotp";
    public static String GET_EMAIL_OTP_VALIDATE_METHOD = "login/emailotpvalidate";
    public static String GET_UPDATE_MOBILE_METHOD = "login/updatephone";

    /**
     * Mixed case like the explore paths, and passed through unchanged by getCheckUpdateUrl().
     */
    public static String GET_CHECK_UPDATE_URL = "device/VersionStatus";
    public static String GET_USER_CONTACTS_URL = "usercontacts";
    public static String GET_RECOMMENDED_URL = "recommenddoctor";
    public static String GET_REFERRAL_TYPE_URL = "referraltype";
    public static String GET_INSURANCE_COMPANIES_URL = "insurance/companies";
    public static String GET_ADD_REFERRAL_CODE_URL = "register/addreferralcode";
    public static String GET_MY_INSURANCE_URL = "insurance/myinsurance";
    public static String GET_IS_INSURED_URL = "insurance/isinsured";
    public static String GET_INSURANCE_DOCUMENT_URL = "insurance/insurancedocument";
    public static String GET_INSURANCE_PATIENT_INFO_URL = "insurance/insuredpatientinfo";
    public static String GET_VIEW_CASE_PAYMENT_URL = "casepayment/view";
    /**
     * From here the referral, key and corporate paths are final, so unlike most path fields they
     * cannot be reassigned at runtime.
     */
    public static final String GET_REFERRAL_PROGRAM_JOINED_URL = "referralprogram/joinedpartner";
    public static final String GET_REFERRAL_PROGRAM_UN_JOINED_URL = "referralprogram/unjoinedpartner";
    public static final String GET_REFERRAL_PROGRAM_INFO_URL = "referralprogram/info";

    public static final String GET_BACKUP_BY_EMAIL_URL = "keys/backupbyemail";
    public static final String GET_UPDATE_PUBLIC_KEY_URL = "keys/restorekey";
    public static final String GET_VALIDATE_CORPORATE = "corporate/validatecorporate";
    public static final String GET_SAVE_CORPORATE_PATIENT_INFO = "corporate/savecorporatepatientinfo";
    public static final String GET_CORPORATE = "corporate";

    public static String GET_MY_PLAN_URL = "package/myplan";
    public static String GET_PACKAGE_HISTORY_URL = "package/conditionusage";

    public static String GET_ADD_CASE_FOLLOW_UP_URL = "casefollowup/add";
    /**
     * Ends in a question mark, while the add-follow-up path above does not, so only this getter's
     * result expects a query string.
     */
    public static String GET_CASE_FOLLOW_UP_URL = "casefollowup?";

    public static String GET_PRE_CONSULT_CALCULATE_METHOD = "preconsult/calculate";
    public static String GET_E_PRESCRIPTION_TEMPLATES_METHOD = "caseprescription/templates";
    public static String GET_FILLED_TYPES_METHOD = "case/filledtypes?";

    public static String GET_ALL_BENEFITS_URL = "benefit/all";
    public static String GET_BENEFITS_BY_CASE_URL = "benefit/bycase?";
    public static String GET_BENEFIT_DETAIL_URL = "benefit/detail";
    public static String GET_MY_BENEFITS_URL = "benefit/mybenefits";
    public static String GET_MY_PACKAGES_URL = "package/mypackages";
    public static String GET_MY_PURCHASES_URL = "purchase/mypurchases";
    public static String GET_PURCHASED_DETAIL_URL = "purchase/detail";
    public static String GET_MY_VOUCHERS_URL = "voucher/myvouchers";
    public static String GET_PAY_NOW_URL = "purchase/paynow";
    public static String GET_PAYMENT_CHECKOUT_URL = "payment/checkout?";

    public static String GET_AI_CHAT_URL = "ai/chat";
    public static String GET_AI_PROMPTS_URL = "ai/prompts";
    public static String GET_AI_TRANSCRIBE_URL = "ai/transcribe";

    public static String GET_PATIENT_TOKEN_URL = "video/patienttoken?";
    public static String GET_DOCTOR_TOKEN_URL = "video/doctortoken?";

    public static String GET_CHANGE_EMAIL_URL = "user/changeemail";
    public static String GET_NEW_PHONE_NUMBER_OTP_URL = "user/newphonenumberotp?";
    public static String GET_UPDATE_PHONE_NUMBER_URL = "user/updatephonenumber?";
    public static String GET_VALIDATE_QR_URL = "qrcode/validate";

    /**
     * Key strings in the same style as the APP_ keys. Lookups match the exact values.
     */
    public static final String PATIENT_PROFILE_KEY = "PATIENT_PROFILE_KEY";
    public static final String DOCTOR_PROFILE_KEY = "DOCTOR_PROFILE_KEY";
    public static final String PROFILE_COMPLETED_KEY = "PROFILE_COMPLETED_KEY";

    /**
     * Not final, so it can be changed at runtime. If it is passed to Bitmap.compress, it must stay
     * within that method's 0 to 100 quality range.
     */
    public static int IMAGE_COMPRESS_QUALITY = 50;

    /**
     * One shared list for the whole process, edited in place by removeSearchFilters. ArrayList is
     * not synchronized, so reads and writes should stay on one thread.
     */
    public static ArrayList<SearchFilterOptionModel> searchFilterOptionModel = new ArrayList<>();
    /**
     * A second list, separate from searchFilterOptionModel. Nothing shown links the two, so
     * clearing one leaves the other as it is.
     */
    public static List<FilterOptionModel> FiltersOptions = new ArrayList<FilterOptionModel>();
    public static boolean openFilters = false;

    /** Drops every entry of the shared search filter list that carries the given filter id. */
    public static void removeSearchFilters(int filterId) {
        // Iterates from the end because remove(k) shifts later elements left. Going backwards
        // means only already-visited slots move. For ids [3,5,3] and filterId 3, k=2 removes to
        // give [3,5], k=1 keeps 5, and k=0 removes to give [5]. An empty list starts at k = -1 and
        // skips the loop.
        for (int k = searchFilterOptionModel.size() - 1; k >= 0; k--) {
            // Every matching entry is removed, not only the first, so duplicates with the same id
            // all go.
            if (searchFilterOptionModel.get(k).getFilterId() == filterId)
                searchFilterOptionModel.remove(k);
        }
    }

    /**
     * Returns one of the four base strings for the current drappEnvironment. With the value fixed
     * at Live, this is BASE_URL_LIVE on every call. It reads the static fields each time, so a
     * reassigned base takes effect on the next call.
     */
    public static String getBaseUrl() {
        switch (drappEnvironment) {
            case Dev:
                return BASE_URL_DEV;
            case Staging:
                return BASE_URL_STAGING;
            case Live:
                return BASE_URL_LIVE;
            case FastTrack:
                return BASE_URL_FAST_TRACK;
        }
        // Reached only if drappEnvironment holds a value outside the four cases, in which case the
        // dev base is returned.
        return BASE_URL_DEV;
    }

    public static String getAddDeviceURL() {
        // With the Live base, this returns that base followed by device/add, with the single slash
        // supplied by the base. No value is cached, so each call concatenates again.
        return getBaseUrl() + ADD_DEVICE_METHOD;
    }

    public static String getValidateEmailURL() {
        return getBaseUrl() + VALIDATE_EMAIL_METHOD;
    }

    public static String getValidateMobileURL() {
        return getBaseUrl() + VALIDATE_MOBILE_METHOD;
    }

    public static String getValidateUserURL() {
        return getBaseUrl() + VALIDATE_USER_METHOD;
    }

    public static String getValidateEmailLoginURL() {
        return getBaseUrl() + VALIDATE_EMAIL_LOGIN_METHOD;
    }

    public static String getRegisterPatientURL() {
        return getBaseUrl() + REGISTER_PATIENT_METHOD;
    }

    public static String getRegisterDoctorURL() {
        return getBaseUrl() + REGISTER_DOCTOR_METHOD;
    }

    public static String getAuthenticateURL() {
        return getBaseUrl() + AUTHENTICATE_USER_METHOD;
    }

    public static String getExploreHomeURL() {
        return getBaseUrl() + EXPLORE_HOME_METHOD;
    }

    public static String getExploreIntroURL() {
        return getBaseUrl() + EXPLORE_INTRO_METHOD;
    }

    public static String getExploreURL() {
        return getBaseUrl() + EXPLORE_METHOD;
    }

    public static String getFilterOptionURL() {
        return getBaseUrl() + FILTER_OPTION_METHOD;
    }

    public static String getSearchURL() {
        return getBaseUrl() + SEARCH_METHOD;
    }

    public static String getAlternativeDoctors() {
        return getBaseUrl() + ALTERNATIVE_DOCTORS_METHOD;
    }

    public static String getAllSpecialitiesURL() {
        return getBaseUrl() + GET_ALL_SPECIALITIES_METHOD;
    }

    public static String getDoctorSpecialitiesURL() {
        return getBaseUrl() + GET_DOCTOR_SPECIALITIES_METHOD;
    }

    public static String getDoctorSaveSpecialitiesURL() {
        return getBaseUrl() + SAVE_DOCTOR_SPECIALITIES_METHOD;
    }

    public static String getDoctorSavePricingURL() {
        return getBaseUrl() + SAVE_DOCTOR_PRICING_METHOD;
    }

    public static String getDoctorSaveFinancialURL() {
        return getBaseUrl() + SAVE_DOCTOR_FINANCIAL_METHOD;
    }

    public static String getOurSupportersURL() {
        return getBaseUrl() + OUR_SUPPORTERS_METHOD;
    }

    public static String getFAQURL() {
        // The result ends with faq? from FAQ_METHOD, so the caller appends parameters straight
        // after it.
        return getBaseUrl() + FAQ_METHOD;
    }

    public static String getAppNotificationsURL() {
        return getBaseUrl() + GET_APP_NOTIFICATIONS_METHOD;
    }

    public static String getDoctorBalancesURL() {
        return getBaseUrl() + GET_APP_DOCTOR_BALANCES_METHOD;
    }

    public static String getDoctorAgreementURL() {
        return getBaseUrl() + GET_DOCTOR_AGREEMENT_METHOD;
    }

    public static String getDoctorLicenseURL() {
        // Uses SAVE_DOCTOR_LICENSE_METHOD, which ends in a question mark, so this URL also needs a
        // query string appended.
        return getBaseUrl() + SAVE_DOCTOR_LICENSE_METHOD;
    }

    public static String getFastResponseTypeURL() {
        // Returns the bare fastresponse path. The create, cancel and accept getters below extend
        // the same prefix, and only cancel and accept end in a question mark.
        return getBaseUrl() + GET_FAST_RESPONSE_METHOD;
    }

    public static String getSendFastResponseURL() {
        return getBaseUrl() + SEND_FAST_RESPONSE_METHOD;
    }

    public static String getCancelFastResponseURL() {
        return getBaseUrl() + CANCEL_FAST_RESPONSE_METHOD;
    }

    public static String getAcceptFastResponseURL() {
        return getBaseUrl() + ACCEPT_FAST_RESPONSE_METHOD;
    }

    public static String getPatientProfileURL() {
        return getBaseUrl() + GET_PATIENT_PROFILE_METHOD;
    }

    public static String getUploadPatientImageMethodURL() {
        return getBaseUrl() + GET_UPLOAD_PATIENT_IMAGE_METHOD;
    }

    public static String getUploadDoctorImageMethodURL() {
        return getBaseUrl() + GET_UPLOAD_DOCTOR_IMAGE_METHOD;
    }

    public static String getUploadDoctorIntroMethodURL() {
        return getBaseUrl() + GET_UPLOAD_DOCTOR_INTRO_METHOD;
    }

    public static String getDoctorProfileMethodURL() {
        // Appends only the bare doctor path. getDoctorByIdMethod() appends its own longer fragment
        // rather than building on this result.
        return getBaseUrl() + GET_DOCTOR_PROFILE_METHOD;
    }

    public static String getDoctorByIdMethod() {
        return getBaseUrl() + GET_DOCTOR_BY_ID_METHOD;
    }

    public static String getCreateCaseUrl() {
        return getBaseUrl() + GET_CREATE_CASE_METHOD;
    }

    public static String getCaseRecommendDoctorURL() {
        return getBaseUrl() + GET_CASE_RECOMMEND_DOCTOR_METHOD;
    }

    public static String getRoomAndAccessTokenURL() {
        return getBaseUrl() + GET_ROOM_AND_ACCESS_TOKEN;
    }

    public static String getTwilioAccessTokenURL() {
        return getBaseUrl() + GET_TWILIO_ACCESS_TOKEN;
    }

    public static String getTwilioCloseRoomURL() {
        return getBaseUrl() + GET_CLOSE_ROOM;
    }

    public static String getPaymentMethodURL() {
        return getBaseUrl() + GET_PAYMENT_METHOD;
    }

    public static String getPaymentAddCardsMethodURL() {
        return getBaseUrl() + GET_PAYMENT_ADD_CARDS_METHOD;
    }

    public static String getWalletTopUpMethodURL() {
        return getBaseUrl() + GET_WALLET_TOP_UP_METHOD;
    }

    public static String getProfileByCaseMethodURL() {
        return getBaseUrl() + GET_PROFILE_BY_CASE_METHOD;
    }

    public static String getFavoriteDoctorMethodURL() {
        return getBaseUrl() + GET_FAVORITE_DOCTOR_METHOD;
    }

    public static String getDeleteAppNotificationMethodURL() {
        // Returns the same string as getNotificationDetailMethodURL(), because both fragments hold
        // the same path.
        return getBaseUrl() + GET_DELETE_APP_NOTIFICATION_METHOD;
    }

    public static String getDeleteAllAppNotificationsMethodURL() {
        return getBaseUrl() + GET_DELETE_ALL_APP_NOTIFICATION_METHOD;
    }

    public static String getCustomerSupportInfoMethodURL() {
        return getBaseUrl() + GET_CUSTOMER_SUPPORT_INFO_METHOD;
    }

    public static String getCustomerSupportRequestMethod() {
        return getBaseUrl() + GET_CUSTOMER_SUPPORT_REQUEST_METHOD;
    }

    public static String getDoctorDocumentMethodURL() {
        return getBaseUrl() + GET_DOCTOR_DOCUMENT_METHOD;
    }

    public static String getSubmitDoctorDocumentMethodURL() {
        return getBaseUrl() + GET_SUBMIT_DOCTOR_DOCUMENT_METHOD;
    }

    public static String GetDoctorBusinessIndoMethodURL() {
        return getBaseUrl() + GET_DOCTOR_BUSINESS_INFO_METHOD;
    }

    public static String GetLogoutMethodURL() {
        return getBaseUrl() + GET_LOGOUT_METHOD;
    }

    public static String GetBannerDoctorMethodURL() {
        return getBaseUrl() + GET_DOCTOR_BANNER_METHOD;
    }


    public static String getMedicalFilesMethodURL() {
        return getBaseUrl() + GET_MEDICAL_FILES_METHOD;
    }

    public static String getShareMedicalFilesMethodURL() {
        return getBaseUrl() + GET_SHARE_MEDICAL_FILES_METHOD;
    }

    public static String getDoctorDataMethodURL() {
        return getBaseUrl() + GET_DOCTOR_DATA_METHOD;
    }

    public static String getPreConsultMethodURL() {
        return getBaseUrl() + GET_PRE_CONSULT_METHOD;
    }

    public static String getPreConsultFastResponseMethodURL() {
        return getBaseUrl() + GET_PRE_CONSULT_FAST_RESPONSE_METHOD;
    }


    public static String getTopUpMethodURL() {
        return getBaseUrl() + GET_TOP_UP_METHOD;
    }

    public static String getAddEPrescriptionMethodURL() {
        return getBaseUrl() + GET_ADD_E_PRESCRIPTION_METHOD;
    }

    public static String getEPrescriptionListMethodURL() {
        return getBaseUrl() + GET_E_PRESCRIPTION_LIST_METHOD;
    }

    public static String getViewEPrescriptionMethodURL() {
        return getBaseUrl() + GET_VIEW_E_PRESCRIPTION_METHOD;
    }

    public static String getShareEPrescriptionMethodURL() {
        return getBaseUrl() + GET_SHARE_E_PRESCRIPTION_METHOD;
    }

    public static String getNotificationDetailMethodURL() {
        return getBaseUrl() + GET_NOTIFICATION_DETAIL_METHOD;
    }

    public static String getInviteMethod() {
        return getBaseUrl() + GET_INVITE_METHOD;
    }

    public static String getVerifyAdditionalEmailMethodeURL() {
        return getBaseUrl() + GET_VERIFY_ADDITIONAL_EMAIL_METHOD;
    }

    public static String getReportPatientMethod() {
        return getBaseUrl() + GET_REPORT_PATIENT_METHOD;
    }

    public static String getAutoCompleteMethodURL() {
        return getBaseUrl() + GET_AUTO_COMPLETE_METHOD;
    }

    public static String getAutoCompleteEPrescriptionMethodURL() {
        return getBaseUrl() + GET_AUTO_COMPLETE_E_PRESCRIPTION_METHOD;
    }

    public static String getDeleteVideoIntroMethodURL() {
        // Returns the same string as getUploadDoctorIntroMethodURL(), because both fragments hold
        // the same path.
        return getBaseUrl() + GET_DELETE_VIDEO_INTRO_METHOD;
    }

    public static String getUserInfoMethodURL() {
        return getBaseUrl() + GET_USER_INFO_METHOD;
    }

    public static String getSendConfirmEmailMethodURL() {
        return getBaseUrl() + GET_SEND_CONFIRM_EMAIL_METHOD;
    }

    public static String getForgetPasswordURL() {
        return getBaseUrl() + GET_FORGET_PASSWORD_METHOD;
    }

    public static String getEmailOtpValidateMethodURL() {
        return getBaseUrl() + GET_EMAIL_OTP_VALIDATE_METHOD;
    }

    public static String getUpdateMobileMethodURL() {
        return getBaseUrl() + GET_UPDATE_MOBILE_METHOD;
    }

    public static String getCheckUpdateUrl() {
        return getBaseUrl() + GET_CHECK_UPDATE_URL;
    }

    public static String getUserContactsUrl() {
        return getBaseUrl() + GET_USER_CONTACTS_URL;
    }

    public static String getRecommendedUrl() {
        return getBaseUrl() + GET_RECOMMENDED_URL;
    }

    public static String getReferralTypeUrl() {
        return getBaseUrl() + GET_REFERRAL_TYPE_URL;
    }

    public static String getInsuranceCompaniesUrl() {
        return getBaseUrl() + GET_INSURANCE_COMPANIES_URL;
    }

    public static String getAddReferralCodeUrl() {
        return getBaseUrl() + GET_ADD_REFERRAL_CODE_URL;
    }

    public static String getMyInsuranceUrl() {
        return getBaseUrl() + GET_MY_INSURANCE_URL;
    }

    public static String getIsInsuredUrl() {
        return getBaseUrl() + GET_IS_INSURED_URL;
    }

    public static String getInsuranceDocumentUrl() {
        return getBaseUrl() + GET_INSURANCE_DOCUMENT_URL;
    }

    public static String getInsurancePatientInfoUrl() {
        return getBaseUrl() + GET_INSURANCE_PATIENT_INFO_URL;
    }

    public static String getGetViewCasePaymentUrl() {
        return getBaseUrl() + GET_VIEW_CASE_PAYMENT_URL;
    }

    public static String getRecentDoctorURL() {
        return getBaseUrl() + GET_RECENT_DOCTOR_METHOD;
    }

    public static String getCertificateMethodURL() {
        return getBaseUrl() + GET_CERTIFICATE_METHOD;
    }

    public static String getReferralProgramJoinedMethodURL() {
        return getBaseUrl() + GET_REFERRAL_PROGRAM_JOINED_URL;
    }

    public static String getReferralProgramUnJoinedMethodURL() {
        return getBaseUrl() + GET_REFERRAL_PROGRAM_UN_JOINED_URL;
    }

    public static String getReferralProgramInfoMethodURL() {
        return getBaseUrl() + GET_REFERRAL_PROGRAM_INFO_URL;
    }

    public static String getBackupByEmailUrl() {
        // Builds on a final path field, so unlike most getters here only a changed base can alter
        // its result at runtime.
        return getBaseUrl() + GET_BACKUP_BY_EMAIL_URL;
    }

    public static String getUpdatePublicKeyUrl() {
        return getBaseUrl() + GET_UPDATE_PUBLIC_KEY_URL;
    }

    public static String getValidateCorporateUrl(){
        return getBaseUrl() + GET_VALIDATE_CORPORATE;
    }

    public static String getSaveCorporatePatientInfo(){
        return getBaseUrl() + GET_SAVE_CORPORATE_PATIENT_INFO;
    }

    public static String getMyPlanUrl() {
        return getBaseUrl() + GET_MY_PLAN_URL;
    }

    public static String getPackageHistoryUrl() {
        return getBaseUrl() + GET_PACKAGE_HISTORY_URL;
    }

    public static String getAddCaseFollowUpUrl() {
        return getBaseUrl() + GET_ADD_CASE_FOLLOW_UP_URL;
    }

    public static String getCorporate() {
        return getBaseUrl() + GET_CORPORATE;
    }

    public static String getCaseFollowUpUrl() {
        return getBaseUrl() + GET_CASE_FOLLOW_UP_URL;
    }

    public static String getPreConsultCalculateMethod() {
        return getBaseUrl() + GET_PRE_CONSULT_CALCULATE_METHOD;
    }

    public static String getEPrescriptionTemplatesMethodURL() {
        return getBaseUrl() + GET_E_PRESCRIPTION_TEMPLATES_METHOD;
    }

    public static String getFilledTypesMethodURL() {
        return getBaseUrl() + GET_FILLED_TYPES_METHOD;
    }

    public static String getAllBenefitsUrl() {
        return getBaseUrl() + GET_ALL_BENEFITS_URL;
    }

    public static String getBenefitsByCaseUrl() {
        return getBaseUrl() + GET_BENEFITS_BY_CASE_URL;
    }

    public static String getBenefitDetailUrl() {
        return getBaseUrl() + GET_BENEFIT_DETAIL_URL;
    }

    public static String getMYBenefitsUrl() {
        return getBaseUrl() + GET_MY_BENEFITS_URL;
    }

    public static String getMyPackagesUrl() {
        return getBaseUrl() + GET_MY_PACKAGES_URL;
    }

    public static String getMyPurchasesUrl() {
        return getBaseUrl() + GET_MY_PURCHASES_URL;
    }

    public static String getPurchasedDetailUrl() {
        return getBaseUrl() + GET_PURCHASED_DETAIL_URL;
    }

    public static String getMyVouchersUrl() {
        return getBaseUrl() + GET_MY_VOUCHERS_URL;
    }

    public static String getPayNowUrl() {
        return getBaseUrl() + GET_PAY_NOW_URL;
    }

    public static String getPaymentCheckoutUrl() {
        // The checkout path ends in a question mark, so callers must append the query string
        // themselves.
        return getBaseUrl() + GET_PAYMENT_CHECKOUT_URL;
    }

    public static String getAiChatUrl() {
        return getBaseUrl() + GET_AI_CHAT_URL;
    }

    public static String getAiPromptsUrl() {
        return getBaseUrl() + GET_AI_PROMPTS_URL;
    }

    public static String getAiTranscribeUrl() {
        return getBaseUrl() + GET_AI_TRANSCRIBE_URL;
    }

    public static String getPatientTokenURL() {
        return getBaseUrl() + GET_PATIENT_TOKEN_URL;
    }

    public static String getDoctorTokenURL() {
        return getBaseUrl() + GET_DOCTOR_TOKEN_URL;
    }

    public static String getChangeEmailUrl() {
        return getBaseUrl() + GET_CHANGE_EMAIL_URL;
    }

    public static String getNewPhoneNumberOtpUrl() {
        return getBaseUrl() + GET_NEW_PHONE_NUMBER_OTP_URL;
    }

    public static String getUpdatePhoneNumberUrl() {
        return getBaseUrl() + GET_UPDATE_PHONE_NUMBER_URL;
    }

    public static String getValidateQrMethodUrl() {
        return getBaseUrl() + GET_VALIDATE_QR_URL;
    }

    public static int[] getChartColors(Context ctx) {
        // Builds a new array of seven resolved colour ints on each call, so callers may change it
        // without affecting others. Order matters to anything that picks colours by index.
        // Context.getColor needs API level 23 or higher and a non-null ctx.
        return new int[]{
                ctx.getColor(R.color.Primary_Orange),
                ctx.getColor(R.color.purple_200),
                ctx.getColor(R.color.teal_200),
                ctx.getColor(R.color.Primary_Green),
                ctx.getColor(R.color.Primary_Red),
                ctx.getColor(R.color.Secondary_Orange),
                ctx.getColor(R.color.purple_500)
        };
    }

    public static String getLoginPreferencesKey() {
        // Returns a literal instead of a field, so the value can only be changed here in the
        // source.
        return "LOGIN_PREF_KEY";
    }

    public static String getPrivacyPolicyLink() {
        // Both link getters return fixed literals and ignore drappEnvironment and getBaseUrl(), so
        // they give the same result in every environment.
        return "http://www.medapp.example/legal/policy?app=1";
    }

    public static String getTermsAndConditionLink() {
        // Another fixed literal, independent of the environment and of every field in this class.
        return "http://www.medapp.example/legal/terms?app=1";
    }

    /**
     * Mutable process-wide state with no reset shown here. Readers must handle appActionModel
     * being null, which is its value until some code assigns it.
     */
    public static String notificationActionTypeExploreValue = "";
    public static AppActionModel appActionModel = null;
    public static String walletID = "";
    /**
     * Flags that start false and stay set until some code writes them back. They are shared by
     * every screen in the process.
     */
    public static boolean needClose = false;
    public static boolean needLogoutClose = false;

    /**
     * Call state shared by every video call screen: whether the patient has already answered the
     * ringing call, and the ringtone playing until then.
     */
    public static boolean isPatientAlreadyAnswered = false;
    /**
     * Null until something starts the ringtone. A MediaPlayer holds native resources until
     * release() is called, so the code that stops the ringing should release it and set this back
     * to null before the next call.
     */
    public static MediaPlayer ringingMediaPlayer = null;

}

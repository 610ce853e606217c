/*
 * Turns an action model into navigation. fireAction compares the model's action type with each
 * known type; for the matching type it starts an activity, switches a tab on the hosting
 * MainActivity or opens a bottom sheet, often only when the stored role is doctor or is patient.
 * parseDynamicLink reads actionType and actionValue from a deep link and passes them to
 * fireAction. Consultation starts go through fireStartConsultation, which first requires a
 * confirmed email and enabled notifications. Follow-ups with billing type 3 go through
 * startConsultation, which loads the case from Firestore and opens the send-request screen.
 */
package com.zalmerio.Helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.zalmerio.Activities.ApplicableNetworkActivity;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.CustomerSupportActivity;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Activities.DoctorEditProfileActivity;
import com.zalmerio.Activities.DoctorProfileActivity;
import com.zalmerio.Activities.ExploreBeforeLoginActivity;
import com.zalmerio.Activities.FAQActivity;
import com.zalmerio.Activities.FastResponseMainActivity;
import com.zalmerio.Activities.FilterActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PartnerForLifeJoinedActivity;
import com.zalmerio.Activities.PartnerForLifePatientActivity;
import com.zalmerio.Activities.PatientEPrescriptionGroupActivity;
import com.zalmerio.Activities.PatientProfileActivity;
import com.zalmerio.Activities.PaymentMethodsActivity;
import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.Activities.RegisterPatientActivity;
import com.zalmerio.Activities.SendRequestActivity;
import com.zalmerio.Activities.ViewEPrescriptionActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Fragments.BottomSheetUrgentCare;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.R;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;

public class AppActionsUtils {

    /**
     * Created on the first getInstance call and reused after that. This field is the class's only
     * state.
     */
    private static AppActionsUtils instance = null;

    public static AppActionsUtils getInstance() {
        if (instance == null) {
            instance = new AppActionsUtils();
        }
        return instance;
    }

    private AppActionsUtils() {
    }

    /**
     * Each block tests one enum constant, so at most one block acts per call. Many branches cast
     * the context to MainActivity or BaseActivity; if the context is a different type, the
     * ClassCastException goes to the catch at the end and is only logged. The role checks read the
     * stored user role, not anything in the model.
     */
    public void fireAction(Context context, AppActionModel appActionModel) {
        try {

            // Opens the in-app web screen with the model's URL title as its title, actionValue as
            // its address and the button flag off.
            if (appActionModel.getAppActionType() == Enums.AppActionType.URL) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("Title", appActionModel.getURLTitle());
                intent.putExtra("Url", appActionModel.getActionValue());
                intent.putExtra("WithButton", false);
                context.startActivity(intent);
            }

            // Passes the value as an ACTION_VIEW URI to whichever app on the device handles that
            // URI.
            if (appActionModel.getAppActionType() == Enums.AppActionType.UrlExternal) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(appActionModel.getActionValue()));
                context.startActivity(i);
            }
            // Patient-only: for doctors this type does nothing.
            if (appActionModel.getAppActionType() == Enums.AppActionType.Search) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToExplore();
                }
            }

            // Patient-only: opens the doctor bio screen with actionValue as the doctor id.
            if (appActionModel.getAppActionType() == Enums.AppActionType.DoctorProfile) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    Intent intent = new Intent(context, DoctorBioActivity.class);
                    intent.putExtra("DoctorId", appActionModel.getActionValue());
                    context.startActivity(intent);
                }
            }

            // Patient-only: actionValue is the case id handed to the chat screen.
            if (appActionModel.getAppActionType() == Enums.AppActionType.OpenCaseChat) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    Intent intent = new Intent(context, ConsultActivity.class);
                    intent.putExtra("caseId", appActionModel.getActionValue());
                    context.startActivity(intent);
                }
            }

            if (appActionModel.getAppActionType() == Enums.AppActionType.ongoingConsultations) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToChat();
                }
            }

            // The case id comes from the dictionary, not from actionValue. Without a CaseId key,
            // nothing opens.
            if (appActionModel.getAppActionType() == Enums.AppActionType.E_Prescription_For_CaseId) {
                if (appActionModel.getActionValueDic() != null && appActionModel.getActionValueDic().size() > 0
                        && appActionModel.getActionValueDic().containsKey("CaseId")) {

                    Intent myIntent = new Intent(context, ViewEPrescriptionActivity.class);

                    myIntent.putExtra("caseId", appActionModel.getActionValueDic().get("CaseId"));

                    context.startActivity(myIntent);

                }
            }

            // This branch has no role check, and it needs the context to be a MainActivity.
            if (appActionModel.getAppActionType() == Enums.AppActionType.notifications) {
                ((MainActivity) context).goToNotificationTab();
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.FAQ) {
                context.startActivity(new Intent(context, FAQActivity.class));
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.patientViewProfile) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, PatientProfileActivity.class));
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.doctorViewProfile) {
                // Doctor-only counterpart of patientViewProfile above.
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, DoctorProfileActivity.class));
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.patientPaymentMethods) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, PaymentMethodsActivity.class));
                }
            }

            if (appActionModel.getAppActionType() == Enums.AppActionType.StartCaseWithDoctor) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {

                    Intent intent = new Intent(context, PreConsultActivity.class);
                    intent.putExtra("doctorId", appActionModel.getActionValue());
                    // The intent goes through fireStartConsultation instead of being started
                    // directly, so the email and notification checks run first.
                    getInstance().fireStartConsultation(context, intent);
                }
            }
            // Same gate as StartCaseWithDoctor; actionValue is passed unchanged to the
            // fast-response screen.
            if (appActionModel.getAppActionType() == Enums.AppActionType.SendFastResponse) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {

                    Intent intent = new Intent(context, FastResponseMainActivity.class);
                    intent.putExtra("actionValue", appActionModel.getActionValue());
                    getInstance().fireStartConsultation(context, intent);
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.Support) {
                context.startActivity(new Intent(context, CustomerSupportActivity.class));
            }
            // Doctor-only. The agreement URL gets the stored user id appended as its doctorId
            // query value.
            if (appActionModel.getAppActionType() == Enums.AppActionType.PhysicianServiceAgreement) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    String doctorId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_USER_ID_KEY");
                    Intent mIntent = new Intent(context, WebViewActivity.class);
                    mIntent.putExtra("Title", context.getString(R.string.Physician_Service_Agreement));
                    mIntent.putExtra("Url", "https://app-website.example/legal/psa?app=1&doctorId=" + doctorId);
                    mIntent.putExtra("WithButton", false);
                    context.startActivity(mIntent);
                }
            }
            // The terms and privacy pages open for either role, with their links taken from
            // Constants.
            if (appActionModel.getAppActionType() == Enums.AppActionType.TermsAndConditions) {
                Intent mIntent = new Intent(context, WebViewActivity.class);
                mIntent.putExtra("Title", context.getString(R.string.TermsAndConditions));
                mIntent.putExtra("Url", Constants.getTermsAndConditionLink());
                mIntent.putExtra("WithButton", false);
                context.startActivity(mIntent);
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.PrivacyPolicy) {
                Intent mIntent = new Intent(context, WebViewActivity.class);
                mIntent.putExtra("Title", context.getString(R.string.privacy_policy));
                mIntent.putExtra("Url", Constants.getPrivacyPolicyLink());
                mIntent.putExtra("WithButton", false);
                context.startActivity(mIntent);
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.ePrescriptions) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, PatientEPrescriptionGroupActivity.class));
                }
            }

            // actionValue is a comma-separated list: "A,B" becomes ["A", "B"], and a value without
            // commas gives one element. The list is wrapped as filter option type 1 and appended
            // to the shared static list before the Explore view opens. The block below does the
            // same for specialties, using type 2.
            if (appActionModel.getAppActionType() == Enums.AppActionType.ExploreSearchFilterByCountry) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    String[] customList = appActionModel.getActionValue().split(",");
                    ArrayList<String> mList = new ArrayList<>();
                    Collections.addAll(mList, customList);
                    SearchFilterOptionModel countriesFilterOptionModel = new SearchFilterOptionModel(1, mList, "");
                    Constants.searchFilterOptionModel.add(countriesFilterOptionModel);
                    ((MainActivity) context).goToExploreWithFilter();
                }
            }

            if (appActionModel.getAppActionType() == Enums.AppActionType.ExploreSearchFilterBySpecialty) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    String[] customList = appActionModel.getActionValue().split(",");
                    ArrayList<String> mList = new ArrayList<>();
                    Collections.addAll(mList, customList);
                    SearchFilterOptionModel specialtiesFilterOptionModel = new SearchFilterOptionModel(2, mList, "");
                    Constants.searchFilterOptionModel.add(specialtiesFilterOptionModel);
                    ((MainActivity) context).goToExploreWithFilter();
                }
            }

            // Patient-only: the value is handed to MainActivity as the search text.
            if (appActionModel.getAppActionType() == Enums.AppActionType.ExploreSearch) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).OnActionBarSearchClicked(appActionModel.getActionValue());
                }
            }

            // Unlike most tab actions, this one has no role check.
            if (appActionModel.getAppActionType() == Enums.AppActionType.TRTPassed) {
                ((MainActivity) context).onTRTPassedClicked(appActionModel.getActionValue());
            }

            if (appActionModel.getAppActionType() == Enums.AppActionType.DoctorHomePendingTab) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).setDoctorWaitingRoom();
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.viewAllSpecialties) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToExploreViewSpecialities();
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.doctorHistory) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToHistory();
                }
            }
            // The three balance actions differ only in the two flags passed to goToBalance:
            // (false, false), (true, true) and (true, false).
            if (appActionModel.getAppActionType() == Enums.AppActionType.doctorBalances) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToBalance(false, false);
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.doctorSettledBalances) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToBalance(true, true);
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.doctorUnSettledBalances) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToBalance(true, false);
                }
            }

            if (appActionModel.getAppActionType() == Enums.AppActionType.homeFilter) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, FilterActivity.class));
                }
            }
            // The dictionary is read here without a null check. A null dictionary, or a null
            // BillingType, makes a call below throw, and the catch at the end logs it.
            if (appActionModel.getAppActionType() == Enums.AppActionType.FollowUpReconnect) {
                String doctorId = appActionModel.getActionValueDic().get("DoctorId");
                String caseId = appActionModel.getActionValueDic().get("CaseId");
                String billingType = (String) appActionModel.getActionValueDic().get("BillingType");

                // Billing type "3", with surrounding whitespace ignored, loads the case and goes
                // straight to the send-request screen. Any other type opens the pre-consult screen
                // with the doctor id and the case being followed up.
                if (billingType.trim().equals("3")) {
                    startConsultation(context, caseId);
                } else {
                    Intent intent = new Intent(context, PreConsultActivity.class);
                    intent.putExtra("doctorId", doctorId);
                    intent.putExtra("followUpForCaseId", caseId);
                    context.startActivity(intent);
                }
            }
            // A CaseId key is required, but only the closed-cases tab opens; the id itself is not
            // passed on.
            if (appActionModel.getAppActionType() == Enums.AppActionType.PatientClosedCases) {
                if (appActionModel.getActionValueDic() != null && appActionModel.getActionValueDic().size() > 0
                        && appActionModel.getActionValueDic().containsKey("CaseId")) {
                    ((MainActivity) context).goToClosedCases();
                }
            }
            // Shows the urgent-care sheet on the activity's fragment manager and hands it the
            // whole model. There is no role check.
            if (appActionModel.getAppActionType() == Enums.AppActionType.QuickSendFastResponse) {
                BottomSheetUrgentCare bottomSheetUrgentCare = new BottomSheetUrgentCare();
                bottomSheetUrgentCare.setData(context, appActionModel);
                bottomSheetUrgentCare.show(((BaseActivity) context).getSupportFragmentManager(), "");
            }
            // Only for users who are not logged in. actionValue, actionValue1 to actionValue3 and
            // the URL title carry the insurance id, email, phone number, country code and company
            // id into registration.
            if (appActionModel.getAppActionType() == Enums.AppActionType.registerIncludingInsurance) {
                if (!DrappSharedClass.getInstance().isLoggedIn(context)) {
                    Intent intent = new Intent(context, RegisterPatientActivity.class);
                    intent.putExtra("insuranceId", appActionModel.getActionValue());
                    intent.putExtra("email", appActionModel.getActionValue1());
                    intent.putExtra("phoneNumber", appActionModel.getActionValue2());
                    intent.putExtra("countryCode", appActionModel.getActionValue3());
                    intent.putExtra("companyId", appActionModel.getURLTitle());
                    context.startActivity(intent);
                }
            }
            // Doctors and patients get different referral screens. shareReferralLink below opens
            // the doctor screen for either role.
            if (appActionModel.getAppActionType() == Enums.AppActionType.openReferralProgramInfo) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, PartnerForLifeJoinedActivity.class));
                } else {
                    context.startActivity(new Intent(context, PartnerForLifePatientActivity.class));
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.shareReferralLink) {
                context.startActivity(new Intent(context, PartnerForLifeJoinedActivity.class));
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.PatientMyInsurance) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, PartnerForLifePatientActivity.class));
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.DoctorBioEditPage) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    context.startActivity(new Intent(context, DoctorEditProfileActivity.class));
                }
            }
            if (appActionModel.getAppActionType() == Enums.AppActionType.DoctorShareMyBio) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    ((MainActivity) context).goToShareMyBio();
                }
            }
            // Doctor-only: the explore-before-login screen is launched from MainActivity.
            if (appActionModel.getAppActionType() == Enums.AppActionType.DoctorViewDoctorHub) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    Intent intent = new Intent(((MainActivity) context), ExploreBeforeLoginActivity.class);
                    ((MainActivity) context).startActivity(intent);
                }
            }
            // packageId starts as actionValue. It is replaced by the dictionary's PackageId when
            // that key is present, because a second putExtra with the same key overwrites the
            // first.
            if (appActionModel.getAppActionType() == Enums.AppActionType.ApplicableNetwork) {
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    Intent intent = new Intent(((MainActivity) context), ApplicableNetworkActivity.class);
                    intent.putExtra("packageId", appActionModel.getActionValue());
                    if (appActionModel.getActionValueDic() != null && appActionModel.getActionValueDic().containsKey("PackageId")) {
                        intent.putExtra("packageId", appActionModel.getActionValueDic().get("PackageId"));
                    }
                    ((MainActivity) context).startActivity(intent);
                }
            }
        } catch (Exception e) {
            // An exception from any branch ends here and is only logged under this tag.
            Log.d("fireAction :", e.getMessage());
        }
    }

    /**
     * Checks run in a fixed order. First, the stored APP_EMAIL_CONFIRMED value must be exactly
     * "true"; otherwise a confirmation is sent and the intent is dropped. Next, if notifications
     * are disabled, an alert is shown instead. The given intent starts only when both checks pass,
     * and the first two paths need the context to be a BaseActivity.
     */
    public void fireStartConsultation(Context context, Intent intent) {
        String isEmailConfirmed = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_EMAIL_CONFIRMED");

        if (!isEmailConfirmed.equals("true")) {
            ((BaseActivity) context).sendConfirmation();
        } else if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            ((BaseActivity) context).showDrappAlert(context.getString(R.string.allow_notifications), context.getString(R.string.enable_notification), context.getString(R.string.go_to_settings), context.getString(R.string.cancel), new AlertResult() {
                @Override
                public void onOkClicked() {
                    // Opens this app's page in system settings through a package URI so the user
                    // can enable notifications there. The consultation is not resumed afterwards.
                    Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(mIntent);
                }

                @Override
                public void onCancelClicked() {

                }
            });
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The query is asynchronous: it finishes after this method returns, and the callback uses the
     * captured context. Only the success case is handled, so a failed query opens nothing.
     */
    void startConsultation(Context context, String caseId) {
        FirebaseFirestore.getInstance().collection("cases").whereEqualTo("id", caseId).get().addOnSuccessListener(documentSnapshots -> {
            if (documentSnapshots != null) {
                // Each matching case document opens its own send-request screen, and with no match
                // nothing opens.
                if (documentSnapshots.getDocuments().size() > 0) {

                    for (int i = 0; i < documentSnapshots.getDocuments().size(); i++) {
                        CaseModel caseModel = new CaseModel(documentSnapshots.getDocuments().get(i));
                        ExploreDoctorDataModel doctor = new ExploreDoctorDataModel();
                        doctor.setTrt(context.getString(R.string.within) + String.valueOf(caseModel.getDoctorTRT()) + "Hours");
                        // the singular unit is used for 1 and from 11 up, the plural one up to 10
                        if ((caseModel.getDoctorTRT() == 1)) {
                            doctor.setTrt(context.getString(R.string.within) + " " + String.valueOf(caseModel.getDoctorTRT()) + " " + context.getString(R.string.hour));
                        } else if ((caseModel.getDoctorTRT() >= 11)) {
                            doctor.setTrt(context.getString(R.string.within) + " " + String.valueOf(caseModel.getDoctorTRT()) + " " + context.getString(R.string.hour));

                        } else if ((caseModel.getDoctorTRT() <= 10)) {
                            doctor.setTrt(context.getString(R.string.within) + " " + String.valueOf(caseModel.getDoctorTRT()) + " " + context.getString(R.string.hours));

                        }
                        PictureModel pic = new PictureModel();
                        pic.setThumb(caseModel.getDoctorThumb());
                        pic.setOriginal(caseModel.getDoctorPicture());
                        doctor.setProfilePicture(pic);
                        doctor.setName(caseModel.getDoctorName());
                        doctor.setDoctorId(caseModel.getDoctorId());
                        // A follow-up request with an empty patient profile id, no promo code,
                        // card, provider or wallet, reconnect off and zero processing fees. Only
                        // the doctor and the followed-up case id are filled in.
                        CreateCaseModel createCaseModel = new CreateCaseModel();
                        createCaseModel.setPatientProfileId("");
                        createCaseModel.setDoctorProfileId(caseModel.getDoctorId());
                        createCaseModel.setPromocodeId(null);
                        createCaseModel.setCreditCardId(null);
                        createCaseModel.setPaymentProviderId(null);
                        createCaseModel.setWalletId(null);
                        createCaseModel.setReconnect(false);
                        createCaseModel.setFollowUpForCaseId(caseId);
                        createCaseModel.setProcessingFees(0.0);
                        Intent intent = new Intent(context, SendRequestActivity.class);
                        intent.putExtra("data", doctor);
                        intent.putExtra("createCaseModel", createCaseModel);

                        (context).startActivity(intent);

                    }

                }

            }
        });
    }

    /**
     * Entry point for deep links. The actionType value must parse as an int, and only values above
     * zero are acted on. For example, actionType=7&actionValue=x builds a model of type 7 with
     * value x and fires it. A non-numeric actionType throws NumberFormatException here, outside
     * the catch in fireAction.
     */
    public void parseDynamicLink(Context context, Uri deepLink) {

        deepLink.getQueryParameter("");
        String actionType = deepLink.getQueryParameter("actionType");
        if (actionType != null) {
            int actionTypeId = Integer.parseInt(actionType);
            if (actionTypeId > 0) {
                // If getTypeFromValue returns null for an unknown number, no block in fireAction
                // matches.
                Enums.AppActionType appActionType = Enums.AppActionType.getTypeFromValue(actionTypeId);

                String actionValue = deepLink.getQueryParameter("actionValue");

                AppActionModel appActionModel = new AppActionModel(appActionType, actionValue);
                fireAction(context, appActionModel);
            }

        }
    }
}

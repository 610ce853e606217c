/*
 * Sends the app's analytics to two SDKs, Adjust and MoEngage, through one lazily created
 * singleton. initializeTrackers must run first, with the Application as context, so both SDKs are
 * configured before anything is tracked. After that, trackEvent and trackRevenueEvent send each
 * DrappEvents value to Adjust under its Adjust key and to MoEngage under its string value, copying
 * the same string parameters to both. The MoEngage user is bound by loginMoEngaged, described by
 * setMoEngagedData from values DrappSharedClass keeps in shared preferences, and released by
 * logoutMoEngaged. AdjustLifecycleCallbacks forwards activity resume and pause to Adjust.
 */
package com.zalmerio.Helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.core.MoECoreHelper;
import com.moengage.core.MoESdkStateHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.model.UserGender;
import com.moengage.inapp.MoEInAppHelper;
import com.moengage.pushbase.MoEPushHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DrappEventsTracker {

    /**
     * Created on the first getInstance call; getInstance checks and assigns it without locking.
     */
    private static DrappEventsTracker instance = null;

    /**
     * Application identifier handed to the MoEngage builder in initializeTrackers.
     */
    private static String MoEngageAPIKey = "YOUR_MOENGAGE_APP_ID";
    private static  String SegmentAPIKey = "YOUR_SEGMENT_WRITE_KEY";
    /**
     * App token handed to AdjustConfig in initializeTrackers.
     */
    private static String AdjustAPIKey = "YOUR_ADJUST_APP_TOKEN";

    private DrappEventsTracker() {

    }



    public static DrappEventsTracker getInstance() {
        if (instance == null) {
            instance = new DrappEventsTracker();
        }
        return instance;
    }

    /**
     * Package-private, so only classes in this package can start the SDKs. It must run before any
     * tracking call. The context must be the Application itself, because it is cast to Application
     * for MoEngage; an Activity context throws ClassCastException there.
     */
    void initializeTrackers(Context context) {


        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        // Only the Live environment reports to Adjust production; every other value of
        // drappEnvironment selects the sandbox.
        if (Constants.drappEnvironment != Enums.DrappEnvironment.Live) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        }
        AdjustConfig config = new AdjustConfig( context, AdjustAPIKey, environment);
        Adjust.onCreate(config);


        // Both icon arguments use the app logo and the color argument is white; the three flags
        // are passed as given.
        MoEngage moEngage = new MoEngage.Builder(((Application)context), MoEngageAPIKey)
                .configureNotificationMetaData(
                        new NotificationConfig(R.drawable.ic_drapp_logo,R.drawable.ic_drapp_logo
                                ,R.color.white, true,true,true)).build();
        // Registers the built configuration as the default MoEngage instance, which the helper
        // singletons used below and in the tracking methods act on.
        MoEngage.initialiseDefaultInstance(moEngage);

        // Channels are set up at start because Android 8 and later needs a notification channel
        // before a push can be shown.
        MoEPushHelper.getInstance().setUpNotificationChannels(context);
        MoESdkStateHelper.enableAdIdTracking(context);
    }


    /**
     * Sends one event to both SDKs with the same parameters: Adjust gets event.toAdjustKey() and
     * MoEngage gets event.toStringValue(). A null or empty map sends both events with no extra
     * data.
     */
    public void trackEvent(Context context,  DrappEvents event, HashMap<String, String> parameters) {
        trackAdjustEvent(context, event.toAdjustKey(),  parameters);
        trackMoEngagedEvent(context, event.toStringValue(),  parameters);
    }

    /**
     * Makes the named screen the MoEngage in-app context, so in-app messages aimed at it show
     * while it is open.
     */
    public void trackScreenView(String screenName) {
        Set<String> screenNames = new HashSet<>();
        screenNames.add(screenName);
        MoEInAppHelper.getInstance().setInAppContext(screenNames);
    }

    private void trackAdjustEvent(Context context, String event, HashMap<String, String> parameters) {
        AdjustEvent adjustEvent = new AdjustEvent(event);

        // Each map entry becomes an Adjust callback parameter; the null check lets callers pass
        // null and the size check skips an empty map.
        if (parameters!=null && parameters.size()>0) {
            for (String key : parameters.keySet()) {
                adjustEvent.addCallbackParameter(key, parameters.get(key));
            }
        }

        Adjust.trackEvent(adjustEvent);
    }


    /**
     * Like trackEvent, but the Adjust side also carries revenue. parameters must be non-null and
     * hold a Price that parses as a double plus a Currency, and isFirstPurchase must be non-null.
     * Otherwise the Adjust step throws before the MoEngage call is reached.
     */
    public void trackRevenueEvent(Context context, DrappEvents event, HashMap<String, String> parameters, Boolean isFirstPurchase) {
        trackAdjustRevenueEvent(context, event.toAdjustKey(), parameters, isFirstPurchase);
        trackMoEngagedEvent(context, event.toStringValue(),  parameters);

    }

    private void trackAdjustRevenueEvent(Context context, String event, HashMap<String, String> parameters, Boolean isFirstPurchase) {
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // Example: Price "12.5" with Currency "USD" gives amount 12.5 in USD; a missing or
        // non-numeric Price makes parseDouble throw.
        double amount = Double.parseDouble(parameters.get("Price"));
        String currency = parameters.get("Currency");
        adjustEvent.setRevenue(amount, currency);

        if (parameters!=null && parameters.size()>0) {
            for (String key : parameters.keySet()) {
                adjustEvent.addCallbackParameter(key, parameters.get(key));
            }
        }
        Adjust.trackEvent(adjustEvent);
        //Ad revenue

        AdjustAdRevenue adjustAdRevenue;
        // The same amount is reported a second time as ad revenue, labelled by isFirstPurchase,
        // and it carries the same callback parameters as the event above.
        if (isFirstPurchase) {
            adjustAdRevenue = new AdjustAdRevenue("First Purchase");
        } else {
            adjustAdRevenue = new AdjustAdRevenue("Regular Purchase");
        }
        adjustAdRevenue.setRevenue(amount,currency);

        if (parameters!=null && parameters.size()>0) {
            for (String key : parameters.keySet()) {
                adjustAdRevenue.addCallbackParameter(key, parameters.get(key));
            }
        }
        Adjust.trackAdRevenue(adjustAdRevenue);

    }





    /**
     * Copies every parameter into MoEngage Properties as a string attribute, then tracks the event
     * under the given name. Null or empty parameters send the event with empty Properties.
     */
    private void trackMoEngagedEvent(Context context, String event, HashMap<String, String> parameters) {

        Properties  properties = new Properties();

        if (parameters!=null && parameters.size()>0) {
            for (String key : parameters.keySet()) {
                // addAttribute returns Properties, so each result is kept as the object the next
                // attribute is added to.
                properties = properties.addAttribute(key, parameters.get(key));
            }
        }

        MoEAnalyticsHelper.INSTANCE.trackEvent(context, event, properties);
            }

    /**
     * Binds MoEngage to the stored user id. Before login or after logout the stored id reads as
     * empty, so nothing is set.
     */
    public void loginMoEngaged(Context context) {
        String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_USER_ID_KEY");
        if (userId != null && userId.length()>0) {
            MoEAnalyticsHelper.INSTANCE.setUniqueId(context, userId);
        }
    }

    /**
     * Ends the MoEngage user session; DrappSharedClass.logout calls it only after its Logout event
     * has been tracked.
     */
    public void logoutMoEngaged(Context context) {
        MoECoreHelper.INSTANCE.logoutUser(context);
    }
    /**
     * Pushes the stored user's profile to MoEngage as standard and custom attributes. App and
     * device attributes come first. Then a patient or doctor branch, chosen by
     * currentUserIsDoctor, reads that role's profile JSON from preferences through Gson. Email and
     * phone are set last, each only when non-empty. Any exception stops the remaining steps and
     * prints its trace, so MoEngage can be left with a partial profile.
     */
    public void setMoEngagedData(Context context) {
        try {
            String userType = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_USER_TYPE_KEY");
            if (userType != null) {
                String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_USER_ID_KEY");
                String email = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_EMAIL_KEY");
                String phone = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PHONE_KEY");
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "user_id", userId);
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "platform", "Android");
                // App version and build number are literals; getDefaultHeaders in DrappSharedClass
                // sends the same version string, so the two are kept in step by hand.
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "app_version", "2.0.18");
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "build_number", 5000448);
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "app_language", DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_LANGUAGE"));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "device_model", Build.DEVICE);
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "manufacturer", Build.MANUFACTURER);
                // os_version is the API level as an int, for example 33, not the release name.
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "os_version", Build.VERSION.SDK_INT);

                // Any user type other than "2", including the empty value, takes the patient
                // branch.
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    Type modelType = new TypeToken<PatientInfoModel>() {
                    }.getType();
                    String info = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "PATIENT_PROFILE_KEY");
                    Gson gson = new GsonBuilder().create();
                    // The TypeToken gives Gson the target type; the JSON is what is stored under
                    // PATIENT_PROFILE_KEY, which updateLocalUser writes from the first patient
                    // profile.
                    PatientInfoModel patientInfoModel = gson.fromJson(info, modelType);

                    MoEAnalyticsHelper.INSTANCE.setFirstName(context, patientInfoModel.getFirstName());
                    MoEAnalyticsHelper.INSTANCE.setLastName(context, patientInfoModel.getLastName());
                    MoEAnalyticsHelper.INSTANCE.setUserName(context, patientInfoModel.getFriendlyName());
                    // Optional text fields are sent only when non-null and non-empty, so a blank
                    // value is never pushed for them.
                    if (patientInfoModel.getDateOfBirth() != null && patientInfoModel.getDateOfBirth().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setBirthDate(context, patientInfoModel.getDateOfBirth());
                    }
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "user_type", "Patient");

                    if (patientInfoModel.getCountry() != null && patientInfoModel.getCountry().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Country", patientInfoModel.getCountry());
                    }
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Patient Profile Visibility", patientInfoModel.isCompletedProfile());
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Completed Profile", patientInfoModel.isCompletedProfile());
                    if (patientInfoModel.getWeight() != null && patientInfoModel.getWeight().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Weight", patientInfoModel.getWeight());
                    }
                    if (patientInfoModel.getHeight() != null && patientInfoModel.getHeight().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Height", patientInfoModel.getHeight());
                    }
                    if (patientInfoModel.getBloodType() != null && patientInfoModel.getBloodType().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Blood Type", patientInfoModel.getBloodType());
                    }
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Smoker", patientInfoModel.isSmoker());


                    // Gender codes map as follows: 1 to MALE, 2 to FEMALE, and anything else to
                    // OTHER. The local catch keeps a failure here from skipping the email and
                    // phone steps after the branch.
                    try {
                        switch (patientInfoModel.getGender()) {
                            case 1:
                                MoEAnalyticsHelper.INSTANCE.setGender(context, UserGender.MALE);
                                break;
                            case 2:
                                MoEAnalyticsHelper.INSTANCE.setGender(context, UserGender.FEMALE);
                                break;
                            default:
                                MoEAnalyticsHelper.INSTANCE.setGender(context, UserGender.OTHER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // The doctor profile JSON comes from DOCTOR_PROFILE_KEY; unlike the patient
                    // branch, the friendly name is also passed to setAlias.
                    Type modelType = new TypeToken<DoctorInfoModel>() {
                    }.getType();
                    String info = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "DOCTOR_PROFILE_KEY");
                    Gson gson = new GsonBuilder().create();
                    DoctorInfoModel doctorInfoModel = gson.fromJson(info, modelType);
                    MoEAnalyticsHelper.INSTANCE.setFirstName(context, doctorInfoModel.getFirstName());
                    MoEAnalyticsHelper.INSTANCE.setLastName(context, doctorInfoModel.getLastName());
                    MoEAnalyticsHelper.INSTANCE.setUserName(context, doctorInfoModel.getFriendlyName());
                    MoEAnalyticsHelper.INSTANCE.setAlias(context, doctorInfoModel.getFriendlyName());
                    if (doctorInfoModel.getDob() != null && doctorInfoModel.getDob().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setBirthDate(context, doctorInfoModel.getDob());
                    }
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "user_type", "Doctor");
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Drapp Id", doctorInfoModel.getDrappId());
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Profile Status", doctorInfoModel.getProfileStatus());
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Doctor Profile Visibility", doctorInfoModel.getDoctorProfileVisibility());
                    if (doctorInfoModel.getOtherLanguagesName() != null && doctorInfoModel.getOtherLanguagesName().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Other Languages Name", doctorInfoModel.getOtherLanguagesName());
                    }
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Is Medical Doctor", doctorInfoModel.isMedicalDoctor());
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Completed Profile", doctorInfoModel.isCompletedProfile());
                    // Typical Response Time is sent as the hours value of the nested response time
                    // object.
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Typical Response Time", doctorInfoModel.getTypicalResponseTime().getTimeInHours());
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Country", doctorInfoModel.getCountry());
                    if (doctorInfoModel.getNationality() != null && doctorInfoModel.getNationality().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Nationality", doctorInfoModel.getNationality());
                    }
                    if (doctorInfoModel.getPreferredLanguage() != null && doctorInfoModel.getPreferredLanguage().length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Preferred Language", doctorInfoModel.getPreferredLanguage());
                    }

                    // Names are joined with " ," between them and nothing after the last. For
                    // example, A, B and C give "A ,B ,C". An empty list leaves the string empty,
                    // so the attribute is not set.
                    String specialitiesString = "";
                    for (int i = 0; i < doctorInfoModel.getSpecilties().size(); i++) {
                        if (i == doctorInfoModel.getSpecilties().size() - 1) {
                            specialitiesString = specialitiesString + doctorInfoModel.getSpecilties().get(i).getName();
                        } else {
                            specialitiesString = specialitiesString + doctorInfoModel.getSpecilties().get(i).getName() + " ,";
                        }
                    }
                    if (specialitiesString.length() > 0) {
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Specialties", specialitiesString);
                    }
                    // Additional emails are joined the same way and sent only when the list is
                    // non-null and non-empty.
                    if (doctorInfoModel.getDoctorAdditionalEmails() != null && doctorInfoModel.getDoctorAdditionalEmails().size() > 0) {
                        String docEmails = "";
                        for (int i = 0; i < doctorInfoModel.getDoctorAdditionalEmails().size(); i++) {
                            if (i == doctorInfoModel.getDoctorAdditionalEmails().size() - 1) {
                                docEmails = docEmails + doctorInfoModel.getDoctorAdditionalEmails().get(i).getEmail();
                            } else {
                                docEmails = docEmails + doctorInfoModel.getDoctorAdditionalEmails().get(i).getEmail() + " ,";
                            }
                        }
                        if (docEmails.length() > 0) {
                            MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "Doctor Additional Emails", docEmails);
                        }
                    }


                    // The doctor gender enum maps the same way: Male, Female, and everything else
                    // to OTHER. The local catch keeps the email and phone steps reachable.
                    try {
                        switch (doctorInfoModel.getGender()) {
                            case Male:
                                MoEAnalyticsHelper.INSTANCE.setGender(context, UserGender.MALE);
                                break;
                            case Female:
                                MoEAnalyticsHelper.INSTANCE.setGender(context, UserGender.FEMALE);
                                break;
                            default:
                                MoEAnalyticsHelper.INSTANCE.setGender(context, UserGender.OTHER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Email and phone were read before the role branch, so they are set for both
                // roles, each only when non-empty.
                if (email != null && email.length() > 0) {
                    MoEAnalyticsHelper.INSTANCE.setEmailId(context, email);
                }
                if (phone != null && phone.length() > 0) {
                    MoEAnalyticsHelper.INSTANCE.setMobileNumber(context, phone);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public void setAdjustData(Context context) {



    }

    /**
     * Forwards activity resume and pause to Adjust for session tracking; the other callbacks are
     * empty. It takes effect only once it is registered with the Application.
     */
    static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

}

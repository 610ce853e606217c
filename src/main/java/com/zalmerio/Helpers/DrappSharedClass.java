/*
 * Holds app-wide helpers on a lazily created singleton, built around one storage scheme. Each
 * value lives in its own private SharedPreferences file named after its key, and reads back as an
 * empty string or false when absent. Session state such as the token, user id, user type and
 * profile JSON flows through that store. updateLocalUser fills it from the server,
 * getDefaultHeaders and getDefaultBody read it to build request data, and logout clears it before
 * notifying DrappEventsTracker. The rest covers language and role checks, a persisted device id,
 * SIM country lookups and dp-to-pixel conversion.
 */
package com.zalmerio.Helpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.LoginActivity;
import com.zalmerio.Asynctasks.GetUserInfoAsyncTask;
import com.zalmerio.Asynctasks.LogoutAsyncTask;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.UserInfoModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.zalmerio.BuildConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.UUID;


public class DrappSharedClass {

    public static byte[] PublicKey = null;
    public static byte[] SecretKey = null;

    private static DrappSharedClass instance = null;

    private DrappSharedClass() {

    }

    public static DrappSharedClass getInstance() {
        if (instance == null) {
            instance = new DrappSharedClass();
        }
        return instance;
    }

    /**
     * User type "2" marks a doctor. A missing key reads as an empty string rather than null, so
     * after logout this returns false.
     */
    public  boolean currentUserIsDoctor(Context context) {
        String userType = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_USER_TYPE_KEY");
        if (userType.equals("2")) {
            return true;
        }
        return false;
    }

    /**
     * Only the stored code "ar" selects Arabic; any other value, including an empty one, gives
     * English.
     */
    public  Enums.AppLanguage getLanguage(Context context) {
        String language = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_LANGUAGE");
        if (language.equals("ar")) {
            return Enums.AppLanguage.arabic;
        }
        return Enums.AppLanguage.english;
    }

    /**
     * Clears the session by writing empty strings to each key rather than deleting the files;
     * readers treat this the same as absent, because the default is also empty. APP_DEVICE_ID,
     * APP_LANGUAGE and APP_FCM_TOKEN_KEY are not in the list, so they survive logout.
     */
    public  void logout(Context context, boolean removeFcmToken) {
        // Token removal runs before any stored key is cleared.
        if (removeFcmToken) {
            FireStoreManager.getInstance().removeUserFcmToken();

        }
        getInstance().setSharedPreferencesValue(context, "APP_TOKEN_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_USER_ID_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_EXPIRES_IN_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_USER_TYPE_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_EMAIL_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_PHONE_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_EMAIL_CONFIRMED", "");
        getInstance().setSharedPreferencesValue(context, "PATIENT_PROFILE_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_PROFILE_ID_KEY", "");
        getInstance().setSharedPreferencesValue(context, "PROFILE_COMPLETED_KEY", "");
        getInstance().setSharedPreferencesValue(context, "DOCTOR_PROFILE_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_DOCTOR_STATUS_APPROVED_KEY", "");
        getInstance().setSharedPreferencesValue(context, "APP_NOTIFICATION_LAST_DATE", "");
        getInstance().setSharedPreferencesValue(context, "Contacts_Sync", "");


        // The Logout event is tracked before logoutMoEngaged, so MoEngage still has the user bound
        // when the event is recorded.
        DrappEventsTracker.getInstance().trackEvent(context,DrappEvents.Logout,  new HashMap<String, String>());
        DrappEventsTracker.getInstance().logoutMoEngaged(context);

    }

    /**
     * context must be a BaseActivity, because it is cast to show the alert. The logout runs from
     * the alert's cancel callback, and the ok callback does nothing.
     */
    public void logoutWithConfirmation(Context context, Activity activity) {
        String title = context.getString(R.string.logoutTitle);
        String message = context.getString(R.string.logoutMessage);
        String cancelButton = context.getString(R.string.logoutCancelText);
        String okButton = context.getString(R.string.logoutConfirmText);
        ((BaseActivity)context).showDrappAlert(title, message, cancelButton, okButton, new AlertResult() {
            @Override
            public void onCancelClicked() {
                LogoutAsyncTask logoutAsyncTask = new LogoutAsyncTask(context, new RequesterResult() {
                    @Override
                    public void onResponse(Object result) {
                        FireStoreManager.getInstance().logEvents(context,false,"Success Logout Api",Enums.FireStoreLogTag.logout);

                    }

                    @Override
                    public void onError(HashMap<String, Object> error) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
                // The server logout request starts asynchronously, and the local session is
                // cleared at once without waiting for its reply. needLogoutClose is then set,
                // LoginActivity is started, and finishAffinity closes this activity and those
                // below it in its task.
                logoutAsyncTask.execute((Void) null);
                DrappSharedClass.this.logout(context, true);
                Constants.needLogoutClose = true;
                Intent intent=new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finishAffinity();

            }

            @Override
            public void onOkClicked() {

            }
        });
    }

    /**
     * Returns true when any running task's base activity has the given class name, compared
     * case-insensitively. Only the root of each task is checked, not the activities above it.
     */
    public  Boolean isActivityRunning(Context context, Class activityClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }

    /**
     * Builds the headers for API requests. App-Version, Platform and Accept-Language are always
     * present, Accept-Language even when empty. DeviceId comes from getDeviceId. ProfileId,
     * ProfileType and Authorization are added only when their stored value is non-empty; for
     * example, a stored token abc gives Authorization "Bearer abc".
     */
    public  HashMap<String, String> getDefaultHeaders(Context context) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("App-Version", "2.0.18");
        hashMap.put("Platform", "Android");
        String language= getSharedPreferencesValue(context , "APP_LANGUAGE");
        hashMap.put("Accept-Language",language);
        String deviceId = getDeviceId(context);
        if(deviceId != null){
            hashMap.put("DeviceId",deviceId);
        }
        String profileId = getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
        if (profileId != null && profileId.length() > 0) {
            hashMap.put("ProfileId", profileId);
        }
        String profileType = getSharedPreferencesValue(context, "APP_USER_TYPE_KEY");
        if (profileType != null && profileType.length() > 0) {
            hashMap.put("ProfileType", profileType);
        }
        String token = getSharedPreferencesValue(context, "APP_TOKEN_KEY");
        if (token != null && token.length() > 0) {
            hashMap.put("Authorization", "Bearer " + token);
        }

        return hashMap;
    }

    /**
     * Logged in means a non-empty stored user id; logout writes an empty id, so this returns false
     * afterwards.
     */
    public Boolean isLoggedIn(Context context){
       String userId = getSharedPreferencesValue(context , "APP_USER_ID_KEY");
        if (userId != null && userId.length() > 0) {

            return true;
        }else{
            return false;
        }
    }

    /**
     * True for the Drapp build itself, whose application id is the code's own package; a build
     * published under another application id is not Drapp.
     */
    public boolean isDrapp() {
        // Example: with application id com.zalmerio, the class name com.zalmerio.BuildConfig
        // matches and this returns true.
        return BuildConfig.class.getName().equals(BuildConfig.APPLICATION_ID + ".BuildConfig");
    }

    /**
     * Fetches the signed-in user again and stores what the app keeps locally (phone, email and
     * the profile of the current role) before passing the UserInfoModel on to result.
     */
    public void updateLocalUser(Context context, RequesterResult result) {
        new GetUserInfoAsyncTask(context, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                UserInfoModel userInfoModel = (UserInfoModel) response;
                if (userInfoModel != null) {
                    setSharedPreferencesValue(context, "APP_PHONE_KEY", userInfoModel.getPhoneNumber());
                    setSharedPreferencesValue(context, "APP_EMAIL_KEY", userInfoModel.getEmail());
                    Gson gson = new Gson();
                    // The role comes from the stored user type, not from the response. For a
                    // patient only the first profile in the list is stored, and an empty list
                    // leaves the stored patient profile unchanged.
                    if (currentUserIsDoctor(context)) {
                        setSharedPreferencesValue(context, "DOCTOR_PROFILE_KEY", gson.toJson(userInfoModel.getDoctorInfo()));
                    } else if (userInfoModel.getPatientInfo() != null && userInfoModel.getPatientInfo().size() > 0) {
                        setSharedPreferencesValue(context, "PATIENT_PROFILE_KEY", gson.toJson(userInfoModel.getPatientInfo().get(0)));
                    }
                }
                // result is called even when the response is null, so callers receive a null model
                // in that case.
                result.onResponse(userInfoModel);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                result.onError(error);
            }

            @Override
            public void onCancelled() {
                result.onCancelled();
            }
        }).execute((Void) null);
    }

    /**
     * Returns the stored id if there is one, else ANDROID_ID, else a random UUID. Whichever is
     * chosen is written back, so later calls return the same value without asking the system
     * again.
     */
    public String getDeviceId(Context context){
        String deviceId = getInstance().getSharedPreferencesValue(context, "APP_DEVICE_ID");
        if(deviceId== null || deviceId.equals("")){
            deviceId= Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
            if(deviceId == null || deviceId.equals("")){
                deviceId = UUID.randomUUID().toString();
            }
            getInstance().setSharedPreferencesValue(context, "APP_DEVICE_ID",deviceId);

        }
        return deviceId;
    }

    /**
     * Returns a new empty map on each call.
     */
    public HashMap<String, Object> getDefaultParameters() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        return hashMap;
    }

    /**
     * Builds the base request body from device details, the stored push token and the stored
     * language; pnToken and appLanguage are empty strings when nothing is stored. osVersion is the
     * API level as a string, while MoEngage receives it as an int.
     */
    public HashMap<String, Object> getDefaultBody(Context context) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("platform", "Android");
        hashMap.put("deviceModel", Build.DEVICE);
        hashMap.put("manufacturer", Build.MANUFACTURER);
        hashMap.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("idiom", "Phone");
        hashMap.put("pnToken", getSharedPreferencesValue(context, "APP_FCM_TOKEN_KEY"));
        hashMap.put("pnType", 1);
        hashMap.put("country", "lb");
        hashMap.put("appLanguage", getSharedPreferencesValue(context, "APP_LANGUAGE"));
        hashMap.put("isFirstLaunch", false);
        return hashMap;
    }

    // Each value is kept in its own preferences file, named after its key.
    public void setSharedPreferencesValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply();
    }

    public void setSharedPreferencesValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as an empty string, which is why callers test for empty rather than only
     * for null.
     */
    public String getSharedPreferencesValue(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * A missing key reads as false. Strings and booleans use the same one-file-per-key scheme, so
     * each key should hold only one type.
     */
    public boolean getSharedPreferencesBooleanValue(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }


    /**
     * Splits each R.array.CountryCodes entry on commas and compares its second part, lower-cased,
     * with the SIM's ISO code; on a match it returns the first part with a plus sign. Example:
     * entry 12,AB with SIM code ab returns +12. If no entry matches, it returns an empty string.
     */
    public String GetCountryCodeFromSim(Context activity){
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        manager.getNetworkCountryIso();
        String simCountryCode = manager.getSimCountryIso();

        String[] rl = activity.getResources().getStringArray(R.array.CountryCodes);
        for (String g : rl) {
            String[] y = g.split(",");
            if (simCountryCode.equals(y[1].toLowerCase())) {

                return "+" + y[0];
            }
        }

        return "";
    }

    /**
     * Returns the SIM's ISO country code in upper case; for example, ab becomes AB.
     */
    public String GetCountryIzoFromSim(Context activity){
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimCountryIso().toUpperCase();
    }



    /**
     * applyDimension multiplies by the display density and the int cast truncates: 10 dp at
     * density 2.625 is 26.25, returned as 26.
     */
    public static int dpToPx(float dips, Context context) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dips, r.getDisplayMetrics()
        );
    }



}

/*
 * Stand-in for MoEngage's MoEAnalyticsHelper (com.moengage:moe-android-sdk, not served by any registry). User
 * attributes and events are written to the log only: there is no MoEngage server here.
 */
package com.moengage.core.analytics;

import android.content.Context;
import android.util.Log;

import com.moengage.core.Properties;
import com.moengage.core.model.UserGender;

public final class MoEAnalyticsHelper {

    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    private static final String TAG = "MoEngage";

    private MoEAnalyticsHelper() {
    }

    public void trackEvent(Context context, String eventName, Properties properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    /**
     * Here the unique id is only one more logged attribute; nothing ties later events to it as the
     * user's identity, as the real SDK does.
     */
    public void setUniqueId(Context context, String uniqueId) {
        setUserAttribute(context, "unique_id", uniqueId);
    }

    public void setAlias(Context context, Object alias) {
        setUserAttribute(context, "alias", alias);
    }

    public void setFirstName(Context context, String firstName) {
        setUserAttribute(context, "first_name", firstName);
    }

    public void setLastName(Context context, String lastName) {
        setUserAttribute(context, "last_name", lastName);
    }

    public void setUserName(Context context, String userName) {
        setUserAttribute(context, "name", userName);
    }

    public void setBirthDate(Context context, String birthDate) {
        setUserAttribute(context, "birth_date", birthDate);
    }

    public void setEmailId(Context context, String emailId) {
        setUserAttribute(context, "email", emailId);
    }

    public void setMobileNumber(Context context, String mobileNumber) {
        setUserAttribute(context, "mobile", mobileNumber);
    }

    public void setGender(Context context, UserGender gender) {
        setUserAttribute(context, "gender", gender);
    }

    public void setUserAttribute(Context context, String name, Object value) {
        Log.d(TAG, "user attribute " + name + " = " + value);
    }
}

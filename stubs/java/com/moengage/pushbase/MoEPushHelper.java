/*
 * Stand-in for MoEngage's push helper (com.moengage:pushbase, not served by any registry). A payload counts as
 * MoEngage's when it carries push_from=moengage.
 */
package com.moengage.pushbase;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MoEPushHelper {

    private static final MoEPushHelper instance = new MoEPushHelper();

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return instance;
    }

    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }

    public void setUpNotificationChannels(Context context) {
        Log.d("MoEngage", "setUpNotificationChannels");
    }
}

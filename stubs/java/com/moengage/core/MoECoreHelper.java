/*
 * Stand-in for MoEngage's MoECoreHelper (com.moengage:moe-android-sdk, not served by any registry). Logging out
 * only writes a log line: there is no MoEngage server here.
 */
package com.moengage.core;

import android.content.Context;
import android.util.Log;

public final class MoECoreHelper {

    public static final MoECoreHelper INSTANCE = new MoECoreHelper();

    private MoECoreHelper() {
    }

    public void logoutUser(Context context) {
        Log.d("MoEngage", "logoutUser");
    }
}

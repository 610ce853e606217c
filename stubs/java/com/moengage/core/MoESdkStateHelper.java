/*
 * Stand-in for MoEngage's MoESdkStateHelper (com.moengage:moe-android-sdk, not served by any registry).
 */
package com.moengage.core;

import android.content.Context;
import android.util.Log;

public final class MoESdkStateHelper {

    private MoESdkStateHelper() {
    }

    public static void enableAdIdTracking(Context context) {
        Log.d("MoEngage", "enableAdIdTracking");
    }
}

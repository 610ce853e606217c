/*
 * Stand-in for MoEngage's in-app messaging helper (com.moengage:inapp, not served by any registry). It keeps the
 * screen context the app sets; with no MoEngage server there are no campaigns, so showInApp shows nothing.
 */
package com.moengage.inapp;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class MoEInAppHelper {

    private static final MoEInAppHelper instance = new MoEInAppHelper();

    private Set<String> inAppContext = new HashSet<>();

    private MoEInAppHelper() {
    }

    public static MoEInAppHelper getInstance() {
        return instance;
    }

    public void setInAppContext(Set<String> contexts) {
        inAppContext = new HashSet<>(contexts);
    }

    public void showInApp(Context context) {
        Log.d("MoEngage", "showInApp for context " + inAppContext + ": no campaign");
    }

    public void onConfigurationChanged() {
    }
}

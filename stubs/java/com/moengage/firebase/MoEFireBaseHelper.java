/*
 * Stand-in for MoEngage's Firebase bridge (com.moengage:moe-android-sdk firebase module, not served by any
 * registry). A MoEngage push payload is only logged: the stand-in has no campaigns to render.
 */
package com.moengage.firebase;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MoEFireBaseHelper {

    private static final MoEFireBaseHelper instance = new MoEFireBaseHelper();

    private MoEFireBaseHelper() {
    }

    public static MoEFireBaseHelper getInstance() {
        return instance;
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
        Log.d("MoEngage", "push payload " + payload);
    }
}

/*
 * Fetches the Firebase Cloud Messaging token and stores it in shared preferences through a lazily
 * created single instance.
 */
package com.zalmerio.NotificationUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalmerio.Helpers.DrappSharedClass;
import com.google.firebase.messaging.FirebaseMessaging;

public class TokenUtils {

    private static TokenUtils instance;

    private TokenUtils() {
        super();
    }

    /**
     * The instance is created on first use and reused after that.
     */
    public static TokenUtils getInstance() {
        if (instance == null) {
            instance = new TokenUtils();
        }
        return instance;
    }

    public void getToken(Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // Only a successful task is stored; on failure the previously saved token is left
            // unchanged.
            if (task.isSuccessful()) {
                String token = task.getResult();

                DrappSharedClass.getInstance().setSharedPreferencesValue(
                        context, "APP_FCM_TOKEN_KEY", token);

                final Handler handler = new Handler(Looper.getMainLooper());

                handler.postDelayed(() -> {
                }, 2000);

            }
        });

    }

}

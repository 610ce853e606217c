/*
 * Stand-in for MoEngage's SDK entry point (com.moengage:moe-android-sdk, not served by any registry). It keeps the
 * configured instance in memory and sends nothing anywhere.
 */
package com.moengage.core;

import android.app.Application;
import android.util.Log;

import com.moengage.core.config.NotificationConfig;

/**
 * Unlike the real SDK, this stub never reads the stored application or notification config, so
 * push display settings set through the Builder change nothing.
 */
public class MoEngage {

    private static MoEngage defaultInstance;

    private final Application application;
    private final String appId;
    private final NotificationConfig notificationConfig;

    private MoEngage(Builder builder) {
        this.application = builder.application;
        this.appId = builder.appId;
        this.notificationConfig = builder.notificationConfig;
    }

    public static void initialiseDefaultInstance(MoEngage moEngage) {
        defaultInstance = moEngage;
        Log.d("MoEngage", "initialised for app id " + moEngage.appId);
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        private NotificationConfig notificationConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}

package com.zalmerio.ZoomHelpers;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import com.zalmerio.Activities.BaseActivity;

/**
 * Looks at the notifications the app is currently showing.
 */
public class NotificationMgr {

    /**
     * Whether a notification with this id is showing. Without an application object yet (no
     * BaseActivity has been created) nothing of the app can be showing, so it answers false.
     */
    public static boolean hasNotification(int id) {
        if (BaseActivity.drappApplication == null) {
            return false;
        }
        NotificationManager manager = BaseActivity.drappApplication.getSystemService(NotificationManager.class);
        if (manager == null) {
            return false;
        }
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == id) {
                return true;
            }
        }
        return false;
    }
}

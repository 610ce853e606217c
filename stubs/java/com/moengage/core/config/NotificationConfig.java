/*
 * Stand-in for MoEngage's NotificationConfig (com.moengage:moe-android-sdk, not served by any registry): the
 * icons, colour and flags for push notifications, held as given.
 */
package com.moengage.core.config;

public class NotificationConfig {

    public final int smallIcon;
    public final int largeIcon;
    public final int notificationColor;
    public final boolean isMultipleNotificationInDrawerEnabled;
    public final boolean isBuildingBackStackEnabled;
    public final boolean isLargeIconDisplayEnabled;

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor,
                              boolean isMultipleNotificationInDrawerEnabled, boolean isBuildingBackStackEnabled,
                              boolean isLargeIconDisplayEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
        this.isBuildingBackStackEnabled = isBuildingBackStackEnabled;
        this.isLargeIconDisplayEnabled = isLargeIconDisplayEnabled;
    }
}

/*
 * Schedules, builds and cancels local notifications that AlarmManager later hands to the
 * MyNotificationPublisher broadcast receiver. scheduleNotification stores each alarm's request
 * code in shared preferences, keyed by the caseId or fastResponseRequestId in its data.
 * cancelNotification reads that key back to cancel both the posted notification and the pending
 * alarm. The cancel matches only because both methods build their intent for the same receiver
 * class with the same stored request code.
 */
package com.zalmerio.NotificationUtils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;

import java.util.HashMap;

public class LocalNotificationManager {

    private static LocalNotificationManager instance;

    /**
     * getNotification sets this channel id on every notification it builds, replacing the id
     * passed to the builder's constructor.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    private final static String default_notification_channel_id = "default";

    private LocalNotificationManager() {
    }

    /**
     * The instance is created on the first call and reused afterwards, and it holds no per-call
     * state.
     */
    public static LocalNotificationManager getInstance() {
        if (instance == null) {
            instance = new LocalNotificationManager();
        }
        return instance;
    }

    /**
     * delay is milliseconds from now; a negative delay gives a time in the past, which
     * AlarmManager fires at once. Each entry in data becomes a string extra on the broadcast, and
     * every scheduled notification carries its request code as its id.
     */
    public void scheduleNotification(Context context, Notification notification, long delay, HashMap<String, String> data) {

        Intent notificationIntent = new Intent(context, MyNotificationPublisher.class);
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION, notification);
        if (data != null && data.size() > 0) {
            for (String key : data.keySet())  {
                notificationIntent.putExtra(key, data.get(key));
            }
        }
        long cutOffDate = 1677521969272L;
        cutOffDate = Long.parseLong(String.valueOf(cutOffDate));
        // The request code is the current time in milliseconds minus a fixed constant, narrowed to
        // int. It also travels as the NOTIFICATION_ID extra, so the receiver can post the
        // notification under the same number that cancelNotification later cancels.
        int NOTIFICATION_REQUEST_CODE = (int)(System.currentTimeMillis() - cutOffDate);
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION_ID, NOTIFICATION_REQUEST_CODE);

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getBroadcast(
                    context, NOTIFICATION_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_MUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(
                    context, NOTIFICATION_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Remember the request code so the scheduled alarm can be cancelled later
        if (data != null && data.containsKey("caseId")) {
            // caseId takes precedence when both keys are present. A later schedule for the same
            // key overwrites the stored code, so cancelNotification can find only the most recent
            // alarm for that key.
            DrappSharedClass.getInstance().setSharedPreferencesValue(context, data.get("caseId"), String.valueOf(NOTIFICATION_REQUEST_CODE));
        } else if (data != null && data.containsKey("fastResponseRequestId")) {
            DrappSharedClass.getInstance().setSharedPreferencesValue(context, data.get("fastResponseRequestId"), String.valueOf(NOTIFICATION_REQUEST_CODE));
        }
        // RTC_WAKEUP uses wall-clock time and wakes the device. setExactAndAllowWhileIdle fires
        // even while the device is idle.
        long futureInMillis = System.currentTimeMillis() + delay;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);
    }

    public Notification getNotification(Context context, String cause, String description) {
        Uri defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.severe_alert);
        // The builder starts on the default channel id, and setChannelId below replaces it. On API
        // 26 and above the channel's sound governs, so setSound affects older releases.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, default_notification_channel_id);
        builder.setContentTitle(cause);
        builder.setContentText(description);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);
        builder.setSound(defaultsoundUri);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        return builder.build();
    }

    /**
     * The key may be a caseId or a fastResponseRequestId. A missing or empty stored value cancels
     * nothing. The method returns true on every path, including when the stored value fails to
     * parse.
     */
    public boolean cancelNotification(Context context, String caseId) {
        try {
            String notificationId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, caseId);
            if (notificationId != null && notificationId.length() > 0) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationId != null && notificationId.length() > 0) {
                    int scheduledId = Integer.parseInt(notificationId);
                    notificationManager.cancel(scheduledId);
                    // The bare intent matches the scheduled one because PendingIntent matching
                    // compares the component, action and request code but not extras.
                    Intent notificationIntent = new Intent(context, MyNotificationPublisher.class);
                    PendingIntent pendingIntent;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        // getBroadcast with these flags creates a PendingIntent when none exists,
                        // in which case the alarm cancel below simply has nothing to remove.
                        pendingIntent = PendingIntent.getBroadcast(
                                context, scheduledId, notificationIntent, PendingIntent.FLAG_MUTABLE);
                    }else{
                        pendingIntent = PendingIntent.getBroadcast(
                                context, scheduledId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

}

/*
 * Each start command copies the call extras from the incoming intent onto a MeetingActivity
 * intent, wraps it in a PendingIntent with a per-start request code, and promotes the service to
 * the foreground with a notification under a fixed id. The channel is created on every start,
 * before the notification is built. Nothing is kept between starts, and binding is refused.
 */
package com.zalmerio.NotificationUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zalmerio.Activities.MeetingActivity;
import com.zalmerio.R;

/**
 * Foreground service that keeps an ongoing-call notification up. Tapping the notification opens
 * MeetingActivity with the call extras that were passed to this service.
 */
public class CallService extends Service {

    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * stay equal.
     */
    public static final String CHANNEL_ID = "ForegroundServiceChannel";

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The "name" extra is used both as the notification title and as the activity's
            // "titleName" extra.
            String title = intent.getStringExtra("name");
            createNotificationChannel();
            Intent mIntent = new Intent(this, MeetingActivity.class);
            mIntent.putExtra("titleName", title);
            mIntent.putExtra("roomName", intent.getStringExtra("roomName"));
            mIntent.putExtra("accessToken", intent.getStringExtra("accessToken"));
            mIntent.putExtra("callId", intent.getStringExtra("callId"));
            mIntent.putExtra("isFromService", true);
            mIntent.putExtra("caseId", intent.getStringExtra("caseId"));
            Long notificationTime = new Long("1673607267624");
            // The request code is the current millisecond clock minus a fixed constant, narrowed
            // to int. For example, a difference of 5000 ms gives request code 5000. Starts in
            // different milliseconds therefore get different PendingIntents instead of sharing
            // one.
            int resultId = (int) (System.currentTimeMillis() - notificationTime);

            PendingIntent contentIntent = null;
            // From API 31 a PendingIntent must state its mutability, so it is immutable there.
            // Older versions use FLAG_UPDATE_CURRENT, which refreshes the extras of a matching
            // PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(this, resultId, mIntent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(this, resultId, mIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setChronometerCountDown(true)
                    .setUsesChronometer(true)
                    .setContentText("Ongoing video call")
                    .setSmallIcon(R.mipmap.ic_drapp_gradient_mipmap)
                    .setSound(null)
                    .setContentIntent(contentIntent)
                    .setOngoing(true)
                    .build();
            // The fixed id 1 makes a later start replace the same notification rather than add
            // another.
            startForeground(1, notification);
        } catch (Exception ex) {

        }


        // Any exception above leaves the try with no foreground notification, but this return is
        // still reached.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means the service can only be started, not bound.
        return null;
    }

    /**
     * Creating a channel with an id that already exists adds no duplicate, so calling this on
     * every start command does not pile up channels.
     */
    private void createNotificationChannel() {
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
    }
}

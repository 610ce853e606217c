package com.zalmerio.ZoomHelpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zalmerio.Activities.MeetingActivity;
import com.zalmerio.R;

/**
 * Foreground service that keeps the meeting (and a screen share started from it) alive while the
 * meeting screen is in the background. MeetingActivity starts it when the session is joined and
 * binds to it; its notification (id 4, the id MeetingActivity checks through NotificationMgr)
 * brings the meeting screen back.
 */
public class NotificationService extends Service {

    public static final String CHANNEL_ID = "MeetingServiceChannel";
    private static final int NOTIFICATION_ID = 4;

    private final IBinder binder = new Binder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        Intent meetingIntent = new Intent(this, MeetingActivity.class);
        meetingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, meetingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Video call in progress")
                .setSmallIcon(R.mipmap.ic_drapp_gradient_mipmap)
                .setSound(null)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    /**
     * Returns a binder so MeetingActivity's connection is established and ties the service to the
     * screen's lifetime.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Video Call Service Channel",
                NotificationManager.IMPORTANCE_LOW
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }
}

/*
 * Foreground service that posts a high-priority incoming-call notification with a full-screen
 * intent that opens MeetingActivity. onStartCommand first creates call_channel, which plays a
 * ringtone-usage sound from a raw resource, and then goes foreground with the notification from
 * buildCallNotification. The order matters because that notification refers to the channel.
 */
package com.zalmerio.NotificationUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zalmerio.Activities.MeetingActivity;
import com.zalmerio.R;

public class CallForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        createChannel("call_channel");
        startForeground(1, buildCallNotification());

        return START_NOT_STICKY;
    }

    /**
     * A channel's sound is fixed once the channel exists, and recreating call_channel with new
     * values only updates its name and description, so a sound change needs a new channel id.
     */
    private void createChannel(String channelId) {

        NotificationChannel channel = new NotificationChannel(
                channelId,
                "Incoming Call Channel",
                NotificationManager.IMPORTANCE_HIGH
        );

        channel.setDescription("Channel for incoming call notifications");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        Uri soundUri = Uri.parse("android.resource://" +
                getPackageName() + "/" + R.raw.video_call_notification);

        channel.setSound(
                soundUri,
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
        );

        NotificationManager manager =
                getSystemService(NotificationManager.class);

        if (manager != null) {
            manager.createNotificationChannel(channel);
        }

    }

    private Notification buildCallNotification() {

        Intent intent = new Intent(this, MeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
        // FLAG_IMMUTABLE meets the API 31+ mutability requirement.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // This channel id must match the one that onStartCommand passes to createChannel.
        return new NotificationCompat.Builder(this, "call_channel")
                .setSmallIcon(R.drawable.ic_call)
                .setContentTitle("Incoming Call")
                .setContentText("Tap to answer")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .setOngoing(true)
                .setAutoCancel(false)
                .build();
    }
}

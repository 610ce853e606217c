/*
 * Foreground service that shows an ongoing incoming-video-call notification built from the extras
 * of its start Intent. onStartCommand copies the case, call and room ids and a title into three
 * MeetingActivity Intents (tap, answer, reject), wraps each one in a PendingIntent with its own
 * request code, creates the channel and calls startForeground. A main-thread Handler drops the
 * foreground notification after 40 seconds.
 */
package com.zalmerio.NotificationUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.zalmerio.Activities.MeetingActivity;
import com.zalmerio.R;

public class CallBeforeAnswerService extends Service {
   @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * createNotificationChannel and the notification builder both use this id, so the notification
     * is posted on the channel that was just created.
     */
    public static final String CHANNEL_ID = "ForegroundServiceChannel";

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any exception during setup, including one from a null intent, is caught and dropped, and
        // the method still returns START_NOT_STICKY.
        try {

            String name = intent.getStringExtra("name");
            String caseId = intent.getStringExtra("caseId");
            String callid = intent.getStringExtra("callId");
            String roomId = intent.getStringExtra("roomId");
            String title = intent.getStringExtra("titleName");


            // Inflate remote layout
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.ringing_notification_layout);

            remoteViews.setTextViewText(R.id.notification_title, title);
            remoteViews.setTextViewText(R.id.notification_message, "Incoming Video Call");

            // 🔔 Default Intent (tap on notification)
            Intent defaultIntent = new Intent(this, MeetingActivity.class);
            // All three Intents get the same flags and extras. Only the Intent action and the
            // "action" extra differ, and those tell tap, Answer and Reject apart when
            // MeetingActivity receives them.
            defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            defaultIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            defaultIntent.putExtra("caseId", caseId);
            defaultIntent.putExtra("titleName", title);
            defaultIntent.putExtra("callId", callid);
            defaultIntent.putExtra("roomId", roomId);

            // The tap Intent carries an empty "action" extra, and its Intent action is
            // RECEIVE_CALL.
            defaultIntent.putExtra("action", "");
            defaultIntent.setAction("RECEIVE_CALL");

            // ✅ Answer Intent
            Intent answerIntent = new Intent(this, MeetingActivity.class);
            answerIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            answerIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            answerIntent.putExtra("caseId", caseId);
            answerIntent.putExtra("titleName", title);
            answerIntent.putExtra("callId", callid);
            answerIntent.putExtra("roomId", roomId);
            answerIntent.putExtra("action", "Answer");
            answerIntent.setAction("Answer");

            // ❌ Reject Intent
            Intent rejectIntent = new Intent(this, MeetingActivity.class);
            rejectIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rejectIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            rejectIntent.putExtra("caseId", caseId);
            rejectIntent.putExtra("titleName", title);
            rejectIntent.putExtra("callId", callid);
            rejectIntent.putExtra("roomId", roomId);
            rejectIntent.putExtra("action", "Reject");
            rejectIntent.setAction("Reject");

            // The cast keeps the low 32 bits of the millisecond clock, so the value can be
            // negative; for example, a clock of 4294967396 becomes 100. Adding 1 and 2 gives three
            // distinct codes, so FLAG_UPDATE_CURRENT on one PendingIntent never overwrites
            // another's extras.
            int requestCode = (int) System.currentTimeMillis();
            int answerRequest = requestCode + 1;
            int rejectRequest = requestCode + 2;



             // On API 31+ every PendingIntent must declare its mutability, so that branch adds
             // FLAG_IMMUTABLE; older versions accept FLAG_UPDATE_CURRENT alone.
             PendingIntent defaultPIntent = null, answerPIntent = null, rejectPIntent = null;
            // ✅ PendingIntents
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // For API 31+ (Android 12+)
                defaultPIntent = PendingIntent.getActivity(
                        this,
                        requestCode, // 1st
                        defaultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                 answerPIntent = PendingIntent.getActivity(
                        this,
                        answerRequest, // 2nd
                        answerIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                 rejectPIntent = PendingIntent.getActivity(
                        this,
                        rejectRequest, // 3rd
                        rejectIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
            } else {
                // For API < 31 (Android 11 and below)
                defaultPIntent = PendingIntent.getActivity(
                        this,
                        requestCode, // 1st

                        defaultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                answerPIntent = PendingIntent.getActivity(
                        this,
                        answerRequest, // 2nd
                        answerIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                rejectPIntent = PendingIntent.getActivity(
                        this,
                        rejectRequest, // 3rd
                        rejectIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

            }

            NotificationCompat.Action answerAction = new NotificationCompat.Action.Builder(
                            R.drawable.ic_arrow_down, "Answer Call", answerPIntent)
                    .build();

            NotificationCompat.Action rejectAction = new NotificationCompat.Action.Builder(
                            R.drawable.ic_arrow_down, "Reject Call", rejectPIntent)
                    .build();


            remoteViews.setOnClickPendingIntent(R.id.btn_answer, answerPIntent);
            remoteViews.setOnClickPendingIntent(R.id.btn_reject, rejectPIntent);

            // Create channel
            createNotificationChannel();

            // Build notification
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText("Incoming Video Call")
                    .setSmallIcon(R.mipmap.ic_drapp_gradient_mipmap)
                    .setSound(null)
                    .setContentIntent(defaultPIntent)
                    .setCustomContentView(remoteViews)
                    .addAction(answerAction)
                    .addAction(rejectAction)
                    .setOngoing(true)
                    .build();

            // Uses notification id 1. The call comes after channel creation because on API 26+ the
            // notification is posted to CHANNEL_ID.
            startForeground(1, notification);

            // ⏳ Auto stop after 40 sec
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Runs 40000 ms later on the main thread; stopForeground(true) removes the
                // notification and ends the foreground state.
                stopForeground(true);
            }, 40000);

        }catch (Exception ex) {

        }
        // If the process is killed, the system does not recreate the service until a new start
        // call arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private void createNotificationChannel() {
        // Creating a channel whose id already exists keeps the stored channel, so calling this on
        // every start does not reset the user's settings.
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
    }
}

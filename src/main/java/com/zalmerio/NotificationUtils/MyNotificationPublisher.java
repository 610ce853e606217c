/*
 * Turns a scheduled alarm broadcast into a visible notification and, for some notification types,
 * updates Firestore. onReceive reads the wrapped Notification, the numeric type and the case or
 * fast-response ids from the intent extras. It then builds a notification that opens MainActivity
 * with those extras. Recatch types post only after a one-time read of the case document confirms
 * its status. Doctors also get the case's scheduled events marked completed. The fast-response
 * waiting-time type marks its request as unanswered.
 */
package com.zalmerio.NotificationUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;

public class MyNotificationPublisher extends BroadcastReceiver {

    public static String NOTIFICATION_ID = "notification-id";
    public static String NOTIFICATION = "notification";
    ListenerRegistration eventsListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = intent.getParcelableExtra(NOTIFICATION);

        int notificationType;
        String type = intent.getStringExtra("notificationType");

        // A missing or empty type becomes 0, so the intent still takes the plain notify path
        // below.
        if (type != null && type.length() > 0) {
            notificationType = Integer.parseInt(type);
        } else {
            notificationType = 0;
        }

        String caseId = intent.getStringExtra("caseId");
        String fastResponseRequestId = intent.getStringExtra("fastResponseRequestId");
        // Title and text come from the wrapped notification's extras and are copied onto the
        // rebuilt notification.
        String title = notification.extras.getString(Notification.EXTRA_TITLE);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);

        // Create notification channel. Required API 26+
        NotificationChannel channel = new NotificationChannel(LocalNotificationManager.NOTIFICATION_CHANNEL_ID,
                "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_HIGH);

        // Creating a channel whose id already exists does not fail on Android, so repeat
        // broadcasts are harmless here.
        notificationManager.createNotificationChannel(channel);

        int id = intent.getIntExtra(NOTIFICATION_ID, 0);

        Intent notificationIntent = new Intent(context, MainActivity.class);

        // Every extra is copied as a string, so MainActivity receives caseId, notificationType and
        // the rest as text, whatever their original type.
        for (String key : intent.getExtras().keySet()) {
            notificationIntent.putExtra(key, intent.getExtras().get(key).toString());
        }

        long milis = new Long("1673607267624");
        // The time-based request code differs between broadcasts, so each PendingIntent is
        // distinct and does not reuse an earlier one's extras. The long difference is truncated to
        // int.
        int requestCode = (int) (System.currentTimeMillis() - milis); //unique requestCode based on the time
        PendingIntent activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity = PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            activity = PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.getPackageName() + "/" + R.raw.default_notification_tone);

        // Only RecatchReachedTime swaps in its own tone; every other type keeps the default tone
        // set above.
        switch (Enums.NotificationType.returnNotificationType(type)) {
            case RecatchReachedTime:
                defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + context.getPackageName() + "/" + R.raw.drapp_recatch_reached_time);
                break;
        }


        // The builder posts on the wrapped notification's channel, not on the channel created
        // above, which is why that channel is created just below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notification.getChannelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentTitle(title)
                .setContentText(text)
                .setSound(defaultSoundUri)
                .setContentIntent(activity);


        notificationManager.createNotificationChannel(
                new NotificationChannel(notification.getChannelId(), "DRAPP", NotificationManager.IMPORTANCE_HIGH));


        // Recatch notifications are conditional, so nothing is posted until the case snapshot
        // arrives inside the listener.
        if (notificationType == Enums.NotificationType.Recatch.getValue() ||
                notificationType == Enums.NotificationType.RecatchReachedTime.getValue()) {

            // Keeps the broadcast alive until the case document has been read.
            PendingResult pendingResult = goAsync();
            eventsListener = FirebaseFirestore.getInstance()
                    .collection("cases")
                    .document(caseId)
                    .addSnapshotListener((documentSnapshot, error) -> {

                        if (documentSnapshot != null) {
                            CaseModel caseModel = new CaseModel(documentSnapshot);
                            // The notification is shown only while the case status value is at or
                            // below StoppedByPatient's value; otherwise the listener just ends.
                            if (caseModel.getCaseStatus().getValue() <= Enums.ConsultCaseStatus.StoppedByPatient.getValue()) {

                                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                                    notificationManager.notify(id, builder.build());
                                    updateRecatchToCompleted(caseId);
                                } else {
                                    // For non-doctors the text is replaced with the recatch
                                    // message plus the doctor's name from the case.
                                    builder.setContentText(context.getString(R.string.time_for_your_recatch_with) + " " + caseModel.getDoctorName());
                                    notificationManager.notify(id, builder.build());
                                }
                            }
                            // The listener is removed after the first non-null snapshot, which
                            // makes it act as a one-shot read.
                            eventsListener.remove();
                        }
                        // finish runs on every callback, including an error with a null snapshot,
                        // which releases the broadcast that goAsync kept open.
                        if (pendingResult != null) {
                            pendingResult.finish();
                        }
                    });


        } else {
            notificationManager.notify(id, builder.build());
        }

        // This check is separate from the branch above, so it runs after whichever notify path was
        // taken.
        if (notificationType == Enums.NotificationType.FRWaitingTimePassed.getValue()) {
            updateFastResponse(fastResponseRequestId);
        }

    }


    /**
     * Marks every event of the case whose eventStatus is Scheduled as Completed. It is called only
     * for doctors, after their recatch notification is posted.
     */
    void updateRecatchToCompleted(String caseId) {

        // The try covers only starting the query; the query and the updates complete
        // asynchronously, outside it.
        try {
            FirebaseFirestore.getInstance()
                    .collection("cases")
                    .document(caseId)
                    .collection("events")
                    .whereEqualTo("eventStatus", Enums.EventStatus.Scheduled.getValue())
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                            if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() > 0) {

                                // One shared map holds the status change and is applied to each
                                // matching event document.
                                HashMap<String, Object> events = new HashMap<>();
                                events.put("eventStatus", Enums.EventStatus.Completed.getValue());

                                for (int index = 0; index < queryDocumentSnapshots.getDocuments().size(); index++) {
                                    DocumentSnapshot documentSnapshot = queryDocumentSnapshots.getDocuments().get(index);
                                    documentSnapshot.getReference().update(events);
                                }

                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sets the fast-response request's status to NoAnswer once its waiting time has passed.
     */
    void updateFastResponse(String fastResponseRequestId) {
        try {
            HashMap<String, Object> updateResult = new HashMap<>();
            updateResult.put("status", Enums.FastResponseStatus.NoAnswer.getValue());

            FirebaseFirestore.getInstance().collection("fastresponse").document(fastResponseRequestId).update(updateResult);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}

/*
 * Receives Firebase Cloud Messaging pushes. Payloads recognised as MoEngage payloads go to the
 * MoEngage helper, and the rest become system notifications. onMessageReceived picks a path from
 * the payload's notificationType. Ordinary messages go through showNotification, which stamps chat
 * delivery in Firestore, cancels or schedules local reminders through LocalNotificationManager,
 * picks a tone and its channel, and posts a notification that opens MainActivity. Video calls go
 * through showVideoCallNotification, which marks the Firestore call document as ringing and posts
 * an insistent full-screen call notification whose intents lead into MeetingActivity; addListeners
 * then clears the app's notifications once that call reaches a final status. State shared between
 * calls lives in the callStatusListener field, in shared preferences written through
 * DrappSharedClass, and in the current activity read from BaseActivity.drappApplication.
 */
package com.zalmerio.NotificationUtils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.MeetingActivity;
import com.zalmerio.Helpers.AudioSharedManager;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.ScheduleModel;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    public static String NOTIFICATION_ID = "notification-id";
    /**
     * Used as the user-visible channel name by showNotification and createVideoCallChannel, while
     * createChannel passes the same text as a literal.
     */
    public static String name = "DRAPP";
    /**
     * Holds the most recent call-status listener. A second incoming call replaces it, and each
     * listener removes its own registration when it sees a final status.
     */
    ListenerRegistration callStatusListener = null;

    public FirebaseMessageReceiver() {
    }

    @Override
    public void onNewToken(@NonNull String s) {
    }

    /**
     * The MoEngage check runs first, so a MoEngage payload never reaches the notificationType
     * switch. A non-empty data map is dispatched on its notificationType. An empty map goes
     * straight to showNotification, which then takes the title and body from the message's
     * notification part.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        remoteMessage.getData();
        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteMessage.getData())) {
            MoEFireBaseHelper.getInstance().passPushPayload(getApplicationContext(),remoteMessage.getData());
        } else if (remoteMessage.getData() != null) {
            Map<String, String> dict = remoteMessage.getData();
            if (dict.size() > 0) {
                // returnNotificationType maps the string value to an enum constant, and any
                // constant without its own case below falls to default and is shown.
                Enums.NotificationType type = Enums.NotificationType.returnNotificationType(dict.get("notificationType"));
                switch (type) {
                    case Chat: {
                        // A chat push is dropped only while ConsultActivity is the current
                        // activity and its publicCaseId equals the payload's caseId. In every
                        // other situation, including when there is no current activity, it is
                        // shown.
                        if (BaseActivity.drappApplication != null && BaseActivity.drappApplication.getCurrentActivity() != null && BaseActivity.drappApplication.getCurrentActivity() instanceof ConsultActivity) {
                            String caseId = dict.get("caseId");
                            if (!caseId.equals(ConsultActivity.publicCaseId)) {
                                this.showNotification(remoteMessage);
                            }
                        } else {
                            this.showNotification(remoteMessage);
                        }
                        break;
                    }
                    case VideoCall: {
                        this.showVideoCallNotification(remoteMessage);
                        break;
                    }
                    case Recatch: {
                        // Recatch pushes are shown only to users who are not doctors. Scheduling
                        // the recatch reminder happens inside showNotification, so for a doctor no
                        // reminder is scheduled either.
                        boolean currentUserIsDoctor = DrappSharedClass.getInstance().currentUserIsDoctor(this.getApplicationContext());
                        if (!currentUserIsDoctor) {
                            this.showNotification(remoteMessage);
                        }
                        break;
                    }
                    default: {
                        this.showNotification(remoteMessage);
                        break;
                    }
                }
            } else {
                this.showNotification(remoteMessage);
            }
        }
    }

    // SHOW NOTIFICATIONS
    public void showNotification(final RemoteMessage remoteMessage) {
        try {
            Map<String, String> dict = remoteMessage.getData();
            String title = "";
            String text = "";
            // Whether the data map contains title decides where both strings come from. A data map
            // with a title but no body leaves text null.
            if (dict.containsKey("title")) {
                title = dict.get("title");
                text = dict.get("body");
            } else {
                title = remoteMessage.getNotification().getTitle();
                text = remoteMessage.getNotification().getBody();
            }

            // The title must match exactly, case included, to mark the email as confirmed in
            // preferences and track the verification event.
            if (title.equals("Email Verified")) {
                HashMap<String, String> map = new HashMap<>();
                DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.EmailVerification, map);
                DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_EMAIL_CONFIRMED", "true");
            }

            String caseId = remoteMessage.getData().get("caseId");
            String fastResponseRequestId = remoteMessage.getData().get("fastResponseRequestId");
            String chatId = remoteMessage.getData().get("chatId");
            String notificationId = remoteMessage.getData().get("notificationId");
            String notificationType = remoteMessage.getData().get("notificationType");

            // Only the body is decrypted, and only when isEncrypted is exactly "1". The title is
            // always shown as received.
            if (remoteMessage.getData().containsKey("isEncrypted")) {
                String isEncrypted = remoteMessage.getData().get("isEncrypted");
                if (isEncrypted.equals("1")) {
                    EncryptionManager encryption_manager = EncryptionManager.Companion.getInstance(this);
                    text = encryption_manager.decrypt(this, text);
                }
            }

            // Delivery is stamped only when both caseId and chatId are non-empty. The field name
            // follows the current user's role, and FieldValue.serverTimestamp lets Firestore fill
            // in its own clock. The update is started without waiting for or checking its result.
            if (caseId != null && caseId.length() > 0 && chatId != null && chatId.length() > 0) {
                Map<String, Object> map = new HashMap<>();
                boolean currentUserIsDoctor = DrappSharedClass.getInstance().currentUserIsDoctor(this);
                if (currentUserIsDoctor) {
                    map.put("deliveredToDoctorOn", FieldValue.serverTimestamp());
                } else {
                    map.put("deliveredToPatientOn", FieldValue.serverTimestamp());
                }

                FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").document(chatId).update(map);
            }

            // The tap intent carries the routing ids as extras for MainActivity. Ids absent from
            // the payload are stored as null extras.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("caseId", caseId);
            intent.putExtra("notificationId", notificationId);
            intent.putExtra("notificationType", notificationType);
            intent.putExtra("fastResponseRequestId", fastResponseRequestId);
            // The type is made non-null only after it has been put on the intent, so the extra can
            // still be null while the comparisons below cannot throw on it.
            if (notificationType == null) notificationType = "";

            // An accepted or rejected fast response removes the reminder stored under its
            // fastResponseRequestId, which is the key cancelNotification looks up.
            if (notificationType.equals(String.valueOf(Enums.NotificationType.FastResponseAccepted.getValue())) || notificationType.equals(String.valueOf(Enums.NotificationType.FastResponseRejected.getValue()))) {
                LocalNotificationManager.getInstance().cancelNotification(this, fastResponseRequestId);
            }

            // A case decision removes the reminder stored under the caseId.
            if (notificationType.equals(String.valueOf(Enums.NotificationType.CaseAccepted.getValue())) || notificationType.equals(String.valueOf(Enums.NotificationType.CaseRejected.getValue()))) {
                LocalNotificationManager.getInstance().cancelNotification(this, caseId);
            }

            // A cancelled recatch removes the reminder that the Recatch branch below scheduled
            // under the same caseId.
            if (notificationType.equals(String.valueOf(Enums.NotificationType.RecatchCancelled.getValue()))) {
                LocalNotificationManager.getInstance().cancelNotification(this, caseId);
            }

            // Fetches cases/{caseId}/events/{eventId} and, when the document arrives, schedules a
            // local reminder at the event time. The fetch is asynchronous, so the notification
            // below is usually posted before the reminder is scheduled.
            if (notificationType.equals(String.valueOf(Enums.NotificationType.Recatch.getValue()))) {

                String eventId = remoteMessage.getData().get("eventId");
                FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("events")
                        .document(eventId).get().addOnSuccessListener(documentSnapshot -> {
                            ScheduleModel currentSchedule = new ScheduleModel(documentSnapshot);
                            String causes = getString(R.string.recatch);
                            String description = getString(R.string.time_for_your_recatch_with);
                            Notification localNotification = LocalNotificationManager.getInstance().getNotification(this, causes, description);
                            Calendar calendar = Calendar.getInstance();
                            // getEventDate is in seconds, so it is scaled to milliseconds before
                            // subtracting now. An event 600 s ahead gives a delay of 600,000 ms,
                            // and a past event gives a negative delay.
                            long time = ((currentSchedule.getEventDate() * 1000L) - calendar.getTimeInMillis());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("caseId", caseId);
                            // The caseId entry makes scheduleNotification store the alarm's
                            // request code under that case, and this is what lets a later
                            // RecatchCancelled, CaseAccepted or CaseRejected push cancel the
                            // reminder.
                            map.put("notificationType", String.valueOf(Enums.NotificationType.RecatchReachedTime.getValue()));
                            LocalNotificationManager.getInstance().scheduleNotification(this, localNotification, time, map);
                        });
            }

            // A CaseRejected push passes this check and the one above, so cancelNotification runs
            // twice with the same caseId. Cancelling an alarm and notification that are already
            // gone changes nothing.
            if (notificationType.equals(String.valueOf(Enums.NotificationType.CaseRejected.getValue()))) {
                LocalNotificationManager.getInstance().cancelNotification(this, caseId);
            }

            // If MainActivity is already in the task, the activities above it are finished and it
            // receives this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            long cutOffDate = 1673607267624L;
            cutOffDate = Long.parseLong(String.valueOf(cutOffDate));
            // The request code is the current time in milliseconds minus a fixed constant,
            // narrowed to int, which keeps only the low 32 bits. Successive notifications
            // therefore normally get different codes, so their PendingIntents stay separate
            // instead of one taking over another's extras.
            int NOTIFICATION_REQUEST_CODE = (int) (System.currentTimeMillis() - cutOffDate);

            PendingIntent contentIntent;
            // From API 31 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // used there. Older releases use FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Uri defaultsoundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.severe_alert);
            Enums.NotificationType notifType = Enums.NotificationType.returnNotificationType(dict.get("notificationType"));
            // There is no default branch, so any type other than the four listed keeps the
            // severe_alert tone set above.
            switch (notifType) {
                case DoctorCaseRequest:
                case FastResponseRequest:
                    defaultsoundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.calming_tone);
                    break;
                case Chat:
                case RecatchReachedTime:
                    defaultsoundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.two_tone_alert);
                    break;

            }

            // A channel's sound cannot be changed after creation, so each tone gets its own
            // channel. This lets each message play the tone chosen above.
            String channelId = "chat-" + defaultsoundUri.getLastPathSegment();
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setOnlyAlertOnce(true)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSound(defaultsoundUri)
                    .setContentIntent(contentIntent).build();

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists leaves its sound and importance
            // unchanged. The tone and attributes set here therefore take effect only the first
            // time each tone's channel is created.
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            String description = "Chat Notifications";
            mChannel.setDescription(description);
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mChannel.setSound(defaultsoundUri, att);
            mNotificationManager.createNotificationChannel(mChannel);
            // The id is the current millisecond time cast to int, so each push posts a separate
            // notification. Two pushes that get the same value would replace one another.
            int NOTIFICATION_ID = (int) Calendar.getInstance().getTimeInMillis();
            mNotificationManager.notify(NOTIFICATION_ID, notification);
            // The approval steps run only when MainActivity is the current activity. Otherwise
            // this message changes neither the stored profile status nor the layout.
            if (BaseActivity.drappApplication != null && BaseActivity.drappApplication.getCurrentActivity() != null && BaseActivity.drappApplication.getCurrentActivity() instanceof MainActivity) {
                if (title.contains("Your registration has been approved")) {
                    DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_PROFILE_STATUS_KEY", "2");
                    DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_DOCTOR_BIO_URL_KEY", "approved");
                    ((MainActivity) BaseActivity.drappApplication.getCurrentActivity()).changeApprovedLayout();
                    HashMap<String, String> map = new HashMap<>();
                    DrappEventsTracker.getInstance().trackEvent(this.getApplicationContext(), DrappEvents.DoctorApproved, map);
                }
            }

            Enums.NotificationType notificationtype = Enums.NotificationType.returnNotificationType(dict.get("notificationType"));
            // The badge flag is always stored for NotificationCenter pushes, but the badge is
            // refreshed at once only when MainActivity is current.
            if (notificationtype == Enums.NotificationType.NotificationCenter) {
                DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_SHOW_NOTIFICATION_BADGE_KEY", "true");
                if (BaseActivity.drappApplication.getCurrentActivity() != null && BaseActivity.drappApplication.getCurrentActivity() instanceof MainActivity) {
                    ((MainActivity) BaseActivity.drappApplication.getCurrentActivity()).checkBadgeNotification(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public void showVideoCallNotification(RemoteMessage remoteMessage) {
        try {
            String title = "";
            String text = "";
            Map<String, String> dict = remoteMessage.getData();
            if (dict.containsKey("title")) {
                title = dict.get("title");
                text = dict.get("body");
            } else {
                title = remoteMessage.getNotification().getTitle();
                text = remoteMessage.getNotification().getBody();
            }
            // A payload status of Canceled, Rejected or NotAnswered clears every notification this
            // app has posted, not only call ones. The method does not return here, so the steps
            // below still run.
            if (dict.containsKey("callStatus")) {
                String callStatus = dict.get("callStatus");
                if (callStatus.equals(String.valueOf(Enums.CallStatus.Canceled.getValue())) || callStatus.equals(String.valueOf(Enums.CallStatus.Rejected.getValue())) || callStatus.equals(String.valueOf(Enums.CallStatus.NotAnswered.getValue()))) {
                    NotificationManager manager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancelAll();
                }
            }
            String caseId = dict.get("caseId");
            String roomId = dict.get("roomId");
            String doctorName = dict.get("doctorName");
            String callId = dict.get("callId");
            Intent mainIntent = new Intent(this, MeetingActivity.class);
            mainIntent.putExtra("caseId", caseId);
            mainIntent.putExtra("titleName", doctorName);
            mainIntent.putExtra("callId", callId);
            mainIntent.putExtra("roomId", roomId);
            mainIntent.putExtra("action", "");
            mainIntent.setAction("RECEIVE_CALL");
            // With SINGLE_TOP, a MeetingActivity already at the top receives the intent instead of
            // a new instance being started.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The status listener is attached only when both ids are present.
            if (caseId != null && callId != null) {
                addListeners(caseId, callId);
            }


            // The three intents target the same activity and share one request code. They stay
            // distinct PendingIntents only because their actions differ: RECEIVE_CALL, Answer and
            // Reject.
            Intent answerIntent = new Intent(this, MeetingActivity.class);
            answerIntent.putExtra("caseId", caseId);
            answerIntent.putExtra("titleName", doctorName);
            answerIntent.putExtra("callId", callId);
            answerIntent.putExtra("roomId", roomId);
            answerIntent.putExtra("action", "Answer");
            answerIntent.setAction("Answer");
            answerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Unlike the other two intents, the reject intent carries no roomId.
            Intent rejectIntent = new Intent(this, MeetingActivity.class);
            rejectIntent.putExtra("caseId", caseId);
            rejectIntent.putExtra("titleName", doctorName);
            rejectIntent.putExtra("callId", callId);
            rejectIntent.putExtra("action", "Reject");
            rejectIntent.setAction("Reject");
            rejectIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            Map<String, Object> map = new HashMap<>();
            map.put("callStatus", Enums.CallStatus.Ringing.getValue());
            // Marks the call document as ringing as soon as the push is handled. The write is not
            // awaited.
            db.collection("cases").document(caseId).collection("calls").document(callId).update(map);

            // All calls share one channel per call tone, which createChannel below registers with
            // that tone.
            String NOTIFICATION_CHANNEL_ID = "call-" + R.raw.outgoing_call;
            // CLEAR_TOP is added on top of SINGLE_TOP and only for the full-screen and tap intent.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            long cutOffDate = 1673607267624L;
            cutOffDate = Long.parseLong(String.valueOf(cutOffDate));
            // This single code is reused for all three PendingIntents below. Intent matching
            // compares actions, so each one still resolves to its own entry.
            int NOTIFICATION_REQUEST_CODE = (int) (System.currentTimeMillis() - cutOffDate);
            PendingIntent contentIntent, declineIntent, acceptIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, mainIntent, PendingIntent.FLAG_IMMUTABLE);
                acceptIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, answerIntent, PendingIntent.FLAG_IMMUTABLE);
                declineIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, rejectIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                acceptIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                declineIntent = PendingIntent.getActivity(this,
                        NOTIFICATION_REQUEST_CODE, rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Action answerAction = new NotificationCompat.Action.Builder(
                    R.drawable.ic_arrow_down, "Answer Call", acceptIntent)
                    .build();
            NotificationCompat.Action rejectAction = new NotificationCompat.Action.Builder(
                    R.drawable.ic_arrow_down, "Reject Call", declineIntent)
                    .build();

            Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.outgoing_call);

            // The full-screen intent and the tap both use contentIntent. The Answer and Decline
            // buttons use the acceptIntent and declineIntent PendingIntents.
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_drapp_gradient_mipmap)
                    .setAutoCancel(false)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setSound(uri)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setOngoing(true)
                    .addAction(0, "Answer", acceptIntent)
                    .addAction(0, "Decline", declineIntent)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setFullScreenIntent(contentIntent, true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(contentIntent).build();

            // The assignment replaces the flags the builder set rather than adding to them.
            // FLAG_INSISTENT repeats the sound until the notification is cancelled, and
            // ONGOING_EVENT with NO_CLEAR keep the user from swiping it away.
            notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_INSISTENT | Notification.FLAG_NO_CLEAR;
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The call channel must exist before notify for the notification to be posted to it.
            // Creating it also switches the audio mode and requests audio focus.
            createChannel(NOTIFICATION_CHANNEL_ID);
            // The same local id is captured by the delayed task, so that task cancels exactly this
            // call notification.
            int NOTIFICATION_ID = (int) Calendar.getInstance().getTimeInMillis();
            mNotificationManager.notify(NOTIFICATION_ID, notification);

            // After 30 seconds, drop the ringing notification and mark the call as not answered if nobody picked up
            Handler handler = new Handler(Looper.getMainLooper());
            // 1000 * 30 is 30,000 ms, run on the main looper. Any stored status whose value is not
            // greater than Ringing's counts as unanswered and is overwritten with NotAnswered.
            // Higher values are left as they are.
            handler.postDelayed(() -> {
                mNotificationManager.cancel(NOTIFICATION_ID);
                db.collection("cases").document(caseId).collection("calls").document(callId).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot doc) {
                        long callStatus = doc.getLong("callStatus");
                        if (callStatus <= Enums.CallStatus.Ringing.getValue()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("callStatus", Enums.CallStatus.NotAnswered.getValue());
                            db.collection("cases").document(caseId).collection("calls").document(callId).update(map);
                        }
                    }
                });
            }, 1000 * 30);

            // Pauses any playback and recording held by AudioSharedManager once the call
            // notification is posted.
            AudioSharedManager.getInstance().pausePlayer();
            AudioSharedManager.getInstance().pauseRecord();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showMoEngageNotification(RemoteMessage remoteMessage) {
    }

    private void addListeners(String caseId, String callId) {
        // Listens to the call document until its status is Canceled, Rejected, NotAnswered or
        // Ended. It then clears all of the app's notifications and removes its own registration.
        final ListenerRegistration[] registration = new ListenerRegistration[1];
        // A lambda cannot name a local that is assigned from the very call registering it. The
        // handle is therefore kept in a final one-element array that the callback reads when it
        // removes itself, and the same handle is stored in callStatusListener.
        callStatusListener = registration[0] = FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls")
                .document(callId)
                .addSnapshotListener((snapshot, e) -> {
                    try {
                        if (snapshot != null && snapshot.contains("callStatus")) {
                            // Math.toIntExact throws ArithmeticException for a value outside the
                            // int range, which the catch below prints. Ended is treated as final
                            // here, unlike the payload check in showVideoCallNotification.
                            int callStatus = Math.toIntExact(snapshot.getLong("callStatus"));
                            if (callStatus == Enums.CallStatus.Canceled.getValue()
                                    || callStatus == Enums.CallStatus.Rejected.getValue()
                                    || callStatus == Enums.CallStatus.NotAnswered.getValue()
                                    || callStatus == Enums.CallStatus.Ended.getValue()) {
                                NotificationManager manager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                manager.cancelAll();
                                if (registration[0] != null) {
                                    registration[0].remove();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
    }

    /**
     * Registers the given channel id with the outgoing_call tone on the ringtone stream and at
     * high importance. Each time it runs, it also sets the device audio mode and requests audio
     * focus.
     */
    void createChannel(String id) {

        Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.outgoing_call);

        NotificationChannel mChannel = new NotificationChannel(id, "DRAPP", NotificationManager.IMPORTANCE_HIGH);
        String description = "Call Notifications";
        mChannel.setDescription(description);
        AudioAttributes att = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();

        mChannel.setSound(uri, att);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // MODE_RINGTONE applies to the whole device's audio routing, not only to this app.
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build();
        // AUDIOFOCUS_GAIN asks other apps to give up audio focus for an unspecified duration.
        audioManager.requestAudioFocus(audioFocusRequest);
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Builds a call channel at default importance with voice-communication usage and the
     * outgoing_call tone. requireNonNull throws if the system returns no NotificationManager.
     */
    void createVideoCallChannel(String id) {
        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        String description = "Call Notifications";
        mChannel.setDescription(description);
        mChannel.setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.outgoing_call), new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .build());
        Objects.requireNonNull(getApplicationContext().getSystemService(NotificationManager.class)).createNotificationChannel(mChannel);
    }

}

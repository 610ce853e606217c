/*
 * Runs the app's notification features end to end under Robolectric: the notification centre tab,
 * the standalone notification screen, the details screen and its action button, Firebase push
 * handling, reminders scheduled with AlarmManager, and a phone-state broadcast that pauses audio.
 * Each test first prepares the backend in setUp, signs a user in through Flow, then taps real
 * views and polls with Flow.until for asynchronous results. Backend notification state that its
 * API does not expose is read and changed by reflection on BackendServer's static store while
 * holding the BackendServer class lock. Posted notifications and alarms are inspected through
 * Robolectric shadows of NotificationManager and AlarmManager.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmerio.Activities.AppNotificationDetailsActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.NotificationActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Asynctasks.AcceptFastResponseAsyncTask;
import com.zalmerio.Fragments.NotificationFragment;
import com.zalmerio.Helpers.AudioSharedManager;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.NotificationUtils.FirebaseMessageReceiver;
import com.zalmerio.NotificationUtils.MyNotificationPublisher;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(AppTestRunner.class)
public class NotificationJobsTest {
    /**
     * The Robolectric application, used as the Context for intents, system services and shared
     * preferences in every test and helper.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, so every sign-in and every reflective read of BackendServer's
        // store below happens after Flow has prepared the backend.
        Flow.backend();
    }

    @Test
    public void theNotificationCentreOpensANotificationAndDeletesIt() {
        String userId = signInNewPatient();
        AppNotificationDetailsActivity details = openFromCentre("Welcome to MedApp");
        Flow.until("the body", () -> shows(details.findViewById(R.id.recycler_view), "Your account is ready, Hala Daher."));
        // Reads the id of the backend's first notification before anything is deleted, so the last
        // assertion can look for it by id.
        String id = backendNotifications(userId).get(0).get("notificationId").getAsString();
        // Opening the details marks the notification read on the backend asynchronously, so this
        // polls instead of asserting once.
        Flow.until("marked read", () -> backendNotifications(userId).get(0).get("read").getAsBoolean());
        // The details screen keeps its action container gone for this notification; only
        // notifications carrying an action show the button, as the body-template test checks.
        assertEquals(View.GONE, details.findViewById(R.id.action_container).getVisibility());

        // On the details screen the action bar's button asks for a delete confirmation;
        // popupConfirm then taps the dialog's confirm view.
        details.findViewById(R.id.action_bar).findViewById(R.id.ActionBarButton).performClick();
        popupConfirm();
        Flow.until("the details closed", details::isFinishing);
        // The check is by id rather than by emptiness, so other notifications of the same user
        // cannot make it pass or fail.
        assertTrue(backendNotifications(userId).stream().noneMatch(n -> n.get("notificationId").getAsString().equals(id)));
    }

    @Test
    public void theCentreSearchesAndClearAllEmptiesIt() {
        String userId = signInNewPatient();
        // Adds a second notification straight into the backend store through its notify method,
        // giving the centre two rows to filter.
        backendNotify(userId, "Documents submitted", "We are reviewing your documents.", 0, "");
        MainActivity main = Flow.open(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.menu_Notification).performClick();
        NotificationFragment centre = centre(main);
        RecyclerView list = centre.getView().findViewById(R.id.recycler_view);
        // Both rows are awaited because the list loads asynchronously, and row only scans children
        // the RecyclerView has already laid out.
        Flow.until("both notifications", () -> row(list, "Welcome to MedApp") != null && row(list, "Documents submitted") != null);
        ((EditText) centre.getView().findViewById(R.id.search_edit_text)).setText("reviewing");
        // The search text appears only in the second notification's message, so the welcome row
        // disappears while the other stays; the search therefore matches message text, not only
        // titles.
        Flow.until("the search result", () -> row(list, "Welcome to MedApp") == null);
        assertNotNull(row(list, "Documents submitted"));

        // The delete icon clears every notification once the confirmation is accepted.
        centre.getView().findViewById(R.id.deleteIcon).performClick();
        popupConfirm();
        TextView empty = centre.getView().findViewById(R.id.NoResultTextView);
        // Clearing all has three checked effects: the no-result layout with its message, the
        // hidden list, and an empty backend list.
        Flow.until("the empty centre", () -> centre.getView().findViewById(R.id.NoResultFoundLayout).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.not_have_notification), empty.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(backendNotifications(userId).isEmpty());
    }

    /**
     * A very tall screen lets all six body rows be laid out at once; text() and
     * getChildAt(position) below need every row to be a child of the RecyclerView.
     */
    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    public void detailsShowEachBodyTemplateAndHandTheActionToTheHome() {
        String userId = signInNewPatient();
        // A random id keeps this notification apart from the greeting and from ids used in other
        // tests.
        String id = "notif-" + UUID.randomUUID();
        // Each body element picks its row template through newsMessageBodyType; the rows appear in
        // insertion order, so positions 0 to 5 below match the six add calls.
        JsonArray body = new JsonArray();
        // The bold tag is expected to be rendered as formatting, leaving plain text in row 0.
        body.add(element(1, "Meet <b>Dr. Claire Martin</b>", null));
        body.add(element(2, "2025-03-04T15:30:00", null));
        body.add(element(3, "Our dermatologist answers within 4 hours.", null));
        // A link element carries its target in a urlPreview object instead of message; its url and
        // description become the WebViewActivity extras checked later.
        JsonObject link = element(4, null, null);
        link.add("urlPreview", obj("url", "https://www.medapp.example/skin", "description", "Skin care guide"));
        body.add(link);
        // The doctor element carries a nested doctor object; row 4 shows its name and specialty.
        JsonObject doctor = element(7, null, null);
        doctor.add("doctor", obj("doctorId", "doc-202", "name", "Claire Martin", "specialty", "Dermatology", "countryName", "France", "trt", "Within 4 hours"));
        body.add(doctor);
        // An element with both a full image address and a thumbnail address; row 5 is expected to
        // show its image view.
        body.add(element(5, "https://cdn.example/skin.png", "https://cdn.example/skin-thumb.png"));
        // obj only adds string values, so the integer actionType and the body array are added
        // separately just below.
        JsonObject notification = obj("id", id, "notificationId", id, "sentOn", "2025-03-04T15:30:00", "title", "A new dermatologist",
                "iconUrl", "", "actionTitle", "View profile", "actionValue", "doc-202");
        notification.addProperty("actionType", Enums.AppActionType.DoctorProfile.getValue());
        notification.add("body", body);
        // Inserts at index 0 of the live backend list while the class lock is held, so the details
        // screen can fetch it by id like any other notification.
        backendNotifications(userId, list -> list.add(0, notification));

        AppNotificationDetailsActivity details = Flow.open(AppNotificationDetailsActivity.class,
                new Intent(app, AppNotificationDetailsActivity.class).putExtra("notificationId", id));
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        // Waits for the adapter to hold six items because the body is fetched and bound
        // asynchronously.
        Flow.until("the body", () -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        assertEquals(6, rows.getChildCount());
        assertEquals("Meet Dr. Claire Martin", text(rows, 0, R.id.title_text));
        // The sentOn timestamp is shown as day/month/year with a 12-hour clock, so 15:30 becomes
        // 03:30 PM.
        assertEquals("04/03/2025 03:30 PM", text(rows, 1, R.id.date_text));
        assertEquals("Our dermatologist answers within 4 hours.", text(rows, 2, R.id.description_text));
        assertEquals("Claire Martin", text(rows, 4, R.id.name_text));
        assertEquals("Dermatology", text(rows, 4, R.id.specialty_text));
        assertEquals(View.VISIBLE, rows.getChildAt(5).findViewById(R.id.image_view).getVisibility());

        // Tapping the link row starts WebViewActivity with the preview's url as the Url extra and
        // its description as Title.
        rows.getChildAt(3).performClick();
        Intent page = Flow.started(WebViewActivity.class);
        assertEquals("https://www.medapp.example/skin", page.getStringExtra("Url"));
        assertEquals("Skin care guide", page.getStringExtra("Title"));

        TextView action = details.findViewById(R.id.action_button);
        assertEquals("View profile", action.getText().toString());
        // The action button does not open the profile itself: the details screen finishes and the
        // home, when next opened, starts DoctorBioActivity with actionValue as DoctorId.
        action.performClick();
        assertTrue(details.isFinishing());
        Flow.open(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals("doc-202", Flow.started(DoctorBioActivity.class).getStringExtra("DoctorId"));
        // The pending action is cleared once the home has handled it, so a later home launch does
        // not open the profile again.
        assertNull(Constants.appActionModel);
    }

    @Test
    public void theNotificationScreenFiltersByTitleAndClearsAll() {
        String userId = signInNewPatient();
        // A second notification so the title filter has something to hide and something to keep.
        backendNotify(userId, "Follow-up scheduled", "Dr. Rami Haddad scheduled a follow-up with you.", 0, "");
        NotificationActivity screen = Flow.open(NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Flow.until("both notifications", () -> row(list, "Welcome to MedApp") != null && row(list, "Follow-up scheduled") != null);
        // Opening the notification screen turns the badge flag off; the preference holds the
        // string "false", not a boolean.
        assertEquals("false", pref("APP_SHOW_NOTIFICATION_BADGE_KEY"));

        // The search field has no id of its own here, so editText takes the first EditText found
        // inside the action bar.
        editText(screen.findViewById(R.id.actionBar)).setText("follow");
        // The filter text matches only the follow-up's title, so the welcome row leaves the list.
        Flow.until("the filtered list", () -> row(list, "Welcome to MedApp") == null);
        assertNotNull(row(list, "Follow-up scheduled"));

        // On this screen the action bar's button clears all notifications after the confirmation.
        screen.findViewById(R.id.actionBar).findViewById(R.id.ActionBarButton).performClick();
        popupConfirm();
        Flow.until("the empty list", () -> screen.findViewById(R.id.NoResultFoundLayout).getVisibility() == View.VISIBLE);
        assertTrue(backendNotifications(userId).isEmpty());
    }

    @Test
    public void theAcceptedRequestsNotificationOpensItsChat() throws Exception {
        // Builds a real accepted request with DoctorJobsTest's helpers: the patient sends a free
        // fast-response request, a doctor accepts it through AcceptFastResponseAsyncTask, and the
        // case it creates must reach caseStatus 4 in Firestore.
        DoctorJobsTest.freshProcess();
        Flow.signInPatient();
        String requestId = DoctorJobsTest.sendFreeFastResponse();
        MainActivity doctor = DoctorJobsTest.signInFreeDoctor();
        DoctorJobsTest.call(r -> new AcceptFastResponseAsyncTask(doctor, requestId, r).execute((Void) null));
        // The accepted request records the id of the case it created under createdCaseId.
        String caseId = DoctorJobsTest.fastResponseDocument(requestId).getString("createdCaseId");
        Flow.until("the case active", () -> DoctorJobsTest.caseDocument(caseId).getLong("caseStatus") == 4L);
        // Switches back to the patient, who receives the acceptance notification.
        Flow.signInPatient();
        AppNotificationDetailsActivity details = openFromCentre("Your request was accepted");
        View action = details.findViewById(R.id.action_button);
        // The chat action is enabled asynchronously, so clicking before this wait could do
        // nothing.
        Flow.until("the chat action enabled", action::isEnabled);
        action.performClick();
        assertTrue(details.isFinishing());
        // As with the profile action, the details screen only finishes and the home then starts
        // ConsultActivity with the case id.
        Flow.open(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals(caseId, Flow.started(ConsultActivity.class).getStringExtra("caseId"));
    }

    @Test
    public void aPushToTheCentreIsPostedAndItsTapOpensTheNotification() {
        String userId = signInNewPatient();
        // The push is tied to an existing backend notification by its id, which the tap later
        // fetches.
        String id = backendNotifications(userId).get(0).get("notificationId").getAsString();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Welcome to MedApp");
        data.put("body", "Your account is ready.");
        // The receiver reads title, body, notificationType and notificationId from the message's
        // data map.
        data.put("notificationType", "5");
        data.put("notificationId", id);
        // A created service gives onMessageReceived a real Context; the message is handed in
        // directly, without Firebase delivery.
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());

        Notification posted = latestNotification();
        assertEquals("Welcome to MedApp", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your account is ready.", posted.extras.getString(Notification.EXTRA_TEXT));
        // Receiving the push turns the badge flag on, stored as the string "true".
        assertEquals("true", pref("APP_SHOW_NOTIFICATION_BADGE_KEY"));

        // The tap intent targets MainActivity, which forwards to the details screen; Flow.follow
        // picks up that second start.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        Flow.open(MainActivity.class, tap);
        AppNotificationDetailsActivity details = Flow.follow(AppNotificationDetailsActivity.class);
        Flow.until("the fetched notification", () -> shows(details.findViewById(R.id.recycler_view), "Your account is ready, Hala Daher."));
    }

    @Test
    public void pushesConfirmDeliveryAndOnlyPatientsGetRecatchNotices() {
        signInNewPatient();
        String caseId = "case-" + UUID.randomUUID();
        // The chat message must exist before the push, because the receiver stamps delivery times
        // on this document.
        DocumentReference chat = FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").document("chat-1");
        chat.set(obj2("message", "Hello", "senderId", "doc-201"));
        // Gives the Firestore write time to land before the push arrives.
        Flow.pass(100);
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        // A chat push naming caseId and chatId; for a signed-in patient it stamps
        // deliveredToPatientOn and leaves deliveredToDoctorOn unset.
        receiver.onMessageReceived(push("Dr. Rami Haddad", "Hello", "1", "caseId", caseId, "chatId", "chat-1"));
        assertEquals("Dr. Rami Haddad", latestNotification().extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(read(chat).get("deliveredToPatientOn"));
        assertNull(read(chat).get("deliveredToDoctorOn"));
        Flow.open(MainActivity.class, shadowOf(latestNotification().contentIntent).getSavedIntent());
        assertEquals(caseId, Flow.started(ConsultActivity.class).getStringExtra("caseId"));

        // Sets the flag to "false" first so the next assertion proves the push turned it back to
        // "true".
        DrappSharedClass.getInstance().setSharedPreferencesValue(app, "APP_EMAIL_CONFIRMED", "false");
        receiver.onMessageReceived(push("Email Verified", "Your e-mail is confirmed.", "0"));
        assertEquals("true", pref("APP_EMAIL_CONFIRMED"));
        // A message built from gcm.n.* keys carries a notification payload instead of a data map,
        // and it must still be posted with its title.
        Bundle consolePush = new Bundle();
        consolePush.putString("gcm.n.e", "1");
        consolePush.putString("gcm.n.title", "MedApp news");
        consolePush.putString("gcm.n.body", "New specialists have joined.");
        receiver.onMessageReceived(new RemoteMessage(consolePush));
        // Any posted notification is checked rather than the latest, since several have been
        // posted by now.
        assertTrue(notifications().stream().anyMatch(n -> "MedApp news".equals(n.extras.getString(Notification.EXTRA_TITLE))));

        // Switches this device to a doctor: the recatch push then posts nothing, while a chat push
        // for the same message stamps deliveredToDoctorOn.
        Flow.signInDoctor();
        int before = notifications().size();
        receiver.onMessageReceived(push("Recatch", "Check in with your patient", "4", "caseId", caseId, "eventId", "e-1"));
        assertEquals(before, notifications().size());
        receiver.onMessageReceived(push("Lina Nassar", "Thank you", "1", "caseId", caseId, "chatId", "chat-1"));
        assertNotNull(read(chat).get("deliveredToDoctorOn"));
    }

    @Test
    public void aRecatchPushSchedulesTheReminderThatFiresAndACancelStopsIt() {
        String caseId = "case-" + UUID.randomUUID();
        // eventDate is in seconds, ten minutes ahead; alarm times are in milliseconds, hence
        // eventDate * 1000 below.
        long eventDate = System.currentTimeMillis() / 1000 + 600;
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        ShadowAlarmManager.ScheduledAlarm alarm = recatchPush(receiver, caseId, eventDate);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Allows five seconds between computing eventDate here and the receiver scheduling the
        // alarm.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - eventDate * 1000) < 5000);
        // The receiver keeps a non-empty preference under the case id.
        assertFalse(pref(caseId).isEmpty());

        // The alarm's saved intent targets MyNotificationPublisher, so the alarm is fired by
        // calling onReceive directly with that intent.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyNotificationPublisher.class.getName(), fired.getComponent().getClassName());
        int before = notifications().size();
        new MyNotificationPublisher().onReceive(app, fired);
        // Posting is asynchronous, so this waits for exactly one more notification than before.
        Flow.until("the reminder posted", () -> notifications().size() == before + 1);
        Notification reminder = latestNotification();
        assertEquals(app.getString(R.string.recatch), reminder.extras.getString(Notification.EXTRA_TITLE));
        // The reminder text joins a string resource, one space and the case's doctorName read from
        // Firestore.
        assertEquals(app.getString(R.string.time_for_your_recatch_with) + " Dr. Rami Haddad", reminder.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(caseId, open.getStringExtra("caseId"));

        // A type "8" push for the same case removes both the scheduled alarm and the reminder
        // already posted.
        receiver.onMessageReceived(push("Recatch cancelled", "The recatch was cancelled.", "8", "caseId", caseId));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertFalse(notifications().contains(reminder));
    }

    @Test
    public void theRecatchAlarmHoldsItsBroadcastUntilTheReminderIsPosted() throws Exception {
        // Only the alarm's PendingIntent is kept; sending it delivers the broadcast through the
        // system path instead of calling onReceive by hand.
        PendingIntent operation = recatchPush(Robolectric.buildService(FirebaseMessageReceiver.class).create().get(),
                "case-" + UUID.randomUUID(), System.currentTimeMillis() / 1000 + 600).operation;

        int before = notifications().size();
        operation.send();
        Flow.until("the reminder posted", () -> notifications().size() == before + 1);
        // Finds the MyNotificationPublisher instance among the receivers registered with the
        // application, to inspect how it handled the broadcast.
        BroadcastReceiver publisher = shadowOf(app).getRegisteredReceivers().stream().map(ShadowApplication.Wrapper::getBroadcastReceiver)
                .filter(receiver -> receiver instanceof MyNotificationPublisher).findFirst().get();
        // The publisher must go async and then finish its pending result; a done future shows the
        // result was completed after posting rather than left open.
        assertTrue(shadowOf(publisher).wentAsync());
        assertTrue(shadowOf(shadowOf(publisher).getOriginalPendingResult()).getFuture().isDone());
    }

    @Test
    public void aRecatchPushSixWeeksAheadRemindsAtTheEventTime() {
        // 42 days ahead: 42 * 24 * 3600 = 3,628,800 s, so the trigger lies about 3,628,800,000 ms
        // past now, more than an int can hold; the assertion shows the trigger time does not wrap.
        long eventDate = System.currentTimeMillis() / 1000 + 42 * 24 * 3600;
        ShadowAlarmManager.ScheduledAlarm alarm = recatchPush(Robolectric.buildService(FirebaseMessageReceiver.class).create().get(),
                "case-" + UUID.randomUUID(), eventDate);
        assertTrue(Math.abs(alarm.getTriggerAtMs() - eventDate * 1000) < 5000);
    }

    /**
     * A new patient's device gets the doctor's recatch push for an event at eventDate (in seconds) of
     * a case in Firestore; returns the reminder alarm it schedules.
     */
    private ShadowAlarmManager.ScheduledAlarm recatchPush(FirebaseMessageReceiver receiver, String caseId, long eventDate) {
        // Each call signs in a fresh patient, so the device holds a patient session when the push
        // arrives.
        signInNewPatient();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The case document supplies the doctorName used in the reminder text.
        db.collection("cases").document(caseId).set(obj2("id", caseId, "doctorName", "Dr. Rami Haddad", "caseStatus", 4L));
        // Event e-1 is the one the push names; its eventDate in seconds becomes the alarm time.
        db.collection("cases").document(caseId).collection("events").document("e-1")
                .set(obj2("eventDate", eventDate, "eventType", 1L, "eventStatus", 1L, "title", "Recatch"));
        Flow.pass(100);

        // The push carries caseId and eventId, which the receiver uses to read the case and event
        // from Firestore.
        receiver.onMessageReceived(push("Recatch scheduled", "Dr. Rami Haddad scheduled a recatch.", "4", "caseId", caseId, "eventId", "e-1"));
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Scheduling follows the Firestore reads, so this polls; the next scheduled alarm is
        // returned, which is this reminder when no other alarm is pending.
        Flow.until("the reminder", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        return shadowOf(alarms).peekNextScheduledAlarm();
    }

    @Test
    public void aPhoneCallPausesTheVoiceNoteBeingPlayed() {
        Uri voice = Uri.parse("file:///voice-" + UUID.randomUUID() + ".m4a");
        // Registers a 60-second media entry for this random file URI, so MediaPlayer.create
        // succeeds under Robolectric's media shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, voice), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MediaPlayer player = MediaPlayer.create(app, voice);
        player.start();
        // Makes this player the current one in AudioSharedManager, the player the phone-state
        // handling is expected to pause.
        AudioSharedManager.getInstance().setCurrentPlayer(player, null, null, null, null, null, null, voice.toString(), app);
        assertTrue(player.isPlaying());

        // A package-scoped broadcast of a ringing phone state; Flow.pass then lets the receiver
        // run.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName())
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        Flow.pass(100);
        assertFalse(player.isPlaying());
    }

    // ---- helpers --------------------------------------------------------------------------

    private static RemoteMessage push(String title, String body, String type, String... pairs) {
        // pairs is read two at a time as key then value, so it must have an even length; an odd
        // length throws at pairs[i + 1].
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        data.put("notificationType", type);
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        return new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build();
    }

    /**
     * Polls until the Firestore get completes, then returns its result; Task.getResult throws if
     * the read failed.
     */
    private static DocumentSnapshot read(DocumentReference doc) {
        Task<DocumentSnapshot> task = doc.get();
        Flow.until("the document " + doc.getId(), task::isComplete);
        return task.getResult();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Picks the notification with the greatest when; with >=, a tie goes to the later one in the
     * list, e.g. when values 100, 200, 200 pick the third. Fails when nothing is posted.
     */
    private Notification latestNotification() {
        List<Notification> all = notifications();
        assertFalse("no notification posted", all.isEmpty());
        Notification latest = all.get(0);
        for (Notification n : all) if (n.when >= latest.when) latest = n;
        return latest;
    }

    /** Opens the notification centre from the home's tab bar and taps the notification with that title. */
    private AppNotificationDetailsActivity openFromCentre(String title) {
        MainActivity main = Flow.open(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.menu_Notification).performClick();
        RecyclerView list = centre(main).getView().findViewById(R.id.recycler_view);
        // Rows are bound after the list loads, so the title is awaited before the tap.
        Flow.until("the notification " + title, () -> row(list, title) != null);
        row(list, title).performClick();
        return Flow.follow(AppNotificationDetailsActivity.class);
    }

    private static NotificationFragment centre(MainActivity main) {
        // The tab switch adds the fragment asynchronously, so this waits until it exists and has a
        // view; getView() is used right after by the callers.
        Flow.until("the notification page", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NotificationFragment && f.getView() != null));
        return (NotificationFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationFragment).findFirst().get();
    }

    private static void popupConfirm() {
        // Waits for a dialog that is showing, since the confirmation may open after an
        // asynchronous step.
        Flow.until("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
    }

    /**
     * Returns the list child whose view tree shows the text, or null; only laid-out children are
     * searched, so a row outside the screen counts as absent.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Recursive: a view that is not visible hides its whole subtree, and a TextView matches when
     * its text contains the given text, not only when it equals it.
     */
    private static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Depth-first search returning the first EditText in the tree, or null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * message and elementUrlThumb are added even when null; Gson's addProperty then stores
     * JsonNull under the key.
     */
    private static JsonObject element(int type, String message, String thumb) {
        JsonObject e = obj("message", message, "elementUrlThumb", thumb);
        e.addProperty("newsMessageBodyType", type);
        return e;
    }

    /**
     * Every value is stored as a JSON string; numbers and arrays are added separately by the
     * callers.
     */
    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    /**
     * Values keep their Java types, so Long values such as caseStatus and eventDate are written to
     * Firestore as numbers.
     */
    private static Map<String, Object> obj2(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private String pref(String key) {
        return DrappSharedClass.getInstance().getSharedPreferencesValue(app, key);
    }

    /** A patient registered through the backend's API (which greets it with a notification), then signed in through the app; returns the user id. */
    private String signInNewPatient() {
        Flow.signInNewPatient();
        return pref("APP_USER_ID_KEY");
    }

    // ---- the backend stand-in's notification list (its state, not reachable through the API) ----

    private static Object store() throws ReflectiveOperationException {
        // BackendServer holds its store in a static field, so it is read with a null receiver.
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return f.get(null);
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> backendNotifications(String userId) {
        // Deep copies are made by parsing each JSON object's string form, so later backend changes
        // cannot alter what a test asserts on, and edits to the copies never reach the store.
        List<JsonObject> copy = new ArrayList<>();
        backendNotifications(userId, list -> list.forEach(n -> copy.add(JsonParser.parseString(n.toString()).getAsJsonObject())));
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static void backendNotifications(String userId, java.util.function.Consumer<List<JsonObject>> use) {
        try {
            Object store = store();
            // list takes a collection name and the user id and returns that user's notifications
            // in that collection.
            Method list = store.getClass().getDeclaredMethod("list", String.class, String.class);
            list.setAccessible(true);
            synchronized (BackendServer.class) {
                use.accept((List<JsonObject>) list.invoke(store, "notifications", userId));
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so a changed store shape fails the test
            // with its cause.
            throw new AssertionError(e);
        }
    }

    /** The backend notifies the user, as it does after its own events. */
    private static void backendNotify(String userId, String title, String message, int actionType, String actionValue) {
        try {
            Object store = store();
            // notify takes the user id, title, message, action type and action value, matching
            // this helper's parameters.
            Method notify = store.getClass().getDeclaredMethod("notify", String.class, String.class, String.class, int.class, String.class);
            notify.setAccessible(true);
            synchronized (BackendServer.class) {
                notify.invoke(store, userId, title, message, actionType, actionValue);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

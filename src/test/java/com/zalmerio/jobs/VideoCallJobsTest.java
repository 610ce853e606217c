/*
 * Robolectric tests of the video call between a case's doctor and patient, run against the backend
 * from Flow.backend and checked through the Firestore call documents under cases/<caseId>/calls.
 * The doctor's side starts from the chat's video button in doctorCalls; the patient's side starts
 * from a delivered call push (callWhileAway, then callPush) or from an opened meeting screen. Each
 * test then writes callStatus, taps a button or lets time pass, and waits with Flow.until for the
 * expected status, the started services and their foreground notifications. setUp leaves any open
 * video SDK session and clears Constants.isPatientAlreadyAnswered, static state that would
 * otherwise carry over between tests.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.View;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.MeetingActivity;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.NotificationUtils.CallBeforeAnswerService;
import com.zalmerio.NotificationUtils.CallService;
import com.zalmerio.NotificationUtils.FirebaseMessageReceiver;
import com.zalmerio.R;
import com.zalmerio.ZoomHelpers.NotificationService;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import us.zoom.sdk.ZoomVideoSDK;

@RunWith(AppTestRunner.class)
public class VideoCallJobsTest {
    @Before
    public void setUp() {
        Flow.backend();
        // The SDK instance is process-wide, so a session left by an earlier test would make the
        // session-name checks read the wrong room.
        if (ZoomVideoSDK.getInstance().getSession() != null) ZoomVideoSDK.getInstance().leaveSession(true);
        Constants.isPatientAlreadyAnswered = false;
    }

    @Test
    public void doctorCallsFromTheChatAndTheCallTimesOutUnanswered() {
        Flow.signInPatient();
        // Each test works on a new free case made through ConsultationRequestJobsTest, so it sees
        // exactly one call document.
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        MeetingActivity meeting = doctorCalls(caseId).get();

        DocumentSnapshot call = onlyCall(caseId);
        // A new call from the doctor is written with callStatus 1 and callType 1.
        assertEquals(1L, (long) call.getLong("callStatus"));
        assertEquals(1L, (long) call.getLong("callType"));
        assertEquals(caseId, call.getString("caseId"));
        // The doctor's SDK session is named after the document's roomId, so both sides join the
        // same room.
        assertEquals(call.getString("roomId"), ZoomVideoSDK.getInstance().getSession().getSessionName());
        assertTrue(call.getString("roomId").startsWith("room-"));
        assertEquals("Calling...", ConsultationRequestJobsTest.text(meeting, R.id.VideoCallTimeTextView));

        // After 40 seconds with no answer, the status becomes 6, which the test treats as
        // unanswered, and the doctor's screen finishes.
        Flow.pass(40_000);
        Flow.until("the unanswered call", () -> document(caseId, call.getId()).getLong("callStatus") == 6L);
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void aCallRejectedBeforeTheFortySecondsStaysRejected() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        ActivityController<MeetingActivity> doctor = doctorCalls(caseId);
        String callId = onlyCall(caseId).getId();

        // Writing 5 straight to the document stands for the patient's rejection; the doctor's
        // screen must react and close.
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls").document(callId).update(Map.of("callStatus", 5));
        Flow.until("the doctor's screen closing", () -> doctor.get().isFinishing());
        Flow.pass(40_000);
        // The 40-second timeout must not overwrite the rejected status with the unanswered one.
        assertEquals(5L, (long) document(caseId, callId).getLong("callStatus"));
        doctor.pause().stop().destroy();
    }

    @Test
    public void doctorSeesTheAnswerAndTheOngoingCallNotification() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        MeetingActivity meeting = doctorCalls(caseId).get();
        String callId = onlyCall(caseId).getId();

        // Writing 4 marks the call answered; the doctor's side then starts CallService with the
        // call id and an ongoing-call notification.
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls").document(callId).update(Map.of("callStatus", 4));
        Intent ongoing = startedService(CallService.class);
        assertEquals(callId, ongoing.getStringExtra("callId"));
        assertEquals("Ongoing video call", foregroundNotification(CallService.class, ongoing).extras.getString(Notification.EXTRA_TEXT));
        // The timer must show a running time from 0:01 to 0:09, so it has started counting after
        // the answer.
        Flow.until("the call timer", () -> ConsultationRequestJobsTest.text(meeting, R.id.VideoCallTimeTextView).matches("0:0[1-9]"));

        meeting.findViewById(R.id.text_end_meeting).performClick();
        // Ending from the meeting screen sets callStatus to 7 and closes the screen.
        Flow.until("the ended call", () -> document(caseId, callId).getLong("callStatus") == 7L);
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void patientAnswersTheCallPushAndJoinsWithTheBackendsToken() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        DocumentSnapshot call = callWhileAway(caseId);
        Notification ringing = callPush(caseId, call);
        // Receiving the push alone moves the call to status 2.
        assertEquals(2L, (long) document(caseId, call.getId()).getLong("callStatus"));
        assertEquals("Answer", ringing.actions[0].title.toString());
        // Builds the meeting screen from the intent saved in the Answer action, as tapping Answer
        // on the notification would.
        ActivityController<MeetingActivity> patient = Robolectric.buildActivity(MeetingActivity.class,
                shadowOf(ringing.actions[0].actionIntent).getSavedIntent()).setup();
        MeetingActivity meeting = patient.get();
        // Taken right after setup, so this is the wake lock the meeting screen acquired; it is
        // checked after the screen is destroyed.
        PowerManager.WakeLock screenLock = ShadowPowerManager.getLatestWakeLock();

        Flow.until("the answered call", () -> document(caseId, call.getId()).getLong("callStatus") == 4L);
        assertEquals(call.getString("roomId"), ZoomVideoSDK.getInstance().getSession().getSessionName());
        assertEquals(caseId, startedService(CallService.class).getStringExtra("caseId"));

        meeting.findViewById(R.id.text_end_meeting).performClick();
        Flow.until("the ended call", () -> document(caseId, call.getId()).getLong("callStatus") == 7L);
        assertTrue(meeting.isFinishing());

        // The closed screen lets go of its screen lock, its audio device callback and the meeting service.
        AudioManager audio = meeting.getSystemService(AudioManager.class);
        // The bound connection count before destroy; destroying must unbind exactly one.
        int bound = shadowOf(app()).getBoundServiceConnections().size();
        // Drains services stopped earlier, so the loop after destroy sees only services stopped by
        // the destroy.
        while (shadowOf(app()).getNextStoppedService() != null) { }
        patient.pause().stop().destroy();
        assertFalse(screenLock.isHeld());
        assertEquals(bound - 1, shadowOf(app()).getBoundServiceConnections().size());
        boolean meetingServiceStopped = false;
        for (Intent stopped = shadowOf(app()).getNextStoppedService(); stopped != null; stopped = shadowOf(app()).getNextStoppedService())
            meetingServiceStopped |= stopped.getComponent().getClassName().equals(NotificationService.class.getName());
        assertTrue(meetingServiceStopped);
        // A headset added after destroy must not become the communication device, which shows the
        // screen's audio device callback no longer acts.
        shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), true);
        assertNull(audio.getCommunicationDevice());
    }

    @Test
    public void thePatientRejoiningAfterError2005StillSeesTheDoctorMute() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        DocumentSnapshot call = callWhileAway(caseId);
        MeetingActivity meeting = Flow.open(MeetingActivity.class, shadowOf(callPush(caseId, call).actions[0].actionIntent).getSavedIntent());
        Flow.until("the answered call", () -> document(caseId, call.getId()).getLong("callStatus") == 4L);

        // Calls onError directly with code 2005; the screen must still follow the call document
        // after handling it.
        meeting.onError(2005);
        // The doctor's mute flag is written after the error, so the banner appearing shows the
        // document listener still works.
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls").document(call.getId()).update(Map.of("doctorIsMuted", true));
        Flow.until("the doctor's muted banner", () -> meeting.findViewById(R.id.MutedTextView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCallScreenOpenedWithoutAnActionRings() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        DocumentSnapshot call = callWhileAway(caseId);
        // Opened with the call's ids but no answer action, the screen shows the answer and reject
        // buttons and starts CallBeforeAnswerService to ring.
        MeetingActivity meeting = Flow.open(MeetingActivity.class, new Intent(app(), MeetingActivity.class).putExtra("caseId", caseId)
                .putExtra("titleName", "Dr. Omar Saleh").putExtra("callId", call.getId()).putExtra("roomId", call.getString("roomId")));
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.AnswerRejectCallLayout).getVisibility());
        assertEquals(call.getId(), startedService(CallBeforeAnswerService.class).getStringExtra("callId"));
    }

    @Test
    public void ringingCallShowsItsServiceNotificationAndCanBeRejected() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        DocumentSnapshot call = callWhileAway(caseId);
        String callId = call.getId();
        Notification ringing = callPush(caseId, call);
        // The full-screen intent opens the ringing screen, the same one the action-less test above
        // opens by hand.
        MeetingActivity meeting = Flow.open(MeetingActivity.class, shadowOf(ringing.fullScreenIntent).getSavedIntent());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.AnswerRejectCallLayout).getVisibility());
        Intent ringService = startedService(CallBeforeAnswerService.class);
        // Runs the started ringing service through create and startCommand to read the foreground
        // notification it posts.
        Notification incoming = foregroundNotification(CallBeforeAnswerService.class, ringService);
        assertEquals("Incoming Video Call", incoming.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Dr. Omar Saleh", incoming.extras.getString(Notification.EXTRA_TITLE));

        meeting.findViewById(R.id.connect_action_fab_image_reject).performClick();
        // Rejecting from the screen writes status 5 and closes it.
        Flow.until("the rejected call", () -> document(caseId, callId).getLong("callStatus") == 5L);
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void theRingingServiceNotificationShowsItsLayoutAndAnswers() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        DocumentSnapshot call = callWhileAway(caseId);
        Flow.open(MeetingActivity.class, shadowOf(callPush(caseId, call).fullScreenIntent).getSavedIntent());
        Notification incoming = foregroundNotification(CallBeforeAnswerService.class, startedService(CallBeforeAnswerService.class));
        // The ringing notification uses a custom layout with Answer Call first and Reject Call
        // second.
        assertEquals(R.layout.ringing_notification_layout, incoming.contentView.getLayoutId());
        assertEquals("Answer Call", incoming.actions[0].title.toString());
        assertEquals("Reject Call", incoming.actions[1].title.toString());

        // The Answer Call action opens the meeting screen and takes the call to status 4.
        Flow.open(MeetingActivity.class, shadowOf(incoming.actions[0].actionIntent).getSavedIntent());
        Flow.until("the answered call", () -> document(caseId, call.getId()).getLong("callStatus") == 4L);
    }

    @Test
    public void unansweredCallPushMarksTheCallNotAnswered() {
        Flow.signInPatient();
        String caseId = ConsultationRequestJobsTest.freeCaseWithOmarSaleh();
        DocumentSnapshot call = callWhileAway(caseId);
        callPush(caseId, call);
        // With the push delivered and no screen opened, 30 seconds without an answer marks the
        // call 6.
        Flow.pass(30_000);
        Flow.until("the unanswered call", () -> document(caseId, call.getId()).getLong("callStatus") == 6L);
    }

    /** The doctor of the case (Dr. Omar Saleh) signs in, opens the chat and taps its video button. */
    private static ActivityController<MeetingActivity> doctorCalls(String caseId) {
        // Signs in with these two values as the case's doctor, replacing the patient session.
        Flow.signIn("971", "501234567");
        // Camera and microphone are granted first, so the call screen does not stop to ask for
        // them.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ConsultActivity chat = Flow.open(ConsultActivity.class, new Intent(app(), ConsultActivity.class).putExtra("caseId", caseId));
        // The chat's title changes to the patient's name once the case has loaded; the video
        // button is tapped only after that.
        Flow.until("the chat's case", () -> ConsultationRequestJobsTest.text(chat, R.id.ActionBarTitleTextView).equals("Lina Nassar"));
        chat.findViewById(R.id.VideoActionBarButton).performClick();
        // The started meeting intent is built into a controller, so callers can either use the
        // screen or destroy it.
        ActivityController<MeetingActivity> meeting = Robolectric.buildActivity(MeetingActivity.class, Flow.started(MeetingActivity.class)).setup();
        // The call document is written asynchronously after the tap.
        Flow.until("the call document", () -> !calls(caseId).isEmpty());
        return meeting;
    }

    /** The doctor calls from the case's chat and leaves the call screen; the patient signs in again. Returns the call document. */
    private static DocumentSnapshot callWhileAway(String caseId) {
        ActivityController<MeetingActivity> doctor = doctorCalls(caseId);
        DocumentSnapshot call = onlyCall(caseId);
        // Destroying the doctor's screen leaves the call document in place for the patient's side.
        doctor.pause().stop().destroy();
        Flow.signInPatient();
        return call;
    }

    /** Delivers the backend's call push (notificationType 2, with the call document's ids) to the app's messaging service; returns the notification it posts. */
    private static Notification callPush(String caseId, DocumentSnapshot call) {
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // Counted before delivery, so exactly one new notification can be checked.
        int before = shadowOf(notifications).getAllNotifications().size();
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        // The push data holds notificationType "2" and the call document's ids; onMessageReceived
        // is called directly on a service Robolectric created.
        receiver.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(Map.of("notificationType", "2",
                "caseId", caseId, "callId", call.getId(), "roomId", call.getString("roomId"), "doctorName", "Dr. Omar Saleh", "title", "Dr. Omar Saleh", "body", "Incoming video call")).build());
        Flow.pass(100);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(before + 1, posted.size());
        // Returns the first posted notification in the call category, which need not be the newest
        // one.
        for (Notification n : posted) if (Notification.CATEGORY_CALL.equals(n.category)) return n;
        throw new AssertionError("no call notification");
    }

    private static Intent startedService(Class<? extends Service> type) {
        Flow.pass(100);
        // Consumes the started-service queue up to the first service of the given type; intents of
        // other types read on the way are gone for later calls.
        for (Intent intent = shadowOf(app()).getNextStartedService(); intent != null; intent = shadowOf(app()).getNextStartedService())
            if (intent.getComponent().getClassName().equals(type.getName())) return intent;
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static Notification foregroundNotification(Class<? extends Service> type, Intent intent) {
        // Creates the service with the given intent and sends one start command, flags 0 and start
        // id 1, so it posts its foreground notification.
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        return notification;
    }

    private static DocumentSnapshot onlyCall(String caseId) {
        List<DocumentSnapshot> calls = calls(caseId);
        // Each test's case has only one call, so more than one document means an extra call was
        // written.
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    private static DocumentSnapshot document(String caseId, String callId) {
        // A one-slot array holds the snapshot because the success listener lambda cannot assign a
        // local variable.
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls").document(callId).get()
                .addOnSuccessListener(snapshot -> found[0] = snapshot);
        Flow.until("the call", () -> found[0] != null);
        return found[0];
    }

    private static List<DocumentSnapshot> calls(String caseId) {
        // Same one-slot pattern as document, holding the collection's documents; the array is
        // created raw because Java has no generic array creation.
        List<DocumentSnapshot>[] found = new List[1];
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls").get()
                .addOnSuccessListener(snapshot -> found[0] = snapshot.getDocuments());
        Flow.until("the calls", () -> found[0] != null);
        return found[0];
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}

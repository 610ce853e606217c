/*
 * Exercises the consultation chat end to end, with a patient and a doctor taking turns on one
 * emulated phone by signing in and out, and checks what reaches Firestore, Storage, the calendar
 * and the alarms as well as the screen. doctorDevice signs the doctor in once to get his key pair
 * and then clears it, so decrypting stored copies with his private key shows the app encrypted
 * them for him. Cases come from openFreeCase, documents are read back through await, and helpers
 * tap menus, dialogs and bottom sheets through Robolectric shadows, with Flow.until polling
 * between steps. Picker serves the files the tests hand back as picked content.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentCallbacks2;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.InputType;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.SuccessfulBillingActivity;
import com.zalmerio.Activities.SyncContactsActivity;
import com.zalmerio.Adapters.chatholders.VideoSendViewHolder;
import com.zalmerio.Adapters.chatholders.VoiceSendViewHolder;
import com.zalmerio.Asynctasks.CreateCaseAsyncTask;
import com.zalmerio.Asynctasks.DeleteRecommendedDoctorAsyncTask;
import com.zalmerio.Asynctasks.GetRecommendedDoctorAsyncTask;
import com.zalmerio.Fragments.BottomSheetBillingFragment;
import com.zalmerio.Fragments.BottomSheetFollowUp;
import com.zalmerio.Fragments.BottomSheetScheduleRecatch;
import com.zalmerio.Fragments.DoctorHomeFragment;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.CipherWrapper;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.CreateCaseResultModel;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

/** A tall screen: the generated record_view layout stacks all of its parts (several hundred dp). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ChatJobsTest {
    /**
     * The code and phone sign the doctor in through Flow.signIn. The profile id is the doctor each
     * case is opened with and the senderId his replies carry.
     */
    static final String DOCTOR_CODE = "971", DOCTOR_PHONE = "501234567", DOCTOR_PROFILE = "doc-203";

    @Before
    public void setUp() throws Exception {
        Flow.backend();
        // Runs after the backend is set up, so the first EncryptionManager.getInstance in the test
        // builds on this test's Application.
        freshKeyHolder();
    }

    /** EncryptionManager keeps one instance per process, built on the first context it gets: drop the one a previous test's Application made. */
    static void freshKeyHolder() throws Exception {
        // The static field is cleared through reflection. The null target is allowed because the
        // field is static.
        Field instance = EncryptionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void chatTextBothWaysEndToEndEncrypted() throws Exception {
        // The doctor's keys are taken first. doctorDevice clears them afterwards, so the patient
        // signs in on a phone with no key pair.
        String[] doctorKeys = doctorDevice();
        Flow.signInPatient();
        String caseId = openFreeCase();
        DocumentSnapshot caseDoc = caseDocument(caseId);
        // The backend marks the new case for encryption, and the checks on messageForDoctor below
        // depend on that flag.
        assertEquals(true, caseDoc.getBoolean("shouldEncrypt"));

        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case title", () -> text(chat, R.id.ActionBarTitleTextView).equals("Dr. Omar Saleh"));
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("I have had a fever since Monday");
        chat.findViewById(R.id.imageViewSend).performClick();
        Flow.until("the sent message on screen", () -> shows(chat, "I have had a fever since Monday"));
        // After the app is told memory is running low, the patient's user document must still read
        // isOnline true.
        chat.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(true, await(FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get()).getBoolean("isOnline"));
        DocumentSnapshot sent = chats(caseId).get(0);
        assertEquals(true, sent.getBoolean("isEncrypted"));
        // Only encrypted copies are stored. The doctor's copy, decrypted with his private key
        // doctorKeys[1], must give back the exact text.
        assertFalse(sent.contains("message"));
        assertEquals("I have had a fever since Monday", new CipherWrapper(EncryptionManager.TRANSFORMATION_ASYMMETRIC)
                .decrypt(sent.getString("messageForDoctor"), EncryptionManager.Companion.getInstance(chat).convertToPrivateKey(doctorKeys[1])));

        // The reply is written straight into the case's chats collection, as the doctor's phone
        // would write it. One copy is encrypted to the patientPublicKey from the case document and
        // one to the doctor's public key.
        Map<String, Object> reply = new HashMap<>();
        reply.put("senderId", DOCTOR_PROFILE);
        reply.put("messageType", 1);
        reply.put("platform", "Android");
        reply.put("isEncrypted", true);
        reply.put("messageForPatient", EncryptionManager.Companion.getInstance(chat).encryptOthers("Take paracetamol and rest", caseDoc.getString("patientPublicKey")));
        reply.put("messageForDoctor", EncryptionManager.Companion.getInstance(chat).encryptOthers("Take paracetamol and rest", doctorKeys[0]));
        reply.put("readByPatient", false);
        reply.put("readByDoctor", false);
        reply.put("sentOn", Timestamp.now());
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").add(reply);
        Flow.until("the doctor's reply on screen", () -> shows(chat, "Take paracetamol and rest"));
        // Chats come back ordered by sentOn, so index 1 is this reply and index 0 the patient's
        // message. The open chat must mark the reply read and stamp deliveredToPatientOn.
        Flow.until("the reply marked read", () -> Boolean.TRUE.equals(chats(caseId).get(1).getBoolean("readByPatient")));
        assertTrue(chats(caseId).get(1).contains("deliveredToPatientOn"));

        // Restoring the doctor's keys before he signs in makes this phone his device, so his chat
        // can decrypt messageForDoctor and mark message 0 read.
        useKeys(doctorKeys);
        Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE);
        ConsultActivity doctorChat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the patient's message on the doctor's screen", () -> shows(doctorChat, "I have had a fever since Monday"));
        Flow.until("the message marked read by the doctor", () -> Boolean.TRUE.equals(chats(caseId).get(0).getBoolean("readByDoctor")));
    }

    @Test
    public void chatFilesGoThroughStorageEncryptedForTheDoctor() throws Exception {
        String[] doctorKeys = doctorDevice();
        Flow.signInPatient();
        String caseId = openFreeCase();
        // Registers Picker under its authority, so the content Uris that attach returns resolve
        // inside the app.
        Robolectric.setupContentProvider(Picker.class, Picker.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case", () -> !text(chat, R.id.ActionBarTitleTextView).isEmpty());

        byte[] report = "Haemoglobin 13.5 g/dL\nWhite cells 7.2\n".getBytes(StandardCharsets.UTF_8);
        // The document is looked up by the message type 16 the test expects for files. It must
        // keep its name, store no plain fileURL, and decrypt with the doctor's key to the exact
        // bytes offered.
        attach(chat, R.id.menu_files, Picker.offer("blood-test.txt", report));
        DocumentSnapshot document = found("the document message", () -> message(caseId, 16));
        assertEquals("blood-test.txt", document.getString("fileName"));
        assertFalse(document.contains("fileURL"));
        assertTrue(Arrays.equals(report, storedFor(document.getString("fileURLForDoctor"), doctorKeys[1])));

        // The photo is written through Picker but handed back as a file Uri, so the app reads it
        // by path. Its message (type 2) must carry a thumbnail under Thumbnails/<caseId>/.
        Picker.offer("rash.jpg", jpeg());
        attach(chat, R.id.menu_photos, Uri.fromFile(Picker.file("rash.jpg")));
        DocumentSnapshot photo = found("the photo message", () -> message(caseId, 2));
        assertTrue(photo.getString("thumbnailURL").contains("/Thumbnails/" + caseId + "/"));
        assertNotNull(storedFor(photo.getString("fileURLForDoctor"), doctorKeys[1]));

        // Every MediaPlayer source reports 3400 ms, and the note's duration is asserted as 3, so
        // the stored value drops the 400 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3400, 0));
        View mic = chat.findViewById(R.id.imageViewAudio);
        // Pressing the mic starts recording into the path held in audioFileName. The test writes
        // the voice bytes there itself before the release ends the recording.
        mic.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        byte[] voice = "m4a voice note bytes".getBytes(StandardCharsets.UTF_8);
        write(new File((String) field(chat, "audioFileName")), voice);
        mic.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        DocumentSnapshot note = found("the voice note message", () -> message(caseId, 5));
        assertEquals(3L, (long) note.getLong("duration"));
        assertTrue(Arrays.equals(voice, storedFor(note.getString("fileURLForDoctor"), doctorKeys[1])));

        byte[] clip = "mp4 video bytes".getBytes(StandardCharsets.UTF_8);
        Uri video = Picker.offer("cough.mp4", clip);
        String videoPath = Picker.file("cough.mp4").getAbsolutePath();
        // The retriever is given the duration, size and a frame at one second for this exact path,
        // which are the values the app reads when the video is picked.
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addFrame(videoPath, 1_000_000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        attach(chat, R.id.menu_photos, video);
        DocumentSnapshot film = found("the video message", () -> message(caseId, 4));
        assertTrue(Arrays.equals(clip, storedFor(film.getString("fileURLForDoctor"), doctorKeys[1])));
    }

    /**
     * Checks that a video still being compressed is sent as its own file even when its list row is
     * bound to another video before compression ends.
     */
    @Test
    public void aVideoStillCompressingIsSentAsItselfWhenItsRowIsReboundToAnotherVideo() throws Exception {
        String[] doctorKeys = doctorDevice();
        Flow.signInPatient();
        String caseId = openFreeCase();
        Robolectric.setupContentProvider(Picker.class, Picker.AUTHORITY);
        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case", () -> !text(chat, R.id.ActionBarTitleTextView).isEmpty());
        byte[] cough = "mp4 video bytes".getBytes(StandardCharsets.UTF_8);
        attach(chat, R.id.menu_photos, offerVideo("cough.mp4", cough));
        found("the first video message", () -> message(caseId, 4));

        RecyclerView list = chat.findViewById(R.id.ChatRecyclerView);
        @SuppressWarnings("unchecked") List<ChatModel> models = (List<ChatModel>) field(chat, "chatModels");
        // Finds the first video's row in chatModels, which is read from the activity through
        // reflection.
        int first = 0;
        while (models.get(first).getMessageType() != ChatModel.ChatMessageType.Video) first++;
        // The second video is added at the end of the list, so its position is the list's size
        // before it is attached.
        int second = models.size();
        byte[] wheeze = "mp4 video bytes of a wheeze".getBytes(StandardCharsets.UTF_8);
        attach(chat, R.id.menu_photos, offerVideo("wheeze.mp4", wheeze));
        // The second video's row is bound, which starts its compression; before that ends, the list hands the row to the first video.
        long end = System.currentTimeMillis() + 20_000;
        // Steps the main looper one task at a time until the second video's holder exists, within
        // a 20 s wall-clock deadline. This way the rebind below happens right after the bind and
        // not after compression has run on.
        while (!(list.findViewHolderForAdapterPosition(second) instanceof VideoSendViewHolder)) {
            assertTrue("timed out waiting for the second video's row", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Binds the second video's holder to the first video's position while the second
        // compression is still pending.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(second), first);

        // The second model gets a document id only once its message has been written.
        Flow.until("the second video sent", () -> models.get(second).getDocumentId() != null);
        List<DocumentSnapshot> videos = new ArrayList<>();
        // In sentOn order, the first video is cough and the second is wheeze. Each must decrypt to
        // its own bytes, which would fail if the rebind had swapped the files.
        for (DocumentSnapshot d : chats(caseId)) if (d.getLong("messageType") == 4) videos.add(d);
        assertEquals(2, videos.size());
        assertTrue(Arrays.equals(cough, storedFor(videos.get(0).getString("fileURLForDoctor"), doctorKeys[1])));
        assertTrue(Arrays.equals(wheeze, storedFor(videos.get(1).getString("fileURLForDoctor"), doctorKeys[1])));
    }

    @Test
    public void aVideoWhoseCompressionFailedIsCompressedAgainWhenItsRowIsRebound() throws Exception {
        doctorDevice();
        Flow.signInPatient();
        String caseId = openFreeCase();
        Robolectric.setupContentProvider(Picker.class, Picker.AUTHORITY);
        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case", () -> !text(chat, R.id.ActionBarTitleTextView).isEmpty());
        RecyclerView list = chat.findViewById(R.id.ChatRecyclerView);
        @SuppressWarnings("unchecked") List<ChatModel> models = (List<ChatModel>) field(chat, "chatModels");
        attach(chat, R.id.menu_photos, offerVideo("cough.mp4", "mp4 video bytes".getBytes(StandardCharsets.UTF_8)));
        // The app's copy of the video is gone when its row is bound, so the compressor fails to read it.
        long end = System.currentTimeMillis() + 20_000;
        // Waits until the last model is a video, meaning the app has added the picked video to the
        // list.
        while (models.isEmpty() || models.get(models.size() - 1).getMessageType() != ChatModel.ChatMessageType.Video) {
            assertTrue("timed out waiting for the video's message", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int row = models.size() - 1;
        // Resolves the app's own copy from the model's sub-path, keeps its bytes, and deletes it
        // before the row is bound, so compression cannot read it.
        File copy = new File(ChatUtils.getUriFromSubPath(chat, models.get(row).getSenderLocalFileURL()).getPath());
        byte[] bytes = java.nio.file.Files.readAllBytes(copy.toPath());
        assertTrue(copy.delete());
        while (!(list.findViewHolderForAdapterPosition(row) instanceof VideoSendViewHolder)) {
            assertTrue("timed out waiting for the video's row", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // fileUploading turning false marks the end of the failed attempt.
        Flow.until("the failed compression", () -> !models.get(row).fileUploading);

        // Restoring the copy and calling notifyItemChanged binds the row again. The video message
        // arriving shows that this bind compressed it again.
        write(copy, bytes);
        list.getAdapter().notifyItemChanged(row);
        found("the video message", () -> message(caseId, 4));
    }

    @Test
    public void voiceNoteOfOneSecondOrLessIsNotSent() throws Exception {
        Flow.signInPatient();
        String caseId = openFreeCase();
        // A duration of exactly 1000 ms is the boundary. The test expects it dropped, while 3400
        // ms is sent elsewhere.
        ConsultActivity chat = recordVoiceNote(caseId, 1000, "short".getBytes(StandardCharsets.UTF_8));
        // Two seconds later the list must still have no row and the case no chat document.
        Flow.pass(2000);
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.ChatRecyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(chats(caseId).isEmpty());
    }

    @Test
    public void patientStopsRatesAndRecommends() {
        Flow.signInPatient();
        // Removes any earlier recommendation of this doctor, so the final check can only pass on
        // one made by this test.
        run(done -> new DeleteRecommendedDoctorAsyncTask(RuntimeEnvironment.getApplication(), DOCTOR_PROFILE, done).execute((Void) null));
        String caseId = openFreeCase();
        // The patient's second sign-in is Flow::signInPatient; get() is the resumed chat that
        // shows the rating pop-up.
        ConsultActivity chat = stopAndBill(caseId, Flow::signInPatient).get();

        Dialog rating = ratingPopup();
        // A confirm sent as raw down and up touches, with no star chosen, must keep the pop-up
        // open, and the case reads rateStatus 1.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            rating.findViewById(R.id.PopupConfirm).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        Flow.pass(500);
        assertTrue(rating.isShowing());
        assertEquals(1L, (long) caseDocument(caseId).getLong("rateStatus"));
        // Five stars and a review, then confirm: rateStatus moves to 3, and the case stores 5 and
        // the review text.
        rating.findViewById(R.id.RateFiveImageView).performClick();
        ((EditText) rating.findViewById(R.id.RateEditText)).setText("Very clear advice, thank you");
        rating.findViewById(R.id.PopupConfirm).performClick();
        Flow.until("the rating stored", () -> caseDocument(caseId).getLong("rateStatus") == 3L);
        DocumentSnapshot rated = caseDocument(caseId);
        assertEquals(5L, (long) rated.getLong("consultationRate"));
        assertEquals("Very clear advice, thank you", rated.getString("patientReview"));

        // The recommend pop-up is recognised by its DisplayNameCheckBox. Confirming it must start
        // SyncContactsActivity and finish the chat.
        Flow.until("the recommend pop-up", () -> ShadowDialog.getLatestDialog().findViewById(R.id.DisplayNameCheckBox) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Flow.started(SyncContactsActivity.class);
        assertTrue(chat.isFinishing());
        // Each poll runs GetRecommendedDoctorAsyncTask again. result() keeps the answer as JSON in
        // list[0], which is searched for the doctor's profile id.
        Flow.until("the recommendation stored", () -> {
            Object[] list = new Object[1];
            run(done -> new GetRecommendedDoctorAsyncTask(RuntimeEnvironment.getApplication(), result(list, done)).execute((Void) null));
            return String.valueOf(list[0]).contains(DOCTOR_PROFILE);
        });
    }

    @Test
    public void doctorClosesAndBillsWithFollowUp() {
        DoctorJobsTest.doctorUsedThisPhoneBefore();
        Flow.signInPatient();
        // Two cases are opened. caseId is closed and billed here, and next must still open from
        // the doctor's request list at the end.
        String caseId = openFreeCase(), next = openFreeCase();
        MainActivity home = DoctorJobsTest.signInFreeDoctor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case title", () -> text(chat, R.id.ActionBarTitleTextView).equals("Lina Nassar"));

        chat.findViewById(R.id.ActionBarButton).performClick();
        chooseMenuItem(chat, R.id.menu_chat_close_consult);
        BottomSheetFollowUp followUp = sheet(chat, BottomSheetFollowUp.class);
        View form = followUp.requireView();
        form.findViewById(R.id.InDaysRadioButton).performClick();
        // Asking the field for an input connection fills EditorInfo with its input type. Masking
        // with TYPE_MASK_CLASS checks that the field is numeric before the 7 days are typed.
        EditorInfo field = new EditorInfo();
        form.findViewById(R.id.FollowUpEditText).onCreateInputConnection(field);
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.inputType & InputType.TYPE_MASK_CLASS);
        ((EditText) form.findViewById(R.id.FollowUpEditText)).setText("7");
        // A discounted follow-up in 7 days, once confirmed, must set hasScheduledFollowUp on the
        // case.
        form.findViewById(R.id.DiscountedRadioButton).performClick();
        form.findViewById(R.id.bottoms).findViewById(R.id.ConfirmButton).performClick();
        Flow.until("the follow-up flag", () -> Boolean.TRUE.equals(caseDocument(caseId).getBoolean("hasScheduledFollowUp")));

        // After the follow-up sheet, the billing sheet opens. The follow-up sheet must be gone,
        // and exactly one billing sheet may be attached.
        BottomSheetBillingFragment billing = sheet(chat, BottomSheetBillingFragment.class);
        Flow.pass(100);
        assertFalse(followUp.isAdded());
        assertEquals(1L, chat.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BottomSheetBillingFragment).count());
        // Billing with no charge is confirmed, which must start SuccessfulBillingActivity with the
        // patient's name and the case id. The case then reads caseStatus 6 and caseChargeType 4.
        billing.requireView().findViewById(R.id.NoChargeButton).performClick();
        Flow.pass(100);
        confirmDialog();
        Intent success = Flow.started(SuccessfulBillingActivity.class);
        DocumentSnapshot billed = caseDocument(caseId);
        assertEquals(6L, (long) billed.getLong("caseStatus"));
        assertEquals(4L, (long) billed.getLong("caseChargeType"));
        assertEquals("Lina Nassar", success.getStringExtra("title"));
        assertEquals(caseId, success.getStringExtra("caseId"));

        // The success screen, opened from that intent, shows 0USD for a bill with no charge.
        // Cancel skips the e-prescription (status 2) and closes the screen.
        SuccessfulBillingActivity done = Flow.open(SuccessfulBillingActivity.class, success);
        assertEquals("0USD", text(done, R.id.PriceTextView));
        Flow.pass(200);
        done.findViewById(R.id.SuccessfulBillBottomButtons).findViewById(R.id.CancelTextView).performClick();
        Flow.until("the e-prescription skipped", () -> caseDocument(caseId).getLong("eprescriptionStatus") == 2L);
        assertTrue(done.isFinishing());

        // Back on the doctor's home, the second choice lists requests. The next case's row must
        // open a chat that does not finish at once.
        DoctorHomeFragment cases = DoctorJobsTest.fragment(home, DoctorHomeFragment.class);
        DoctorJobsTest.choice(cases, R.id.SecondButton);
        RecyclerView list = cases.getView().findViewById(R.id.CasesRecyclerView);
        Flow.until("the next request", () -> DoctorJobsTest.firstCaseRow(list) != null);
        assertFalse(Flow.open(ConsultActivity.class, DoctorJobsTest.openRowOf(list, next)).isFinishing());
    }

    @Test
    public void theFollowUpAndRecatchSheetsCloseWhenTheChatIsRecreated() {
        Flow.signInPatient();
        String caseId = openFreeCase();
        Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Built through a controller so recreate() can run. After recreate, get() returns the new
        // activity, which the asserts then search.
        ActivityController<ConsultActivity> chat = Robolectric.buildActivity(ConsultActivity.class, chatIntent(caseId)).setup();
        Flow.until("the case", () -> !text(chat.get(), R.id.ActionBarTitleTextView).isEmpty());
        chat.get().findViewById(R.id.ActionBarButton).performClick();
        chooseMenuItem(chat.get(), R.id.menu_chat_close_consult);
        sheet(chat.get(), BottomSheetFollowUp.class);
        // The recreated chat must not bring the follow-up sheet back. The recatch sheet is then
        // checked the same way.
        chat.recreate();
        Flow.pass(500);
        assertNull(WalletJobsTest.find(chat.get(), BottomSheetFollowUp.class));

        Flow.until("the case again", () -> !text(chat.get(), R.id.ActionBarTitleTextView).isEmpty());
        chat.get().findViewById(R.id.ActionBarButton).performClick();
        chooseMenuItem(chat.get(), R.id.menu_chat_recatch);
        sheet(chat.get(), BottomSheetScheduleRecatch.class);
        chat.recreate();
        Flow.pass(500);
        assertNull(WalletJobsTest.find(chat.get(), BottomSheetScheduleRecatch.class));
    }

    @Test
    public void doctorSchedulesAndCancelsRecatch() {
        Flow.signInPatient();
        String caseId = openFreeCase();
        ConsultActivity chat = doctorOpensRecatch(caseId);
        // A cursor with one calendar, id 1, answers the Calendars query. The insert into Events is
        // later checked to use that id.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Arrays.asList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{1L}});
        shadowOf(chat.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        View form = sheet(chat, BottomSheetScheduleRecatch.class).requireView();
        java.util.Calendar when = java.util.Calendar.getInstance();
        // Two days ahead at 10:30 is the time picked below.
        when.add(java.util.Calendar.DATE, 2);
        pickDayAndTime(form.findViewById(R.id.EventDatePicker), form.findViewById(R.id.EventTimeDatePicker), when, 10, 30);
        ((EditText) form.findViewById(R.id.EventNoteTextView)).setText("Check the blood test results");
        form.findViewById(R.id.EventBottomButtons).findViewById(R.id.ConfirmButton).performClick();

        // A new recatch event is expected with eventType 1 and eventStatus 1 and the typed note.
        DocumentSnapshot event = found("the recatch event", () -> first(events(caseId)));
        assertEquals(1L, (long) event.getLong("eventType"));
        assertEquals(1L, (long) event.getLong("eventStatus"));
        assertEquals("Check the blood test results", event.getString("note"));
        // The event goes into the device's own calendar.
        ShadowContentResolver.InsertStatement insert = shadowOf(chat.getContentResolver()).getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getUri());
        assertEquals(1L, (long) insert.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID));
        // Compared to the minute. The Calendar gives milliseconds divided by 60000, and eventDate
        // divided by 60 must match, so the assert treats eventDate as seconds.
        when.set(java.util.Calendar.HOUR_OF_DAY, 10);
        when.set(java.util.Calendar.MINUTE, 30);
        assertEquals(when.getTimeInMillis() / 60000, event.getLong("eventDate") / 60);
        AlarmManager alarms = chat.getSystemService(AlarmManager.class);
        // Scheduling the recatch also sets exactly one alarm.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // Choosing recatch again on a case that has an event asks for confirmation. Confirming
        // sets eventStatus 2 and removes the alarm.
        chat.findViewById(R.id.ActionBarButton).performClick();
        Flow.pass(200);
        chooseMenuItem(chat, R.id.menu_chat_recatch);
        confirmDialog();
        Flow.until("the recatch cancelled", () -> events(caseId).get(0).getLong("eventStatus") == 2L);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void aRecatchSixWeeksAheadRemindsAtItsTime() {
        Flow.signInPatient();
        String caseId = openFreeCase();
        ConsultActivity chat = doctorOpensRecatch(caseId);
        View form = sheet(chat, BottomSheetScheduleRecatch.class).requireView();
        java.util.Calendar when = java.util.Calendar.getInstance();
        // Forty-two days ahead. The next alarm's trigger time, in minutes, must equal 10:30 on
        // that day.
        when.add(java.util.Calendar.DATE, 42);
        pickDayAndTime(form.findViewById(R.id.EventDatePicker), form.findViewById(R.id.EventTimeDatePicker), when, 10, 30);
        form.findViewById(R.id.EventBottomButtons).findViewById(R.id.ConfirmButton).performClick();

        found("the recatch event", () -> first(events(caseId)));
        when.set(java.util.Calendar.HOUR_OF_DAY, 10);
        when.set(java.util.Calendar.MINUTE, 30);
        AlarmManager alarms = chat.getSystemService(AlarmManager.class);
        assertEquals(when.getTimeInMillis() / 60000, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() / 60000);
    }

    /** The doctor, with calendar access, opens the case's chat and chooses the recatch item of its menu. */
    private static ConsultActivity doctorOpensRecatch(String caseId) {
        Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE);
        // Calendar access is granted before the chat opens, as in every test that reaches the
        // recatch sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case", () -> !text(chat, R.id.ActionBarTitleTextView).isEmpty());

        chat.findViewById(R.id.ActionBarButton).performClick();
        chooseMenuItem(chat, R.id.menu_chat_recatch);
        return chat;
    }

    @Test
    public void anEncryptedVoiceNoteIsSentOnceWithBothCopies() throws Exception {
        doctorDevice();
        Flow.signInPatient();
        String caseId = openFreeCase();
        byte[] voice = "m4a voice note bytes".getBytes(StandardCharsets.UTF_8);
        recordVoiceNote(caseId, 3400, voice);
        DocumentSnapshot note = found("the voice note message", () -> message(caseId, 5));
        // The patient's copy must decrypt with the private key his own sign-in stored in
        // preferences.
        assertTrue(Arrays.equals(voice, storedFor(note.getString("fileURLForPatient"), pref("APP_PGP_PRIVATE_KEY"))));
        // Two more seconds pass and exactly one voice document must remain, so the note is not
        // sent twice.
        Flow.pass(2000);
        assertEquals(1, chats(caseId).stream().filter(d -> d.getLong("messageType") == 5).count());
    }

    @Test
    public void aVoiceNoteRowBoundAgainKeepsOnlyThePlayerItPlays() throws Exception {
        Flow.signInPatient();
        String caseId = openFreeCase();
        ConsultActivity chat = recordVoiceNote(caseId, 3400, "m4a voice note bytes".getBytes(StandardCharsets.UTF_8));
        found("the voice note message", () -> message(caseId, 5));
        RecyclerView list = chat.findViewById(R.id.ChatRecyclerView);
        @SuppressWarnings("unchecked") List<ChatModel> models = (List<ChatModel>) field(chat, "chatModels");
        // Finds the voice note's row among the models read from the activity.
        int row = 0;
        while (models.get(row).getMessageType() != ChatModel.ChatMessageType.Voice) row++;
        VoiceSendViewHolder holder = (VoiceSendViewHolder) list.findViewHolderForAdapterPosition(row);
        // Synchronized because players may be created off the main thread. The create listener
        // records every MediaPlayer made from here on.
        List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // AsyncTask sets the players up in turn, so a task queued behind them marks when the row has its last one.
        Runnable settle = () -> {
            // done flips only when the queued AsyncTask posts back to the UI thread.
            boolean[] done = {false};
            AsyncTask.execute(() -> chat.runOnUiThread(() -> done[0] = true));
            Flow.until("the row's player", () -> done[0]);
        };
        // Scrolling binds the row again and again, also after it was played and paused; then its file can no longer be prepared.
        for (int bind = 0; bind < 3; bind++) list.getAdapter().bindViewHolder(holder, row);
        settle.run();
        // Play, then pause, before the row is bound again.
        holder.playPauseImageView.performClick();
        holder.playPauseImageView.performClick();
        list.getAdapter().bindViewHolder(holder, row);
        settle.run();
        String file = ChatUtils.getUriFromSubPath(chat, models.get(row).getSenderLocalFileURL()).toString();
        // From here on, preparing the note's file throws IOException, so the next bind cannot
        // prepare it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(file), new IOException("unreadable"));
        list.getAdapter().bindViewHolder(holder, row);
        settle.run();

        // A final play: more than three players were made, exactly one is STARTED, and every other
        // one has reached END.
        holder.playPauseImageView.performClick();
        assertTrue(players.size() > 3);
        assertEquals(1, players.stream().filter(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED).count());
        assertEquals(players.size() - 1, players.stream().filter(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.END).count());
    }

    /** Opens the case's chat and records a voice note of {@code millis} holding {@code bytes} with the mic button. */
    private static ConsultActivity recordVoiceNote(String caseId, int millis, byte[] bytes) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case", () -> !text(chat, R.id.ActionBarTitleTextView).isEmpty());
        // Every source reports millis as its duration, which is how a test chooses how long the
        // note lasts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        View mic = chat.findViewById(R.id.imageViewAudio);
        mic.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The path is read after the press and filled before the release, so the release finds the
        // bytes in place.
        write(new File((String) field(chat, "audioFileName")), bytes);
        mic.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        return chat;
    }

    // ---- helpers --------------------------------------------------------------------------

    /**
     * The end of a consultation through both apps (J20, J21): the signed-in patient stops it in his chat; the doctor's
     * open chat goes to billing on the server's CaseClosed message and he bills it free of charge (no follow-up);
     * then the patient signs in again ({@code signInPatient}) and opens his chat, where the server's CaseBilled
     * message brings the rating pop-up. Returns that chat, resumed.
     */
    static ActivityController<ConsultActivity> stopAndBill(String caseId, Runnable signInPatient) {
        // The patient's chat is built through a controller, so it can be paused and stopped before
        // the doctor bills.
        ActivityController<ConsultActivity> patient = Robolectric.buildActivity(ConsultActivity.class, chatIntent(caseId)).setup();
        ConsultActivity stopping = patient.get();
        Flow.until("the patient's chat", () -> !text(stopping, R.id.ActionBarTitleTextView).isEmpty());
        // The doctor signs in on the same phone while the patient's chat stays open. Both chats
        // then follow the same case.
        Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE);
        ActivityController<ConsultActivity> doctor = Robolectric.buildActivity(ConsultActivity.class, chatIntent(caseId)).setup();
        Flow.until("the doctor's chat", () -> !text(doctor.get(), R.id.ActionBarTitleTextView).isEmpty());

        stopping.findViewById(R.id.ActionBarButton).performClick();
        chooseMenuItem(stopping, R.id.menu_chat_stop_consult);
        confirmDialog();
        // Stopping sets caseStatus 5, and the patient's chat must hide the recording bar before it
        // is paused and stopped.
        Flow.until("the stopped case", () -> caseDocument(caseId).getLong("caseStatus") == 5L);
        Flow.until("the chat closed for writing", () -> stopping.findViewById(R.id.RecordViewLayout).getVisibility() == View.GONE);
        patient.pause().stop();

        BottomSheetFollowUp followUp = sheet(doctor.get(), BottomSheetFollowUp.class);
        // Cancel on the follow-up sheet gives no follow-up, and the billing sheet then opens on
        // the doctor's chat.
        followUp.requireView().findViewById(R.id.bottoms).findViewById(R.id.CancelTextView).performClick();
        sheet(doctor.get(), BottomSheetBillingFragment.class).requireView().findViewById(R.id.NoChargeButton).performClick();
        Flow.pass(100);
        confirmDialog();
        Flow.started(SuccessfulBillingActivity.class);
        Flow.until("the billed case", () -> caseDocument(caseId).getLong("caseStatus") == 6L);
        doctor.pause().stop();

        signInPatient.run();
        // Clears the dialogs Robolectric remembers, so later getLatestDialog calls see only the
        // new chat's dialogs.
        ShadowDialog.reset();
        return Robolectric.buildActivity(ConsultActivity.class, chatIntent(caseId)).setup();
    }

    /** The rating pop-up the patient's chat shows. */
    static Dialog ratingPopup() {
        // The rating pop-up is recognised by its RateFiveImageView, so other dialogs do not match.
        Flow.until("the rating pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.RateFiveImageView) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The doctor's phone: signs in Dr Omar Saleh (his key pair goes to the backend); returns his keys. Leaves a fresh phone behind. */
    static String[] doctorDevice() {
        newDevice();
        Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE);
        // Public key at index 0 and private key at 1. useKeys and each decrypt with keys[1] rely
        // on this order.
        String[] keys = {pref("APP_PGP_PUBLIC_KEY"), pref("APP_PGP_PRIVATE_KEY")};
        newDevice();
        return keys;
    }

    static String pref(String key) {
        // Reads one of the app's shared preferences through DrappSharedClass.
        return DrappSharedClass.getInstance().getSharedPreferencesValue(RuntimeEnvironment.getApplication(), key);
    }

    static void useKeys(String[] keys) {
        Application app = RuntimeEnvironment.getApplication();
        // Writes keys[0] as the public key and keys[1] as the private key, so this phone then acts
        // as the device they came from.
        DrappSharedClass.getInstance().setSharedPreferencesValue(app, "APP_PGP_PUBLIC_KEY", keys[0]);
        DrappSharedClass.getInstance().setSharedPreferencesValue(app, "APP_PGP_PRIVATE_KEY", keys[1]);
    }

    /** Another phone: no chat key pair yet. */
    static void newDevice() {
        useKeys(new String[]{"", ""});
    }

    interface Call {
        /**
         * Gets the callback to report to, so a test can pass the start of any request as a lambda.
         */
        void start(RequesterResult done);
    }

    /** Runs one of the app's requests and waits for its answer (either way). */
    static void run(Call call) {
        // A one-element array, so the anonymous callback can set it.
        boolean[] answered = new boolean[1];
        call.start(new RequesterResult() {
            @Override
            public void onResponse(Object r) {
                answered[0] = true;
            }

            @Override
            public void onCancelled() {
                answered[0] = true;
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                answered[0] = true;
            }
        });
        // Waits for any of the three callbacks; the outcome is not checked.
        Flow.until("an answer", () -> answered[0]);
    }

    static RequesterResult result(Object[] into, RequesterResult done) {
        // Wraps done so that a response is also stored in into[0] as Gson JSON; cancel and error
        // pass straight through.
        return new RequesterResult() {
            @Override
            public void onResponse(Object r) {
                into[0] = new com.google.gson.Gson().toJson(r);
                done.onResponse(r);
            }

            @Override
            public void onCancelled() {
                done.onCancelled();
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                done.onError(error);
            }
        };
    }

    /** The signed-in patient books the free doctor: the backend opens the case at once (total 0). */
    static String openFreeCase() {
        CreateCaseModel model = new CreateCaseModel();
        // Uses the profile id the patient's sign-in stored in preferences.
        model.setPatientProfileId(pref("APP_PROFILE_ID_KEY"));
        model.setDoctorProfileId(DOCTOR_PROFILE);
        model.setReconnect(false);
        CreateCaseResultModel[] result = new CreateCaseResultModel[1];
        new CreateCaseAsyncTask(RuntimeEnvironment.getApplication(), model, new RequesterResult() {
            @Override
            public void onResponse(Object r) {
                result[0] = (CreateCaseResultModel) r;
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // An error fails the test at once. A cancel sets nothing, so the wait below never
                // sees a case.
                throw new AssertionError("case/create: " + error);
            }
        }).execute((Void) null);
        Flow.until("the new case", () -> result[0] != null);
        String caseId = result[0].getCaseId();
        // Waits until the case document can be read, not only until the create call has answered.
        Flow.until("the case document", () -> caseDocument(caseId).exists());
        return caseId;
    }

    static Intent chatIntent(String caseId) {
        return new Intent(RuntimeEnvironment.getApplication(), ConsultActivity.class).putExtra("caseId", caseId);
    }

    static <T> T found(String what, java.util.function.Supplier<T> lookup) {
        Object[] value = new Object[1];
        // Keeps the value from the poll that succeeded, so the lookup is not run a second time.
        Flow.until(what, () -> (value[0] = lookup.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) value[0];
        return t;
    }

    static <T> T await(Task<T> task) {
        // Polls until the task is complete. getResult throws if the task failed.
        Flow.until("a stand-in answer", task::isComplete);
        return task.getResult();
    }

    static DocumentSnapshot caseDocument(String caseId) {
        return await(FirebaseFirestore.getInstance().collection("cases").document(caseId).get());
    }

    static List<DocumentSnapshot> chats(String caseId) {
        // Ordered by sentOn, so list positions follow the order messages were sent.
        return await(FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").orderBy("sentOn").get()).getDocuments();
    }

    static List<DocumentSnapshot> events(String caseId) {
        return await(FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("events").get()).getDocuments();
    }

    static DocumentSnapshot first(List<DocumentSnapshot> documents) {
        return documents.isEmpty() ? null : documents.get(0);
    }

    static DocumentSnapshot message(String caseId, long type) {
        // The first message of that type in send order, or null, so found() keeps polling.
        for (DocumentSnapshot d : chats(caseId)) if (d.getLong("messageType") == type) return d;
        return null;
    }

    /** The object a message points at in the Storage stand-in, decrypted with the given private key. */
    static byte[] storedFor(String url, String privateKey) throws Exception {
        // Reads up to 10,000,000 bytes and decrypts the whole object with the asymmetric
        // transformation.
        byte[] stored = await(FirebaseStorage.getInstance().getReferenceFromUrl(url).getBytes(10_000_000));
        return new CipherWrapper(EncryptionManager.TRANSFORMATION_ASYMMETRIC)
                .decrypt(stored, EncryptionManager.Companion.getInstance(RuntimeEnvironment.getApplication()).convertToPrivateKey(privateKey));
    }

    /** Opens the attachment menu, picks an entry, and answers the picker the app starts with the given content. */
    static void attach(ConsultActivity chat, int menuItem, Uri picked) {
        chat.findViewById(R.id.imageViewEmoji).performClick();
        chooseMenuItem(chat, menuItem);
        // Takes the request the menu item started, and answers it with RESULT_OK and the Uri as
        // data.
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A video the gallery hands back, with the duration, size and frame the app reads from it. */
    static Uri offerVideo(String name, byte[] bytes) {
        Uri video = Picker.offer(name, bytes);
        String path = Picker.file(name).getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addFrame(path, 1_000_000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return video;
    }

    /** Picks the day and then the time through the dialogs of two date-picker fields. */
    static void pickDayAndTime(View dayField, View timeField, java.util.Calendar day, int hour, int minute) {
        // The date dialog comes first, then the time dialog, and each is the latest dialog when it
        // is read. Calendar.MONTH is zero-based, as updateDate expects.
        dayField.findViewById(R.id.DatePickerEditText).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.pass(100);
        timeField.findViewById(R.id.DatePickerEditText).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.pass(100);
    }

    /** Taps the entry of the pop-up menu on screen (only the entries the app left visible are there). */
    static void chooseMenuItem(Activity activity, int itemId) {
        Flow.pass(100);
        // Pop-up menus are their own window roots. Roots are searched from last to first, so the
        // menu that just opened is found before older windows.
        List<View> roots = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int r = roots.size() - 1; r >= 0; r--) {
            ListView list = HealthProfileJobsTest.findList(roots.get(r));
            if (list == null) continue;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                    // Passes the adapter's own view, position and id, so the menu's listener gets
                    // the arguments of a real tap.
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                    Flow.pass(100);
                    return;
                }
            }
        }
        // Fails with the item's resource name, for example menu_chat_recatch.
        throw new AssertionError("the menu shows no item " + activity.getResources().getResourceEntryName(itemId));
    }

    static void confirmDialog() {
        // Waits for a showing dialog that has PopupConfirm, then taps it.
        Flow.until("a confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Flow.pass(100);
    }

    static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        // Searches newest first for a fragment of the type whose view exists, so callers can call
        // requireView.
        Flow.until("the " + type.getSimpleName(), () -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--)
                if (type.isInstance(fragments.get(i)) && fragments.get(i).getView() != null) {
                    found[0] = fragments.get(i);
                    return true;
                }
            return false;
        });
        return type.cast(found[0]);
    }

    static Object field(Object target, String name) throws Exception {
        // Looks only at fields declared on the target's own class, not on its superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    static void write(File file, byte[] bytes) throws IOException {
        // Creates the parent directories, then overwrites any file already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    static byte[] jpeg() {
        // A 64 by 48 bitmap filled with one colour and compressed at quality 90 gives real JPEG
        // bytes for the photo path.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC6666);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity activity, String text) {
        // Searches the whole window from its decor view.
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        // Text must match exactly, and the view must be shown, so hidden views do not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** What a gallery or file manager app hands back: a content Uri with a display name, a size and (MediaStore style) a file path. */
    public static class Picker extends ContentProvider {
        /**
         * Must match the authority passed to setupContentProvider for Uris to resolve.
         */
        static final String AUTHORITY = "com.zalmerio.jobs.picker";

        static File file(String name) {
            // Files live under picker/ in the cache dir. Their name is the Uri's last path
            // segment, which query and openFile map back to the file.
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "picker/" + name);
        }

        static Uri offer(String name, byte[] bytes) {
            try {
                write(file(name), bytes);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // The returned Uri ends in the file name, so the provider can find the file again.
            return Uri.parse("content://" + AUTHORITY + "/" + name);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Answers with one row of name, size and absolute path, whatever the projection asks
            // for.
            File file = file(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file.getName(), file.length(), file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type is chosen by extension only; an unknown extension gets
            // application/octet-stream.
            String name = uri.getLastPathSegment();
            if (name.endsWith(".txt")) return "text/plain";
            if (name.endsWith(".jpg")) return "image/jpeg";
            if (name.endsWith(".mp4")) return "video/mp4";
            return "application/octet-stream";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The file is opened read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing can be written; insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

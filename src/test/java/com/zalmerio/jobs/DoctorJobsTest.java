/*
 * Drives the doctor's side of the app end to end under Robolectric: accepting and declining
 * waiting cases and fast-response requests, reacting to a push, the balances and history tabs,
 * profile editing and the pre-approval documents. Every test first resets the backend through
 * Flow.backend() and clears process-wide statics in freshProcess(), because the sandbox keeps them
 * between tests. Patient-side helpers create cases and requests through the app's own AsyncTasks,
 * and only then does the doctor sign in on the same device. From there the tests tap views and
 * poll, through Flow.until, either the screen or the Firestore documents that the helpers at the
 * bottom read by awaiting their Tasks.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.DoctorBreakDownActivity;
import com.zalmerio.Activities.DoctorEditProfileActivity;
import com.zalmerio.Activities.DoctorProfileActivity;
import com.zalmerio.Activities.DoctorPreApprovalActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PreApprovalShowDocumentActivity;
import com.zalmerio.Activities.RegisterDoctorActivity;
import com.zalmerio.Asynctasks.CreateCaseAsyncTask;
import com.zalmerio.Asynctasks.SendFastResponseAsyncTask;
import com.zalmerio.Fragments.BottomSheetPreApproval;
import com.zalmerio.Fragments.DoctorBalancesFragment;
import com.zalmerio.Fragments.DoctorHistoryFragment;
import com.zalmerio.Fragments.DoctorHomeFragment;
import com.zalmerio.Fragments.DoctorMoreFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.CreateCaseResultModel;
import com.zalmerio.Models.FastResponseSendModel;
import com.zalmerio.NotificationUtils.FirebaseMessageReceiver;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Many row, preference and API lookups come from DoctorRegistrationJobsTest, and single helpers
 * from ChatJobsTest, HealthProfileJobsTest and WalletJobsTest, so this class depends on those
 * staying package-visible.
 */
@RunWith(AppTestRunner.class)
public class DoctorJobsTest {
    /** The seeded volunteer doctor: consultations with him are free, so a patient's request needs no payment. */
    static final String FREE_DOCTOR_CODE = "971", FREE_DOCTOR_PHONE = "501234567", FREE_DOCTOR = "doc-203";

    /**
     * Runs before every test: the backend is reset first, then the leftover singletons are
     * cleared, so no test sees the keys, screens or listeners of the one before it.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        Flow.backend();
        freshProcess();
    }

    /**
     * A device starts each test's app in a new process, while the sandbox keeps statics: EncryptionManager's
     * singleton would keep the previous test's Application (its key pair then lands in that one's preferences),
     * and the Firestore stand-in would keep feeding the previous test's screens (its documents stay, as a
     * server's do).
     */
    static void freshProcess() throws ReflectiveOperationException {
        // The field is static, so set() is given null as its receiver, and the next getInstance()
        // call has to build a new manager for the current Application.
        java.lang.reflect.Field instance = com.zalmerio.Helpers.EncryptionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Unlike the encryption singleton, watches is an instance field, so it is read from the
        // object getInstance() returns and emptied in place rather than replaced.
        java.lang.reflect.Field watches = FirebaseFirestore.class.getDeclaredField("watches");
        watches.setAccessible(true);
        ((List<?>) watches.get(FirebaseFirestore.getInstance())).clear();
    }

    /**
     * Covers the full path from a patient's request to the doctor's chat: waiting room, accept,
     * status Active, greeting message, then the Active tab and the chat intent's extras.
     */
    @Test
    public void doctorAcceptsAWaitingCaseAndOpensItsChat() {
        // Runs before the patient requests, so the doctor's chat key is already on the server when
        // the case and its first chat message are created.
        doctorUsedThisPhoneBefore();
        Flow.signInPatient();
        String caseId = requestFreeCase();
        MainActivity main = signInFreeDoctor();
        DoctorHomeFragment home = fragment(main, DoctorHomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.CasesRecyclerView);

        // SecondButton switches the home list to the waiting room, where pending cases show
        // Accept, Decline and Schedule buttons.
        choice(home, R.id.SecondButton);
        Flow.until("the request in the waiting room", () -> firstCaseRow(list) != null);
        firstCaseRow(list).findViewById(R.id.CaseAcceptButton).performClick();
        // Polls the case document until its caseStatus equals the Active enum's value; getLong
        // returns a boxed Long, which is unboxed for the comparison.
        Flow.until("the case active", () -> caseDocument(caseId).getLong("caseStatus") == Enums.ConsultCaseStatus.Active.getValue());
        assertTrue(chats(caseId).contains("You are now connected. Start chatting."));

        // A non-empty list with no row whose Schedule button is visible means the list has
        // switched to active cases, because firstCaseRow only matches waiting-room rows.
        Flow.until("the active tab listing the case", () -> list.getAdapter().getItemCount() > 0 && firstCaseRow(list) == null);
        View active = DoctorRegistrationJobsTest.row(list, 0);
        assertTrue(active.findViewById(R.id.active_name).isShown());
        assertFalse(active.findViewById(R.id.CaseAcceptButton).isShown());
        assertFalse(active.findViewById(R.id.CaseDeclineButton).isShown());
        // openRowOf taps rows until one starts a chat carrying this caseId, so the test does not
        // depend on where the case sits in the list.
        Intent chat = openRowOf(list, caseId);
        assertEquals("Lina Nassar", chat.getStringExtra("patientName"));
        assertEquals(FREE_DOCTOR, chat.getStringExtra("doctorId"));
    }

    /**
     * Same acceptance flow for a fast-response request: accepting it must turn it into a new
     * active case assigned to this doctor and remove the request from the waiting room.
     */
    @Test
    public void doctorAcceptsAFastResponseRequest() {
        Flow.signInPatient();
        String requestId = sendFreeFastResponse();
        MainActivity main = signInFreeDoctor();
        DoctorHomeFragment home = fragment(main, DoctorHomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.CasesRecyclerView);

        choice(home, R.id.SecondButton);
        // The expected position is computed from Firestore before the list has filled, then the
        // test waits for the adapter to hold more items than that index; for example, position 0
        // waits for at least one item.
        int position = fastResponseRow(requestId);
        Flow.until("the request in the waiting room", () -> list.getAdapter().getItemCount() > position);
        View row = DoctorRegistrationJobsTest.row(list, position);
        assertTrue(row.findViewById(R.id.fastresponse_icon_3).isShown());
        row.findViewById(R.id.CaseAcceptButton).performClick();

        // Polls the request document until its status field reaches 3 after the Accept tap.
        Flow.until("the request accepted", () -> fastResponseDocument(requestId).getLong("status") == 3);
        // createdCaseId links the accepted request to the case the backend opened, and the
        // following checks run against that case.
        String caseId = fastResponseDocument(requestId).getString("createdCaseId");
        assertEquals(FREE_DOCTOR, fastResponseDocument(requestId).getString("acceptedByDoctorId"));
        assertEquals(FREE_DOCTOR, caseDocument(caseId).getString("doctorId"));
        assertEquals(Enums.ConsultCaseStatus.Active.getValue(), caseDocument(caseId).getLong("caseStatus").intValue());
        assertTrue(chats(caseId).contains("You are now connected. Start chatting."));
        Flow.until("the active tab listing the case", () -> list.getAdapter().getItemCount() > 0 && firstCaseRow(list) == null);
        assertEquals("Lina Nassar", openRowOf(list, caseId).getStringExtra("patientName"));
        // fastResponseRow returns -1 once the request no longer matches the doctor's query, which
        // is how its disappearance from the waiting room is detected.
        Flow.until("the request gone from the waiting room", () -> fastResponseRow(requestId) < 0);
    }

    /**
     * One request and one case are created so that both decline paths run in the same waiting
     * room: the case row is declined first, then the request row at its computed position.
     */
    @Test
    public void declinedCasesAndRequestsLeaveTheWaitingRoom() {
        Flow.signInPatient();
        String requestId = sendFreeFastResponse();
        String caseId = requestFreeCase();
        MainActivity main = signInFreeDoctor();
        DoctorHomeFragment home = fragment(main, DoctorHomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.CasesRecyclerView);
        choice(home, R.id.SecondButton);

        Flow.until("the case in the waiting room", () -> firstCaseRow(list) != null);
        firstCaseRow(list).findViewById(R.id.CaseDeclineButton).performClick();
        // A declined case changes its own status to Rejected, while a declined request (below)
        // only records the doctor.
        Flow.until("the case rejected", () -> caseDocument(caseId).getLong("caseStatus") == Enums.ConsultCaseStatus.Rejected.getValue());

        int position = fastResponseRow(requestId);
        Flow.until("the request in the waiting room", () -> list.getAdapter().getItemCount() > position);
        DoctorRegistrationJobsTest.row(list, position).findViewById(R.id.CaseDeclineButton).performClick();
        // String.valueOf makes a missing rejectedDoctors field read as "null" and a list read as
        // its toString, so the doctor's id is found by substring.
        Flow.until("the doctor among the request's rejections", () -> String.valueOf(fastResponseDocument(requestId).get("rejectedDoctors")).contains(FREE_DOCTOR));
        // After the decline the request's status is expected to still be 1; only the rejection
        // list has changed.
        assertEquals(1L, (long) fastResponseDocument(requestId).getLong("status"));
    }

    /**
     * A push with notificationType "7" must open the Home page once; after the doctor moves to
     * History and the activity goes through pause, stop, restart and resume, the same intent must
     * not pull him back.
     */
    @Test
    public void aCaseRequestPushOpensTheWaitingRoomOnlyOnce() {
        Flow.signIn(FREE_DOCTOR_CODE, FREE_DOCTOR_PHONE);
        // The service is built and created by Robolectric, and onMessageReceived is called
        // directly with a data-only message.
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(Map.of(
                "title", "New consultation request", "body", "A patient is waiting for you.", "notificationType", "7")).build());
        // Takes the first notification the shadow NotificationManager recorded, which is the one
        // this receiver has just posted in a fresh test.
        Notification posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's PendingIntent is unwrapped to its saved Intent, and MainActivity is
        // started with it, as tapping the notification would do.
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, shadowOf(posted.contentIntent).getSavedIntent()).setup();
        skipTutorial();
        MainActivity main = opened.get();
        ViewPager2 pages = main.findViewById(R.id.PatientMainViewPager);
        assertEquals(0, pages.getCurrentItem());

        // The doctor moves on to History, leaves the app and comes back: the push does not pull him back to Home.
        main.findViewById(R.id.menu_History).performClick();
        assertEquals(1, pages.getCurrentItem());
        opened.pause().stop().restart().resume();
        // Waits seven seconds after resuming, so that a delayed jump back to Home would have
        // happened before the page is checked again.
        Flow.pass(7000);
        assertEquals(1, pages.getCurrentItem());
    }

    /**
     * The balances tab must show a summary row and a chart row; tapping the summary opens a
     * breakdown whose first transaction names the consultation's patient.
     */
    @Test
    public void balancesShowTheEarningsAndTheirBreakdown() {
        Flow.signInPatient();
        requestFreeCase();
        MainActivity main = signInFreeDoctor();
        main.findViewById(R.id.menu_Balances).performClick();
        DoctorBalancesFragment balances = fragment(main, DoctorBalancesFragment.class);
        RecyclerView list = balances.getView().findViewById(R.id.recycler_view);
        // The two expected items are the balance summary (position 0) and its chart (position 1).
        Flow.until("the balance and its chart", () -> list.getAdapter().getItemCount() == 2);
        Flow.pass(500);
        View summary = DoctorRegistrationJobsTest.row(list, 0);
        // The case requested from the free doctor leaves his total at "0".
        assertEquals("0", ((TextView) summary.findViewById(R.id.total_text)).getText().toString());
        assertNotNull(DoctorRegistrationJobsTest.row(list, 1));

        summary.performClick();
        DoctorBreakDownActivity breakdown = Flow.follow(DoctorBreakDownActivity.class);
        RecyclerView transactions = breakdown.findViewById(R.id.recycler_view);
        Flow.pass(200);
        assertEquals("Consultation with Ms. Lina Nassar",
                ((TextView) DoctorRegistrationJobsTest.row(transactions, 0).findViewById(R.id.patient_name_text)).getText().toString());
    }

    /**
     * Marking the case Billed moves it to History, and setting deletedByDoctor removes it again
     * without any action on this screen.
     */
    @Test
    public void historyListsTheClosedConsultations() {
        doctorUsedThisPhoneBefore();
        Flow.signInPatient();
        String caseId = requestFreeCase();
        MainActivity main = signInFreeDoctor();
        // CaseModel writes the status to the case document, as another part of the system would,
        // and the History list picks up the change through its listener.
        new CaseModel(caseDocument(caseId)).updateCaseStatus(Enums.ConsultCaseStatus.Billed);
        main.findViewById(R.id.menu_History).performClick();
        DoctorHistoryFragment history = fragment(main, DoctorHistoryFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.recycler_view);
        Flow.until("the closed case", () -> list.getAdapter().getItemCount() > 0);
        // The row must open ConsultActivity for this case, checked through the component of the
        // started intent.
        Intent chat = openRowOf(list, caseId);
        assertEquals(ConsultActivity.class.getName(), chat.getComponent().getClassName());
        // Deleted by the doctor on another device: the case leaves the list.
        new CaseModel(caseDocument(caseId)).updateDeletedByDoctor(true);
        Flow.until("the deleted case gone", () -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Walks all four editor tabs (intro, personal, biography, business), changing something on
     * each, then confirms and reads back the doctor record the backend stored.
     */
    @Test
    public void doctorViewsAndEditsTheProfile() throws Exception {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInDoctor());
        skipTutorial();
        main.findViewById(R.id.menu_More).performClick();
        DoctorMoreFragment more = fragment(main, DoctorMoreFragment.class);
        more.getView().findViewById(R.id.DoctorProfileLayout).performClick();
        DoctorProfileActivity profile = Flow.follow(DoctorProfileActivity.class);
        TextView name = profile.findViewById(R.id.DoctorNameTextView);
        Flow.until("the profile", () -> name.getText().toString().contains("Rami Haddad"));

        profile.findViewById(R.id.DoctorProfileActionBar).findViewById(R.id.ActionBarButton).performClick();
        DoctorEditProfileActivity edit = Flow.follow(DoctorEditProfileActivity.class);
        Flow.until("the intro tab", () -> edit.findViewById(R.id.introEditText) != null);
        String description = "Cardiologist: heart failure, hypertension and sports cardiology.";
        ((EditText) edit.findViewById(R.id.introEditText)).setText(description);
        RecyclerView intros = edit.findViewById(R.id.IntroRecyclerView);
        // Registers the picker provider from ChatJobsTest, so the URI that offer() returns
        // resolves to the given bytes when the app reads the picked video.
        Robolectric.setupContentProvider(ChatJobsTest.Picker.class, ChatJobsTest.Picker.AUTHORITY);
        DoctorRegistrationJobsTest.row(intros, 0).findViewById(R.id.AddLayout).performClick();
        byte[] video = "mp4 intro video bytes".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        HealthProfileJobsTest.answer(edit, Intent.ACTION_PICK, new Intent().setData(ChatJobsTest.Picker.offer("intro.mp4", video)));
        Flow.until("the intro video uploaded", () -> intros.findViewHolderForAdapterPosition(0) != null
                && intros.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.PlayLayout).getVisibility() == View.VISIBLE);
        // The backend must hold exactly one intro video even though the RecyclerView may bind the
        // uploaded row several times.
        assertEquals("one upload, however often the row is bound", 1, DoctorRegistrationJobsTest.api("GET", "doctor").getAsJsonArray("doctorVideoIntro").size());
        RecyclerView tabs = edit.findViewById(R.id.PagerRecyclerView);

        // Tab rows sit in PagerRecyclerView in order 0 intro, 1 personal, 2 biography, 3 business,
        // the same order the rotation test walks.
        DoctorRegistrationJobsTest.row(tabs, 1).performClick();
        Flow.until("the personal tab", () -> edit.findViewById(R.id.DoctorNameEditText) != null);
        assertEquals("Dr. Rami Haddad", ((TextView) edit.findViewById(R.id.DoctorNameEditText)).getText().toString());
        // Despite its id, this field holds the additional e-mail: one address is verified, then
        // replaced, and only the replacement must be saved.
        EditText extraEmail = edit.findViewById(R.id.EprescriptionEditText);
        extraEmail.setText("rami.clinic@example.com");
        edit.findViewById(R.id.EmailVerifyTextView).performClick();
        Flow.until("the e-mail checked", () -> edit.findViewById(R.id.EmailStatusImageView).getVisibility() == View.VISIBLE);
        // After verification, the status image is visible while the error text stays INVISIBLE.
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.EmailErrorTextView).getVisibility());
        extraEmail.setText("rami.office@example.com");
        DoctorRegistrationJobsTest.row(tabs, 2).performClick();
        Flow.until("the biography tab", () -> edit.findViewById(R.id.ServicesRecyclerView) != null);
        RecyclerView services = edit.findViewById(R.id.ServicesRecyclerView);
        Flow.until("the stored services", () -> withText(services, "Echocardiography") != null);
        // Two certificates picked one after the other: each upload lands on its own tile.
        RecyclerView certificates = edit.findViewById(R.id.CertificationsRecyclerView);
        // The add tile is always the last item; both picks call getItemCount() again, so the
        // second one targets the new last tile after the first upload added a row.
        pickFromGallery(edit, DoctorRegistrationJobsTest.row(certificates, certificates.getAdapter().getItemCount() - 1).findViewById(R.id.AddPictureImageView));
        pickFromGallery(edit, DoctorRegistrationJobsTest.row(certificates, certificates.getAdapter().getItemCount() - 1).findViewById(R.id.AddPictureImageView));
        // Certificate uploads run as a chain of background tasks, so this wait uses slowly's
        // longer bound instead of a single Flow.until.
        slowly("both certificates uploaded", () -> DoctorRegistrationJobsTest.row(certificates, 0).findViewById(R.id.UploadProgressBar).getVisibility() == View.GONE
                && DoctorRegistrationJobsTest.row(certificates, 1).findViewById(R.id.UploadProgressBar).getVisibility() == View.GONE);

        DoctorRegistrationJobsTest.row(tabs, 3).performClick();
        Flow.until("the business tab", () -> edit.findViewById(R.id.TypicalResponseTimeSpinner) != null);
        android.widget.Spinner responseTime = edit.findViewById(R.id.TypicalResponseTimeSpinner);
        assertEquals("Within 1 hour", responseTime.getSelectedItem().toString());
        responseTime.setSelection(1);
        // Prices shown in euros: a preset tried, then Custom again, keeps the custom price of 30 dollars.
        android.widget.Spinner localCurrency = edit.findViewById(R.id.LocalPricingCurrencySpinner);
        // Selects EUR whether the spinner lists it first or second: position 0 when it is first,
        // otherwise 1.
        localCurrency.setSelection("EUR".equals(localCurrency.getItemAtPosition(0).toString()) ? 0 : 1);
        android.widget.RadioGroup localPrices = edit.findViewById(R.id.PricingRadioGroup);
        // Waits for the regular price to be shown converted as "27.6" after the currency change.
        Flow.until("the price in euros", () -> ((TextView) edit.findViewById(R.id.RegularEditText)).getText().toString().equals("27.6"));
        // Clicks the second radio button (a preset), then the last one (Custom); the saved
        // regularCase must still be 30, so the preset must not overwrite the custom price.
        localPrices.getChildAt(1).performClick();
        localPrices.getChildAt(localPrices.getChildCount() - 1).performClick();
        View confirm = edit.findViewById(R.id.DoctorEditProfileBottomButtons).findViewById(R.id.ConfirmButton);
        Flow.until("confirm enabled", confirm::isEnabled);
        confirm.performClick();
        Flow.until("the profile saved", edit::isFinishing);
        JsonObject stored = DoctorRegistrationJobsTest.api("GET", "doctor");
        assertEquals(description, stored.get("doctorDescription").getAsString());
        assertEquals("Within 4 hours", stored.getAsJsonObject("typicalResponseTime").get("name").getAsString());
        assertEquals(30, stored.getAsJsonArray("doctorPricings").get(0).getAsJsonObject().get("regularCase").getAsDouble(), 0);
        // Only one additional e-mail is stored, the second one typed, although the first was
        // verified.
        assertEquals(1, stored.getAsJsonArray("doctorAdditionalEmails").size());
        assertEquals("rami.office@example.com", stored.getAsJsonArray("doctorAdditionalEmails").get(0).getAsJsonObject().get("email").getAsString());
    }

    /**
     * Replaces the doctor's certificates with JSON null on the backend record; the biography tab
     * must still open and show just the add tile.
     */
    @Test
    public void theBiographyOpensForADoctorTheServerSendsNoCertificateListFor() throws Exception {
        Flow.signInDoctor();
        JsonObject doctor = backendDoctor(DoctorRegistrationJobsTest.pref("APP_USER_ID_KEY"));
        // remove() returns the previous element, or null when there was none, so the original can
        // be put back in the finally block.
        com.google.gson.JsonElement stored = doctor.remove("certificates");
        doctor.add("certificates", JsonNull.INSTANCE);
        try {
            DoctorEditProfileActivity edit = Flow.open(DoctorEditProfileActivity.class);
            RecyclerView tabs = edit.findViewById(R.id.PagerRecyclerView);
            // Four tab rows must exist before row 2 can be tapped; the null adapter check covers
            // the moment before the editor has built its tabs.
            Flow.until("the tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);
            DoctorRegistrationJobsTest.row(tabs, 2).performClick();
            Flow.until("the biography tab", () -> edit.findViewById(R.id.CertificationsRecyclerView) != null);
            RecyclerView certificates = edit.findViewById(R.id.CertificationsRecyclerView);
            assertEquals("only the add tile", 1, certificates.getAdapter().getItemCount());
        } finally {
            // Restores the record in place, because backendDoctor returns the backend's own object
            // and later tests in the same backend would otherwise see the null; when there was no
            // list before, the key stays absent.
            doctor.remove("certificates");
            if (stored != null) doctor.add("certificates", stored);
        }
    }

    /**
     * Opening the stored clinic for editing and typing a new number must leave two clinic items
     * (count 1 becomes 2) and must not close the editor.
     */
    @Test
    public void editingAClinicWhileAnotherIsBeingAddedKeepsTheScreen() {
        Flow.signInDoctor();
        DoctorEditProfileActivity edit = Flow.open(DoctorEditProfileActivity.class);
        RecyclerView tabs = edit.findViewById(R.id.PagerRecyclerView);
        DoctorRegistrationJobsTest.row(tabs, 2).performClick();
        Flow.until("the biography tab", () -> edit.findViewById(R.id.ClinicsRecyclerView) != null);
        RecyclerView clinics = edit.findViewById(R.id.ClinicsRecyclerView);
        Flow.until("the stored clinic", () -> clinics.getAdapter().getItemCount() == 1);
        View clinic = DoctorRegistrationJobsTest.row(clinics, 0);
        assertEquals("Hamra Street, Beirut", ((TextView) clinic.findViewById(R.id.ClinicAddressEditText)).getText().toString());
        clinic.findViewById(R.id.ListenerCardView).performClick();
        ((EditText) clinic.findViewById(R.id.ClinicNumberEditText)).setText("+9611345679");
        // The short pause lets the edit's callbacks run before the item count and the activity's
        // state are checked.
        Flow.pass(100);
        assertEquals(2, clinics.getAdapter().getItemCount());
        assertFalse(edit.isFinishing());
    }

    /**
     * Every tab is created once before recreate(), so the restored activity must rebuild all four
     * tabs and keep the intro text it loaded.
     */
    @Test
    public void theProfileEditorOutlivesARotation() {
        Flow.signInDoctor();
        ActivityController<DoctorEditProfileActivity> edit = Robolectric.buildActivity(DoctorEditProfileActivity.class).setup();
        Flow.until("the intro tab", () -> edit.get().findViewById(R.id.introEditText) != null);
        // The description is read from the loaded screen rather than hard-coded, and its
        // non-emptiness is asserted below so the equality after recreate() cannot pass on two
        // empty strings.
        String description = ((TextView) edit.get().findViewById(R.id.introEditText)).getText().toString();
        RecyclerView pages = edit.get().findViewById(R.id.PagerRecyclerView);
        DoctorRegistrationJobsTest.row(pages, 1).performClick();
        Flow.until("the personal tab", () -> edit.get().findViewById(R.id.DoctorNameEditText) != null);
        DoctorRegistrationJobsTest.row(pages, 2).performClick();
        Flow.until("the biography tab", () -> edit.get().findViewById(R.id.ServicesRecyclerView) != null);
        DoctorRegistrationJobsTest.row(pages, 3).performClick();
        Flow.until("the business tab", () -> edit.get().findViewById(R.id.TypicalResponseTimeSpinner) != null);
        edit.recreate();
        RecyclerView tabs = edit.get().findViewById(R.id.PagerRecyclerView);
        Flow.until("the tabs again", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);
        Flow.until("the intro tab again", () -> edit.get().findViewById(R.id.introEditText) != null);
        assertFalse(description.isEmpty());
        assertEquals(description, ((TextView) edit.get().findViewById(R.id.introEditText)).getText().toString());
    }

    /**
     * NATIVE graphics mode makes the Bitmap that pickFromGallery draws and compresses real JPEG
     * data, which the app's compress and thumbnail steps then process.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newDoctorUploadsTheApprovalDocumentsAndSubmitsThem() throws Exception {
        RegisterDoctorActivity wizard = DoctorRegistrationJobsTest.openWizard(1);
        DoctorRegistrationJobsTest.registerThroughTheWizard(wizard, DoctorRegistrationJobsTest.freshPhone());
        // The wizard ends by starting MainActivity; that recorded intent is reused so main opens
        // as it would right after registration.
        MainActivity main = Flow.open(MainActivity.class, Flow.started(MainActivity.class));
        skipTutorial();
        DoctorHomeFragment home = fragment(main, DoctorHomeFragment.class);
        Flow.until("the pre-approval sheet", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomSheetPreApproval));
        assertTrue(home.getView().findViewById(R.id.NotActiveLayout).isShown());
        BottomSheetPreApproval sheet = (BottomSheetPreApproval) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomSheetPreApproval).findFirst().get();
        sheet.getView().findViewById(R.id.DoctorPreApprovalBottomButtons).findViewById(R.id.ConfirmButton).performClick();

        DoctorPreApprovalActivity documents = Flow.follow(DoctorPreApprovalActivity.class);
        View submit = documents.findViewById(R.id.DoctorPreApprovalBottomButtons).findViewById(R.id.ConfirmButton);
        // Passport, profession proof and photo are filled in this order; submit must stay disabled
        // until all three have an upload.
        int[] sections = {R.id.PassportRecyclerView, R.id.ProfessionProofRecyclerView, R.id.PhotoRecyclerView};
        for (int i = 0; i < sections.length; i++) {
            assertFalse(submit.isEnabled());
            RecyclerView section = documents.findViewById(sections[i]);
            Flow.until("the section", () -> section.getAdapter() != null);
            pickFromGallery(documents, DoctorRegistrationJobsTest.row(section, section.getAdapter().getItemCount() - 1).findViewById(R.id.AddPictureImageView));
            DoctorRegistrationJobsTest.row(section, 0);
            // Copied into an effectively final local so the lambda can use it: after section i the
            // backend must hold exactly i+1 documents, e.g. 3 after the photo.
            int uploaded = i + 1;
            slowly("the upload", () -> DoctorRegistrationJobsTest.apiList("doctordocuments").size() == uploaded);
        }
        RecyclerView photo = documents.findViewById(R.id.PhotoRecyclerView);
        Flow.until("the photo uploaded", () -> DoctorRegistrationJobsTest.row(photo, 0).findViewById(R.id.UploadProgressBar).getVisibility() == View.GONE);
        DoctorRegistrationJobsTest.row(photo, 0).findViewById(R.id.DoctorDocumentImageView).performClick();
        // The photo was the third upload, so index 2 of the backend list is its id, and the viewer
        // intent must carry that documentId.
        assertEquals(DoctorRegistrationJobsTest.apiList("doctordocuments").get(2).getAsJsonObject().get("id").getAsString(),
                Flow.started(PreApprovalShowDocumentActivity.class).getStringExtra("documentId"));
        assertTrue(submit.isEnabled());
        submit.performClick();
        Flow.until("the submission", documents::isFinishing);
        // Submission must set the profile status to 3 both in the app's preferences (a string) and
        // on the backend (an int).
        assertEquals("3", DoctorRegistrationJobsTest.pref("APP_PROFILE_STATUS_KEY"));
        assertEquals(3, DoctorRegistrationJobsTest.api("GET", "doctor").get("profileStatus").getAsInt());

        DoctorPreApprovalActivity again = Flow.open(DoctorPreApprovalActivity.class);
        RecyclerView photos = again.findViewById(R.id.PhotoRecyclerView);
        // Two items in the photo section are the stored photo plus the add tile.
        Flow.until("the stored documents", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2);
        DoctorRegistrationJobsTest.row(photos, 0).findViewById(R.id.DoctorDocumentImageView).performClick();
        Intent show = Flow.started(PreApprovalShowDocumentActivity.class);
        PreApprovalShowDocumentActivity viewer = Flow.open(PreApprovalShowDocumentActivity.class, show);
        assertEquals(again.getString(R.string.photo), ((TextView) viewer.findViewById(R.id.ActionBarTitleTextView)).getText().toString());
        viewer.findViewById(R.id.ViewDoctorDocumentActionBar).findViewById(R.id.ActionBarButton).performClick();
        Flow.pass(50);
        // The delete button opens a confirmation dialog, and PopupConfirm is clicked in the latest
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Flow.until("the deletion", viewer::isFinishing);
        // The three uploaded documents minus the deleted photo leave two on the backend.
        assertEquals(2, DoctorRegistrationJobsTest.apiList("doctordocuments").size());
        // Robolectric does not return results between the two activities by itself, so the
        // viewer's result code and intent are handed back to the section screen by hand;
        // afterwards only the add tile remains.
        shadowOf(again).receiveResult(show, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(1, photos.getAdapter().getItemCount());

        // Two passport pages picked one after the other: each upload lands on its own row, once.
        RecyclerView passports = again.findViewById(R.id.PassportRecyclerView);
        // Counted before the two picks so the check below is relative: stored + 2 means each page
        // was uploaded once.
        int stored = DoctorRegistrationJobsTest.apiList("doctordocuments").size();
        pickFromGallery(again, DoctorRegistrationJobsTest.row(passports, passports.getAdapter().getItemCount() - 1).findViewById(R.id.AddPictureImageView));
        pickFromGallery(again, DoctorRegistrationJobsTest.row(passports, passports.getAdapter().getItemCount() - 1).findViewById(R.id.AddPictureImageView));
        slowly("both pages uploaded", () -> DoctorRegistrationJobsTest.row(passports, 0).findViewById(R.id.UploadProgressBar).getVisibility() == View.GONE
                && DoctorRegistrationJobsTest.row(passports, 1).findViewById(R.id.UploadProgressBar).getVisibility() == View.GONE);
        assertEquals(stored + 2, DoctorRegistrationJobsTest.apiList("doctordocuments").size());
    }

    /**
     * After the main screen is recreated, no BottomSheetPreApproval fragment may remain attached
     * to the new activity.
     */
    @Test
    public void thePreApprovalSheetClosesWhenTheMainScreenIsRecreated() {
        RegisterDoctorActivity wizard = DoctorRegistrationJobsTest.openWizard(1);
        DoctorRegistrationJobsTest.registerThroughTheWizard(wizard, DoctorRegistrationJobsTest.freshPhone());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Flow.started(MainActivity.class)).setup();
        skipTutorial();
        Flow.until("the pre-approval sheet", () -> WalletJobsTest.find(main.get(), BottomSheetPreApproval.class) != null);
        main.recreate();
        Flow.pass(500);
        assertNull(WalletJobsTest.find(main.get(), BottomSheetPreApproval.class));
    }

    /**
     * Flow.until with a minute's bound: the app's AsyncTasks share one serial executor with Branch's, whose
     * requests here wait for their timeouts and retries, so a chain of several tasks (compress, thumbnail,
     * upload) can take longer than 20 s.
     */
    static void slowly(String what, java.util.function.BooleanSupplier done) {
        // Calls Flow.until up to three times; the first two timeouts are swallowed and the third
        // is rethrown, so the bound is three of Flow.until's own.
        for (int attempt = 1; ; attempt++) {
            try {
                Flow.until(what, done);
                return;
            } catch (AssertionError e) {
                if (attempt == 3) throw e;
            }
        }
    }

    /** Taps the item with this title in the popup menu on screen (a window of its own). */
    static void tapPopupItem(String title) {
        // Popup menus live in separate windows, so every root view WindowManagerGlobal knows is
        // searched, not just the activity's.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View item = withText(windows.getRootView(name), title);
            if (item == null) continue;
            View row = item;
            while (!(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            // Takes the first matching window only and returns after a short pause so the menu's
            // click handler runs.
            Flow.pass(50);
            return;
        }
        throw new AssertionError("no popup item " + title);
    }

    /**
     * Depth-first search in child order: returns the first TextView whose text equals the given
     * one exactly and which is shown, or null when none is found.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Add, then Photos in the menu, then a picture chosen in the gallery. */
    static void pickFromGallery(android.app.Activity documents, View add) throws java.io.IOException {
        // The add tile opens a popup menu; tapping Photos must start an ACTION_PICK activity,
        // which is answered here instead of a real gallery.
        add.performClick();
        Flow.pass(50);
        tapPopupItem(documents.getString(R.string.menu_photos));
        Intent pick = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // System.nanoTime() gives each picked file its own name, so two picks in one test do not
        // overwrite each other's picture.
        java.io.File picture = new java.io.File(documents.getCacheDir(), "scan-" + System.nanoTime() + ".jpg");
        // A 64 by 48 bitmap filled with one color is written as JPEG at quality 90, giving the app
        // a real image file to compress and upload.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(40, 120, 200));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the picker's result back as RESULT_OK with a file URI, as the gallery would return
        // it.
        shadowOf(documents).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    // ---- the way there ------------------------------------------------------------------

    static MainActivity signInFreeDoctor() {
        // Signs in as the seeded free doctor, opens MainActivity with the resulting intent and
        // dismisses the first-run tutorial if it shows.
        MainActivity main = Flow.open(MainActivity.class, Flow.signIn(FREE_DOCTOR_CODE, FREE_DOCTOR_PHONE));
        skipTutorial();
        return main;
    }

    /**
     * The free doctor opened the app on this phone before (his chat key pair was made and sent to the
     * server, the first-run tutorial seen) and closed it: chats encrypted for him can be read here.
     */
    static void doctorUsedThisPhoneBefore() {
        // The first run signs in as the free doctor and waits until RESTORE_KEY_AFTER_UPDATE is
        // true, which marks his chat key as sent to the server.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, Flow.signIn(FREE_DOCTOR_CODE, FREE_DOCTOR_PHONE)).setup();
        skipTutorial();
        Flow.until("the chat key on the server", () -> DrappSharedClass.getInstance()
                .getSharedPreferencesBooleanValue(RuntimeEnvironment.getApplication(), Constants.RESTORE_KEY_AFTER_UPDATE));
        // Destroys the first run so the test's later MainActivity does not share the screen with
        // it.
        first.pause().stop().destroy();
    }

    /** The doctor home's first-run tutorial: the person taps Skip. */
    static void skipTutorial() {
        // The pause lets the tutorial dialog appear; when the latest dialog is missing, hidden or
        // has no Skip view, nothing is clicked.
        Flow.pass(100);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        if (tutorial != null && tutorial.isShowing() && tutorial.findViewById(R.id.SkipTutorialTextView) != null) {
            tutorial.findViewById(R.id.SkipTutorialTextView).performClick();
        }
    }

    /**
     * Clicks the given button inside the home fragment's choice control, then pauses so the list
     * can switch its data.
     */
    static void choice(DoctorHomeFragment home, int button) {
        home.getView().findViewById(R.id.DoctorCasesChoiceButton).findViewById(button).performClick();
        Flow.pass(100);
    }

    /** The newest requested case: the waiting room's first case row (it has the schedule button). */
    static View firstCaseRow(RecyclerView list) {
        // Returns null when the adapter is not set yet, so Flow.until can call this before the
        // list has loaded.
        if (list.getAdapter() == null) return null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = DoctorRegistrationJobsTest.row(list, i);
            // Only waiting-room case rows show the Schedule button, so active rows and
            // fast-response rows are skipped.
            if (row.findViewById(R.id.CaseScheduleButton).getVisibility() == View.VISIBLE) return row;
        }
        return null;
    }

    /** Taps the list's rows until one opens this case's chat; returns that start. */
    static Intent openRowOf(RecyclerView list, String caseId) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            DoctorRegistrationJobsTest.row(list, i).performClick();
            // getNextStartedActivity removes the intent from the queue, so each tap is checked on
            // its own; a row that starts nothing or another case is passed over.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && caseId.equals(started.getStringExtra("caseId"))) return started;
        }
        throw new AssertionError("no row opens case " + caseId);
    }

    /**
     * Where the request sits among the waiting room's fast-response rows: they come first, in the order of
     * the doctor's fastresponse listener (status Sent, sent to him, not declined by him); -1 when not listed.
     */
    static int fastResponseRow(String requestId) {
        // Mirrors the doctor's listener query: status Sent and the free doctor among
        // sentToDoctorIDs, in the order Firestore returns them.
        List<DocumentSnapshot> sent = await(FirebaseFirestore.getInstance().collection("fastresponse")
                .whereEqualTo("status", Enums.FastResponseStatus.Sent.getValue())
                .whereArrayContains("sentToDoctorIDs", FREE_DOCTOR).get()).getDocuments();
        int position = 0;
        for (DocumentSnapshot request : sent) {
            // Requests this doctor declined are skipped without taking a position, so they do not
            // shift the index of the later ones.
            if (String.valueOf(request.get("rejectedDoctors")).contains(FREE_DOCTOR)) continue;
            if (request.getId().equals(requestId)) return position;
            position++;
        }
        return -1;
    }

    // ---- what the patient's side leaves for the doctor ------------------------------------

    /** The signed-in patient books the free doctor: the backend opens the case at once. */
    static String requestFreeCase() {
        // reconnect is false, and the patient profile id comes from the preferences the patient's
        // sign-in left behind.
        CreateCaseModel model = new CreateCaseModel();
        model.setPatientProfileId(DoctorRegistrationJobsTest.pref("APP_PROFILE_ID_KEY"));
        model.setDoctorProfileId(FREE_DOCTOR);
        model.setReconnect(false);
        // call() blocks until the task's callback answers and returns its result, here the created
        // case.
        CreateCaseResultModel result = call(r -> new CreateCaseAsyncTask(RuntimeEnvironment.getApplication(), model, r).execute((Void) null));
        String caseId = result.getCaseId();
        // The case id is only returned once the case document exists in Firestore, so callers can
        // poll its fields right away.
        Flow.until("the case document", () -> caseDocument(caseId).exists());
        return caseId;
    }

    /** The signed-in patient sends the free fast-response line's request (sent to the free doctor). */
    static String sendFreeFastResponse() {
        // Sends the request with an empty list and a blank CreateCaseModel, then waits until its
        // fastresponse document exists.
        FastResponseSendModel result = call(r -> new SendFastResponseAsyncTask(RuntimeEnvironment.getApplication(), "fr-2",
                new ArrayList<>(), new CreateCaseModel(), r).execute((Void) null));
        String requestId = result.fastResponseRequestId;
        Flow.until("the request document", () -> fastResponseDocument(requestId).exists());
        return requestId;
    }

    /**
     * Starts an asynchronous call, passing it the callback that will receive the answer.
     */
    interface Start {
        void run(RequesterResult result);
    }

    @SuppressWarnings("unchecked")
    static <T> T call(Start start) {
        // A one-element array lets the anonymous callback store the answer in a variable the
        // waiting lambda can also read.
        Object[] answer = new Object[1];
        start.run(new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                answer[0] = result;
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // Errors are stored as an AssertionError and thrown on the test's thread below,
                // since throwing inside the callback would not fail the test.
                answer[0] = new AssertionError("backend refused: " + error);
            }
        });
        Flow.until("the backend's answer", () -> answer[0] != null);
        if (answer[0] instanceof AssertionError) throw (AssertionError) answer[0];
        return (T) answer[0];
    }

    /** The backend stand-in's record of a doctor user's profile (its state, changed in place as the server's would be). */
    static JsonObject backendDoctor(String userId) throws ReflectiveOperationException {
        // Reads the backend's static store by reflection, then calls its private userById under
        // the store's own lock.
        java.lang.reflect.Field field = com.zalmerio.backend.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        java.lang.reflect.Method user = store.getClass().getDeclaredMethod("userById", String.class);
        user.setAccessible(true);
        synchronized (store) {
            // Returns the "doctor" object of that user record itself, not a copy, so changes made
            // by the caller change what the backend answers.
            return ((JsonObject) user.invoke(store, userId)).getAsJsonObject("doctor");
        }
    }

    // ---- the Firestore stand-in ---------------------------------------------------------------

    static <T> T await(Task<T> task) {
        // Waits for the Task to complete; getResult then returns the value, or throws when the
        // task failed.
        Flow.until("a Firestore answer", task::isComplete);
        return task.getResult();
    }

    static DocumentSnapshot caseDocument(String caseId) {
        return await(FirebaseFirestore.getInstance().collection("cases").document(caseId).get());
    }

    static DocumentSnapshot fastResponseDocument(String requestId) {
        return await(FirebaseFirestore.getInstance().collection("fastresponse").document(requestId).get());
    }

    /**
     * Collects messageForPatient from every message in the case's chats subcollection, adding null
     * for messages without that field.
     */
    static List<String> chats(String caseId) {
        List<String> out = new ArrayList<>();
        for (DocumentSnapshot chat : await(FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").get()).getDocuments()) {
            out.add(chat.getString("messageForPatient"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Waits until a fragment of this type is attached and has created its view, so callers can
        // look up its views at once.
        Flow.until("the " + type.getSimpleName(), () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return (T) main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }
}

package com.zalmerio.jobs;

import static com.zalmerio.jobs.ChatJobsTest.DOCTOR_CODE;
import static com.zalmerio.jobs.ChatJobsTest.DOCTOR_PHONE;
import static com.zalmerio.jobs.ChatJobsTest.DOCTOR_PROFILE;
import static com.zalmerio.jobs.ChatJobsTest.caseDocument;
import static com.zalmerio.jobs.ChatJobsTest.chatIntent;
import static com.zalmerio.jobs.ChatJobsTest.chooseMenuItem;
import static com.zalmerio.jobs.ChatJobsTest.newDevice;
import static com.zalmerio.jobs.ChatJobsTest.openFreeCase;
import static com.zalmerio.jobs.ChatJobsTest.sheet;
import static com.zalmerio.jobs.ChatJobsTest.text;
import static com.zalmerio.jobs.ChatJobsTest.useKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalmerio.Activities.CasesHistoryActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Fragments.BottomSheetDeleteChatChoice;
import com.zalmerio.Fragments.DoctorHistoryFragment;
import com.zalmerio.Fragments.PatientCasesFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ConsultationListsJobsTest {

    @Before
    public void setUp() throws Exception {
        Flow.backend();
        ChatJobsTest.freshKeyHolder();
    }

    /** Opens the home screen the sign-in led to and waits until it has stored this phone's chat key with the backend. */
    private static MainActivity home(Intent signedIn) {
        MainActivity main = Flow.open(MainActivity.class, signedIn);
        Flow.until("the chat key stored", () -> DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(main, Constants.RESTORE_KEY_AFTER_UPDATE));
        return main;
    }

    @Test
    public void patientConsultTabShowsTheCaseWithItsUnreadCount() {
        MainActivity main = home(Flow.signInPatient());
        String caseId = openFreeCase();
        FirebaseFirestore.getInstance().collection("cases").document(caseId).update(map("caseStatus", 4));
        doctorWrites(caseId, "Hello Lina, how long have you had the cough?");
        doctorWrites(caseId, "Do you have a fever?");

        main.findViewById(R.id.menu_Consult).performClick();
        PatientCasesFragment consult = fragment(main, PatientCasesFragment.class);
        View row = row(consult.requireView().findViewById(R.id.ConsultRecyclerView), "rows", caseId);
        assertEquals("Dr. Omar Saleh", ((android.widget.TextView) row.findViewById(R.id.active_doctor_name)).getText().toString());
        assertTrue(row.findViewById(R.id.active_doctor_name).isShown());
        assertFalse(row.findViewById(R.id.requested_cancel_button).isShown());
        Flow.until("the unread badge", () -> row.findViewById(R.id.badge_container).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) row.findViewById(R.id.badge_text)).getText().toString().equals("2"));
        View ongoingBadge = consult.requireView().findViewById(R.id.ConsultChoiceButton).findViewById(R.id.active_badge_container);
        Flow.until("the count of cases with unread messages", () -> ongoingBadge.getVisibility() == View.VISIBLE);
        assertTrue(Integer.parseInt(((android.widget.TextView) consult.requireView().findViewById(R.id.active_badge_text)).getText().toString()) >= 1);

        row.performClick();
        assertEquals(caseId, Flow.started(ConsultActivity.class).getStringExtra("caseId"));
    }

    @Test
    public void doctorHistoryListsTheBilledCaseAndThePatientDeletesIt() {
        newDevice();
        home(Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE));
        String[] doctorKeys = {ChatJobsTest.pref("APP_PGP_PUBLIC_KEY"), ChatJobsTest.pref("APP_PGP_PRIVATE_KEY")};
        newDevice();
        Flow.signInPatient();
        String patientProfile = ChatJobsTest.pref("APP_PROFILE_ID_KEY");
        String caseId = openFreeCase();
        ChatJobsTest.stopAndBill(caseId, Flow::signInPatient).pause().stop();

        useKeys(doctorKeys);
        MainActivity main = home(Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE));
        main.findViewById(R.id.menu_History).performClick();
        DoctorHistoryFragment history = fragment(main, DoctorHistoryFragment.class);
        View row = row(history.requireView().findViewById(R.id.recycler_view), "listCases", caseId);
        assertTrue(shows(row, "Lina Nassar"));
        row.performClick();
        assertEquals(caseId, Flow.started(ConsultActivity.class).getStringExtra("caseId"));

        CasesHistoryActivity between = Flow.open(CasesHistoryActivity.class, new Intent(main, CasesHistoryActivity.class)
                .putExtra("doctorProfileId", DOCTOR_PROFILE).putExtra("patientProfileId", patientProfile));
        row(between.findViewById(R.id.recycler_view), "cases", caseId).performClick();
        assertEquals(caseId, Flow.started(ConsultActivity.class).getStringExtra("caseId"));

        Flow.signInPatient();
        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the closed chat", () -> !text(chat, R.id.ActionBarTitleTextView).isEmpty()
                && chat.findViewById(R.id.RecordViewLayout).getVisibility() == View.GONE);
        chat.findViewById(R.id.ActionBarButton).performClick();
        chooseMenuItem(chat, R.id.menu_delete_chat);
        sheet(chat, BottomSheetDeleteChatChoice.class).requireView().findViewById(R.id.DeleteConsultationButton).performClick();
        Flow.until("the case deleted for the patient", () -> Boolean.TRUE.equals(caseDocument(caseId).getBoolean("deletedByPatient")));
        assertTrue(chat.isFinishing());
        CasesHistoryActivity after = Flow.open(CasesHistoryActivity.class, new Intent(main, CasesHistoryActivity.class)
                .putExtra("doctorProfileId", DOCTOR_PROFILE).putExtra("patientProfileId", patientProfile));
        Flow.pass(500);
        assertEquals(-1, position(after.findViewById(R.id.recycler_view), "cases", caseId));
    }

    @Test
    public void chatEncryptedForAnotherPhoneStaysLocked() {
        ChatJobsTest.doctorDevice();
        home(Flow.signInPatient());
        String caseId = openFreeCase();
        assertEquals(true, caseDocument(caseId).getBoolean("shouldEncrypt"));

        newDevice();
        MainActivity main = home(Flow.signInPatient());
        main.findViewById(R.id.menu_Consult).performClick();
        View row = row(fragment(main, PatientCasesFragment.class).requireView().findViewById(R.id.ConsultRecyclerView), "rows", caseId);
        row.performClick();
        Flow.pass(200);
        assertTrue(shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.chat_is_encrypted)));
        for (Intent started; (started = org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity()) != null; )
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(ConsultActivity.class.getName()));
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    /** A message from the doctor's app (plain: this case may or may not carry keys; the list counts, it does not read). */
    private static void doctorWrites(String caseId, String text) {
        Map<String, Object> chat = map("senderId", DOCTOR_PROFILE);
        chat.put("messageType", 1);
        chat.put("message", text);
        chat.put("messageForPatient", text);
        chat.put("messageForDoctor", text);
        chat.put("isEncrypted", false);
        chat.put("readByPatient", false);
        chat.put("readByDoctor", true);
        chat.put("sentOn", Timestamp.now());
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").add(chat);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        Flow.until("the " + type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Where the list's adapter holds the case (its item list is the field {@code itemsField}); -1 when absent. */
    private static int position(RecyclerView list, String itemsField, String caseId) {
        try {
            Class<?> type = list.getAdapter().getClass();
            while (java.util.Arrays.stream(type.getDeclaredFields()).noneMatch(field -> field.getName().equals(itemsField))) {
                type = type.getSuperclass();
            }
            Field f = type.getDeclaredField(itemsField);
            f.setAccessible(true);
            List<?> items = (List<?>) f.get(list.getAdapter());
            for (int i = 0; i < items.size(); i++)
                if (items.get(i) instanceof CaseModel && caseId.equals(((CaseModel) items.get(i)).getCaseId())) return i;
            return -1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row the list shows for the case, once it is there. */
    private static View row(RecyclerView list, String itemsField, String caseId) {
        Flow.until("the case in the list", () -> list.getAdapter() != null && position(list, itemsField, caseId) >= 0);
        int at = position(list, itemsField, caseId);
        list.scrollToPosition(at);
        Flow.until("the row on screen", () -> list.findViewHolderForAdapterPosition(position(list, itemsField, caseId)) != null);
        return list.findViewHolderForAdapterPosition(position(list, itemsField, caseId)).itemView;
    }

    private static boolean shows(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}

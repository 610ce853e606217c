package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Asynctasks.CreateCaseAsyncTask;
import com.zalmerio.Helpers.CipherWrapper;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.CreateCaseResultModel;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ChatJobsTest {
    static final String DOCTOR_CODE = "971", DOCTOR_PHONE = "501234567", DOCTOR_PROFILE = "doc-203";

    @Before
    public void setUp() {
        Flow.backend();
    }

    @Test
    public void chatTextBothWaysEndToEndEncrypted() throws Exception {
        Flow.signIn(DOCTOR_CODE, DOCTOR_PHONE);
        String doctorPublic = pref("APP_PGP_PUBLIC_KEY"), doctorPrivate = pref("APP_PGP_PRIVATE_KEY");
        newDevice();
        Flow.signInPatient();
        String caseId = openFreeCase();
        DocumentSnapshot caseDoc = caseDocument(caseId);
        assertEquals(true, caseDoc.getBoolean("shouldEncrypt"));

        ConsultActivity chat = Flow.open(ConsultActivity.class, chatIntent(caseId));
        Flow.until("the case title", () -> text(chat, R.id.ActionBarTitleTextView).equals("Dr. Omar Saleh"));
        EditText field = chat.findViewById(R.id.editTextMessage);
        field.setText("I have had a fever since Monday");
        chat.findViewById(R.id.imageViewSend).performClick();
        Flow.pass(3000);
        androidx.recyclerview.widget.RecyclerView rv = chat.findViewById(R.id.ChatRecyclerView);
        System.err.println("DEBUG chats=" + chats(caseId).size() + " adapter=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " shown=" + rv.isShown());
        dump(chat.getWindow().getDecorView(), "");
        if (!chats(caseId).isEmpty()) System.err.println("DEBUG doc=" + chats(caseId).get(0).get("messageForPatient") + " " + chats(caseId).get(0).get("senderId"));
        Flow.until("the sent message on screen", () -> shows(chat, "I have had a fever since Monday"));

        DocumentSnapshot sent = chats(caseId).get(0);
        assertEquals(true, sent.getBoolean("isEncrypted"));
        assertFalse(sent.contains("message"));
        assertEquals("I have had a fever since Monday", new CipherWrapper(EncryptionManager.TRANSFORMATION_ASYMMETRIC)
                .decrypt(sent.getString("messageForDoctor"), EncryptionManager.Companion.getInstance(chat).convertToPrivateKey(doctorPrivate)));

        Map<String, Object> reply = new HashMap<>();
        reply.put("senderId", DOCTOR_PROFILE);
        reply.put("messageType", 1);
        reply.put("platform", "Android");
        reply.put("isEncrypted", true);
        reply.put("messageForPatient", EncryptionManager.Companion.getInstance(chat).encryptOthers("Take paracetamol and rest", caseDoc.getString("patientPublicKey")));
        reply.put("messageForDoctor", EncryptionManager.Companion.getInstance(chat).encryptOthers("Take paracetamol and rest", doctorPublic));
        reply.put("readByPatient", false);
        reply.put("readByDoctor", false);
        reply.put("sentOn", Timestamp.now());
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").add(reply);
        Flow.until("the doctor's reply on screen", () -> shows(chat, "Take paracetamol and rest"));
        Flow.until("the reply marked read", () -> Boolean.TRUE.equals(chats(caseId).get(1).getBoolean("readByPatient")));
        assertTrue(chats(caseId).get(1).contains("deliveredToPatientOn"));
    }

    // ---- helpers --------------------------------------------------------------------------

    static String pref(String key) {
        return DrappSharedClass.getInstance().getSharedPreferencesValue(RuntimeEnvironment.getApplication(), key);
    }

    /** Another phone: no chat key pair yet. */
    static void newDevice() {
        Application app = RuntimeEnvironment.getApplication();
        DrappSharedClass.getInstance().setSharedPreferencesValue(app, "APP_PGP_PUBLIC_KEY", "");
        DrappSharedClass.getInstance().setSharedPreferencesValue(app, "APP_PGP_PRIVATE_KEY", "");
    }

    /** The signed-in patient books the free doctor: the backend opens the case at once (total 0). */
    static String openFreeCase() {
        CreateCaseModel model = new CreateCaseModel();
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
                throw new AssertionError("case/create: " + error);
            }
        }).execute((Void) null);
        Flow.until("the new case", () -> result[0] != null);
        String caseId = result[0].getCaseId();
        Flow.until("the case document", () -> caseDocument(caseId).exists());
        return caseId;
    }

    static android.content.Intent chatIntent(String caseId) {
        return new android.content.Intent(RuntimeEnvironment.getApplication(), ConsultActivity.class).putExtra("caseId", caseId);
    }

    static <T> T await(Task<T> task) {
        Flow.until("a Firestore answer", task::isComplete);
        return task.getResult();
    }

    static DocumentSnapshot caseDocument(String caseId) {
        return await(FirebaseFirestore.getInstance().collection("cases").document(caseId).get());
    }

    static List<DocumentSnapshot> chats(String caseId) {
        QuerySnapshot q = await(FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("chats").orderBy("sentOn").get());
        return q.getDocuments();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static void dump(View v, String ind) {
        System.err.println("DEBUG " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup && ind.length() < 12) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}

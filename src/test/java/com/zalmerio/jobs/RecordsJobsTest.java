package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalmerio.Activities.FillEPrescriptionActivity;
import com.zalmerio.Asynctasks.CreateCaseAsyncTask;
import com.zalmerio.Asynctasks.GetEPrescriptionInfoAsyncTask;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.CreateCaseResultModel;
import com.zalmerio.Models.EPrescriptionViewModel;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class RecordsJobsTest {

    @Before
    public void setUp() {
        Flow.backend();
    }

    @Test
    public void j23_doctorWritesEPrescription() {
        String caseId = billedCase();
        Flow.signIn("971", "501234567");
        FillEPrescriptionActivity fill = Flow.open(FillEPrescriptionActivity.class, intentFor(FillEPrescriptionActivity.class, caseId));
        View form = fill.findViewById(R.id.MainLayout);
        Flow.pass(3000);
        RecyclerView dl = fill.findViewById(R.id.DiagnosisRecyclerView);
        System.err.println("DBG form=" + form.getVisibility() + " adapter=" + dl.getAdapter() + " count=" + (dl.getAdapter() == null ? -1 : dl.getAdapter().getItemCount()) + " children=" + dl.getChildCount() + " h=" + dl.getHeight() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (View v = dl; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            System.err.println("DBG  " + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " w=" + v.getWidth() + " h=" + v.getHeight() + " req=" + v.isLayoutRequested());
        Flow.until("the auto-complete lists", () -> form.getVisibility() == View.VISIBLE
                && row(fill, R.id.DiagnosisRecyclerView, 0) != null);
        View confirm = fill.findViewById(R.id.EprescriptionBottomButton).findViewById(R.id.ConfirmButton);
        assertTrue(!confirm.isEnabled());

        ((EditText) row(fill, R.id.DiagnosisRecyclerView, 0).findViewById(R.id.DescriptionEditText)).setText("Acute bronchitis");
        View medication = row(fill, R.id.MedicationRecyclerView, 0);
        ((EditText) medication.findViewById(R.id.MedicationEditText)).setText("Amoxicillin 500 mg");
        ((EditText) medication.findViewById(R.id.DosageEditText)).setText("1 capsule every 8 hours");
        ((EditText) row(fill, R.id.TestsRecyclerView, 0).findViewById(R.id.DescriptionEditText)).setText("Complete blood count");
        ((EditText) fill.findViewById(R.id.SickLeaveEditText)).setText("3");
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Flow.until("the e-prescription to be saved", fill::isFinishing);
        assertTrue(Constants.needClose);
        DocumentSnapshot doc = caseDocument(caseId);
        assertEquals(Long.valueOf(3), doc.getLong("eprescriptionStatus"));

        EPrescriptionViewModel stored = (EPrescriptionViewModel) call(done -> new GetEPrescriptionInfoAsyncTask(app(), caseId, done));
        assertEquals("Acute bronchitis", stored.getDiagnoses().get(0));
        assertEquals("Amoxicillin 500 mg", stored.getMedications().get(0).getMedicationName());
        assertEquals("Complete blood count", stored.getLabTests().get(0));
        assertEquals(3, stored.getSickleaveDays());
    }

    // ---- setup through the app's own requests -------------------------------------------------

    /** The seeded patient opens a consultation with the free doctor (doc-203); the doctor's billing (J21) is set on the case document. */
    static String billedCase() {
        Flow.signInPatient();
        CreateCaseModel model = new CreateCaseModel();
        model.setDoctorProfileId("doc-203");
        model.setPatientProfileId(pref("APP_PROFILE_ID_KEY"));
        String caseId = ((CreateCaseResultModel) call(done -> new CreateCaseAsyncTask(app(), model, done))).getCaseId();
        Map<String, Object> billed = new HashMap<>();
        billed.put("caseStatus", 6L);
        billed.put("rateStatus", 3L);
        FirebaseFirestore.getInstance().collection("cases").document(caseId).update(billed);
        Flow.pass(10);
        return caseId;
    }

    interface Request {
        android.os.AsyncTask<Void, ?, ?> make(RequesterResult done);
    }

    /** Runs one of the app's request tasks and returns its answer; fails on the server's error. */
    static Object call(Request request) {
        Object[] answer = new Object[1];
        String[] error = new String[1];
        request.make(new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                answer[0] = result;
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(HashMap<String, Object> e) {
                error[0] = String.valueOf(e.get("MessageBody"));
            }
        }).execute((Void) null);
        Flow.until("the answer", () -> answer[0] != null || error[0] != null);
        assertEquals(null, error[0]);
        return answer[0];
    }

    static DocumentSnapshot caseDocument(String caseId) {
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("cases").document(caseId).get().addOnSuccessListener(d -> doc[0] = d);
        Flow.until("the case document", () -> doc[0] != null);
        return doc[0];
    }

    static View row(android.app.Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static android.content.Intent intentFor(Class<?> type, String caseId) {
        return new android.content.Intent(app(), type).putExtra("caseId", caseId);
    }

    static String pref(String key) {
        return DrappSharedClass.getInstance().getSharedPreferencesValue(app(), key);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}

/*
 * Robolectric end-to-end tests drive the app's screens against a test backend and check the
 * records a consultation leaves behind: a doctor's e-prescription, the patient's view and PDF
 * share of it and of the payment receipt, the insurance claim link, and reports between doctor and
 * patient. Before each test the backend is prepared and FileProvider's storage roots are rewired.
 * Shared static steps chain to build the data: ratedCase opens, bills and rates a case through
 * ChatJobsTest, prescribe fills the form as the free doctor, and helpers run request tasks
 * synchronously, find bound list rows and capture started intents.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.FillEPrescriptionActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PatientEPrescriptionGroupActivity;
import com.zalmerio.Activities.PatientEPrescriptionListActivity;
import com.zalmerio.Activities.PatientProfileActivity;
import com.zalmerio.Activities.PaymentReceiptActivity;
import com.zalmerio.Activities.ReportActivity;
import com.zalmerio.Activities.ViewEPrescriptionActivity;
import com.zalmerio.Activities.ViewWebEPrescriptionActivity;
import com.zalmerio.Asynctasks.AddInsurancePatientInfo;
import com.zalmerio.Asynctasks.GetEPrescriptionInfoAsyncTask;
import com.zalmerio.Asynctasks.InsuranceDocumentAsyncTask;
import com.zalmerio.Asynctasks.RegisterPatientAsyncTask;
import com.zalmerio.Fragments.BottomSheetDocuments;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorDocumentModel;
import com.zalmerio.Models.EPrescriptionViewModel;
import com.zalmerio.Models.InsurancePatientInfo;
import com.zalmerio.Models.RegisterPatientModel;
import com.zalmerio.Models.UploadPictureModal;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class RecordsJobsTest {
    /**
     * Used only by freshPatient, to pick a six-digit phone suffix so each run registers a phone
     * number not seen before.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Before
    public void setUp() {
        // The backend is prepared first; deviceStorage then runs per test because Robolectric
        // hands each test new temp folders.
        Flow.backend();
        deviceStorage();
    }

    @Test
    public void j23_doctorWritesEPrescription() {
        String caseId = billedCase();
        // billedCase leaves the patient signed in, so the doctor must sign in before the form is
        // opened.
        signInFreeDoctor();
        FillEPrescriptionActivity fill = Flow.open(FillEPrescriptionActivity.class, intentFor(FillEPrescriptionActivity.class, caseId));
        // The diagnosis row exists only once the RecyclerView has bound position 0; row returns
        // null until then, which keeps the wait polling.
        Flow.until("the form", () -> row(fill, R.id.DiagnosisRecyclerView, 0) != null);
        View confirm = confirmOf(fill, R.id.EprescriptionBottomButton);

        type(row(fill, R.id.DiagnosisRecyclerView, 0), R.id.DescriptionEditText, "Acute bronchitis");
        View medication = row(fill, R.id.MedicationRecyclerView, 0);
        type(medication, R.id.MedicationEditText, "Amoxicillin 500 mg");
        type(medication, R.id.DosageEditText, "1 capsule every 8 hours");
        type(row(fill, R.id.TestsRecyclerView, 0), R.id.DescriptionEditText, "Complete blood count");
        ((EditText) fill.findViewById(R.id.SickLeaveEditText)).setText("3");
        assertEquals(View.VISIBLE, fill.findViewById(R.id.EprescriptionBottomButton).getVisibility());
        confirm.performClick();

        // Finishing the activity is the signal that the save request completed.
        Flow.until("the e-prescription to be saved", fill::isFinishing);
        // Constants.needClose is a static flag that outlives the activity, so it is checked after
        // the form has closed.
        assertTrue(Constants.needClose);
        assertEquals(Long.valueOf(3), caseDocument(caseId).getLong("eprescriptionStatus"));
        // call runs the fetch task to its answer and returns it untyped, hence the cast.
        EPrescriptionViewModel stored = (EPrescriptionViewModel) call(done -> new GetEPrescriptionInfoAsyncTask(app(), caseId, done));
        assertEquals("Acute bronchitis", stored.getDiagnoses().get(0));
        assertEquals("Amoxicillin 500 mg", stored.getMedications().get(0).getMedicationName());
        assertEquals("Complete blood count", stored.getLabTests().get(0));
        assertEquals(3, stored.getSickleaveDays());
    }

    @Test
    public void ePrescriptionConfirmNeedsADiagnosisAndFollowUpPricing_andTheDraftIsKept() {
        String caseId = billedCase();
        signInFreeDoctor();
        ActivityController<FillEPrescriptionActivity> controller =
                Robolectric.buildActivity(FillEPrescriptionActivity.class, intentFor(FillEPrescriptionActivity.class, caseId)).setup();
        FillEPrescriptionActivity fill = controller.get();
        Flow.until("the form", () -> row(fill, R.id.DiagnosisRecyclerView, 0) != null);
        View confirm = confirmOf(fill, R.id.EprescriptionBottomButton);
        // With the diagnosis row still empty, confirm starts disabled.
        assertFalse(confirm.isEnabled());

        type(row(fill, R.id.DiagnosisRecyclerView, 0), R.id.DescriptionEditText, "Migraine");
        // Trace of the rules: a diagnosis enables confirm; ticking "in days" disables it until a
        // price is ticked; ticking "free" still leaves it disabled until the days are typed;
        // typing 7 enables it again.
        assertTrue(confirm.isEnabled());
        fill.findViewById(R.id.InDaysRadioButton).performClick();
        assertFalse("a follow-up needs a price", confirm.isEnabled());
        fill.findViewById(R.id.FreeRadioButton).performClick();
        assertFalse("a follow-up in days needs the days", confirm.isEnabled());
        ((EditText) fill.findViewById(R.id.FollowUpEditText)).setText("7");
        assertTrue(confirm.isEnabled());
        // Ticking a second option in each group must untick the first, so only one price and one
        // follow-up stay selected.
        fill.findViewById(R.id.FullPriceRadioButton).performClick();
        assertFalse("one price stays ticked", ((CompoundButton) fill.findViewById(R.id.FreeRadioButton)).isChecked());
        fill.findViewById(R.id.SpecificRadioButton).performClick();
        assertFalse("one follow-up stays ticked", ((CompoundButton) fill.findViewById(R.id.InDaysRadioButton)).isChecked());
        assertTrue(confirm.isEnabled());

        ((EditText) fill.findViewById(R.id.NoteEditText)).setText("Dark room, hydration");
        // "Dark room, hydration" is 20 characters, so the counter reads 20 against a limit of
        // 5000.
        assertEquals("20 / 5000", ((TextView) fill.findViewById(R.id.DoctorNoteLimitText)).getText().toString());
        fill.findViewById(R.id.EprescriptionBottomButton).findViewById(R.id.CancelTextView).performClick();
        // The cancel link opens a popup; its cancel choice means staying on the form, not
        // discarding it.
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupCancelTextView).performClick();
        assertFalse("stay here keeps the form open", fill.isFinishing());
        // Pausing and stopping the first instance is what lets the typed diagnosis and note be
        // kept as a draft for the next open of the same case.
        controller.pause().stop();

        FillEPrescriptionActivity again = Flow.open(FillEPrescriptionActivity.class, intentFor(FillEPrescriptionActivity.class, caseId));
        Flow.until("the draft", () -> row(again, R.id.DiagnosisRecyclerView, 0) != null);
        assertEquals("Migraine", ((EditText) row(again, R.id.DiagnosisRecyclerView, 0).findViewById(R.id.DescriptionEditText)).getText().toString());
        assertEquals("Dark room, hydration", ((EditText) again.findViewById(R.id.NoteEditText)).getText().toString());
    }

    @Test
    public void j24_patientViewsDownloadsAndSharesEPrescription() throws Exception {
        // prescribedCase ends with the doctor signed in, so the patient signs in again before
        // opening the profile.
        String caseId = prescribedCase();
        Flow.signInPatient();
        PatientProfileActivity profile = Flow.open(PatientProfileActivity.class);
        profile.findViewById(R.id.EPrescriptionCardView).performClick();

        PatientEPrescriptionGroupActivity group = Flow.follow(PatientEPrescriptionGroupActivity.class);
        Flow.until("the doctors with e-prescriptions", () -> row(group, R.id.EPrescriptionRecyclerView, 0) != null);
        View doctorRow = rowWith(group, R.id.EPrescriptionRecyclerView, R.id.DoctorNameTextView, "Dr. Omar Saleh");
        doctorRow.findViewById(R.id.ListenerCardView).performClick();

        PatientEPrescriptionListActivity list = Flow.follow(PatientEPrescriptionListActivity.class);
        Flow.until("the e-prescriptions", () -> row(list, R.id.EPrescriptionRecyclerView, 0) != null);
        // The list screen receives its models in the "data" extra; the test looks up this case's
        // index because the seeded patient can have other e-prescriptions.
        ArrayList<com.zalmerio.Models.EPrescriptionModel> items = list.getIntent().getParcelableArrayListExtra("data");
        int position = -1;
        // The last match wins; position stays -1 if the case is missing, which the next assertion
        // catches.
        for (int i = 0; i < items.size(); i++) if (caseId.equals(items.get(i).getCaseId())) position = i;
        assertTrue(position >= 0);
        // A final copy of the index is needed for use inside the lambdas below.
        int mine = position;
        RecyclerView rows = list.findViewById(R.id.EPrescriptionRecyclerView);
        // findViewHolderForAdapterPosition only finds bound rows, so the list is scrolled to bind
        // the wanted one before waiting for it.
        rows.scrollToPosition(mine);
        Flow.until("its row", () -> row(list, R.id.EPrescriptionRecyclerView, mine) != null);
        row(list, R.id.EPrescriptionRecyclerView, mine).performClick();

        ViewEPrescriptionActivity view = Flow.follow(ViewEPrescriptionActivity.class);
        TextView diagnosis = view.findViewById(R.id.DiagnosisTextView);
        // The share card turning visible marks the load as done, so the texts are read only after
        // it.
        Flow.until("the e-prescription", () -> view.findViewById(R.id.ShareCardView).getVisibility() == View.VISIBLE);
        assertEquals("Gastroenteritis", diagnosis.getText().toString());
        assertEquals("Dr. Omar Saleh", ((TextView) view.findViewById(R.id.DoctorNameTextView)).getText().toString());
        assertEquals("Ms. Lina Nassar", ((TextView) view.findViewById(R.id.PatientNameTextView)).getText().toString());
        assertTrue(shownTexts(view.findViewById(R.id.MedicationDetailLayout)).contains("Paracetamol 500 mg"));
        assertTrue(shownTexts(view.findViewById(R.id.TestsDetailLayout)).contains("Stool culture"));
        // prescribe typed a doctor's note; this checks it does not reach the patient's screen.
        assertEquals("the doctor's notes are not shown to the patient", View.GONE, view.findViewById(R.id.NoteCardView).getVisibility());

        confirmOf(view, R.id.ShareBottomButtons).performClick();
        Intent share = startedAction(Intent.ACTION_SEND);
        assertEquals("application/pdf", share.getType());
        // The expected first line has two spaces between the title and the case id.
        assertPdf(share.getParcelableExtra(Intent.EXTRA_STREAM), "E-PRESCRIPTION  " + caseId);
    }

    @Test
    public void eprescriptionWebPageSharesThePdfItLinksTo() throws Exception {
        String caseId = prescribedCase();
        Flow.signInPatient();
        // The PDF address is the backend base URL with its API path removed plus
        // /prescriptions/<caseId>.pdf; the same address is passed as both the page URL and the
        // download URL.
        String pdf = BackendServer.baseUrl().replace("/api/V1.3/", "") + "/prescriptions/" + caseId + ".pdf";
        Intent intent = intentFor(ViewWebEPrescriptionActivity.class, caseId).putExtra("url", pdf).putExtra("downloadUrl", pdf)
                .putExtra("haveBenefit", false);
        ViewWebEPrescriptionActivity web = Flow.open(ViewWebEPrescriptionActivity.class, intent);
        // The screen's own share view stays hidden; sharing goes through the confirm button of the
        // bottom bar.
        assertEquals(View.GONE, web.findViewById(R.id.share).getVisibility());
        confirmOf(web, R.id.ViewBenefitBottomButtons).performClick();
        assertPdf(startedAction(Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM), "E-PRESCRIPTION  " + caseId);
    }

    @Test
    public void j25_patientViewsAndSharesPaymentReceipt() throws Exception {
        String caseId = prescribedCase();
        // Flow.signInPatient returns an Intent, which is used here to open the main screen as that
        // patient.
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        BottomSheetDocuments sheet = openDocumentsOfNewestClosedCase(main);
        // The seeded patient has no insurance, so the claim button is hidden.
        assertEquals("not insured: no claim", View.GONE, sheet.getView().findViewById(R.id.SubmitClaimBottomButtons).getVisibility());
        sheet.getView().findViewById(R.id.EPrescriptionButton).performClick();
        assertEquals(caseId, Flow.started(ViewEPrescriptionActivity.class).getStringExtra("caseId"));
        // Tapping a sheet button closes it; the wait ensures the next open returns a new sheet and
        // not the closing one.
        Flow.until("the sheet closed", () -> documentsSheet(main) == null);
        openDocumentsOfNewestClosedCase(main).getView().findViewById(R.id.PaymentReceiptButton).performClick();

        PaymentReceiptActivity receipt = Flow.follow(PaymentReceiptActivity.class);
        assertEquals(caseId, receipt.getIntent().getStringExtra("caseId"));
        Flow.until("the receipt", () -> receipt.findViewById(R.id.MainLayout).getVisibility() == View.VISIBLE);
        assertEquals("Ms. Lina Nassar", text(receipt, R.id.NameTextView));
        assertEquals("Dr. Omar Saleh", text(receipt, R.id.DoctorNameTextView));
        // The case was with the free doctor, so the receipt shows the pay type as free.
        assertEquals("Free", text(receipt, R.id.PayTypeTextView));
        assertEquals("lina.nassar@example.com", text(receipt, R.id.EmailTextView));

        confirmOf(receipt, R.id.ShareBottomButtons).performClick();
        Intent share = startedAction(Intent.ACTION_SEND);
        assertEquals("application/pdf", share.getType());
        assertPdf(share.getParcelableExtra(Intent.EXTRA_STREAM), "PAYMENT RECEIPT  " + caseId);
    }

    @Test
    public void documentsOfACaseWithoutEPrescriptionOfferOnlyTheReceipt_andAnUnknownCaseClosesTheReceipt() {
        // Only billed, never prescribed, so the sheet offers the pending e-prescription button
        // instead of the real one.
        billedCase();
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        BottomSheetDocuments sheet = openDocumentsOfNewestClosedCase(main);
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.PendingEPrescriptionButton).getVisibility());
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.EPrescriptionButton).getVisibility());
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.SubmitClaimBottomButtons).getVisibility());

        // An unknown case id makes the receipt screen finish and show the server's message as a
        // toast.
        PaymentReceiptActivity receipt = Flow.open(PaymentReceiptActivity.class, intentFor(PaymentReceiptActivity.class, "case-unknown"));
        Flow.until("the refusal", receipt::isFinishing);
        assertEquals("This consultation was not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j26_insuredPatientSubmitsClaimOnTheInsurersPage() {
        // A new patient is registered so the insurance added below stays off the seeded patient
        // used by the other tests.
        String phone = freshPatient("Karim", "Aoun");
        UploadPictureModal card = new UploadPictureModal();
        card.setFileName("card.jpeg");
        card.setExtension("jpeg");
        // The card is a small Base64 text payload; "insurance card" is 14 bytes in UTF-8, matching
        // the size set next.
        card.setBase64File(android.util.Base64.encodeToString("insurance card".getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
        card.setSize(14);
        // The upload answer carries the blob id that both the insurance card and the ID fields
        // then point to; APP_USER_ID_KEY was stored by the sign-in in freshPatient.
        String blob = ((DoctorDocumentModel) call(done -> new InsuranceDocumentAsyncTask(app(), pref("APP_USER_ID_KEY"), card, done))).getBlobFileId();
        InsurancePatientInfo insurance = new InsurancePatientInfo();
        insurance.setPatientId(pref("APP_PROFILE_ID_KEY"));
        insurance.setInsuranceCompanyId("ins-1");
        insurance.setInsuranceId("CH-" + phone);
        insurance.setFrontInsuranceBlobId(blob);
        insurance.setFrontIdBlobId(blob);
        call(done -> new AddInsurancePatientInfo(app(), insurance, done));
        // ratedCase signs this patient in and prescribe then signs the doctor in, so the patient
        // signs in again below.
        prescribe(ratedCase(phone));

        MainActivity main = Flow.open(MainActivity.class, Flow.signIn("961", phone));
        BottomSheetDocuments sheet = openDocumentsOfNewestClosedCase(main);
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.InsuranceHintTextView).getVisibility());
        confirmOf(sheet.getView(), R.id.SubmitClaimBottomButtons).performClick();
        Intent browser = startedAction(Intent.ACTION_VIEW);
        // With the first insurer id the claim opens the claims web page in a browser.
        assertEquals(Uri.parse("https://www.medapp.example/claims"), browser.getData());

        // The same insurance record is resent with another company id; a new main screen after a
        // fresh sign-in reads the updated info.
        insurance.setInsuranceCompanyId("a3abcc52-d948-4631-a511-d85cfb9d42aa");
        call(done -> new AddInsurancePatientInfo(app(), insurance, done));
        sheet = openDocumentsOfNewestClosedCase(Flow.open(MainActivity.class, Flow.signIn("961", phone)));
        confirmOf(sheet.getView(), R.id.SubmitClaimBottomButtons).performClick();
        assertEquals("the partner insurer's store page", Uri.parse("market://details?id=com.bankers"), startedAction(Intent.ACTION_VIEW).getData());
    }

    @Test
    public void j30_doctorReportsPatient_andPatientReportsDoctor() {
        billedCase();
        signInFreeDoctor();
        // The "patientId" extra holds whoever is reported; the header text depends on which role
        // is signed in, as the two hints show.
        ReportActivity report = Flow.open(ReportActivity.class, new Intent(app(), ReportActivity.class).putExtra("patientId", "p-100"));
        assertEquals(app().getString(R.string.report_patient_hint), text(report, R.id.ReportHeaderTextView));
        View confirm = confirmOf(report, R.id.ReportDoctorBottomButtons);
        ((EditText) report.findViewById(R.id.ReasonEditText)).setText("   ");
        assertFalse("a blank reason cannot be sent", confirm.isEnabled());
        ((EditText) report.findViewById(R.id.ReasonEditText)).setText("Abusive messages in the chat");
        confirm.performClick();
        Flow.until("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app().getString(R.string.report_patient_detail)));

        Flow.signInPatient();
        ReportActivity byPatient = Flow.open(ReportActivity.class, new Intent(app(), ReportActivity.class).putExtra("patientId", "doc-203"));
        assertEquals(app().getString(R.string.report_doctor_hint), text(byPatient, R.id.ReportHeaderTextView));
        ((EditText) byPatient.findViewById(R.id.ReasonEditText)).setText("Did not answer my questions");
        // The doctor's confirmation dialog is still the latest one; resetting ShadowDialog keeps
        // it from satisfying the wait below.
        ShadowDialog.reset();
        confirmOf(byPatient, R.id.ReportDoctorBottomButtons).performClick();
        Flow.until("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reportingSomeoneNeverConsultedShowsTheServersRefusal() {
        // No case links this doctor to the reported id, so the server refuses the report.
        signInFreeDoctor();
        ReportActivity report = Flow.open(ReportActivity.class, new Intent(app(), ReportActivity.class).putExtra("patientId", "p-unknown"));
        ((EditText) report.findViewById(R.id.ReasonEditText)).setText("Spam");
        // Clearing earlier toasts keeps an old one from ending the wait below.
        ShadowToast.reset();
        confirmOf(report, R.id.ReportDoctorBottomButtons).performClick();
        Flow.until("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You can only report patients you consulted.", ShadowToast.getTextOfLatestToast());
        // A refused report leaves the form open so the user can act on the message.
        assertFalse(report.isFinishing());
    }

    // ---- shared steps -------------------------------------------------------------------------------

    /** Consult tab → Closed → the newest closed case's document button → the sheet BottomSheetDocuments shows. */
    static BottomSheetDocuments openDocumentsOfNewestClosedCase(MainActivity main) {
        // Selecting the tab by id is what makes the consultations content appear; SecondButton of
        // the choice bar switches the list to closed cases.
        BottomNavigationView tabs = main.findViewById(R.id.Bottom_Navigation_main);
        tabs.setSelectedItemId(R.id.menu_Consult);
        Flow.until("the consultations tab", () -> main.findViewById(R.id.ConsultChoiceButton) != null);
        main.findViewById(R.id.ConsultChoiceButton).findViewById(R.id.SecondButton).performClick();
        // The wait requires the DocumentButton inside row 0, not just the row, before it is
        // tapped; row 0 is taken as the newest case.
        Flow.until("the closed consultations", () -> row(main, R.id.ConsultRecyclerView, 0) != null
                && row(main, R.id.ConsultRecyclerView, 0).findViewById(R.id.DocumentButton) != null);
        row(main, R.id.ConsultRecyclerView, 0).findViewById(R.id.DocumentButton).performClick();
        // The fragment can be attached before its view is created, so both it and getView() must
        // be non-null.
        Flow.until("the documents sheet", () -> documentsSheet(main) != null && documentsSheet(main).getView() != null);
        return documentsSheet(main);
    }

    /**
     * Returns the first BottomSheetDocuments among the activity's fragments, or null when none is
     * attached.
     */
    static BottomSheetDocuments documentsSheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheetDocuments) return (BottomSheetDocuments) f;
        return null;
    }

    /** The seeded patient's consultation with the free doctor (doc-203), billed and rated. */
    static String billedCase() {
        // The seeded patient's phone; every caller shares that patient.
        return ratedCase("70123456");
    }

    /**
     * A consultation of the patient with this phone with the free doctor (doc-203), stopped, billed and rated
     * through both apps (J20, J21); the patient is signed in at the end.
     */
    static String ratedCase(String phone) {
        Flow.signIn("961", phone);
        String caseId = ChatJobsTest.openFreeCase();
        // stopAndBill is given a step that signs this patient back in after the doctor's side has
        // billed.
        ActivityController<ConsultActivity> chat = ChatJobsTest.stopAndBill(caseId, () -> Flow.signIn("961", phone));
        Dialog rating = ChatJobsTest.ratingPopup();
        // Rates with three stars and waits until Firestore's case document stores rateStatus 3.
        rating.findViewById(R.id.RateThreeImageView).performClick();
        rating.findViewById(R.id.PopupConfirm).performClick();
        Flow.until("the rating stored", () -> caseDocument(caseId).getLong("rateStatus") == 3L);
        // The chat activity is paused and stopped so it does not stay running into the steps that
        // follow.
        chat.pause().stop();
        return caseId;
    }

    /** A billed case of the seeded patient for which the doctor filled an e-prescription (J23). */
    static String prescribedCase() {
        return prescribe(billedCase());
    }

    /**
     * The same form flow as the e-prescription test, with fixed values that later tests assert on,
     * plus a doctor's note; it returns the caseId so calls can be chained.
     */
    static String prescribe(String caseId) {
        signInFreeDoctor();
        FillEPrescriptionActivity fill = Flow.open(FillEPrescriptionActivity.class, intentFor(FillEPrescriptionActivity.class, caseId));
        Flow.until("the form", () -> row(fill, R.id.DiagnosisRecyclerView, 0) != null);
        type(row(fill, R.id.DiagnosisRecyclerView, 0), R.id.DescriptionEditText, "Gastroenteritis");
        View medication = row(fill, R.id.MedicationRecyclerView, 0);
        type(medication, R.id.MedicationEditText, "Paracetamol 500 mg");
        type(medication, R.id.DosageEditText, "Every 6 hours if needed");
        type(row(fill, R.id.TestsRecyclerView, 0), R.id.DescriptionEditText, "Stool culture");
        ((EditText) fill.findViewById(R.id.NoteEditText)).setText("Check again if fever persists");
        confirmOf(fill, R.id.EprescriptionBottomButton).performClick();
        Flow.until("the e-prescription to be saved", fill::isFinishing);
        return caseId;
    }

    /** The free, complete doctor of the seed (doc-203, Omar Saleh). */
    static Intent signInFreeDoctor() {
        // Returns the sign-in Intent so callers can open a screen as the doctor.
        return Flow.signIn("971", "501234567");
    }

    /** Registers a new patient through the app's registration request and signs in with it; returns the phone number. */
    static String freshPatient(String firstName, String lastName) {
        // "79" plus a number from 100000 to 999999 always gives eight digits; for example nextInt
        // returning 23456 gives "79123456".
        String phone = "79" + (100000 + RANDOM.nextInt(900000));
        RegisterPatientModel model = new RegisterPatientModel();
        model.setTitle("Mr");
        model.setFirstName(firstName);
        model.setLastName(lastName);
        model.setEmail(firstName.toLowerCase() + "." + phone + "@example.com");
        model.setCountryCode("961");
        model.setCountryIso("lb");
        model.setPhoneNumber(phone);
        model.setReferrerType("0");
        // Blanks these three stored values from any earlier sign-in before the registration
        // request runs.
        DrappSharedClass.getInstance().setSharedPreferencesValue(app(), "APP_TOKEN_KEY", "");
        DrappSharedClass.getInstance().setSharedPreferencesValue(app(), "APP_PROFILE_ID_KEY", "");
        DrappSharedClass.getInstance().setSharedPreferencesValue(app(), "APP_USER_TYPE_KEY", "");
        call(done -> new RegisterPatientAsyncTask(app(), model, done));
        // Signing in with the new phone stores the new user's ids, which the insurance test reads
        // through pref.
        Flow.signIn("961", phone);
        return phone;
    }

    /**
     * Host glue: on a device the public Documents folder lies in the external storage root that FileProvider's
     * external-path resolves; Robolectric puts the two in different temp folders, and FileProvider keeps the roots it
     * resolved for the process in a static map while every test gets new folders.
     */
    static void deviceStorage() {
        // Points the external storage root at the parent of the public Documents folder, so
        // FileProvider's external-path and the folder the app writes to resolve to the same place.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        try {
            // FileProvider's static sCache keeps roots resolved for an earlier test's folders;
            // clearing it by reflection makes it resolve the new ones, and any reflection failure
            // fails the test.
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds one of the app's AsyncTasks wired to the given callback, so call can run it and
     * collect the answer.
     */
    interface Request {
        android.os.AsyncTask<Void, ?, ?> make(RequesterResult done);
    }

    /** Runs one of the app's request tasks and returns its answer; fails on the server's error. */
    static Object call(Request request) {
        // One-element arrays let the anonymous callback store results that this method reads after
        // the wait.
        Object[] answer = new Object[1];
        String[] error = new String[1];
        request.make(new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // A null result is stored as "" so the wait still ends.
                answer[0] = result == null ? "" : result;
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(HashMap<String, Object> e) {
                // String.valueOf turns a missing MessageBody into "null", so the wait ends and the
                // assertion below fails with that text.
                error[0] = String.valueOf(e.get("MessageBody"));
            }
        }).execute((Void) null);
        Flow.until("the answer", () -> answer[0] != null || error[0] != null);
        // Any error message fails the caller at this point.
        assertEquals(null, error[0]);
        return answer[0];
    }

    static DocumentSnapshot caseDocument(String caseId) {
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        // Reads cases/<caseId> from Firestore; only the success listener stores the snapshot.
        FirebaseFirestore.getInstance().collection("cases").document(caseId).get().addOnSuccessListener(d -> doc[0] = d);
        Flow.until("the case document", () -> doc[0] != null);
        return doc[0];
    }

    /** Waits for an implicit intent with this action (the share sheet, the browser). */
    static Intent startedAction(String action) {
        Intent[] found = new Intent[1];
        Flow.until("an " + action + " intent", () -> {
            // Each poll drains the queue of started activities; intents with other actions are
            // consumed and dropped, and the last match is kept.
            for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity())
                if (action.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The shared content URI names, under the provider's "documents" root (Documents/Drapp), the PDF the backend made. */
    static void assertPdf(Uri uri, String firstLine) throws Exception {
        // Maps the content URI back to a file: path /documents/x.pdf becomes Documents/Drapp/x.pdf
        // under the public storage folder.
        assertEquals("com.zalmerio.provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().startsWith("/documents/"));
        java.io.File file = new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "Drapp/" + uri.getPath().substring("/documents/".length()));
        // ISO-8859-1 maps each byte to one char, so the binary PDF survives decoding and its
        // header and title can be searched as text.
        String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains(firstLine));
    }

    /**
     * Every bottom button bar holds its confirm button under R.id.ConfirmButton; this overload
     * searches from an activity.
     */
    static View confirmOf(Activity activity, int bottomButtonsId) {
        return activity.findViewById(bottomButtonsId).findViewById(R.id.ConfirmButton);
    }

    /**
     * Same lookup from a view root, as for the documents sheet.
     */
    static View confirmOf(View root, int bottomButtonsId) {
        return root.findViewById(bottomButtonsId).findViewById(R.id.ConfirmButton);
    }

    /**
     * Returns null both when the list is missing and when the position is not bound yet, so
     * callers can poll it.
     */
    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        if (list == null) return null;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static View rowWith(Activity activity, int recyclerId, int textId, String text) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Only attached children are scanned, so the row must already be on screen; no match
        // throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The field is found inside the given row, so the same ids can be used for different rows.
     */
    static void type(View row, int editTextId, String text) {
        ((EditText) row.findViewById(editTextId)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown under a view, one per line. */
    static String shownTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /**
     * Every screen here takes the case under the "caseId" extra.
     */
    static Intent intentFor(Class<?> type, String caseId) {
        return new Intent(app(), type).putExtra("caseId", caseId);
    }

    static String pref(String key) {
        // Reads a value the app keeps in its shared preferences, such as the ids stored at
        // sign-in.
        return DrappSharedClass.getInstance().getSharedPreferencesValue(app(), key);
    }

    static Application app() {
        // The Robolectric application every helper uses as its context.
        return RuntimeEnvironment.getApplication();
    }
}

/*
 * Exercises the patient's health profile and medical files under Robolectric: a doctor viewing a
 * consenting patient's profile and files, a refused private profile, the patient editing the
 * profile and photo, the server rejecting a weight, and adding, opening, attaching and deleting
 * files. Backend state is set up and read through the app's own async tasks passed to
 * RecordsJobsTest.call, while screens are driven by clicks and awaited with Flow.until. Pickers
 * and the crop screen never run: choose taps an item in the pop-up menu, and answer hands the
 * started-for-result request a prepared result. Each test starts after Flow.backend and
 * RecordsJobsTest.deviceStorage.
 */
package com.zalmerio.jobs;

import static com.zalmerio.jobs.RecordsJobsTest.app;
import static com.zalmerio.jobs.ChatJobsTest.openFreeCase;
import static com.zalmerio.jobs.RecordsJobsTest.call;
import static com.zalmerio.jobs.RecordsJobsTest.confirmOf;
import static com.zalmerio.jobs.RecordsJobsTest.freshPatient;
import static com.zalmerio.jobs.RecordsJobsTest.intentFor;
import static com.zalmerio.jobs.RecordsJobsTest.pref;
import static com.zalmerio.jobs.RecordsJobsTest.shownTexts;
import static com.zalmerio.jobs.RecordsJobsTest.signInFreeDoctor;
import static com.zalmerio.jobs.RecordsJobsTest.startedAction;
import static com.zalmerio.jobs.RecordsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmerio.Activities.AddMedicalFileToChatActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PatientMedicalFilesActivity;
import com.zalmerio.Activities.PatientProfileActivity;
import com.zalmerio.Activities.PatientProfileEditActivity;
import com.zalmerio.Activities.PreApprovalShowDocumentActivity;
import com.zalmerio.Activities.ViewPatientProfileActivity;
import com.zalmerio.Asynctasks.AddMedicalFilesAsyncTask;
import com.zalmerio.Asynctasks.GetMedicalFilesAsyncTask;
import com.zalmerio.Asynctasks.SavePatientHealthProfileAsyncTask;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.zalmerio.Models.MedicalFilesModel;
import com.zalmerio.Models.PatientAllergiesModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.Models.PatientProfileModal;
import com.zalmerio.Models.ViewPatientProfileModel;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class HealthProfileJobsTest {

    @Before
    public void setUp() {
        Flow.backend();
        RecordsJobsTest.deviceStorage();
    }

    @Test
    public void j29_doctorViewsTheConsentingPatientsProfileAndFiles() {
        freshPatient("Hala", "Saad");
        // Saving with consent is what lets the doctor's view load; the next test skips this call
        // and gets the refusal toast instead.
        shareProfile(true);
        DoctorDocumentFileInfoModel report = new DoctorDocumentFileInfoModel();
        report.setFileName("blood-test.pdf");
        report.setExtension("pdf");
        // NO_WRAP keeps the Base64 on one line; the size 19 is the byte count of "%PDF-1.4 blood
        // test" (8 + 6 + 5).
        report.setBase64File(android.util.Base64.encodeToString("%PDF-1.4 blood test".getBytes(StandardCharsets.ISO_8859_1), android.util.Base64.NO_WRAP));
        report.setSize(19);
        call(done -> new AddMedicalFilesAsyncTask(app(), report, done));
        // The case is opened after the file upload, and its id is what the doctor's profile screen
        // is opened with.
        String caseId = openFreeCase();

        signInFreeDoctor();
        ViewPatientProfileActivity profile = Flow.open(ViewPatientProfileActivity.class, intentFor(ViewPatientProfileActivity.class, caseId));
        ExpandableListView sections = profile.findViewById(R.id.ViewPatientProfileListView);
        Flow.until("the patient's profile", () -> sections.getExpandableListAdapter() != null);
        assertEquals("Hala Saad", text(profile, R.id.PatientNameTextView));
        assertEquals("68 Kg", text(profile, R.id.PatientWeightTextView));
        assertEquals("B+", text(profile, R.id.PatientBloodTypeTextView));
        // The profile lists exactly two groups, Allergies first and medical records second.
        assertEquals(2, sections.getExpandableListAdapter().getGroupCount());
        assertEquals(app().getString(R.string.Allergies), ((ViewPatientProfileModel) sections.getExpandableListAdapter().getGroup(0)).getTitle());
        assertEquals(app().getString(R.string.medical_records), ((ViewPatientProfileModel) sections.getExpandableListAdapter().getGroup(1)).getTitle());

        // With the groups collapsed, flat position 1 is the medical records group header, and
        // clicking it opens the patient's files.
        sections.performItemClick(sections.getChildAt(1), 1, sections.getItemIdAtPosition(1));
        PatientMedicalFilesActivity files = Flow.follow(PatientMedicalFilesActivity.class);
        GridView grid = files.findViewById(R.id.MedicalFilesGridView);
        Flow.until("the patient's files", () -> grid.getChildCount() == 1);
        assertTrue(shownTexts(grid).contains("blood-test.pdf"));
        grid.getChildAt(0).findViewById(R.id.FileLayout).performClick();
        // Tapping the PDF tile starts ACTION_VIEW with the pdf MIME type and a URI whose authority
        // is the provider checked below.
        Intent open = startedAction(Intent.ACTION_VIEW);
        assertEquals("application/pdf", open.getType());
        assertEquals("com.zalmerio.provider", open.getData().getAuthority());
    }

    @Test
    public void aPrivateProfileIsRefusedToTheDoctor() {
        freshPatient("Rana", "Khalil");
        String caseId = openFreeCase();
        signInFreeDoctor();
        // Toasts from signing in are cleared first, so the wait below stops only on a toast shown
        // by the profile screen.
        ShadowToast.reset();
        Flow.open(ViewPatientProfileActivity.class, intentFor(ViewPatientProfileActivity.class, caseId));
        Flow.until("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The patient did not share the health profile.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j31_patientEditsHealthProfileAndPhoto() throws Exception {
        String phone = freshPatient("Sami", "Haddad");
        MainActivity main = Flow.open(MainActivity.class, Flow.signIn("961", phone));
        ((BottomNavigationView) main.findViewById(R.id.Bottom_Navigation_main)).setSelectedItemId(R.id.menu_More);
        Flow.until("the More tab", () -> main.findViewById(R.id.PatientProfileLayout) != null);
        main.findViewById(R.id.PatientProfileLayout).performClick();

        PatientProfileActivity profile = Flow.follow(PatientProfileActivity.class);
        // "N/A" shows the profile has loaded with no weight saved yet.
        Flow.until("the health profile", () -> text(profile, R.id.PatientWeightTextView).equals("N/A"));
        assertEquals("Sami Haddad", text(profile, R.id.PatientNameTextView));
        // The action bar button of the profile screen opens the edit screen.
        profile.findViewById(R.id.PatientProfileActionbar).findViewById(R.id.ActionBarButton).performClick();

        PatientProfileEditActivity edit = Flow.follow(PatientProfileEditActivity.class);
        assertEquals("Sami", ((EditText) edit.findViewById(R.id.PatientFirstNameEditText)).getText().toString());
        ((EditText) edit.findViewById(R.id.WeightEditText)).setText("81");
        ((EditText) edit.findViewById(R.id.HeightEditText)).setText("178");
        ((android.widget.CompoundButton) edit.findViewById(R.id.SmokerCheckBox)).setChecked(true);

        edit.findViewById(R.id.AddPictureImageView).performClick();
        // from_gallery makes the edit screen start an ACTION_PICK request, which the next line
        // answers with the picked file's URI.
        choose(R.id.from_gallery);
        Uri picked = Uri.fromFile(imageFile());
        answer(edit, Intent.ACTION_PICK, new Intent().setData(picked));
        Bitmap cropped = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        // After the pick the app starts a crop request; its answer carries a 256x256 bitmap in the
        // "data" extra, and the upload of that photo ends with the "Upload Done" toast.
        answer(edit, "com.android.camera.action.CROP", new Intent().setData(picked).putExtra("data", cropped));
        Flow.until("the uploaded photo", () -> "Upload Done".equals(ShadowToast.getTextOfLatestToast()));
        // The upload also rewrites the cached PATIENT_PROFILE_KEY profile, whose original picture
        // URL must contain /files/.
        PatientInfoModel cached = new com.google.gson.Gson().fromJson(pref("PATIENT_PROFILE_KEY"), PatientInfoModel.class);
        assertTrue(cached.getPatientProfilePicture().getOriginal().contains("/files/"));

        confirmOf(edit, R.id.EditProfileBottomButton).performClick();
        Flow.until("the saved profile", edit::isFinishing);
        // Saving finishes the edit screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        PatientProfileActivity again = Flow.open(PatientProfileActivity.class);
        // Saved values come back with units appended: weight 81 shows as "81 Kg" and height 178 as
        // "178 Cm".
        Flow.until("the new values", () -> text(again, R.id.PatientWeightTextView).equals("81 Kg"));
        assertEquals("178 Cm", text(again, R.id.PatientHeightTextView));
        assertEquals(app().getString(R.string.Yes), text(again, R.id.SmokerTextView));

        // Opened with no profile (as "Complete health profile" does), back simply closes it.
        PatientProfileEditActivity blank = Flow.open(PatientProfileEditActivity.class);
        blank.onBackPressed();
        assertTrue(blank.isFinishing());
    }

    @Test
    public void anImpossibleWeightShowsTheServersRefusal() {
        freshPatient("Lea", "Moussa");
        // The Data extra holds the profile as JSON with only the two names, so the screen opens as
        // an edit of an existing profile.
        PatientProfileEditActivity edit = Flow.open(PatientProfileEditActivity.class,
                new Intent(app(), PatientProfileEditActivity.class).putExtra("Data", "{\"firstName\":\"Lea\",\"lastName\":\"Moussa\"}"));
        ((EditText) edit.findViewById(R.id.WeightEditText)).setText("0");
        ShadowToast.reset();
        confirmOf(edit, R.id.EditProfileBottomButton).performClick();
        Flow.until("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text comes from the server's answer for a weight of 0.
        assertEquals("Enter a valid weight.", ShadowToast.getTextOfLatestToast());
        // On refusal the edit screen stays open.
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void j32_patientAddsOpensSharesAndDeletesMedicalFiles() throws Exception {
        freshPatient("Maher", "Younes");
        String caseId = openFreeCase();
        // The profile screen is opened directly; its medical files card leads to the files screen,
        // which starts out on its empty layout.
        PatientProfileActivity profile = Flow.open(PatientProfileActivity.class);
        profile.findViewById(R.id.MedicalFileCardView).performClick();
        PatientMedicalFilesActivity files = Flow.follow(PatientMedicalFilesActivity.class);
        Flow.until("the empty list", () -> files.findViewById(R.id.NoResultFoundLayout).getVisibility() == View.VISIBLE);

        files.findViewById(R.id.MedicalFilesActionBar).findViewById(R.id.ActionBarButton).performClick();
        // The action bar button opens a pop-up menu; menu_photos starts an ACTION_PICK request,
        // answered with a freshly written PNG.
        choose(R.id.menu_photos);
        answer(files, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(imageFile())));
        GridView grid = files.findViewById(R.id.MedicalFilesGridView);
        // The wait holds until the grid shows one item and that item is marked uploaded, not
        // merely added.
        Flow.until("the uploaded photo", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1
                && ((MedicalFilesModel) grid.getAdapter().getItem(0)).isUploaded());
        ArrayList<MedicalFilesModel> stored = storedFiles();
        assertEquals(1, stored.size());
        // The backend keeps exactly one record for the patient, of file type 1.
        assertEquals(1, stored.get(0).getFileType());
        // A second files screen is opened from the profile; once it shows its choice tabs,
        // SecondButton lists the stored photo.
        profile.findViewById(R.id.MedicalFileCardView).performClick();
        PatientMedicalFilesActivity again = Flow.follow(PatientMedicalFilesActivity.class);
        View tabs = again.findViewById(R.id.MedicalFilesChoiceButton);
        Flow.until("the tabs over only photos", () -> tabs.getVisibility() == View.VISIBLE);
        tabs.findViewById(R.id.SecondButton).performClick();
        Flow.until("the stored photo", () -> ((GridView) again.findViewById(R.id.MedicalFilesGridView)).getChildCount() == 1);

        // Back on the first screen's grid, tapping the photo tile starts
        // PreApprovalShowDocumentActivity with the stored file URL in imageUrl.
        Flow.until("the photo's tile", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.MedicalFilesImageView).performClick();
        Intent shown = Flow.started(PreApprovalShowDocumentActivity.class);
        assertEquals(stored.get(0).getFileUrl(), shown.getStringExtra("imageUrl"));

        AddMedicalFileToChatActivity attach = Flow.open(AddMedicalFileToChatActivity.class, intentFor(AddMedicalFileToChatActivity.class, caseId));
        GridView choices = attach.findViewById(R.id.CaseMediaGridView);
        Flow.until("the files to attach", () -> attach.findViewById(R.id.MedicalFileShimmer).getVisibility() == View.GONE);
        // Confirming with nothing selected keeps the attach screen open, and it shows its
        // no-result layout.
        confirmOf(attach, R.id.MedicalFilesBottomButtons).performClick();
        assertTrue(!attach.isFinishing());
        assertEquals(View.VISIBLE, attach.findViewById(R.id.NoResultFoundLayout).getVisibility());
        attach.findViewById(R.id.MedicalFilesChoiceButton).findViewById(R.id.SecondButton).performClick();
        Flow.until("the photo to attach", () -> choices.getChildCount() == 1);
        choices.getChildAt(0).findViewById(R.id.ListenerLayout).performClick();
        // After choosing the photo on the second tab, confirming finishes with RESULT_OK and a
        // one-item selectedItems list.
        confirmOf(attach, R.id.MedicalFilesBottomButtons).performClick();
        Flow.until("the shared file", attach::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(attach).getResultCode());
        ArrayList<MedicalFilesModel> sent = shadowOf(attach).getResultIntent().getParcelableArrayListExtra("selectedItems");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getFileUrl(), sent.get(0).getFileUrl().startsWith("file:"));
        // The returned URL is a file: URI whose path contains /Files/<caseId>/, tying it to the
        // case it was attached to.
        assertTrue(new File(Uri.parse(sent.get(0).getFileUrl()).getPath()).getPath().contains("/Files/" + caseId + "/"));

        // Earlier dialogs are cleared so the wait below sees only the delete confirmation.
        ShadowDialog.reset();
        grid.getChildAt(0).findViewById(R.id.delete_view).performClick();
        Flow.until("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Flow.until("the deletion", () -> grid.getAdapter().getCount() == 0);
        // Deletion must empty both the grid and the backend's list for the patient.
        assertEquals(0, storedFiles().size());
    }

    // ---- steps ---------------------------------------------------------------------------------------

    /** Saves the signed-in patient's health profile through the app's request, with or without consent for the doctor. */
    static void shareProfile(boolean consent) {
        PatientProfileModal model = new PatientProfileModal();
        // The profile id is read from APP_PROFILE_ID_KEY, so a patient must already be signed in,
        // as freshPatient does in the tests.
        model.setId(pref("APP_PROFILE_ID_KEY"));
        model.setFirstName("Hala");
        model.setLastName("Saad");
        model.setWeight("68");
        model.setHeight("165");
        model.setBloodType("B+");
        model.setGender(2);
        model.setConsentViewProfile(consent);
        ArrayList<PatientAllergiesModel> allergies = new ArrayList<>();
        allergies.add(new PatientAllergiesModel("", "Pollen"));
        model.setAllergies(allergies);
        model.setDiseases(new ArrayList<>());
        model.setMedications(new ArrayList<>());
        // The model goes out through the app's own SavePatientHealthProfileAsyncTask, so the
        // server sees the same request the edit screen sends.
        call(done -> new SavePatientHealthProfileAsyncTask(app(), model, done));
    }

    @SuppressWarnings("unchecked")
    static ArrayList<MedicalFilesModel> storedFiles() {
        return (ArrayList<MedicalFilesModel>) call(done -> new GetMedicalFilesAsyncTask(app(), pref("APP_PROFILE_ID_KEY"), done));
    }

    /** Taps an item of the pop-up menu on screen (the app's androidx PopupMenu shows as a list in a PopupWindow). */
    static void choose(int itemId) {
        // Letting the looper run first gives the menu time to show before the latest PopupWindow
        // is read.
        Flow.pass(10);
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        assertTrue("no pop-up menu", window != null && window.isShowing());
        ListView list = findList(window.getContentView());
        // Items are matched by MenuItem id rather than position; the click uses getChildAt(i), so
        // the matching row must be laid out in the list.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                Flow.pass(10);
                return;
            }
        // Reached only when no item in the menu has the requested id.
        throw new AssertionError("the menu has no such item");
    }

    /**
     * Searches the view tree depth-first and returns the first ListView found, or null when there
     * is none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Answers the screen's latest request for a result with this action (the gallery, the crop screen, the document picker). */
    static void answer(Activity activity, String action, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        while (request != null && !action.equals(request.intent.getAction())) request = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("no " + action + " request", request != null);
        // The result is always RESULT_OK, delivered against the matched request's own intent so
        // the activity's request code lines up.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        Flow.pass(10);
    }

    static File imageFile() throws Exception {
        // System.nanoTime in the name keeps files written by repeated calls in the same test
        // apart.
        File file = new File(app().getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The 64x64 bitmap is filled with one colour and saved as PNG at quality 100.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

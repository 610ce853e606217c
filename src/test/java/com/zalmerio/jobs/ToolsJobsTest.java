/*
 * Robolectric tests that drive the app's tool screens end to end against the backend that setUp
 * prepares through Flow.backend: voucher QR scanning, the QR capture launcher, AI chat rendering,
 * the consultation permission check, deleting a doctor's video intro, the case image gallery and
 * saving a full-screen picture. Each test signs in or opens screens through Flow, then waits with
 * Flow.until for asynchronous work, using Flow.pass only where it must let time go by. Private
 * helpers make inputs the test cannot get from hardware or billing: scanned builds proxy barcodes
 * and calls the scanner's success listener by reflection, and paidPurchase writes a paid purchase
 * straight into the backend's store. Outcomes are read back through Robolectric shadows of the
 * application, activities, dialogs and toasts.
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
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.CaseImageActivity;
import com.zalmerio.Activities.CheckPermissionActivity;
import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.Activities.QRCodeScannerActivity;
import com.zalmerio.Activities.ScanQRActivity;
import com.zalmerio.Activities.ViewVideoActivity;
import com.zalmerio.Activities.openPictureActivity;
import com.zalmerio.Adapters.aichatholders.AiChatAdapter;
import com.zalmerio.Asynctasks.AiChatAsyncTask;
import com.zalmerio.Asynctasks.AiPromptsAsyncTask;
import com.zalmerio.Asynctasks.UploadDoctorIntroAsyncTask;
import com.zalmerio.Fragments.BottomSheetStatus;
import com.zalmerio.Interfaces.AiListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AIChatResponseModel;
import com.zalmerio.Models.AiChatAdapterModel;
import com.zalmerio.Models.AiChatAttachmentModel;
import com.zalmerio.Models.AiChatModel;
import com.zalmerio.Models.AiPromptsListModel;
import com.zalmerio.Models.CaseMediaModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.UploadPictureModal;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.databinding.ActivityAichatBinding;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 3000dp-tall screen leaves room to lay out every row at once, which matters because
 * RecyclerView.getChildCount counts only attached rows and the chat test waits for exact counts.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ToolsJobsTest {
    /**
     * Shared application used to grant runtime permissions and to read started activities and
     * services through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the backend state Flow.backend sets up.
        Flow.backend();
    }

    @Test
    public void aScannedCodeIsValidatedByTheBackendAndTheScannerCloses() {
        Flow.signInPatient();
        // The random suffix keeps the voucher code unique, so the purchase added below cannot
        // match one left in the store by another test.
        String code = "VCH-" + UUID.randomUUID();
        // Billing never reports a purchase as paid, so the store is seeded with one before the
        // scan.
        paidPurchase(code, "Skin Check Voucher");
        // The camera is granted before the scanner opens, so it starts scanning instead of asking
        // for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanQRActivity scan = Flow.open(ScanQRActivity.class);

        // Feeds the code to the success listener as if the camera had read it; the backend's
        // answer then appears in a status bottom sheet.
        scanned(scan, code);
        BottomSheetStatus status = sheet(scan);
        assertEquals("Login On Dashboard successfully", ((TextView) status.getView().findViewById(R.id.InviteTextView)).getText().toString());
        status.getView().findViewById(R.id.CloseLayout).performClick();
        // Closing the sheet must finish the whole scanner screen, not only dismiss the sheet.
        Flow.until("the scanner closed", scan::isFinishing);
    }

    @Test
    public void anUnknownCodeShowsTheServersAnswerAndLaterScansAreIgnored() {
        Flow.signInPatient();
        ScanQRActivity scan = Flow.open(ScanQRActivity.class);
        // A URL that matches no paid purchase; the sheet must show the server's refusal text word
        // for word.
        scanned(scan, "https://not-a-voucher.example");
        BottomSheetStatus status = sheet(scan);
        assertEquals("This code is not a valid paid voucher.", ((TextView) status.getView().findViewById(R.id.InviteTextView)).getText().toString());

        status.getView().findViewById(R.id.CloseLayout).performClick();
        // A short pause lets the close take effect before the second scan is fed in.
        Flow.pass(200);
        scanned(scan, "another-code");
        // Two seconds gives any second backend request time to answer, so a missing sheet
        // afterwards means the scan was ignored rather than still pending.
        Flow.pass(2000);
        // The boolean overload looks once and does not wait, so null here means no sheet was
        // shown.
        assertNull(sheet(scan, false));
    }

    @Test
    public void theQrScannerAsksForTheCameraThenOpensTheQrCapture() {
        QRCodeScannerActivity asking = Flow.open(QRCodeScannerActivity.class);
        // Opened without the camera grant, the screen first asks for CAMERA.
        assertTrue(Arrays.asList(shadowOf(asking).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // It also starts one activity for result with request code 1 right away, and nothing after
        // it until the permission result arrives.
        assertEquals(1, shadowOf(asking).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(asking).getNextStartedActivityForResult());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Granting in the dialog starts the scan on the screen that asked.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant answered in the dialog makes the same screen launch the capture activity.
        assertEquals(CaptureActivity.class.getName(), shadowOf(asking).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A screen opened after the grant skips the request and launches the capture directly,
        // limited to QR codes and with its own prompt text.
        QRCodeScannerActivity scanner = Flow.open(QRCodeScannerActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        assertEquals("QR_CODE", capture.intent.getStringExtra("SCAN_FORMATS"));
        assertEquals("Scan a QR code", capture.intent.getStringExtra("PROMPT_MESSAGE"));
    }

    @Test
    public void aScannedQrCodeGoesBackToTheScreenThatOpenedTheScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        QRCodeScannerActivity scanner = Flow.open(QRCodeScannerActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        // Builds the result the capture screen returns: the SCAN_RESULT contents and the
        // SCAN_RESULT_FORMAT.
        Intent scanned = new Intent().putExtra("SCAN_RESULT", "https://medapp.example/qr/1").putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // Delivers that result to the scanner's onActivityResult, as if the capture screen had
        // closed with a code.
        shadowOf(scanner).receiveResult(capture.intent, Activity.RESULT_OK, scanned);
        assertTrue(scanner.isFinishing());
        // Parsing the scanner's own result intent with the integrator's request code must give
        // back the same contents, so the scanner forwards the scan to its caller and finishes.
        assertEquals("https://medapp.example/qr/1", IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE,
                shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent()).getContents());
    }

    @Test
    public void aiChatPromptsAndAReplyThroughTheBackendShowInTheChat() {
        Flow.signInPatient();
        // A plain BaseActivity hosts the chat layout, so the adapter is tested with hand-built
        // rows instead of through the chat screen's own loading.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActivityAichatBinding chat = ActivityAichatBinding.inflate(host.getLayoutInflater());
        host.setContentView(chat.getRoot());

        // Filled by answer() when the prompts task calls onResponse; the wait below polls it.
        AtomicReference<Object> prompts = new AtomicReference<>();
        // The thread pool executor lets the task run next to other AsyncTasks instead of queuing
        // behind them on the serial executor.
        new AiPromptsAsyncTask(host, answer(prompts)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Flow.until("the prompts", () -> prompts.get() != null);
        AiPromptsListModel promptList = (AiPromptsListModel) prompts.get();

        AiChatModel question = new AiChatModel();
        question.setSessionId("s-" + UUID.randomUUID());
        question.setMessage("Should I see a dermatologist for this rash?");
        AtomicReference<Object> reply = new AtomicReference<>();
        new AiChatAsyncTask(host, question, answer(reply)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // onResponse can store partial text; the wait continues until the stored reply ends with
        // an underscore, which the test takes as the end of the whole reply.
        Flow.until("the whole reply", () -> reply.get() != null && reply.get().toString().endsWith("_"));

        Gson gson = new Gson();
        // Rows in this order: the prompt list, the user's question with a PDF attachment, then the
        // AI answer with an image. The child indices 0, 1 and 2 used below depend on this order.
        ArrayList<AiChatAdapterModel> rows = new ArrayList<>();
        rows.add(new AiChatAdapterModel(promptList, true, false));
        // The message is built as JSON and read back through Gson, so AIChatResponseModel is
        // filled the same way a server payload would fill it.
        JsonObject sent = new JsonObject();
        sent.addProperty("message", question.getMessage());
        rows.add(new AiChatAdapterModel(gson.fromJson(sent, AIChatResponseModel.class), false, true,
                gson.fromJson("{\"fileName\":\"rash-notes.pdf\",\"extension\":\"pdf\",\"base64File\":\"JVBERi0=\"}", AiChatAttachmentModel.class)));
        JsonObject answered = new JsonObject();
        answered.addProperty("message", reply.get().toString());
        // The image attachment is a data URI around the PNG from pngBase64, so the answer row has
        // real image bytes to decode.
        AiChatAdapterModel aiRow = new AiChatAdapterModel(gson.fromJson(answered, AIChatResponseModel.class), true, false,
                gson.fromJson("{\"fileName\":\"rash.png\",\"extension\":\"png\",\"base64File\":\"data:image/png;base64," + pngBase64() + "\"}", AiChatAttachmentModel.class));
        aiRow.setHistory(true);
        rows.add(aiRow);
        // Starts at -1 so that a tap that never reaches onPromptClick fails the check for position
        // 1.
        AtomicInteger tapped = new AtomicInteger(-1);
        chat.ChatRecyclerView.setLayoutManager(new LinearLayoutManager(host));
        chat.ChatRecyclerView.setAdapter(new AiChatAdapter(host, rows, new AiListener() {
            @Override
            public void onPromptClick(int position) {
                tapped.set(position);
            }

            @Override
            public void goToLast() {
            }
        }));
        // Waits for the layout pass to attach all three rows.
        Flow.until("the chat rows", () -> chat.ChatRecyclerView.getChildCount() == 3);

        View promptRow = chat.ChatRecyclerView.getChildAt(0);
        assertEquals("Describe your symptoms and I will point you to the right specialist.", text(promptRow, R.id.Title));
        RecyclerView choices = promptRow.findViewById(R.id.recyclerView);
        // The prompt choices live in a nested RecyclerView that lays itself out separately, so it
        // gets its own wait.
        Flow.until("the prompt choices", () -> choices.getChildCount() == 2);
        assertEquals("Explain my lab results", text(choices.getChildAt(1), R.id.promptText));
        choices.getChildAt(1).performClick();
        // Tapping the second choice must report its adapter position, 1, to the listener.
        assertEquals(1, tapped.get());

        View mine = chat.ChatRecyclerView.getChildAt(1);
        assertEquals("Should I see a dermatologist for this rash?", text(mine, R.id.Title));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.FileLayout).getVisibility());
        assertEquals("rash-notes.pdf", text(mine, R.id.FileNameTextView));
        // The file icon is picked from the attachment's extension; for "pdf" the drawable must
        // come from ic_file_pdf.
        assertEquals(R.drawable.ic_file_pdf, shadowOf(((ImageView) mine.findViewById(R.id.FileTypeImageView)).getDrawable()).getCreatedFromResId());

        View answer = chat.ChatRecyclerView.getChildAt(2);
        // The full title is passed as the failure message, so a mismatch shows the text that was
        // actually rendered.
        assertTrue(text(answer, R.id.Title), text(answer, R.id.Title).startsWith("Dermatology can help with what you describe."));
        assertTrue(text(answer, R.id.Title).contains("Claire Martin"));
        // The displayed answer must have its double asterisks removed, not shown as literal
        // characters.
        assertFalse(text(answer, R.id.Title).contains("**"));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.FileImage).getVisibility());
        assertNotNull(((ImageView) answer.findViewById(R.id.FileImage)).getDrawable());
    }

    @Test
    public void checkPermissionEnablesTheConsultationOnceAllThreeAreGranted() {
        ExploreDoctorDataModel doctor = new ExploreDoctorDataModel();
        doctor.setDoctorId("doc-201");
        // The doctor and promo code go in as extras; confirming later has to forward both to the
        // next screen.
        CheckPermissionActivity check = Flow.open(CheckPermissionActivity.class,
                new Intent(app, CheckPermissionActivity.class).putExtra("data", doctor).putExtra("promocode", "WELCOME10"));
        TextView mic = check.findViewById(R.id.MicAccessButton);
        View confirm = check.findViewById(R.id.StartConsultationButton).findViewById(R.id.ConfirmButton);
        assertEquals(check.getString(R.string.allow), mic.getText().toString());
        // The confirm button stays disabled until microphone, camera and phone state are all
        // granted.
        assertFalse(confirm.isEnabled());

        mic.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(check).getLastRequestedPermission().requestedPermissions[0]);
        // Each permission has its own request code: 1000 for the microphone, 2000 for the camera
        // and 3000 for phone state.
        assertEquals(1000, shadowOf(check).getLastRequestedPermission().requestCode);
        grant(check, 1000, Manifest.permission.RECORD_AUDIO);
        assertEquals(check.getString(R.string.allowed), mic.getText().toString());

        check.findViewById(R.id.CameraAccessButton).performClick();
        // A denied camera result opens a dialog that explains the permission; confirming it sends
        // the user to this app's details page in system settings.
        check.onRequestPermissionsResult(2000, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        TextView detail = ShadowDialog.getLatestDialog().findViewById(R.id.PopupDetailTextView);
        assertEquals(check.getString(R.string.camera_permission), detail.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // A denial must not enable the button.
        assertFalse(confirm.isEnabled());

        grant(check, 2000, Manifest.permission.CAMERA);
        // Two grants out of three still leave the button disabled; only the third, phone state,
        // enables it.
        assertFalse(confirm.isEnabled());
        grant(check, 3000, Manifest.permission.READ_PHONE_STATE);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The next screen gets the doctor id as doctorId and the promo code renamed to
        // freePromoCode, and the check screen finishes.
        Intent next = Flow.started(PreConsultActivity.class);
        assertEquals("doc-201", next.getStringExtra("doctorId"));
        assertEquals("WELCOME10", next.getStringExtra("freePromoCode"));
        assertTrue(check.isFinishing());
    }

    @Test
    public void aDoctorDeletesAVideoIntroFromTheViewer() throws Exception {
        Flow.signInDoctor();
        // A random file name keeps each run's intro separate in the cache directory.
        File video = new File(app.getCacheDir(), "intro-" + UUID.randomUUID() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        UploadPictureModal upload = new UploadPictureModal();
        upload.setFileName(video.getName());
        upload.setExtension("mp4");
        // The size is eight, the byte count written to the file and sent as Base64 below.
        upload.setSize(8);
        upload.setBase64File(Base64.encodeToString(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, Base64.NO_WRAP));
        upload.setBase64Thumb("");
        AtomicReference<Object> uploaded = new AtomicReference<>();
        // Uploads the intro through the backend to get a real id that the viewer can later delete.
        new UploadDoctorIntroAsyncTask(app, upload, answer(uploaded)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Flow.until("the uploaded intro", () -> uploaded.get() != null);
        String id = ((PictureModel) uploaded.get()).getId();

        // The viewer gets the local path to play and the intro's id; the id makes the delete
        // button visible, as the last part of this test shows.
        Intent open = new Intent(app, ViewVideoActivity.class).putExtra("url", video.getPath()).putExtra("Id", id);
        ViewVideoActivity viewer = Flow.open(ViewVideoActivity.class, open);
        assertEquals(video.getPath(), shadowOf((VideoView) viewer.findViewById(R.id.videoView)).getVideoPath());
        View delete = viewer.findViewById(R.id.ViewVideoActionBar).findViewById(R.id.ActionBarButton);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting goes through a confirmation dialog before the request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Flow.until("the viewer closed", viewer::isFinishing);
        // A successful delete closes the viewer with RESULT_OK and the deleted id in the "id"
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertEquals(id, shadowOf(viewer).getResultIntent().getStringExtra("id"));

        // Opening the same intro again and deleting it a second time gets the server's not-found
        // message as a toast, and the viewer stays open.
        ViewVideoActivity again = Flow.open(ViewVideoActivity.class, new Intent(open));
        again.findViewById(R.id.ViewVideoActionBar).findViewById(R.id.ActionBarButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Flow.until("the server's refusal", () -> "This item was not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // Without an "Id" extra the delete button is hidden.
        ViewVideoActivity plain = Flow.open(ViewVideoActivity.class, new Intent(app, ViewVideoActivity.class).putExtra("url", video.getPath()));
        assertEquals(View.GONE, plain.findViewById(R.id.ViewVideoActionBar).findViewById(R.id.ActionBarButton).getVisibility());
    }

    @Test
    public void theCaseGalleryListsTheCaseImagesAndHandsThemBack() throws Exception {
        String caseId = "case-" + UUID.randomUUID();
        // Two small files are uploaded under Images/<caseId>/ in Firebase Storage, the folder the
        // gallery lists for that case.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File f = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3});
            }
            FirebaseStorage.getInstance().getReference().child("Images/" + caseId + "/" + name).putFile(Uri.fromFile(f));
        }
        // putFile is not awaited, so a short pause lets both uploads finish before the gallery
        // lists the folder.
        Flow.pass(200);
        CaseImageActivity gallery = Flow.open(CaseImageActivity.class, new Intent(app, CaseImageActivity.class).putExtra("caseId", caseId));
        GridView grid = gallery.findViewById(R.id.CaseMediaGridView);
        // The gallery fills its grid asynchronously; the wait ends only when both images are
        // there.
        Flow.until("the case images", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

        // Confirming returns the listed images to the caller in the "values" parcelable list.
        gallery.findViewById(R.id.CaseViewBottomButtons).findViewById(R.id.ConfirmButton).performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        ArrayList<CaseMediaModel> values = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("values");
        assertEquals(2, values.size());
    }

    @Test
    public void theFullScreenPictureIsSavedToThePhone() throws Exception {
        File picture = new File(app.getCacheDir(), "photo-" + UUID.randomUUID() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 30 PNG, so the viewer can decode it into a BitmapDrawable.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openPictureActivity viewer = Flow.open(openPictureActivity.class,
                new Intent(app, openPictureActivity.class).putExtra("picture", picture.getPath()));
        ImageView image = viewer.findViewById(R.id.PictureImageView);
        // Decoding is asynchronous, so the test waits until the view holds a bitmap before saving.
        Flow.until("the picture", () -> image.getDrawable() instanceof BitmapDrawable);

        // The action bar button saves the shown picture into Documents/Drapp/SavedImages on
        // external storage.
        viewer.findViewById(R.id.ImageViewActionBar).findViewById(R.id.ActionBarButton).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Drapp", "SavedImages");
        // At least one file must exist there and hold data; listFiles is null when the folder was
        // never created.
        assertTrue(saved.listFiles() != null && saved.listFiles().length > 0 && saved.listFiles()[0].length() > 0);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.PopupTitleTextView);
        // The dialog confirms the save, and confirming it closes the viewer.
        assertEquals(viewer.getString(R.string.saved), title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        assertTrue(viewer.isFinishing());
    }

    // ---- helpers --------------------------------------------------------------------------

    /** What the scanner's success listener receives for a frame holding these codes (ML Kit's process() never completes here). */
    private static void scanned(ScanQRActivity scan, String... values) {
        // Each value becomes a Barcode around a dynamic proxy of BarcodeSource that answers
        // getRawValue and getDisplayValue with the value, 0 for methods returning int and null for
        // all others.
        List<Barcode> barcodes = new ArrayList<>();
        for (String value : values) {
            barcodes.add(new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[]{BarcodeSource.class},
                    (proxy, method, args) -> method.getName().equals("getRawValue") || method.getName().equals("getDisplayValue") ? value
                            : method.getReturnType() == int.class ? 0 : null)));
        }
        // The frame proxy returns 0 for methods returning int and null otherwise; the listener
        // only needs an ImageProxy to pass along.
        ImageProxy frame = (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
        try {
            // The success listener is found as the activity's synthetic method taking an
            // ImageProxy and a List; only the first match is called, on the given activity.
            for (Method m : ScanQRActivity.class.getDeclaredMethods()) {
                if (m.isSynthetic() && Arrays.equals(m.getParameterTypes(), new Class<?>[]{ImageProxy.class, List.class})) {
                    m.setAccessible(true);
                    m.invoke(scan, frame, barcodes);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
        // Reached when no method has that signature, so the scan was never delivered.
        throw new AssertionError("no scanner success listener in ScanQRActivity");
    }

    private static BottomSheetStatus sheet(ScanQRActivity scan) {
        // Waits for the sheet to appear, then looks it up once more to return it.
        Flow.until("the status sheet", () -> sheet(scan, false) != null);
        return sheet(scan, false);
    }

    /**
     * The boolean only selects this overload, which looks once without waiting. It returns the
     * first BottomSheetStatus that is added and has a view, or null.
     */
    private static BottomSheetStatus sheet(ScanQRActivity scan, boolean unused) {
        for (Fragment f : scan.getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheetStatus && f.isAdded() && f.getView() != null) return (BottomSheetStatus) f;
        return null;
    }

    private static void grant(CheckPermissionActivity check, int requestCode, String permission) {
        // Grants the permission in the shadow application as well, so a later check of the granted
        // state agrees with the result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        check.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Adapts a RequesterResult to an AtomicReference: responses are stored, errors fail the test
     * with the error map and cancellation is ignored.
     */
    private static RequesterResult answer(AtomicReference<Object> into) {
        return new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                into.set(response);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                throw new AssertionError(error.toString());
            }

            @Override
            public void onCancelled() {
            }
        };
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * An 8 by 8 red PNG, Base64 encoded without line breaks so it fits inside a JSON string.
     */
    private static String pngBase64() {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** A voucher already paid (set by the test alone: the app's billing always answers unpaid). */
    @SuppressWarnings("unchecked")
    private static void paidPurchase(String code, String title) {
        try {
            // Reads BackendServer's private static "store" field.
            Field f = BackendServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(null);
            // Gets the store's list(String, String) method; with "purchases" and "all" it returns
            // the list of purchase objects, and adding to it makes the purchase visible to the
            // backend.
            Method list = store.getClass().getDeclaredMethod("list", String.class, String.class);
            list.setAccessible(true);
            JsonObject purchase = new JsonObject();
            purchase.addProperty("purchaseId", "pur-" + UUID.randomUUID());
            purchase.addProperty("purchaseCode", code);
            purchase.addProperty("title", title);
            purchase.addProperty("status", "paid");
            // The add is done while holding the BackendServer class lock, so it is serialized with
            // any other code synchronizing on that class.
            synchronized (BackendServer.class) {
                ((List<JsonObject>) list.invoke(store, "purchases", "all")).add(purchase);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

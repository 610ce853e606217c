/*
 * Runs one consultation chat between a doctor and a patient, for the case id passed in the
 * launching intent. Two Firestore snapshot listeners are attached in onStart and removed in
 * onStop. They keep a CaseModel and the in-memory chatModels list in step with the case document
 * and its chats subcollection, ordered by sentOn, and a ChatAdapter draws that list. Text and
 * medical-file messages are written to the chats subcollection. Camera, gallery, storage and voice
 * attachments are copied into per-case folders and only appended to chatModels here. The stored
 * userType picks the role-specific menus, buttons and end-of-case flows: billing, e-prescription,
 * rating and recommendation.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfRenderer;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coremedia.iso.boxes.Container;
import com.zalmerio.Adapters.ChatAdapter;
import com.zalmerio.Asynctasks.AddRecommendedDoctorAsyncTask;
import com.zalmerio.Asynctasks.GetReferralProgramInfoAsyncTask;
import com.zalmerio.Asynctasks.GetVideoCallDoctorTokenAsyncTask;
import com.zalmerio.CustomControl.AudioRecordView2;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Fragments.BottomSheetBillingFragment;
import com.zalmerio.Fragments.BottomSheetDeleteChatChoice;
import com.zalmerio.Fragments.BottomSheetFollowUp;
import com.zalmerio.Fragments.BottomSheetPartnerForLifePatient;
import com.zalmerio.Fragments.BottomSheetScheduleRecatch;
import com.zalmerio.Helpers.AudioSharedManager;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.AlertResult2;
import com.zalmerio.Interfaces.AttachmentOption;
import com.zalmerio.Interfaces.AttachmentOptionsListener;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.Models.MedicalFilesModel;
import com.zalmerio.Models.ReferralProgramUnJoinedModel;
import com.zalmerio.Models.RoomAndCaseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.NotificationUtils.LocalNotificationManager;
import com.zalmerio.R;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.moengage.inapp.MoEInAppHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKInitParams;
import us.zoom.sdk.ZoomVideoSDKSessionContext;

public class ConsultActivity extends BaseActivity implements AudioRecordView2.RecordingListener, View.OnClickListener, AttachmentOptionsListener, ChatViewHolderListener {

    /**
     * Stays null until fillAdapter runs with a known caseItem, so code that touches it either
     * checks for null or runs after the first case snapshot.
     */
    ChatAdapter chatAdapter;
    /**
     * Uses a LinearLayoutManager that stacks from the end, so positions in chatModels map one to
     * one onto rows counted from the top.
     */
    RecyclerView chatRecyclerView;

    /**
     * Null until the first case snapshot arrives in addListeners. Many handlers below dereference
     * it without a check, so they only work once that snapshot has been received.
     */
    CaseModel caseItem;

    /**
     * A single Firestore handle is shared by the listeners, message writes, event queries and the
     * notification update.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    AppCompatImageButton actionBarBackButton, actionBarButton;
    AppCompatImageButton videoActionBarButton, audioActionBarButton;
    AppCompatImageButton ePrescriptionButton;
    AppCompatTextView actionBarTitleTextView;
    AppCompatTextView actionBarStatus;

    AudioRecordView2 audioRecordView;

    FrameLayout recordViewLayout;
    FrameLayout frameRecordView;

    DrappBottomButtons viewEPrescriptionBottomButton;

    /**
     * Null means the listener is not attached. addListeners registers only when the field is null,
     * and removeListeners resets it, so an onStop/onStart pair never stacks two listeners on the
     * same query.
     */
    ListenerRegistration caseListener, chatsListener;

    /**
     * Rows in adapter order. contains and indexOf depend on ChatModel equality, so a document
     * delivered twice is treated as an update rather than a second row.
     */
    List<ChatModel> chatModels = new ArrayList<>();

    /**
     * Read by every Firestore path, folder lookup and intent extra in this class. A null extra
     * makes the first document(caseId) call fail.
     */
    String caseId;
    /**
     * Static, so other code can read the open case id without a reference to this activity. It is
     * only assigned in onCreate, so it keeps the last opened id after this screen closes.
     */
    public static String publicCaseId = "";

    /**
     * Set in onRecordingStarted to the AUDIO folder under the external cache directory.
     * onRecordingResumed and compressAudio build their segment names from it.
     */
    String dirPath = "";
    /**
     * Path of the voice segment being recorded. After a merge it names the joined file, and
     * onRecordingComplete reads it for the upload copy.
     */
    String audioFileName = "";

    /**
     * The stored user type. "2" is treated as the doctor and "1" additionally hides the call and
     * e-prescription buttons. It must be non-null because equals is called on it directly.
     */
    String userType;
    /**
     * The signed-in profile id. It marks a message as the user's own, which skips delivered/read
     * updates, and it filters the notifications query.
     */
    String senderId;

    /**
     * Paths of the voice segments of one recording in recording order. onRecordingStarted creates
     * a new list, onRecordingResumed appends, and the merge steps reduce it to one entry.
     */
    ArrayList<String> tempsFilesList;

    /**
     * The MediaRecorder for the current segment. A new instance is built on every start or resume
     * and released on every stop.
     */
    private MediaRecorder recorder = null;

    /**
     * Becomes true once the case snapshot shows an ended status, and the chat menus read it to
     * switch to their history items.
     */
    boolean isHistoryCase = false;
    /**
     * Shared by the MediaRecorder flow and the AudioRecord writer thread. onPause only pauses a
     * recording when it is true.
     */
    boolean isRecording;

    /**
     * Used only by the AudioRecord path in startRecording: 8000 Hz, stereo, 16-bit PCM, which
     * gives 4 bytes per frame.
     */
    private static final int RECORDER_SAMPLE_RATE = 8000;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_STEREO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int RECORDER_BPP = 16;

    /**
     * A fixed name, so every camera capture overwrites the same file in the app's pictures folder
     * before it is copied under a per-case name.
     */
    private final String photoFileName = "photo.jpeg";

    /**
     * Whole seconds since the epoch at the last recording start or resume.
     */
    private long time;

    private File photoFile;

    /**
     * The result for this code does not reach any branch in onRequestPermissionsResult, so the
     * user has to tap the video button again after granting.
     */
    private static final int CAMERA_MIC_PERMISSION_REQUEST_CODE = 1;
    /**
     * Shared by the permission request in onCreate and the one in onRecordingStarted.
     */
    private static final int RECORD_AUDIO_PERMISSION_CODE = 101;
    private static final int CAMERA_PERMISSION_INDEX = 0;
    private static final int MIC_PERMISSION_INDEX = 1;

    /**
     * Makes the 24-hour check run once per activity instance. The flag is not reset when the case
     * listener is re-attached after onStop and onStart.
     */
    boolean is24hHintAppeared = false;

    /**
     * The only request code that onRequestPermissionsResult acts on.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;

    /**
     * Remembers across the asynchronous permission dialog whether the camera should open in video
     * or photo mode once access is granted.
     */
    private boolean pendingVideoCapture = false;

    /**
     * Starts at Excellent and changes only when a star is tapped. The Purchase event in
     * showRatePopup is sent before any tap, so it carries this value.
     */
    Enums.ConsultationRate consultationRate = Enums.ConsultationRate.Excellent;

    /**
     * Opens the follow-up sheet when the calendar permission dialog returns, whether or not access
     * was granted, because the result map is not read.
     */
    ActivityResultLauncher<String[]> FollowUpResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        BottomSheetFollowUp fragment = new BottomSheetFollowUp(this, caseItem, new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnConfirmClick() {

            }
        });
        fragment.show(getSupportFragmentManager(), "");
    });


    /**
     * A private String overload, so calls with a String argument write the custom action-bar title
     * view instead of the window title.
     */
    private void setTitle(String title) {
        actionBarTitleTextView.setText(title);
    }


    /**
     * Turns a Firestore timestamp's seconds into text. For example, 90 seconds becomes 90000 ms
     * before formatting. The hh pattern is a 12-hour clock with no AM/PM marker, and the time zone
     * is the device default.
     */
    private String getDate(long secondsFromEpoch) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(secondsFromEpoch * 1000L);
        return DateFormat.format("dd/MM/yyyy hh:mm", calendar).toString();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the close flag so a value left over from earlier cannot make onResume finish this
        // new screen straight away.
        Constants.needClose = false;
        setContentView(R.layout.activity_consult);
        // Both values must be read before initializeControls, which calls equals on userType.
        userType = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_TYPE_KEY");
        senderId = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_PROFILE_ID_KEY");


        Intent intent = getIntent();
        caseId = intent.getStringExtra("caseId");
        // Copies the case id into the static field as well.
        publicCaseId = intent.getStringExtra("caseId");
        isHistoryCase = false;

        // Creates the local data folders before any attachment or voice note is written into the
        // per-case directories.
        ChatUtils.createDataFolders(this);

        initializeControls();

        // Marks this profile's unseen notifications as seen once, when the screen is created.
        updateIsSeen();

        String voiceSpeed = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_CHAT_VOICE_SPEED");

        // Stores a default playback speed of "1" when none exists, so readers of this key get a
        // value.
        if (voiceSpeed == null || voiceSpeed.equals("")) {
            DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_CHAT_VOICE_SPEED", "1");
        }

        String[] PERMISSIONS = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // Asks up front for the microphone, phone state and storage permissions. The result for
        // this code is not handled, and onRecordingStarted checks RECORD_AUDIO again itself.
        requestPermissions(PERMISSIONS, RECORD_AUDIO_PERMISSION_CODE);
    }







    /**
     * Finds the views, applies the role rules, prepares the record view and wires the click
     * handlers. It runs from onCreate, before any case data exists.
     */
    void initializeControls() {
        actionBarBackButton = findViewById(R.id.ActionBarBackButton);
        actionBarButton = findViewById(R.id.ActionBarButton);
        videoActionBarButton = findViewById(R.id.VideoActionBarButton);
        audioActionBarButton = findViewById(R.id.AudioActionBarButton);
        actionBarTitleTextView = findViewById(R.id.ActionBarTitleTextView);
        actionBarStatus = findViewById(R.id.ActionBarStatus);
        recordViewLayout = findViewById(R.id.RecordViewLayout);
        frameRecordView = findViewById(R.id.FrameRecordView);
        chatRecyclerView = findViewById(R.id.ChatRecyclerView);
        viewEPrescriptionBottomButton = findViewById(R.id.ViewEPrescriptionBottomButtons);
        ePrescriptionButton = findViewById(R.id.EPrescriptionButton);

        // User type "1" loses video, audio and e-prescription buttons. Other values keep them
        // visible.
        if (userType.equals("1")) {
            videoActionBarButton.setVisibility(View.GONE);
            audioActionBarButton.setVisibility(View.GONE);
            ePrescriptionButton.setVisibility(View.GONE);
        }

        // caseItem is still null here, so this call returns without building an adapter. The first
        // case snapshot calls fillAdapter again.
        fillAdapter();

        // The record view is built once and gets this activity as its listener, which routes
        // start, lock, resume, complete, cancel and text-change callbacks here.
        audioRecordView = new AudioRecordView2();
        audioRecordView.initView(recordViewLayout);
        audioRecordView.setRecordingListener(this);
        // Feeds the waveform on each tick. The second sample is raised to at least 750: a peak of
        // 200 gives 750 and a peak of 2000 stays 2000. getMaxAmplitude reports the peak since its
        // previous call, so the three reads cover different spans. A null or released recorder
        // throws, and the exception is only logged.
        audioRecordView.setTickTimer(view -> {
            try {
                view.addAmplitude(recorder.getMaxAmplitude());
                view.addAmplitude(recorder.getMaxAmplitude() > 750 ? recorder.getMaxAmplitude() : 750);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Handlers are wired last because they use the record view created above.
        initializeEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-attaches both Firestore listeners every time the screen becomes visible again.
        addListeners();

        // Sets the in-app messaging context to "Chat Screen" while this activity is in front.
        Set<String> inAppContext = new HashSet<>();
        inAppContext.add("Chat Screen");
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any voice-note playback when the screen leaves the foreground.
        AudioSharedManager.getInstance().pausePlayer();
        // Pauses the recording through the shared manager, which received the record view in
        // onRecordingStarted.
        if (isRecording) {
            AudioSharedManager.getInstance().pauseRecord();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Detaches the listeners so no snapshots arrive while the screen is stopped. onStart
        // attaches them again.
        removeListeners();
    }

    /**
     * Removes each registration and clears its field, so that addListeners sees null and can
     * register again.
     */
    private void removeListeners() {
        if (caseListener != null) {
            caseListener.remove();
            caseListener = null;
        }
        if (chatsListener != null) {
            chatsListener.remove();
            chatsListener = null;
        }
    }

    /**
     * Shows the other party's presence. The doctor sees the patient's status and the patient sees
     * the doctor's. For example, a doctor whose patient is Offline with a last-seen timestamp sees
     * the last_seen text followed by a date such as dd/MM/yyyy hh:mm.
     */
    private void setUserStatus() {
        Enums.UserStatus userStatus = Enums.UserStatus.None;
        String date = "";
        // A null status falls through to None with an empty date, which hides the status line.
        if (currentUserIsDoctor() && caseItem.getPatientStatus() != null) {
            userStatus = caseItem.getPatientStatus();
            if (caseItem.getPatientLastSeen() != null) {
                date = getString(R.string.last_seen) + " " + getDate(caseItem.getPatientLastSeen().getSeconds());
            } else date = "";
        } else if (currentUserIsDoctor() == false && caseItem.getDoctorStatus() != null) {
            // The patient side mirrors the doctor branch using the doctor's status and last-seen
            // fields.
            userStatus = caseItem.getDoctorStatus();
            if (caseItem.getDoctorLastSeen() != null) {
                date = getString(R.string.last_seen) + " " + getDate(caseItem.getDoctorLastSeen().getSeconds());
            } else date = "";
        } else {
            date = "";
        }

        // Status values not listed in this switch leave the status view as it was.
        switch (userStatus) {
            case None:
            case Offline:
                // None and Offline show the last-seen text when there is one and hide the line
                // when there is not.
                if (date != null && date.length() > 0) {
                    actionBarStatus.setVisibility(View.VISIBLE);
                    actionBarStatus.setText(date);
                } else {
                    actionBarStatus.setText("");
                    actionBarStatus.setVisibility(View.GONE);
                }
                break;
            case Online:
                actionBarStatus.setText(getString(R.string.Online));
                actionBarStatus.setVisibility(View.VISIBLE);
                break;
            case Typing:
                actionBarStatus.setText(getString(R.string.typing));
                actionBarStatus.setVisibility(View.VISIBLE);
                break;
            case Recording:
                actionBarStatus.setText(getString(R.string.recording));
                actionBarStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the adapter at most once, and only when caseItem is known. Calls made before the
     * first snapshot do nothing.
     */
    void fillAdapter() {
        if (chatAdapter == null) {
            if (caseItem != null) {
                chatAdapter = new ChatAdapter(this, caseItem, chatModels, currentUserIsDoctor(),this);
                if (caseItem != null) {
                    // The first thumbnail belongs to the signed-in user and the second to the
                    // other party, so the roles swap between doctor and patient.
                    String userThumb = "";
                    String otherThumb = "";
                    if (currentUserIsDoctor()) {
                        userThumb = caseItem.getDoctorThumb();
                        otherThumb = caseItem.getPatientThumb();
                    } else {
                        userThumb = caseItem.getPatientThumb();
                        otherThumb = caseItem.getDoctorThumb();
                    }
                    chatAdapter.setThumbs(userThumb, otherThumb);
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                // Stacking from the end keeps the newest messages at the bottom edge of the list
                // when it first appears.
                linearLayoutManager.setStackFromEnd(true);
                chatRecyclerView.setLayoutManager(linearLayoutManager);
                chatRecyclerView.setAdapter(chatAdapter);

            }
        }
    }

    /**
     * Returns the public key stored on the case for the other party. It needs caseItem to be
     * loaded.
     */
    String getOtherEncryptionKey() {
        if (currentUserIsDoctor()) {
            return caseItem.patientPublicKey;
        } else {
            return caseItem.doctorPublicKey;
        }
    }

    void initializeEvents() {
        actionBarBackButton.setOnClickListener(view -> finish());
        // Sends a text message. The input is trimmed and cleared at once, and no empty check is
        // made, so whitespace-only input still becomes a message.
        audioRecordView.getSendView().setOnClickListener(view -> {
            String messageText = audioRecordView.getMessageView().getText().toString().trim();
            audioRecordView.getMessageView().setText("");

            // The user's own public key is Base64 encoded with DEFAULT flags, which wrap the
            // output with line breaks.
            String myPublicKey = new String(Base64.encode(EncryptionManager.Companion.getInstance(this).getMyPublicKey(this).getEncoded(), Base64.DEFAULT));
            String doctorKey = "";
            String patientKey = "";

            // The doctor and patient key slots are filled by role: the user's own key goes in
            // their slot and the other party's key from the case goes in the other.
            if (currentUserIsDoctor()) {
                doctorKey = myPublicKey;
                patientKey = getOtherEncryptionKey();
            } else {
                patientKey = myPublicKey;
                doctorKey = getOtherEncryptionKey();
            }
            // Whether the text is encrypted follows the case's shouldEncrypt flag.
            ChatModel chatText = new ChatModel(messageText, this, patientKey, doctorKey, caseItem.shouldEncrypt);
            // The Firestore write happens 500 ms later on the main looper. The message appears
            // only when the chats listener delivers the new document.
            new android.os.Handler(getMainLooper()).postDelayed(() -> AddChat(chatText), 500);
        });
        // The emoji button opens the attachment menu.
        audioRecordView.getEmojiView().setOnClickListener(this::showPopup);
        // Opens the e-prescription form for this case.
        ePrescriptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ePrescriptionIntent = new Intent(ConsultActivity.this, FillEPrescriptionActivity.class);
                ePrescriptionIntent.putExtra("caseId", caseId);
                startActivity(ePrescriptionIntent);
            }
        });
        // The bottom button opens the fill form for a doctor and the read-only view for a patient,
        // both for this case.
        viewEPrescriptionBottomButton.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnConfirmClick() {
                Intent triggerIntent;
                if (currentUserIsDoctor()) {
                    triggerIntent = new Intent(ConsultActivity.this, FillEPrescriptionActivity.class);
                } else {
                    triggerIntent = new Intent(ConsultActivity.this, ViewEPrescriptionActivity.class);
                }
                triggerIntent.putExtra("caseId", caseId);
                startActivity(triggerIntent);
            }
        });
        // Opens the role-specific chat menu anchored on the action-bar button.
        actionBarButton.setOnClickListener(view -> showChatPopup(view));
        videoActionBarButton.setOnClickListener(view -> {
            // A second video call is refused while MeetingActivity is already running.
            if (checkPermissionForCameraAndMicrophone() == false) {
                requestPermissionForCameraMicrophoneAndBluetooth();
            } else {
                if (DrappSharedClass.getInstance().isActivityRunning(this.getBaseContext(), MeetingActivity.class)) {
                    Toast.makeText(this, getString(R.string.video_call_in_progress), Toast.LENGTH_LONG).show();
                } else {
                    // MeetingActivity reads the doctor's session as already joined, so the room token
                    // is fetched and the session joined before it opens.
                    new GetVideoCallDoctorTokenAsyncTask(this, caseId, new RequesterResult() {
                        @Override
                        public void onResponse(Object response) {
                            // The callback result is cast without a check, so the task must return
                            // a RoomAndCaseModel.
                            RoomAndCaseModel room = (RoomAndCaseModel) response;
                            // The video SDK is initialised with a fixed domain on every successful
                            // token response, before the session context is built.
                            ZoomVideoSDKInitParams params = new ZoomVideoSDKInitParams();
                            params.domain = "zoom.us";
                            ZoomVideoSDK.getInstance().initialize(ConsultActivity.this, params);
                            // The session name is the room id and the token comes from the server
                            // response. The display name is the doctor's name from the case.
                            ZoomVideoSDKSessionContext sessionContext = new ZoomVideoSDKSessionContext();
                            sessionContext.sessionName = room.getRoomId();
                            sessionContext.userName = caseItem.getDoctorName();
                            sessionContext.token = room.getAccessToken();
                            ZoomVideoSDK.getInstance().joinSession(sessionContext);
                            // The meeting screen gets the case id, the patient's name as its title
                            // and the room id.
                            Intent intent = new Intent(ConsultActivity.this, MeetingActivity.class);
                            intent.putExtra("caseId", caseId);
                            intent.putExtra("titleName", caseItem.getPatientName());
                            intent.putExtra("roomId", room.getRoomId());
                            startActivity(intent);
                        }

                        @Override
                        public void onError(HashMap<String, Object> error) {
                            // Shows the error's MessageBody entry. The map must contain that key
                            // or toString fails.
                            Toast.makeText(ConsultActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onCancelled() {
                        }
                    }).execute((Void) null);
                }
            }
        });
        // A doctor opens the patient profile only when the case records consent. A patient always
        // opens the doctor's bio without its action button.
        actionBarTitleTextView.setOnClickListener(view -> {
            if (currentUserIsDoctor()) {
                // The same consent rule lives in openPatientProfile, which the doctor menu uses.
                if (caseItem != null && caseItem.isConsentViewPatientProfile()) {
                    Intent intent = new Intent(ConsultActivity.this, ViewPatientProfileActivity.class);
                    intent.putExtra("caseId", caseId);
                    startActivity(intent);
                } else {
                    // The English text includes the patient's name. When the app language is
                    // Arabic, a fixed Arabic text replaces it.
                    String msg = caseItem.getPatientName() + "'s profile is private.";
                    if (DrappSharedClass.getInstance().getLanguage(this) == Enums.AppLanguage.arabic) {
                        msg = "الملف الشخصي خاص";
                    }
                    // Shows a notice whose second button label is empty. Both callbacks do
                    // nothing, so the alert is informational only.
                    showDrappAlert(getString(R.string.kindly_note),
                            msg,
                            getString(R.string.Done),
                            "",
                            new AlertResult() {
                                @Override
                                public void onOkClicked() {

                                }

                                @Override
                                public void onCancelClicked() {

                                }
                            });
                }
            } else {
                // The withButton extra is false, so the bio is opened for viewing.
                Intent intent = new Intent(ConsultActivity.this, DoctorBioActivity.class);
                intent.putExtra("DoctorId", caseItem.getDoctorId());
                intent.putExtra("withButton", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Registers the case-document and chats listeners when they are not already attached. Each
     * snapshot callback does the screen updates in the body below.
     */
    private void addListeners() {
        if (caseListener == null) {
            // Every case snapshot builds or refreshes caseItem and then applies the rules for
            // ended cases, the 24-hour prompt and replay.
            caseListener = db.collection("cases").document(caseId)
                    .addSnapshotListener((documentSnapshot, e) -> {
                        if (documentSnapshot != null) {
                            // Captured before caseItem is assigned. The replay at the end of this
                            // callback runs only for the snapshot that created the model.
                            boolean firstCase = caseItem == null;
                            // On the first snapshot the model, adapter, thumbnails, title and
                            // status are all set up, followed by a full refresh of the list.
                            if (caseItem == null) {
                                caseItem = new CaseModel(documentSnapshot);
                                // fillAdapter also sets the thumbnails when it builds the adapter,
                                // so the block below repeats that step.
                                if (chatAdapter == null) {
                                    fillAdapter();
                                }
                                // Sets the same own-versus-other thumbnail order that fillAdapter
                                // uses.
                                if (chatAdapter != null) {
                                    String userThumb = "";
                                    String otherThumb = "";
                                    if (currentUserIsDoctor()) {
                                        userThumb = caseItem.getDoctorThumb();
                                        otherThumb = caseItem.getPatientThumb();
                                    } else {
                                        userThumb = caseItem.getPatientThumb();
                                        otherThumb = caseItem.getDoctorThumb();
                                    }
                                    chatAdapter.setThumbs(userThumb, otherThumb);
                                }
                                // The title always shows the other party's name.
                                if (currentUserIsDoctor()) {
                                    setTitle(caseItem.getPatientName());
                                } else {
                                    setTitle(caseItem.getDoctorName());
                                }
                                setUserStatus();
                                notifyAdapterDataSetChanged();
                            } else {
                                // The old thumbnails and names are kept before update so that
                                // changes can be detected once the new snapshot is applied.
                                String patientThumb = caseItem.getPatientThumb();
                                String doctorThumb = caseItem.getDoctorThumb();
                                String patientName = caseItem.getPatientName();
                                String doctorName = caseItem.getDoctorName();
                                // Updates the existing model in place, so the adapter and other
                                // holders of caseItem see the new values.
                                caseItem.update(documentSnapshot);
                                // Rows are redrawn only when a thumbnail changed. A null thumbnail
                                // after update would make equals fail here.
                                if (caseItem.getPatientThumb().equals(patientThumb) == false ||
                                        caseItem.getDoctorThumb().equals(doctorThumb) == false) {
                                    if (chatAdapter != null) {
                                        String userThumb = "";
                                        String otherThumb = "";
                                        if (currentUserIsDoctor()) {
                                            userThumb = caseItem.getDoctorThumb();
                                            otherThumb = caseItem.getPatientThumb();
                                        } else {
                                            userThumb = caseItem.getPatientThumb();
                                            otherThumb = caseItem.getDoctorThumb();
                                        }
                                        chatAdapter.setThumbs(userThumb, otherThumb);
                                        notifyAdapterDataSetChanged();
                                    }
                                }
                                // Presence is refreshed on every snapshot because typing,
                                // recording and online changes all arrive through the case
                                // document.
                                setUserStatus();
                                // When either name is null, the title is cleared instead of being
                                // compared.
                                if (caseItem.getPatientName() != null && caseItem.getDoctorName() != null) {
                                    if (caseItem.getPatientName().equals(patientName) == false || caseItem.getDoctorName().equals(doctorName) == false) {
                                        if (currentUserIsDoctor()) {
                                            setTitle(caseItem.getPatientName());
                                        } else {
                                            setTitle(caseItem.getDoctorName());
                                        }
                                    }
                                } else {
                                    setTitle("");
                                }
                            }
                            // The end-of-case rules run on every snapshot, including the first.
                            if (caseItem != null) {
                                // Compares the numbers from getValue, so any status whose value is
                                // at least StoppedByPatient's counts as ended. The input row,
                                // video button and presence line are then hidden.
                                if (caseItem.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.StoppedByPatient.getValue()) {
                                    recordViewLayout.setVisibility(View.GONE);
                                    frameRecordView.setVisibility(View.GONE);
                                    videoActionBarButton.setVisibility(View.GONE);
                                    actionBarStatus.setVisibility(View.GONE);
                                    // A doctor whose e-prescription is still Skipped gets the fill
                                    // button. Otherwise the button is hidden, unless the Filled
                                    // check below shows it again.
                                    if (currentUserIsDoctor()
                                            && caseItem.getePrescriptionStatus() == Enums.EPrescriptionStatus.Skipped) {
                                        showEPrescription();
                                    } else {
                                        viewEPrescriptionBottomButton.setVisibility(View.GONE);
                                    }
                                    // Once set, this flag stays true for this activity instance.
                                    isHistoryCase = true;
                                    // A Filled e-prescription shows the bottom button and raises
                                    // the list's bottom margin to 80 dp so the last message stays
                                    // visible above it.
                                    if (caseItem.getePrescriptionStatus() == Enums.EPrescriptionStatus.Filled) {
                                        viewEPrescriptionBottomButton.setVisibility(View.VISIBLE);
                                        fixChatMargin(80);
                                    }
                                    ePrescriptionButton.setVisibility(View.GONE);

                                }
                            }
                            // Runs once per activity instance, on the first snapshot that gets
                            // here.
                            if (this.is24hHintAppeared == false) {
                                this.is24hHintAppeared = true;
                                // The model's 24-hour state is cancelled before the open-case
                                // check runs.
                                caseItem.cancel24H(this);
                                checkIfCaseOpened24H();
                            }
                            // Chat documents can arrive before the case document. In that case
                            // runCaseEndSteps skipped them while caseItem was null, so they are
                            // replayed here.
                            if (firstCase) {
                                // A copy is iterated so that a change to chatModels during the
                                // replay cannot disturb the loop.
                                for (ChatModel early : new ArrayList<>(chatModels)) {
                                    runCaseEndSteps(early);
                                }
                            }
                        }
                    });
        }
        // Listens to every message of the case in sentOn order. Firestore's first snapshot reports
        // every existing document as ADDED.
        if (chatsListener == null) {
            chatsListener = db.collection("cases").document(caseId).collection("chats")
                    .orderBy("sentOn")
                    .addSnapshotListener((queryDocumentSnapshots, e) -> {
                        // A null snapshot, which comes with a listener error, is ignored.
                        if (queryDocumentSnapshots != null) {
                            List<DocumentChange> documenteChanges = queryDocumentSnapshots.getDocumentChanges();
                            for (DocumentChange documentChange : documenteChanges) {
                                // Changes are applied one at a time in the order Firestore lists
                                // them, so row positions stay consistent with chatModels.
                                handleDocumentChange(documentChange);
                            }
                        }
                    });
        }
    }

    /**
     * Prompts the user when the case has been open for 24 hours, with the test and wording
     * depending on role. It needs caseItem.
     */
    void checkIfCaseOpened24H() {
        if (currentUserIsDoctor()) {
            // The doctor prompt has three choices. The first callback does nothing, the cancel
            // callback starts billing, and the second-button callback opens recatch scheduling.
            if (caseItem.isCaseOpenSince24hForDoctor()) {
                showDrappAlert(getString(R.string.Open_Case),
                        getString(R.string.Your_consultation_with_patient) + " " + caseItem.getPatientName() + " " + getString(R.string.is_still_on_How_would_you_like_to_proceed),
                        getString(R.string.Continue_chat),
                        getString(R.string.scheduleRecatch),
                        getString(R.string.close_consult),
                        new AlertResult2() {
                            @Override
                            public void onOkClicked() {
                            }

                            @Override
                            public void onCancelClicked() {
                                // Closing from this prompt goes through the same billing flow as
                                // the close-consult menu item.
                                openBillCase();
                            }

                            @Override
                            public void onSecondButtonClicked() {
                                // Opens the recatch scheduler with the Recatch type and the
                                // patient's name.
                                BottomSheetScheduleRecatch fragment = new BottomSheetScheduleRecatch(ConsultActivity.this, caseId, caseItem.getPatientName(), BottomSheetScheduleRecatch.TypeSchedule.Recatch);
                                fragment.show(getSupportFragmentManager(), "");
                            }
                        });
            }
        } else {
            // The patient prompt has two choices. Cancel leads to the stop-consult confirmation.
            if (caseItem.isCaseOpenSince24hForPatient()) {
                showDrappAlert(getString(R.string.Open_Case),
                        getString(R.string.Your_consultation_with) + " " + caseItem.getDoctorName() + " " + getString(R.string.is_still_on_How_would_you_like_to_proceed),
                        getString(R.string.Continue_chat),
                        getString(R.string.close_consult),
                        new AlertResult() {
                            @Override
                            public void onOkClicked() {
                            }

                            @Override
                            public void onCancelClicked() {
                                // Opens the stop confirmation. The case is not stopped until the
                                // user confirms there.
                                stopByPatient();
                            }
                        });
            }
        }
    }

    /**
     * Turns a Firestore change into a ChatModel and routes it by change type.
     */
    private void handleDocumentChange(DocumentChange documentChange) {
        // The model is rebuilt from the document for every change type, so REMOVED entries are
        // matched by ChatModel equality, not by object identity.
        ChatModel chatModel = new ChatModel(documentChange.getDocument(), this);
        switch (documentChange.getType()) {
            // New messages are inserted and then marked as delivered or read for the current
            // reader.
            case ADDED:
                addChatToTable(chatModel);
                updateDeliveredAndRead(chatModel);
                break;
            // Modifications replace the stored entry at its existing position.
            case MODIFIED:
                updateChatInTable(chatModel);
                break;
            // Removals need a full refresh because the removed index is not tracked.
            case REMOVED:
                removeChatFromTable(chatModel);
                break;
        }
    }

    /**
     * Appends a new message, or turns a repeat delivery into an update. For example, after onStop
     * and onStart every existing message arrives again as ADDED and takes the update path.
     */
    private void addChatToTable(ChatModel chatModel) {
        // Duplicate check by ChatModel equality, so a re-delivered document replaces its row
        // instead of adding another.
        if (chatModels.contains(chatModel)) {
            updateChatInTable(chatModel);
            return;
        }
        chatModels.add(chatModel);

        // The index is taken before the UI post, so the insert refers to this message even if the
        // list grows before the Runnable runs.
        int insertedPosition = chatModels.size() - 1;
        // Notifies the adapter only when it exists. Before the first case snapshot there is no
        // adapter, and fillAdapter later binds the whole list.
        runOnUiThread(() -> {
            if (chatAdapter != null) {
                chatAdapter.notifyItemInserted(insertedPosition);
            }
        });
        // Scrolls to the newest message after each insert.
        chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);
        // Runs the end-of-case reactions for this message. They do nothing while caseItem is still
        // null.
        runCaseEndSteps(chatModel);
    }

    /**
     * Runs once the case is known; the first case snapshot runs it for messages that came before.
     */
    private void runCaseEndSteps(ChatModel chatModel) {
        // A CaseBilled message sends a doctor with a Pending e-prescription to the billing-success
        // screen and shows a patient with a Pending rating the rate popup. The full history from
        // the first snapshot also passes through here, so reopening such a case triggers the same
        // step again.
        if (caseItem != null && chatModel.getMessageType() == ChatModel.ChatMessageType.CaseBilled) {
            if (currentUserIsDoctor() && caseItem.getePrescriptionStatus() == Enums.EPrescriptionStatus.Pending) {
                showFillEPrescriptionPopup();
            } else {
                // The patient check sits in the else branch, so it runs for every non-doctor
                // reader and for a doctor whose e-prescription is not Pending.
                if (currentUserIsDoctor() == false && caseItem.getRateStatus() == Enums.RateStatus.Pending) {
                    showRatePopup();
                }
            }
            // A doctor with a Skipped e-prescription gets the bottom fill button.
            if (currentUserIsDoctor() && caseItem.getePrescriptionStatus() == Enums.EPrescriptionStatus.Skipped) {
                showEPrescription();
            }
        }
        // When the doctor sees a CaseClosed message while the case status is StoppedByPatient, the
        // billing flow opens.
        if (caseItem != null && chatModel.getMessageType() == ChatModel.ChatMessageType.CaseClosed) {
            if (currentUserIsDoctor() && caseItem.getCaseStatus() == Enums.ConsultCaseStatus.StoppedByPatient) {
                openBillCase();
            }
        }
    }

    @Override
    public void showRatePopup() {


        // The Purchase event is sent once per case, guarded by the tracked flag on the case. The
        // specialties property holds the current consultationRate number, which is Excellent's
        // unless a star was tapped earlier.
        if (caseItem.isPurchaseEventTracked() == false) {
            caseItem.updateIsTracked();
            HashMap<String, String> properties = new HashMap<>();
            properties.put("Doctor Name", caseItem.getDoctorName());
            properties.put("Patient Name", caseItem.getPatientName());
            // The property key specialties carries the rating value, not a specialty.
            properties.put("specialties", String.valueOf(consultationRate.getValue()));
            DrappEventsTracker.getInstance().trackEvent(ConsultActivity.this, DrappEvents.Purchase, properties);
        }

        // Builds the rating dialog. The stars choose a rating and set the feedback texts, confirm
        // saves the rating and starts the next step, and cancel records a skip.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.rating_popup_layout, null);
        alertDialog.setView(view);
        // A transparent window background lets the inflated layout supply its own shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatImageView rateFiveStar = view.findViewById(R.id.RateFiveImageView);
        AppCompatImageView rateFourStar = view.findViewById(R.id.RateFourImageView);
        AppCompatImageView rateThreeStar = view.findViewById(R.id.RateThreeImageView);
        AppCompatImageView rateTwoStar = view.findViewById(R.id.RateTwoImageView);
        AppCompatImageView rateOneStar = view.findViewById(R.id.RateOneImageView);


        DrappButton confirmButton = view.findViewById(R.id.PopupConfirm);
        AppCompatTextView cancelTextView = view.findViewById(R.id.PopupCancelTextView);
        AppCompatTextView chargeTextView = view.findViewById(R.id.ChargeTextView);

        AppCompatEditText rateEditText = view.findViewById(R.id.RateEditText);
        AppCompatTextView rateTextView = view.findViewById(R.id.RateTextView);

        // The plain strings are kept only for their lengths, which close the last style span on
        // each spannable copy.
        String goodRate = getString(R.string.good_rate_text);
        String badRate = getString(R.string.bad_rate_text);

        SpannableString goodRateSpan = new SpannableString(getString(R.string.good_rate_text));
        SpannableString badRateSpan = new SpannableString(getString(R.string.bad_rate_text));

        // The charge line depends on the case charge type, which must be non-null here because
        // switching on a null enum throws.
        SpannableString chargeSpan = new SpannableString("");
        // The full-price line shows the patient's regular price and the settlement currency with
        // no styling.
        switch (caseItem.getCaseChargeType()) {
            case FullPrice:
                String price = caseItem.getPatientRegularPrice() + " " + caseItem.getSettlementCurrency();
                String fullPrice = getString(R.string.You_were_charged) + " " + getString(R.string.full_price) + " " + price + " " + getString(R.string.on_this_case);
                chargeSpan = new SpannableString(fullPrice);

                break;
            // The text is built as title + space + bold label + space + price + currency + space +
            // second title. The span starts after the title and its space and ends at the end of
            // the bold label. For a 10-character title and an 8-character label it covers offsets
            // 11 to 19.
            case Discounted:
                String discount = " " + getString(R.string.discounted_price_bold) + " " + caseItem.getPatientDiscountedPrice() + " " + caseItem.getSettlementCurrency() + " ";
                String discountText = getString(R.string.discounted_title) + discount + getString(R.string.discounted_title2);
                chargeSpan = new SpannableString(discountText);
                // TextAppearanceSpan applies the bold style only to the label inside the sentence.
                chargeSpan.setSpan(new TextAppearanceSpan(this, R.style.Font_bold_size_14_Gray_One),
                        (getString(R.string.discounted_title) + " ").length(),
                        (getString(R.string.discounted_title) + " " + getString(R.string.discounted_price_bold)).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            // The free text is title + newline + Free2. The span is measured with a space instead
            // of the newline, and both are one character long. For a 14-character title and a
            // 4-character Free2 it covers offsets 15 to 19, which is exactly Free2.
            case NoCharge:
                String free = getString(R.string.free_of_charge_title) + "\n" + getString(R.string.Free2);
                price = "0" + " " + caseItem.getSettlementCurrency();
                chargeSpan = new SpannableString(free);
                // Styles the Free2 part of the no-charge text.
                chargeSpan.setSpan(new TextAppearanceSpan(this, R.style.Font_bold_size_14_Gray_One),

                        (getString(R.string.free_of_charge_title) + " ").length(),
                        (getString(R.string.free_of_charge_title) + " " + getString(R.string.Free2)).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                break;
        }

        chargeTextView.setText(chargeSpan);

        // For languages other than Arabic, fixed character offsets split the texts into style
        // runs. The good text must be at least 74 characters and the bad text at least 81, or
        // setSpan throws. Arabic texts stay unstyled.
        if (DrappSharedClass.getInstance().getLanguage(ConsultActivity.this) != Enums.AppLanguage.arabic) {
            // The good text is styled in the runs 0–30, 30–54, 54–70, 70–74 and 74 to the end,
            // alternating regular and medium green after the first run.
            goodRateSpan.setSpan(new TextAppearanceSpan(this, R.style.PricingRegular), 0, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenRegular_14), 30, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenMedium_14), 54, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenRegular_14), 70, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenMedium_14), 74, goodRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The bad text uses six runs: 0–40, 40–58, 58–66, 66–70, 70–81 and 81 to the end.
            badRateSpan.setSpan(new TextAppearanceSpan(this, R.style.PricingRegular), 0, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            badRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenRegular_14), 40, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            badRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenMedium_14), 58, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            badRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenRegular_14), 66, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            badRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenMedium_14), 70, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            badRateSpan.setSpan(new TextAppearanceSpan(this, R.style.TextGreenRegular_14), 81, badRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Each star handler selects its own drawable, resets the other four, enables confirm,
        // clears the feedback field and sets the rating. Five and four stars show the good text
        // with the specialist hint. The lower ratings show the bad text with the feedback hint.
        rateFiveStar.setOnClickListener(view2 -> {
            confirmButton.setEnabled(true);
            rateFiveStar.setImageDrawable(getDrawable(R.drawable.rate_five_selected));
            rateFourStar.setImageDrawable(getDrawable(R.drawable.rate_four));
            rateThreeStar.setImageDrawable(getDrawable(R.drawable.rate_three));
            rateTwoStar.setImageDrawable(getDrawable(R.drawable.rate_two));
            rateOneStar.setImageDrawable(getDrawable(R.drawable.rate_one));
            rateEditText.setVisibility(View.VISIBLE);
            rateTextView.setVisibility(View.VISIBLE);
            rateTextView.setText(goodRateSpan);
            rateEditText.setText("");
            rateEditText.setHint(getString(R.string.write_the_message_to_your_healthcare_specialist));
            consultationRate = Enums.ConsultationRate.Excellent;
        });
        // Four stars maps to AboveAverage and, like five stars, leads to the recommend or referral
        // step after confirm.
        rateFourStar.setOnClickListener(view2 -> {
            confirmButton.setEnabled(true);
            rateFiveStar.setImageDrawable(getDrawable(R.drawable.rate_five));
            rateFourStar.setImageDrawable(getDrawable(R.drawable.rate_four_selected));
            rateThreeStar.setImageDrawable(getDrawable(R.drawable.rate_three));
            rateTwoStar.setImageDrawable(getDrawable(R.drawable.rate_two));
            rateOneStar.setImageDrawable(getDrawable(R.drawable.rate_one));
            rateEditText.setVisibility(View.VISIBLE);
            rateTextView.setVisibility(View.VISIBLE);
            rateTextView.setText(goodRateSpan);
            rateEditText.setText("");
            rateEditText.setHint(getString(R.string.write_the_message_to_your_healthcare_specialist));
            consultationRate = Enums.ConsultationRate.AboveAverage;
        });
        // Three stars and below switch to the bad text and the other hint. After confirm they
        // close the screen.
        rateThreeStar.setOnClickListener(view2 -> {
            confirmButton.setEnabled(true);
            rateFiveStar.setImageDrawable(getDrawable(R.drawable.rate_five));
            rateFourStar.setImageDrawable(getDrawable(R.drawable.rate_four));
            rateThreeStar.setImageDrawable(getDrawable(R.drawable.rate_three_selected));
            rateTwoStar.setImageDrawable(getDrawable(R.drawable.rate_two));
            rateOneStar.setImageDrawable(getDrawable(R.drawable.rate_one));
            rateEditText.setVisibility(View.VISIBLE);
            rateTextView.setVisibility(View.VISIBLE);
            rateTextView.setText(badRateSpan);
            rateEditText.setText("");
            rateEditText.setHint(getString(R.string.write_a_feedback_to_DRAPP));
            consultationRate = Enums.ConsultationRate.Average;
        });
        rateTwoStar.setOnClickListener(view2 -> {
            confirmButton.setEnabled(true);
            rateFiveStar.setImageDrawable(getDrawable(R.drawable.rate_five));
            rateFourStar.setImageDrawable(getDrawable(R.drawable.rate_four));
            rateThreeStar.setImageDrawable(getDrawable(R.drawable.rate_three));
            rateTwoStar.setImageDrawable(getDrawable(R.drawable.rate_two_selected));
            rateOneStar.setImageDrawable(getDrawable(R.drawable.rate_one));
            rateEditText.setVisibility(View.VISIBLE);
            rateTextView.setVisibility(View.VISIBLE);
            rateTextView.setText(badRateSpan);
            rateEditText.setText("");
            rateEditText.setHint(getString(R.string.write_a_feedback_to_DRAPP));
            consultationRate = Enums.ConsultationRate.Weak;
        });
        // One star maps to Poor.
        rateOneStar.setOnClickListener(view2 -> {
            confirmButton.setEnabled(true);
            rateFiveStar.setImageDrawable(getDrawable(R.drawable.rate_five));
            rateFourStar.setImageDrawable(getDrawable(R.drawable.rate_four));
            rateThreeStar.setImageDrawable(getDrawable(R.drawable.rate_three));
            rateTwoStar.setImageDrawable(getDrawable(R.drawable.rate_two));
            rateOneStar.setImageDrawable(getDrawable(R.drawable.rate_one_selected));
            rateEditText.setVisibility(View.VISIBLE);
            rateTextView.setVisibility(View.VISIBLE);
            rateTextView.setText(badRateSpan);
            rateEditText.setText("");
            rateEditText.setHint(getString(R.string.write_a_feedback_to_DRAPP));
            consultationRate = Enums.ConsultationRate.Poor;
        });
        // Confirm stays disabled until a star is tapped, so consultationRate always reflects a
        // real choice here.
        confirmButton.setOnClickListener(view1 -> {
            // Saves the rating, the Rated status and the typed feedback in one model call.
            caseItem.updateConsultationRate(consultationRate, Enums.RateStatus.Rated, rateEditText.getText().toString());

            HashMap<String, String> properties = new HashMap<>();
            properties.put("Doctor Name", caseItem.getDoctorName());
            properties.put("specialties", String.valueOf(consultationRate.getValue()));
            DrappEventsTracker.getInstance().trackEvent(ConsultActivity.this, DrappEvents.Rate, properties);
            alertDialog.dismiss();
            // Excellent and AboveAverage lead to the recommend popup if the doctor is not yet
            // recommended, and otherwise to the referral sheet. The other ratings finish the
            // activity.
            if (consultationRate == Enums.ConsultationRate.Excellent || consultationRate == Enums.ConsultationRate.AboveAverage) {
                if (caseItem.isDoctorRecommended() == false) {
                    showRecommendPopUp();
                } else
                    showReferralBottomSheet();
            } else {
                finish();
            }
        });
        // Skipping records Skipped and closes only the dialog, so the chat stays open.
        cancelTextView.setOnClickListener(view1 -> {
            // Marks the rating as Skipped.
            caseItem.updateRateStatus(Enums.RateStatus.Skipped);
            alertDialog.dismiss();
        });
        // Not cancelable, so the dialog closes only through confirm or cancel.
        alertDialog.setCancelable(false);
        // Any exception from show is only logged.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the referral programme info and shows the partner sheet. An error closes the screen,
     * and a cancel does nothing.
     */
    void showReferralBottomSheet() {
        new GetReferralProgramInfoAsyncTask(this, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object obj) {
                // The response is cast without a check, so the task must return a
                // ReferralProgramUnJoinedModel.
                ReferralProgramUnJoinedModel referralProgramInfo = (ReferralProgramUnJoinedModel) obj;

                BottomSheetPartnerForLifePatient partnerForLifePatient = new BottomSheetPartnerForLifePatient();
                partnerForLifePatient.setData(ConsultActivity.this, referralProgramInfo);
                partnerForLifePatient.show(getSupportFragmentManager(), "");

            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // An error finishes the activity, because the referral sheet is the last step
                // after a good rating.
                finish();
            }
        }).execute((Void) null);
    }

    /**
     * Asks the patient to add the doctor to their network. Confirm sends the request, may open
     * contact sync, and then closes the chat. Cancel only closes the dialog.
     */
    public void showRecommendPopUp() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.recommend_popup_layout, null);
        alertDialog.setView(view);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DrappButton confirmButton = view.findViewById(R.id.PopupConfirm);
        AppCompatTextView cancelTextView = view.findViewById(R.id.PopupCancelTextView);
        AppCompatTextView doctorNameTextView = view.findViewById(R.id.DoctorNameTextView);
        AppCompatCheckBox checkBox = view.findViewById(R.id.DisplayNameCheckBox);

        // The doctor's name comes first so the profile style can cover offsets 0 to the name's
        // length.
        String text = caseItem.getDoctorName() + " " + getString(R.string.to_your_network);
        SpannableString spannableString = new SpannableString(text);
        // For a 9-character name the span covers offsets 0 to 9. The name must be non-null.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.ProfileName),
                0,
                caseItem.getDoctorName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        doctorNameTextView.setText(spannableString);

        // The add request runs in the background and its callbacks are empty, so the dialog closes
        // without waiting for the result.
        confirmButton.setOnClickListener(view1 -> {
            // The flag passed is the inverse of the checkbox state.
            new AddRecommendedDoctorAsyncTask(this, caseItem.getDoctorId(), !checkBox.isChecked(), new RequesterResult() {
                @Override
                public void onCancelled() {

                }

                @Override
                public void onError(HashMap<String, Object> error) {

                }

                @Override
                public void onResponse(Object obj) {

                }
            }).execute((Void) null);
            // The dialog is dismissed right after the request starts.
            alertDialog.dismiss();
            // Contact sync opens unless the Contacts_Sync preference is exactly the string "true".
            if (!DrappSharedClass.getInstance().getSharedPreferencesValue(this, "Contacts_Sync").equals("true")) {
                startActivity(new Intent(this, SyncContactsActivity.class));
            }
            // Finishes the chat even when the sync screen was just started on top of it.
            finish();
        });
        // Cancel leaves the activity open after a good rating.
        cancelTextView.setOnClickListener(view1 -> {
            alertDialog.dismiss();
        });
        alertDialog.setCancelable(false);
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored entry at the index of the equal model and redraws that row. A change for
     * a model not in the list is ignored.
     */
    private void updateChatInTable(ChatModel chatModel) {
        if (chatModels.contains(chatModel)) {
            // indexOf uses the same equality as contains, so the first matching entry is replaced.
            int index = chatModels.indexOf(chatModel);
            chatModels.set(index, chatModel);
            // The user's own voice note with both local file URLs set gets a partial redraw with a
            // speed payload. Every other change gets a full row redraw.
            if (chatModel.getMessageType() == ChatModel.ChatMessageType.Voice
                    && chatModel.getReceiverLocalFileURL() != null
                    && chatModel.getSenderLocalFileURL() != null
                    && chatModel.getSenderId().equals(senderId)) {
                // The payload lets the adapter update the voice row without rebinding everything.
                runOnUiThread(() -> chatAdapter.notifyItemChanged(index, Enums.VoiceSpeed.TimesOne));
            } else {
                notifyAdapterItemChanged(index);
            }
        }
    }

    /**
     * Removes the first equal entry and then redraws the whole list, because the removed position
     * is not passed on.
     */
    private void removeChatFromTable(ChatModel chatModel) {
        if (chatModels.contains(chatModel)) {
            chatModels.remove(chatModel);
            notifyAdapterDataSetChanged();
        }
    }

    /**
     * Only the exact value "2" counts as doctor, so any other value, including "1", takes the
     * patient branches.
     */
    private boolean currentUserIsDoctor() {
        return userType.equals("2");
    }

    /**
     * Advances delivery and read markers for messages from the other party. A doctor reading a
     * message with no delivered time marks it delivered and read. If it was already delivered but
     * not read, only read is marked. If both are set, nothing is written.
     */
    private void updateDeliveredAndRead(ChatModel chatModel) {
        if (chatModel.getSenderId() != null) {
            // The user's own messages and messages without a sender are skipped.
            if (chatModel.getSenderId().equals(senderId))
                return;
            // The doctor and patient each have their own pair of timestamps on the message.
            if (currentUserIsDoctor()) {
                if (chatModel.getDeliveredToDoctorOn() == null) {
                    chatModel.updateDeliveredAndReadByDoctor();
                } else if (chatModel.getReadByDoctorOn() == null) {
                    chatModel.updateReadByDoctor();
                }
            } else {
                // The patient side follows the same two steps using the patient timestamps.
                if (chatModel.getDeliveredToPatientOn() == null) {
                    chatModel.updateDeliveredAndReadByPatient();
                } else if (chatModel.getReadByPatientOn() == null) {
                    chatModel.updateReadByPatient();
                }
            }
        }
    }

    /**
     * Posts a full refresh to the UI thread. It has no null check, so it needs an existing
     * adapter.
     */
    private void notifyAdapterDataSetChanged() {
        runOnUiThread(() -> chatAdapter.notifyDataSetChanged());
    }

    /**
     * Posts a single-row refresh to the UI thread and does nothing while the adapter is null.
     */
    private void notifyAdapterItemChanged(int position) {
        runOnUiThread(() -> {
            if (chatAdapter != null) {
                chatAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Required by View.OnClickListener. Clicks are wired with lambdas instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Required by AttachmentOptionsListener. Attachments go through the popup menu instead.
     */
    @Override
    public void onClick(AttachmentOption attachmentOption) {

    }

    /**
     * Writes a message document for a caller such as the adapter, then stores the generated id on
     * that same model. The row itself comes from the chats listener's ADDED event, not from this
     * call.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void sendChatToFirestore(ChatModel chatModel) {
        // getRepresentation supplies the field map that Firestore stores.
        HashMap<String, Object> mHashMapRepresentation = chatModel.getRepresentation();
        db.collection("cases").document(caseId)
                .collection("chats").add(mHashMapRepresentation)
                .addOnSuccessListener(documentReference -> {
                    // The id is set only on success. A failed write leaves the model without an id
                    // and is not reported here.
                    chatModel.setDocumentId(documentReference.getId());
                });
    }

    /**
     * Writes a text message. It does the same as sendChatToFirestore, except that the new document
     * id is not stored on the model.
     */
    void AddChat(ChatModel chatText) {

        // The empty success callback means any failure goes unnoticed in this method.
        HashMap<String, Object> mHashMapRepresentation = chatText.getRepresentation();
        db.collection("cases").document(caseId)
                .collection("chats").add(mHashMapRepresentation)
                .addOnSuccessListener(documentReference -> {
                });
    }

    /**
     * Shows the attachment menu. Each item leads to a picker whose result launcher creates the
     * message.
     */
    @SuppressLint("RestrictedApi")
    void showPopup(View v) {

        try {

            PopupMenu popup = new PopupMenu(this, v);
            // Returning false leaves menu handling unfinished as far as the framework is
            // concerned, after the chosen action has already started.
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_Video:
                        openVideoCamera();
                        break;
                    case R.id.menu_photos:
                        openGallery();
                        break;
                    case R.id.menu_camera:
                        openCamera();
                        break;
                    case R.id.menu_medical_file:
                        openMedicalFile();
                        break;
                    case R.id.menu_files:
                        openStorage();
                        break;
                }
                // Items not listed in the switch do nothing.
                return false;
            });

            popup.inflate(R.menu.consult_menu);
            popup.show();

            // Doctors cannot attach medical files, so that item is hidden for them.
            if (currentUserIsDoctor()) {
                popup.getMenu().findItem(R.id.menu_medical_file).setVisible(false);
            }

            // Camera and video capture are hidden while the meeting screen runs, and shown again
            // otherwise.
            if (DrappSharedClass.getInstance().isActivityRunning(this.getBaseContext(), MeetingActivity.class)) {
                popup.getMenu().findItem(R.id.menu_camera).setVisible(false);
                popup.getMenu().findItem(R.id.menu_Video).setVisible(false);
            } else {
                popup.getMenu().findItem(R.id.menu_camera).setVisible(true);
                popup.getMenu().findItem(R.id.menu_Video).setVisible(true);
            }
            // setForceShowIcon is called through reflection on the menu's runtime class so the
            // menu shows icons. Any failure here is logged, and the menu then stays without icons.
            Method m = popup.getMenu().getClass().getDeclaredMethod(
                    "setForceShowIcon", boolean.class);
            m.invoke(popup.getMenu(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item's current title decides the action. showChatPopup renames it to the cancel text
     * when a scheduled event exists, which leads to the cancel confirmation. Any other title opens
     * the scheduler.
     */
    void recatchEvent(MenuItem item) {
        // Compares against the localised string, so the same resource must be used where the title
        // is set.
        if (item.getTitle().equals(getString(R.string.cancel_recatch))) {
            fireRecatch();
        } else {
            BottomSheetScheduleRecatch fragment = new BottomSheetScheduleRecatch(this, caseId, caseItem.getPatientName(), BottomSheetScheduleRecatch.TypeSchedule.Recatch);
            fragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens the follow-up sheet, asking for calendar access first when write access is missing.
     * The launcher shows the sheet once the dialog returns.
     */
    void fireFollowUp() {

        // Only WRITE_CALENDAR is checked, while both read and write are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            // Permission results go to FollowUpResultLauncher, which shows the sheet in either
            // case.
            FollowUpResultLauncher.launch(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
        } else {

            BottomSheetFollowUp fragment = new BottomSheetFollowUp(this, caseItem, new DrappBottomButtons.IBottomButton() {
                @Override
                public void OnCancelClick() {

                }

                @Override
                public void OnConfirmClick() {

                }
            });
            fragment.show(getSupportFragmentManager(), "");
        }

    }

    /**
     * After confirmation, cancels the local reminder for the case and sets every scheduled event
     * of the case to the canceled status.
     */
    void fireRecatch() {
        showDrappAlert(getString(R.string.recatch),
                getString(R.string.cancel_recatch_hint),
                getString(R.string.yes_cancel),
                getString(R.string.No),
                new AlertResult() {
                    @Override
                    public void onOkClicked() {
                        // The local notification is keyed by the case id from the model.
                        LocalNotificationManager.getInstance().cancelNotification(ConsultActivity.this, caseItem.getCaseId());
                        // Each document gets its own update call, so a failure partway through
                        // leaves the earlier ones changed.
                        db.collection("cases")
                                .document(caseId)
                                .collection("events")
                                .whereEqualTo("eventStatus", 1)//scheduled
                                .get()
                                .addOnSuccessListener(documentSnapshots -> {
                                    if (documentSnapshots != null) {
                                        if (documentSnapshots.getDocuments().size() > 0) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("eventStatus", 2);//canceled
                                            for (int index = 0; index < documentSnapshots.getDocuments().size(); index++) {
                                                documentSnapshots.getDocuments().get(index).getReference().update(map);
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
    }

    /**
     * Opens the patient profile when the case records consent, and otherwise shows an English-only
     * private-profile notice.
     */
    void openPatientProfile() {
        if (caseItem != null && caseItem.isConsentViewPatientProfile()) {
            Intent intent = new Intent(ConsultActivity.this, ViewPatientProfileActivity.class);
            intent.putExtra("caseId", caseId);
            startActivity(intent);
        } else {
            showDrappAlert(getString(R.string.kindly_note),
                    caseItem.getPatientName() + "'s profile is private.",
                    getString(R.string.Done),
                    "",
                    new AlertResult() {
                        @Override
                        public void onOkClicked() {

                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
        }
    }

    /**
     * Builds the doctor or patient menu, applies history or active visibility, and shows it with
     * icons forced through reflection.
     */
    @SuppressLint({"RestrictedApi", "NonConstantResourceId"})
    void showChatPopup(View v) {
        try {

            PopupMenu popup = new PopupMenu(this, v);
            // The doctor menu offers profile, report, follow-up, recatch, history, close and
            // delete.
            if (currentUserIsDoctor()) {
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.menu_chat_patient_profile:
                            openPatientProfile();
                            break;
                        case R.id.menu_chat_report_patient:
                            Intent reportIntent = new Intent(this, ReportActivity.class);
                            reportIntent.putExtra("patientId", caseItem.getPatientId());
                            startActivity(reportIntent);
                            break;
                        case R.id.menu_chat_follow_up:
                            fireFollowUp();
                            break;
                        case R.id.menu_chat_recatch:
                            // The recatch item itself is passed on so recatchEvent can read its
                            // current title.
                            recatchEvent(popup.getMenu().findItem(R.id.menu_chat_recatch));
                            break;
                        case R.id.menu_chat_history:
                            viewHistory();
                            break;
                        case R.id.menu_chat_close_consult:
                            openBillCase();
                            break;
                        case R.id.menu_delete_chat:
                            deleteDoctorChat();
                            break;
                    }

                    // Unlisted ids fall through and do nothing.
                    return false;
                });
                popup.inflate(R.menu.doctor_chat_menu);
                // This query runs asynchronously. When a scheduled event exists, the recatch title
                // changes after the menu is built, possibly while it is already on screen.
                db.collection("cases")
                        .document(caseId)
                        .collection("events")
                        .whereEqualTo("eventStatus", Enums.EventStatus.Scheduled.getValue())
                        .get()
                        .addOnSuccessListener(documentSnapshots -> {
                            if (documentSnapshots != null) {
                                if (documentSnapshots.getDocuments().size() > 0) {
                                    popup.getMenu().findItem(R.id.menu_chat_recatch).setTitle(getString(R.string.cancel_recatch));
                                }
                            }
                        });
                // Ended cases hide history, recatch and close and show report and delete. The
                // profile item is set visible and then hidden again, so it ends up hidden.
                if (isHistoryCase) {
                    popup.getMenu().findItem(R.id.menu_chat_patient_profile).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_history).setVisible(false);
                    popup.getMenu().findItem(R.id.menu_chat_recatch).setVisible(false);
                    popup.getMenu().findItem(R.id.menu_chat_report_patient).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_close_consult).setVisible(false);
                    popup.getMenu().findItem(R.id.menu_delete_chat).setVisible(true);
                    // This later call wins, so the profile item stays hidden for ended cases.
                    popup.getMenu().findItem(R.id.menu_chat_patient_profile).setVisible(false);
                } else {
                    popup.getMenu().findItem(R.id.menu_chat_patient_profile).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_history).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_recatch).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_report_patient).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_delete_chat).setVisible(false);
                    // Follow-up is offered only when no follow-up has been scheduled. In the ended
                    // branch it keeps its menu-resource default.
                    popup.getMenu().findItem(R.id.menu_chat_follow_up).setVisible(!caseItem.hasScheduledFollowUp);

                }
            } else {
                // The patient menu offers doctor profile, stop, report, history and delete.
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.menu_chat_doctor_profile:
                            viewDoctorProfile();
                            break;
                        case R.id.menu_chat_stop_consult:
                            stopByPatient();
                            break;
                        case R.id.menu_chat_report_doctor:
                            Intent reportIntent = new Intent(this, ReportActivity.class);
                            // The doctor's id is sent under the same patientId key that the
                            // doctor's report of a patient uses.
                            reportIntent.putExtra("patientId", caseItem.getDoctorId());
                            startActivity(reportIntent);
                            break;
                        case R.id.menu_chat_history:
                            openPatientHistory();
                            break;
                        case R.id.menu_delete_chat:
                            deleteChat();
                            break;
                    }
                    return false;
                });
                popup.inflate(R.menu.patient_chat_menu);
                // Ended cases offer report and delete. Active cases offer history and stop
                // instead.
                if (isHistoryCase) {
                    popup.getMenu().findItem(R.id.menu_chat_report_doctor).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_delete_chat).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_history).setVisible(false);
                    popup.getMenu().findItem(R.id.menu_chat_stop_consult).setVisible(false);
                } else {
                    popup.getMenu().findItem(R.id.menu_chat_history).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_stop_consult).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_chat_report_doctor).setVisible(false);
                    popup.getMenu().findItem(R.id.menu_delete_chat).setVisible(false);
                }
            }
            // Shown before the reflection call, so a reflection failure costs only the icons.
            popup.show();
            // Same reflection approach as in showPopup, covered by the RestrictedApi suppression.
            Method m = popup.getMenu().getClass().getDeclaredMethod(
                    "setForceShowIcon", boolean.class);
            m.invoke(popup.getMenu(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Patient delete. DeleteChat sets clearChatByPatient and DeleteConsultation sets
     * deletedByPatient. Any choice other than Cancel writes the map and closes the chat.
     */
    void deleteChat() {
        BottomSheetDeleteChatChoice fragment = new BottomSheetDeleteChatChoice((choice) -> {
            // Cancel writes nothing and keeps the screen open.
            if (choice != BottomSheetDeleteChatChoice.DeleteChatChoice.Cancel) {
                HashMap<String, Object> updateMap = new HashMap<>();
                if (choice == BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteChat) {
                    updateMap.put("clearChatByPatient", true);

                } else if (choice == BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteConsultation) {
                    updateMap.put("deletedByPatient", true);
                }
                // A choice other than the two listed produces an empty map that is still passed to
                // deleteChat.
                caseItem.deleteChat(updateMap);
                finish();
            }

        });
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the medical-file picker for this case. Its result is handled by
     * MedicalFilesResultLauncher.
     */
    void openMedicalFile() {
        Intent intent = new Intent(ConsultActivity.this, AddMedicalFileToChatActivity.class);
        intent.putExtra("caseId", caseId);
        // The launcher field is set at construction, so this check only guards against an
        // unexpected null.
        if (MedicalFilesResultLauncher != null) {
            MedicalFilesResultLauncher.launch(intent);
        }
    }

    /**
     * Doctor delete, mirroring deleteChat with the doctor flag names clearChatByDoctor and
     * deletedByDoctor.
     */
    void deleteDoctorChat() {
        BottomSheetDeleteChatChoice fragment = new BottomSheetDeleteChatChoice(new BottomSheetDeleteChatChoice.IDeleteChoice() {
            @Override
            public void onDeleteChatClick(BottomSheetDeleteChatChoice.DeleteChatChoice choice) {
                HashMap<String, Object> updateMap = new HashMap<>();
                if (choice != BottomSheetDeleteChatChoice.DeleteChatChoice.Cancel) {
                    if (choice == BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteChat) {
                        updateMap.put("clearChatByDoctor", true);
                    } else if (choice == BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteConsultation) {
                        updateMap.put("deletedByDoctor", true);
                    }
                    caseItem.deleteChat(updateMap);
                    finish();
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the doctor's bio without its action button.
     */
    void viewDoctorProfile() {
        Intent intent = new Intent(ConsultActivity.this, DoctorBioActivity.class);
        intent.putExtra("DoctorId", caseItem.getDoctorId());
        intent.putExtra("withButton", false);
        startActivity(intent);
    }

    /**
     * Used by the patient menu. It builds the same intent as viewHistory, for this doctor and
     * patient pair.
     */
    void openPatientHistory() {
        Intent histIntent = new Intent(ConsultActivity.this, CasesHistoryActivity.class);
        histIntent.putExtra("doctorProfileId", caseItem.getDoctorId());
        histIntent.putExtra("patientProfileId", caseItem.getPatientId());
        startActivity(histIntent);
    }

    /**
     * Used by the doctor menu, with the same extras as openPatientHistory.
     */
    void viewHistory() {
        Intent histIntent = new Intent(ConsultActivity.this, CasesHistoryActivity.class);
        histIntent.putExtra("doctorProfileId", caseItem.getDoctorId());
        histIntent.putExtra("patientProfileId", caseItem.getPatientId());
        startActivity(histIntent);
    }

    /**
     * Asks the patient to confirm and then stops the case. The case listener reacts to the new
     * status by hiding the input row.
     */
    void stopByPatient() {
        showDrappAlert(getString(R.string.stop_consult_with_exclamation),
                getString(R.string.stop_by_patient_hint),
                getString(R.string.yes_stop),
                getString(R.string.cancel),
                new AlertResult() {
                    @Override
                    public void onOkClicked() {
                        // Records the stop in the Firestore log before the case changes.
                        FireStoreManager.getInstance().logEvents(ConsultActivity.this, false, "Consult stop by patient", Enums.FireStoreLogTag.chat);
                        // Cancels the 24-hour state for both parties so neither is prompted again
                        // about this case.
                        caseItem.cancel24HForBoth();
                        // StoppedByPatient is the lowest status that the case listener treats as
                        // ended.
                        caseItem.updateCaseStatus(Enums.ConsultCaseStatus.StoppedByPatient);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
    }


    /**
     * Starts closing the case. A scheduled follow-up goes straight to the billing sheet. Otherwise
     * the follow-up sheet comes first, and both of its buttons continue to billing.
     */
    @Override
    public void openBillCase() {
        // hasScheduledFollowUp is a public field on the case model and is read directly.
        if (caseItem.hasScheduledFollowUp) {
            BottomSheetBillingFragment fragment = new BottomSheetBillingFragment(this, caseId, caseItem.getFollowUpBillType(), (type) -> {
                showCaseBillingTypeConfirmation(caseItem, type, true);
            });
            fragment.show(getSupportFragmentManager(), "");
        } else {
            // Both buttons build the same billing sheet, so declining a follow-up does not skip
            // billing.
            BottomSheetFollowUp fragment = new BottomSheetFollowUp(this, caseItem, new DrappBottomButtons.IBottomButton() {
                @Override
                public void OnCancelClick() {
                    BottomSheetBillingFragment fragment = new BottomSheetBillingFragment(ConsultActivity.this, caseId, caseItem.getFollowUpBillType(), (type) -> {
                        showCaseBillingTypeConfirmation(caseItem, type, true);
                    });
                    fragment.show(getSupportFragmentManager(), "");
                }

                @Override
                public void OnConfirmClick() {
                    BottomSheetBillingFragment fragment = new BottomSheetBillingFragment(ConsultActivity.this, caseId, caseItem.getFollowUpBillType(), (type) -> {
                        showCaseBillingTypeConfirmation(caseItem, type, true);
                    });
                    fragment.show(getSupportFragmentManager(), "");
                }
            });
            fragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens the billing-success screen with the doctor's price for the charge type. A null charge
     * type leaves price and type empty.
     */
    @Override
    public void showFillEPrescriptionPopup() {
        String priceType = "";
        String priceValue = "";
        // A charge type that is null or unlisted leaves both strings empty.
        if (caseItem.getCaseChargeType() != null) {
            switch (caseItem.getCaseChargeType()) {
                case FullPrice:
                    priceType = getString(R.string.full_price);
                    // Amount and currency are joined with no space. For example, 150 and USD give
                    // "150USD". The doctor prices are used, not the patient ones shown in the
                    // rating popup.
                    priceValue = caseItem.getDoctorRegularPrice() + caseItem.getSettlementCurrency();
                    break;
                case Discounted:
                    priceType = getString(R.string.discounted_price);
                    priceValue = caseItem.getDoctorDiscountedPrice() + caseItem.getSettlementCurrency();
                    break;
                case NoCharge:
                    priceType = getString(R.string.no_charge);
                    priceValue = "0" + caseItem.getSettlementCurrency();
                    break;
                default:
                    break;
            }

        }
        // The title is the other party's name, which for the doctor callers above is the
        // patient's.
        Intent intent = new Intent(ConsultActivity.this, SuccessfulBillingActivity.class);
        intent.putExtra("title", currentUserIsDoctor() ? caseItem.getPatientName() : caseItem.getDoctorName());
        intent.putExtra("price", priceValue);
        intent.putExtra("priceType", priceType);
        intent.putExtra("caseId", caseId);
        startActivity(intent);
    }

    /**
     * Shows the bottom button relabelled as the fill action. Its click handler still chooses fill
     * or view by role.
     */
    public void showEPrescription() {
        viewEPrescriptionBottomButton.setVisibility(View.VISIBLE);
        viewEPrescriptionBottomButton.setConfirmText(getString(R.string.fill_e_prescription));
    }

    /**
     * Clears the video flag first, so that a permission grant that arrives later opens the photo
     * camera.
     */
    void openCamera() {
        pendingVideoCapture = false;
        if (checkSelfPermission(Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        } else {
            onLaunchCamera();
        }
    }

    void openVideoCamera() {
        // Sets the flag before any permission request so onRequestPermissionsResult knows to open
        // video capture.
        pendingVideoCapture = true;
        if (checkSelfPermission(Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        } else {
            onLaunchCameraVideo();
        }
    }

    private File videoFile;
    private final String videoFileName = "record.mp4";

    /**
     * Starts video capture without an output extra, so the clip comes back as a Uri in the result
     * data for VideoResultLauncher.
     */
    public void onLaunchCameraVideo() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

            // The file is resolved, but the capture intent is not given its path.
            videoFile = getPhotoFileUri(videoFileName);

            // Nothing happens when no app can handle the capture intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                VideoResultLauncher.launch(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts photo capture, writing the full-size image to photoFile through a content Uri.
     * cameraResultLauncher reads that file afterwards.
     */
    public void onLaunchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoFile = getPhotoFileUri(photoFileName);
            // The Uri is built with the app's FileProvider authority. The provider's paths must
            // include this pictures folder.
            Uri fileProvider = FileProvider.getUriForFile(this, "com.zalmerio.provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

            if (intent.resolveActivity(getPackageManager()) != null) {
                cameraResultLauncher.launch(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a File, despite the name, inside a subfolder of the app-specific pictures directory.
     * The folder is created when missing.
     */
    public File getPhotoFileUri(String fileName) {
        // App-specific external storage needs no storage permission and is removed with the app.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DRAPP");

        // The result of mkdirs is not checked, so a failed creation shows up only when the file is
        // written.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        return file;
    }

    public String getFileExtensionFromUri(Uri uri) {
        String extension;

        // equals is called on the scheme, so the Uri must have one.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(getContentResolver().getType(uri));
        } else {
            //If scheme is a File
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

        }

        return extension;
    }

    public static String getFileNameFromUri(Context context, Uri uri) {
        String fileName = null;
        String scheme = uri.getScheme();

        // Only content Uris are queried. Other schemes go straight to the path fallback.
        if (scheme != null && scheme.equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    // Providers without a display-name column return -1 and fall back to the path.
                    if (nameIndex != -1) {
                        fileName = cursor.getString(nameIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If fileName is still null, fallback to uri path segments
        if (fileName == null) {
            // The result can still be null for a Uri with no path segments.
            fileName = uri.getLastPathSegment();
        }

        return fileName;
    }

    /**
     * Sends each chosen medical file as a message. PDFs take their page count from metadata, JPEG
     * and JPG become Image messages, MP4 becomes Video, and other extensions are skipped.
     */
    ActivityResultLauncher<Intent> MedicalFilesResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ArrayList<MedicalFilesModel> medicalFilesModels;
            try {
                Intent data = result.getData();
                medicalFilesModels = data.getParcelableArrayListExtra("selectedItems");
                // The whole loop shares one try block, so an exception on one item also stops the
                // items after it.
                for (MedicalFilesModel item : medicalFilesModels) {
                    // Extension checks are case-insensitive here, so PDF and pdf are treated
                    // alike.
                    if (item.getExtention().toLowerCase().equals("pdf")) {
                        int numberOfPages = 1;
                        if (item.getMetaDatas() != null) {
                            if (item.getMetaDatas().containsKey("numberOfPages")) {
                                // The page count comes from a string entry. For example, "3" gives
                                // 3, and a non-numeric value throws and ends the loop.
                                numberOfPages = Integer.parseInt(item.getMetaDatas().get("numberOfPages"));
                            }
                        }
                        ChatModel chatModel = new ChatModel("",
                                item.getFileUrl(), item.getEncryptedPatientFileUrl(),
                                item.getEncryptedDoctorFileUrl(),
                                "",
                                item.getThumbUrl(),
                                item.getFileName(),
                                "pdf",
                                ChatModel.ChatMessageType.PDF,
                                0,
                                item.getSize(),
                                numberOfPages,
                                this, caseItem.shouldEncrypt);

                        // Marked as uploaded and written directly to Firestore, unlike the local
                        // attachments that are only appended to chatModels.
                        chatModel.fileUploaded = true;
                        sendChatToFirestore(chatModel);
                        notifyAdapterItemChanged(chatModels.size());
                        chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);
                    }
                    // JPEG and JPG keep their original extension text. PDF and MP4 use fixed
                    // lowercase values.
                    if (item.getExtention().toLowerCase().equals("jpeg") || item.getExtention().toLowerCase().equals("jpg")) {
                        ChatModel chatModel = new ChatModel("",
                                item.getFileUrl(),
                                item.getEncryptedPatientFileUrl(),
                                item.getEncryptedDoctorFileUrl(),
                                "",
                                item.getThumbUrl(),
                                item.getFileName(),
                                item.getExtention(),
                                ChatModel.ChatMessageType.Image,
                                0,
                                item.getSize(),
                                1,
                                this, caseItem.shouldEncrypt);

                        chatModel.fileUploaded = true;
                        sendChatToFirestore(chatModel);
                        notifyAdapterItemChanged(chatModels.size());
                        chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);
                    }
                    // Video items use a page count of 1, like images.
                    if (item.getExtention().toLowerCase().equals("mp4")) {
                        ChatModel chatModel = new ChatModel("",
                                item.getFileUrl(),
                                item.getEncryptedPatientFileUrl(),
                                item.getEncryptedDoctorFileUrl(),
                                "",
                                item.getThumbUrl(),
                                item.getFileName(),
                                "mp4",
                                ChatModel.ChatMessageType.Video,
                                0,
                                item.getSize(),
                                1,
                                this,
                                caseItem.shouldEncrypt);

                        chatModel.fileUploaded = true;
                        sendChatToFirestore(chatModel);
                        notifyAdapterItemChanged(chatModels.size());
                        chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * Handles a recorded video. It makes a thumbnail from the file path, copies the clip into the
     * case's files folder, and appends a Video message with both remote paths.
     */
    ActivityResultLauncher<Intent> VideoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {

            try {
                // Both variables hold the same Uri. One is used for the file-path lookup and the
                // other for reading bytes.
                Uri inputFilePath = result.getData().getData();
                Uri inputUri = result.getData().getData();

                // Names use the current epoch second, so the clip and its thumbnail share the
                // number, as in N.mp4 and N.jpeg.
                String inputFileName = Calendar.getInstance().toInstant().getEpochSecond() + ".mp4";

                File filesDirectoryPath = ChatUtils.getFilesDirectoryForCaseId(this, caseId);
                File thumbsDirectoryPath = ChatUtils.getThumbsDirectoryForCaseId(this, caseId);
                String filesDirectoryDownloadPath = ChatUtils.getFilesPathForCaseId(caseId);
                String thumbsDirectoryDownloadPath = ChatUtils.getThumbsPathForCaseId(caseId);

                // The thumbnail needs a real file path from the MediaStore DATA column. A Uri
                // without that column throws and is only logged.
                String videoName = getPathFromURI(this, inputFilePath);
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoName, MediaStore.Images.Thumbnails.MINI_KIND);
                ByteArrayOutputStream imageByteArray = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, imageByteArray);
                byte[] imageInByte;
                imageInByte = imageByteArray.toByteArray();

                File file = new File(videoName);
                // The size is cast to int, so a file larger than Integer.MAX_VALUE bytes (about 2
                // GB) becomes negative.
                long originalSize = (int) file.length();

                // The thumbnail gets its own epoch-second name and is stored in the thumbs folder,
                // separate from the clip.
                String thumbName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";

                File thumbsPath = new File(thumbsDirectoryPath, thumbName);
                if (!thumbsPath.exists()) {
                    thumbsPath.createNewFile();
                }

                ChatUtils.storeImage(thumbnail, thumbsPath);

                // The whole clip is read into memory before it is saved.
                InputStream input = getContentResolver().openInputStream(inputUri);
                byte[] content = getBytesFromInputStream(input);

                // The copy is named inputFileName inside the case's files folder, and the same
                // name is used in the remote path below.
                ChatUtils.saveFile(content, filesDirectoryPath, inputFileName);

                String storageDestinationFileName = filesDirectoryDownloadPath + "/" + inputFileName;
                String thumbDestinationFileName = thumbsDirectoryDownloadPath + "/" + thumbName;


                // The message is appended locally with storage-relative paths, not the local
                // Files.
                addVideoChat(storageDestinationFileName, thumbDestinationFileName, (int) originalSize);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * Saves a photo for the current case in the background, compresses it, and then hands it to
     * compressThumbnail to build the thumbnail and message.
     */
    private void loadAndSaveBitmap(Bitmap imageBitmap) {
        // Runs off the main thread because writing and compressing a full-size bitmap is slow.
        AsyncTask.execute(() -> {
            try {
                File imagesDirectoryPath = ChatUtils.getImagesDirectoryForCaseId(this, caseId);

                // Epoch-second names mean two photos saved in the same second share a name.
                String imageName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";

                String storageDestinationFileName = ChatUtils.getImagesPathForCaseId(caseId) + "/" + imageName;
                File file = new File(imagesDirectoryPath, imageName);
                if (!file.exists()) {
                    file.createNewFile();
                }

                // saveBitmap returns null on failure, and then no compression or message follows.
                String filePath = saveBitmap(imageBitmap, Uri.fromFile(file));
                if (filePath != null) {
                    // The compression task reports its output bytes in onPostExecute, which
                    // continues the chain.
                    new ImageCompressionAsyncTask(this) {
                        @Override
                        protected void onPostExecute(byte[] imageBytes) {
                            // The message size is the compressed byte count. For example, a 3 MB
                            // original compressed to 400 KB is reported as about 400000.
                            compressThumbnail(storageDestinationFileName, imageBytes.length, imageBitmap);
                        }
                    }.execute(filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Writes the same bitmap into the thumbs folder, compresses it with the 200 by 200 arguments,
     * and then adds the Image message with both paths.
     */
    private void compressThumbnail(String storageDestinationFileName, int imageFileSize, Bitmap imageBitmap) {
        AsyncTask.execute(() -> {
            try {
                File thumbsDirectoryPath = ChatUtils.getThumbsDirectoryForCaseId(this, caseId);
                // Uses a new epoch-second name in the thumbs folder, which may have the same
                // number as the image in the images folder.
                String thumbName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                String thumbnailStorageDestinationFileName = ChatUtils.getThumbsPathForCaseId(caseId) + "/" + thumbName;

                File thumbsPath = new File(thumbsDirectoryPath, thumbName);
                if (!thumbsPath.exists()) {
                    thumbsPath.createNewFile();
                }

                String filePath = saveBitmap(imageBitmap, Uri.fromFile(thumbsPath));
                if (filePath != null) {
                    // The width and height arguments ask the task for a small thumbnail.
                    new ImageCompressionAsyncTask(this, 200, 200) {
                        @Override
                        protected void onPostExecute(byte[] imageBytes) {
                            // The message is added only after the thumbnail task finishes, so a
                            // failure in either step leaves no message.
                            addImageChat(storageDestinationFileName, thumbnailStorageDestinationFileName, imageFileSize);
                        }
                    }.execute(filePath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Handles a photo from the camera when the capture returns RESULT_OK.
     */
    ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        try {
                            // The capture is read from photoFile rather than from the result data.
                            // Any failure is logged and no message is added.
                            Bitmap takenImage = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                            // Rotates the decoded bitmap according to the photo file's orientation
                            // before it is saved.
                            Bitmap imageBitmap = ImageResizer.rotateImageIfRequired(takenImage, ConsultActivity.this, Uri.fromFile(photoFile));

                            // The upload is logged before the asynchronous save starts, so the log
                            // does not confirm success.
                            FireStoreManager.getInstance().logEvents(ConsultActivity.this, false, "upload image from camera", Enums.FireStoreLogTag.capturePhoto);
                            // Hands the bitmap to the background save chain.
                            loadAndSaveBitmap(imageBitmap);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Handles a document from the storage picker. It makes a cropped first-page thumbnail for
     * PDFs, copies the file into the case folder, picks a message type from the extension, and
     * appends the message locally.
     */
    ActivityResultLauncher<Intent> fileResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                Uri uri = result.getData().getData();

                // The extension can be null for an unknown type, and then the lowercase call below
                // throws and the failure is logged.
                String extension = getFileExtensionFromUri(uri);

                // Reduces the provider's display name to a base file name for the local copy.
                String inputFileName = toBaseFileName(getFileNameFromUri(this, uri), extension);

                File filesDirectoryPath = ChatUtils.getFilesDirectoryForCaseId(this, caseId);
                File thumbsDirectoryPath = ChatUtils.getThumbsDirectoryForCaseId(this, caseId);
                String filesDirectoryDownloadPath = ChatUtils.getFilesPathForCaseId(caseId);
                String thumbsDirectoryDownloadPath = ChatUtils.getThumbsPathForCaseId(caseId);
                String thumbDestinationFileName = null;
                int pageCount = 1;

                // Only PDFs get a rendered thumbnail and a page count. Other types keep 1 page
                // here and send 0 further down.
                if (extension.toLowerCase().equals("pdf")) {
                    ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
                    PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                    pageCount = pdfRenderer.getPageCount();
                    // Only the first page is rendered, so an empty PDF throws here.
                    PdfRenderer.Page page = pdfRenderer.openPage(0);
                    Bitmap bmp = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    // Paints the bitmap white first, so transparent parts of the page show as
                    // white in the JPEG.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bmp, 0, 0, null);
                    // Renders the page onto the white bitmap at full page size in pixels.
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // Keeps the top 60% of the page and trims 30 pixels from each side. For a 612
                    // by 792 page the crop starts at x 30 with width 552 and height 475.
                    int cropHeight = (int) (page.getHeight() * 0.60);
                    // A page narrower than 60 pixels makes the width non-positive, and
                    // createBitmap throws.
                    Bitmap croppedBitmap = Bitmap.createBitmap(bmp, 30, 0, page.getWidth() - 60, cropHeight);

                    String thumbName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                    thumbDestinationFileName = thumbsDirectoryDownloadPath + "/" + thumbName;

                    File thumbsPath = new File(thumbsDirectoryPath, thumbName);
                    if (!thumbsPath.exists()) {
                        thumbsPath.createNewFile();
                    }

                    // The thumbnail is stored before the renderer and descriptor are closed.
                    ChatUtils.storeImage(croppedBitmap, thumbsPath);
                    page.close();
                    pdfRenderer.close();
                    parcelFileDescriptor.close();

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] imageInByte = stream.toByteArray();

                    croppedBitmap.recycle();

                }

                String storageDestinationFileName;

                // Re-queries the provider for the display name and size. The cursor must be
                // non-null and have at least one row.
                Cursor fileDetails = getContentResolver().query(uri, null, null, null, null);

                int nameColumnIndex = fileDetails.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumnIndex = fileDetails.getColumnIndex(OpenableColumns.SIZE);
                // The cursor is moved to its first row before any column is read.
                fileDetails.moveToFirst();

                String fileType = "";

                InputStream input = getContentResolver().openInputStream(uri);
                byte[] content = getBytesFromInputStream(input);

                // The file is read into memory and saved under the base name in the case's files
                // folder.
                ChatUtils.saveFile(content, filesDirectoryPath, inputFileName);

                storageDestinationFileName = filesDirectoryDownloadPath + "/" + inputFileName;

                // PDF is the default type. Apart from the PDF checks, the matches below are
                // case-sensitive, so an extension such as DOCX keeps the PDF type.
                fileType = "pdf";

                // Each matching extension overrides the type. For example, xlsx becomes excel,
                // docx becomes word, and m4a becomes voice.
                if (extension.equals("xls") || extension.equals("xlsx")) {
                    fileType = "excel";
                }
                if (extension.equals("pdf")) {
                    fileType = "pdf";
                }
                if (extension.equals("doc") || extension.equals("docx")) {
                    fileType = "word";
                }
                if (extension.equals("pptx") || extension.equals("ppt")) {
                    fileType = "ppt";
                }
                if (extension.equals("txt")) {
                    fileType = "txt";
                }
                if (extension.equals("m4a") || extension.equals("mp3")) {
                    fileType = "voice";
                }
                // The file type is then mapped to the message type, with PDF as the fallback.
                ChatModel.ChatMessageType messageType = ChatModel.ChatMessageType.PDF;
                if (fileType.equals("excel")) {
                    messageType = ChatModel.ChatMessageType.ExcelDoc;
                }
                if (fileType.equals("pdf")) {
                    messageType = ChatModel.ChatMessageType.PDF;
                }
                if (fileType.equals("word")) {
                    messageType = ChatModel.ChatMessageType.WordDoc;
                }
                if (fileType.equals("ppt")) {
                    messageType = ChatModel.ChatMessageType.PowerPointDoc;
                }
                if (fileType.equals("txt")) {
                    messageType = ChatModel.ChatMessageType.TxtDoc;
                }
                if (fileType.equals("voice")) {
                    messageType = ChatModel.ChatMessageType.Voice;
                }

                // The message shows the provider's display name and size. The stored copy uses the
                // base name.
                String fileName = fileDetails.getString(nameColumnIndex);
                long fileSize = fileDetails.getLong(sizeColumnIndex);
                fileDetails.close();

                // Non-PDF files get no thumbnail and a page count of 0. PDFs carry the thumbnail
                // path and the real page count.
                ChatModel model = null;
                if (!extension.toLowerCase().equals("pdf")) {
                    model = new ChatModel(storageDestinationFileName, "", "", "", fileName, extension, messageType, 0, fileSize, 0,
                            this, caseItem.shouldEncrypt);
                } else {
                    model = new ChatModel(storageDestinationFileName, "", thumbDestinationFileName, "", fileName, extension, messageType, 0, fileSize, pageCount,
                            this, caseItem.shouldEncrypt);
                }
                // Appended locally only. No Firestore write happens in this class for this
                // message.
                chatModels.add(model);
                notifyAdapterItemChanged(chatModels.size());
                chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);

                // Success is logged after the message is appended. Any earlier exception logs the
                // failure instead.
                FireStoreManager.getInstance().logEvents(ConsultActivity.this, false, "upload file successful", Enums.FireStoreLogTag.attachFile);

            } catch (Exception e) {
                e.printStackTrace();
                FireStoreManager.getInstance().logEvents(ConsultActivity.this, true, "error when upload file", Enums.FireStoreLogTag.attachFile);
            }
        }
    });

    /**
     * Keeps only the last name part of a provider-supplied name. For example, "../a/report.pdf"
     * gives "report.pdf". A null, empty, "." or ".." name becomes the epoch second plus the
     * extension, such as "N.pdf".
     */
    private static String toBaseFileName(String fileName, String extension) {
        // File.getName drops every directory part and leaves only the final name.
        String baseName = fileName == null ? "" : new File(fileName).getName();
        // These values would not name a usable file, so a generated name replaces them.
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            baseName = Calendar.getInstance().toInstant().getEpochSecond() + "." + extension;
        }
        return baseName;
    }

    /**
     * Appends an Image message with duration 0, page count 0, and an empty name and extension.
     */
    private void addImageChat(String storageDestinationFileName, String thumbnailStorageDestinationFileName, int imageFileSize) {
        ChatModel model = new ChatModel(storageDestinationFileName, "", thumbnailStorageDestinationFileName, "", "", "", ChatModel.ChatMessageType.Image, 0, imageFileSize, 0,
                this, caseItem.shouldEncrypt);

        chatModels.add(model);
        notifyAdapterItemChanged(chatModels.size());
        chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);
    }

    /**
     * Appends a Video message. The size parameter carries the clip's byte count even though it is
     * named for images.
     */
    private void addVideoChat(String storageDestinationFileName, String thumbnailStorageDestinationFileName, int imageFileSize) {
        ChatModel model = new ChatModel(storageDestinationFileName, "", thumbnailStorageDestinationFileName, "", "", "", ChatModel.ChatMessageType.Video, 0, imageFileSize, 0,
                this, caseItem.shouldEncrypt);

        chatModels.add(model);
        notifyAdapterItemChanged(chatModels.size());
        chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);
    }

    /**
     * Looks up the file path in the MediaStore DATA column for a content Uri. A missing column
     * makes getColumnIndexOrThrow throw, and a null cursor throws on first use.
     */
    public String getPathFromURI(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Video.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // getColumnIndexOrThrow fails fast when the provider does not expose DATA, and the
            // callers log the exception.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // The cursor is closed whether the lookup succeeds or throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Collects the chosen gallery Uris and passes them to uploadFromGallery, which handles them
     * one after another.
     */
    ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        try {
                            ArrayList<Uri> uris = new ArrayList<>();
                            // A multiple selection arrives as ClipData. A single pick arrives as
                            // the result's data Uri.
                            if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                                    uris.add(imageUri);
                                }
                                // Processing starts at the first item, and each item schedules the
                                // next.
                                uploadFromGallery(uris, 0);
                            } else {
                                // A single pick with a null Uri reaches uploadFromGallery, where
                                // the MIME lookup fails and the error is logged.
                                Uri imageUri = data.getData();
                                uris.add(imageUri);
                                uploadFromGallery(uris, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

    /**
     * Opens a content picker limited to images and videos, with multiple selection allowed.
     */
    void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // The literal key is the value of Intent.EXTRA_ALLOW_MULTIPLE.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        String[] mimeTypes = {"image/*", "video/*"}; // Defines an array of supported MIME types
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        if (galleryResultLauncher != null) {
            galleryResultLauncher.launch(intent);
        }
    }

    /**
     * Copies a file in 1024-byte chunks until read returns 0 or less. For example, a 2500-byte
     * file is written as 1024, 1024 and 452 bytes.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // The output stream is closed in its own finally, and the input stream in the
                // outer one.
                out.close();
            }
        } finally {
            in.close();
        }
    }


    private String getMimeType(Uri uri) {
        String mimeType = null;
        // The constant is on the left, so a Uri without a scheme takes the extension branch.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            // The extension branch has no null check, so a path with no recognisable extension
            // fails when toLowerCase is called.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Handles one gallery item 1500 ms after being called and then schedules the next one. For
     * three items the handlers run at about 1.5 s, 3 s and 4.5 s. The gap also gives consecutive
     * items different epoch-second names. An exception stops the chain, so later items are
     * dropped.
     */
    void uploadFromGallery(ArrayList<Uri> selectedImages, int index) {
        // Runs on the main looper, so each item's file work runs on the main thread.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {

                // The index must be within the list. Callers start at 0 and only move on while
                // index + 1 is below the size.
                Uri item = selectedImages.get(index);
                // A null MIME type fails at startsWith, and the failure ends the chain.
                String fileType = getMimeType(item);
                InputStream input = getContentResolver().openInputStream(item);

                // Videos get a thumbnail, a local copy and a Video message. Everything else is
                // decoded as an image.
                if (fileType.startsWith("video/")) {
                    File filesDirectoryPath = ChatUtils.getFilesDirectoryForCaseId(this, caseId);
                    File thumbsDirectoryPath = ChatUtils.getThumbsDirectoryForCaseId(this, caseId);
                    String filesDirectoryDownloadPath = ChatUtils.getFilesPathForCaseId(caseId);
                    String thumbsDirectoryDownloadPath = ChatUtils.getThumbsPathForCaseId(caseId);

                    // As in VideoResultLauncher, the thumbnail needs the MediaStore file path.
                    String videoName = getPathFromURI(this, item);
                    Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoName, MediaStore.Images.Thumbnails.MINI_KIND);
                    ByteArrayOutputStream imageByteArray = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, imageByteArray);
                    byte[] imageInByte;
                    imageInByte = imageByteArray.toByteArray();

                    File file = new File(videoName);
                    // Same int cast as the camera video path, so sizes above Integer.MAX_VALUE
                    // bytes become negative.
                    long originalSize = (int) file.length();

                    String thumbName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";

                    File thumbsPath = new File(thumbsDirectoryPath, thumbName);
                    if (!thumbsPath.exists()) {
                        thumbsPath.createNewFile();
                    }

                    ChatUtils.storeImage(thumbnail, thumbsPath);

                    // A second stream reads the bytes. The first stream is closed without being
                    // read.
                    InputStream input2 = getContentResolver().openInputStream(item);
                    byte[] content = getBytesFromInputStream(input2);
                    input2.close();
                    input.close();

                    // The clip name is made after the thumbnail name and may have the same
                    // epoch-second number.
                    String inputFileName = Calendar.getInstance().toInstant().getEpochSecond() + ".mp4";
                    ChatUtils.saveFile(content, filesDirectoryPath, inputFileName);


                    String storageDestinationFileName = filesDirectoryDownloadPath + "/" + inputFileName;
                    String thumbDestinationFileName = thumbsDirectoryDownloadPath + "/" + thumbName;


                    FireStoreManager.getInstance().logEvents(this, false, "upload video from gallery", Enums.FireStoreLogTag.attachFile);

                    // The message is appended locally with storage-relative paths.
                    addVideoChat(storageDestinationFileName, thumbDestinationFileName, (int) originalSize);
                } else {

                    // The image is decoded from the stream opened at the start, which is then
                    // closed.
                    Bitmap takenImage = BitmapFactory.decodeStream(input);
                    input.close();
                    // Rotates the image according to the source Uri's orientation data before
                    // saving.
                    Bitmap loadedBitmap = ImageResizer.rotateImageIfRequired(takenImage, this, item);

                    FireStoreManager.getInstance().logEvents(this, false, "upload picture from gallery", Enums.FireStoreLogTag.attachPhoto);
                    // The save continues in the background. The next item is scheduled without
                    // waiting for it.
                    loadAndSaveBitmap(loadedBitmap);

                }


                // The next item is scheduled only after this one's synchronous work succeeds.
                if (index + 1 < selectedImages.size()) {
                    uploadFromGallery(selectedImages, index + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FireStoreManager.getInstance().logEvents(this, true, "error when upload file : " + e.getMessage(), Enums.FireStoreLogTag.attachFile);
            }
        }, 1500);
    }

    /**
     * Opens the system document picker for audio, PDF, Word, Excel, text and PowerPoint files.
     * fileResultLauncher handles the result.
     */
    void openStorage() {
        String[] mimetypes = {
                "audio/mp3",
                "audio/mpeg",
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"};

        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns Uris whose content can be opened as
        // streams, which fileResultLauncher needs.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.setType("*/*");

        fileResultLauncher.launch(intent);
    }

    /**
     * Sets the chat list's bottom margin in dp, with the other margins at 0. Callers use 62 while
     * idle or recording, 110 when locked and 80 under the e-prescription button.
     */
    void fixChatMargin(int bottomMarginDp) {
        // Converts the dp value to pixels for the current screen density.
        int dpAMount = DrappSharedClass.dpToPx(bottomMarginDp, this);
        // New params are built from the current ones, and then only the margins are set.
        RelativeLayout.LayoutParams chatLayoutParams = new RelativeLayout.LayoutParams(chatRecyclerView.getLayoutParams());
        chatLayoutParams.setMargins(0, 0, 0, dpAMount);
        chatRecyclerView.setLayoutParams(chatLayoutParams);
    }

    /**
     * Starts a new voice recording when RECORD_AUDIO is granted. Otherwise it requests the
     * permission and records nothing. The first segment begins a new tempsFilesList.
     */
    @Override
    public void onRecordingStarted() {
        // Without permission it only asks, and the user must start again after granting.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RECORD_AUDIO_PERMISSION_CODE);
        } else {
            // Sets the user's presence to Recording, which the other party sees as the recording
            // text.
            caseItem.updateUserStatus(currentUserIsDoctor() ? "doctorStatus" : "patientStatus", Enums.UserStatus.Recording);
            // Type 1 plays the start sound after a short vibration.
            soundEffect(1);
            // Uses the idle margin of 62 dp while recording.
            fixChatMargin(62);
            String folderName = DrappSharedClass.getInstance().getSharedPreferencesValue(this, Constants.FOLDER_NAME);
            // Segments go in an AUDIO folder under the app's external cache, named after the
            // stored folder preference.
            dirPath = getExternalCacheDir().getAbsolutePath() + "/" + folderName + "/AUDIO/";
            File folder = new File(dirPath);
            if (!folder.exists()) {
                // mkdir creates only the last level, so the folder-name directory must already
                // exist.
                folder.mkdir();
            }
            recorder = new MediaRecorder();
            recorder.reset();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // A segment stops itself after 180000 ms, which is 3 minutes.
            recorder.setMaxDuration(180000);
            recorder.setAudioChannels(1);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Mono AAC at 48 kbps in an MPEG-4 container, matching the .m4a name.
            recorder.setAudioEncodingBitRate(48000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.DD_hh.mm.ss");
            // Each segment is named after the epoch second, as in audio_N.m4a.
            audioFileName = dirPath + "audio_" + Calendar.getInstance().toInstant().getEpochSecond() + ".m4a";
            // A new list per recording holds only this first segment.
            tempsFilesList = new ArrayList<>();
            tempsFilesList.add(audioFileName);

            recorder.setOutputFile(audioFileName);

            // An IOException from prepare is only logged, and start follows it.
            try {
                recorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Recording starts right after prepare. The tick timer reads amplitudes from this
            // recorder.
            recorder.start();
            time = System.currentTimeMillis() / 1000;


            isRecording = true;
            // Registers the record view and state with the shared manager, which onPause uses to
            // pause the recording.
            AudioSharedManager.getInstance().setCurrentRecordView(audioRecordView, isRecording, this);
            FireStoreManager.getInstance().logEvents(this, false, "Star Recording", Enums.FireStoreLogTag.audioRecorder);
        }
    }

    /**
     * Closes this screen when another screen has set the shared close flag. The flag is cleared
     * first so it acts only once.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The check runs on every resume, including the first one after onCreate, which cleared
        // the flag.
        if (Constants.needClose) {
            Constants.needClose = false;
            finish();
        }
    }

    /**
     * Starts the next segment after a pause, with the same settings as the first. dirPath and
     * tempsFilesList must already be set by onRecordingStarted.
     */
    @Override
    public void onRecordingResumed() {
        recorder = new MediaRecorder();
        recorder.reset();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setMaxDuration(180000);
        recorder.setAudioChannels(1);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(48000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.DD_hh.mm.ss");
        // The new segment gets its own epoch-second name in the same folder.
        audioFileName = dirPath + "audio_" + Calendar.getInstance().toInstant().getEpochSecond() + ".m4a";
        // Appended after the merged earlier audio, so a merge keeps the recording order.
        tempsFilesList.add(audioFileName);

        recorder.setOutputFile(audioFileName);

        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        recorder.start();
        time = System.currentTimeMillis() / 1000;

        isRecording = true;
        FireStoreManager.getInstance().logEvents(this, false, "Resume Recording", Enums.FireStoreLogTag.audioRecorder);
    }

    /**
     * Joins the segments of a recording. With one segment, a pause redraws the waveform and a
     * completion sends the note. With two or more, mergeAudio joins them first. An empty list,
     * such as after a cancel, does nothing.
     */
    private void mergeSounds(MergeAudioType mergeAudioType) {
        try {
            // One segment needs no joining.
            if (tempsFilesList.size() == 1) {
                if (mergeAudioType == MergeAudioType.Audio_Paused) {
                    audioRecordView.DrawWaveCompleted(audioFileName);
                } else {
                    onRecordingComplete();
                }
            } else if (tempsFilesList.size() >= 2) {
                // Two or more segments go to the joiner, which ends the same way for each merge
                // type.
                mergeAudio(mergeAudioType);
            }
        } catch (Exception e) {
            Log.d("Consult merge", e.getMessage());
        }
    }

    /**
     * Joins the first two segments into the first one's path and resets the list to that single
     * path. A full cycle runs: start gives [s1], lock-stop leaves one entry, resume gives [s1,
     * s2], the next pause merges back to [s1], and completion merges and sends.
     */
    public void mergeAudio(MergeAudioType mergeAudioType) {

        try {
            // The list is reset to one entry at the end of each pass, so the loop runs once.
            while (tempsFilesList.size() != 1) {
                String file1 = tempsFilesList.get(0);
                String file2 = tempsFilesList.get(1);
                // The merged audio keeps the first segment's path.
                audioFileName = tempsFilesList.get(0);

                Movie[] inMovies = new Movie[]{
                        MovieCreator.build(file1),
                        MovieCreator.build(file2)};

                List<Track> audioTracks = new LinkedList<Track>();

                for (Movie m : inMovies) {
                    for (Track t : m.getTracks()) {
                        // Only tracks with the "soun" handler type, which marks audio in MP4, are
                        // appended.
                        if (t.getHandler().equals("soun")) {
                            audioTracks.add(t);
                        }
                    }
                }
                // Both source files are deleted after parsing and before the merged file is
                // written.
                new File(tempsFilesList.get(0)).delete();
                new File(tempsFilesList.get(1)).delete();

                Movie result = new Movie();

                if (audioTracks.size() > 0) {
                    // AppendTrack plays the audio tracks one after another in segment order.
                    result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
                }


                Container out = new DefaultMp4Builder().build(result);


                // The merged container is written to the first segment's path through a
                // FileChannel.
                FileOutputStream fos = new FileOutputStream(tempsFilesList.get(0));
                FileChannel fc = fos.getChannel();
                out.writeContainer(fc);
                fos.close();
                // Leaves only the merged path, so the next resume adds its segment as the second
                // entry.
                tempsFilesList.clear();
                tempsFilesList.add(audioFileName);

                // A pause redraws the waveform after 100 ms. A completion sends the note right
                // away.
                if (mergeAudioType == MergeAudioType.Audio_Paused) {
                    new Handler(getMainLooper()).postDelayed(() -> audioRecordView.DrawWaveCompleted(audioFileName), 100);

                } else {
                    onRecordingComplete();
                }
            }
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }
    }

    /**
     * Re-encodes the current voice file as AAC-LC at 128 kbps into a new file in the same folder
     * and replaces the segment list with that file. The follow-up callbacks read audioFileName,
     * which this method does not change.
     */
    public void compressAudio(MergeAudioType mergeAudioType) {
        try {
            String inputFile = audioFileName;

            // The output is named audio_N100.m4a for epoch second N.
            String outputFile = dirPath + "audio_" + Calendar.getInstance().toInstant().getEpochSecond() + "100.m4a";
            new File(outputFile).createNewFile();

            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(inputFile);

            // Stops when the file has no audio track.
            int audioTrackIndex = selectAudioTrack(extractor);
            if (audioTrackIndex < 0) {
                System.out.println("No audio track found in the input file.");
                return;
            }

            MediaFormat inputFormat = extractor.getTrackFormat(audioTrackIndex);
            String mimeType = inputFormat.getString(MediaFormat.KEY_MIME);
            MediaCodec codec;


            // The encoder is created for the input's own MIME type before the format is rewritten
            // to AAC.
            codec = MediaCodec.createEncoderByType(mimeType);


            if (codec == null) {
                System.out.println("Codec not found for mime type: " + mimeType);
                return;
            }
            // The format is switched to AAC-LC at 128 kbps for the encoder and for the muxer
            // track.
            inputFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
            inputFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
            inputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            inputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);

            // The same format object configures the encoder and then defines the muxer track.
            codec.configure(inputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();

            // The muxer writes an MPEG-4 file at the output path.
            MediaMuxer mediaMuxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int audioTrackIndex2 = mediaMuxer.addTrack(inputFormat);
            mediaMuxer.start();

            ByteBuffer[] codecInputBuffers = codec.getInputBuffers();
            ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            // The audio track is selected only after the codec and muxer are set up, just before
            // the read loop.
            extractor.selectTrack(audioTrackIndex);

            boolean isEOS = false;
            while (!isEOS) {
                // Waits up to 10000 µs (10 ms) for an input buffer. When none is free, this pass
                // skips to the output side.
                int inputBufferIndex = codec.dequeueInputBuffer(10000);
                if (inputBufferIndex >= 0) {
                    int sampleSize = extractor.readSampleData(codecInputBuffers[inputBufferIndex], 0);
                    if (sampleSize < 0) {
                        codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        isEOS = true;
                    } else {
                        codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }

                // Each pass drains at most one output buffer, with the same 10 ms wait.
                int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10000);
                if (outputBufferIndex >= 0) {
                    ByteBuffer outputBuffer = codecOutputBuffers[outputBufferIndex];
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    mediaMuxer.writeSampleData(audioTrackIndex2, outputBuffer, bufferInfo);
                    codec.releaseOutputBuffer(outputBufferIndex, false);
                }

                // The loop also ends when an output buffer carries the end-of-stream flag.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    isEOS = true;
                }
            }

            // Codec, muxer and extractor are released only on the normal path.
            codec.stop();
            codec.release();
            mediaMuxer.stop();
            mediaMuxer.release();
            extractor.release();

            // The list is replaced by the re-encoded file.
            tempsFilesList.clear();
            tempsFilesList.add(outputFile);
            // A pause redraws the waveform from audioFileName after 100 ms. A completion sends it.
            if (mergeAudioType == MergeAudioType.Audio_Paused) {
                new Handler(getMainLooper()).postDelayed(() -> audioRecordView.DrawWaveCompleted(audioFileName), 100);

            } else {
                onRecordingComplete();
            }
            System.out.println("Audio file compressed successfully!");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with audio/, or -1. For tracks
     * [video/avc, audio/mp4a-latm] it returns 1.
     */
    private int selectAudioTrack(MediaExtractor extractor) {
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // The prefix test accepts any audio format, so the first audio track wins even when
            // several exist.
            if (mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first encoder that lists the MIME type, compared without case, or null when none
     * does.
     */
    private static MediaCodecInfo selectCodec(String mimeType) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            // Decoders are skipped because only encoders are wanted.
            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                // For example, audio/MP4A-LATM matches a codec listing audio/mp4a-latm.
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Locking only raises the margin to 110 dp for the larger locked controls, and logs the event.
     */
    @Override
    public void onRecordingLocked() {
        fixChatMargin(110);
        FireStoreManager.getInstance().logEvents(this, false, "Lock Recording", Enums.FireStoreLogTag.audioRecorder);
    }

    /**
     * Stops the current segment when a locked recording is paused, then joins the segments in
     * paused mode so the waveform can be drawn.
     */
    @Override
    public void onRecordingLockedStop() {
        try {
            fixChatMargin(110);
            // The segment must be stopped and released before the merge can parse its file. Any
            // exception skips the merge silently.
            recorder.stop();
            recorder.release();
            // Paused mode redraws the waveform and does not send anything.
            mergeSounds(MergeAudioType.Audio_Paused);

        } catch (Exception e) {
        }

    }

    /**
     * Ends the recording. It restores Online presence, plays the send sound, stops the last
     * segment and joins everything for sending.
     */
    @Override
    public void onRecordingCompleted() {
        isRecording = false;
        // Tells the shared manager that recording has ended.
        AudioSharedManager.getInstance().setCurrentRecordView(audioRecordView, isRecording, this);
        // Presence goes back to Online.
        caseItem.updateUserStatus(currentUserIsDoctor() ? "doctorStatus" : "patientStatus", Enums.UserStatus.Online);
        soundEffect(2);
        fixChatMargin(62);
        long stopTime = System.currentTimeMillis() / 1000;

        try {

            // Stop and release failures are ignored, as after an already-stopped segment, and the
            // merge still runs.
            recorder.stop();
            recorder.release();
        } catch (Exception e) {
        }
        // Completed mode ends in onRecordingComplete, which sends the note.
        mergeSounds(MergeAudioType.Audio_Completed);
    }

    /**
     * Sends the finished voice note when it is longer than one second. It copies the file into the
     * case folder under a new name and appends a Voice message with its duration in seconds. For
     * example, 2900 ms gives 2 seconds, because the integer division truncates before Math.round.
     */
    void onRecordingComplete() {
        try {
            MediaPlayer mp = new MediaPlayer();
            // MediaPlayer is used only to read the duration.
            mp.setDataSource(audioFileName);
            mp.prepare();
            isRecording = false;
            // Notes of 1000 ms or less are not sent, and only a log entry is written.
            if (mp.getDuration() > 1000) {
                try {
                    byte[] content = getBytesFromInputStream(new FileInputStream(audioFileName));
                    File filesDirectoryPath = ChatUtils.getFilesDirectoryForCaseId(this, caseId);
                    String filesDirectoryDownloadPath = ChatUtils.getFilesPathForCaseId(caseId);
                    // The copy gets a new epoch-second name, separate from the temporary segment
                    // name.
                    String audioName = Calendar.getInstance().toInstant().getEpochSecond() + ".m4a";
                    ChatUtils.saveFile(content, filesDirectoryPath, audioName);
                    String storageDestinationAudioName = filesDirectoryDownloadPath + "/" + audioName;

                    // The size recorded is that of the temporary file, which the copy has the same
                    // bytes as.
                    ChatModel chatModel = new ChatModel(storageDestinationAudioName, "", "", "", "", "", ChatModel.ChatMessageType.Voice, Math.round(mp.getDuration() / 1000),
                            Files.size(Paths.get(audioFileName)), 0, this,
                            caseItem.shouldEncrypt);
                    // Appended locally only, the same way as the other local attachments.
                    chatModels.add(chatModel);
                    notifyAdapterItemChanged(chatModels.size());
                    chatRecyclerView.smoothScrollToPosition(chatModels.size() - 1);
                    // Cleared after sending, so a later merge cannot pick up this recording again.
                    tempsFilesList.clear();
                    FireStoreManager.getInstance().logEvents(this, false, "Complete and send Recording to server", Enums.FireStoreLogTag.audioRecorder);

                } catch (Exception e) {
                    FireStoreManager.getInstance().logEvents(this, true, "On recording finish " + e.getMessage(), Enums.FireStoreLogTag.audioRecorder);
                }
            } else {
                // Short notes are logged as not sent, with no message added.
                FireStoreManager.getInstance().logEvents(this, false, "Complete and not send Recording length less then one second", Enums.FireStoreLogTag.audioRecorder);
            }
            // The player is released on both paths after prepare.
            mp.release();
        } catch (Exception e) {
            FireStoreManager.getInstance().logEvents(this, true, "On recording finish " + e.getMessage(), Enums.FireStoreLogTag.audioRecorder);
        }
    }


    /**
     * Throws the recording away. It restores Online presence, plays the cancel sound and clears
     * the segment list.
     */
    @Override
    public void onRecordingCanceled() {
        fixChatMargin(62);
        isRecording = false;
        AudioSharedManager.getInstance().setCurrentRecordView(audioRecordView, isRecording, this);
        caseItem.updateUserStatus(currentUserIsDoctor() ? "doctorStatus" : "patientStatus", Enums.UserStatus.Online);
        soundEffect(3);
        try {
            // The list is cleared first, so any later merge call finds nothing to join.
            tempsFilesList.clear();

            recorder.stop();
            recorder.release();
        } catch (Exception e) {
        }
        FireStoreManager.getInstance().logEvents(this, false, "Cancel Recording", Enums.FireStoreLogTag.audioRecorder);
    }

    /**
     * Sets the user's presence from the input text: Typing when not empty and Online when empty. A
     * null caseItem is ignored.
     */
    @Override
    public void onTextChange(String text) {
        if (caseItem != null) {
            // Every text change writes to the case document, not only changes of state.
            if (text.isEmpty()) {
                caseItem.updateUserStatus(!currentUserIsDoctor() ? "patientStatus" : "doctorStatus", Enums.UserStatus.Online);
            } else {
                caseItem.updateUserStatus(!currentUserIsDoctor() ? "patientStatus" : "doctorStatus", Enums.UserStatus.Typing);
            }
        }
    }

    /**
     * Starts a raw PCM recording with AudioRecord on a separate thread. Without RECORD_AUDIO it
     * returns silently.
     */
    private void startRecording(boolean append) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 8000 Hz stereo 16-bit with a 4800-byte buffer, which is 1200 frames or 150 ms of audio.
        recorder2 = new AudioRecord(MediaRecorder.AudioSource.MIC,
                RECORDER_SAMPLE_RATE, RECORDER_CHANNELS,
                RECORDER_AUDIO_ENCODING, bufferSize);

        isRecording = true;


        // The writer thread appends to or overwrites audioFileName, depending on the flag.
        recordingThread = new Thread(() -> writeAudioDataToFile(append), "AudioRecorder Thread");

        recordingThread.start();
    }

    /**
     * Creates recording_temp.raw at the root of external storage when it does not exist and
     * returns its absolute path. A creation failure is only logged.
     */
    private String getTempFilename() {
        // The root of shared external storage is used, not the app-specific directory.
        String filepath = Environment.getExternalStorageDirectory().getPath();
        File file = new File(filepath + "/recording_temp.raw");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned even when creation failed.
        return (file.getAbsolutePath());
    }

    /**
     * Deletes the temporary raw file. It goes through getTempFilename, which creates the file
     * first if it is missing.
     */
    private void deleteTempFile() {
        // Reuses the shared path builder so both methods point at the same file.
        File file = new File(getTempFilename());

        file.delete();
    }

    /**
     * The PCM recorder and its writer thread, used only by startRecording and stopRecording.
     */
    private AudioRecord recorder2 = null;
    private Thread recordingThread = null;
    /**
     * 4800 bytes at 4 bytes per stereo 16-bit frame is 1200 frames, or 150 ms at 8000 Hz.
     */
    private int bufferSize = 4800;

    /**
     * Reads PCM into the buffer while isRecording is true and writes it to audioFileName. If the
     * file cannot be opened, the loop never runs.
     */
    private void writeAudioDataToFile(boolean append) {
        byte[] data = new byte[bufferSize];
        FileOutputStream os = null;
        try {
            // With append true, new audio goes after the existing bytes. With false, the file is
            // truncated.
            os = new FileOutputStream(audioFileName, append);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (os != null) {
            // The loop ends when another thread clears isRecording, as stopRecording does.
            while (isRecording) {
                int read = recorder2.read(data, 0, bufferSize);

                // Reads that return ERROR_INVALID_OPERATION are skipped. Other results write the
                // buffer.
                if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                    try {

                        os.write(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends the PCM recording. Clearing isRecording stops the writer loop, and the recorder is then
     * stopped and released.
     */
    private void stopRecording(boolean continueRecording) {
        if (null != recorder2) {
            // The flag is cleared before the recorder stops, so the writer thread can leave its
            // loop.
            isRecording = false;

            recorder2.stop();
            recorder2.release();

            recorder2 = null;
            recordingThread = null;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled here, and a grant opens the photo or video
        // camera, whichever was chosen.
        // Results for the other request codes trigger nothing in this method.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // An empty result array, as when the request is interrupted, counts as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The flag set in openCamera or openVideoCamera decides which capture opens.
                if (pendingVideoCapture) {
                    onLaunchCameraVideo();
                } else {
                    onLaunchCamera();
                }
            }
        }
    }

    /**
     * Vibrates once for 150 ms at the default amplitude. VibrationEffect needs API level 26 or
     * later.
     */
    void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    /**
     * Vibrates and then plays a raw sound in the background: type 1 start, 2 send, 3 cancel. Any
     * other number plays the start sound.
     */
    void soundEffect(int type) {
        // Runs off the main thread so the vibration and ringtone lookup do not block the UI.
        AsyncTask.execute(() -> {
            vibrate();
            // The start sound is the default for types not listed in the switch.
            Uri soundEffect = Uri.parse("android.resource://com.zalmerio/raw/audio_start");

            switch (type) {
                case 1:
                    soundEffect = Uri.parse("android.resource://com.zalmerio/raw/audio_start");
                    break;
                case 2:
                    soundEffect = Uri.parse("android.resource://com.zalmerio/raw/audio_send");
                    break;
                case 3:
                    soundEffect = Uri.parse("android.resource://com.zalmerio/raw/audio_cancel");

                    break;
            }
            // getRingtone can return null for an unknown Uri, and then nothing plays.
            Ringtone r = RingtoneManager.getRingtone(this, soundEffect);
            if (r != null) {
                r.play();
                // no need to call MediaPlayer.prepare()
            }
        });
    }

    /**
     * Tells the merge steps what to do afterwards: Audio_Paused redraws the waveform and
     * Audio_Completed sends the note.
     */
    enum MergeAudioType {
        Audio_Paused,
        Audio_Completed
    }

    /**
     * True only when both camera and microphone are granted.
     */
    private boolean checkPermissionForCameraAndMicrophone() {
        String[] requiredPermissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        return checkPermissions(requiredPermissions);
    }

    /**
     * Returns true only when every listed permission is granted. An empty array gives true.
     */
    private boolean checkPermissions(String[] requiredPermissions) {
        List<Boolean> permissionsGranted = new ArrayList<>();
        for (String permission : requiredPermissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            permissionsGranted.add(permissionCheck == PackageManager.PERMISSION_GRANTED);
        }
        // Verify that all required permissions have been granted
        boolean permissionsAreGranted = true;
        // ANDs the results, so one denied permission makes the whole answer false.
        for (boolean permissionGranted : permissionsGranted) {
            permissionsAreGranted = permissionsAreGranted && permissionGranted;
        }

        // The whole list is checked even after the first denial.
        return permissionsAreGranted;

    }

    /**
     * Adds Bluetooth connect on API level 31 and later, where that runtime permission exists.
     */
    private void requestPermissionForCameraMicrophoneAndBluetooth() {
        // Older releases only need camera and microphone.
        String[] requiredPermissions = Build.VERSION.SDK_INT >= 31 ? new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO};
        requestPermissions(requiredPermissions);
    }

    /**
     * Shows a toast when any permission needs an explanation. Otherwise it requests the whole set
     * under CAMERA_MIC_PERMISSION_REQUEST_CODE.
     */
    private void requestPermissions(String[] requiredPermissions) {
        // Should we show an explanation?
        boolean shouldShowAnyRational = false;
        // The OR keeps the flag true once any permission needs an explanation.
        for (String permission : requiredPermissions) {
            shouldShowAnyRational = shouldShowAnyRational ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        // When an explanation is due, only the toast appears and no request is made.
        if (shouldShowAnyRational) {
            Toast.makeText(this, R.string.permissions_needed, Toast.LENGTH_LONG).show();
        } else {
            // The result arrives with CAMERA_MIC_PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(
                    this,
                    requiredPermissions,
                    CAMERA_MIC_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Marks this profile's unseen notifications as seen, leaving out those with the
     * FollowUpReconnect action type.
     */
    public void updateIsSeen() {
        // Both equality filters and the not-equal filter apply together, so only unseen
        // notifications for this profile without that action type are matched.
        db.collection("notifications")
                .whereEqualTo("profileId", senderId)
                .whereEqualTo("isSeen", false)
                .whereNotEqualTo("actionType", Enums.AppActionType.FollowUpReconnect.getValue())
                .get()
                .addOnSuccessListener(documentSnapshots -> {
                    // Each matching document is updated separately. A failure on one does not stop
                    // the others.
                    if (documentSnapshots != null) {
                        if (documentSnapshots.getDocuments().size() > 0) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("isSeen", true);
                            for (int index = 0; index < documentSnapshots.getDocuments().size(); index++) {
                                documentSnapshots.getDocuments().get(index).getReference().update(map);
                            }
                        }
                    }
                });
    }

}

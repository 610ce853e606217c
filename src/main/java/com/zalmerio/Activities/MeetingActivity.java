/*
 * Runs a one-to-one video call between a doctor and a patient on the video SDK, keeping the shared
 * call state in the Firestore document cases/{caseId}/calls/{callId}. On the doctor side onCreate
 * uses the SDK session that already exists, creates the call document and then listens to it. On
 * the patient side it shows a local preview, then either answers (fetches a token, joins the
 * session and writes Answered), rejects, or rings until the user chooses. One snapshot listener on
 * the call document drives both sides: end statuses close the screen, Answered starts the call
 * timer and the in-call foreground service, and the mute flags show a banner about the other
 * party. Two video canvases (big and small) show users picked by position in
 * UserHelper.getAllUsers(), and the lifecycle methods handle picture-in-picture, screen lock and
 * ending the call when the activity goes away.
 */
package com.zalmerio.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerio.R;
import com.zalmerio.Asynctasks.GetVideoCallPatientTokenAsyncTask;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.Enums.CallStatus;
import com.zalmerio.Helpers.Enums.VideoCallSource;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.Models.RoomAndCaseModel;
import com.zalmerio.NotificationUtils.CallBeforeAnswerService;
import com.zalmerio.NotificationUtils.CallService;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.ZoomHelpers.ErrorMsgUtil;
import com.zalmerio.ZoomHelpers.NotificationMgr;
import com.zalmerio.ZoomHelpers.NotificationService;
import com.zalmerio.ZoomHelpers.ShareToolbar;
import com.zalmerio.ZoomHelpers.UserHelper;
import com.zalmerio.ZoomHelpers.UserVideoAdapter;
import com.zalmerio.ZoomHelpers.ZMAdapterOsBugHelper;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import us.zoom.sdk.UVCCameraStatus;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKAudioHelper;
import us.zoom.sdk.ZoomVideoSDKAudioRawData;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKCRCCallStatus;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestHandler;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestType;
import us.zoom.sdk.ZoomVideoSDKChatHelper;
import us.zoom.sdk.ZoomVideoSDKChatMessage;
import us.zoom.sdk.ZoomVideoSDKChatMessageDeleteType;
import us.zoom.sdk.ZoomVideoSDKChatPrivilegeType;
import us.zoom.sdk.ZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDKFileTransferStatus;
import us.zoom.sdk.ZoomVideoSDKInitParams;
import us.zoom.sdk.ZoomVideoSDKLiveStreamHelper;
import us.zoom.sdk.ZoomVideoSDKLiveStreamStatus;
import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;
import us.zoom.sdk.ZoomVideoSDKMultiCameraStreamStatus;
import us.zoom.sdk.ZoomVideoSDKNetworkStatus;
import us.zoom.sdk.ZoomVideoSDKPasswordHandler;
import us.zoom.sdk.ZoomVideoSDKPhoneFailedReason;
import us.zoom.sdk.ZoomVideoSDKPhoneStatus;
import us.zoom.sdk.ZoomVideoSDKProxySettingHandler;
import us.zoom.sdk.ZoomVideoSDKRawDataMemoryMode;
import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKReceiveFile;
import us.zoom.sdk.ZoomVideoSDKRecordingConsentHandler;
import us.zoom.sdk.ZoomVideoSDKRecordingStatus;
import us.zoom.sdk.ZoomVideoSDKSSLCertificateInfo;
import us.zoom.sdk.ZoomVideoSDKSendFile;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKSessionContext;
import us.zoom.sdk.ZoomVideoSDKSessionLeaveReason;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKTestMicStatus;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKUserHelper;
import us.zoom.sdk.ZoomVideoSDKVideoAspect;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundDataType;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundHelper;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundItem;

/**
 * Acts as the video SDK delegate, so session, user, video, audio and share events arrive here
 * directly. Most delegate methods near the end are empty because the screen ignores those events.
 * It also receives taps from UserVideoAdapter and stop requests from ShareToolbar.
 */
public class MeetingActivity extends BaseActivity implements ZoomVideoSDKDelegate, UserVideoAdapter.ItemTapListener, ShareToolbar.Listener {
    private static final String TAG = MeetingActivity.class.getSimpleName();

    /**
     * Request codes for the two-step screen share. The capture-permission result leads to the
     * overlay-permission request, and onActivityResult tells the two results apart by these codes.
     */
    public final static int REQUEST_SHARE_SCREEN_PERMISSION = 1001;
    public final static int REQUEST_SYSTEM_ALERT_WINDOW = 1002;

    /**
     * display supplies the current rotation to refreshRotation. displayMetrics is filled in
     * onCreate before initView runs, because initView reads scaledDensity from it.
     */
    private Display display;
    private DisplayMetrics displayMetrics;

    private FrameLayout videoContain;
    private FrameLayout smallVideoContain;
    private LinearLayout videoListContain;
    private TextView practiceText;
    private ImageView videoOffView;
    private View btnViewShare;
    private ImageView iconMore;
    private TextView sessionNameText;
    /**
     * Filled from the launch extras by parseIntent. A key that is missing leaves null, and
     * updateSessionInfo may later replace meetingPwd with the password of the live session.
     */
    private String myDisplayName = "";
    private String meetingPwd = "";
    private String sessionName;
    /**
     * Set in onPause and cleared in onResume, so the video is subscribed again only once per pause
     * and resume cycle.
     */
    private boolean isActivityPaused = false;

    /**
     * Keeps the screen-capture result while the user is sent to grant the overlay permission, so
     * the share can start from onActivityResult once that permission returns.
     */
    private Intent mScreenInfoData;

    private AudioManager audioManager;
    /**
     * The headset routing callback registerAudioDeviceCallback registers. onDestroy unregisters it.
     */
    private AudioDeviceCallback audioDeviceCallback;
    /**
     * The bright screen lock onCreate takes. onDestroy releases it if its timeout has not already.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * State for dragging the small preview. dX/dY are the offset from the finger to the view's
     * top-left corner, startX/startY are where the touch began, and lastAction tells a tap from a
     * drag.
     */
    private float dX, dY;
    private float startX, startY;
    private int lastAction;
    /**
     * Set only on the doctor path in onCreate. The call listener reads it to show "Ringing" only
     * to the caller.
     */
    boolean thisUserIsDoctor = false;
    String caseId;
    RelativeLayout smallLayout;
    String roomId;
    String name;
    String callId;
    String action;
    /**
     * Registration of the snapshot listener on the call document. The null check in
     * addCallListeners relies on it so only one listener is attached, and removeListeners detaches
     * it and resets it to null.
     */
    ListenerRegistration callListener;
    /**
     * Replaced with a fresh copy of the list in every SDK user callback, so it holds only the
     * users named in the latest event, not the whole session.
     */
    List<ZoomVideoSDKUser> publicUserList = new ArrayList<>();
    AppCompatTextView titleTextView;
    AppCompatTextView videoCallTimeTextView;
    LinearLayoutCompat shareLayout;
    AppCompatImageView shareImageView;
    LinearLayoutCompat cameraOffLayout;
    AppCompatImageView cameraOffImage;
    /**
     * Starts as mobile and becomes web only when the call document has a "source" field equal to
     * "web", ignoring case. While it is web, videos subscribe with the Original aspect and the
     * patient sees the rotate hint when a user joins.
     */
    VideoCallSource videoCallSource = VideoCallSource.mobile;
    /**
     * Counts eligible output devices within one batch of added audio devices. It is reset to 0 at
     * the start of each batch.
     */
    int audioIndex = 0;
    LinearLayoutCompat headers;
    LinearLayoutCompat actions;
    LinearLayoutCompat answerRejectCallLayout;
    LinearLayoutCompat eventListenerLayout;
    LinearLayoutCompat muteLayout;
    AppCompatImageView muteImage;
    AppCompatTextView mutedTextView;
    private ZoomVideoSDKVideoView zoomCanvas;
    private ZoomVideoSDKVideoView zoomCanvasSmall;
    private ZoomVideoSDKSession session;
    LinearLayoutCompat switchBigCameraLayout;
    AppCompatImageView switchBigCameraImage;
    AppCompatImageView switchSmallCameraImage;
    LinearLayoutCompat switchSmallCameraLayout;
    LinearLayoutCompat layoutBigBlur;
    LinearLayoutCompat layoutSmallBlur;
    AppCompatImageView blurBigImage;
    AppCompatImageView blurSmallImage;
    private ShareToolbar shareToolbar;
    private ZoomVideoSDKUser mActiveUser;
    private ZoomVideoSDKUser currentShareUser;

    FrameLayout videoOffContainer;
    FrameLayout layoutSmallVideoOff;
    /**
     * Positions in UserHelper.getAllUsers() of the users shown on the big and small canvases. The
     * code elsewhere treats smallIndex == 0 as "the local user's own video is in the small view".
     */
    int bigIndex;
    int smallIndex;
    /**
     * Mirrors the other party's mute flag from the call document and is updated on every snapshot.
     */
    boolean otherUserIsMuted;
    /**
     * Token and room returned when the patient answers. onError reuses it to rejoin the session,
     * so it stays null on the doctor side.
     */
    RoomAndCaseModel result = null;
    boolean isPatientAlreadyAnswered = false;
    Timer timer = new Timer();
    TimerTask timerTask;
    /**
     * Seconds elapsed since the call was answered. The timer thread increments it once per tick.
     */
    private int audioTotalTime;
    /**
     * Keeps startTimer from running again when later snapshots still report Answered, for example
     * after a mute flag changes.
     */
    boolean isTimerStart = false;
    /**
     * Set when the call document reports Answered. Only then does onPause try to enter
     * picture-in-picture.
     */
    boolean isCallAnswered = false;
    /**
     * Whether the activity was in picture-in-picture when onStop ran. Both the delayed check in
     * onStop and onDestroy read it to decide whether to write an end status for the call.
     */
    boolean isPipOn = false;
    private SimpleDateFormat timeFormatter;
    private Handler handleTimer;
    boolean isVideoOff = false;
    /**
     * Set when a screen-off broadcast stopped the local camera. onResume then restarts the video
     * and clears the flag.
     */
    boolean resumeVideo;
    /**
     * True once the patient has joined or more than one user is in the session. It lets the back
     * key enter picture-in-picture and lets onResume resubscribe on the patient side.
     */
    boolean isPatientCallStart = false;
    /**
     * Set by the screen-off receiver. The delayed step in onStop reads it, so a stop caused by
     * locking the screen does not end the call, and then clears it.
     */
    boolean isScreenLock;
    /**
     * Number of rejoin attempts made for the error onError retries. It allows exactly one attempt
     * before the screen closes.
     */
    int countRejoin = 0;
    /**
     * Largest movement of the raw touch point, in pixels, that still counts as a tap on the small
     * preview rather than a drag.
     */
    private static final int CLICK_THRESHOLD = 10;

    /**
     * Only logs connection changes. startMeetingService binds it, and stopMeetingService unbinds
     * it and sets it to null so a second unbind is never tried.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected:");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected:");
        }
    };

    /**
     * Registered in onStart for ACTION_SCREEN_OFF. It records the lock for onStop and turns off
     * the local camera while the screen is off.
     */
    private BroadcastReceiver screenLockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                isScreenLock = true;
                try {

                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onPause: Activity paused", Enums.FireStoreLogTag.debug);


                    // Leaves quietly when there is no session or no local user yet, for example
                    // while the patient is still ringing.
                    if (null == session || null == session.getMySelf()) { return; }
                    ZoomVideoSDKUser user = session.getMySelf();
                    if (null == user) {
                        return;
                    }
                    // The camera is stopped only if it was on, and resumeVideo records that, so
                    // onResume restarts video only when this receiver turned it off.
                    boolean isVideoOn = session.getMySelf().getVideoCanvas().getVideoStatus().isOn();
                    if (isVideoOn) {
                        resumeVideo = true;
                        int ret = ZoomVideoSDK.getInstance().getVideoHelper().stopVideo();
                    }


                } catch (Exception ex) {
                    Log.d("VideoCall", "Exception:"+ex.getMessage().toString());
                }
            }
        }
    };

    /**
     * Makes the activity show over the lock screen and wake the display. API 27 and later use the
     * activity methods; older releases use the equivalent window flags.
     */
    private void showWhenLockedAndTurnScreenOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            );
        }
    }

    /**
     * Order matters here. The window flags and wake lock come first, then the layout, then the
     * display metrics that initView needs. The SDK is initialised only for the patient, then the
     * launch extras are read, and finally the code splits into the doctor's outgoing-call path or
     * the patient's incoming-call path.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onCreate started", Enums.FireStoreLogTag.debug);

        super.onCreate(savedInstanceState);

        // Hardware acceleration
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Hardware acceleration enabled", Enums.FireStoreLogTag.debug);

        // Keeps the display on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Screen on flag set", Enums.FireStoreLogTag.debug);

        // Lets touches split across sibling views, so a finger can drag the small preview while
        // another view receives its own touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);

        // When the masked night bits of the current configuration equal 32, the app-wide default
        // is switched to not-night mode, so the call screen keeps its light theme.
        int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentMode == Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Lock screen display but keep it locked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Lock screen display and screen turn-on enabled", Enums.FireStoreLogTag.debug);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            );
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Show when locked and turn screen on flags set", Enums.FireStoreLogTag.debug);
        }

        // A bright screen lock with ACQUIRE_CAUSES_WAKEUP turns the display on as soon as an
        // incoming call opens the screen. The acquire call takes a timeout in milliseconds, after
        // which the platform releases the lock by itself, unless onDestroy releases it first.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "VideoCall::WakeLock"
        );
        wakeLock.acquire(10601000);
        // The layout must be inflated before initView and the findViewById calls below.
        setContentView(R.layout.activity_meeting);
        countRejoin = 0;
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Content view set to activity_meeting", Enums.FireStoreLogTag.debug);

        // Fills displayMetrics before initView, which reads scaledDensity from it.
        display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        initView();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "View initialized", Enums.FireStoreLogTag.debug);
        if(!DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this)) {

            // A session still open from an earlier call is left first, so the initialize below and
            // the later join start from a clean SDK state.
            if ((ZoomVideoSDK.getInstance() != null && (ZoomVideoSDK.getInstance().getSession() != null))) {
                ZoomVideoSDK.getInstance().leaveSession(true);
            }
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Current user is not a doctor", Enums.FireStoreLogTag.debug);
            // Raw audio, video and share data all use heap memory mode.
            ZoomVideoSDKInitParams params = new ZoomVideoSDKInitParams();
            params.domain = "zoom.us";
            params.enableLog = true;
            params.videoRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
            params.audioRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
            params.shareRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
            int ret = ZoomVideoSDK.getInstance().initialize(this, params);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "ZoomVideoSDK initialized with return code: " + ret, Enums.FireStoreLogTag.debug);
            // A failed initialize is only logged. onCreate goes on and the later SDK calls deal
            // with the missing state.
            if (ret != 0) {
                Log.d("VideoCall", ErrorMsgUtil.getMsgByErrorCode(ret));
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, true, "ZoomVideoSDK initialization failed: " + ErrorMsgUtil.getMsgByErrorCode(ret), Enums.FireStoreLogTag.error);
            } else {
                Log.d("VideoCall", "Success");
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "ZoomVideoSDK initialized successfully", Enums.FireStoreLogTag.debug);
            }
        }
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Display metrics initialized", Enums.FireStoreLogTag.debug);

        // Retrieve and log caseId
        caseId = getIntent().getStringExtra("caseId");
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "caseId retrieved: " + caseId, Enums.FireStoreLogTag.debug);
        name = getIntent().getStringExtra("titleName");
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "titleName retrieved: " + name, Enums.FireStoreLogTag.debug);
        roomId = getIntent().getStringExtra("roomId");
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "roomId retrieved: " + roomId, Enums.FireStoreLogTag.debug);

        titleTextView = findViewById(R.id.TitleTextView);
        videoCallTimeTextView = findViewById(R.id.VideoCallTimeTextView);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "UI components initialized", Enums.FireStoreLogTag.debug);

        // The muted banner text is set again here because initView ran before name was read.
        if(!name.isEmpty()) {
            titleTextView.setText(name);
            mutedTextView.setText(name+" "+ getString(R.string.video_call_muted));
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Title set: " + name, Enums.FireStoreLogTag.debug);
            if(DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this)) {
                videoCallTimeTextView.setText("Calling...");
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Video call time text set to 'Calling...'", Enums.FireStoreLogTag.debug);
            }
        }

        // Only the patient's launch carries callId. On the doctor side it stays null until
        // addCall's success callback stores the id of the new document.
        if(getIntent().getStringExtra("callId") != null) {
            callId = getIntent().getStringExtra("callId");
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "callId retrieved: " + callId, Enums.FireStoreLogTag.debug);
        }
        if(getIntent().getStringExtra("action") != null) {
            action = getIntent().getStringExtra("action");
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "action retrieved: " + action, Enums.FireStoreLogTag.debug);
        }

        // Clears every notification from the app, including the incoming-call one, once the call
        // screen is open.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "All notifications cleared", Enums.FireStoreLogTag.debug);

        if (DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this)) {
            thisUserIsDoctor = true;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "User identified as doctor", Enums.FireStoreLogTag.debug);
            // The doctor joined the session before this screen opened, so the existing session is
            // read before initMeeting subscribes the local user to the big canvas.
            session = ZoomVideoSDK.getInstance().getSession();
            ZoomVideoSDK.getInstance().addListener(this);
            parseIntent();
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Intent parsed", Enums.FireStoreLogTag.debug);
            initMeeting();
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Meeting initialized", Enums.FireStoreLogTag.debug);
            updateSessionInfo();
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Session info updated", Enums.FireStoreLogTag.debug);
            // Creates the call document and attaches the listener only after the write succeeds,
            // because the listener needs the generated callId.
            addCall(caseId, roomId);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call added with caseId: " + caseId + " and roomId: " + roomId, Enums.FireStoreLogTag.debug);
            videoCallTimeTextView.setVisibility(View.VISIBLE);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Video call time text view set to visible", Enums.FireStoreLogTag.debug);
            // If the call document still reports Calling or Ringing 40 seconds after launch, it is
            // marked NotAnswered. Both listeners then close their screens and stop ringing. If
            // addCall has not set callId by then, the call document was never written and the
            // screen closes as for an unanswered call. onDestroy removes the pending check.
            handleTimer = new Handler(Looper.getMainLooper());
            handleTimer.postDelayed(() -> {
                if (callId == null) {
                    finish();
                    return;
                }
                FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls").document(callId).get().addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.getLong("callStatus") <= CallStatus.Ringing.getValue()) {
                        Map<String, Object> updates = new HashMap<>();
                        updates.put("callStatus", CallStatus.NotAnswered.getValue());
                        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls").document(callId).update(updates);
                    }
                });
            }, 40000);
        } else {
            // The patient already has callId from the launch extras, so the listener attaches at
            // once and picks up cancellation even while ringing.
            addCallListeners();
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call listeners added", Enums.FireStoreLogTag.debug);
            // A local camera preview fills the big area before any session exists. initMeeting
            // later removes all views from the container and replaces this canvas.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            zoomCanvas = new ZoomVideoSDKVideoView(this, false);
            videoContain.addView(zoomCanvas, 0, layoutParams);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Zoom canvas added to video container", Enums.FireStoreLogTag.debug);
            ZoomVideoSDK.getInstance().getVideoHelper().startVideoCanvasPreview(zoomCanvas, ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Video canvas preview started", Enums.FireStoreLogTag.debug);
            ZoomVideoSDK.getInstance().getVideoHelper().rotateMyVideo(0);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Video rotation set to undefined", Enums.FireStoreLogTag.debug);
            // "Answer" and "Reject" skip the ringing UI and act at once. Any other value, and the
            // absent case, rings and shows the answer and reject buttons.
            switch (action != null ? action : "") {
                case "Answer":
                    PatientAcceptCall();
                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Patient answered call", Enums.FireStoreLogTag.debug);
                    break;
                case "Reject":
                    PatientRejectCall();
                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Patient rejected call", Enums.FireStoreLogTag.debug);
                    break;
                default:
                    OpenWithoutAction();
                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call opened without specific action", Enums.FireStoreLogTag.debug);
                    break;
            }
        }

        // Registered for both roles so that a headset connecting during the call becomes the
        // communication device.
        registerAudioDeviceCallback(MeetingActivity.this);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Audio device callback registered", Enums.FireStoreLogTag.debug);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered on every start. The shown code unregisters it only in the
        // delayed onStop branch that ends a call left from picture-in-picture.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);

        registerReceiver(screenLockReceiver, filter);

        DrappEventsTracker.getInstance().trackScreenView("Video call");

    }

    /**
     * Routes audio to a headset when one connects and records its position in selectedIndexAudio
     * for the output picker. A null handler makes the platform deliver callbacks on the main
     * looper. Example: an added batch [built-in speaker, Bluetooth SCO] makes the speaker raise
     * audioIndex to 1, then SCO raises it to 2 and matches the headset test, so selectedIndexAudio
     * becomes 2 and the loop stops.
     */
    @TargetApi(23)
    public void registerAudioDeviceCallback(Context context) {
        FireStoreManager.getInstance().logEvents(context, false, "registerAudioDeviceCallback called", Enums.FireStoreLogTag.debug);

        audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        FireStoreManager.getInstance().logEvents(context, false, "AudioManager initialized", Enums.FireStoreLogTag.debug);
        audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                FireStoreManager.getInstance().logEvents(context, false, "onAudioDevicesAdded triggered", Enums.FireStoreLogTag.debug);
                audioIndex = 0;
                for (int i = 0; i < addedDevices.length; i++) {
                    FireStoreManager.getInstance().logEvents(context, false, "Checking device type: " + addedDevices[i].getType(), Enums.FireStoreLogTag.debug);

                    // Counts only the output types the picker dialog also lists: speaker, wired
                    // headset, Bluetooth SCO and BLE headset.
                    if (addedDevices[i].getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER ||
                            addedDevices[i].getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            addedDevices[i].getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                            addedDevices[i].getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                        audioIndex++;
                        FireStoreManager.getInstance().logEvents(context, false, "Audio index incremented to: " + audioIndex, Enums.FireStoreLogTag.debug);
                    }

                    // The first headset-type device in the batch wins. The break means later
                    // devices in the same batch are not counted or chosen.
                    if (addedDevices[i].getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            addedDevices[i].getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                            addedDevices[i].getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                        selectedIndexAudio = audioIndex;
                        FireStoreManager.getInstance().logEvents(context, false, "Selected audio index set to: " + selectedIndexAudio, Enums.FireStoreLogTag.debug);

                        // setCommunicationDevice exists only from API 31. Older releases just
                        // record the index.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            audioManager.setCommunicationDevice(addedDevices[i]);
                            FireStoreManager.getInstance().logEvents(context, false, "Communication device set", Enums.FireStoreLogTag.debug);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                FireStoreManager.getInstance().logEvents(context, false, "onAudioDevicesRemoved triggered", Enums.FireStoreLogTag.debug);
                // Any removal resets the picker selection to the first entry, whichever device was
                // removed.
                selectedIndexAudio = 0;
                FireStoreManager.getInstance().logEvents(context, false, "Selected audio index reset to 0", Enums.FireStoreLogTag.debug);
            }
        };
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);

        FireStoreManager.getInstance().logEvents(context, false, "AudioDeviceCallback registered", Enums.FireStoreLogTag.debug);
    }

    /**
     * Stops any player that is still ringing before creating a new one, so two loops never
     * overlap. The player is kept in the static Constants field, and MediaPlayer.create returns
     * null when the resource cannot be opened, which is why it is checked.
     */
    private void playRingSound() {
        try {
            stopRingSound();
            Constants.ringingMediaPlayer = MediaPlayer.create(MeetingActivity.this, R.raw.video_call_notification);
            if (Constants.ringingMediaPlayer != null) {
                Constants.ringingMediaPlayer.setLooping(true);
                Constants.ringingMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when nothing is ringing. An exception from stopping a player in an invalid
     * state is caught and logged.
     */
    private void stopRingSound() {
        try {
            if (Constants.ringingMediaPlayer != null) {
                Constants.ringingMediaPlayer.stop();

            }
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "stopRingSound", Enums.FireStoreLogTag.debug);
        } catch (Exception ex) {
            ex.printStackTrace();
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "stopRingSound : "+ex.getMessage().toString(), Enums.FireStoreLogTag.error);
        }
    }

    /**
     * The ringing state: looping ringtone, the pre-answer foreground service, and the answer and
     * reject buttons in place of the in-call controls.
     */
    public void OpenWithoutAction()
    {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "playRingSound", Enums.FireStoreLogTag.debug);
        playRingSound();
        startCallBeforeAnswerService();
        answerRejectCallLayout.setVisibility(View.VISIBLE);
        eventListenerLayout.setVisibility(View.GONE);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Answer/Reject layout visibility changed", Enums.FireStoreLogTag.debug);
    }


    /**
     * Takes a View so it can serve as a click handler. The ringtone is stopped before the answer
     * flow starts.
     */
    public void onClickAnswer(View view)
    {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "stopRingSound", Enums.FireStoreLogTag.debug);
        stopRingSound();

        PatientAcceptCall();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Patient call accepted", Enums.FireStoreLogTag.debug);


    }

    public void onClickReject(View view)
    {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "stopRingSound", Enums.FireStoreLogTag.debug);
        stopRingSound();

        PatientRejectCall();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Patient call rejected", Enums.FireStoreLogTag.debug);

    }

    /**
     * Swaps to the in-call controls at once, then fetches the session token in the background. On
     * success it joins the session, sets up the canvases and writes Answered, which the doctor's
     * listener turns into the running timer. On error it writes NotAnswered, so both listeners
     * close their screens.
     */
    void PatientAcceptCall() {
        answerRejectCallLayout.setVisibility(View.GONE);
        eventListenerLayout.setVisibility(View.VISIBLE);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "PatientAcceptCall started", Enums.FireStoreLogTag.debug);
        GetVideoCallPatientTokenAsyncTask asyncTask = new GetVideoCallPatientTokenAsyncTask(this, caseId, roomId, new RequesterResult() {
            @Override
            public void onCancelled() {
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "PatientAcceptCall cancelled", Enums.FireStoreLogTag.debug);
            }

            @Override
            public void onResponse(Object response) {
                try {

                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Response received, accepting call", Enums.FireStoreLogTag.debug);
                    answerRejectCallLayout.setVisibility(View.GONE);
                    eventListenerLayout.setVisibility(View.VISIBLE);
                    result = (RoomAndCaseModel) response;
                    PatientInfoModel patientInfo = getPatientProfile();

                    // The static flag allows only one join until a call ends or is rejected, which
                    // is when the flag is reset. A second answer attempt therefore reuses the
                    // session that is already joined.
                    if(!Constants.isPatientAlreadyAnswered) {
                        Constants.isPatientAlreadyAnswered = true;
                        ZoomVideoSDKSessionContext sessionJoinParam = new ZoomVideoSDKSessionContext();
                        sessionJoinParam.sessionName = result.getRoomId();
                        sessionJoinParam.userName = patientInfo.getFirstName() + " " + patientInfo.getLastName();
                        sessionJoinParam.token = result.getAccessToken();
                        ZoomVideoSDK.getInstance().joinSession(sessionJoinParam);
                    }
                    // The session object is taken right after joinSession, so initMeeting and
                    // later clicks use it.
                    session = ZoomVideoSDK.getInstance().getSession();
                    ZoomVideoSDK.getInstance().getVideoHelper().rotateMyVideo(0);
                    ZoomVideoSDK.getInstance().addListener(MeetingActivity.this);
                    parseIntent();

                    initMeeting();
                    updateSessionInfo();


                    // Writing Answered tells the doctor's listener to stop its pre-answer state
                    // and start the timer. This side's listener reacts to the same write too.
                    Map<String, Object> updates = new HashMap<>();
                    updates.put("callStatus", CallStatus.Answered.getValue());
                    FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);
                    isPatientCallStart = true;

                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call accepted and session started", Enums.FireStoreLogTag.debug);
                } catch (Exception ex) {
                    Log.d("VideoCall", ex.getMessage());
                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Error during call acceptance: " + ex.getMessage(), Enums.FireStoreLogTag.error);
                }
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                Map<String, Object> updates = new HashMap<>();
                updates.put("callStatus", CallStatus.NotAnswered.getValue());
                FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Error occurred during call acceptance", Enums.FireStoreLogTag.error);
            }
        });
        asyncTask.execute((Void) null);
    }
    /**
     * Writes Rejected, which the doctor's listener treats as an end status. finish() does not
     * return early, so the shared answered flag is still reset afterwards.
     */
    void PatientRejectCall()
    {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "PatientRejectCall started", Enums.FireStoreLogTag.debug);

        Map<String, Object> updates = new HashMap<>();
        updates.put("callStatus", CallStatus.Rejected.getValue());
        FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);

        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call rejected, updating Firestore", Enums.FireStoreLogTag.debug);

        finish();
        Constants.isPatientAlreadyAnswered = false;
    }
    /**
     * Adds a call document with a generated id. calledOn is filled with the server's time when the
     * write lands, and callType and callStatus are written as literal values. Only after the write
     * succeeds are callId and the listener set up, and a failure is printed and closes the screen.
     */
    public void addCall(String caseId, String roomId) {
        Map<String, Object> call = new HashMap<>();
        call.put("roomId", roomId);
        call.put("callType", 1);
        call.put("caseId", caseId);
        call.put("callStatus", CallStatus.Calling.getValue());
        call.put("calledOn", FieldValue.serverTimestamp());

        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("calls")
                .add(call)
                .addOnSuccessListener(documentReference -> {
                    callId = documentReference.getId();
                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "add call on fire store case id = "+caseId+" RoomId = "+roomId, Enums.FireStoreLogTag.debug);
                    addCallListeners();
                })
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                    finish();
                });
    }
    /**
     * Each tick runs on the Timer thread every 1000 ms, starting at once, and posts the formatted
     * text to the UI thread. Formatting seconds since the epoch in UTC with "m:ss" shows elapsed
     * time. For example 75 gives Date(75000), shown as "1:15". Hours are not in the pattern, so
     * 3600 shows as "0:00".
     */
    public void startTimer() {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "startTimer initiated", Enums.FireStoreLogTag.debug);
        audioTotalTime = 0;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    audioTotalTime++;
                    videoCallTimeTextView.setVisibility(View.VISIBLE);
                    timeFormatter = new SimpleDateFormat("m:ss", Locale.getDefault());
                    timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    runOnUiThread(() -> {
                        try {
                            String dateString = timeFormatter.format((new Date((audioTotalTime * 1000))));
                            videoCallTimeTextView.setText(dateString);
                        } catch (Exception ex) {
                        }
                    });
                } catch (Exception ep) {
                }
            }
        };
        // The in-call service is stopped and started again so it runs with the current name,
        // callId and caseId extras.
        timer.schedule(timerTask, 0, 1000);
        stopService();
        startCallService();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call service started", Enums.FireStoreLogTag.debug);
    }
    /**
     * super is never called, so the back key never closes the call. It only shrinks the screen
     * into picture-in-picture once the patient call has started.
     */
    @Override
    public void onBackPressed() {
        if (isPatientCallStart) {
            // Start Picture-in-Picture mode
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onBackPressed triggered", Enums.FireStoreLogTag.debug);
            handlePictureInPicture();
        }
    }

    /**
     * Requests a portrait 10:16 picture-in-picture window. If entering fails, for example on a
     * device without picture-in-picture, the exception is logged and the screen stays full size.
     */
    public void handlePictureInPicture() {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "handlePictureInPicture initiated", Enums.FireStoreLogTag.debug);

        PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
        Rational aspectRatio = new Rational(10, 16);
        mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Aspect ratio set to: " + aspectRatio.toString(), Enums.FireStoreLogTag.debug);

        try {
            enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Entered Picture-in-Picture mode", Enums.FireStoreLogTag.debug);
        } catch (Exception e) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Error entering Picture-in-Picture mode: " + e.getMessage(), Enums.FireStoreLogTag.error);
        }
    }

    /**
     * On entering picture-in-picture all controls and the small view are hidden, and the big view
     * stays only if the local camera is on; otherwise the window turns black. On leaving, the
     * controls come back and the camera-switch, blur and video-off overlays are chosen again from
     * smallIndex.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onPictureInPictureModeChanged triggered. isInPictureInPictureMode=" + isInPictureInPictureMode, Enums.FireStoreLogTag.debug);

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            // On entering PiP mode
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Entering Picture-in-Picture mode. Hiding UI elements.", Enums.FireStoreLogTag.debug);

            titleTextView.setVisibility(View.GONE);
            videoCallTimeTextView.setVisibility(View.GONE);
            actions.setVisibility(View.GONE);
            headers.setVisibility(View.GONE);

            try {
                // Any failure reading the local video state, such as no session yet, is ignored
                // and the backgrounds keep their current state.
                boolean isVideoOn = session.getMySelf().getVideoCanvas().getVideoStatus().isOn();
                if (isVideoOn) {
                    videoContain.setVisibility(View.VISIBLE);
                    getWindow().getDecorView().setBackgroundColor(Color.WHITE);
                } else {
                    getWindow().getDecorView().setBackgroundColor(Color.BLACK);
                    videoContain.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
            smallVideoContain.setVisibility(View.GONE);
            switchBigCameraLayout.setVisibility(View.GONE);
            layoutBigBlur.setVisibility(View.GONE);
            switchSmallCameraLayout.setVisibility(View.GONE);
            layoutSmallBlur.setVisibility(View.GONE);
            layoutSmallVideoOff.setVisibility(View.GONE);

        } else {
            // On exiting PiP mode
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Exiting Picture-in-Picture mode. Showing UI elements.", Enums.FireStoreLogTag.debug);

            titleTextView.setVisibility(View.VISIBLE);
            videoCallTimeTextView.setVisibility(View.VISIBLE);
            actions.setVisibility(View.VISIBLE);
            headers.setVisibility(View.VISIBLE);
            videoContain.setVisibility(View.VISIBLE);
            smallVideoContain.setVisibility(View.VISIBLE);

            ZoomVideoSDKVirtualBackgroundHelper virtualBackgroundHelper = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper();

            // smallIndex 0 means the local video is in the small view, so the small camera-switch
            // and blur controls show, and the video-off overlay follows the local camera.
            if (smallIndex == 0) {
                switchBigCameraLayout.setVisibility(View.GONE);
                switchSmallCameraLayout.setVisibility(View.VISIBLE);

                if (virtualBackgroundHelper != null && virtualBackgroundHelper.isSupportVirtualBackground()) {
                    layoutBigBlur.setVisibility(View.GONE);
                    layoutSmallBlur.setVisibility(View.VISIBLE);
                }

                boolean isVideoOn = session.getMySelf().getVideoCanvas().getVideoStatus().isOn();
                if (isVideoOn) {
                    layoutSmallVideoOff.setVisibility(View.GONE);
                } else {
                    layoutSmallVideoOff.setVisibility(View.VISIBLE);
                }

            } else {
                switchBigCameraLayout.setVisibility(View.VISIBLE);
                switchSmallCameraLayout.setVisibility(View.GONE);

                if (virtualBackgroundHelper != null && virtualBackgroundHelper.isSupportVirtualBackground()) {
                    layoutBigBlur.setVisibility(View.VISIBLE);
                    layoutSmallBlur.setVisibility(View.GONE);
                }

                ZoomVideoSDKUser myself = session.getMySelf();
                for (ZoomVideoSDKUser user : UserHelper.getAllUsers()) {
                    if (user == myself || smallIndex == 0) {
                        continue;
                    }

                    if (user.getVideoCanvas().getVideoStatus().isOn()) {
                        layoutSmallVideoOff.setVisibility(View.GONE);
                    } else {
                        layoutSmallVideoOff.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    /**
     * Called when the user leaves by the home key or similar. It re-requests picture-in-picture
     * only when the activity is already in that mode.
     */
    @Override
    public void onUserLeaveHint() {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onUserLeaveHint triggered", Enums.FireStoreLogTag.debug);

        super.onUserLeaveHint();
        if (isInPictureInPictureMode()) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "User leaving while in Picture-in-Picture mode. Handling PiP.", Enums.FireStoreLogTag.debug);

            handlePictureInPicture();
        }
    }
    /**
     * Older single-argument callback, passed straight to the base class. The UI work happens in
     * the overload that takes a Configuration.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);

    }
    /**
     * Starts the in-call foreground service with the call's identifiers. name is sent both as
     * "name" and as "roomName". A start failure is logged to Firestore rather than thrown.
     */
    public void startCallService() {
        try {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "startCallService initiated", Enums.FireStoreLogTag.debug);

            Intent serviceIntent = new Intent(this, CallService.class);
            serviceIntent.putExtra("name", name);
            serviceIntent.putExtra("roomName", name);
            serviceIntent.putExtra("callId", callId);
            serviceIntent.putExtra("caseId", caseId);
            serviceIntent.putExtra("isFromService", true);

            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Service intent extras: name=" + name + ", roomName=" + name + ", callId=" + callId + ", caseId=" + caseId, Enums.FireStoreLogTag.debug);

            ContextCompat.startForegroundService(this, serviceIntent);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Foreground service started", Enums.FireStoreLogTag.debug);

        } catch (Exception e) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, true, "startService failed: " + e.getMessage(), Enums.FireStoreLogTag.videoCall);

        }
    }
    /**
     * Starts the ringing-stage foreground service with the same extras this screen was launched
     * with. The listener stops it once the call is answered or ends.
     */
    public void startCallBeforeAnswerService() {
        try {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "startCallService initiated", Enums.FireStoreLogTag.debug);

            Intent serviceIntent = new Intent(this, CallBeforeAnswerService.class);
            serviceIntent.putExtra("caseId", caseId);
            serviceIntent.putExtra("callId", callId);
            serviceIntent.putExtra("roomId", roomId);
            serviceIntent.putExtra("titleName", name);
            serviceIntent.putExtra("isFromService", true);

            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Service intent extras: name=" + name + ", roomName=" + name + ", callId=" + callId + ", caseId=" + caseId, Enums.FireStoreLogTag.debug);

            ContextCompat.startForegroundService(this, serviceIntent);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Foreground service started", Enums.FireStoreLogTag.debug);

        } catch (Exception e) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, true, "startService failed: " + e.getMessage(), Enums.FireStoreLogTag.videoCall);

        }
    }
    /**
     * No-argument overload next to the platform's stopService(Intent). It stops only the in-call
     * service, not the ringing-stage one.
     */
    public void stopService() {
        try {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "stopService initiated", Enums.FireStoreLogTag.debug);
            Intent serviceIntent = new Intent(this, CallService.class);
            stopService(serviceIntent);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Service stopped", Enums.FireStoreLogTag.debug);

        } catch (Exception e) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, true, "stopService failed: " + e.getMessage(), Enums.FireStoreLogTag.videoCall);
        }
    }
    /**
     * Stops the ringing-stage service. Several listener branches call it, and stopping a service
     * that is not running does nothing.
     */
    public void stopBeforeAnswerService() {
        try {
            Intent serviceIntent = new Intent(this, CallBeforeAnswerService.class);
            stopService(serviceIntent);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Service stopped", Enums.FireStoreLogTag.debug);

        } catch (Exception e) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, true, "stopService failed: " + e.getMessage(), Enums.FireStoreLogTag.videoCall);
        }
    }
    /**
     * Attaches a single snapshot listener to the call document that turns remote status changes
     * into UI and lifecycle actions. It needs caseId and callId to be set first, and any exception
     * while building the reference is logged instead of thrown.
     */
    private void addCallListeners() {
        try {
            checkIsCallEndedBeforeJoin();

            if (callListener == null) {
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Adding call listener for callId: " + callId, Enums.FireStoreLogTag.debug);

                FirebaseFirestore db = FirebaseFirestore.getInstance();
                DocumentReference docRef = db.collection("cases").document(caseId)
                        .collection("calls").document(callId);
                callListener = docRef.addSnapshotListener((snapshot, e) -> {
                    // A null snapshot, which comes with an error, is skipped, so listener errors
                    // have no effect on the screen.
                    if (null != snapshot) {
                        try {
                            if (snapshot.contains("callStatus")) {

                                // toIntExact throws if the stored number is outside int range. The
                                // catch below logs that, and the rest of the snapshot is skipped.
                                int callStatus = Math.toIntExact(snapshot.getLong("callStatus"));
                                if(snapshot.contains("source")){
                                    if(snapshot.getString("source").toLowerCase().equals("web"))
                                        videoCallSource=VideoCallSource.web;
                                }
                                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Received call status: " + callStatus, Enums.FireStoreLogTag.debug);

                                // Canceled, Rejected and Ended all close the screen and reset the
                                // answered flag, so a later incoming call can join again.
                                if (callStatus == CallStatus.Canceled.getValue() || callStatus == CallStatus.Rejected.getValue() || callStatus == CallStatus.Ended.getValue()) {
                                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call ended, status: " + callStatus, Enums.FireStoreLogTag.debug);

                                    stopRingSound();
                                    stopBeforeAnswerService();
                                    finish();
                                    Constants.isPatientAlreadyAnswered = false;
                                }
                                // Same teardown as the end statuses, plus a short notice for the
                                // patient, whose call timed out or failed to connect.
                                if(callStatus==CallStatus.NotAnswered.getValue()){
                                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call Not Answered, status: " + callStatus, Enums.FireStoreLogTag.debug);
                                    stopBeforeAnswerService();
                                    stopRingSound();
                                    finish();
                                    Constants.isPatientAlreadyAnswered = false;
                                    if(!DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this))
                                    Toast.makeText(MeetingActivity.this,"This Call has been Ended",Toast.LENGTH_SHORT).show();
                                }
                                if(callStatus==CallStatus.Ringing.getValue()){
                                    if(thisUserIsDoctor) {
                                        videoCallTimeTextView.setVisibility(View.VISIBLE);
                                        videoCallTimeTextView.setText("Ringing");
                                        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call is ringing", Enums.FireStoreLogTag.debug);

                                    }
                                }
                                // Every Answered snapshot refreshes the visibility and stops the
                                // ringing service. The timer starts only on the first one.
                                if (callStatus == CallStatus.Answered.getValue()) {
                                    videoCallTimeTextView.setVisibility(View.VISIBLE);
                                    stopBeforeAnswerService();
                                    isCallAnswered = true;
                                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call answered", Enums.FireStoreLogTag.debug);

                                    if (!isTimerStart) {
                                        startTimer();
                                        isTimerStart = true;
                                    }
                                }

                            }
                            if(snapshot.contains("deviceOrientation"))
                            {
                                snapshot.getString("deviceOrientation").equals("landscape");
                            }
                            // Each side shows the banner for the other party's flag. A missing
                            // field counts as not muted.
                            if (DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this)) {
                                if (snapshot.contains("patientIsMuted") && snapshot.getBoolean("patientIsMuted")) {
                                    otherUserIsMuted = true;
                                    mutedTextView.setVisibility(View.VISIBLE);
                                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Patient is muted", Enums.FireStoreLogTag.debug);
                                } else {
                                    otherUserIsMuted = false;
                                    mutedTextView.setVisibility(View.GONE);
                                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Patient is not muted", Enums.FireStoreLogTag.debug);
                                }
                            } else {
                                if (snapshot.contains("doctorIsMuted") && snapshot.getBoolean("doctorIsMuted")) {
                                    otherUserIsMuted = true;
                                    mutedTextView.setVisibility(View.VISIBLE);
                                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Doctor is muted", Enums.FireStoreLogTag.debug);
                                } else {
                                    otherUserIsMuted = false;
                                    mutedTextView.setVisibility(View.GONE);
                                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Doctor is not muted", Enums.FireStoreLogTag.debug);
                                }
                            }
                        } catch (Exception ep) {
                            FireStoreManager.getInstance().logEvents(MeetingActivity.this, true, "Error in call listener: " + ep.getMessage(), Enums.FireStoreLogTag.videoCall);

                            ep.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, true, "Error adding call listener: " + ex.getMessage(), Enums.FireStoreLogTag.videoCall);

        }
    }
    /**
     * Once answered, leaving the screen turns into picture-in-picture instead. Audio is started
     * again while paused so the call stays audible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isActivityPaused = true;
        Log.d(TAG, "onPause called");
        if (isCallAnswered) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onPause: Call is answered, entering PiP mode", Enums.FireStoreLogTag.debug);

            handlePictureInPicture();
        }
        ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper = ZoomVideoSDK.getInstance().getAudioHelper();
        if (null != zoomVideoSDKAudioHelper) {
            zoomVideoSDKAudioHelper.startAudio();
        }
    }
    /**
     * Records whether the stop happened in picture-in-picture, then waits 1500 ms. If it was in
     * picture-in-picture and no screen-off was seen in that time, the window was closed, so the
     * session is left and the call is marked Ended. Otherwise the lock flag is cleared for the
     * next stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isPipOn = isInPictureInPictureMode();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onStop called, PiP mode: " + isPipOn, Enums.FireStoreLogTag.debug);

        ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper = ZoomVideoSDK.getInstance().getAudioHelper();
        if (null != zoomVideoSDKAudioHelper) {
            zoomVideoSDKAudioHelper.startAudio();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (isPipOn && !isScreenLock) {
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onStop: PiP mode is on and screen is not locked", Enums.FireStoreLogTag.debug);

                unSubscribe();
                unregisterReceiver(screenLockReceiver);
                int ret = ZoomVideoSDK.getInstance().leaveSession(true);
                Log.d(TAG, "leaveSession ret = " + ret);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Zoom session left, result: " + ret, Enums.FireStoreLogTag.debug);

                Map<String, Object> updates = new HashMap<>();
                updates.put("callStatus", CallStatus.Ended.getValue());
                updates.put("closedOn", FieldValue.serverTimestamp());
                FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Call status updated to Ended in Firestore", Enums.FireStoreLogTag.debug);

            } else {
                isScreenLock = false;
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onStop: PiP mode is off or screen is locked", Enums.FireStoreLogTag.debug);

            }
        }, 1500);
    }

    /**
     * After a pause, re-attaches the active canvas for the doctor or a started patient call,
     * refreshes the camera rotation, and restarts the local camera if the screen-off receiver had
     * stopped it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume called");
        if (DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this) || isPatientCallStart) {
            if (isActivityPaused) {
                isActivityPaused = false; // Reset the flag
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onResume: Activity resumed, resuming subscription", Enums.FireStoreLogTag.debug);
                resumeSubscribe();
            }
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onResume: Resumed and rotation refreshed", Enums.FireStoreLogTag.debug);
        }
        refreshRotation();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onPause: Activity paused", Enums.FireStoreLogTag.debug);


        if (null == session) { return; }
        if(resumeVideo) {
            ZoomVideoSDKUser user = session.getMySelf();
            if (null == user) {
                return;
            }
            boolean isVideoOn = session.getMySelf().getVideoCanvas().getVideoStatus().isOn();
            if (isVideoOn == false) {
                int ret = ZoomVideoSDK.getInstance().getVideoHelper().startVideo();
                resumeVideo = false;
            }
        }
    }
    /**
     * Teardown order: write an end status if the call was left in picture-in-picture, stop the
     * timer, leave the session, stop the in-call and meeting services and ringtone, release the
     * screen lock and the audio device callback, detach the document listener and canvases, and
     * finally remove the SDK delegate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy called");
        if (null != shareToolbar) {
            shareToolbar.destroy();
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onDestroy: Share toolbar destroyed", Enums.FireStoreLogTag.debug);
        }

        // Call update if PiP is on
        if (isPipOn) {
            Map<String , Object> updates = new HashMap<>();
            // A single user left in the session means the other party never joined, so the call is
            // recorded as Canceled rather than Ended.
            if(UserHelper.getAllUsers().size() == 1) {
                updates.put("callStatus", CallStatus.Canceled.getValue());
                updates.put("cancelledOn", FieldValue.serverTimestamp());
            }
            else {
                updates.put("callStatus", CallStatus.Ended.getValue());
                updates.put("closedOn", FieldValue.serverTimestamp());
            }
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "update from ", Enums.FireStoreLogTag.debug);

            FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onDestroy: Call status updated to Ended in Firestore", Enums.FireStoreLogTag.debug);
        }

        if (timer != null) {
            timer.cancel();
        }
        int ret = ZoomVideoSDK.getInstance().leaveSession(true);
        Log.d(TAG, "leaveSession ret = " + ret);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onDestroy: Zoom session left, result: " + ret, Enums.FireStoreLogTag.debug);

        if (handleTimer != null) {
            handleTimer.removeCallbacksAndMessages(null);
        }
        handleTimer = null;
        stopService();
        stopMeetingService();
        stopRingSound();
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onDestroy: Service stopped", Enums.FireStoreLogTag.debug);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);

        removeListeners();

        unSubscribe();
        cleanUp();
        ZoomVideoSDK.getInstance().removeListener(MeetingActivity.this);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onDestroy: Zoom listener removed", Enums.FireStoreLogTag.debug);


        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onDestroy: Cleanup completed", Enums.FireStoreLogTag.debug);
    }
    /**
     * Only detaches the Firestore listener. onError calls it before rejoining and attaches the
     * listener again after the rejoin, so it is not left attached twice.
     */
    void cleanUp()
    {
        removeListeners();
    }
    /**
     * Safe to call more than once, since the reference is set to null after removal.
     */
    private void removeListeners() {
        if (callListener != null) {
            callListener.remove();
            callListener = null;
        }
    }
    /**
     * Second half of the two-step share. A granted capture permission moves on to the overlay
     * check. On return from the overlay settings, sharing starts with the capture data saved
     * earlier.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onActivityResult - requestCode: " + requestCode + ", resultCode: " + resultCode, Enums.FireStoreLogTag.debug);

        if (requestCode == REQUEST_SHARE_SCREEN_PERMISSION) {
            if (resultCode != Activity.RESULT_OK) {
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Share screen permission denied.", Enums.FireStoreLogTag.debug);

                return;
            }
            startShareScreen(data);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Share screen permission granted.", Enums.FireStoreLogTag.debug);

        } else if (requestCode == REQUEST_SYSTEM_ALERT_WINDOW) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onActivityResult - REQUEST_SYSTEM_ALERT_WINDOW", Enums.FireStoreLogTag.debug);


            // Stops the overlay-permission listener started in startShareScreen, if the helper
            // needed one.
            if (ZMAdapterOsBugHelper.getInstance().isNeedListenOverlayPermissionChanged()) {
                ZMAdapterOsBugHelper.getInstance().stopListenOverlayPermissionChange(this);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Stopped overlay permission listener", Enums.FireStoreLogTag.debug);

            }

            // Without the overlay permission, sharing goes on only when the helper is listening
            // and reports that drawing is allowed.
            if (!Settings.canDrawOverlays(this)) {
                if (!ZMAdapterOsBugHelper.getInstance().isNeedListenOverlayPermissionChanged()
                        || !ZMAdapterOsBugHelper.getInstance().ismCanDraw()) {
                    FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Overlay permission not granted.", Enums.FireStoreLogTag.debug);

                    return;
                }
            }
            onStartShareScreen(mScreenInfoData);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Started screen share.", Enums.FireStoreLogTag.debug);

        }
    }
    /**
     * Rotation and similar changes reshape the small preview for the new orientation and turn the
     * local video to match.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onConfigurationChanged - newConfig: " + newConfig.toString(), Enums.FireStoreLogTag.debug);

        updateSmallVideoLayoutParams();
        refreshRotation();
    }
    /**
     * parseIntent reads getIntent(), not the intent passed here, so the fields are filled from the
     * activity's current intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "onNewIntent - intent: " + intent.toString(), Enums.FireStoreLogTag.debug);

        parseIntent();
    }
    /**
     * A launch without extras leaves the previous values. Any key that is missing sets its field
     * to null.
     */
    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            myDisplayName = bundle.getString("name");
            meetingPwd = bundle.getString("password");
            sessionName = bundle.getString("sessionName");

            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "Intent parsed - name: " + myDisplayName + ", sessionName: " + sessionName, Enums.FireStoreLogTag.debug);

        } else {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "No extras found in the intent.", Enums.FireStoreLogTag.debug);

        }
    }
    float screenHeight, screenWidth;
    private final int paddingTopBottom = 100;
    private final int paddingLeftRight = 100;
    /**
     * Looks up every view the rest of the screen uses and flips both video containers horizontally
     * with a negative x scale. name is still unset here; onCreate sets the muted banner text again
     * after reading titleName.
     */
    private void initView() {
        smallLayout = findViewById(R.id.SmallLayout);
        sessionNameText = findViewById(R.id.sessionName);
        videoContain = findViewById(R.id.big_video_contain);
        smallVideoContain = findViewById(R.id.small_video_contain);
        smallVideoContain.setScaleX(-1);
        videoContain.setScaleX(-1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(false);
        practiceText = findViewById(R.id.text_meeting_user_size);
        videoOffView = findViewById(R.id.video_off_tips);
        btnViewShare = findViewById(R.id.btn_view_share);
        videoCallTimeTextView = findViewById(R.id.VideoCallTimeTextView);
        muteLayout = findViewById(R.id.MuteLayout);
        shareLayout = findViewById(R.id.ShareLayout);
        muteImage = findViewById(R.id.MuteImage);
        cameraOffLayout = findViewById(R.id.CameraOffLayout);
        cameraOffImage = findViewById(R.id.CameraOffImage);
        shareImageView = findViewById(R.id.ShareImageView);
        videoOffContainer = findViewById(R.id.video_off_contain);
        headers = findViewById(R.id.Headers);
        actions = findViewById(R.id.actions);
        mutedTextView = findViewById(R.id.MutedTextView);
        mutedTextView.setText(name+" "+ getString(R.string.video_call_muted));
        answerRejectCallLayout = findViewById(R.id.AnswerRejectCallLayout);
        eventListenerLayout = findViewById(R.id.EventListenerLayout);
        switchBigCameraLayout = findViewById(R.id.SwitchBigCameraLayout);
        switchBigCameraImage = findViewById(R.id.SwitchBigCameraImage);
        switchSmallCameraImage = findViewById(R.id.SwitchSmallCameraImage);
        switchSmallCameraLayout = findViewById(R.id.SwitchSmallCameraLayout);
        layoutBigBlur = findViewById(R.id.LayoutBigBlur);
        layoutSmallBlur = findViewById(R.id.LayoutSmallBlur);
        blurBigImage = findViewById(R.id.BlurBigImage);
        blurSmallImage = findViewById(R.id.BlurSmallImage);
        layoutSmallVideoOff = findViewById(R.id.small_video_off_contain);
        float scale = displayMetrics.scaledDensity;

        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initView - View initialization completed", Enums.FireStoreLogTag.debug);

        // Drag the small preview around; a tap without movement swaps the big and small videos
        smallLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Down records the finger offset and the start point. Move drags the view only
                // once the finger passes the threshold. Up counts as a tap only if no drag
                // happened. Example: down at (100, 200), up at (105, 204) stays within 10 px and
                // swaps the videos; a move to (115, 200) drags the view instead.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        startX = event.getRawX();
                        startY = event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX();
                        float newY = event.getRawY();

                        if (Math.abs(newX - startX) > CLICK_THRESHOLD || Math.abs(newY - startY) > CLICK_THRESHOLD) {
                            view.setX(newX + dX);
                            view.setY(newY + dY);
                            lastAction = MotionEvent.ACTION_MOVE;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN) {
                            float endX = event.getRawX();
                            float endY = event.getRawY();

                            // Swapping is skipped while someone is sharing, because the big canvas
                            // then shows the share.
                            if (Math.abs(endX - startX) <= CLICK_THRESHOLD && Math.abs(endY - startY) <= CLICK_THRESHOLD && currentShareUser == null) {
                                changeLayout();
                                view.performClick();
                            }
                        }
                        break;
                    // Other actions, such as cancel or extra pointers, return false so the preview
                    // does not consume them.
                    default:
                        return false;
                }
                return true;
            }
        });
    }
    /**
     * Clears both containers, including the patient's preview canvas, and builds fresh canvases. A
     * black layout sits under the small canvas so an empty stream shows black. It then shows the
     * local user on the big canvas, so the session must already exist.
     */
    private void initMeeting() {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting - Initializing meeting", Enums.FireStoreLogTag.debug);

        videoContain.removeAllViews();
        smallVideoContain.removeAllViews();
        ZoomVideoSDK.getInstance().addListener(this);

        // Zoom video full screen layout new zoom canvas object for user preview canvas
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        zoomCanvas = new ZoomVideoSDKVideoView(this, false);
        videoContain.addView(zoomCanvas, 0, lp1);

        lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        zoomCanvasSmall = new ZoomVideoSDKVideoView(this, false);
        zoomCanvasSmall.setBackground(getDrawable(R.color.black));
        zoomCanvasSmall.setBackgroundColor(getColor(R.color.black));
        LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(this);
        linearLayoutCompat.setBackground(getDrawable(R.color.black));
        linearLayoutCompat.setBackgroundColor(getColor(R.color.black));
        smallVideoContain.addView(linearLayoutCompat, 0, lp1);
        smallVideoContain.addView(zoomCanvasSmall, 1, lp1);

        subscribeVideoByUser(ZoomVideoSDK.getInstance().getSession().getMySelf());
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting - Meeting initialized, user subscribed to video", Enums.FireStoreLogTag.debug);

    }
    /**
     * With at least two users, the last user in the list goes big and the first goes small. With
     * two users that gives bigIndex 1 and smallIndex 0, so the local video is small and its
     * controls show on the small view.
     */
    private void initMeeting2() {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - Initializing meeting with multiple users", Enums.FireStoreLogTag.debug);

        if (UserHelper.getAllUsers().size() > 1) {
            isPatientCallStart=true;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - More than one user found, subscribing to video", Enums.FireStoreLogTag.debug);

            subscribeVideoByUser(UserHelper.getAllUsers().get(UserHelper.getAllUsers().size() - 1));
            bigIndex = UserHelper.getAllUsers().size() - 1;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - Subscribed to big video of user: " + bigIndex, Enums.FireStoreLogTag.debug);

            subscribeSmallVideoByUser(UserHelper.getAllUsers().get(0));
            smallIndex = 0;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - Subscribed to small video of user: " + smallIndex, Enums.FireStoreLogTag.debug);

            switchSmallCameraLayout.setVisibility(View.VISIBLE);
            switchBigCameraLayout.setVisibility(View.GONE);
            layoutBigBlur.setVisibility(View.GONE);
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - Layouts adjusted for small and big camera", Enums.FireStoreLogTag.debug);

            ZoomVideoSDKVirtualBackgroundHelper virtualBackgroundHelper = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper();
            if (virtualBackgroundHelper != null && virtualBackgroundHelper.isSupportVirtualBackground()) {
                layoutSmallBlur.setVisibility(View.VISIBLE);
                layoutBigBlur.setVisibility(View.GONE);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - Virtual background supported, applying small blur", Enums.FireStoreLogTag.debug);

            } else {
                layoutSmallBlur.setVisibility(View.GONE);
                layoutBigBlur.setVisibility(View.GONE);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - Virtual background not supported", Enums.FireStoreLogTag.debug);

            }
        }
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "initMeeting2 - Meeting initialization completed", Enums.FireStoreLogTag.debug);

    }
    /**
     * Toggles which user is big. From smallIndex 0 and two users it gives bigIndex 0 and
     * smallIndex 1, moving the local video big; the next tap returns to bigIndex 1 and smallIndex
     * 0. The video-off and blur controls follow the new placement.
     */
    private void changeLayout() {
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Changing layout", Enums.FireStoreLogTag.debug);


        ZoomVideoSDKVirtualBackgroundHelper virtualBackgroundHelper = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper();
        if (smallIndex == 0) {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Small index is 0, switching to big camera", Enums.FireStoreLogTag.debug);

            switchSmallCameraLayout.setVisibility(View.GONE);
            switchBigCameraLayout.setVisibility(View.VISIBLE);
            if (virtualBackgroundHelper != null && virtualBackgroundHelper.isSupportVirtualBackground()) {
                layoutBigBlur.setVisibility(View.VISIBLE);
                layoutSmallBlur.setVisibility(View.GONE);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Virtual background supported, applying big blur", Enums.FireStoreLogTag.debug);

            } else {
                layoutBigBlur.setVisibility(View.GONE);
                layoutSmallBlur.setVisibility(View.GONE);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Virtual background not supported", Enums.FireStoreLogTag.debug);

            }
            ZoomVideoSDKUser user = session.getMySelf();
            // Every user except the local one sets the small overlay, so with one remote user it
            // follows that user's camera.
            for (ZoomVideoSDKUser users : UserHelper.getAllUsers()) {
                if (users == user) {
                    continue;
                }
                if (users.getVideoCanvas().getVideoStatus().isOn()) {
                    layoutSmallVideoOff.setVisibility(View.GONE);
                } else {
                    layoutSmallVideoOff.setVisibility(View.VISIBLE);
                }
            }
            subscribeVideoByUser(UserHelper.getAllUsers().get(0));
            bigIndex = 0;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Subscribed to big video of user: " + bigIndex, Enums.FireStoreLogTag.debug);

            subscribeSmallVideoByUser(UserHelper.getAllUsers().get(UserHelper.getAllUsers().size() - 1));
            smallIndex = UserHelper.getAllUsers().size() - 1;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Subscribed to small video of user: " + smallIndex, Enums.FireStoreLogTag.debug);

        } else {
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Small index is not 0, switching back", Enums.FireStoreLogTag.debug);

            subscribeVideoByUser(UserHelper.getAllUsers().get(UserHelper.getAllUsers().size() - 1));
            bigIndex = UserHelper.getAllUsers().size() - 1;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Subscribed to big video of user: " + bigIndex, Enums.FireStoreLogTag.debug);

            subscribeSmallVideoByUser(UserHelper.getAllUsers().get(0));
            smallIndex = 0;
            FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Subscribed to small video of user: " + smallIndex, Enums.FireStoreLogTag.debug);

            switchSmallCameraLayout.setVisibility(View.VISIBLE);
            switchBigCameraLayout.setVisibility(View.GONE);
            if (virtualBackgroundHelper != null && virtualBackgroundHelper.isSupportVirtualBackground()) {
                layoutBigBlur.setVisibility(View.GONE);
                layoutSmallBlur.setVisibility(View.VISIBLE);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Virtual background supported, applying small blur", Enums.FireStoreLogTag.debug);

            } else {
                layoutBigBlur.setVisibility(View.GONE);
                layoutSmallBlur.setVisibility(View.GONE);
                FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Virtual background not supported", Enums.FireStoreLogTag.debug);

            }
            ZoomVideoSDKUser user = session.getMySelf();
            if (user.getVideoCanvas().getVideoStatus().isOn()) {
                layoutSmallVideoOff.setVisibility(View.GONE);
            } else {
                layoutSmallVideoOff.setVisibility(View.VISIBLE);
            }
        }
        FireStoreManager.getInstance().logEvents(MeetingActivity.this, false, "changeLayout - Layout change completed", Enums.FireStoreLogTag.debug);

    }
    /**
     * Starts the notification foreground service and binds to it so the bound connection keeps it
     * tied to this activity.
     */
    private void startMeetingService() {
        Intent intent = new Intent(this, NotificationService.class);
        startForegroundService(intent);
        if (null != serviceConnection) {
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }
    /**
     * After unbinding, the connection is set to null so a second call skips the unbind, which
     * would otherwise throw.
     */
    private void stopMeetingService() {
        stopService(new Intent(this, NotificationService.class));
        try {
            if (null != serviceConnection) {
                unbindService(serviceConnection);
            }
            serviceConnection = null;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Stops any outgoing share left over from before the join, starts the meeting service, and
     * switches to the two-view layout if the other party is already present.
     */
    @Override
    public void onSessionJoin() {
        Log.d(TAG, "onSessionJoin ");
        updateSessionInfo();
        if (ZoomVideoSDK.getInstance().getShareHelper().isSharingOut()) {
            ZoomVideoSDK.getInstance().getShareHelper().stopShare();
        }
        startMeetingService();
        if(UserHelper.getAllUsers().size()>1)
        initMeeting2();
    }
    /**
     * The session ended from the SDK side, so the share toolbar is removed and the screen closes.
     */
    @Override
    public void onSessionLeave() {
        if (shareToolbar != null) {
            shareToolbar.destroy();
        }
        finish();
    }
    @Override
    public void onError(int errorCode) {
        // On error 2005 rejoin the session once, otherwise close the screen
        if (errorCode == 2005) {
            // The first occurrence of this error leaves and rejoins with the saved token. A second
            // occurrence resets the counter and closes the screen. Example: first error sets
            // countRejoin to 1 and rejoins; second sets it to 0 and finishes.
            if(countRejoin==0) {
                countRejoin++;
                ZoomVideoSDK.getInstance().leaveSession(true);
                unSubscribe();
                cleanUp();
                // Only the patient path stores the token response, so on the doctor side the error
                // closes the screen.
                if (result != null) {
                    PatientInfoModel patientInfo = getPatientProfile();
                    ZoomVideoSDKSessionContext sessionJoinParam = new ZoomVideoSDKSessionContext();
                    sessionJoinParam.sessionName = result.getRoomId();
                    sessionJoinParam.userName = patientInfo.getFirstName() + " " + patientInfo.getLastName();
                    sessionJoinParam.token = result.getAccessToken();
                    ZoomVideoSDK.getInstance().joinSession(sessionJoinParam);
                    session = ZoomVideoSDK.getInstance().getSession();
                    ZoomVideoSDK.getInstance().getVideoHelper().rotateMyVideo(0);
                    ZoomVideoSDK.getInstance().addListener(MeetingActivity.this);
                    parseIntent();
                    initMeeting();
                    updateSessionInfo();
                    addCallListeners();
                }
                else finish();
            }
            else
            {
                countRejoin=0;
                finish();
            }
        }
        else {
            countRejoin=0;
            finish();
        }
    }
    /**
     * Each arrival rebuilds the two-view layout once there are at least two users. A patient whose
     * doctor calls from the web also sees a short rotate hint.
     */
    @Override
    public void onUserJoin(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList) {
        Log.d(TAG, "onUserJoin " + userList.size());
        publicUserList = new ArrayList<>();
        publicUserList.addAll(userList);
        updateSessionInfo();
        if(UserHelper.getAllUsers().size()>1)
        initMeeting2();

        if (!DrappSharedClass.getInstance().currentUserIsDoctor(this) && videoCallSource == VideoCallSource.web) {
            showRotateHint();
        }
    }
    /**
     * When the user shown big leaves, or nobody is shown, the big canvas falls back to the local
     * user's video.
     */
    @Override
    public void onUserLeave(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList) {
        publicUserList = new ArrayList<>();
        publicUserList.addAll(userList);
        Log.d(TAG, "onUserLeave " + userList.size());
        if (null == mActiveUser || userList.contains(mActiveUser)) {
            subscribeVideoByUser(session.getMySelf());
            selectAndScrollToUser(session.getMySelf());
        }
        updateSessionInfo();
    }
    /**
     * Updates the camera button from the local user's state, then sets the small video-off overlay
     * from whichever user is currently in the small view: the local user when smallIndex is 0, a
     * remote user otherwise.
     */
    @Override
    public void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper, List<ZoomVideoSDKUser> userList) {
        publicUserList = new ArrayList<>();
        publicUserList.addAll(userList);
        Log.d(TAG, "onUserVideoStatusChanged ");
        if (cameraOffImage == null)
            return;
        ZoomVideoSDKUser myUser = session.getMySelf();
        if (null != myUser) cameraOffImage.setImageResource(myUser.getVideoCanvas().getVideoStatus().isOn() ? R.drawable.ic_video_on : R.drawable.ic_video_off);

        for (ZoomVideoSDKUser user : userList) {
            if (user == myUser) {
                if (smallIndex == 0) {
                    if (user.getVideoCanvas().getVideoStatus().isOn())
                        layoutSmallVideoOff.setVisibility(View.GONE);
                    else layoutSmallVideoOff.setVisibility(View.VISIBLE);
                }
                continue;
            }
            if (smallIndex == 0)
                continue;
            if (user.getVideoCanvas().getVideoStatus().isOn())
                layoutSmallVideoOff.setVisibility(View.GONE);
            else layoutSmallVideoOff.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reflects only local audio. When audio is not connected at all the button shows the connect
     * icon, otherwise the muted or unmuted icon.
     */
    @Override
    public void onUserAudioStatusChanged(ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper, List<ZoomVideoSDKUser> userList) {
        publicUserList = new ArrayList<>();
        publicUserList.addAll(userList);
        ZoomVideoSDKUser myUser = session.getMySelf();
        if (null != myUser) {
            if (userList.contains(myUser)) {
                if (myUser.getAudioStatus().getAudioType() == ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_None)
                    muteImage.setImageResource(R.drawable.ic_arrow_down);
                else
                    muteImage.setImageResource(myUser.getAudioStatus().isMuted() ? R.drawable.ic_mute : R.drawable.ic_mute_on);
            }
        }
    }
    @Override
    public void onSpotlightVideoChanged(ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper, List<ZoomVideoSDKUser> userList) {
        publicUserList = new ArrayList<>();
        publicUserList.addAll(userList);
    }
    /**
     * Called from the share toolbar. It stops only a share this device is sending.
     */
    @Override
    public void onClickStopShare() {
        if (ZoomVideoSDK.getInstance().getShareHelper().isSharingOut()) {
            ZoomVideoSDK.getInstance().getShareHelper().stopShare();
        }
    }
    /**
     * Leaves the session and writes the end status. A doctor alone in the session cancels,
     * otherwise the call is Ended. The screen then closes through onSessionLeave or the listener.
     */
    public void onClickEnd(View view) {
        unSubscribe();
        int ret = ZoomVideoSDK.getInstance().leaveSession(true);
        Log.d(TAG, "leaveSession ret = " + ret);
        Map<String, Object> updates = new HashMap<>();
        if(DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this)) {
            if(UserHelper.getAllUsers().size() == 1)
                updates.put("callStatus", CallStatus.Canceled.getValue());
            else
                updates.put("callStatus", CallStatus.Ended.getValue());
        } else {
            updates.put("callStatus", CallStatus.Ended.getValue());
        }
        FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);
    }
    /**
     * Toggles the local camera. When it goes off, the switch-camera and blur controls hide and the
     * small overlay shows if the local video is small. When it comes back on, the controls return
     * on whichever view shows the local video.
     */
    public void onClickVideo(View view) {
        ZoomVideoSDKUser myself = session.getMySelf();
        if (myself == null) {
            return;
        }
        ZoomVideoSDKVirtualBackgroundHelper virtualBackgroundHelper = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper();
        boolean isVideoOn = myself.getVideoCanvas().getVideoStatus().isOn();
        if (isVideoOn) {
            ZoomVideoSDK.getInstance().getVideoHelper().stopVideo();
            isVideoOff = true;
            layoutBigBlur.setVisibility(View.GONE);
            layoutSmallBlur.setVisibility(View.GONE);
            switchSmallCameraLayout.setVisibility(View.GONE);
            switchBigCameraLayout.setVisibility(View.GONE);
            if (smallIndex == 0) {
                layoutSmallVideoOff.setVisibility(View.VISIBLE);
            }
        } else {
            ZoomVideoSDK.getInstance().getVideoHelper().startVideo();
            isVideoOff = true;
            if (smallIndex == 0) {
                switchSmallCameraLayout.setVisibility(View.VISIBLE);
                switchBigCameraLayout.setVisibility(View.GONE);
                if (virtualBackgroundHelper.isSupportVirtualBackground()) {
                    layoutBigBlur.setVisibility(View.GONE);
                    layoutSmallBlur.setVisibility(View.VISIBLE);
                } else {
                    layoutBigBlur.setVisibility(View.GONE);
                    layoutSmallBlur.setVisibility(View.GONE);
                }
            } else {
                switchSmallCameraLayout.setVisibility(View.GONE);
                switchBigCameraLayout.setVisibility(View.VISIBLE);
                if (virtualBackgroundHelper.isSupportVirtualBackground()) {
                    layoutBigBlur.setVisibility(View.VISIBLE);
                    layoutSmallBlur.setVisibility(View.GONE);
                } else {
                    layoutBigBlur.setVisibility(View.GONE);
                    layoutSmallBlur.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Flipped on every camera switch. Mirroring is turned off on the first switch, back on at the
     * second, and so on, while the SDK alternates the camera.
     */
    boolean isCameraSwitched = false;
    public void onClickSwitch(View view) {
        isCameraSwitched = !isCameraSwitched;
        if (isCameraSwitched)
            ZoomVideoSDK.getInstance().getVideoHelper().mirrorMyVideo(false);
        else
            ZoomVideoSDK.getInstance().getVideoHelper().mirrorMyVideo(true);

        ZoomVideoSDK.getInstance().getVideoHelper().switchCamera();
    }
    /**
     * Tracks whether blur is applied. Each tap picks the Blur item or the None item from the SDK
     * list and flips the flag, even when no matching item exists.
     */
    boolean isBlur = false;

    public void onClickBlur(View view) {
        ZoomVideoSDKVirtualBackgroundHelper virtualBackgroundHelper = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper();
        if (virtualBackgroundHelper == null) {
            System.out.println("Virtual Background Helper not available");
            return;
        }

        if (virtualBackgroundHelper.isSupportVirtualBackground()) {
            List<ZoomVideoSDKVirtualBackgroundItem> mVirtualBackgroundItemList = virtualBackgroundHelper.getVirtualBackgroundItemList();
            if (mVirtualBackgroundItemList != null) {
                if(!isBlur) {
                    ZoomVideoSDKVirtualBackgroundItem selectItem = null;
                    for (ZoomVideoSDKVirtualBackgroundItem item : mVirtualBackgroundItemList) {
                        if (item.getType() == ZoomVideoSDKVirtualBackgroundDataType.ZoomVideoSDKVirtualBackgroundDataType_Blur) {
                            selectItem = item;
                            break;
                        }
                    }
                    if (selectItem != null) {
                        virtualBackgroundHelper.setVirtualBackgroundItem(selectItem);
                        System.out.println(selectItem.canVirtualBackgroundBeDeleted());
                    }
                    isBlur = true;
                }else {
                    ZoomVideoSDKVirtualBackgroundItem selectItem = null;
                    for (ZoomVideoSDKVirtualBackgroundItem item : mVirtualBackgroundItemList) {
                        if (item.getType() == ZoomVideoSDKVirtualBackgroundDataType.ZoomVideoSDKVirtualBackgroundDataType_None) {
                       selectItem = item;
                    break;
                }
                }
                    if (selectItem != null) {
                        virtualBackgroundHelper.setVirtualBackgroundItem(selectItem);
                    }
                    isBlur = false;
                }
            }
        }
    }
    /**
     * Checks in order: share locked and not host, someone else sharing, this user sharing in the
     * session (stop), this device sending a share (stop and close toolbar). Only when none applies
     * does it ask for capture permission.
     */
    public void onClickShare(View view) {
        ZoomVideoSDKShareHelper shareHelper = ZoomVideoSDK.getInstance().getShareHelper();
        if ((shareHelper.isShareLocked()) && !session.getMySelf().isHost()) { // Check Share LOCKED
            Toast.makeText(this, "Share is locked by host", Toast.LENGTH_SHORT).show();
            return;
        }
        if ((currentShareUser != null) && (currentShareUser != session.getMySelf())) {
            Toast.makeText(this, "Other is shareing", Toast.LENGTH_SHORT).show();
            return;
        }
        if (currentShareUser == session.getMySelf())
            shareHelper.stopShare();
        else {
            if (ZoomVideoSDK.getInstance().getShareHelper().isSharingOut()) {
                ZoomVideoSDK.getInstance().getShareHelper().stopShare();
                if (null != shareToolbar) {
                    shareToolbar.destroy();
                }
            } else {
                askScreenSharePermission();
            }
        }
    }
    /**
     * Connects audio if it is not connected yet, otherwise toggles mute. The mute state read
     * afterwards is published as this side's flag, so the other party's banner updates through its
     * listener.
     */
    public void onClickAudio(View view) {
        ZoomVideoSDKUser myself = session.getMySelf();
        if (myself == null) {
            return;
        }
        if (myself.getAudioStatus().getAudioType() == ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_None) {
            ZoomVideoSDK.getInstance().getAudioHelper().startAudio();
        } else {
            if (myself.getAudioStatus().isMuted())
                ZoomVideoSDK.getInstance().getAudioHelper().unMuteAudio(myself);
            else {
                ZoomVideoSDK.getInstance().getAudioHelper().muteAudio(myself);
            }
        }
        Map<String, Object> updates = new HashMap<>();
        if (DrappSharedClass.getInstance().currentUserIsDoctor(MeetingActivity.this))
            updates.put("doctorIsMuted", myself.getAudioStatus().isMuted());
        else
            updates.put("patientIsMuted",  myself.getAudioStatus().isMuted());
        FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);
    }
    /**
     * A tap on a user in the list shows that user on the big canvas.
     */
    @Override
    public void onSingleTap(ZoomVideoSDKUser user) {
        subscribeVideoByUser(user);
    }
    /**
     * Position in the picker dialog's list that is shown as selected. The device callback and this
     * dialog both update it.
     */
    int selectedIndexAudio = 0;
    /**
     * Lists output devices for the user to pick, without the earpiece and without repeated product
     * names, labelling the built-in speaker "Speaker". The current route is preselected. Example:
     * speaker on and a wired headset also present with the speaker listed first gives index 0;
     * choosing the headset sets it as communication device on API 31+.
     */
    public void onClickAudioSwitch(View view) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        AudioDeviceInfo[] list = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

        ArrayList<String> listArray = new ArrayList<String>();
        ArrayList<AudioDeviceInfo> listDeviceArray = new ArrayList<AudioDeviceInfo>();
        AudioFocusRequest.Builder focusRequestBuilder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
        AudioFocusRequest focusRequest = focusRequestBuilder.setOnAudioFocusChangeListener(focusChange -> {
        }).build();

        for (int i = 0; i < list.length; i++) {
            // De-duplicates by product name, so of two outputs with the same name only the first
            // stays, whatever its type.
            if (listArray.contains(list[i].getProductName().toString()))
                continue;
            if (list[i].getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                continue;
            }

            if (list[i].getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                listArray.add("Speaker");
                listDeviceArray.add(list[i]);
            } else if (list[i].getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || list[i].getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || list[i].getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                listArray.add(list[i].getProductName().toString());
                listDeviceArray.add(list[i]);
            }
        }
        // Finds the active route by checking Bluetooth SCO, then speakerphone, then wired headset
        // for each device in list order. If none match, the earlier selection stays.
        int index = 0;
        for (AudioDeviceInfo device : listDeviceArray) {
            if (audioManager.isBluetoothScoOn() && (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || device.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET)) {
                selectedIndexAudio = index;
                break;
            } else if (audioManager.isSpeakerphoneOn() && device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                selectedIndexAudio = index;
                break;
            } else if (audioManager.isWiredHeadsetOn() && device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                selectedIndexAudio = index;
                break;
            }
            index++;
        }

        new AlertDialog.Builder(MeetingActivity.this)
                .setTitle("")
                .setSingleChoiceItems(listArray.toArray(new CharSequence[0]), selectedIndexAudio, (dialog, which) -> {
                    try {
                        dialog.dismiss();
                        selectedIndexAudio = which;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
                            audioManager.setCommunicationDevice(listDeviceArray.get(selectedIndexAudio));
                    } catch (Exception ex) {
                    }
                })
                .create()
                .show();


    }
    /**
     * Detaches the current user's video and share from the big canvas, then shows the given user's
     * share there while another user is sharing. That user becomes the active one either way.
     */
    private void subscribeShareByUser(ZoomVideoSDKUser user) {
        if (mActiveUser != null) {
            mActiveUser.getVideoCanvas().unSubscribe(zoomCanvas);
            mActiveUser.getShareCanvas().unSubscribe(zoomCanvas);
        }
        if (ZoomVideoSDK.getInstance().getShareHelper().isOtherSharing()) {
            refreshRotation();
            int ret = user.getShareCanvas().subscribe(zoomCanvas, ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_Original);
        }
        mActiveUser = user;
        btnViewShare.setVisibility(View.GONE);
    }
    /**
     * Picks the aspect: PanAndScan before joining, Original for a web caller, and otherwise
     * LetterBox in landscape or PanAndScan in portrait. Any share and the user's earlier
     * subscription are detached first so the canvas holds a single stream. A non-zero result is
     * shown as a toast.
     */
    private void subscribeVideoByUser(ZoomVideoSDKUser user) {
        ZoomVideoSDKVideoAspect aspect = ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan;
        if (ZoomVideoSDK.getInstance().isInSession()) {
            if (videoCallSource == VideoCallSource.web)
                aspect = ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_Original;
            else aspect = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_LetterBox : ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan;
        }
        if (currentShareUser != null) {
            currentShareUser.getShareCanvas().unSubscribe(zoomCanvas);
        }
        user.getVideoCanvas().unSubscribe(zoomCanvas);
        int ret = user.getVideoCanvas().subscribe(zoomCanvas, aspect);
        if (ret != 0) {
            Toast.makeText(this, "subscribe error:" + ret, Toast.LENGTH_LONG).show();
        }
        mActiveUser = user;
    }

    /**
     * Same aspect rules as the big canvas, applied to the small canvas. It does not change the
     * active user.
     */
    private void subscribeSmallVideoByUser(ZoomVideoSDKUser user) {
        ZoomVideoSDKVideoAspect aspect = ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan;
        if (ZoomVideoSDK.getInstance().isInSession()) {
            if (videoCallSource == VideoCallSource.web)
                aspect = ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_Original;
            else aspect = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_LetterBox : ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan;
        }
        smallVideoContain.setBackgroundColor(Color.BLACK);
        user.getVideoCanvas().unSubscribe(zoomCanvasSmall);
        int ret = user.getVideoCanvas().subscribe(zoomCanvasSmall, aspect);
        if (ret != 0) {
            Toast.makeText(this, "subscribe error:" + ret, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Re-attaches what was on the big canvas before the pause, preferring an active share over
     * plain video.
     */
    protected void resumeSubscribe() {
        if (currentShareUser != null) {
            subscribeShareByUser(currentShareUser);
        } else if (mActiveUser != null) {
            subscribeVideoByUser(mActiveUser);
        }
        if (ZoomVideoSDK.getInstance().isInSession()) {
            List<ZoomVideoSDKUser> userList = UserHelper.getAllUsers();
            if (userList != null && userList.size() > 0) {
                List<ZoomVideoSDKUser> list = new ArrayList<>(userList.size());
                for (ZoomVideoSDKUser user : userList) {
                    list.add(user);
                }
                selectAndScrollToUser(mActiveUser);
            }
        }
    }
    /**
     * Detaches both the sharer's and the active user's streams from the big canvas. The small
     * canvas keeps its stream.
     */
    private void unSubscribe() {
        if (currentShareUser != null) {
            currentShareUser.getVideoCanvas().unSubscribe(zoomCanvas);
            currentShareUser.getShareCanvas().unSubscribe(zoomCanvas);
        }
        if (mActiveUser != null) {
            mActiveUser.getVideoCanvas().unSubscribe(zoomCanvas);
            mActiveUser.getShareCanvas().unSubscribe(zoomCanvas);
        }
    }
    /**
     * Required by the delegate interface. These callbacks and the ones below with empty bodies
     * ignore their events.
     */
    @Override
    public void onCloudRecordingStatus(ZoomVideoSDKRecordingStatus status, ZoomVideoSDKRecordingConsentHandler handler) {
    }
    @Override
    public void onHostAskUnmute() {
    }
    // ***************************************** SDK Callback*****************************************
    @Override
    public void onInviteByPhoneStatus(ZoomVideoSDKPhoneStatus status, ZoomVideoSDKPhoneFailedReason reason) {
    }
    @Override
    public void onSessionNeedPassword(ZoomVideoSDKPasswordHandler handler) {
    }
    @Override
    public void onSessionPasswordWrong(ZoomVideoSDKPasswordHandler handler) {
    }
    @Override
    public void onMixedAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData) {
    }
    @Override
    public void onOneWayAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData, ZoomVideoSDKUser user) {
    }
    @Override
    public void onShareAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData) {
    }
    @Override
    public void onCommandReceived(ZoomVideoSDKUser sender, String strCmd) {
    }
    @Override
    public void onCommandChannelConnectResult(boolean isSuccess) {
    }
    @Override
    public void onCameraControlRequestResult(ZoomVideoSDKUser user, boolean isApproved) {
    }
    @Override
    public void onAnnotationPrivilegeChange(boolean enable, ZoomVideoSDKUser userId) {
    }
    @Override
    public void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper helper) {
    }
    /**
     * Shows the participant count, never below 1, once in session, and "Connecting ..." before
     * that. The local variable hides the field so this always reads the SDK's current session.
     */
    private void updateSessionInfo() {
        ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
        if (ZoomVideoSDK.getInstance().isInSession()) {

            int curnum = UserHelper.getAllUsers().size();
            if (curnum <= 0)
                curnum = 1;

            practiceText.setText("Participants:" + curnum);
            if (session != null) {
                meetingPwd = session.getSessionPassword();
            }
        } else {
            practiceText.setText("Connecting ...");
        }
        if (session != null) {
            sessionNameText.setText(session.getSessionName());
        }
    }
    /**
     * Passes the display's rotation constant to the SDK so the outgoing video stays upright, and
     * turns mirroring on each time, overriding the camera-switch toggle.
     */
    private void refreshRotation() {
        int rotation = display.getRotation();
        boolean ret = ZoomVideoSDK.getInstance().getVideoHelper().rotateMyVideo(rotation);
        ZoomVideoSDK.getInstance().getVideoHelper().mirrorMyVideo(true);
        Log.d(TAG, "rotateVideo:" + rotation + " ret:" + ret);
    }
    /**
     * Converts 200 dp and 120 dp to pixels, rounding by adding 0.5. At density 2.75 that gives 550
     * and 330, so the preview is 550×330 in landscape and 330×550 in portrait. The orientation is
     * also written to the call document.
     */
    private void updateSmallVideoLayoutParams() {
        Resources resources = getResources();
        float scale = resources.getDisplayMetrics().density;
        int width = (int) (200 * scale + 0.5f); // Convert 200dp to pixels
        int height = (int) (120 * scale + 0.5f); // Convert 120dp to pixels
        Map<String, Object> updates = new HashMap<>();
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = smallLayout.getLayoutParams();
            params.width = width;
            params.height = height;
            smallLayout.setLayoutParams(params);
            updates.put("deviceOrientation", "landscape");
        } else {
            ViewGroup.LayoutParams params = smallLayout.getLayoutParams();
            params.width = height;
            params.height = width;
            smallLayout.setLayoutParams(params);
            updates.put("deviceOrientation", "portrait");
        }
        FireStoreManager.getInstance().updateCallDocument(caseId, callId, updates);
    }
    /**
     * Does nothing while a share is already going out. Otherwise it asks the platform for
     * screen-capture consent, and the answer comes back in onActivityResult.
     */
    private void askScreenSharePermission() {
        if (ZoomVideoSDK.getInstance().getShareHelper().isSharingOut()) {
            return;
        }

        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        if (null != mediaProjectionManager) {
            Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
            try {
                startActivityForResult(captureIntent, REQUEST_SHARE_SCREEN_PERMISSION);
            } catch (Exception e) {
                Log.e(TAG, "askScreenSharePermission failed");
            }
        }
    }
    /**
     * A null result means consent was not given. Without the overlay permission, the capture data
     * is kept and the user is sent to grant it; otherwise sharing starts at once.
     */
    private void startShareScreen(Intent data) {
        if (data == null) {
            return;
        }

        if (!Settings.canDrawOverlays(this)) {
            if (ZMAdapterOsBugHelper.getInstance().isNeedListenOverlayPermissionChanged()) {
                ZMAdapterOsBugHelper.getInstance().startListenOverlayPermissionChange(this);
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            mScreenInfoData = data;
            startActivityForResult(intent, REQUEST_SYSTEM_ALERT_WINDOW);
        } else {
            onStartShareScreen(data);
        }
    }
    /**
     * Creates the share toolbar once. On Android 10 and later a foreground service is started if
     * its notification is not already showing. After a successful start it shows the toolbar and
     * moves to the home screen so the user can pick what to share.
     */
    private void onStartShareScreen(Intent data) {

        if (null == shareToolbar) {
            shareToolbar = new ShareToolbar(this, this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!NotificationMgr.hasNotification(4)) {
                startForegroundService(new Intent(this, NotificationService.class));
            }
        }

        //start screen share
        int ret = ZoomVideoSDK.getInstance().getShareHelper().startShareScreen(data);
        if (ret == 0) {
            shareToolbar.showToolbar();
            showDesktop();
        }
    }
    /**
     * Opens the launcher in a new task so the share continues while this activity is in the
     * background.
     */
    private void showDesktop() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
    /**
     * When a share starts with the remote user in the small view, the layout swaps back first. A
     * remote share then takes the big canvas. A local non-screen share detaches the big canvas.
     * When a share stops, the sharer's video returns to the big canvas.
     */
    @Override
    public void onUserShareStatusChanged(ZoomVideoSDKShareHelper helper, ZoomVideoSDKUser user, ZoomVideoSDKShareStatus status) {
        if (status == ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_Start) {
            if(smallIndex == 1)
            {
                changeLayout();
            }
            currentShareUser = user;
            if (user != session.getMySelf()) {
                subscribeShareByUser(user);
                selectAndScrollToUser(user);
            } else {
                if (!ZoomVideoSDK.getInstance().getShareHelper().isScreenSharingOut()) {
                    unSubscribe();
                }
            }
        } else if (status == ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_Stop) {
            if (user == session.getMySelf()) {
                if (null != shareToolbar) {
                    shareToolbar.destroy();
                }
            }
            if (currentShareUser == user) {
                currentShareUser = null;
            }
            subscribeVideoByUser(user);
            selectAndScrollToUser(user);
        }
    }
    /**
     * Puts the current share back on the big canvas after the user has tapped to another video.
     */
    public void onClickSwitchShare(View view) {
        ZoomVideoSDKUser sharer = currentShareUser;
        if (null != sharer) {
            subscribeShareByUser(sharer);
            selectAndScrollToUser(mActiveUser);
        }
    }
    private void selectAndScrollToUser(ZoomVideoSDKUser user) {
    }
    void checkIsCallEndedBeforeJoin()
    {
    }
    /**
     * Shows a transparent, non-cancellable hint that closes by itself after 3000 ms.
     */
    public void showRotateHint() {
        androidx.appcompat.app.AlertDialog rotateDialog = new androidx.appcompat.app.AlertDialog.Builder(MeetingActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View rotateView = inflater.inflate(R.layout.rotate_hint, null);
        rotateDialog.setView(rotateView);
        rotateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotateDialog.setCancelable(false);
        rotateDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(rotateDialog::dismiss, 3000);
    }
    @Override
    public void onProxySettingNotification(ZoomVideoSDKProxySettingHandler handler) {
    }
    @Override
    public void onSSLCertVerifiedFailNotification(ZoomVideoSDKSSLCertificateInfo info) {
    }
    @Override
    public void onCameraControlRequestReceived(ZoomVideoSDKUser user, ZoomVideoSDKCameraControlRequestType requestType, ZoomVideoSDKCameraControlRequestHandler handler) {
    }
    @Override
    public void onUserHostChanged(ZoomVideoSDKUserHelper helper, ZoomVideoSDKUser user) {
    }
    @Override
    public void onUserManagerChanged(ZoomVideoSDKUser user) {
    }
    @Override
    public void onUserNameChanged(ZoomVideoSDKUser user) {
    }
    @Override
    public void onUserRecordingConsent(ZoomVideoSDKUser user) {
    }
    @Override
    public void onVideoCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view) {
    }
    @Override
    public void onShareCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view) {
    }
    @Override
    public void onChatNewMessageNotify(ZoomVideoSDKChatHelper chatHelper, ZoomVideoSDKChatMessage messageItem) {
    }
    @Override
    public void onChatDeleteMessageNotify(ZoomVideoSDKChatHelper chatHelper, String msgID, ZoomVideoSDKChatMessageDeleteType deleteBy) {
    }
    @Override
    public void onChatPrivilegeChanged(ZoomVideoSDKChatHelper chatHelper, ZoomVideoSDKChatPrivilegeType currentPrivilege) {
    }
    @Override
    public void onUserActiveAudioChanged(ZoomVideoSDKAudioHelper audioHelper, List<ZoomVideoSDKUser> list) {
    }
    @Override
    public void onUserVideoNetworkStatusChanged(ZoomVideoSDKNetworkStatus status, ZoomVideoSDKUser user) {
    }
    @Override
    public void onSessionLeave(ZoomVideoSDKSessionLeaveReason reason) {
    }
    @Override
    public void onLiveStreamStatusChanged(ZoomVideoSDKLiveStreamHelper liveStreamHelper, ZoomVideoSDKLiveStreamStatus status) {
    }
    @Override
    public void onLiveTranscriptionStatus(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus status) {
    }
    @Override
    public void onOriginalLanguageMsgReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo) {
    }
    @Override
    public void onLiveTranscriptionMsgInfoReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo) {
    }
    @Override
    public void onLiveTranscriptionMsgError(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage spokenLanguage, ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage transcriptionLanguage) {
    }
    @Override
    public void onSendFileStatus(ZoomVideoSDKSendFile sendFile, ZoomVideoSDKFileTransferStatus status) {
    }
    @Override
    public void onUVCCameraStatusChange(String cameraId, UVCCameraStatus status) {
    }
    @Override
    public void onCalloutJoinSuccess(ZoomVideoSDKUser calloutUser, String strName) {
    }
    @Override
    public void onMicSpeakerVolumeChanged(int micVolume, int speakerVolume) {
    }
    @Override
    public void onCallCRCDeviceStatusChanged(ZoomVideoSDKCRCCallStatus status) {
    }
    @Override
    public void onVideoAlphaChannelStatusChanged(boolean isAlphaModeOn) {
    }
    @Override
    public void onTestMicStatusChanged(ZoomVideoSDKTestMicStatus status) {
    }
    @Override
    public void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status,ZoomVideoSDKUser userinfo,ZoomVideoSDKRawDataPipe rawDataPipe){
    }
    @Override
    public void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status,ZoomVideoSDKUser userinfo,ZoomVideoSDKVideoCanvas videoCanvas){
    }
    @Override
    public void onReceiveFileStatus(ZoomVideoSDKReceiveFile receiveFile, ZoomVideoSDKFileTransferStatus status) {
    }
}

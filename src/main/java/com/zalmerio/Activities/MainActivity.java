/*
 * Hosts the main tabbed screen for a logged-in user. A ViewPager2 with swiping turned off holds
 * five fragments, and the bottom navigation bar and the goTo helpers move between them by page
 * index. The stored user type decides whether the patient set or the doctor set of fragments is
 * built. Both sets put a NotificationFragment at index 3 and a More fragment at index 4, and every
 * cast of fragmentList.get(i) elsewhere assumes that order. Lifecycle callbacks consume pending
 * navigation flags and actions held in Constants, open the screens named by notification Intent
 * extras, and refresh badges from shared preferences, fragment listeners and a user-info request.
 * A user who isn't logged in is sent to IntroActivity, and the tab setup is skipped.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.Adapters.PatientMainViewPagerAdapter;
import com.zalmerio.Asynctasks.GetUserInfoAsyncTask;
import com.zalmerio.Fragments.BottomSheetTrt;
import com.zalmerio.Fragments.DoctorBalancesFragment;
import com.zalmerio.Fragments.DoctorHistoryFragment;
import com.zalmerio.Fragments.DoctorHomeFragment;
import com.zalmerio.Fragments.DoctorMoreFragment;
import com.zalmerio.Fragments.NotificationFragment;
import com.zalmerio.Fragments.PatientCasesFragment;
import com.zalmerio.Fragments.PatientExploreFragment;
import com.zalmerio.Fragments.PatientHomeFragment;
import com.zalmerio.Fragments.PatientMoreFragment;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.KeysUtils;
import com.zalmerio.Helpers.NetworkStateReceiver;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.MainSearchEvent;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.UserInfoModel;
import com.zalmerio.Models.UserNotificationModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements MainSearchEvent, so a search typed elsewhere reaches the Explore page through
 * OnActionBarSearchClicked.
 */
public class MainActivity extends BaseActivity implements MainSearchEvent {

    //region Fields & Data Types

    ViewPager2 mainViewPager;
    /**
     * Assigned only on the logged-in path of onCreate, so it stays null otherwise. For doctors its
     * menu is replaced with the doctor menu before the listener is attached.
     */
    BottomNavigationView bottomNavigationView;
    /**
     * Static reference set to the running instance in onCreate, only on the logged-in path.
     */
    public static Activity activity;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private final static String default_notification_channel_id = "default";
    /**
     * Holds the NetworkStateReceiver that onCreate registers for connectivity-change broadcasts.
     */
    BroadcastReceiver internetBroadcastReceiver = null;
    /**
     * Read from APP_USER_TYPE_KEY after the pager is filled and compared with "1" and "2" in
     * notification handling and back navigation. It is null when onCreate took the not-logged-in
     * path or failed before this read.
     */
    String userType;

    //endregion

    //region Variables

    List<Fragment> fragmentList = new ArrayList<>();

    //endregion

    //region Activity Results

    ActivityResultLauncher<Intent>
            fastResponseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Result code 1000 from FastResponseSendActivity, which openFromNotification
                    // launches, switches to the Explore page. Any other result leaves the current
                    // page as it is.
                    if (result.getResultCode() == 1000) {
                        goToExplore();
                    }
                }
            });

    //endregion

    //region Activity Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole logged-in path sits in one try. An exception stops setup at that step and is
        // only written to the debug log, and the storage permission request, crash data and update
        // check after the try still run.
        try {
            super.onCreate(savedInstanceState);
            setLocale(getBaseContext());
            setContentView(R.layout.activity_main);
            // The logged-in check chooses between the full tab setup and starting IntroActivity.
            // This activity is not finished on the second branch.
            if (DrappSharedClass.getInstance().isLoggedIn(this)) {

                DrappEventsTracker.
                        getInstance().
                        setMoEngagedData(this);

                // Registers NetworkStateReceiver for the connectivity-change broadcast and keeps
                // it in internetBroadcastReceiver.
                internetBroadcastReceiver = new NetworkStateReceiver();
                registerReceiver(
                        internetBroadcastReceiver,
                        new IntentFilter(
                                "android.net.conn.CONNECTIVITY_CHANGE"));

                // Reaching this screen while logged in stores the string "true" under
                // PROFILE_COMPLETED_KEY.
                DrappSharedClass.
                        getInstance().
                        setSharedPreferencesValue(
                                this,
                                "PROFILE_COMPLETED_KEY",
                                "true");

                // Views can only be found after setContentView. The pager is filled before
                // userType is read, and fillViewPager reads the same preference on its own.
                bottomNavigationView = findViewById(R.id.Bottom_Navigation_main);
                Menu navigationMenu = bottomNavigationView.getMenu();
                MenuItem menuItem = navigationMenu.findItem(R.id.menu_Explore);
                setTheme(R.style.MainTheme);
                mainViewPager = findViewById(R.id.PatientMainViewPager);
                // With swiping off, pages change only through setCurrentItem calls made by the
                // menu listener and the navigation helpers.
                mainViewPager.setUserInputEnabled(false);
                fillViewPager();
                userType = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_TYPE_KEY");

                // Doctors get doctor_menu in place of the menu inflated from the layout. This
                // happens before the listener is set, so later findItem calls for doctor ids such
                // as menu_Balances or menu_History run against the doctor menu.
                if (DrappSharedClass.getInstance().currentUserIsDoctor(this)) {
                    bottomNavigationView.getMenu().clear();
                    bottomNavigationView.inflateMenu(R.menu.doctor_menu);
                }

                bottomNavigationView.setOnItemSelectedListener(nav);
                setStatusBarGradiant(this);
                FireStoreManager.getInstance().login(this);
                activity = this;

                // Asks for POST_NOTIFICATIONS with request code 100 only while notifications are
                // off. The answer comes back through onRequestPermissionsResult.
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                }
                handleDeepLink(false);
                checkUpdate();
                FireStoreManager.getInstance().logEvents(this, false, "On Create Success", Enums.FireStoreLogTag.appLifeCycle);


                try {
                    // If the restore flag is false, both stored key strings are blanked, a new
                    // master key is made and the stored public key is sent to the store. In every
                    // case the current public key from EncryptionManager is then sent as well. Any
                    // failure here is logged under the login tag and does not stop the rest of
                    // onCreate.
                    boolean restored = DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(this,
                            Constants.RESTORE_KEY_AFTER_UPDATE);
                    if (!restored) {
                        DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_PGP_PUBLIC_KEY", "");
                        DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_PGP_PRIVATE_KEY", "");
                        EncryptionManager.Companion.getInstance(this).createMasterKey(this);
                        KeysUtils.updateKeyToStore(this,
                                DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_PGP_PUBLIC_KEY"));

                    }
                    KeysUtils.updateKeyToStore(this,
                            EncryptionManager.Companion.getInstance(this).getMyPublicKeyString(this));

                } catch (Exception ex) {
                    FireStoreManager.getInstance().logEvents(this, true, "Error : " + ex.getMessage(), Enums.FireStoreLogTag.login);
                }

                // Prepares the chat data folders once the keys are in place.
                ChatUtils.createDataFolders(this);

                // Asks for the audio, document, phone-state and media permissions together under
                // request code 5000.
                requestPermissions(new String[]{
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.MANAGE_DOCUMENTS,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        },
                        5000);

            } else {
                // Users who aren't logged in go to the intro flow instead of the tabs.
                Intent intent = new Intent(this, IntroActivity.class);
                startActivity(intent);
            }
        } catch (Exception ex) {
            Log.d("Baker", "MainActivity - OnCreate : " + ex.getMessage());
        }
        // Runs on both paths, after the try. A user who isn't logged in is also asked for storage
        // access, with request code 200.
        requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        sendDataToCrashlytics();
        checkUpdate();

    }

    /**
     * Fires an AppActionModel passed as the "deepLinkData" Parcelable extra, then removes the
     * extra. The next onResume on the same Intent finds nothing, so the action fires only once.
     */
    void handleAppLink() {
        Intent intent = getIntent();
        AppActionModel appAction = intent.getParcelableExtra("deepLinkData");
        if (appAction != null) {
            AppActionsUtils.getInstance().fireAction(this, appAction);
            intent.removeExtra("deepLinkData");
        }
    }

    void handleDeepLink(boolean firstTime) {
    }

    /**
     * Called for every request code, including 100, 200 and 5000. Whenever notifications are still
     * off afterwards, it shows an alert: OK opens this app's system details settings page, and
     * cancel does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showDrappAlert(getString(R.string.allow_notifications),
                    getString(R.string.notification_title_for_doctor),
                    getString(R.string.go_to_settings), getString(R.string.cancel)
                    , new AlertResult() {
                        @Override
                        public void onOkClicked() {
                            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null)));
                        }
                        @Override
                        public void onCancelClicked() {

                        }
                    });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes such as rotation on to the MoEngage in-app helper.
        MoEInAppHelper.getInstance().onConfigurationChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // For logged-in users, sets the in-app context to "Patient Main", shows any pending in-app
        // message and refreshes the notification badge from the stored flag.
        if (DrappSharedClass.getInstance().isLoggedIn(this)) {
            Set<String> currentContext = new HashSet<>();
            currentContext.add("Patient Main");
            MoEInAppHelper.getInstance().setInAppContext(currentContext);
            MoEInAppHelper.getInstance().showInApp(this);
            checkBadgeNotification(false);
        }

        if (DrappSharedClass.getInstance().isLoggedIn(this)) {
            Set<String> currentContext = new HashSet<>();
            currentContext.add("Patient Main");
            MoEInAppHelper.getInstance().setInAppContext(currentContext);
            MoEInAppHelper.getInstance().showInApp(this);
            // Makes a new master key when no private key is stored, whether it is null or an empty
            // string.
            String privateKey = EncryptionManager.Companion.getInstance(this).getMyPrivateKeyString(this);
            if (privateKey == null || privateKey.length() == 0)
                EncryptionManager.Companion.getInstance(this).createMasterKey(this);
            checkBadgeNotification(false);

        }

        FireStoreManager.getInstance().logEvents(this, false, "On Start Success", Enums.FireStoreLogTag.appLifeCycle);

        // Runs for every user. If onCreate took the not-logged-in path, bottomNavigationView is
        // null, so checkBadgeNotification throws inside its own try and logs the error.
        checkBadgeNotification(false);

    }

    /**
     * Starts a Branch session with the current Intent's data URI. On success, toMap turns the
     * referring params into a map, and an AppActionModel is built only when the map has the
     * exact-case key "actionValue". Inside the loop, keys are matched without regard to case.
     */
    void checkBranchIo() {
        Branch.sessionBuilder(this).withCallback((referringParams, error) -> {
            if (error == null) {

                Log.i("BRANCH SDK", referringParams.toString());
                Map<String, Object> singleHashMap = new HashMap<>();
                singleHashMap = toMap(referringParams);
                AppActionModel appActionModel = null;
                if (singleHashMap.containsKey("actionValue")) {
                    appActionModel = new AppActionModel();
                    // The URL title starts empty and is replaced only when a companyid key is
                    // present.
                    appActionModel.setURLTitle("");
                    for (String key : singleHashMap.keySet()) {
                        // Both actionvalue and insuredid write actionValue, and both actionvalue1
                        // and email write actionValue1. When both keys of a pair are present,
                        // HashMap iteration order decides which value stays.
                        if (key.equalsIgnoreCase("actionvalue"))
                            appActionModel.setActionValue(singleHashMap.get(key).toString());
                        if (key.equalsIgnoreCase("actionvalue1"))
                            appActionModel.setActionValue1(singleHashMap.get(key).toString());
                        // actiontype goes through Integer.parseInt, so a non-numeric value throws
                        // inside the callback.
                        if (key.equalsIgnoreCase("actiontype"))
                            appActionModel.setAppActionType(Enums.AppActionType.getTypeFromValue(Integer.parseInt(singleHashMap.get(key).toString())));
                        if (key.equalsIgnoreCase("insuredid"))
                            appActionModel.setActionValue(singleHashMap.get(key).toString());
                        if (key.equalsIgnoreCase("email"))
                            appActionModel.setActionValue1(singleHashMap.get(key).toString());
                        if (key.equalsIgnoreCase("phone"))
                            appActionModel.setActionValue2(singleHashMap.get(key).toString());
                        if (key.equalsIgnoreCase("countrycode"))
                            appActionModel.setActionValue3(singleHashMap.get(key).toString());
                        if (key.equalsIgnoreCase("companyid"))
                            appActionModel.setURLTitle(singleHashMap.get(key).toString());
                        AppActionsUtils.getInstance().fireAction(this, Constants.appActionModel);

                    }

                }

            } else {
                // A session error is only logged, and no action is built.
                Log.i("BRANCH SDK", error.getMessage());

            }
        }).withData(this.getIntent().getData()).init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DrappSharedClass.getInstance().isLoggedIn(this)) {
            // Flags in Constants ask for a tab switch. goToChat and goToExplore reset their own
            // flag, so each request is acted on once.
            if (Constants.forceGoToChat) {
                goToChat();
            }
            if (Constants.forceGoToExplore) {
                goToExplore();
            }
            // A pending shared action is fired and then cleared, so it does not run again on the
            // next resume.
            if (Constants.appActionModel != null) {
                AppActionsUtils.getInstance().fireAction(this, Constants.appActionModel);
                Constants.appActionModel = null;
            }
            // Runs after the forced switches. Because it goes through runOnUiThread on the main
            // thread, any page it selects is the one left showing.
            openFromNotification(getIntent());
            checkIsConfirmed();
            handleAppLink();
            FireStoreManager.getInstance().logEvents(this, false, "On Start Success", Enums.FireStoreLogTag.appLifeCycle);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The branch_force_new_session extra is added first. setIntent then makes this Intent the
        // one getIntent returns, so the onResume that follows reads its extras.
        intent.putExtra("branch_force_new_session", true);
        setIntent(intent);
        Intent newIntent = getIntent(); // The intent just delivered to the activity
        // The same Intent is handled again 6000 ms later. A branch that already removed the extra
        // it keys on finds nothing on that second pass.
        new Handler(getMainLooper()).postDelayed(() -> openFromNotification(newIntent), 6000);

        if (DrappSharedClass.getInstance().isLoggedIn(this))
            handleDeepLink(false);
        else
            handleDeepLink(true);
    }

    /**
     * Reads the caseId, notificationId and notificationType extras and opens the matching screen
     * or page. Each branch removes the extras it used, because the method runs from onResume and
     * again from the delayed post in onNewIntent. Any exception is swallowed, including the one
     * from calling equals on a null userType.
     */
    void openFromNotification(Intent mainintent) {
        // Routed through runOnUiThread, so the pager, menu and activity launches run on the main
        // thread whichever thread calls the method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    DrappEventsTracker.getInstance().
                            trackEvent(MainActivity.this,
                                    DrappEvents.Notifications,
                                    map);
                    String caseId = mainintent.getStringExtra("caseId");
                    String notificationId = mainintent.getStringExtra("notificationId");
                    Enums.NotificationType type = Enums.NotificationType.returnNotificationType(mainintent.getStringExtra("notificationType"));

                    // Notification-center pushes select page 3 and its menu item, then open the
                    // detail screen for that notification id.
                    if (notificationId != null && type == Enums.NotificationType.NotificationCenter) {
                        DrappEventsTracker.getInstance().trackEvent(MainActivity.this, DrappEvents.Notifications, null);
                        mainViewPager.setCurrentItem(3);
                        bottomNavigationView.getMenu().findItem(R.id.menu_Notification).setChecked(true);

                        Intent intent = new Intent(MainActivity.this, AppNotificationDetailsActivity.class);
                        intent.putExtra("notificationId", notificationId);
                        startActivity(intent);
                        mainintent.removeExtra("notificationId");
                    }

                    // Every case push but CaseRejected and TRTPassed opens its chat. Patients
                    // ("1") land on Consult (page 2) and everyone else lands on Home (page 0).
                    if (caseId != null) {
                        // A null type also passes both inequalities, so a push carrying only a
                        // caseId still opens ConsultActivity.
                        if (type != Enums.NotificationType.CaseRejected && type != Enums.NotificationType.TRTPassed) {
                            Intent intent = new Intent(MainActivity.this, ConsultActivity.class);
                            intent.putExtra("caseId", caseId);
                            startActivity(intent);
                            mainintent.removeExtra("caseId");
                            if (userType.equals("1")) {
                                mainViewPager.setCurrentItem(2);
                                bottomNavigationView.getMenu().findItem(R.id.menu_Consult).setChecked(true);
                            } else {
                                mainViewPager.setCurrentItem(0);
                                bottomNavigationView.getMenu().findItem(R.id.menu_Home).setChecked(true);
                            }
                        }
                    }
                    // TRTPassed skips the chat. onTRTPassedClicked marks the case's notifications
                    // seen and shows the TRT sheet on page 2, and all three extras are cleared.
                    if (caseId != null && type == Enums.NotificationType.TRTPassed) {
                        onTRTPassedClicked(caseId);
                        mainintent.removeExtra("notificationId");
                        mainintent.removeExtra("caseId");
                        mainintent.removeExtra("notificationType");
                    }

                    // For user type "2", case requests go to Home and call the home fragment's
                    // setWaitingRoom 1000 ms later. Here fragmentList.get(0) has to be a
                    // DoctorHomeFragment.
                    if (type != null && userType.equals("2"))
                        if (type == Enums.NotificationType.DoctorCaseRequest) {
                            mainViewPager.setCurrentItem(0);
                            bottomNavigationView.getMenu().findItem(R.id.menu_Home).setChecked(true);
                            new Handler(getMainLooper()).postDelayed(() -> ((DoctorHomeFragment) fragmentList.get(0)).setWaitingRoom(), 1000);
                            mainintent.removeExtra("notificationId");
                            mainintent.removeExtra("notificationType");
                        }
                    if (type != null) {
                        // Fast-response waiting-time and rejection pushes start
                        // FastResponseMainActivity and then FastResponseSendActivity on top of it
                        // with the request id. The send screen's result comes back through
                        // fastResponseLauncher, and only notificationType is removed here.
                        if (type == Enums.NotificationType.FRWaitingTimePassed ||
                                type == Enums.NotificationType.FastResponseRejected) {
                            Intent mIntent = new Intent(MainActivity.this, FastResponseMainActivity.class);
                            startActivity(mIntent);
                            Intent intent = new Intent(MainActivity.this, FastResponseSendActivity.class);
                            intent.putExtra("fastResponseRequestId", mainintent.getStringExtra("fastResponseRequestId"));
                            fastResponseLauncher.launch(intent);
                            mainintent.removeExtra("notificationType");
                        }
                    }
                } catch (Exception ex) {

                }
            }

        });
    }

    /**
     * Calls setWaitingRoom on the page-0 fragment 1000 ms later. It expects the doctor fragment
     * set, where index 0 is a DoctorHomeFragment.
     */
    public void setDoctorWaitingRoom() {
        try {
            new Handler(getMainLooper()).postDelayed(() -> ((DoctorHomeFragment) fragmentList.get(0)).setWaitingRoom(), 1000);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {

        // While MeetingActivity is running, back only shows a toast and stays on this screen.
        if (DrappSharedClass.getInstance().isActivityRunning(getBaseContext(), MeetingActivity.class)) {
            Toast.makeText(this, getString(R.string.back_during_video_call), Toast.LENGTH_LONG).show();
            return;
        }
        // From page 0, back leaves the activity. From any other page it goes to Home, except for
        // user type "1" when both filter collections exist and either is non-empty. In that case
        // the Explore fragment's data is cleared and the current page stays. Example: a patient on
        // page 3 with one entry in FiltersOptions presses back, clearData runs on Explore and page
        // 3 is still shown.
        if (mainViewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else if (userType.equals("1")) {
            if (Constants.searchFilterOptionModel != null && Constants.FiltersOptions != null) {
                if (Constants.searchFilterOptionModel.size() > 0 || Constants.FiltersOptions.size() > 0) {
                    PatientExploreFragment fragment = (PatientExploreFragment) fragmentList.get(1);
                    fragment.clearData();
                } else {
                    mainViewPager.setCurrentItem(0);
                    bottomNavigationView.getMenu().findItem(R.id.menu_Home).setChecked(true);
                }
            } else {
                mainViewPager.setCurrentItem(0);
                bottomNavigationView.getMenu().findItem(R.id.menu_Home).setChecked(true);
            }

        } else {
            mainViewPager.setCurrentItem(0);
            bottomNavigationView.getMenu().findItem(R.id.menu_Home).setChecked(true);
        }

    }

    //endregion

    //region UI

    void checkIsConfirmed() {
        // The cached confirmation flag is read before the request, so the More badge can be hidden
        // at once. It must not be null, because equals is called on it below.
        String user_confirmed =
                DrappSharedClass.
                        getInstance().
                        getSharedPreferencesValue(
                                this,
                                "APP_EMAIL_CONFIRMED");
        // The More badge uses the same orange as the other badges. Its visibility is set by the
        // response and by the cached flag.
        BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.menu_More);
        badgeDrawable.setBackgroundColor(getColor(R.color.Primary_Orange));
        // The request runs in the background. onResponse shows the badge when the email is
        // unconfirmed. Only a confirmed result is written back to the cache, as "true", so this
        // method never writes "false".
        GetUserInfoAsyncTask getUserInfoAsyncTask = new GetUserInfoAsyncTask(this,
                new RequesterResult() {
                    @Override
                    public void onResponse(Object result) {
                        UserInfoModel userInfoModel = (UserInfoModel) result;
                        if (!userInfoModel.isEmailConfirmed()) {
                            badgeDrawable.setVisible(true);
                        } else {
                            badgeDrawable.setVisible(false);
                            DrappSharedClass.getInstance()
                                    .setSharedPreferencesValue(MainActivity.this,
                                            "APP_EMAIL_CONFIRMED",
                                            String.valueOf(userInfoModel.isEmailConfirmed()));
                        }
                        // The stored role decides which profile JSON is saved. Doctors store the
                        // doctor info, and anyone else stores the first patient info entry, which
                        // needs that list to be non-empty.
                        Gson gson = new Gson();
                        if (DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this)) {
                            String json = gson.toJson(userInfoModel.getDoctorInfo());
                            DrappSharedClass
                                    .getInstance()
                                    .setSharedPreferencesValue(
                                            MainActivity.this,
                                            "DOCTOR_PROFILE_KEY",
                                            json);
                        } else {
                            String json = gson.toJson(userInfoModel.getPatientInfo().get(0));
                            DrappSharedClass
                                    .getInstance()
                                    .setSharedPreferencesValue(
                                            MainActivity.this,
                                            "PATIENT_PROFILE_KEY",
                                            json);
                        }

                    }

                    // Errors and cancellation leave both the badge and the cached flags as they
                    // were.
                    @Override
                    public void onError(HashMap<String, Object> error) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
        getUserInfoAsyncTask.execute((Void) null);

        // Runs right after execute, before any response arrives, so a cached "true" hides the
        // badge immediately. If the server later reports the email unconfirmed, onResponse shows
        // it again.
        if (user_confirmed.equals("true")) {
            badgeDrawable.setVisible(false);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped for the one from getLocalContext before onCreate runs, so
        // everything the activity loads resolves through it.
        super.attachBaseContext(getLocalContext(newBase));

    }

    /**
     * Builds the five pages in a fixed order that the menu listener and the goTo helpers rely on.
     * For user type "1" the order is Home, Explore, Cases, Notifications, More. For any other
     * value it is Home, History, Balances, Notifications, More. The preference is read directly,
     * so a null value throws here.
     */
    void fillViewPager() {
        if (DrappSharedClass.
                getInstance().
                getSharedPreferencesValue(
                        this,
                        "APP_USER_TYPE_KEY").equals("1")) {
            PatientHomeFragment homeFragment = PatientHomeFragment.newInstance(this);
            fragmentList.add(homeFragment);
            PatientExploreFragment exploreFragment = new PatientExploreFragment();
            fragmentList.add(exploreFragment);
            PatientCasesFragment casesFragment = new PatientCasesFragment();
            // The cases fragment reports a count. Any count above zero shows the orange badge on
            // Consult, and zero or below hides it.
            casesFragment.setBadgeListener(numOfBadges -> {
                BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.menu_Consult);
                badgeDrawable.setBackgroundColor(getColor(R.color.Primary_Orange));
                if (numOfBadges > 0) {
                    badgeDrawable.setVisible(true);
                } else {
                    badgeDrawable.setVisible(false);
                }
            });
            fragmentList.add(casesFragment);
            NotificationFragment notificationFragment = new NotificationFragment();
            fragmentList.add(notificationFragment);
            PatientMoreFragment patientMoreFragment = new PatientMoreFragment();
            fragmentList.add(patientMoreFragment);
        } else {
            DoctorHomeFragment doctorHomeFragment = new DoctorHomeFragment();
            // Same rule as the patient cases badge, applied to the Home item with the doctor home
            // fragment's count.
            doctorHomeFragment.setListener(numOfBadges -> {
                BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.menu_Home);
                badgeDrawable.setBackgroundColor(getColor(R.color.Primary_Orange));
                if (numOfBadges > 0) {
                    badgeDrawable.setVisible(true);
                } else {
                    badgeDrawable.setVisible(false);
                }
            });
            fragmentList.add(doctorHomeFragment);
            DoctorHistoryFragment doctorHistoryFragment = new DoctorHistoryFragment();
            fragmentList.add(doctorHistoryFragment);
            DoctorBalancesFragment doctorBalancesFragment = new DoctorBalancesFragment();
            fragmentList.add(doctorBalancesFragment);
            NotificationFragment notificationFragment = new NotificationFragment();
            fragmentList.add(notificationFragment);
            DoctorMoreFragment doctorMoreFragment = new DoctorMoreFragment();
            fragmentList.add(doctorMoreFragment);
        }
        PatientMainViewPagerAdapter adapter = new PatientMainViewPagerAdapter(this, fragmentList);
        mainViewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page built from any position. The fragments
        // cast out of fragmentList stay live while another tab is shown.
        mainViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Makes the status and navigation bars transparent and sets the green gradient as the window
     * background, so it shows behind both bars. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set
     * for the bar colours to apply. Static, so it works on any Activity passed in.
     */
    public static void setStatusBarGradiant(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = AppCompatResources.getDrawable(activity, R.drawable.gradiant_green);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    //endregion

    //region Custom Methods

    private NavigationBarView.OnItemSelectedListener nav = new NavigationBarView.OnItemSelectedListener() {
        // Maps each item to a page: Home to 0, Explore or History to 1, Consult or Balances to 2,
        // Notification to 3, More to 4. This lets the patient and doctor menus share one switch,
        // and each tab logs a Firestore event under the doctor or patient tag.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // For anyone who isn't a doctor, both search fields are cleared on every tab change,
            // whichever tab was picked. Indexes 0 and 1 must be PatientHomeFragment and
            // PatientExploreFragment.
            if (!DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this)) {
                PatientExploreFragment exploreFragment = (PatientExploreFragment) fragmentList.get(1);
                exploreFragment.clearSearch();
                PatientHomeFragment homeFragment = (PatientHomeFragment) fragmentList.get(0);
                homeFragment.clearSearch();
            }

            switch (item.getItemId()) {
                case R.id.menu_Notification:
                    // Reloads notifications before the page is shown. A failure there is ignored,
                    // so the page still switches.
                    try {
                        NotificationFragment notificationFragment = (NotificationFragment) fragmentList.get(3);
                        notificationFragment.getNotifications();
                    } catch (Exception ex) {

                    }
                    mainViewPager.setCurrentItem(3);
                    // Opening the tab stores "false" for the badge flag and hides the badge. It
                    // stays hidden on later checks until something else stores "true".
                    checkBadgeNotification(true);
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this))
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Doctor Notifications",
                                        Enums.FireStoreLogTag.doctorHomeTabs);
                    else
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Patient Notifications",
                                        Enums.FireStoreLogTag.patientHomeTabs);
                    break;
                case R.id.menu_More:
                    mainViewPager.setCurrentItem(4);
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this))
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Doctor More",
                                        Enums.FireStoreLogTag.doctorHomeTabs);
                    else
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Patient More",
                                        Enums.FireStoreLogTag.patientHomeTabs);
                    break;
                case R.id.menu_Home:
                    mainViewPager.setCurrentItem(0);
                    DrappEventsTracker.getInstance().trackEvent(MainActivity.this, DrappEvents.Home, null);
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this))
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Doctor Home",
                                        Enums.FireStoreLogTag.doctorHomeTabs);
                    else
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Patient Home",
                                        Enums.FireStoreLogTag.patientHomeTabs);
                    break;
                case R.id.menu_Balances:
                case R.id.menu_Consult:
                    mainViewPager.setCurrentItem(2);
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this))
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Doctor Balances",
                                        Enums.FireStoreLogTag.doctorHomeTabs);
                    else
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Patient Cases",
                                        Enums.FireStoreLogTag.patientHomeTabs);
                    break;
                case R.id.menu_History:
                case R.id.menu_Explore:
                    mainViewPager.setCurrentItem(1);
                    // The Explore analytics event is sent only for non-doctors. Doctors on History
                    // only get the Firestore log.
                    if (!DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        DrappEventsTracker.getInstance().trackEvent(MainActivity.this, DrappEvents.Explore, hashMap);

                    }
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(MainActivity.this))
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Doctor History",
                                        Enums.FireStoreLogTag.doctorHomeTabs);
                    else
                        FireStoreManager.getInstance().
                                logEvents(MainActivity.this,
                                        false,
                                        "Patient Explore",
                                        Enums.FireStoreLogTag.patientHomeTabs);
                    break;
            }
            // After any selection, the notification fragment's text is cleared 800 ms later,
            // whichever tab was picked.
            new android.os.Handler(getMainLooper()).postDelayed(
                    () -> ((NotificationFragment) fragmentList.get(3)).clearText(), 800);

            // Returning true lets the bar show the tapped item as selected.
            return true;
        }
    };

    @Override
    public void OnActionBarSearchClicked(String searchText) {
        hideKeyboard(this);
        mainViewPager.setCurrentItem(1);
        PatientExploreFragment exploreFragment = (PatientExploreFragment) fragmentList.get(1);
        exploreFragment.searchFromHomePage(searchText);
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.menu_Explore);
        item.setChecked(true);
    }

    /**
     * Marks this case's unseen notifications as seen, then selects page 2 and shows the TRT bottom
     * sheet for the case. Any exception while setting this up is dropped.
     */
    public void onTRTPassedClicked(String caseId) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.
                    collection("notifications").
                    whereEqualTo("isSeen", false).
                    whereEqualTo("actionValue", caseId).
                    addSnapshotListener((snapshots, e) -> {

                        if (snapshots != null) {
                            for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                UserNotificationModel userNotificationModel = new UserNotificationModel(dc.getDocument());
                                userNotificationModel.updateIsSeen();
                            }
                        }
                    });
            mainViewPager.setCurrentItem(2);
            bottomNavigationView.getMenu().findItem(R.id.menu_Consult).setChecked(true);
            BottomSheetTrt bottomSheetTrt = new BottomSheetTrt();
            bottomSheetTrt.setData(this, caseId);
            bottomSheetTrt.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {

        }
    }

    /**
     * With withNavigation true, the stored flag becomes "false" and the badge hides. Otherwise the
     * badge shows only when APP_SHOW_NOTIFICATION_BADGE_KEY is exactly "true". Example: a stored
     * "TRUE" keeps it hidden, because equals is case-sensitive.
     */
    public void checkBadgeNotification(boolean withNavigation) {
        try {
            BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.menu_Notification);
            badgeDrawable.setBackgroundColor(getColor(R.color.Primary_Orange));
            if (withNavigation) {
                DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_SHOW_NOTIFICATION_BADGE_KEY", "false");
                badgeDrawable.setVisible(false);
            } else {
                String showNotificationBadge = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_SHOW_NOTIFICATION_BADGE_KEY");
                if (showNotificationBadge.equals("true")) {
                    badgeDrawable.setVisible(true);
                } else {
                    badgeDrawable.setVisible(false);
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a null bottom bar or a null stored value, is logged with the
            // lifecycle tag instead of thrown.
            FireStoreManager.getInstance().logEvents(this, true, "notification badge error" + ex.getMessage(), Enums.FireStoreLogTag.appLifeCycle);
        }

    }

    /**
     * Clears the forced-explore flag so onResume does not switch again, then selects page 1 and
     * checks the Explore item.
     */
    public void goToExplore() {

        hideKeyboard(this);
        Constants.forceGoToExplore = false;
        mainViewPager.setCurrentItem(1);
        bottomNavigationView.getMenu().findItem(R.id.menu_Explore).setChecked(true);

    }

    /**
     * Waits 1500 ms, switches to Explore, then opens the full specialities list on top of it.
     */
    public void goToExploreViewSpecialities() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    hideKeyboard(this);
                    Constants.forceGoToExplore = false;
                    mainViewPager.setCurrentItem(1);
                    bottomNavigationView.getMenu().findItem(R.id.menu_Explore).setChecked(true);
                    Intent intent = new Intent(this, AllSpecialitiesActivity.class);
                    startActivity(intent);
                }, 1500);

    }

    /**
     * Same delayed switch as goToExploreViewSpecialities, but asks the Explore fragment to run
     * fireExplore. The null check covers only mainViewPager, and any other exception is printed
     * and dropped.
     */
    public void goToExploreWithFilter() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    try {
                        hideKeyboard(this);
                        Constants.forceGoToExplore = false;
                        if (mainViewPager != null) {
                            mainViewPager.setCurrentItem(1);
                            MenuItem menuItem = bottomNavigationView.getMenu().findItem(R.id.menu_Explore);
                            PatientExploreFragment patientExploreFragment = (PatientExploreFragment) fragmentList.get(1);
                            patientExploreFragment.fireExplore();
                            menuItem.setChecked(true);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                }, 1500);

    }

    /**
     * Clears the forced-chat flag so onResume does not repeat the switch, then selects page 2 and
     * checks the Consult item.
     */
    public void goToChat() {
        hideKeyboard(this);
        Constants.forceGoToChat = false;
        mainViewPager.setCurrentItem(2);
        bottomNavigationView.getMenu().findItem(R.id.menu_Consult).setChecked(true);
    }

    /**
     * Works like goToChat, then asks the cases fragment to show closed cases. Index 2 must hold a
     * PatientCasesFragment.
     */
    public void goToClosedCases() {
        hideKeyboard(this);
        Constants.forceGoToChat = false;
        mainViewPager.setCurrentItem(2);
        bottomNavigationView.getMenu().findItem(R.id.menu_Consult).setChecked(true);
        PatientCasesFragment patientCasesFragment = (PatientCasesFragment) fragmentList.get(2);
        patientCasesFragment.goToClosedCase();
    }

    /**
     * Moves to the More page, then opens a chooser to share a plain-text message. The store
     * address is used as the subject, inside the message and as the chooser title.
     */
    public void goToShareMyBio() {
        hideKeyboard(this);
        Constants.forceGoToChat = false;
        mainViewPager.setCurrentItem(4);
        bottomNavigationView.getMenu().findItem(R.id.menu_More).setChecked(true);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=com.zalmerio");
        String shareMessage = "Check out Drapp for online consultations at "
                + "https://play.google.com/store/apps/details?id=com.zalmerio";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "https://play.google.com/store/apps/details?id=com.zalmerio"));
    }

    /**
     * Waits 1500 ms, then selects page 3 and checks the Notification item. Unlike the menu tap, it
     * does not reload notifications or clear the badge.
     */
    public void goToNotificationTab() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    hideKeyboard(this);
                    mainViewPager.setCurrentItem(3);
                    bottomNavigationView.getMenu().findItem(R.id.menu_Notification).setChecked(true);
                }, 1500);

    }

    /**
     * Waits 1500 ms, then selects page 1 and checks the History item.
     */
    public void goToHistory() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    hideKeyboard(this);
                    mainViewPager.setCurrentItem(1);
                    bottomNavigationView.getMenu().findItem(R.id.menu_History).setChecked(true);
                }, 1500);


    }

    /**
     * Waits 1500 ms, then selects page 2 and the Balances item. When break_down is true it also
     * opens the balances breakdown, detailed or not per detailedBreakDown, and index 2 must hold a
     * DoctorBalancesFragment.
     */
    public void goToBalance(boolean break_down, boolean detailedBreakDown) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    hideKeyboard(this);
                    mainViewPager.setCurrentItem(2);
                    bottomNavigationView.getMenu().findItem(R.id.menu_Balances).setChecked(true);
                    if (break_down) {
                        DoctorBalancesFragment doctorBalancesFragment = (DoctorBalancesFragment) fragmentList.get(2);
                        doctorBalancesFragment.openBreakDown(detailedBreakDown);
                    }
                }, 1500);

    }

    /**
     * Restarts this activity without transition animations. The new onCreate rebuilds the menu and
     * the fragment set from the current stored user type and role.
     */
    public void changeApprovedLayout() {
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //endregion

}

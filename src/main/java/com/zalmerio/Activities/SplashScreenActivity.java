/*
 * Decides which screen the app opens on at launch. onCreate shows the system splash, registers a
 * connectivity receiver, marks the user online, clears notifications, starts reading the
 * advertising ID, registers the device, tags Crashlytics and asks for the FCM token. onStart then
 * calls checkBranchIo, which starts a Branch session: Branch referral and action links are handled
 * there, and anything else goes to handleDeepLink, which reads the intent's query parameters or,
 * when the intent has no data, asks Firebase Dynamic Links. The routes end by finishing this
 * screen, most of them through OpenMainActivity, which picks the next screen from the stored user
 * ID, user type and profile flag.
 */
package com.zalmerio.Activities;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.splashscreen.SplashScreen;

import com.android.volley.VolleyLog;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.NetworkStateReceiver;
import com.zalmerio.Helpers.UserStatesHelper;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import io.branch.referral.Branch;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SplashScreenActivity extends BaseActivity {

    LinearLayoutCompat layout;

    /**
     * Receives connectivity broadcasts; onCreate creates and registers it.
     */
    BroadcastReceiver internetBroadcastReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Use the Android 12 Splash Screen...
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // The condition always returns false, so the system splash is never held past the first
        // drawn frame.
        splashScreen.setKeepOnScreenCondition(() -> false);

        // Reuses the language-selection layout as the splash content.
        setContentView(R.layout.select_language_activity);

        layout = findViewById(R.id.layout);

        // From Android 12 the system splash covers launch, so the layout's own content is hidden;
        // on older versions it stays visible while routing runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            layout.setVisibility(View.GONE);
        }

        internetBroadcastReceiver = new NetworkStateReceiver();
        this.registerReceiver(internetBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        UserStatesHelper.getInstance().updateOnline(this, Enums.UserStatus.Online);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted.
        notificationManager.cancelAll();

        // Runs in the background and is not awaited, so the calls below go ahead before the
        // advertising ID is stored.
        GetAdvertisingIdTask task = new GetAdvertisingIdTask(this);
        task.execute((Void) null);

        // AddDevice also runs again later: 3000 ms after the FCM token arrives and 6000 ms after a
        // Branch referral code is stored.
        AddDevice();

        sendDataToCrashlytics();

        // get and store FCM token
        this.getToken_2(SplashScreenActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Branch Code - New Intent
        intent.putExtra("branch_force_new_session", true);
        setIntent(intent);
    }


    @Override
    protected void onStart() {
        super.onStart();

        //showing in app message for current activity
        MoEInAppHelper.getInstance().showInApp(this);
        // Runs on every onStart, so each time the screen becomes visible the Branch session and
        // deep-link routing are started again.
        checkBranchIo();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts a Branch session for the launching intent's data and routes on the callback: an error
     * opens the default screen, a clicked Branch link with a referral code stores the code, and
     * one without a code is turned into an AppActionModel. A missing object or a link not clicked
     * through Branch falls to handleDeepLink.
     */
    void checkBranchIo() {
        // Get branch data from link when app is open

        Intent branchIntent = getIntent();
        // Add by Branch:
        branchIntent.putExtra("branch_force_new_session", true);
        // The flag is set on the launching intent before the session builder reads it.
        setIntent(branchIntent);

        Branch.sessionBuilder(this).withCallback((branchUniversalObject, linkProperties, error) -> {
            if (error == null) {
                // params are the deep linked params associated with the link that the user clicked -> was re-directed to this app

                if (branchUniversalObject != null) {
                    Log.i("BRANCH SDK", branchUniversalObject.getContentMetadata().convertToJson().toString());
                    Map<String, Object> link_params = new HashMap<>();

                    // Replaces the empty map from the line above with the link metadata converted
                    // from JSON.
                    link_params = toMap(branchUniversalObject.getContentMetadata().convertToJson());

                    // Only links clicked through Branch are read here, anything else goes to handleDeepLink
                    if (link_params.containsKey("+clicked_branch_link") && Boolean.parseBoolean(link_params.get("+clicked_branch_link").toString())) {

                        if (link_params.containsKey("referral-code")) {
                            String code = link_params.get("referral-code").toString();
                            // The code is stored under APP_REFERRAL_CODE_Key before the delayed
                            // AddDevice call below runs.
                            DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_REFERRAL_CODE_Key", link_params.get("referral-code").toString());

                            // log event when user get referral link from given doctor
                            FireStoreManager.getInstance().logEvents(this, false,
                                    link_params, Enums.FireStoreLogTag.referral);

                            // Posted to the main looper, so it still runs 6000 ms later even
                            // though OpenMainActivity finishes this screen straight away.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    () -> AddDevice(), 6000);

                            OpenMainActivity();


                        } else {
                            // Convert deepLinkData to AppActionModel, so we can use in this activity

                            AppActionModel appActionModel = new AppActionModel();
                            // Stays empty unless a companyid key overwrites it.
                            appActionModel.setURLTitle("");


                            // Keys match case-insensitively, and insuredid writes the same field
                            // as actionvalue while email writes the same field as actionvalue1.
                            // When both of a pair are present, the key iterated last wins, and
                            // HashMap iteration order is not defined. Example: {actiontype: 4,
                            // insuredid: 99, phone: 555} gives the type for 4, actionValue "99"
                            // and actionValue2 "555".
                            for (String key : link_params.keySet()) {

                                if (key.equalsIgnoreCase("actionvalue")) {
                                    appActionModel.setActionValue(link_params.get(key).toString());
                                }

                                if (key.equalsIgnoreCase("actionvalue1")) {
                                    appActionModel.setActionValue1(link_params.get(key).toString());
                                }

                                if (key.equalsIgnoreCase("actiontype")) {
                                    // An actiontype that is not a plain integer leaves the action
                                    // unset, as a link without one.
                                    try {
                                        appActionModel.setAppActionType(
                                                Enums.AppActionType.getTypeFromValue(Integer.parseInt(link_params.get(key).toString())));
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                if (key.equalsIgnoreCase("insuredid")) {
                                    appActionModel.setActionValue(link_params.get(key).toString());
                                }

                                if (key.equalsIgnoreCase("email")) {
                                    appActionModel.setActionValue1(link_params.get(key).toString());
                                }

                                if (key.equalsIgnoreCase("phone")) {
                                    appActionModel.setActionValue2(link_params.get(key).toString());
                                }

                                if (key.equalsIgnoreCase("countrycode")) {
                                    appActionModel.setActionValue3(link_params.get(key).toString());
                                }

                                if (key.equalsIgnoreCase("companyid")) {
                                    appActionModel.setURLTitle(link_params.get(key).toString());
                                }
                            }


                            // Only a logged-in user gets the action passed on under deepLinkData.
                            // Otherwise OpenMainActivity runs and the built model is dropped.
                            if (DrappSharedClass.getInstance().isLoggedIn(this)) {
                                Intent intent = new Intent(this, MainActivity.class);
                                intent.putExtra("deepLinkData", appActionModel);

                                startActivity(intent);
                                finish();
                            } else {
                                OpenMainActivity();
                            }
                        }
                    } else {
                        handleDeepLink();
                    }
                } else {
                    handleDeepLink();
                }
            } else {
                // A Branch error is only logged; the user still goes to the default screen.
                Log.i("BRANCH SDK", error.getMessage());
                OpenMainActivity();
            }

        }).withData(this.getIntent().getData()).init();
    }

    /**
     * Routes from the intent's own URI when there is one, matching the same keys as checkBranchIo
     * plus insuranceCompanyID. Without a URI it falls back to Firebase Dynamic Links, whose
     * listeners route asynchronously.
     */
    void handleDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        if (data != null) {
            AppActionModel appActionModel = new AppActionModel();
            appActionModel.setURLTitle("");
            // Names come in order of first appearance in the query, so when both keys of a pair
            // that share a field are present, the one appearing later wins.
            Set<String> keys = data.getQueryParameterNames();

            // A URI that carries Branch's referrer parameter skips parameter mapping and goes
            // straight to the default screen.
            if (keys.contains("_branch_referrer"))
                OpenMainActivity();
            else {
                for (String key : keys) {

                    if (key.equalsIgnoreCase("actionvalue")) {
                        appActionModel.setActionValue(data.getQueryParameter(key));
                    }

                    if (key.equalsIgnoreCase("actionvalue1")) {
                        appActionModel.setActionValue1(data.getQueryParameter(key));
                    }

                    if (key.equalsIgnoreCase("actiontype")) {
                        try {
                            appActionModel.setAppActionType(
                                    Enums.AppActionType.getTypeFromValue(Integer.parseInt(data.getQueryParameter(key))));
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    if (key.equalsIgnoreCase("insuredid")) {
                        appActionModel.setActionValue(data.getQueryParameter(key));
                    }

                    if (key.equalsIgnoreCase("email")) {
                        appActionModel.setActionValue1(data.getQueryParameter(key));
                    }

                    if (key.equalsIgnoreCase("phone")) {
                        appActionModel.setActionValue2(data.getQueryParameter(key));
                    }

                    if (key.equalsIgnoreCase("countrycode")) {
                        appActionModel.setActionValue3(data.getQueryParameter(key));
                    }

                    if (key.equalsIgnoreCase("companyid")) {
                        appActionModel.setURLTitle(data.getQueryParameter(key));
                    }

                    // companyid and insuranceCompanyID both set the URL title.
                    if (key.equalsIgnoreCase("insuranceCompanyID")) {
                        appActionModel.setURLTitle(data.getQueryParameter(key));
                    }
                }

                // An action exists only if actiontype was present as an integer. Logged-in users
                // receive it in MainActivity, and others have it fired directly through
                // AppActionsUtils.
                if (appActionModel.getAppActionType() != null) {
                    // Example: ?actiontype=3&actionvalue=42 from a logged-in user opens
                    // MainActivity with the type for 3 and action value "42". A user who is not
                    // logged in has the action fired here instead.
                    if (DrappSharedClass.getInstance().isLoggedIn(this)) {
                        Intent newIntent = new Intent(this, MainActivity.class);
                        newIntent.putExtra("deepLinkData", appActionModel);
                        startActivity(newIntent);
                    } else {
                        AppActionsUtils.getInstance().fireAction(this, appActionModel);
                    }

                    // Empties the launching intent's extras, including the Branch session flag,
                    // before this screen closes.
                    intent.replaceExtras(new Bundle());
                    finish();
                } else {
                    OpenMainActivity();
                }
            }
        } else {
            // Firebase resolves any pending dynamic link from the intent. Both success and failure
            // can route, and the complete listener only covers a successful task with no result.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, pendingDynamicLinkData -> {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            Log.d("Dynamic Link", "deepLink: " + deepLink);

                            // Extras are cleared once a dynamic link is found, before it is
                            // routed.
                            getIntent().replaceExtras(new Bundle());

                            String actionValue = deepLink.getQueryParameter("");

                            if (deepLink.getQueryParameter("actionType") != null) {

                                // The dynamic-link parameters are case-sensitive here
                                // ("actionType", "actionValue"), unlike the case-insensitive
                                // matching on the other paths.
                                // A value that is not a plain integer counts as 0: no action,
                                // routed as a link without one.
                                int actionTypeValue;
                                try {
                                    actionTypeValue = Integer.parseInt(deepLink.getQueryParameter("actionType"));
                                } catch (NumberFormatException e) {
                                    actionTypeValue = 0;
                                }

                                // Only a positive type builds an action. Example:
                                // actionType=5&actionValue=abc makes a model with the type for 5
                                // and value "abc", while actionType=0 or actionType=x opens the
                                // default screen.
                                if (actionTypeValue > 0) {

                                    Enums.AppActionType actionType = Enums.AppActionType.getTypeFromValue(actionTypeValue);
                                    String actionValue1 = deepLink.getQueryParameter("actionValue");

                                    AppActionModel appActionModel = new AppActionModel(actionType, actionValue1);


                                    if (DrappSharedClass.getInstance().isLoggedIn(this)) {
                                        Intent intent1 = new Intent(this, MainActivity.class);
                                        intent1.putExtra("deepLinkData", appActionModel);

                                        startActivity(intent1);
                                        finish();
                                    } else {
                                        // Not logged in: the dynamic-link action is dropped and
                                        // the default screen decides.
                                        OpenMainActivity();
                                    }
                                } else {
                                    OpenMainActivity();
                                }
                            } else {
                                OpenMainActivity();
                            }
                        } else {
                            OpenMainActivity();
                        }
                    })
                    .addOnFailureListener(this, e -> {
                        // Logged under Volley's tag; the failure still routes to the default
                        // screen.
                        Log.w(VolleyLog.TAG, "getDynamicLink:onFailure", e);
                        OpenMainActivity();
                    })
                    .addOnCompleteListener(this, task -> {
                                if (task != null) {
                                    // The listeners above run first: a failed task has no result
                                    // to read, and a screen already routed opens nothing more.
                                    if (task.isSuccessful() && task.getResult() == null && !isFinishing())
                                        OpenMainActivity();
                                } else {
                                    // A null task still routes, so the screen does not stay on the
                                    // splash.
                                    OpenMainActivity();
                                }
                            }
                    );
        }
    }

    /**
     * Requests the FCM token asynchronously; a failed request returns quietly and stores nothing.
     * On success it saves the token under APP_FCM_TOKEN_KEY and calls AddDevice 3000 ms later on
     * the main looper. The context is used only for the preference write.
     */
    public void getToken_2(Context context) {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                // Get the FCM (FireBase Cloud Messaging) token that is received from FireBase notification service
                String token = task.getResult();

                // store token to use it in other places
                DrappSharedClass.getInstance().setSharedPreferencesValue(context,
                        "APP_FCM_TOKEN_KEY", token);

                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> AddDevice(), 3000);
            }
        });


    }

    /**
     * Tags Crashlytics with the stored device ID and, under the condition below, a Doctor user
     * type, then parses the stored doctor profile JSON. Any exception on the way, including a
     * NullPointerException from a null stored user ID in user.equals, is caught and ignored.
     */
    void sendDataToCrashlytics() {
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            crashlytics.setCustomKey("DeviceId", DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_DEVICE_ID"));

            String user = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_ID_KEY");

            if (user.equals("") && DrappSharedClass.getInstance().currentUserIsDoctor(this)) {
                crashlytics.setCustomKey("UserType", "Doctor");

                Type userType = new TypeToken<DoctorInfoModel>() {
                }.getType();
                String userStr = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "DOCTOR_PROFILE_KEY");
                DoctorInfoModel doctor = new GsonBuilder().create().fromJson(userStr, userType);
            }
        } catch (
                Exception ex) {
        }
    }

    /**
     * Decide which activity will be open
     */
    void OpenMainActivity() {
        // A missing or empty user ID leads to IntroActivity. User type "2" with
        // PROFILE_COMPLETED_KEY exactly "false" leads to RegisterDoctorActivity, and any other
        // stored user goes to MainActivity.
        Intent intent = new Intent();
        String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_ID_KEY");

        if (userId != null && userId.length() > 0) {
            String type = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_TYPE_KEY");

            // new doctor need to Register
            String isProfileCompleted = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "PROFILE_COMPLETED_KEY");

            // Example: ID "17", type "2", completed "false" opens RegisterDoctorActivity; the same
            // user with completed "true", null or any other type opens MainActivity.
            if (type != null && type.length() > 0 && type.equals("2") && isProfileCompleted != null && isProfileCompleted.equals("false")) {
                //doctor
                intent.setClass(this, RegisterDoctorActivity.class);
            } else
                intent.setClass(this, MainActivity.class);
        } else
            intent.setClass(this, IntroActivity.class);

        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }


    /**
     * Reads the advertising ID on a background thread and stores it under App_Advertising_Id;
     * onCreate starts it and never reads the result. Any exception returns null and stores
     * nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetAdvertisingIdTask extends AsyncTask<Void, Void, String> {

        private Context context;

        public GetAdvertisingIdTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Blocks while reading the advertising ID, which is why it runs in doInBackground
                // and not on the main thread.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                String advertisingId = adInfo.getId();

                DrappSharedClass.getInstance().setSharedPreferencesValue(context,
                        "App_Advertising_Id", advertisingId);
                return adInfo.getId();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String advertisingId) {
        }
    }
}

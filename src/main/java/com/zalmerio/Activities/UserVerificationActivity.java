/*
 * Drives the phone one-time-code screen. onCreate reads the number, the country code and an
 * optional earlier server reply from the Intent, shows the reply's code text and option labels,
 * and starts a 30-second countdown that keeps both resend controls disabled. A resend tap calls
 * ValidateUser with that option's auth type, and a successful request replaces the stored reply.
 * When the OTP view reports a full code, OnComplete sends it with the device public key. On
 * success the returned account is written to shared preferences, and the user is either routed by
 * user type or the result is handed back to the caller.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.AuthenticateAsyncTask;
import com.zalmerio.Asynctasks.ValidateUserAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappOTP;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AuthenticateModel;
import com.zalmerio.Models.UserInfoModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class UserVerificationActivity extends BaseActivity implements DrappOTP.IDrappOtp, DrappActionBar.IDrappActionBar {
    /**
     * Sent unchanged with countryCode on every code request, and used as the username in
     * OnComplete.
     */
    String MobileNumber;
    /**
     * Code text taken from the reply's auth message; when non-empty it is shown in testOtpTextView
     * and stops onCreate from requesting a code itself.
     */
    String OTPString;
    String countryCode;

    DrappButton ResendCodeButton;
    AppCompatTextView ResendCodeTextView;

    DrappActionBar UserVerificationActionBar;
    DrappOTP otpView;
    AppCompatTextView verificationTitleTextView;

    AppCompatTextView errorOtpTextView;
    /**
     * Latest server reply; its option1 and option2 supply the auth types the two resend controls
     * send, and ValidateUser replaces it on each success.
     */
    ValidateResponseModel response;

    AppCompatTextView VoiceVerificationTextView;
    LinearLayoutCompat VoiceVerificationLayout;

    AppCompatTextView testOtpTextView;
    /**
     * Only RegisterDoctor changes behaviour: a successful login then returns a result to the
     * caller instead of opening another screen.
     */
    Enums.UserVerificationSource Type = Enums.UserVerificationSource.Login;
    boolean fromLogin;
    private FirebaseAuth mAuth;
    /**
     * Seconds shown in the resend label. Each tick decrements it, and only onFinish resets it to
     * 30, so the label starts again from 30 only after a countdown ends or is forced to end.
     */
    int counter = 30;
    /**
     * Keeps the most recent countdown so that ValidateUser's error path can cancel it and
     * re-enable the controls at once.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verification);
        otpView = findViewById(R.id.UserVerificationOTP);
        ResendCodeButton = findViewById(R.id.ResendCodeButton);
        // Registering this activity is what makes OnComplete receive the finished code.
        otpView.SetEventHandler(this);
        ResendCodeTextView = findViewById(R.id.ResendCodeTextView);
        VoiceVerificationLayout = findViewById(R.id.VoiceVerificationLayout);
        VoiceVerificationTextView = findViewById(R.id.VoiceVerificationTextView);

        testOtpTextView = findViewById(R.id.testOtpTextView);
        UserVerificationActionBar = findViewById(R.id.UserVerificationActionBar);
        verificationTitleTextView = findViewById(R.id.VerificationTitleTextView);
        errorOtpTextView = findViewById(R.id.ErrorOtpTextView);
        UserVerificationActionBar.setEventHandler(this);
        Intent intent = getIntent();
        MobileNumber = intent.getStringExtra("MobileNumber");
        countryCode = intent.getStringExtra("countryCode");
        response = intent.getParcelableExtra("response");
        // Each field of the reply is applied only when present, so the layout's default texts stay
        // when the server leaves out an option or the description.
        if (response != null) {
            if (response.getAuthMessage() != null)
                OTPString = response.getAuthMessage();
            if (response.getOption1() != null && response.getOption1().getButtonText() != null)
                ResendCodeButton.setText(response.getOption1().getButtonText());
            if (response.getOption2() != null && response.getOption2().getButtonText() != null)
                VoiceVerificationTextView.setText(response.getOption2().getButtonText());
            if (response.getOtpDescription() != null && response.getOtpDescription().length() > 0)
                verificationTitleTextView.setText(response.getOtpDescription());
        }
        // The int extra defaults to 0 and is turned into its decimal string before the lookup,
        // e.g. 2 becomes "2".
        Type = Enums.UserVerificationSource.getTValue(String.valueOf(intent.getIntExtra("Type", 0)));

        fromLogin = intent.getBooleanExtra("fromLogin", false);
        // A request is sent only when option1 has button text, but the error is cleared and the
        // countdown restarted in either case.
        ResendCodeButton.setOnClickListener(view -> {
            if (response != null && response.getOption1() != null && response.getOption1().getButtonText() != null)
                ValidateUser(response.getOption1().getAuthType());
            // setTimer, called two lines below, disables the button again, so it stays disabled
            // for the whole countdown.
            ResendCodeButton.setEnabled(true);
            errorOtpTextView.setVisibility(View.GONE);
            errorOtpTextView.setText("");
            setTimer();
        });
        // Same as the resend button, but it sends option2's auth type.
        VoiceVerificationTextView.setOnClickListener(v -> {
            if (response != null && response.getOption2() != null && response.getOption2().getButtonText() != null)
                ValidateUser(response.getOption2().getAuthType());
            errorOtpTextView.setVisibility(View.GONE);
            errorOtpTextView.setText("");
            ResendCodeButton.setEnabled(true);
            setTimer();
        });
        // From login, an existing code is only displayed. Otherwise a missing code triggers
        // ValidateUser(0) so that a code is requested on arrival.
        if (fromLogin) {
            if (OTPString != null && !OTPString.equals(""))
                testOtpTextView.setText(OTPString);
        } else {
            if (OTPString != null && !OTPString.equals(""))
                testOtpTextView.setText(OTPString);
            else
                ValidateUser(0);
        }
        // Runs on every creation, so the resend controls are disabled for the first 30 seconds.
        setTimer();

        LoginActivity.deleteAllFilesInDocuments(UserVerificationActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the MoEngage in-app context to the single page name each time the screen starts.
        final MoEInAppHelper object = MoEInAppHelper.getInstance();
        Set<String> pageContext = new HashSet<>();
        pageContext.add("User Verification");
        object.setInAppContext(pageContext);
    }

    /**
     * Disables both resend controls and shows the label, then counts down 30 seconds and updates
     * the label once a second.
     */
    void setTimer() {
        ResendCodeButton.setEnabled(false);

        VoiceVerificationLayout.setEnabled(false);
        VoiceVerificationTextView.setEnabled(false);
        ResendCodeTextView.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                counter--;
                // Pads single digits: counter 7 gives "0:07", counter 12 gives "0:12".
                if (counter < 10) {
                    ResendCodeTextView.setText(getString(R.string.Resend_in) + " 0:0" + String.valueOf(counter));
                } else {
                    ResendCodeTextView.setText(getString(R.string.Resend_in) + " 0:" + String.valueOf(counter));
                }
            }

            // Re-enables the controls, hides the label and resets counter so the next countdown
            // shows 30 again.
            public void onFinish() {
                ResendCodeButton.setEnabled(true);

                VoiceVerificationLayout.setEnabled(true);
                VoiceVerificationTextView.setEnabled(true);
                ResendCodeTextView.setText("");
                counter = 30;
                ResendCodeTextView.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Asks the server to send a code by the channel given in type; 0 is the value onCreate uses
     * when it has no code.
     */
    void ValidateUser(int type) {
        // Request an OTP for the phone number
        FireStoreManager.getInstance().logEvents(UserVerificationActivity.this, false, "Send OTP", Enums.FireStoreLogTag.login);

        ValidateUserAsyncTask validateUserAsyncTask = new ValidateUserAsyncTask(UserVerificationActivity.this, countryCode, MobileNumber, type, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // The callback switches to the UI thread before it reads the reply or touches any
                // views.
                runOnUiThread(() -> {
                    ValidateResponseModel model = (ValidateResponseModel) response;
                    //Application successfully sent the OTP to the phone number :
                    Log.d("OTP Response", "OTP send for " + MobileNumber);
                    FireStoreManager.getInstance().logEvents(UserVerificationActivity.this, false, "OTP send for " + MobileNumber, Enums.FireStoreLogTag.login);

                    // Stores the new reply so later resend taps use its options; the button labels
                    // are not refreshed here.
                    UserVerificationActivity.this.response = model;
                    testOtpTextView.setText(model.getAuthMessage());
                });
            }

            @Override
            public void onError(HashMap<String, Object> map) {
                Log.v("OtpDebug", "error OTP:" + map.toString());
                // Shows the error's MessageTitle, or an empty text if it is absent. It then
                // cancels the countdown and calls onFinish directly so both resend controls are
                // usable at once.
                runOnUiThread(() -> {
                    Object title = map.get("MessageTitle");
                    errorOtpTextView.setVisibility(View.VISIBLE);
                    errorOtpTextView.setText(title != null ? title.toString() : "");
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                });

            }

            @Override
            public void onCancelled() {

            }
        });

        // The task takes no input; all of its parameters came through the constructor.
        validateUserAsyncTask.execute((Void) null);

    }

    /**
     * Rebuilds the key from its own encoded bytes as an RSA PKCS#8 key through KeyFactory and
     * returns that encoding in Base64. Any exception, such as a non-RSA key, prints the stack
     * trace and returns null.
     */
    public static String privateKeyToString(PrivateKey privateKey) {
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKey.getEncoded());
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            return Base64.getEncoder().encodeToString(privateKey.getEncoded());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Called by the OTP view with the complete code; freezes the input, then exchanges the code
     * for a session.
     */
    @Override
    public void OnComplete(final String completeOTP) {
        // Disable the InputField to wait the server result
        otpView.changeOTPStatus(DrappEditText.EditTextMode.InActive);
        hideKeyboard(UserVerificationActivity.this);
        // A master key is created through EncryptionManager before the stored public key is read
        // and attached to the request.
        EncryptionManager encryptionManager = new EncryptionManager(UserVerificationActivity.this);
        encryptionManager.createMasterKey(UserVerificationActivity.this);
        String publicKey = DrappSharedClass.getInstance().getSharedPreferencesValue(UserVerificationActivity.this, "APP_PGP_PUBLIC_KEY");

        AuthenticateModel model = new AuthenticateModel();
        // Grant type 0, with the phone number as username and the typed code as password.
        model.setGrant_type(0);
        model.setUsername(MobileNumber);
        model.setCountryCode(countryCode);
        model.setPassword(completeOTP);
        model.setDevicePublicKey(publicKey);

        AuthenticateAsyncTask authenticateAsyncTask = new AuthenticateAsyncTask(UserVerificationActivity.this, model, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                runOnUiThread(() -> {
                    // The callback switches to the UI thread before it marks the input as filled
                    // and stores the returned account.
                    otpView.changeOTPStatus(DrappEditText.EditTextMode.Filled);
                    UserInfoModel model = (UserInfoModel) response;
                    FireStoreManager.getInstance().logEvents(UserVerificationActivity.this, false, "Login done / mobile number : " + MobileNumber, Enums.FireStoreLogTag.login);

                    // Adds a leading plus to a non-empty number, e.g. "123" becomes "+123"; null
                    // or empty numbers are stored as they are.
                    if (model.getPhoneNumber() != null && model.getPhoneNumber().length() > 0) {
                        model.setPhoneNumber("+" + model.getPhoneNumber());
                    }
                    // Every value is stored as a string; the user type and email flag go through
                    // String.valueOf, e.g. true becomes "true".
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_TOKEN_KEY", model.getAccessToken());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_USER_ID_KEY", model.getUserId());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_USER_TYPE_KEY", String.valueOf(model.getUserType()));
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_EMAIL_KEY", model.getEmail());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_PHONE_KEY", model.getPhoneNumber());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_EMAIL_CONFIRMED", String.valueOf(model.isEmailConfirmed()));
                    // For an unconfirmed email, the notified flag is reset to "false".
                    if (!model.isEmailConfirmed()) {
                        DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_EMAIL_CONFIRMED_USER_NOTIFIED", String.valueOf(false));
                    }
                    /* Get Firebase Info */
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_FIREBASE_USER_ID", model.getFirebaseAccess().getUserId());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_FIREBASE_USER_NAME", model.getFirebaseAccess().getUsername());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_FIREBASE_USER_PASSWORD", model.getFirebaseAccess().getPassword());

                    // User type 1 is a patient: the first patientInfo entry gives the profile id
                    // and is stored as JSON. Any other type is handled as a doctor.
                    if (model.getUserType() == 1) {
                        DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_PROFILE_ID_KEY", model.getPatientInfo().get(0).getId());
                        String json = new Gson().toJson(model.getPatientInfo().get(0));
                        DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "PATIENT_PROFILE_KEY", json);
                    } else {
                        String json = new Gson().toJson(model.getDoctorInfo());
                        DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "DOCTOR_PROFILE_KEY", json);
                        DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_PROFILE_ID_KEY", model.getDoctorInfo().getId());
                        DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_PROFILE_STATUS_KEY", String.valueOf(model.getDoctorInfo().getProfileStatus()));
                        DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_DOCTOR_BIO_URL_KEY", model.getDoctorInfo().getProfileUrl());
                    }
                    DrappEventsTracker.getInstance().loginMoEngaged(UserVerificationActivity.this);
                    DrappEventsTracker.getInstance().setMoEngagedData(UserVerificationActivity.this);
                    FireStoreManager.getInstance().login(UserVerificationActivity.this);

                    // Store the FCM token and register the device
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful()) {
                                String token = task.getResult();
                                DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "APP_FCM_TOKEN_KEY", token);
                                AddDevice();
                            }
                        }
                    });
                    // Stores the current time in milliseconds, as a string, under the folder-name
                    // key.
                    DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, Constants.FOLDER_NAME, String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    // In doctor registration this screen only confirms the number: it returns
                    // result code 1 with the launching Intent and closes.
                    if (Type == Enums.UserVerificationSource.RegisterDoctor) {
                        Intent returnIntent = getIntent();
                        setResult(1, returnIntent);
                        finish();
                    } else {
                        Intent intent;
                        // A patient with a granted case goes to FreeConsultationActivity with the
                        // case as "data"; other patients go to MainActivity. An incomplete first
                        // profile adds showPatientHealthProfile.
                        if (model.getUserType() == 1) {
                            if (model.getGrantedCase() != null) {
                                intent = new Intent(UserVerificationActivity.this, FreeConsultationActivity.class);
                                intent.putExtra("data", model.getGrantedCase());
                            } else {
                                intent = new Intent(UserVerificationActivity.this, MainActivity.class);
                            }
                            if (!model.getPatientInfo().get(0).isCompletedProfile()) {
                                intent.putExtra("showPatientHealthProfile", true);
                            }
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back
                            // cannot return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        } else {
                            // A doctor with an incomplete profile is marked PROFILE_COMPLETED_KEY
                            // "false" and sent to RegisterDoctorActivity.
                            if (model.getDoctorInfo().isCompletedProfile()) {
                                intent = new Intent(UserVerificationActivity.this, MainActivity.class);
                            } else {
                                DrappSharedClass.getInstance().setSharedPreferencesValue(UserVerificationActivity.this, "PROFILE_COMPLETED_KEY", "false");
                                intent = new Intent(UserVerificationActivity.this, RegisterDoctorActivity.class);
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        }
                        // Login event tracking
                        HashMap<String, String> loginEventDictionary = new HashMap<>();
                        loginEventDictionary.put("Operating system", "Android");
                        DrappEventsTracker.getInstance().trackEvent(UserVerificationActivity.this, DrappEvents.Login, loginEventDictionary);
                        // The Runnable needs an effectively final copy of intent.
                        Intent finalIntent = intent;
                        // Waits 1500 ms on the main looper, then opens the chosen screen and
                        // finishes this activity together with the ones below it in the task.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(finalIntent);
                                finishAffinity();
                            }
                        }, 1500);
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> map) {

                // Puts the OTP view into its error state, shows the server's MessageTitle and logs
                // it with the error flag set to true.
                otpView.changeOTPStatus(DrappEditText.EditTextMode.Error);
                errorOtpTextView.setVisibility(View.VISIBLE);
                errorOtpTextView.setText(map.get("MessageTitle").toString());
                FireStoreManager.getInstance().logEvents(UserVerificationActivity.this, true, map.get("MessageTitle").toString(), Enums.FireStoreLogTag.login);

            }

            @Override
            public void onCancelled() {

            }
        });
        authenticateAsyncTask.execute((Void) null);
    }

    /**
     * The other action-bar callbacks are required by the interface but do nothing on this screen.
     */
    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void onFilterClick() {

    }

    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void OnSearchButtonClick(String searchKeyword) {

    }

    @Override
    public void OnSearchTextChanged(String searchKeyword) {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }
}

/*
 * Runs the second step of changing the account's phone number: it shows the code-entry screen,
 * sends the entered code to the server, and offers timed resend and voice-call options. onCreate
 * reads the new number, country code and server response from the Intent, fills in labels and
 * starts the countdown. The DrappOTP view calls OnComplete when a full code has been typed, and
 * the resend buttons go through newPhoneOtp. setTimer and its timer callbacks share the counter
 * field and toggle the same resend controls.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.NewPhoneNumberOtpAsyncTask;
import com.zalmerio.Asynctasks.UpdatePhoneNumberAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappOTP;
import com.zalmerio.Fragments.BottomSheetStatus;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;

import java.util.HashMap;

public class ChangeMobileNumberOtpActivity extends BaseActivity implements DrappOTP.IDrappOtp{

    DrappOTP otpView;
    AppCompatTextView testOtpTextView,verificationTitleTextView,errorOtpTextView,ResendCodeTextView,VoiceVerificationTextView;
    DrappButton ResendCodeButton;
    DrappActionBar actionBar;
    /**
     * Replaced in onCreate by the value decoded from the "Type" extra.
     */
    Enums.UserVerificationSource Type = Enums.UserVerificationSource.Login;
    LinearLayoutCompat VoiceVerificationLayout;
    String MobileNumber,OTPString,countryCode;
    ValidateResponseModel response;
    boolean fromLogin;
    /**
     * Seconds left on the resend countdown. It is shared by every CountDownTimer that setTimer
     * creates and is reset to 30 only in onFinish.
     */
    int counter = 30;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number_otp);

        otpView = findViewById(R.id.UserVerificationOTP);
        ResendCodeButton = findViewById(R.id.ResendCodeButton);
        otpView.SetEventHandler(this);
        ResendCodeTextView = findViewById(R.id.ResendCodeTextView);
        VoiceVerificationLayout = findViewById(R.id.VoiceVerificationLayout);
        VoiceVerificationTextView = findViewById(R.id.VoiceVerificationTextView);
        testOtpTextView = findViewById(R.id.testOtpTextView);
        actionBar = findViewById(R.id.UserVerificationActionBar);
        verificationTitleTextView = findViewById(R.id.VerificationTitleTextView);
        errorOtpTextView = findViewById(R.id.ErrorOtpTextView);


        Intent intent = getIntent();
        MobileNumber = intent.getStringExtra("MobileNumber");
        countryCode = intent.getStringExtra("countryCode");
        // The parcelled response supplies the hint code, the two option labels and the
        // description. Each label is set only when present, so the layout's default text stays
        // otherwise.
        response = intent.getParcelableExtra("response");
        if (response!=null){
            if (response.getAuthMessage()!=null){
                OTPString = response.getAuthMessage();
                testOtpTextView.setText(OTPString);
            }if (response.getOption1()!=null){
                if (response.getOption1().getButtonText()!=null){
                    ResendCodeButton.setText(response.getOption1().getButtonText());
                }
            }if (response.getOption2()!=null){
                if (response.getOption2().getButtonText()!=null){
                    VoiceVerificationTextView.setText(response.getOption2().getButtonText());
                }
            }if (response.getOtpDescription()!=null){
                if (response.getOtpDescription().length()>0){
                    verificationTitleTextView.setText(response.getOtpDescription());
                }
            }
        }
        // The extra is read as an int, with 0 when missing, and passed to getTValue as its decimal
        // string.
        Type = Enums.UserVerificationSource.getTValue(String.valueOf(intent.getIntExtra("Type", 0)));
        fromLogin = intent.getBooleanExtra("fromLogin",false);

        // A resend asks the server for a new code with option1's auth type, clears any earlier
        // error and restarts the countdown. setTimer disables the button again right after the
        // enable call below.
        ResendCodeButton.setOnClickListener(view -> {
            if (response.getOption1()!=null){
                if (response.getOption1().getButtonText()!=null){
                    newPhoneOtp(response.getOption1().getAuthType());

                }
            }
            ResendCodeButton.setEnabled(true);
            errorOtpTextView.setVisibility(View.GONE);
            errorOtpTextView.setText("");
            setTimer();
        });
        // Same flow as the resend button, but it uses option2's auth type.
        VoiceVerificationTextView.setOnClickListener(view -> {
            if (response.getOption2()!=null){
                if (response.getOption2().getButtonText()!=null){
                    newPhoneOtp(response.getOption2().getAuthType());
                }
            }
            errorOtpTextView.setVisibility(View.GONE);
            errorOtpTextView.setText("");
            ResendCodeButton.setEnabled(true);
            setTimer();
        });

        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String Query) {

            }

            @Override
            public void OnSearchTextChanged(String Query) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });

        // Starting the countdown at once keeps both resend paths locked for the first 30 seconds
        // after a code is sent.
        setTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DrappEventsTracker.getInstance().trackScreenView("Change Mobile Number OTP");
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Locks the resend controls and shows a "Resend in" label for 30 s, with a tick every second.
     * Each tick lowers counter first and pads single digits. For example, counter 10 becomes 9 and
     * is shown as "0:09", while 15 becomes 14 and is shown as "0:14".
     */
    void setTimer(){
        ResendCodeButton.setEnabled(false);
        VoiceVerificationLayout.setEnabled(false);
        VoiceVerificationTextView.setEnabled(false);
        ResendCodeTextView.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

                counter--;
                if (counter < 10){
                    ResendCodeTextView.setText(getString(R.string.Resend_in) + " " + "0:"+"0"+String.valueOf(counter));
                }else{
                    ResendCodeTextView.setText(getString(R.string.Resend_in) + " " + "0:"+String.valueOf(counter));
                }

            }

            // When the 30 s are up, this re-enables both resend paths, hides the label and
            // restores counter to 30 so the next countdown starts from the top.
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
     * Called by the DrappOTP view with the typed code. It submits the number, country code and
     * code in one request. On success the returned message is shown in a status sheet, and closing
     * that sheet ends the activity.
     */
    @Override
    public void OnComplete(String OTP) {

        new UpdatePhoneNumberAsyncTask(this,MobileNumber,countryCode,OTP, new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                String StringResult = (String)result;
                // The stored user is refreshed before the success sheet appears, so the sheet
                // shows only after the refresh succeeds. If the refresh fails or is cancelled,
                // nothing is shown.
                DrappSharedClass.getInstance().updateLocalUser(ChangeMobileNumberOtpActivity.this,new RequesterResult() {
                    @Override
                    public void onResponse(Object result) {
                        new BottomSheetStatus(ChangeMobileNumberOtpActivity.this, true,
                                StringResult, () -> finish()).show(getSupportFragmentManager(),null);
                    }

                    @Override
                    public void onError(HashMap<String, Object> result) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });

            }

            @Override
            public void onError(HashMap<String, Object> result) {
                // A rejected code puts the OTP boxes into error mode and shows the "MessageTitle"
                // entry of the error map below them.
                otpView.changeOTPStatus(DrappEditText.EditTextMode.Error);
                errorOtpTextView.setVisibility(View.VISIBLE);
                errorOtpTextView.setText(result.get("MessageTitle").toString());

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Requests a fresh code for the same number through the chosen channel. authType comes from
     * option1 or option2 of the response. A non-null reply is logged locally and recorded as a
     * login-tagged FireStore event.
     */
    void newPhoneOtp(int authType) {

        new NewPhoneNumberOtpAsyncTask(this,MobileNumber,countryCode,authType, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                ValidateResponseModel Response = (ValidateResponseModel) result;
                if (Response!=null) {
                    Log.d("OTP Response","OTP send for "+ MobileNumber);
                    FireStoreManager.getInstance().logEvents(ChangeMobileNumberOtpActivity.this,false, "OTP send for "+ MobileNumber, Enums.FireStoreLogTag.login);
                    if (Response.getAuthMessage() != null && !Response.getAuthMessage().isEmpty()) {

                        OTPString = Response.getAuthMessage();
                        testOtpTextView.setText(Response.getAuthMessage());
                    }
                }

            }

            @Override
            public void onError(HashMap<String, Object> result) {
                // An offline error arrives on the task's thread, so the views change on the UI
                // thread, after the click that started the countdown.
                runOnUiThread(() -> {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                    if (result != null && result.get("MessageTitle") != null) {
                        errorOtpTextView.setVisibility(View.VISIBLE);
                        errorOtpTextView.setText(result.get("MessageTitle").toString());
                    }
                });
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}

/*
 * Signs a user in by email, using either a password or a one-time code sent to that address.
 * Editing the email enables the send-code button and hides and clears the code section. A
 * successful send reveals the code section and relabels the button to resend. On each click the
 * login button checks the code field: a non-empty code goes to code validation, otherwise the
 * email and password go to password validation. Both successful paths open the phone-number login
 * screen with "email" and "password" extras; on the code path, "password" carries the string
 * returned by the validation task.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.EmailOTPValidateAsyncTask;
import com.zalmerio.Asynctasks.ForgetPasswordAsyncTask;
import com.zalmerio.Asynctasks.ValidateEmailLoginAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LoginWithEmailActivity extends BaseActivity {
    AppCompatImageView passwordImageView;
    DrappEditText passwordEditText;
    DrappEditText emailEditText;
    AppCompatTextView registerTextView;
    AppCompatTextView forgotPasswordTextView;
    DrappButton loginButton;
    DrappActionBar loginByEmailActionBar;

    LinearLayoutCompat verificationLayout;
    DrappEditText verificationCodeEditText;
    DrappButton sendOTP;
    AppCompatTextView emailErrorTextView, otpErrorTextView;
    /**
     * Starts false to match the masked transformation set in onCreate; only the eye icon's click
     * handler flips it.
     */
    boolean  isPasswordShow = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_email);
        passwordImageView=findViewById(R.id.PasswordImageView);
        passwordEditText=findViewById(R.id.PasswordEditText);
        emailEditText=findViewById(R.id.EmailEditText);
        registerTextView=findViewById(R.id.RegisterTextView);
        forgotPasswordTextView=findViewById(R.id.ForgotPasswordTextView);
        loginButton=findViewById(R.id.LoginButton);
        loginByEmailActionBar=findViewById(R.id.LoginByEmailActionBar);

        verificationLayout=findViewById(R.id.VerificationLayout);
        verificationCodeEditText=findViewById(R.id.VerificationCodeEditText);
        sendOTP = findViewById(R.id.SendOTP);

        emailErrorTextView = findViewById(R.id.EmailErrorTextView);
        otpErrorTextView = findViewById(R.id.OTPErrorTextView);

        // Masks the password from the start, so the first tap on the eye icon, which sees
        // isPasswordShow as false, switches to plain text.
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        initializeEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the in-app messaging context to this screen's label on every start, so it is
        // applied again when the user returns to this screen.
        Set<String> strings = new HashSet<>();
        strings.add("Login With Email");
        MoEInAppHelper.getInstance().setInAppContext(strings);

    }

    /**
     * Called once from onCreate after every view field is bound; each listener below dereferences
     * those fields.
     */
    void initializeEvents() {
        loginByEmailActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchTextChanged(String s) {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String s) {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                // Back in the action bar behaves exactly like the system back key.
                onBackPressed();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });


        passwordImageView.setOnClickListener(v -> {
            if (isPasswordShow) {
                isPasswordShow = false;
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_eye));
            } else {
                isPasswordShow = true;
                // HideReturnsTransformationMethod only hides carriage returns, so the password
                // characters show as typed.
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_unview));
            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check does not trim, so an email of only spaces still enables the
                // send-code button.
                if (emailEditText.getText().toString().length() > 0) {
                    sendOTP.setEnabled(true);
                } else {
                    sendOTP.setEnabled(false);
                }
                // Any edit to the email drops a code already requested. Clearing the code field
                // also runs that field's watcher, which disables login because the code is then
                // empty.
                verificationLayout.setVisibility(View.GONE);
                verificationCodeEditText.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendOTP.setOnClickListener(v -> sendOTP());

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only password edits run this check, so typing in the email field alone does not
                // change the login button.
                if (emailEditText.getText().toString().trim().length() > 0 && passwordEditText.getText().toString().trim().length() > 0) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The login button submits the verification code when one is entered, otherwise the password.
        loginButton.setOnClickListener(v -> {
            // This is decided on every click from the code field, so a typed code wins over a
            // filled password: with password "abc" and code "1234", the code is validated and the
            // password is ignored.
            if (verificationCodeEditText.getText().toString().trim().length() > 0) {
                validateEmailOtp();
            } else {
                Validate();
            }
        });

        //enable login once both email and verification code are entered
        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher and the password watcher both set the same button state, so the
                // field edited last decides whether login is enabled.
                if (emailEditText.getText().toString().trim().length() > 0 && verificationCodeEditText.getText().toString().trim().length() > 0) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //@Onclick Forgot password popup
        forgotPasswordTextView.setOnClickListener(v -> showDrappAlert("Forgot Password?", "Contact us and we will help you verify your account.", "Contact Support", "Try Again", new AlertResult() {
            @Override
            public void onOkClicked() {
                Intent intent=new Intent(LoginWithEmailActivity.this, CustomerSupportActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancelClicked() {

            }
        }));

        //@Click to  onclick Register
        registerTextView.setOnClickListener(v -> {
            Intent intent = new Intent(this, RegisterActivity.class);
            // Starts registration in a fresh task, and finishAffinity closes this activity and the
            // ones below it with the same affinity, so back from registration does not return
            // here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        });
    }

    /**
     * Validates the trimmed email and password; the two trailing empty strings are passed through
     * to the task as they are. The button animates until the request ends. Success opens phone
     * login, and failure shows the server's "MessageBody" in a bottom sheet, so the error map must
     * hold a non-null entry for that key.
     */
    void Validate() {
        loginButton.startAnimation();
        ValidateEmailLoginAsyncTask _objLoginTask = new ValidateEmailLoginAsyncTask(LoginWithEmailActivity.this, emailEditText.getText().toString().trim(), passwordEditText.getText().toString().trim(), "", "", new RequesterResult() {

            @Override
            public void onResponse(Object Result) {
                // The animation is reverted before navigating, so the button is back in its normal
                // state if the user comes back to this screen.
                loginButton.revertAnimation();
                Intent intent=new Intent(LoginWithEmailActivity.this, LoginByPhoneNumberActivity.class);
                intent.putExtra("email",emailEditText.getText().toString().trim() );
                intent.putExtra("password", passwordEditText.getText().toString().trim());
                startActivity(intent);
            }

            @Override
            public void onError(HashMap<String, Object> Data) {
                loginButton.revertAnimation();
                // The empty onSuccess callback means dismissing the sheet just leaves the user on
                // this screen to try again.
                BottomSheetInviteStatus _objBottomSheetInviteStatus = new BottomSheetInviteStatus(LoginWithEmailActivity.this, false, Data.get("MessageBody").toString(), new RequestResult() {
                    @Override
                    public void onSuccess() {

                    }
                });
                _objBottomSheetInviteStatus.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onCancelled() {

            }
        });
        _objLoginTask.execute((Void)null);
    }

    //get otp
    void sendOTP() {
        // Unlike the login paths, the email is sent here without trimming.
        ForgetPasswordAsyncTask getOTP = new ForgetPasswordAsyncTask(LoginWithEmailActivity.this,emailEditText.getText().toString(), new RequesterResult() {
            @Override
            public void onResponse(Object Result) {
                // A null result leaves the code section hidden and the button label unchanged, but
                // the email error below is still cleared.
                String otp = (String) Result;
                if (otp != null) {
                    verificationLayout.setVisibility(View.VISIBLE);
                    sendOTP.setText(getString(R.string.Resend));
                }
                emailErrorTextView.setText("");
                emailErrorTextView.setVisibility(View.GONE);
            }

            @Override
            public void onError(HashMap<String, Object> Data) {
                // The error map must hold a non-null "MessageBody" entry. Hiding the code section
                // keeps the user from entering a code for a send that failed.
                runOnUiThread(() -> {
                    verificationLayout.setVisibility(View.GONE);
                    emailErrorTextView.setText(Data.get("MessageBody").toString());
                    emailErrorTextView.setVisibility(View.VISIBLE);
                });

            }

            @Override
            public void onCancelled() {

            }
        });
        getOTP.execute((Void) null);
    }

    /**
     * Validates the trimmed email and code together. On success it moves to phone login; on
     * failure it shows the server message under the code field.
     */
    void validateEmailOtp() {
        EmailOTPValidateAsyncTask emailObj = new EmailOTPValidateAsyncTask(LoginWithEmailActivity.this, emailEditText.getText().toString().trim(),
                verificationCodeEditText.getText().toString().trim(), new RequesterResult() {
            @Override
            public void onResponse(Object Result) {
                runOnUiThread(() -> {
                    // The string returned by the server is passed on as the "password" extra, so
                    // the phone-number screen gets the same keys as on the password path.
                    String data = (String) Result;
                    Intent intent=new Intent(LoginWithEmailActivity.this, LoginByPhoneNumberActivity.class);
                    intent.putExtra("email",emailEditText.getText().toString().trim());
                    intent.putExtra("password",data );
                    startActivity(intent);
                });
            }

            @Override
            public void onError(HashMap<String, Object> Data) {
                runOnUiThread(() -> {
                    // Once shown, this error stays visible: nothing in this class hides it again,
                    // not even a later success or a new email.
                    otpErrorTextView.setText(Data.get("MessageBody").toString());
                    otpErrorTextView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        emailObj.execute((Void) null);
    }

}

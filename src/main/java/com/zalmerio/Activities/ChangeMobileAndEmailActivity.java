/*
 * Lets the user change either the account email or the mobile number, with the mode picked by the
 * isChangeEmail intent extra. Input is checked by a server validation task, which runs when the
 * soft keyboard closes. For a mobile number it also runs when the number field loses focus or a
 * new country code is picked. Each result sets isValidEmail or isValidMobile, setNextButtonEnabled
 * copies that flag onto the confirm button, and any edit clears it again. Confirming either
 * submits the email change or requests an OTP for the new number and hands off to
 * ChangeMobileNumberOtpActivity.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.ChangeEmailAsyncTask;
import com.zalmerio.Asynctasks.NewPhoneNumberOtpAsyncTask;
import com.zalmerio.Asynctasks.ValidateEmailAsyncTask;
import com.zalmerio.Asynctasks.ValidateMobileAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetCountyFlag;
import com.zalmerio.Fragments.BottomSheetStatus;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.UserInfoModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.regex.Pattern;

public class ChangeMobileAndEmailActivity extends BaseActivity {

    RelativeLayout root_view;
    DrappActionBar actionBar;
    LinearLayoutCompat emailLayout, mobileLayout;
    DrappEditText emailEditText,mobileNumberEditText;
    ProgressBar emailProgressBar,mobileProgressBar;
    AppCompatEditText countryCodeEditText;
    AppCompatImageView emailStatusImageView, mobileStatusImageView;

    DrappBottomButtons submit;
    AppCompatTextView errorText;
    BottomSheetCountyFlag bottomSheetFragment;

    /**
     * isChangeEmail fixes the mode for the whole screen. The two validity flags gate the confirm
     * button and are reset on every edit of their field. isValidMobile starts false as a Java
     * default.
     */
    boolean isChangeEmail = true, isValidEmail = false, isValidMobile;
    UserInfoModel userInfo;
    /**
     * Guards attachKeyboardListeners so that repeated onStart calls do not stack more listeners on
     * the same observer.
     */
    private boolean keyboardListenersAttached = false;
    /**
     * Holds the dial code with a leading plus, such as "+44". It stays empty if no country entry
     * matches the stored ISO.
     */
    String countryIzo = "";
    /**
     * Lets a keyboard close trigger validation once per keyboard opening: it is set on show and
     * cleared after the close branch has validated.
     */
    boolean fireValidate =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_and_email);
        // If the extra is missing, the default of true opens the screen in email mode.
        isChangeEmail = getIntent().getBooleanExtra("isChangeEmail", true);
        // The stored user JSON supplies the country ISO and phone number that mobile mode uses to
        // prefill its fields.
        userInfo = new Gson().fromJson(DrappSharedClass.getInstance().getSharedPreferencesValue(this, "USER_INFO_KEY"), UserInfoModel.class);
        // Views must be bound before setNextButtonEnabled touches submit. Because both flags start
        // false, that first call leaves confirm disabled.
        initializeControls();
        setNextButtonEnabled();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Track Screen
        DrappEventsTracker.getInstance().trackScreenView("Change Mobile And Email Activity");

        // This runs on every start, but the keyboardListenersAttached flag keeps it from adding
        // the listener a second time.
        attachKeyboardListeners();
    }

    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        // The listener goes on the field that this mode shows. The handler itself measures
        // root_view, so either observer serves.
        if (isChangeEmail) {
            emailEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        } else {
            mobileNumberEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardListenersAttached = true;
    }

    void initializeControls() {
        root_view = findViewById(R.id.root_view);
        submit = findViewById(R.id.submit);
        actionBar = findViewById(R.id.ActionBar);
        emailLayout = findViewById(R.id.EmailLayout);
        emailEditText = findViewById(R.id.EmailEditText);
        emailProgressBar = findViewById(R.id.EmailProgressBar);
        emailStatusImageView = findViewById(R.id.EmailStatusImageView);
        countryCodeEditText = findViewById(R.id.CountryCodeEditText);
        mobileNumberEditText = findViewById(R.id.MobileNumberEditText);
        mobileProgressBar = findViewById(R.id.MobileProgressBar);
        mobileStatusImageView = findViewById(R.id.MobileStatusImageView);
        mobileLayout = findViewById(R.id.MobileLayout);
        errorText = findViewById(R.id.Error);

        // The email field is prefilled from stored APP_EMAIL_KEY. The mobile fields are filled
        // later in initializeEvents from userInfo.
        if (isChangeEmail) {
            emailLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.GONE);
            actionBar.setTitleText("Change Email");
            emailEditText.setText(DrappSharedClass.getInstance().getSharedPreferencesValue(ChangeMobileAndEmailActivity.this, "APP_EMAIL_KEY"));
        } else {
            actionBar.setTitleText("Change Mobile Number");
            emailLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.VISIBLE);
        }
        // Events are wired only after every view reference above is bound, since the listeners use
        // them.
        initializeEvents();
    }

    void initializeEvents() {
        // Only back does anything here; the other callbacks are empty bodies that the interface
        // requires.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchButtonClick(String SearchKey) {

            }

            @Override
            public void onEditButtonClick() {

            }
        });

        // Confirm submits according to the mode. It can only be pressed once a validation success
        // has enabled the button.
        submit.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                if (isChangeEmail) {
                    changeEmail();
                } else {
                    newPhoneOtp();
                }
            }

            @Override
            public void OnCancelClick() {

            }
        });

        if (isChangeEmail) {
            emailEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any keystroke drops the earlier result and hides the status icon until the
                    // next validation finishes.
                    isValidEmail = false;
                    emailProgressBar.setVisibility(View.GONE);
                    emailStatusImageView.setVisibility(View.GONE);
                    emailEditText.changeBackground(DrappEditText.EditTextMode.Active);
                    setNextButtonEnabled();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            // Each entry is split on a comma, with index 0 as the dial code and index 1 as the
            // ISO. For example, an entry "44,GB" matches ISO "GB", removes "44" from the stored
            // number and sets countryIzo to "+44".
            String[] countryCodeArray = getResources().getStringArray(R.array.CountryCodes);
            for (String countryCode : countryCodeArray) {
                String[] tempCountryCodes = countryCode.split(",");
                if (userInfo.getCountryISO().equals(tempCountryCodes[1])) {
                    mobileNumberEditText.setText(userInfo.getPhoneNumber().replaceFirst(Pattern.quote(tempCountryCodes[0]), ""));
                    countryIzo = "+" + tempCountryCodes[0];
                    break;
                }
            }


            // When nothing matched, the field is set to the empty countryIzo.
            countryCodeEditText.setText(countryIzo);
            countryCodeEditText.setOnClickListener(v -> {
                try {
                    // The picker passes back the display text and the new code. The result is
                    // reset and then revalidated only when both the code text and the number are
                    // non-empty.
                    bottomSheetFragment = new BottomSheetCountyFlag(countryIzo, (s, countryIzo1) -> {
                        countryIzo = countryIzo1;
                        countryCodeEditText.setText(s);
                        bottomSheetFragment.dismiss();
                        isValidMobile = false;
                        setNextButtonEnabled();
                        if (s.length() > 0 && mobileNumberEditText.getText().toString().length() > 0) {
                            ValidateMobile();
                        }
                    });
                    bottomSheetFragment.show(getSupportFragmentManager(), "");
                } catch (Exception e) {

                }
            });

            // Leaving the field validates a non-empty trimmed number. An empty one just stays
            // invalid and keeps confirm disabled.
            mobileNumberEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (mobileNumberEditText.getText().toString().trim().length() > 0) {
                        ValidateMobile();
                    } else {
                        isValidMobile = false;
                        setNextButtonEnabled();
                    }
                }
            });


            mobileNumberEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Also hides the last server error message, so a stale message never sits
                    // beside new input.
                    mobileProgressBar.setVisibility(View.GONE);
                    mobileStatusImageView.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    isValidMobile = false;
                    setNextButtonEnabled();
                    mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Active);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Sends the raw email text with the stored APP_USER_ID_KEY as token, and shows the spinner
     * until a callback hides it. Both callbacks make their UI changes through runOnUiThread.
     * Success marks the email valid and enables confirm, unless the field was edited meanwhile.
     * Failure shows the failure icon and error background, and logs with its error flag set to
     * true.
     */
    void validateEmail() {
        String accessToken = DrappSharedClass.getInstance().getSharedPreferencesValue(ChangeMobileAndEmailActivity.this, "APP_USER_ID_KEY");
        String email = emailEditText.getText().toString();
        emailProgressBar.setVisibility(View.VISIBLE);

        ValidateEmailAsyncTask validateEmailAsyncTask = new ValidateEmailAsyncTask(this, email, accessToken, new RequesterResult() {
            @Override
            public void onResponse(Object o) {
                runOnUiThread(() -> {
                    if (!email.equals(emailEditText.getText().toString())) {
                        return;
                    }
                    emailEditText.setBackgroundDrawable(AppCompatResources.getDrawable(ChangeMobileAndEmailActivity.this, R.drawable.edittext_error));
                    emailProgressBar.setVisibility(View.GONE);
                    emailStatusImageView.setVisibility(View.VISIBLE);
                    emailStatusImageView.setImageResource(R.drawable.ic_success);
                    emailEditText.changeBackground(DrappEditText.EditTextMode.Active);
                    isValidEmail = true;
                    FireStoreManager.getInstance().logEvents(ChangeMobileAndEmailActivity.this, false, "email validate done : " + emailEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                    setNextButtonEnabled();
                });
            }

            @Override
            public void onError(HashMap<String, Object> responseObject) {
                runOnUiThread(() -> {
                    emailProgressBar.setVisibility(View.GONE);
                    emailStatusImageView.setVisibility(View.VISIBLE);
                    emailStatusImageView.setImageResource(R.drawable.ic_failure);
                    emailEditText.changeBackground(DrappEditText.EditTextMode.Error);
                    isValidEmail = false;
                    FireStoreManager.getInstance().logEvents(ChangeMobileAndEmailActivity.this, true, "email validate failure : " + emailEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        validateEmailAsyncTask.execute((Void) null);
    }

    /**
     * Sends the number as typed, together with the country code stripped of "+" and surrounding
     * spaces, so "+44" becomes "44". Any old icon and error text are hidden before the request.
     * Success and failure both update isValidMobile and the button on the UI thread; a success for
     * a number or code edited meanwhile is ignored.
     */
    void ValidateMobile() {
        String mobileNumber = mobileNumberEditText.getText().toString();
        String countryCode = countryCodeEditText.getText().toString().replace("+", "").trim();
        String accessToken = DrappSharedClass.getInstance().getSharedPreferencesValue(ChangeMobileAndEmailActivity.this, "APP_USER_ID_KEY");
        mobileProgressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        mobileStatusImageView.setVisibility(View.GONE);

        ValidateMobileAsyncTask validateMobileAsyncTask = new ValidateMobileAsyncTask(this, countryCode, mobileNumber, accessToken, new RequesterResult() {
            @Override
            public void onResponse(Object o) {
                runOnUiThread(() -> {
                    if (!mobileNumber.equals(mobileNumberEditText.getText().toString())
                            || !countryCode.equals(countryCodeEditText.getText().toString().replace("+", "").trim())) {
                        return;
                    }
                    mobileProgressBar.setVisibility(View.GONE);
                    mobileStatusImageView.setVisibility(View.VISIBLE);
                    mobileStatusImageView.setImageResource(R.drawable.ic_success);
                    errorText.setVisibility(View.GONE);
                    mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Active);
                    isValidMobile = true;
                    FireStoreManager.getInstance().logEvents(ChangeMobileAndEmailActivity.this, false, "Edit mobile : Mobile validate done : " + mobileNumberEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                    setNextButtonEnabled();
                });
            }

            @Override
            public void onError(HashMap<String, Object> responseObject) {
                runOnUiThread(() -> {
                    mobileProgressBar.setVisibility(View.GONE);
                    mobileStatusImageView.setVisibility(View.VISIBLE);
                    mobileStatusImageView.setImageResource(R.drawable.ic_failure);
                    errorText.setVisibility(View.VISIBLE);
                    // Shows the server's MessageBody entry. String.valueOf prints "null" if that
                    // key is absent.
                    errorText.setText(String.valueOf(responseObject.get("MessageBody")));
                    mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Error);
                    // Unlike email failures, mobile failures are logged with the error flag false.
                    isValidMobile = false;
                    FireStoreManager.getInstance().logEvents(ChangeMobileAndEmailActivity.this, false, "Edit mobile : Mobile validate Failure : " + mobileNumberEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                    setNextButtonEnabled();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        validateMobileAsyncTask.execute((Void) null);

    }

    /**
     * on hide keyboard event
     */
    protected void onHideKeyboard() {
        if (isChangeEmail) {
            if (emailEditText.hasFocus() && !isValidEmail) {
                validateEmail();
            }
        } else {
            if (mobileNumberEditText.hasFocus() && !isValidMobile) {
                ValidateMobile();
            }
        }
    }

    /**
     * Empty hook. The layout listener calls it with 0 rather than with a measured height.
     */
    protected void onShowKeyboard(int keyboardHeight) {
    }

    /**
     * Keyboard's' event listener
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            root_view.getWindowVisibleDisplayFrame(r);
            int screenHeight = root_view.getRootView().getHeight();
            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // The threshold is 15 percent of the height: 300 for a 2000 root. So 800 counts as
            // open and 50 as closed.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                onShowKeyboard(0);
                fireValidate = true;
            } else {
                // keyboard is closed
                if (isChangeEmail) {
                    // An empty field never triggers validation. After one attempt, fireValidate
                    // stays false until the keyboard is shown again.
                    if (fireValidate && emailEditText.getText().length() > 0) {
                        onHideKeyboard();
                        fireValidate = false;
                    }
                } else {
                    if (fireValidate && mobileNumberEditText.getText().length() > 0) {
                        onHideKeyboard();
                        fireValidate = false;
                    }
                }
            }
        }
    };

    /**
     * Next button enable/disable if required fields are filled completely
     */
    void setNextButtonEnabled() {
        if (isChangeEmail) {
            submit.setConfirmEnabled(isValidEmail);
        } else {
            submit.setConfirmEnabled(isValidMobile);
        }
    }

    /**
     * Sends the trimmed email. The success response is cast to String and shown in a status sheet
     * whose dismiss callback finishes the activity. Errors show a generic toast and leave the
     * screen open.
     */
    void changeEmail() {

        ChangeEmailAsyncTask changeEmailAsyncTask = new ChangeEmailAsyncTask(this, emailEditText.getText().toString().trim(), new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                String message = (String) response;
                new BottomSheetStatus(ChangeMobileAndEmailActivity.this, true, message, () -> {
                    finish();
                }).show(getSupportFragmentManager(), null);
            }

            @Override
            public void onError(HashMap<String, Object> responseObject) {
                Toast.makeText(ChangeMobileAndEmailActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {

            }
        });
        changeEmailAsyncTask.execute((Void) null);
    }

    /**
     * Sends the number as typed and the code without "+". On a non-null response it passes the
     * response model, number and code as extras to the OTP screen, then finishes so back does not
     * return here.
     */
    void newPhoneOtp() {
        String mobileNumber = mobileNumberEditText.getText().toString();
        String countryCode = countryCodeEditText.getText().toString().replace("+", "").trim();
        NewPhoneNumberOtpAsyncTask newPhoneNumberOtpAsyncTask = new NewPhoneNumberOtpAsyncTask(this, mobileNumber, countryCode, 0, new RequesterResult() {
            @Override
            public void onResponse(Object o) {
                ValidateResponseModel responseModel = (ValidateResponseModel) o;
                if (responseModel != null) {
                    Intent intent = new Intent(ChangeMobileAndEmailActivity.this, ChangeMobileNumberOtpActivity.class);
                    intent.putExtra("response", responseModel);
                    intent.putExtra("MobileNumber", mobileNumber);
                    intent.putExtra("countryCode", countryCode);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(HashMap<String, Object> responseObject) {
                runOnUiThread(() -> Toast.makeText(ChangeMobileAndEmailActivity.this, "Error", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancelled() {

            }
        });
        newPhoneNumberOtpAsyncTask.execute((Void) null);
    }


}

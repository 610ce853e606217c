/*
 * Collects a phone number for an account whose email and password arrive as intent extras. The
 * verify button is enabled only while the trimmed number is non-empty. Tapping it calls
 * updatePhoneNumber, which sends the email, password, normalized calling code and number through
 * UpdatePhoneAsyncTask. On success it opens UserVerificationActivity with Type 1 and fromLogin
 * set; on error it shows the server's message in a BottomSheetInviteStatus. Validate follows the
 * same path through ValidateEmailLoginAsyncTask.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalmerio.Asynctasks.UpdatePhoneAsyncTask;
import com.zalmerio.Asynctasks.ValidateEmailLoginAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetCountyFlag;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LoginByPhoneNumberActivity extends BaseActivity {

    AppCompatEditText countryCodeEditText;
    DrappButton verifyButton;
    DrappEditText mobileNumberEditText;
    BottomSheetCountyFlag bottomSheetFragment;
    /**
     * ISO code of the selected country: set from the SIM, passed to each sheet, and replaced when
     * a country is picked.
     */
    String countryIzo = "";
    /**
     * Read once from the launching intent and passed unchanged to both tasks; getStringExtra
     * yields null for an absent extra.
     */
    String email, password;
    DrappActionBar actionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_phone_number);
        InitializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> screen = new HashSet<String>();
        screen.add("Login by phone");
        MoEInAppHelper.getInstance().setInAppContext(screen);
    }
    void InitializeControls(){
        countryCodeEditText = findViewById(R.id.SpCountryCode);
        verifyButton = findViewById(R.id.VerifyButton);
        mobileNumberEditText = findViewById(R.id.MobileNumberEditText);
        actionBar = findViewById(R.id.ActionBar);
        email = getIntent().getStringExtra("email");
        password = getIntent().getStringExtra("password");
        // The SIM supplies both the ISO code and the displayed calling code, so the two start out
        // consistent.
        countryIzo =DrappSharedClass.getInstance().GetCountryIzoFromSim(this);
        //default country code taken from the SIM
        countryCodeEditText.setText(DrappSharedClass.getInstance().GetCountryCodeFromSim(this));
        // Events are wired from here, after every view field and extra has been assigned.
        initializeEvents();
    }
    void initializeEvents()
    {
        countryCodeEditText.setOnClickListener(v -> {
            try {

                // The selection callback is a lambda rather than an interface on the activity. It
                // reads the bottomSheetFragment field, which already holds this sheet because the
                // field is assigned before show is called. Exceptions while opening are swallowed.
                bottomSheetFragment = new BottomSheetCountyFlag(countryIzo, (callingCode, izoCode) -> {
                    countryIzo = izoCode;
                    countryCodeEditText.setText(callingCode);
                    bottomSheetFragment.dismiss();
                });
                bottomSheetFragment.show(getSupportFragmentManager(), "");
            }
            catch (Exception exe)
            {}
        });
        mobileNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming keeps the button disabled for whitespace-only input. Until the first
                // change, the button's state is whatever the layout gives it.
                if (mobileNumberEditText.getText().toString().trim().length() > 0) {
                    verifyButton.setEnabled(true);
                } else {
                    verifyButton.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });
        verifyButton.setOnClickListener(view -> {
            updatePhoneNumber();
        });
        // Only back navigation is handled; the other DrappActionBar callbacks are left empty.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }
            @Override
            public void OnSearchTextChanged(String text) {
            }

            @Override
            public void OnSearchButtonClick(String text) {
            }

            @Override
            public void OnSearchEditTextFocus() {
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {
            }
        });
    }
    /**
     * Same normalization and success extras as updatePhoneNumber, but the request goes through
     * ValidateEmailLoginAsyncTask. For example, "+1" and "0555" become "1" and "555".
     */
    void Validate()
    {
        verifyButton.startAnimation();
        String countryCode = countryCodeEditText.getText().toString().replace("+", "").trim();
        String mobileNumber = mobileNumberEditText.getText().toString().replaceFirst("^0*", "");
        ValidateEmailLoginAsyncTask task = new ValidateEmailLoginAsyncTask(this, email, password,
                countryCode, mobileNumber, new RequesterResult() {
            @Override
            public void onResponse(Object model) {
                verifyButton.revertAnimation();
                Intent intent = new Intent(LoginByPhoneNumberActivity.this,
                        UserVerificationActivity.class);
                // The response is cast to ValidateResponseModel and forwarded whole, along with
                // the normalized number and code, for the verification screen.
                intent.putExtra("response", (ValidateResponseModel) model);
                intent.putExtra("MobileNumber",mobileNumber);
                intent.putExtra("countryCode", countryCode);
                intent.putExtra("fromLogin", true);
                intent.putExtra("Type", 1);
                startActivity(intent);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                verifyButton.revertAnimation();
                // Errors are shown in a BottomSheetInviteStatus built with false and the
                // "MessageBody" entry of the error map. Its onSuccess does nothing, so closing it
                // leaves the user on this screen.
                BottomSheetInviteStatus inviteFriendStatusDialog = new BottomSheetInviteStatus(LoginByPhoneNumberActivity.this,
                        false, error.get("MessageBody").toString(), new RequestResult() {
                    @Override
                    public void onSuccess() {
                    }
                });
                inviteFriendStatusDialog.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);
    }
    /**
     * Handler for the verify button. The button animates until either callback reverts it, and the
     * extras sent on success match those in Validate.
     */
    void updatePhoneNumber()
    {
        verifyButton.startAnimation();
        String countryCode = countryCodeEditText.getText().toString().replace("+", "").trim();
        String mobileNumber = mobileNumberEditText.getText().toString().replaceFirst("^0*", "");
        UpdatePhoneAsyncTask task = new UpdatePhoneAsyncTask(this, email, password,
                countryCode, mobileNumber, new RequesterResult() {
            @Override
            public void onResponse(Object model) {
                verifyButton.revertAnimation();
                Intent intent = new Intent(LoginByPhoneNumberActivity.this,
                        UserVerificationActivity.class);
                intent.putExtra("response", (ValidateResponseModel) model);
                intent.putExtra("MobileNumber",mobileNumber);
                intent.putExtra("countryCode", countryCode);
                intent.putExtra("fromLogin", true);
                intent.putExtra("Type", 1);
                startActivity(intent);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                verifyButton.revertAnimation();
                BottomSheetInviteStatus inviteFriendStatusDialog = new BottomSheetInviteStatus(LoginByPhoneNumberActivity.this,
                        false, error.get("MessageBody").toString(), new RequestResult() {
                    @Override
                    public void onSuccess() {
                    }
                });
                inviteFriendStatusDialog.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onCancelled() {

            }
        });
        // The task is started with a single null argument; the request data all goes through its
        // constructor.
        task.execute((Void) null);
    }
}

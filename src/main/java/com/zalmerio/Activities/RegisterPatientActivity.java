/*
 * Runs the patient sign-up form. It fills fields from the launching intent, loads referral types
 * from the server, and checks the mobile number and email with the server as the user edits them.
 * Each edit clears the matching valid flag. A check callback sets the flag again only if the field
 * still holds the text that was sent, so late replies for old text are dropped.
 * SetNextButtonEnabled combines both flags with the names, the country code and the terms box to
 * gate Next. Next sends a RegisterPatientModel, and the referrer type in the reply decides which
 * screen opens, carrying the number, code, OTP and response.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.GetReferralAsyncTask;
import com.zalmerio.Asynctasks.RegisterPatientAsyncTask;
import com.zalmerio.Asynctasks.ValidateEmailAsyncTask;
import com.zalmerio.Asynctasks.ValidateMobileAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Fragments.BottomSheetCountyFlag;
import com.zalmerio.Fragments.BottomSheetInformation;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.BottomSheetEvents;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ReferralTypeModel;
import com.zalmerio.Models.RegisterPatientModel;
import com.zalmerio.Models.RegisterPatientReferralModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

public class RegisterPatientActivity extends BaseActivity implements BottomSheetEvents {

    ScrollView mainLayout;
    DrappEditText firstNameEditText, lastNameEditText, mobileNumberEditText,emailEditText;
    ProgressBar emailProgressBar, mobileProgressBar;
    AppCompatCheckBox termsAndConditionsCheckBox;
    AppCompatTextView TermsAndConditionsTextView, emailErrorTextView,mobileErrorTextView;
    AppCompatImageView EmailStatusImageView, mobileStatusImageView, referralToolTip;
    AppCompatEditText countryCodeEditText;
    /**
     * countryIzo is the ISO code sent on registration after upper-casing. It starts from the SIM,
     * and is replaced by a bottom sheet choice or by a lookup of the intent's country code.
     */
    String countryIzo, countryCode, email, phoneNumber ;
    /**
     * Each flag becomes true only in the success callback of its own validation, and drops back to
     * false on any edit or error reply. Next needs both to be true.
     */
    boolean isValidEmail = false, isValidMobile = false;
    DrappButton nextButton;
    LinearLayoutCompat referralLayout,root_view;
    DrappSpinner referralCodeSpinner;
    /**
     * Kept so OnCountryCodeSelect can dismiss the sheet. That callback comes from the sheet, so it
     * only arrives after this has been assigned and shown.
     */
    BottomSheetCountyFlag bottomSheetFragment;
    DrappActionBar registerPatientActionBar;
    LinearLayout parent_view;
    /**
     * userId stays null until a registration reply in the NotSet branch stores the returned uid;
     * it is passed to both validation tasks and to registration. referralType holds the chosen
     * referral item's id as a string, with "0" meaning the placeholder.
     */
    String userId,referralType,insuranceId,companyId;

    private Intent intent ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_register);
        // Every extra may be absent and so null. Later code checks each one for null or empty
        // before use.
        intent = getIntent();
        email = intent.getStringExtra("email");
        phoneNumber = intent.getStringExtra("phoneNumber");
        countryCode = intent.getStringExtra("countryCode");
        insuranceId =intent.getStringExtra("insuranceId");
        companyId = intent.getStringExtra("companyId");
        // When an insurance id arrives without a company id, a fixed default company id is filled
        // in, so the insurance screen receives both. Without an insurance id, companyId is left as
        // it came.
        if(insuranceId!=null&&!insuranceId.isEmpty()){
            if(companyId==null||companyId.isEmpty()){
                companyId = "a3abcc52-d948-4631-a511-d85cfb9d42aa";
            }
        }


        // Views must be bound before listeners are attached, and before getReferralData, whose
        // callback writes into these views.
        InitializeControls();
        InitializeEvents();

        getReferralData();
        setupUI(findViewById(R.id.parent_view));
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("Operating system", "Android");
        props.put("user_type", "Patient");
        // Records the start of registration once per onCreate, with the operating system and user
        // type as properties.
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.PatientInitiatedRegistration, props);


    }

    @Override
    protected void onStart() {
        super.onStart();

        // The in-app message context is set each time the screen starts. attachKeyboardListeners
        // keeps its own flag, so repeated starts do not stack listeners.
        HashSet<String> contextsList = new HashSet<String>();
        contextsList.add("Register Patient");
        MoEInAppHelper.getInstance().setInAppContext(contextsList);
        attachKeyboardListeners();
    }

    void InitializeControls() {


        mainLayout = (ScrollView) findViewById(R.id.MainLayout);
        referralLayout = (LinearLayoutCompat) findViewById(R.id.ReferralLayout);
        referralToolTip = (AppCompatImageView) findViewById(R.id.ReferralToolTip);
        registerPatientActionBar = (DrappActionBar) findViewById(R.id.RegisterPatientActionBar);
        firstNameEditText = (DrappEditText) findViewById(R.id.FirstNameEditText);
        lastNameEditText = (DrappEditText) findViewById(R.id.LastNameEditText);
        mobileNumberEditText = (DrappEditText) findViewById(R.id.MobileNumberEditText);
        emailEditText = (DrappEditText) findViewById(R.id.EmailEditText);
        emailProgressBar = (ProgressBar) findViewById(R.id.EmailProgressBar);
        mobileProgressBar = (ProgressBar) findViewById(R.id.MobileProgressBar);
        nextButton = (DrappButton) findViewById(R.id.NextButton);
        countryCodeEditText = (AppCompatEditText) findViewById(R.id.CountryCodeEditText);
        emailErrorTextView = (AppCompatTextView) findViewById(R.id.EmailErrorTextView);
        mobileErrorTextView = (AppCompatTextView) findViewById(R.id.MobileErrorTextView);
        EmailStatusImageView = (AppCompatImageView) findViewById(R.id.EmailStatusImageView);
        mobileStatusImageView = (AppCompatImageView) findViewById(R.id.MobileStatusImageView);
        TermsAndConditionsTextView = (AppCompatTextView) findViewById(R.id.TermsAndConditionsTextView);
        termsAndConditionsCheckBox = (AppCompatCheckBox) findViewById(R.id.TermsAndConditionsCheckBox);
        referralCodeSpinner = (DrappSpinner) findViewById(R.id.ReferralCodeSpinner);
        parent_view = (LinearLayout) findViewById(R.id.parent_view);
        root_view = (LinearLayoutCompat)findViewById(R.id.root_view);

        // Only the back action does anything here; the search, filter and edit callbacks are left
        // empty.
        registerPatientActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String query) {

            }

            @Override
            public void OnSearchTextChanged(String query) {

            }

            @Override
            public void onFilterClick() {

            }

            @Override

            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });

        // The country ISO and dialling code default to values read from the SIM. getReferralData
        // overwrites both when the intent carries a country code.
        countryIzo = DrappSharedClass.getInstance().GetCountryIzoFromSim(this);
        countryCodeEditText.setText(DrappSharedClass.getInstance().GetCountryCodeFromSim(this));


    }

    /**
     * Fetches referral types, fills the spinner and shows the referral section. It then fills the
     * country, phone and email from the intent and starts their validation. All of this runs only
     * in onResponse, so if the request fails or is cancelled, the intent values are never shown.
     */
    void getReferralData()
    {
        GetReferralAsyncTask getReferralAsyncTask =new GetReferralAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                RegisterPatientReferralModel referralModel=(RegisterPatientReferralModel)response;
                ArrayList<ReferralTypeModel> referralTypeList=referralModel.getReferralType();
                // A placeholder with id 0 goes in at position 0, so the spinner opens on the
                // prompt. Setting referralType to "0" mirrors it, and RegisterPatient sends null
                // for that value.
                referralTypeList.add(0,new ReferralTypeModel(0,getString(R.string.select_the_referral_type)));
                ArrayAdapter<ReferralTypeModel> adapter = new ArrayAdapter<ReferralTypeModel>(
                        RegisterPatientActivity.this,R.layout.trt_spinner_item,referralModel.getReferralType());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                referralCodeSpinner.setAdapter(adapter);
                referralType="0";
                referralLayout.setVisibility(View.VISIBLE);

                referralToolTip.setOnClickListener(view -> {

                    BottomSheetInformation bottomSheetInformationViewFragment = new BottomSheetInformation(referralModel.getTooltipTitle(), referralModel.getToolTipDescription());
                    bottomSheetInformationViewFragment.show(getSupportFragmentManager(), "");
                });

                // The intent's code arrives without a plus, so one is added for display. The bare
                // code is looked up in the CountryCodes array for the ISO. With no match,
                // countryIzo becomes an empty string.
                if(countryCode!=null)
                {

                    countryCodeEditText.setText("+"+countryCode);
                    countryIzo=getCountryIzo(countryCode);
                }
                // setText fires the mobile TextWatcher, which clears isValidMobile. ValidateMobile
                // is called after it, so its result is not wiped. The referral type is set to "2"
                // and the spinner moves to position 2, the second server entry after the
                // placeholder.
                if(phoneNumber!=null)
                {
                    mobileNumberEditText.setText(phoneNumber);
                    ValidateMobile();
                    referralType="2";
                    referralCodeSpinner.setSelection(2);
                }

                // As with the phone, the text is set first so the watcher's reset happens before
                // validation starts.
                if(email!=null)
                {
                    emailEditText.setText(email);
                    ValidateEmail();
                }
            }

            @Override
            public void onError(HashMap<String, Object> response) {
            }

            @Override
            public void onCancelled() {

            }
        });
        // The task takes a Void varargs parameter, so one null argument is passed.
        getReferralAsyncTask.execute((Void) null);
    }

    /**
     * Treats the keyboard as open when the visible frame's bottom sits more than 15% of the root
     * height above the screen bottom. Example: root 2000 px and r.bottom 1200 gives 800 > 300, so
     * open; r.bottom 1900 gives 100, so closed. On a close after an open, a non-empty email runs
     * onHideKeyboard once and clears fireValidate until the next open. An empty email leaves the
     * flag set.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            root_view.getWindowVisibleDisplayFrame(r);
            int screenHeight = root_view.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight > screenHeight * 0.15) {
                // Keyboard opened
                onShowKeyboard(0);
                fireValidate = true;
            } else {
                // Keyboard closed
                if(fireValidate) {
                    if(emailEditText.getText().length()>0)
                    {

                        onHideKeyboard();
                        fireValidate = false;
                    }
                }
            }
        }
    };

    /**
     * Starts true and is set again on every detected open. It is cleared after one close-triggered
     * check, so repeated layout passes while the keyboard is down do not resend validation.
     */
    boolean fireValidate = true;

    protected void onShowKeyboard(int keyBoardHeight) {
    }

    /**
     * Validates only while the email field still has focus and has not yet been accepted. This
     * avoids resending an email the server already passed.
     */
    protected void onHideKeyboard() {
        if(emailEditText.hasFocus()&&!isValidEmail)
        {
            ValidateEmail();
        }
    }

    private boolean keyboardListenersAttached = false;

    /**
     * The listener sits on the email field's view tree observer. The flag keeps later onStart
     * calls from adding it again.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }

        emailEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    void InitializeEvents() {

        // Leaving the number field with non-blank text starts validation. Leaving it blank
        // disables Next directly, because there is nothing to check.
        mobileNumberEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (mobileNumberEditText.getText().toString().trim().length() > 0) {
                    ValidateMobile();
                }
                else {
                    nextButton.setEnabled(false);
                }
            }
        });
        // Any edit makes the earlier result stale, so the indicators are hidden and the flag is
        // cleared. Next is disabled at once because isValidMobile is now false.
        mobileNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mobileProgressBar.setVisibility(View.GONE);
                mobileStatusImageView.setVisibility(View.GONE);
                mobileErrorTextView.setVisibility(View.GONE);
                isValidMobile=false;
                nextButton.setEnabled(false);  //keep next button disabled until the number is validated again
                mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Active);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

             // Leaving the email field with non-blank text starts validation. When it is blank,
             // the TextWatcher has already cleared the flag and recomputed Next.
             emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (emailEditText.getText().toString().trim().length() > 0) {
                    ValidateEmail();
                }
            }
        });

           // A touch anywhere on the parent validates a focused, unaccepted email. Returning false
           // lets the touch carry on to its normal handling.
           parent_view.setOnTouchListener((v, event) -> {
            if(emailEditText.hasFocus()&&!isValidEmail)
            {
                ValidateEmail();
            }
            return false;
        });

        // An email edit hides the status views and clears isValidEmail, then recomputes Next,
        // which is therefore disabled.
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailProgressBar.setVisibility(View.GONE);
                EmailStatusImageView.setVisibility(View.GONE);
                emailErrorTextView.setVisibility(View.GONE);
                emailEditText.changeBackground(DrappEditText.EditTextMode.Active);
                isValidEmail = false;
                SetNextButtonEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // First and last name edits only recompute Next, because names are checked locally for
        // non-empty text.
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SetNextButtonEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SetNextButtonEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The button animates while the request runs. Both the response and error callbacks revert
        // the animation.
        nextButton.setOnClickListener(v -> {


            nextButton.startAnimation();


            RegisterPatient();


        });


        // Opens the country picker with the current ISO. Any exception while creating or showing
        // it is swallowed, so the tap then does nothing.
        countryCodeEditText.setOnClickListener((v) -> {

            try {
                bottomSheetFragment = new BottomSheetCountyFlag(countryIzo, RegisterPatientActivity.this);
                bottomSheetFragment.show(getSupportFragmentManager(), "");
            } catch (Exception ex) {

            }

        });

        // Opens the terms page in WebViewActivity with a title and URL, and asks for no button.
        TermsAndConditionsTextView.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("Title", getString(R.string.TermsAndConditions));
            intent.putExtra("Url", Constants.getTermsAndConditionLink());
            intent.putExtra("WithButton", false);
            startActivity(intent);

        });

        termsAndConditionsCheckBox.setOnCheckedChangeListener((v, value) -> {

            SetNextButtonEnabled();
        });

        // Stores the selected item's id as a string; the placeholder yields "0".
        referralCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ReferralTypeModel item = (ReferralTypeModel) referralCodeSpinner.getAdapter().getItem(i);

                referralType=String.valueOf(item.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Another interface callback
            }
        });



    }

    /**
     * Next is enabled only when the first name, last name, country code and email have non-empty
     * text, both server checks passed, and the terms box is ticked. Lengths are checked without
     * trimming. The mobile text is not checked here because isValidMobile already covers it.
     */
    void SetNextButtonEnabled() {

        if (firstNameEditText.getText().toString().length() > 0 && lastNameEditText.getText().toString().length() > 0
                && countryCodeEditText.getText().toString().length() > 0 && emailEditText.getText().toString().length() > 0
                && isValidEmail && isValidMobile && termsAndConditionsCheckBox.isChecked()) {

            nextButton.setEnabled(true);

        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * Builds the registration request from the current field text. countryIzo must be non-null for
     * toUpperCase. Title and referral code are always sent as empty strings.
     */
    void RegisterPatient() {

        RegisterPatientModel registerPatientModel = new RegisterPatientModel();

        registerPatientModel.setCountryIso(countryIzo.toUpperCase());

        registerPatientModel.setFirstName(firstNameEditText.getText().toString());

        registerPatientModel.setLastName(lastNameEditText.getText().toString());

        registerPatientModel.setPhoneNumber(mobileNumberEditText.getText().toString());

        registerPatientModel.setCountryCode(countryCodeEditText.getText().toString());

        registerPatientModel.setTimezone(TimeZone.getDefault().getID());

        registerPatientModel.setTitle("");

        registerPatientModel.setReferralCode("");

        // The placeholder "0" is sent as null. This also overwrites the field, so a retry keeps
        // null unless the spinner selection changes.
        if(referralType!=null&&referralType.equals("0"))
        {
            referralType=null;
        }


        registerPatientModel.setReferrerType(referralType);


        registerPatientModel.setEmail(emailEditText.getText().toString());

        // Null on a first attempt. After a NotSet reply it holds the uid from the server.
        registerPatientModel.setUserId(userId);

        RegisterPatientAsyncTask registerPatientAsyncTask = new RegisterPatientAsyncTask(RegisterPatientActivity.this, registerPatientModel,
                new RequesterResult() {
                    @Override
                    public void onResponse(Object response) {

                        // The reply is handled on the UI thread because it reads and changes views
                        // and starts activities.
                        runOnUiThread(() -> {

                            ValidateResponseModel responseModel = ((ValidateResponseModel) response);

                                  // The reply's referrer type is compared with
                                  // Enums.PatientPlanType ordinals in four separate checks. The
                                  // enum values differ, so at most one branch runs; any other
                                  // value only reverts the button. NotSet records the completed
                                  // registration, stores the uid and opens
                                  // UserVerificationActivity.
                                  if (responseModel.getReferrerType() == Enums.PatientPlanType.NotSet.ordinal()) {
                                      HashMap<String, String> props = new HashMap<String, String>();
                                      props.put("Operating system","Android");
                                      props.put("user_type","Patient");
                                      props.put("signed In user",firstNameEditText.getText().toString()+" "+lastNameEditText.getText().toString());
                                      DrappEventsTracker.getInstance().trackEvent(RegisterPatientActivity.this, DrappEvents.CompleteRegistration,props);
                                      FireStoreManager.getInstance().logEvents(RegisterPatientActivity.this,false,"Register done", Enums.FireStoreLogTag.registerPatient);
                                        userId=responseModel.getUid();
                                        //start verification activity
                                        Intent userVerificationIntent=new Intent(RegisterPatientActivity.this,UserVerificationActivity.class);

                                        // Plus signs are stripped from the number, while the
                                        // country code is passed trimmed as shown, including its
                                        // plus.
                                        userVerificationIntent.putExtra("MobileNumber",mobileNumberEditText.getText().toString().trim().replace("+",""));
                                        userVerificationIntent.putExtra("countryCode",countryCodeEditText.getText().toString().trim());

                                        userVerificationIntent.putExtra("OTP",responseModel.getAuthMessage());

                                        userVerificationIntent.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.RegisterPatient));


                                        userVerificationIntent.putExtra("response",responseModel);
                                        startActivity(userVerificationIntent);
                                    }





                            // DrappId opens RegisterPatientReferralActivity with the number, code,
                            // OTP, source type and full response.
                            if (responseModel.getReferrerType() == Enums.PatientPlanType.DrappId.ordinal()) {
                              Intent  patientRegisterIntent = new Intent(RegisterPatientActivity.this, RegisterPatientReferralActivity.class);
                                patientRegisterIntent.putExtra("MobileNumber",mobileNumberEditText.getText().toString().trim().replace("+",""));
                                patientRegisterIntent.putExtra("countryCode",countryCodeEditText.getText().toString().trim());

                                patientRegisterIntent.putExtra("OTP",responseModel.getAuthMessage());

                                patientRegisterIntent.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.RegisterPatient));



                                patientRegisterIntent.putExtra("response",responseModel);

                                startActivity(patientRegisterIntent);


                            }



                            // Corporate opens the same referral screen and also passes the email
                            // and the new uid.
                            if (responseModel.getReferrerType() == Enums.PatientPlanType.Corporate.ordinal()) {

                                Intent companyEmailInitiateIntent = new Intent(RegisterPatientActivity.this, RegisterPatientReferralActivity.class);
                                companyEmailInitiateIntent.putExtra("MobileNumber",mobileNumberEditText.getText().toString().trim().replace("+",""));
                                companyEmailInitiateIntent.putExtra("countryCode",countryCodeEditText.getText().toString().trim());
                                companyEmailInitiateIntent.putExtra("email",emailEditText.getText().toString().trim());
                                companyEmailInitiateIntent.putExtra("userId", responseModel.getUid());
                                companyEmailInitiateIntent.putExtra("OTP", responseModel.getAuthMessage());
                                companyEmailInitiateIntent.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.RegisterPatient));

                                companyEmailInitiateIntent.putExtra("response", responseModel);

                                startActivity(companyEmailInitiateIntent);


                            }


                            // Insurance opens InsuranceBenefitsActivity and adds the country ISO.
                            // The insurance and company ids are added only when non-empty.
                            if (responseModel.getReferrerType() == Enums.PatientPlanType.Insurance.ordinal()) {
                                Intent insuranceBenefitsIntent = new Intent(RegisterPatientActivity.this, InsuranceBenefitsActivity.class);
                                insuranceBenefitsIntent.putExtra("MobileNumber",mobileNumberEditText.getText().toString().trim().replace("+",""));
                                insuranceBenefitsIntent.putExtra("countryCode",countryCodeEditText.getText().toString().trim());

                                insuranceBenefitsIntent.putExtra("countryIzo2",countryIzo);

                                insuranceBenefitsIntent.putExtra("OTP",responseModel.getAuthMessage());
                                insuranceBenefitsIntent.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.RegisterPatient));
                                insuranceBenefitsIntent.putExtra("response", responseModel);

                                if(insuranceId!=null&&insuranceId.length()>0) {
                                    insuranceBenefitsIntent.putExtra("insuranceId", insuranceId);
                                }
                                if(companyId!=null&&companyId.length()>0) {
                                    insuranceBenefitsIntent.putExtra("companyId", companyId);
                                }

                                startActivity(insuranceBenefitsIntent);


                            }

                            // Runs after whichever branch matched, so the button is back to normal
                            // if the user returns to this screen.
                            nextButton.revertAnimation();
                        });

                    }

                    @Override
                    public void onError(final HashMap<String, Object> response) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Expects a MessageBody entry in the error map; it is logged and
                                // shown as a short toast.
                                FireStoreManager.getInstance().logEvents(RegisterPatientActivity.this,false,"Register failure "+response.get("MessageBody").toString(), Enums.FireStoreLogTag.registerPatient);
                                Toast.makeText(RegisterPatientActivity.this, response.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();

                                nextButton.revertAnimation();
                            }
                        });



                    }

                    @Override
                    public void onCancelled() {

                    }
                });

        registerPatientAsyncTask.execute((Void) null);


    }

    /**
     * Captures the number and the code without its plus at call time. The success reply is ignored
     * if either field has changed since then, so only a reply for the current text can mark the
     * number valid. The error reply has no such comparison and always marks it invalid.
     */
    void ValidateMobile() {

        String mobileNumber = mobileNumberEditText.getText().toString();

        String countryCode = countryCodeEditText.getText().toString().replace("+", "").trim();

        // Shows the progress spinner and hides the previous status icon and error text while the
        // request runs.
        mobileProgressBar.setVisibility(View.VISIBLE);
        mobileErrorTextView.setVisibility(View.GONE);
        mobileStatusImageView.setVisibility(View.GONE);

        ValidateMobileAsyncTask validateMobileAsyncTask = new ValidateMobileAsyncTask(RegisterPatientActivity.this, countryCode, mobileNumber,
                userId, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mobileNumber.equals(mobileNumberEditText.getText().toString())
                                || !countryCode.equals(countryCodeEditText.getText().toString().replace("+", "").trim())) {
                            return;
                        }
                        mobileProgressBar.setVisibility(View.GONE);
                        mobileStatusImageView.setVisibility(View.VISIBLE);
                        mobileStatusImageView.setImageResource(R.drawable.ic_success);
                        mobileErrorTextView.setVisibility(View.GONE);
                        mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Active);
                        isValidMobile = true;
                        FireStoreManager.getInstance().logEvents(RegisterPatientActivity.this,false,"Mobile validate done : "+mobileNumberEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                        SetNextButtonEnabled();
                    }
                });


            }

            @Override
            public void onError(HashMap<String, Object> response) {


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mobileProgressBar.setVisibility(View.GONE);
                        mobileStatusImageView.setVisibility(View.VISIBLE);
                        mobileStatusImageView.setImageResource(R.drawable.ic_failure);
                        mobileErrorTextView.setVisibility(View.VISIBLE);
                        // Appending "" turns a missing MessageBody into the text "null" rather
                        // than throwing.
                        mobileErrorTextView.setText(response.get("MessageBody") + "");
                        mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Error);
                        isValidMobile = false;
                        FireStoreManager.getInstance().logEvents(RegisterPatientActivity.this,false,"Mobile validate Failure : "+mobileNumberEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                        SetNextButtonEnabled();
                    }
                });


            }

            @Override
            public void onCancelled() {

            }
        });

        validateMobileAsyncTask.execute((Void) null);

    }



    /**
     * Keeps the email as sent, so the success callback can drop a reply once the field text has
     * moved on.
     */
    void ValidateEmail() {
        final String validatedEmail = emailEditText.getText().toString();

        emailProgressBar.setVisibility(View.VISIBLE);

        ValidateEmailAsyncTask validateEmailAsyncTask = new ValidateEmailAsyncTask(RegisterPatientActivity.this, emailEditText.getText().toString(), userId, new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!validatedEmail.equals(emailEditText.getText().toString())) {
                            return;
                        }
                        emailEditText.setBackgroundDrawable(getDrawable(R.drawable.edittext_error));

                        emailProgressBar.setVisibility(View.GONE);
                        EmailStatusImageView.setVisibility(View.VISIBLE);
                        EmailStatusImageView.setImageResource(R.drawable.ic_success);
                        emailErrorTextView.setVisibility(View.GONE);
                        emailEditText.changeBackground(DrappEditText.EditTextMode.Active);
                        isValidEmail = true;
                        FireStoreManager.getInstance().logEvents(RegisterPatientActivity.this,false,"email validate done : "+emailEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                        SetNextButtonEnabled();
                    }
                });


            }

            @Override
            public void onError(HashMap<String, Object> response) {



                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error path clears the progress bar, shows the failure icon and
                        // server message, sets the error background and clears isValidEmail before
                        // recomputing Next.
                        emailProgressBar.setVisibility(View.GONE);
                        EmailStatusImageView.setVisibility(View.VISIBLE);
                        EmailStatusImageView.setImageResource(R.drawable.ic_failure);
                        emailErrorTextView.setVisibility(View.VISIBLE);
                        emailEditText.changeBackground(DrappEditText.EditTextMode.Error);
                        emailErrorTextView.setText(response.get("MessageBody") + "");
                        isValidEmail = false;
                        FireStoreManager.getInstance().logEvents(RegisterPatientActivity.this,true,"email validate failure : "+emailEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                        SetNextButtonEnabled();
                    }
                });

            }

            @Override
            public void onCancelled() {

            }
        });

        validateEmailAsyncTask.execute((Void) null);


    }

    /**
     * Callback from the country bottom sheet. It stores the new code and ISO and closes the sheet.
     * When both the code and the number are non-empty, the mobile number is validated again for
     * the new code. A pending reply for the old code is dropped by ValidateMobile's comparison.
     */
    @Override
    public void OnCountryCodeSelect(String code, String izo) {


        countryCodeEditText.setText(code);
        countryIzo = izo;
        bottomSheetFragment.dismiss();

        if( code.length()>0
                && mobileNumberEditText.getText().toString().length() >0)
        {
            ValidateMobile();
        }



    }

    /**
     * Each CountryCodes entry has the form code,iso. The first entry whose code exactly equals the
     * argument returns its ISO part, so the argument must not carry a plus. When nothing matches,
     * it returns an empty string.
     */
    String getCountryIzo(String countryCode) {


        for (String strinValue : getResources().getStringArray(R.array.CountryCodes)) {

            String[] codeAndIso = strinValue.split(",");

            if (countryCode.equals( codeAndIso[0])) {
                return codeAndIso[1];
            }
        }

        return "";

    }
}

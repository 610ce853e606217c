/*
 * Collects a patient's insurance details and submits them as one InsurancePatientInfo: an
 * insurance company, an insurance ID checked against the server, and four photos (front and back
 * of the insurance card and of an ID card). On start it loads the company list, then either fixes
 * the only company or fills a spinner, and prefills and checks any ID passed in the launching
 * intent. Each photo comes from the gallery or the camera, is cropped or decoded, compressed off
 * the main thread and uploaded, and the returned blob id is stored on the model. checkValidate
 * enables confirm only when the ID is valid and all four blob ids are set. After submitting, a
 * logged-in user's cached profile is refreshed and they are routed onward, while a user who is not
 * logged in is sent to phone verification.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.AddInsurancePatientInfo;
import com.zalmerio.Asynctasks.CheckInsuranceIdAsyncTask;
import com.zalmerio.Asynctasks.GetInsuranceCompaniesAsyncTask;
import com.zalmerio.Asynctasks.GetUserInfoAsyncTask;
import com.zalmerio.Asynctasks.InsuranceDocumentAsyncTask;
import com.zalmerio.Asynctasks.ValidateUserAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorDocumentModel;
import com.zalmerio.Models.InsuranceCompaniesModel;
import com.zalmerio.Models.InsurancePatientInfo;
import com.zalmerio.Models.UploadPictureModal;
import com.zalmerio.Models.UserInfoModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * View references plus form state shared by the listeners and async callbacks below. All callbacks
 * read and write the same fields, so a late reply can change state for a value the user has
 * already replaced; validateInsuranceId guards against that for ID checks.
 */
public class InsuranceBenefitsActivity extends BaseActivity {

    DrappActionBar actionBar;
    RelativeLayout frontInsuranceLayout, backInsuranceLayout, frontIDLayout, backIDLayout;
    RelativeLayout frontDeleteView, backDeleteView, frontIdDeleteView, backIdDeleteView;

    DrappEditText insuranceIdEditText;
    ProgressBar insuranceIdProgressBar;
    AppCompatImageView insuranceIdImageView, insuranceCompanyImageView;
    AppCompatTextView insuranceIdTextView, insuranceTitleTextView, insuranceCompanyTextView;
    DrappBottomButtons insuranceBenefitBottomButton;

    ShapeableImageView frontInsuranceImageView, backInsuranceImageView, frontIDImageView, backIDImageView;
    CardView frontInsuranceCardView, backInsuranceCardView, frontIdCardView, backIdCardView;
    ProgressBar uploadFrontProgressBar, uploadBackProgressBar, uploadFrontIDProgressBar, uploadBackIDProgressBar;

    RelativeLayout mainLayout;
    Spinner companiesSpinner;

    LinearLayoutCompat bannerLayout, multiInsuranceLayout, titleHint;

    /**
     * insuranceCompanyId starts as "" but onCreate overwrites it with the companyId extra, which
     * may be null, so later code checks for both null and empty. userId owns the uploaded
     * documents, and MobileNumber with countryCode feed the phone validation request.
     */
    String insuranceCompanyId = "",insuranceId, userId = "", MobileNumber, countryCode, countryIzo2;
    /**
     * True only after the server accepted the ID currently in the field for the current company.
     * Any text edit or a switch to a different company resets it to false.
     */
    boolean insuranceIdValid = false;
    /**
     * The form model that is built up while the user works: company id, insurance id, the four
     * blob ids, a country code, and either a user id or a patient id depending on how the screen
     * was opened.
     */
    InsurancePatientInfo insurancePatientInfo = new InsurancePatientInfo();
    /**
     * Set when the screen is reached with a validation response extra. Its uid then becomes
     * userId; when it is null the stored logged-in profile id is used instead.
     */
    ValidateResponseModel response;

    /**
     * Names the four image slots, so one picker, crop and upload path can serve all of them and
     * each result can be routed back to the right preview and blob id.
     */
    public enum UploadType {
        FrontInsurance,
        BackInsurance,
        FrontCardId,
        BackCardId
    }

    /**
     * Written by showPopup before leaving for the gallery or camera, and read when the picture
     * comes back. It is a single field, so only the slot tapped last is remembered.
     */
    UploadType mainUploadType;

    ShimmerFrameLayout shimmerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initializeControls runs, because every findViewById call
        // depends on it.
        setContentView(R.layout.activity_insurance_benefits);
        Intent intent = getIntent();
        // Each of these extras may be absent and then reads as null; the rest of the code falls
        // back or null-checks where it matters.
        MobileNumber = intent.getStringExtra("MobileNumber");
        countryCode = intent.getStringExtra("countryCode");
        countryIzo2 = intent.getStringExtra("countryIzo2");
        response = intent.getParcelableExtra("response");
        insuranceId = intent.getStringExtra("insuranceId");
        insuranceCompanyId = intent.getStringExtra("companyId");

        // Must run before the branch below, because that branch uses titleHint and
        // insuranceBenefitBottomButton, which are assigned here.
        initializeControls();
        // With a validation response the person is identified by its uid through setUserId and
        // keeps the default buttons. Otherwise the stored profile id is set as the patient id, the
        // hint is shown, cancel is hidden and confirm is relabelled to submit.
        if(response != null)
        {
            insurancePatientInfo.setUserId(response.getUid());
            userId = response.getUid();
            titleHint.setVisibility(View.GONE);
        }
        else
        {
            userId = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_PROFILE_ID_KEY");
            insurancePatientInfo.setPatientId(userId);
            titleHint.setVisibility(View.VISIBLE);
            insuranceBenefitBottomButton.setCancelVisible(View.GONE);
            insuranceBenefitBottomButton.setConfirmText(getString(R.string.submit));
        }

        // Hides the form behind the shimmer until the company list arrives, because the company
        // choice has to exist before an insurance ID can be checked.
        getInsuranceCompanies();

        // Only for logged-in users whose intent had no dial code. The profile's country name is
        // mapped to an ISO code and then to a dial code. If the name matches no locale,
        // countryIzo2 stays null, the dial code is left unset and null is stored on the model.
        if(DrappSharedClass.getInstance().isLoggedIn(this)) {
            if(countryCode==null || countryCode.length()==0){
                countryIzo2 = getCountryCode(getPatientProfile().getCountry());
                if(countryIzo2 != null){
                    countryCode = getDialCode(countryIzo2);
                }
                insurancePatientInfo.setCountryCode(countryIzo2);
            }
        }
    }

    /**
     * Linear scan over every ISO country code, comparing that country's name in the device's
     * default language to cName, ignoring case. With English as the default, "germany" matches
     * "Germany" and returns "DE". The result depends on the device language, and null is returned
     * when nothing matches, including when cName is null.
     */
    String getCountryCode(String cName) {
        String country = null;
        for (String iso : Locale.getISOCountries()) {
            Locale l = new Locale("", iso);
            if (l.getDisplayCountry().equalsIgnoreCase(cName)) {
                country = iso;
                break;
            }
        }
        return country;
    }

    /**
     * Each CountryCodes row is split on commas; field 1 is compared with iso2 ignoring case, and
     * field 0 is returned. For a row "first,DE" and iso2 "de" the result is "first". Every row
     * needs at least two fields, and null means no row matched.
     */
    String getDialCode(String iso2){
        String[] countryArray = getResources().getStringArray(R.array.CountryCodes);
        for(String row: countryArray){
            String[] countryData = row.split(",");
            if(countryData[1].trim().toLowerCase().equals(iso2.toLowerCase())){
                return countryData[0];
            }
        }
        return null;
    }

    /**
     * Keeps the layout listener from being added twice, since attachKeyboardListeners runs on
     * every onStart.
     */
    private boolean keyboardListenersAttached = false;
    /**
     * Validates only while the ID field still has focus and is not yet valid. When the field loses
     * focus instead, the focus listener does the check.
     */
    protected void onHideKeyboard() {
        if (insuranceIdEditText.hasFocus() && !insuranceIdValid){
            validateInsuranceId();
        }
    }
    /**
     * Kept as a hook for the layout listener; the height argument is not used.
     */
    protected void onShowKeyboard(int keyboardHeight) { }

    /**
     * Hangs the keyboard detector on the ID field's view tree, so it is called on every layout
     * pass of that window.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        insuranceIdEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }
    /**
     * Makes onHideKeyboard run once per keyboard close: it is set when the keyboard is seen open
     * and cleared after the first closed pass. It starts true, so the first closed layout pass
     * also calls onHideKeyboard.
     */
    boolean fireValidate = true;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mainLayout.getWindowVisibleDisplayFrame(r);

            // The keyboard is judged open when the root view's height minus the bottom of the
            // visible frame is more than 15% of the root height. Example: root 2000 px and visible
            // bottom 1200 gives 800 > 300, so open; a visible bottom of 1950 gives 50, so closed.
            int heightDiff = mainLayout.getRootView().getHeight() - (r.bottom);
            if (heightDiff > mainLayout.getRootView().getHeight() * 0.15) {
                onShowKeyboard(0);
                fireValidate = true;
            }
            else {
                if(fireValidate){
                    onHideKeyboard();
                    fireValidate = false;
                }
            }
        }
    };

    /**
     * Binds every view and then wires the listeners. The order matters because initializeEvents
     * uses these fields, so it has to come last.
     */
    void initializeControls()
    {
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        mainLayout = findViewById(R.id.MainLayout);
        insuranceTitleTextView = findViewById(R.id.InsuranceTitleTextView);
        insuranceCompanyImageView = findViewById(R.id.InsuranceCompanyImageView);
        insuranceCompanyTextView = findViewById(R.id.InsuranceCompanyTextView);
        bannerLayout = findViewById(R.id.BannerLayout);
        multiInsuranceLayout = findViewById(R.id.MultiInsuranceLayout);
        actionBar = findViewById(R.id.ActionBar);
        insuranceIdEditText = findViewById(R.id.InsuranceIdEditText);
        insuranceIdProgressBar = findViewById(R.id.InsuranceIdProgressBar);
        insuranceIdImageView = findViewById(R.id.InsuranceIdImageView);
        insuranceIdTextView = findViewById(R.id.InsuranceIdTextView);

        insuranceBenefitBottomButton = findViewById(R.id.InsuranceBenefitBottomButton);
        // Confirm starts disabled, and only checkValidate turns it on once every requirement is
        // met.
        insuranceBenefitBottomButton.setConfirmEnabled(false);

        frontInsuranceLayout = findViewById(R.id.FrontInsuranceLayout);
        uploadFrontProgressBar = findViewById(R.id.UploadFrontProgressBar);
        frontInsuranceImageView = findViewById(R.id.FrontInsuranceImageView);
        frontInsuranceCardView = findViewById(R.id.FrontInsuranceCardView);
        frontDeleteView = findViewById(R.id.FrontDeleteView);


        backInsuranceLayout = findViewById(R.id.BackInsuranceLayout);
        uploadBackProgressBar = findViewById(R.id.UploadBackProgressBar);
        backInsuranceImageView = findViewById(R.id.BackInsuranceImageView);
        backInsuranceCardView = findViewById(R.id.BackInsuranceCardView);
        backDeleteView = findViewById(R.id.BackDeleteView);

        frontIDLayout = findViewById(R.id.FrontIDLayout);
        uploadFrontIDProgressBar = findViewById(R.id.UploadFrontIDProgressBar);
        frontIDImageView = findViewById(R.id.FrontIDImageView);
        frontIdCardView = findViewById(R.id.FrontIdCardView);
        frontIdDeleteView  = findViewById(R.id.FrontIdDeleteView);

        backIDLayout = findViewById(R.id.BackIDLayout);
        uploadBackIDProgressBar = findViewById(R.id.UploadBackIDProgressBar);
        backIDImageView = findViewById(R.id.BackIDImageView);
        backIdCardView = findViewById(R.id.BackIdCardView);
        backIdDeleteView = findViewById(R.id.BackInsuranceIdDeleteView);
         companiesSpinner = findViewById(R.id.CompaniesSpinner);
         titleHint = findViewById(R.id.TitleHint);
        initializeEvents();
    }

    void initializeEvents()
    {
        // Only the back action does anything here, closing the screen; the search, edit and filter
        // hooks are left empty.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchButtonClick() { }

            @Override
            public void OnSearchButtonClick(String value) { }

            @Override
            public void onEditButtonClick() {
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchEditTextFocus() { }

            @Override
            public void OnSearchTextChanged(String value) { }
        });



        // Any touch on the form starts a check while the ID field has text, and returning false
        // lets the touch carry on to other handlers. Frequent touches can start several checks,
        // and a success reply for text or a company that has since changed is ignored.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
              if(insuranceIdEditText.getText().toString().trim().length()>0)
                  validateInsuranceId();
                return false;
            }
        });

        // Enter, on key down, validates non-empty text and consumes the key, so the field takes no
        // further action for it. Other keys and key-up events pass through.
        insuranceIdEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            if(insuranceIdEditText.getText().toString().trim().length()>0)
                                validateInsuranceId();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // Leaving the field is the main trigger for checking a typed ID; an empty field is not
        // sent.
        insuranceIdEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // validate
                    if(insuranceIdEditText.getText().toString().trim().length()>0)
                        validateInsuranceId();
                }
            }
        });

        insuranceIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            // Any edit cancels the result of the earlier check. It hides the status icon, spinner
            // and error text, restores the active background, and re-runs checkValidate so confirm
            // turns off. Setting text from code, as the prefill does, fires this too.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                insuranceIdImageView.setVisibility(View.GONE);
                insuranceIdProgressBar.setVisibility(View.GONE);
                insuranceIdEditText.changeBackground(DrappEditText.EditTextMode.Active);
                insuranceIdTextView.setVisibility(View.GONE);
                insuranceIdValid = false;
                checkValidate();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // Each slot's area opens the same picker popup tagged with its slot, so the picture that
        // comes back is routed to that slot.
        frontInsuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, UploadType.FrontInsurance);
            }
        });

        // Removes the front insurance picture: nulls its blob id and hides the delete button,
        // progress bar, card and preview bitmap.
        frontDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insurancePatientInfo.setFrontInsuranceBlobId(null);
                frontDeleteView.setVisibility(View.GONE);
                uploadFrontProgressBar.setVisibility(View.GONE);
                frontInsuranceCardView.setVisibility(View.GONE);
                frontInsuranceImageView.setImageBitmap(null);
            }
        });

        // Opens the picker for the back of the insurance card.
        backInsuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, UploadType.BackInsurance);
            }
        });

        // Removes the back insurance picture in the same way as the front one.
        backDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insurancePatientInfo.setBackInsuranceBlobId(null);
                backDeleteView.setVisibility(View.GONE);
                uploadBackProgressBar.setVisibility(View.GONE);
                backInsuranceCardView.setVisibility(View.GONE);
                backInsuranceImageView.setImageBitmap(null);
            }
        });

        // Opens the picker for the front of the ID card.
        frontIDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, UploadType.FrontCardId);
            }
        });

        // Removes the front ID picture: clears its blob id and hides its views.
        frontIdDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insurancePatientInfo.setFrontIdBlobId(null);
                frontIdDeleteView.setVisibility(View.GONE);
                uploadFrontIDProgressBar.setVisibility(View.GONE);
                frontIdCardView.setVisibility(View.GONE);
                frontIDImageView.setImageBitmap(null);
            }
        });

        // Opens the picker for the back of the ID card.
        backIDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, UploadType.BackCardId);
            }
        });

        // Removes the back ID picture: clears its blob id and hides its views.
        backIdDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insurancePatientInfo.setBackIdBlobId(null);
                backIdDeleteView.setVisibility(View.GONE);
                uploadBackIDProgressBar.setVisibility(View.GONE);
                backIdCardView.setVisibility(View.GONE);
                backIDImageView.setImageBitmap(null);
            }
        });

        // Confirm submits the form. Cancel closes the screen for a logged-in user; otherwise it
        // starts phone validation with the full-screen loader.
        insuranceBenefitBottomButton.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                addPatientInsuranceInfo();
            }

            @Override
            public void OnCancelClick() {
                if(DrappSharedClass.getInstance().isLoggedIn(InsuranceBenefitsActivity.this))
                    finish();
                else
                    validateUser(true);
            }

        });
    }

    /**
     * Starts the confirm animation, copies countryIzo2 (possibly null) onto the model and sends
     * it. On success a logged-in user's info is fetched, cached as JSON under the doctor or
     * patient key, and a bottom sheet is shown whose callback picks the next screen. A user who is
     * not logged in goes to validateUser(false) instead.
     */
    void addPatientInsuranceInfo()
    {
        insuranceBenefitBottomButton.ConfirmButtonAnimation(true);
        insurancePatientInfo.setCountryCode(countryIzo2);
        AddInsurancePatientInfo task = new AddInsurancePatientInfo(this, insurancePatientInfo, new RequesterResult() {
            @Override
            public void onResponse(Object response)
            {
                if(DrappSharedClass.getInstance().isLoggedIn(InsuranceBenefitsActivity.this))
                {
                    GetUserInfoAsyncTask task = new GetUserInfoAsyncTask(InsuranceBenefitsActivity.this, new RequesterResult() {
                        @Override
                        public void onResponse(Object response)
                        {
                            // The callback receives the refreshed user, which is cached so other
                            // screens read the insurance-aware profile instead of the stale one.
                            UserInfoModel infoModel = (UserInfoModel) response;
                            Gson gson = new Gson();
                            if(DrappSharedClass.getInstance().currentUserIsDoctor(InsuranceBenefitsActivity.this))
                            {
                                String value = gson.toJson(infoModel.getDoctorInfo());
                                DrappSharedClass.getInstance().setSharedPreferencesValue(InsuranceBenefitsActivity.this, "DOCTOR_PROFILE_KEY", value);
                            }
                            else {
                                // Only the first entry of the patient info list is cached, so that
                                // list has to be non-empty for a patient.
                                String value = gson.toJson(infoModel.getPatientInfo().get(0));
                                DrappSharedClass.getInstance().setSharedPreferencesValue(InsuranceBenefitsActivity.this, "PATIENT_PROFILE_KEY", value);
                            }
                            BottomSheetInviteStatus bottomSheetInviteStatus = new BottomSheetInviteStatus();
                            bottomSheetInviteStatus.setData(InsuranceBenefitsActivity.this, () -> {
                                Intent intent;
                                // Routing order: a plan type equal to NotSet's ordinal goes to
                                // MyPlanChoiceActivity, otherwise manual insurance info goes to
                                // PatientInsuranceActivity, and anything else goes to
                                // MyPlanActivity. This screen then finishes.
                                intent = infoModel.getPatientInfo() != null && infoModel.getPatientInfo().get(0).getPlanType() == Enums.PatientPlanType.NotSet.ordinal() ?
                                        new Intent(InsuranceBenefitsActivity.this, MyPlanChoiceActivity.class) :
                                        infoModel.getPatientInfo() != null && infoModel.getPatientInfo().get(0).getInsuranceInfo() != null && infoModel.getPatientInfo().get(0).getInsuranceInfo().isManual() ? new Intent(InsuranceBenefitsActivity.this, PatientInsuranceActivity.class) :
                                                new Intent(InsuranceBenefitsActivity.this, MyPlanActivity.class) ;
                                startActivity(intent);
                                finish();
                            });
                            // Showing the sheet is what leads onward; nothing moves until its
                            // callback fires.
                            bottomSheetInviteStatus.show(getSupportFragmentManager(), "");

                        }

                        @Override
                        public void onError(HashMap<String, Object> error) {

                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                    // The cast makes the varargs call pass a one-element array holding null
                    // instead of a null array.
                    task.execute((Void) null);
                }
                else
                    validateUser(false);

                // Runs as soon as the follow-up request or validation has started, not when it
                // finishes.
                insuranceBenefitBottomButton.ConfirmButtonAnimation(false);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // A failed submit only stops the button animation; the form stays filled so the
                // user can try again.
                insuranceBenefitBottomButton.ConfirmButtonAnimation(false);

            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Each start sets the in-app messaging context to this screen's trigger name, so campaigns
        // keyed to it can appear. It then makes sure the keyboard listener is attached, which
        // happens only once.
        Set<String> triggerSet = new HashSet<>();
        triggerSet.add("Insurance Benefits");
        MoEInAppHelper.getInstance().setInAppContext(triggerSet);
        attachKeyboardListeners();
    }

    /**
     * Sends a phone validation request for countryCode and MobileNumber. showLoader picks the
     * feedback: the full-screen loader when called from cancel, or the confirm animation when
     * called after submitting. Both callbacks move to the UI thread, and the error path shows a
     * generic toast.
     */
    void validateUser(boolean showLoader)
    {
        if(showLoader)
            showLoader(getString(R.string.proccessing), getString(R.string.Wait_for_result));

        ValidateUserAsyncTask task = new ValidateUserAsyncTask(this, countryCode, MobileNumber, 0, new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        if(showLoader)
                            hideLoader();
                        else
                            insuranceBenefitBottomButton.ConfirmButtonAnimation(false);

                        Log.d("OTP Response", "OTP send for " + MobileNumber);

                        ValidateResponseModel responseModel = (ValidateResponseModel) response;
                        // Hands the number, dial code and server response to verification as a
                        // Login source. This screen stays open underneath.
                        Intent intent = new Intent(InsuranceBenefitsActivity.this, UserVerificationActivity.class);
                        intent.putExtra("MobileNumber", MobileNumber);
                        intent.putExtra("countryCode", countryCode);
                        intent.putExtra("response", responseModel);
                        intent.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.Login));
                        intent.putExtra("fromLogin", true);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(showLoader)
                            hideLoader();
                        else
                            insuranceBenefitBottomButton.ConfirmButtonAnimation(false);
                        Toast.makeText(InsuranceBenefitsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);
    }
    /**
     * Shows the spinner and checks the trimmed text with the current company and country. The text
     * and company id are captured first, so a success is applied only if both still match.
     * Example: "A1" is sent, the user types "A12", and the late reply for "A1" is dropped. The
     * error path has no such check and shows whatever error arrives.
     */
    void validateInsuranceId()
    {
        insuranceIdImageView.setVisibility(View.GONE);
        insuranceIdProgressBar.setVisibility(View.VISIBLE);
        String checkedId = insuranceIdEditText.getText().toString().trim();
        String checkedCompanyId = insuranceCompanyId;
        CheckInsuranceIdAsyncTask task = new CheckInsuranceIdAsyncTask(this, checkedCompanyId, checkedId, countryIzo2, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // Ignores a reply for text or a company that has since changed; the text watcher
                // has already hidden the status views for the new value.
                if (!checkedId.equals(insuranceIdEditText.getText().toString().trim()) || !Objects.equals(checkedCompanyId, insuranceCompanyId))
                    return;

                insuranceIdProgressBar.setVisibility(View.GONE);
                insuranceIdImageView.setVisibility(View.VISIBLE);
                insuranceIdImageView.setImageResource(R.drawable.ic_success);
                insuranceIdTextView.setVisibility(View.GONE);
                // A confirmed ID is stored on the model and marks the check valid, then
                // checkValidate may turn on confirm if all four pictures are uploaded too.
                insurancePatientInfo.setInsuranceId(insuranceIdEditText.getText().toString().trim());
                insuranceIdValid = true;
                insurancePatientInfo.setInsuranceId(insuranceIdEditText.getText().toString().trim());
                checkValidate();
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                insuranceIdProgressBar.setVisibility(View.GONE);
                insuranceIdImageView.setVisibility(View.VISIBLE);
                insuranceIdImageView.setImageResource(R.drawable.ic_failure);
                insuranceIdTextView.setVisibility(View.VISIBLE);
                // The error text is the MessageBody entry of the error map, converted with
                // String.valueOf.
                insuranceIdTextView.setText(String.valueOf(error.get("MessageBody")));
                insuranceIdEditText.changeBackground(DrappEditText.EditTextMode.Error);
                // A rejected ID is removed from the model, and the field switches to the error
                // background.
                insuranceIdValid = false;
                insurancePatientInfo.setInsuranceId(null);
            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);
    }

    /**
     * Confirm is enabled only when insuranceIdValid is true and all four blob ids are non-null;
     * the company id is not part of this test. It runs after text edits, successful checks,
     * company selection and upload results.
     */
    void checkValidate()
    {
        if (insuranceIdValid && insurancePatientInfo.getFrontInsuranceBlobId() != null && insurancePatientInfo.getFrontIdBlobId() != null && insurancePatientInfo.getBackInsuranceBlobId() != null
                && insurancePatientInfo.getBackIdBlobId() != null)
            insuranceBenefitBottomButton.setConfirmEnabled(true);
        else
            insuranceBenefitBottomButton.setConfirmEnabled(false);
    }


    /**
     * Loads the companies behind a shimmer. With exactly one, the selector is hidden and that
     * company is fixed. With any other count, including zero, a placeholder is added and a spinner
     * is offered. In both cases an ID from the intent is then prefilled and checked.
     */
    void getInsuranceCompanies()
    {
        shimmerLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        GetInsuranceCompaniesAsyncTask task = new GetInsuranceCompaniesAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                shimmerLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                ArrayList<InsuranceCompaniesModel> companiesModels = (ArrayList<InsuranceCompaniesModel>) response;

                // A single company needs no choice: its name becomes the title and its id goes on
                // the model. The banner appears only when a non-empty logo URL is given.
                if(companiesModels.size() == 1){
                    multiInsuranceLayout.setVisibility(View.GONE);
                    insuranceTitleTextView.setText(companiesModels.get(0).getName());
                    insuranceCompanyId = companiesModels.get(0).getId();
                    insurancePatientInfo.setInsuranceCompanyId(companiesModels.get(0).getId());
                    if(companiesModels.get(0).getBannerLogo()!=null && companiesModels.get(0).getBannerLogo().length()>0){
                        bannerLayout.setVisibility(View.VISIBLE);
                        Glide.with(InsuranceBenefitsActivity.this).load(companiesModels.get(0).getBannerLogo()).into(insuranceCompanyImageView);
                        insuranceCompanyTextView.setText(companiesModels.get(0).getBannerDescription());

                    }
                }
                else {
                    multiInsuranceLayout.setVisibility(View.VISIBLE);
                    // The placeholder with id "0" at position 0 keeps the spinner from starting on
                    // a real company. Picking it sets the company id to "0". The adapter shows
                    // each model through its toString.
                    InsuranceCompaniesModel instruction = new InsuranceCompaniesModel("0", getString(R.string.select_risk_carrier), null, null,null);
                    companiesModels.add(0, instruction);
                    ArrayAdapter<InsuranceCompaniesModel> adapter = new ArrayAdapter<InsuranceCompaniesModel>(InsuranceBenefitsActivity.this, R.layout.trt_spinner_item, companiesModels);
                    adapter.setDropDownViewResource(R.layout.test);
                    companiesSpinner.setAdapter(adapter);

                    // Preselects the company from the intent. Indices are already shifted by the
                    // placeholder, so a company at list index 2 before insertion is now selected
                    // at 3. setSelection later fires onItemSelected.
                    if(insuranceCompanyId != null && insuranceCompanyId.length()>0){
                        for (int i =0;i<companiesModels.size();i++){
                            if(companiesModels.get(i).getId().equals(insuranceCompanyId)){
                                bannerLayout.setVisibility(View.GONE);
                                Glide.with(InsuranceBenefitsActivity.this).load(companiesModels.get(i).getBannerLogo()).into(insuranceCompanyImageView);
                                insuranceCompanyTextView.setText(companiesModels.get(i).getBannerDescription());
                                insurancePatientInfo.setInsuranceCompanyId(companiesModels.get(i).getId());
                                companiesSpinner.setSelection(i);
                            }
                        }
                    }

                    // Posted so it runs after the spinner exists on screen. Reflection reads
                    // Spinner's private mPopup field and sets the dropdown width to 300 px; if the
                    // field cannot be found or read, the error is logged and the width stays
                    // unchanged.
                    companiesSpinner.post(new Runnable() {
                        public void run() {
                            try {
                                Field popup = Spinner.class.getDeclaredField("mPopup");
                                popup.setAccessible(true);
                                ListPopupWindow popupWindow = (ListPopupWindow) popup.get(companiesSpinner);
                                popupWindow.setWidth(300);
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    // Also fires for the first or preselected item. Choosing a different company
                    // clears validity and status but keeps the typed text; nothing re-checks it
                    // here, so the user has to trigger a new check. Example: an ID valid under
                    // company X turns confirm off after a switch to Y.
                    companiesSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            InsuranceCompaniesModel data = (InsuranceCompaniesModel) companiesSpinner.getAdapter().getItem(i);
                            insuranceCompanyTextView.setText(data.getBannerDescription());
                            if (!data.getId().equals(insuranceCompanyId)) {
                                insuranceIdValid = false;
                                insuranceIdProgressBar.setVisibility(View.GONE);
                                insuranceIdImageView.setVisibility(View.GONE);
                                insuranceIdTextView.setVisibility(View.GONE);
                            }
                            insurancePatientInfo.setInsuranceCompanyId(data.getId());
                            insuranceCompanyId = data.getId();
                            checkValidate();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

                // The prefill fires the text watcher, which resets validity, and the check then
                // runs against whatever company was set just above.
                if(insuranceId != null && insuranceId.length()>0)
                {
                    insuranceIdEditText.setText(insuranceId);
                    validateInsuranceId();
                }
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // Without companies the form cannot be completed, so an error closes the screen
                // after a toast; there is no retry.
                runOnUiThread(() -> {
                    Toast.makeText(InsuranceBenefitsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    finish();
                });
            }

            @Override
            public void onCancelled() {

            }
        });

        task.execute((Void) null);
    }

    /**
     * Hides the keyboard, remembers the slot and shows a gallery or camera menu. Gallery uses
     * ACTION_PICK with request code 1, which onActivityResult handles. Camera first requests
     * camera and storage permissions if the camera is not granted, and onRequestPermissionsResult
     * continues from there. Any exception, including from the reflective icon call, is logged.
     */
    public void showPopup(View v, UploadType uploadType) {
        try {
            hideKeyboard(InsuranceBenefitsActivity.this);
            mainUploadType = uploadType;
            PopupMenu popup = new PopupMenu(InsuranceBenefitsActivity.this, v);
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.from_gallery) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 1);
                }
                if (item.getItemId() == R.id.take_Picture) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_PERMISSION_CODE);
                    } else {
                        OpenCamera();
                    }
                }
                return false;
            });
            popup.inflate(R.menu.import_menu);
            popup.show();

            // To show icons
            popup.getMenu().getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(popup.getMenu(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches the request code checked in onRequestPermissionsResult; CAMERA_REQUEST is the code
     * onActivityResult checks for a thumbnail result.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int CAMERA_REQUEST = 1888;

    void OpenCamera()
    {
        onLaunchCamera();
    }

    /**
     * Opens the camera only when results exist and the first one is granted, which is CAMERA
     * because it was requested first. The storage results are ignored, and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            OpenCamera();
        }
    }

        /**
         * The file name is fixed, so each capture overwrites the same file. photoFile is kept in a
         * field because cameraResultLauncher reads the full-size image back from it, not from the
         * result intent.
         */
        public final String APP_TAG = "DRAPP";
        public  String photoFileName = "photo.jpeg";
        String currentPhotoPath;
        File photoFile;

        /**
         * Full-size capture: the camera writes into photoFile through a content URI, and the
         * result arrives in cameraResultLauncher rather than onActivityResult. The authority
         * string must match the manifest's provider, or getUriForFile throws and the error is only
         * logged.
         */
        public void onLaunchCamera() {
            try {
                // create Intent to take a picture and return control to the calling application
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // Create a File reference for future access
                photoFile = getPhotoFileUri(photoFileName);

                // wrap File object into a content provider
                // required for API >= 24
                Uri fileProvider = FileProvider.getUriForFile(InsuranceBenefitsActivity.this, "com.zalmerio.provider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

                // If you call startActivityForResult() using an intent that no app can handle, your app will crash.
                // So as long as the result is not null, it's safe to use the intent.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Start the image capture intent to take photo
                    cameraResultLauncher.launch(intent);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    // Returns the File for a photo stored on disk given the fileName
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        // This way, we don't need to request external read/write runtime permissions.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()){
            // Creates the DRAPP folder under the app's external Pictures directory, so the photo
            // path ends in Pictures/DRAPP/photo.jpeg.
            mediaStorageDir.mkdirs();
        }


        // Return the file target for the photo based on filename
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the gallery pick. The stream is opened and closed only to confirm the URI is
        // readable; a failure there, or a missing crop app, ends in a toast. The crop asks for a
        // square 256×256 bitmap returned inline as "data", handled by activityResultLauncher.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(imageUri);
                if (imageStream != null)
                    imageStream.close();

                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1); // lower the this x to have a smaller cropped image
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX",256);
                intent.putExtra("outputY",256);
                intent.putExtra("return-data", true);
                activityResultLauncher.launch(intent);
            } catch (IOException | ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }

        // Takes the thumbnail bitmap from the "data" extra and makes a mutable RGB_565 copy at the
        // same size. It then gets a content URI from saveImage and sends that URI through the same
        // 256×256 crop step as a gallery pick.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            data.getData();

            Bitmap photo = (Bitmap) data.getExtras().get("data");
            data.getData();
            Bitmap photo1 = (Bitmap) data.getExtras().get("data");

            Uri uri = saveImage(new WeakReference<>(Bitmap.createScaledBitmap(photo1, photo1.getWidth(), photo1.getHeight(), false).copy(Bitmap.Config.RGB_565, true)).get(), InsuranceBenefitsActivity.this);

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1); // lower the this x to have a smaller cropped image
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX",256);
            intent.putExtra("outputY",256);
            intent.putExtra("return-data", true);
            activityResultLauncher.launch(intent);
        }
    }

    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;

    /**
     * This handles the full-size photo the camera wrote to photoFile. The slot shows the preview
     * and its progress bar before uploading. Any exception is logged, which leaves the slot
     * unchanged.
     */
    ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) ->
    {
        if (result.getResultCode() == RESULT_OK)
        {
            try
            {
                Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                bitmap = ImageResizer.rotateImageIfRequired(bitmap, this, Uri.fromFile(photoFile));

                // Same slot switch as the crop result: shows the preview and card, and leaves the
                // progress bar visible until the upload callback hides it.
                switch (mainUploadType)
                {
                    case FrontInsurance:
                        uploadFrontProgressBar.setVisibility(View.VISIBLE);
                        frontInsuranceImageView.setImageBitmap(bitmap);
                        frontInsuranceImageView.setVisibility(View.VISIBLE);
                        frontInsuranceCardView.setVisibility(View.VISIBLE);
                        break;
                    case BackInsurance:
                        uploadBackProgressBar.setVisibility(View.VISIBLE);
                        backInsuranceImageView.setImageBitmap(bitmap);
                        backInsuranceImageView.setVisibility(View.VISIBLE);
                        backInsuranceCardView.setVisibility(View.VISIBLE);
                        break;
                    case FrontCardId:
                        uploadFrontIDProgressBar.setVisibility(View.VISIBLE);
                        frontIDImageView.setImageBitmap(bitmap);
                        frontIDImageView.setVisibility(View.VISIBLE);
                        frontIdCardView.setVisibility(View.VISIBLE);
                        break;
                    case BackCardId:
                        uploadBackIDProgressBar.setVisibility(View.VISIBLE);
                        backIDImageView.setImageBitmap(bitmap);
                        backIDImageView.setVisibility(View.VISIBLE);
                        backIdCardView.setVisibility(View.VISIBLE);
                        break;
                }

                // The captured slot is passed by value, so another pick started before this upload
                // finishes does not change where its blob id lands.
                loadAndSaveBitmap(bitmap, mainUploadType);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    });

    /**
     * Handles the crop result. It needs RESULT_OK, a non-null intent and extras; otherwise, as on
     * cancel, the slot is left unchanged. The bitmap comes from the "data" extra, and if rotation
     * fails the error is logged and the unrotated bitmap is used.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap bitmap = data.getExtras().getParcelable("data");
            try {
                bitmap = ImageResizer.rotateImageIfRequired(bitmap, this, result.getData().getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            switch (mainUploadType)
            {
                case FrontInsurance:
                    uploadFrontProgressBar.setVisibility(View.VISIBLE);
                    frontInsuranceImageView.setImageBitmap(bitmap);
                    frontInsuranceImageView.setVisibility(View.VISIBLE);
                    frontInsuranceCardView.setVisibility(View.VISIBLE);
                    break;
                case BackInsurance:
                    uploadBackProgressBar.setVisibility(View.VISIBLE);
                    backInsuranceImageView.setImageBitmap(bitmap);
                    backInsuranceImageView.setVisibility(View.VISIBLE);
                    backInsuranceCardView.setVisibility(View.VISIBLE);
                    break;
                case FrontCardId:
                    uploadFrontIDProgressBar.setVisibility(View.VISIBLE);
                    frontIDImageView.setImageBitmap(bitmap);
                    frontIDImageView.setVisibility(View.VISIBLE);
                    frontIdCardView.setVisibility(View.VISIBLE);
                    break;
                case BackCardId:
                    uploadBackIDProgressBar.setVisibility(View.VISIBLE);
                    backIDImageView.setImageBitmap(bitmap);
                    backIDImageView.setVisibility(View.VISIBLE);
                    backIdCardView.setVisibility(View.VISIBLE);
                    break;
            }

            // Hands the cropped bitmap to the shared save, compress and upload path.
            loadAndSaveBitmap(bitmap, mainUploadType);
        }
    });

    /**
     * On a background thread the bitmap is saved to the file named by getOutputMediaFileUri(1),
     * and the saved path goes to ImageCompressionAsyncTask. Its onPostExecute Base64-encodes the
     * bytes, with line breaks every 76 characters under DEFAULT, and uploads them with the raw
     * byte count. If saving returns null nothing uploads and the progress bar stays.
     */
    private void loadAndSaveBitmap(Bitmap bitmap, UploadType uploadType) {
        AsyncTask.execute(() -> {
            Uri resultImageUri = getOutputMediaFileUri(1);
            String resultImagePath = saveBitmap(bitmap, resultImageUri);
            if(resultImagePath != null) {
                ImageCompressionAsyncTask compressionAsyncTask = new ImageCompressionAsyncTask(this) {
                    @Override
                    protected void onPostExecute(byte[] thumb_byte) {
                        String imageBase64 = Base64.encodeToString(thumb_byte, Base64.DEFAULT);
                        uploadInsuranceDocument(imageBase64, thumb_byte.length, uploadType);
                    }
                };
                compressionAsyncTask.execute(resultImagePath);
            }
        });
    }

    /**
     * Returns a content URI for cache/images/Drapp.jpeg under the app's provider authority.
     * Opening the output stream creates or truncates that fixed file, so each call reuses the same
     * name. Null is returned if opening or closing the stream throws.
     */
    Uri saveImage(Bitmap image, Context context)
    {
        File imagesFolder = new File(context.getCacheDir(), "images");
        Uri uri = null;
        try
        {
            imagesFolder.mkdir();
            File file = new File(imagesFolder, "Drapp"+".jpeg");
            FileOutputStream stream = new FileOutputStream(file);
            stream.flush();
            stream.close();
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.zalmerio.provider", file);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return uri;
    }



    /**
     * The extension is always "jpeg" and the file name is always "Insurance". userId is either the
     * uid from the response extra or the stored profile id. On error, the slot is cleared and a
     * message is shown.
     */
    void uploadInsuranceDocument(String imageBase64, int size, UploadType uploadType)
    {
        // The size sent is the compressed byte count, not the Base64 string length: 120000 bytes
        // are sent as size 120000 even though the encoded text is about a third longer.
        UploadPictureModal uploadPictureModal = new UploadPictureModal();
        uploadPictureModal.setExtension("jpeg");
        uploadPictureModal.setBase64File(imageBase64);
        uploadPictureModal.setFileName("Insurance");
        uploadPictureModal.setSize(size);

        InsuranceDocumentAsyncTask task = new  InsuranceDocumentAsyncTask(this,userId,uploadPictureModal, new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                // Stores the returned blob id in the slot that was captured when the upload
                // started, hides that slot's progress bar and shows its delete button.
                DoctorDocumentModel model = (DoctorDocumentModel) response;
                switch (uploadType)
                {
                    case FrontInsurance:
                        insurancePatientInfo.setFrontInsuranceBlobId(model.getBlobFileId());
                        uploadFrontProgressBar.setVisibility(View.GONE);
                        frontDeleteView.setVisibility(View.VISIBLE);
                        break;
                    case BackInsurance:
                        insurancePatientInfo.setBackInsuranceBlobId(model.getBlobFileId());
                        uploadBackProgressBar.setVisibility(View.GONE);
                        backDeleteView.setVisibility(View.VISIBLE);
                        break;
                    case FrontCardId:
                        insurancePatientInfo.setFrontIdBlobId(model.getBlobFileId());
                        uploadFrontIDProgressBar.setVisibility(View.GONE);
                        frontIdDeleteView.setVisibility(View.VISIBLE);
                        break;
                    case BackCardId:
                        insurancePatientInfo.setBackIdBlobId(model.getBlobFileId());
                        uploadBackIDProgressBar.setVisibility(View.GONE);
                        backIdDeleteView.setVisibility(View.VISIBLE);
                        break;
                }
                // Runs after each successful upload, so confirm turns on as soon as the fourth
                // picture lands, provided the ID is already valid.
                checkValidate();
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(() -> {
                    switch (uploadType)
                    {
                        case FrontInsurance:
                            insurancePatientInfo.setFrontInsuranceBlobId(null);
                            uploadFrontProgressBar.setVisibility(View.GONE);
                            frontInsuranceCardView.setVisibility(View.GONE);
                            break;
                        case BackInsurance:
                            insurancePatientInfo.setBackInsuranceBlobId(null);
                            uploadBackProgressBar.setVisibility(View.GONE);
                            backInsuranceCardView.setVisibility(View.GONE);
                            break;
                        case FrontCardId:
                            insurancePatientInfo.setFrontIdBlobId(null);
                            uploadFrontIDProgressBar.setVisibility(View.GONE);
                            frontIdCardView.setVisibility(View.GONE);
                            break;
                        case BackCardId:
                            insurancePatientInfo.setBackIdBlobId(null);
                            uploadBackIDProgressBar.setVisibility(View.GONE);
                            backIdCardView.setVisibility(View.GONE);
                            break;
                    }
                    // Re-evaluated so that confirm turns off again once a required blob id has
                    // been set back to null.
                    checkValidate();
                    Toast.makeText(InsuranceBenefitsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });

        task.execute((Void) null);
    }
}

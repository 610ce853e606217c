/*
 * Collects either a corporate code or a referral code after sign-up, saves it, then sends the user
 * validation request again and opens the verification screen with the new response. The email
 * extra picks the flow. With an email, a corporate list is fetched into the spinner, and the code
 * typed beside it must validate against the selected corporate before Confirm is enabled. Without
 * one, any non-empty referral code enables Confirm. The save and validate requests run as async
 * tasks whose callbacks drive the bottom buttons, status icon and loader. Validation is triggered
 * by spinner selection and by a layout listener that detects the soft keyboard closing,
 * coordinated through two shared flags.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.AddReferralCodeAsyncTask;
import com.zalmerio.Asynctasks.GetCorporateAsyncTask;
import com.zalmerio.Asynctasks.SaveCorporateAsyncTask;
import com.zalmerio.Asynctasks.ValidateCorporateAsyncTask;
import com.zalmerio.Asynctasks.ValidateUserAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CorporateModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class RegisterPatientReferralActivity extends BaseActivity {
    /**
     * Identity values from the launching intent. MobileNumber and countryCode are reused to send
     * validation again, email picks the flow and goes with corporate validation, and userId goes
     * with the corporate save.
     */
    String MobileNumber, countryCode, email, userId;
    /**
     * Validate response handed over by the caller; only its uid is read here, as the target of the
     * referral code.
     */
    ValidateResponseModel response;


    DrappActionBar actionBar;
    DrappBottomButtons drappIdBottomButtons;
    DrappEditText drappIdEditText, corporateCodeEditText;
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat corporateLayout;
    DrappSpinner corporateSpinner;
    ProgressBar progressBar;
    AppCompatImageView statusImageView;
    /**
     * Corporates returned by the list request. The spinner adapter is built on this same list, so
     * validateCorporateData can index it by the spinner's selected position.
     */
    ArrayList<CorporateModel> listCorporate;
    LinearLayoutCompat drappIdLayout;
    /**
     * Root whose visible display frame is measured to tell whether the soft keyboard is open.
     */
    RelativeLayout root_view;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Checked in attachKeyboardListeners so a repeated onStart does not register the layout
     * listener a second time.
     */
    private boolean keyboardListenersAttached = false;
    /**
     * isValidCorporate is set by the validation callbacks, cleared when the code or corporate
     * changes, and gates Confirm in the corporate flow. The keyboard listener sets fireValidate to
     * true while the keyboard is open, and an edit of the code sets it too.
     */
    boolean isValidCorporate = false,fireValidate = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_patient_referral);

        Intent intent = getIntent();
        MobileNumber = intent.getStringExtra("MobileNumber");
        countryCode = intent.getStringExtra("countryCode");
        email = intent.getStringExtra("email");
        userId = intent.getStringExtra("userId");
        // Only the referral flow reads this, through getUid in updateReferralCode.
        response = intent.getParcelableExtra("response");
        initializeControls();

    }

    void initializeControls() {
        actionBar = findViewById(R.id.ActionBar);
        drappIdBottomButtons = findViewById(R.id.DrappIdBottomButtons);
        drappIdEditText = findViewById(R.id.DrappIdEditText);
        corporateCodeEditText = findViewById(R.id.CorporateCodeEditText);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        corporateLayout = findViewById(R.id.corporateLayout);
        corporateSpinner = findViewById(R.id.corporateSpinner);
        progressBar = findViewById(R.id.ProgressBar);
        statusImageView = findViewById(R.id.StatusImageView);
        drappIdLayout = findViewById(R.id.drappIdLayout);
        root_view = findViewById(R.id.root_view);
        // Confirm starts disabled in both flows; only the referral text watcher or a successful
        // corporate validation turns it on.
        drappIdBottomButtons.setConfirmEnabled(false);
        // This email test is repeated in OnConfirmClick, so both places must agree on which flow
        // is active. The shimmer stays up until the corporate list request returns.
        if (email != null && email.length() > 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
            corporateLayout.setVisibility(View.GONE);
            drappIdLayout.setVisibility(View.GONE);
            getCorporateData();
        } else {
            shimmerLayout.setVisibility(View.GONE);
            corporateLayout.setVisibility(View.GONE);
            drappIdLayout.setVisibility(View.VISIBLE);
        }
        setupUI(findViewById(R.id.parent_view));
        // Listeners are attached after the flow's visibility has been chosen.
        initializeEvents();
    }

    void initializeEvents() {
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String s) {

            }

            @Override
            public void OnSearchTextChanged(String searchText) {

            }

            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }
        });
        // Referral flow: Confirm follows only whether the field is empty, with no server check, so
        // a field holding only spaces still enables it.
        drappIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (drappIdEditText.getText().length() > 0) {
                    drappIdBottomButtons.setConfirmEnabled(true);
                } else {
                    drappIdBottomButtons.setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        drappIdBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Same email test as initializeControls, choosing the corporate save or the
                // referral save; both go on to validateUser(false) when the save succeeds.
                if (email!=null && email.length()>0){
                    savePatientCorporateInfo();
                }else {
                    updateReferralCode();
                }
            }

            @Override
            public void OnCancelClick() {
                // Cancel skips saving and goes straight to verification, with a loader because no
                // Confirm animation is running.
                validateUser(true);
            }
        });
        drappIdEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (drappIdEditText.getText().toString().trim().length() > 0) {
                    validateCorporateData();
                }
            }
        });
        corporateCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit voids an earlier success, so Confirm goes off until the new code
                // validates, and fireValidate lets the next keyboard close check it.
                isValidCorporate = false;
                fireValidate = true;
                statusImageView.setVisibility(View.GONE);
                SetNextButtonEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        corporateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new corporate makes the old result meaningless, so the code already typed is
                // checked against it at once; with an empty code, validateCorporateData only
                // clears the state.
                isValidCorporate = false;
                SetNextButtonEnabled();
                validateCorporateData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void updateReferralCode(){
        // On error the animation is stopped here; on success validateUser(false) stops it once its
        // own request returns.
        drappIdBottomButtons.ConfirmButtonAnimation(true);
        // Sends the uid from the incoming validate response with the untrimmed referral text.
        new AddReferralCodeAsyncTask(this,response.getUid(), drappIdEditText.getText().toString(), new RequesterResult() {
            @Override
            public void onResponse(Object data) {
                validateUser(false);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                RegisterPatientReferralActivity.this.runOnUiThread(() -> drappIdBottomButtons.ConfirmButtonAnimation(false));
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    void savePatientCorporateInfo() {
        drappIdBottomButtons.ConfirmButtonAnimation(true);
        // The selected item is read from the adapter, which wraps listCorporate; its id goes with
        // the typed code and the userId extra.
        CorporateModel corporateModel = (CorporateModel) corporateSpinner.getAdapter().getItem(corporateSpinner.getSelectedItemPosition());
        new SaveCorporateAsyncTask(this, userId, "", corporateModel.getId(), corporateCodeEditText.getText().toString(), new RequesterResult() {
            @Override
            public void onResponse(Object data) {
                validateUser(false);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                RegisterPatientReferralActivity.this.runOnUiThread(() -> drappIdBottomButtons.ConfirmButtonAnimation(false));
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * withLoader is true when no Confirm animation is running, so a loader dialog is shown. When false,
     * the success path stops the Confirm animation instead. A new validate request is sent for the
     * stored number, and its response is passed on to the verification screen.
     */
    void validateUser(boolean withLoader) {
        if (withLoader) {
            showLoader(getString(R.string.proccessing), getString(R.string.Wait_for_result));
        }
        new ValidateUserAsyncTask(this, countryCode, MobileNumber, 0, new RequesterResult() {
            @Override
            public void onResponse(Object data) {
                RegisterPatientReferralActivity.this.runOnUiThread(() -> {
                    if (withLoader) {
                        hideLoader();
                    } else {
                        drappIdBottomButtons.ConfirmButtonAnimation(false);
                    }
                    Log.d("OTP Response", "OTP send for " + MobileNumber);
                    // The fresh response from this request is forwarded, not the one received in
                    // onCreate.
                    ValidateResponseModel validateResponseModel = (ValidateResponseModel) data;

                    Intent intentVerification = new Intent(RegisterPatientReferralActivity.this, UserVerificationActivity.class);
                    intentVerification.putExtra("MobileNumber", MobileNumber);
                    intentVerification.putExtra("countryCode", countryCode);
                    intentVerification.putExtra("response", validateResponseModel);
                    // The verification screen is opened as the Login source with fromLogin set,
                    // whichever flow led here. This activity is not finished, so Back from there
                    // returns to it.
                    intentVerification.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.Login));
                    intentVerification.putExtra("fromLogin", true);
                    startActivity(intentVerification);
                });

            }

            @Override
            public void onError(HashMap<String, Object> error) {
                RegisterPatientReferralActivity.this.runOnUiThread(() -> {
                    if (withLoader) {
                        // On failure the user stays on this screen with the controls usable again;
                        // no message is shown.
                        hideLoader();
                    } else {
                        drappIdBottomButtons.ConfirmButtonAnimation(false);
                    }
                });

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    void getCorporateData() {
        // Reset before the request; if the request fails it stays empty and the spinner gets no
        // adapter.
        listCorporate = new ArrayList<>();
        shimmerLayout.setVisibility(View.VISIBLE);
        corporateLayout.setVisibility(View.GONE);
        drappIdLayout.setVisibility(View.GONE);
        new GetCorporateAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object data) {
                // Setting the adapter may fire the spinner's selection listener, which runs
                // validateCorporateData for the first item.
                listCorporate = (ArrayList<CorporateModel>) data;
                ArrayAdapter dataAdapter = new ArrayAdapter<CorporateModel>(RegisterPatientReferralActivity.this, R.layout.trt_spinner_item, listCorporate);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                corporateSpinner.setAdapter(dataAdapter);
                shimmerLayout.setVisibility(View.GONE);

                corporateLayout.setVisibility(View.VISIBLE);
                drappIdLayout.setVisibility(View.GONE);

            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // No corporate can be chosen without the list, so its error is shown. Confirm stays
                // disabled, and Cancel still goes on to the verification.
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    Toast.makeText(RegisterPatientReferralActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);

    }

    void SetNextButtonEnabled() {
        // A typed code counts only after a validation success sets the flag. Every edit clears the
        // flag, so an unchecked code keeps Confirm off.
        if (corporateCodeEditText.getText().toString().length() > 0 && isValidCorporate) {
            drappIdBottomButtons.setConfirmEnabled(true);
        } else {
            drappIdBottomButtons.setConfirmEnabled(false);
        }
    }

    void validateCorporateData() {
        // Empty code: no request is sent, the progress and status views are hidden and the flag is
        // cleared, so Confirm stays off.
        if (corporateCodeEditText.getText().length() > 0) {
            // The progress bar shows while the request runs; each callback hides it and shows the
            // success or failure icon instead.
            progressBar.setVisibility(View.VISIBLE);
            // The code is checked against the corporate selected in the spinner, together with the
            // user's email.
            new ValidateCorporateAsyncTask(this, listCorporate.get(corporateSpinner.getSelectedItemPosition()).getId(), corporateCodeEditText.getText().toString(), email, new RequesterResult() {
                @Override
                public void onResponse(Object data) {
                    progressBar.setVisibility(View.GONE);
                    statusImageView.setVisibility(View.VISIBLE);
                    statusImageView.setImageResource(R.drawable.ic_success);
                    corporateCodeEditText.changeBackground(DrappEditText.EditTextMode.Active);
                    // Only this callback sets the flag true; SetNextButtonEnabled then enables
                    // Confirm if the code is still non-empty.
                    isValidCorporate = true;
                    FireStoreManager.getInstance().logEvents(RegisterPatientReferralActivity.this, false, "email validate done : " + corporateCodeEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                    SetNextButtonEnabled();
                }

                @Override
                public void onError(HashMap<String, Object> error) {
                    progressBar.setVisibility(View.GONE);
                    statusImageView.setVisibility(View.VISIBLE);
                    statusImageView.setImageResource(R.drawable.ic_failure);
                    corporateCodeEditText.changeBackground(DrappEditText.EditTextMode.Error);
                    // The failure is logged with the code text and the error flag true, and
                    // Confirm is turned off.
                    isValidCorporate = false;
                    FireStoreManager.getInstance().logEvents(RegisterPatientReferralActivity.this, true, "email validate failure : " + corporateCodeEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                    SetNextButtonEnabled();
                }

                @Override
                public void onCancelled() {

                }
            }).execute((Void) null);
        } else {
            progressBar.setVisibility(View.GONE);
            statusImageView.setVisibility(View.GONE);
            isValidCorporate = false;

        }

    }

    /**
     * Empty hook; the layout listener calls it with 0 whenever it sees the keyboard open.
     */
    protected void onShowKeyboard(int keyBoardHeight) {
    }

    /**
     * Runs only on the first pass after the keyboard closes or the code changes, while the code
     * field is focused and not yet validated, so closing the keyboard after a success does not
     * send the request again.
     */
    protected void onHideKeyboard() {
        if(fireValidate && corporateCodeEditText.hasFocus() && !isValidCorporate){
           validateCorporateData();
        }
    }

    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }

        // The listener runs on every layout pass, not only on keyboard changes. Clearing
        // fireValidate on each closed pass stops onHideKeyboard from validating again and again.
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root_view.getWindowVisibleDisplayFrame(r);
                int screenHeight = root_view.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // Threshold example: screen height 2000 and r.bottom 1200 give 800, above 300, so
                // the keyboard counts as open; r.bottom 1950 gives 50, so it counts as closed.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    RegisterPatientReferralActivity.this.onShowKeyboard(0);
                    fireValidate = true;
                } else {
                    // keyboard is closed
                    RegisterPatientReferralActivity.this.onHideKeyboard();
                    // Cleared only after onHideKeyboard has run, so the closed check fires once
                    // until the keyboard opens or the code changes.
                    fireValidate = false;
                }
            }
        };
        corporateCodeEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> contexts = new HashSet<>();
        contexts.add("Register Patient Referral Activity");
        // Tags this screen for MoEngage in-app messages on each start, before the keyboard
        // listener is attached.
        MoEInAppHelper.getInstance().setInAppContext(contexts);
        attachKeyboardListeners();
    }
}

/*
 * Lets a user pick a corporate from a server-loaded list, enter its code, check the pair with the
 * server and save it to their profile. onCreate binds the views, starts the corporate fetch behind
 * a shimmer and registers listeners. Any edit of the code or change of spinner selection clears
 * the validated flag and disables confirm. Validation runs when a global layout listener, attached
 * in onStart, sees the soft keyboard close while the code field has focus and the code is not yet
 * valid. Confirm is enabled only after a successful validation, and confirming sends the save
 * request, then updates the cached patient profile and moves to the next screen.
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
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.GetCorporateAsyncTask;
import com.zalmerio.Asynctasks.SaveCorporateAsyncTask;
import com.zalmerio.Asynctasks.ValidateCorporateAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CorporateModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MyPlanSaveActivity extends BaseActivity {

    DrappBottomButtons corporateBottomButtons;
    DrappEditText corporateCodeEditText;
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat corporateLayout;
    DrappSpinner corporateSpinner;
    DrappActionBar actionBar;
    /**
     * Filled by the fetch in getCorporateData and also wrapped by the spinner adapter, so a
     * spinner position indexes this list directly.
     */
    ArrayList<CorporateModel> listCorporate;
    ValidateResponseModel response;
    ProgressBar progressBar;
    AppCompatImageView statusImageView;
    /**
     * Set true only by a successful validation response; cleared by a text edit, a spinner change,
     * a failed validation or an empty code. It gates the confirm button and stops onHideKeyboard
     * from checking an already accepted code again.
     */
    boolean isValidCorporate = false;
    String userId;
    /**
     * Loaded from shared preferences on the first validation while logged in, then reused by later
     * validations.
     */
    String email;
    String countryCode;
    String MobileNumber;
    /**
     * Arms one validation per keyboard close: the layout listener sets it while the keyboard is up
     * and clears it after triggering validation, so the many layout passes while the keyboard
     * stays hidden do not send the request again.
     */
    boolean fireValidate = true;

    LinearLayoutCompat root_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan_save);
        initializeControls();
    }

    void initializeControls(){
        actionBar = findViewById(R.id.ActionBar);
        corporateBottomButtons = findViewById(R.id.CorporateBottomButtons);
        corporateCodeEditText = findViewById(R.id.CorporateCodeEditText);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        corporateLayout = findViewById(R.id.corporateLayout);
        corporateSpinner = findViewById(R.id.corporateSpinner);
        progressBar = findViewById(R.id.ProgressBar);
        statusImageView = findViewById(R.id.StatusImageView);
        root_view = findViewById(R.id.main);

        // Confirm stays disabled until a code has been validated, and the shimmer stands in for
        // the corporate section until the list arrives.
        corporateBottomButtons.setConfirmEnabled(false);
        shimmerLayout.setVisibility(View.VISIBLE);
        corporateLayout.setVisibility(View.GONE);

        getCorporateData();
        setupUI(findViewById(R.id.parent_view));

        initializeEvents();
    }

    void initializeEvents(){
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchTextChanged(String text) {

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

            @Override
            public void OnSearchEditTextFocus() {

            }
        });

        // Any change to the code voids the earlier result, hiding the progress bar and status icon
        // so a success mark never sits next to edited text.
        corporateCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValidCorporate = false;
                progressBar.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
                corporateBottomButtons.setConfirmEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A different corporate means the code has to be checked again against it, so the same
        // reset as for a text edit applies.
        corporateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isValidCorporate = false;
                progressBar.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
                corporateBottomButtons.setConfirmEnabled(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        corporateBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                savePatientCorporateInfo();
            }

            @Override
            public void OnCancelClick() {
                onBackPressed();
            }
        });
    }

    /**
     * Reads the selected corporate straight from the spinner adapter and the profile and user ids
     * from shared preferences, then sends them with the typed code. The confirm button animates
     * while the request runs, and an error stops the animation so the user can try again.
     */
    void savePatientCorporateInfo(){
        corporateBottomButtons.ConfirmButtonAnimation(true);
        CorporateModel corporate = (CorporateModel) corporateSpinner.getAdapter().getItem(corporateSpinner.getSelectedItemPosition());
        String profileId = DrappSharedClass.getInstance().getSharedPreferencesValue(MyPlanSaveActivity.this, "APP_PROFILE_ID_KEY");
        String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(MyPlanSaveActivity.this, "APP_USER_ID_KEY");

        SaveCorporateAsyncTask task = new SaveCorporateAsyncTask(MyPlanSaveActivity.this, userId, profileId, corporate.getId(), corporateCodeEditText.getText().toString(), new RequesterResult() {
            @Override
            public void onResponse(Object responseObj) {
                BottomSheetInviteStatus insuranceStatus = new BottomSheetInviteStatus();
                // The success sheet's callback marks the cached profile with the Corporate plan
                // type ordinal and stores it again as JSON, so screens that read
                // PATIENT_PROFILE_KEY afterwards see the new plan.
                insuranceStatus.setData(MyPlanSaveActivity.this, () -> {

                    PatientInfoModel patientInfo = getPatientProfile();
                    patientInfo.setPlanType(Enums.PatientPlanType.Corporate.ordinal());
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(patientInfo);
                    DrappSharedClass.getInstance().setSharedPreferencesValue(MyPlanSaveActivity.this, "PATIENT_PROFILE_KEY", jsonString);

                    Intent intent;
                    // A profile whose insurance was entered manually goes to the insurance screen;
                    // a missing insurance object or a non-manual one goes to the plan screen.
                    if(patientInfo.getInsuranceInfo() != null && patientInfo.getInsuranceInfo().isManual()) {
                        intent = new Intent(MyPlanSaveActivity.this, PatientInsuranceActivity.class);
                    } else {
                        intent = new Intent(MyPlanSaveActivity.this, MyPlanActivity.class);
                    }

                    startActivity(intent);
                    // Finishing removes this form from the back stack, so back from the next
                    // screen does not return to it.
                    finish();
                });
                insuranceStatus.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onError(HashMap<String, Object> errors) {
                // The button animation is stopped on the UI thread.
                runOnUiThread(() -> corporateBottomButtons.ConfirmButtonAnimation(false));
            }

            @Override
            public void onCancelled() {
            }
        });
        task.execute((Void) null);
    }

    /**
     * Clears the list and shows the shimmer until the fetch returns. On failure the error is
     * shown and the screen closes.
     */
    void getCorporateData() {
        listCorporate = new ArrayList<>();
        shimmerLayout.setVisibility(View.VISIBLE);
        corporateLayout.setVisibility(View.GONE);

        GetCorporateAsyncTask task = new GetCorporateAsyncTask(MyPlanSaveActivity.this, new RequesterResult() {
            @Override
            public void onResponse(Object responseObj) {
                listCorporate = (ArrayList<CorporateModel>) responseObj;

                ArrayAdapter<CorporateModel> adapter = new ArrayAdapter<CorporateModel>(MyPlanSaveActivity.this, R.layout.trt_spinner_item, listCorporate);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                corporateSpinner.setAdapter(adapter);

                shimmerLayout.setVisibility(View.GONE);
                corporateLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(HashMap<String, Object> errors) {
                // No corporate can be chosen without the list, so its error is shown and the
                // screen closes.
                runOnUiThread(() -> {
                    Toast.makeText(MyPlanSaveActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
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
     * Enables confirm only for a non-empty code that has passed validation; for example "ABC" with
     * isValidCorporate false stays disabled.
     */
    void SetNextButtonEnabled(){
        if(corporateCodeEditText.getText().toString().length() > 0 && isValidCorporate){
            corporateBottomButtons.setConfirmEnabled(true);
        } else {
            corporateBottomButtons.setConfirmEnabled(false);
        }
    }

    /**
     * Sends the selected corporate id, the code and the stored email for validation, showing
     * progress until the server answers. An empty code skips the request and only clears the
     * indicators and the flag.
     */
    void validateCorporateData() {
        if(corporateCodeEditText.getText().length() > 0)
        {
            progressBar.setVisibility(View.VISIBLE);

            if(email == null && DrappSharedClass.getInstance().isLoggedIn(MyPlanSaveActivity.this)){
                email = DrappSharedClass.getInstance().getSharedPreferencesValue(MyPlanSaveActivity.this, "APP_EMAIL_KEY");
            }
            // The code and spinner position are captured so that a success arriving after the user
            // changed either is dropped instead of marking the new input valid.
            final String checkedCode = corporateCodeEditText.getText().toString();
            final int checkedPosition = corporateSpinner.getSelectedItemPosition();
            // The id is taken from listCorporate at the spinner's position, which lines up because
            // the spinner adapter wraps that same list.
            ValidateCorporateAsyncTask task = new ValidateCorporateAsyncTask(
                    MyPlanSaveActivity.this,
                    listCorporate.get(corporateSpinner.getSelectedItemPosition()).getId(),
                    corporateCodeEditText.getText().toString(),
                    email,
                    new RequesterResult() {
                @Override
                public void onResponse(Object responseObj) {
                    if (!checkedCode.equals(corporateCodeEditText.getText().toString())
                            || checkedPosition != corporateSpinner.getSelectedItemPosition()) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    statusImageView.setVisibility(View.VISIBLE);
                    statusImageView.setImageResource(R.drawable.ic_success);
                    corporateCodeEditText.changeBackground(DrappEditText.EditTextMode.Active);

                    isValidCorporate = true;
                    // Logs a success event carrying the entered code, then re-evaluates the
                    // confirm button.
                    FireStoreManager.getInstance().logEvents(MyPlanSaveActivity.this, false, "Code validate done : " + corporateCodeEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                    SetNextButtonEnabled();
                }

                @Override
                public void onError(HashMap<String, Object> errors) {
                    // A failure shows the failure icon and error background and leaves confirm
                    // disabled.
                    progressBar.setVisibility(View.GONE);
                    statusImageView.setVisibility(View.VISIBLE);
                    statusImageView.setImageResource(R.drawable.ic_failure);
                    corporateCodeEditText.changeBackground(DrappEditText.EditTextMode.Error);

                    isValidCorporate = false;
                    FireStoreManager.getInstance().logEvents(MyPlanSaveActivity.this, true, "Code validate failure : " + corporateCodeEditText.getText().toString(), Enums.FireStoreLogTag.registerPatient);
                    SetNextButtonEnabled();
                }

                @Override
                public void onCancelled() {
                }
            });
            task.execute((Void) null);
        }
        else {
            progressBar.setVisibility(View.GONE);
            statusImageView.setVisibility(View.GONE);
            isValidCorporate = false;
        }
    }

    protected void onShowKeyboard(int keyboardHeight){

    }

    /**
     * Validates only while the code field has focus and is not yet valid, so closing the keyboard
     * after a successful check does not repeat it.
     */
    protected void onHideKeyboard(){
        if(corporateCodeEditText.hasFocus() && !isValidCorporate) {
            validateCorporateData();
        }
    }

    private boolean keyboardListenersAttached = false;
    /**
     * Runs on every layout pass and infers keyboard state from how much of the root view the
     * visible window frame leaves out.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            root_view.getWindowVisibleDisplayFrame(r);

            // heightDiff is the part of the root view that lies below the visible frame.
            int heightDiff = root_view.getRootView().getHeight() - r.bottom;
            // For example a root height of 2000 and a visible bottom of 1200 give 800, above the
            // 300 threshold, so the keyboard counts as shown; a bottom of 1950 gives 50 and counts
            // as hidden.
            if (heightDiff > root_view.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                onShowKeyboard(0);
                fireValidate = true;
            }
            else if(fireValidate){
                // Only a non-empty code disarms the flag, so with an empty field it stays armed
                // and a later close can still trigger validation.
                if(corporateCodeEditText.getText().length() > 0) {
                    onHideKeyboard();
                    fireValidate = false;
                }
            }
        }
    };

    /**
     * Guarded by a flag because onStart runs each time the screen comes back, and the listener
     * must be registered only once.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }

        corporateCodeEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> setContext = new HashSet<>();
        setContext.add("My Plan Activity");
        // Sets the MoEngage in-app context to this screen's label each time it starts, before the
        // keyboard listener is attached.
        MoEInAppHelper.getInstance().setInAppContext(setContext);
        attachKeyboardListeners();
    }
}

/*
 * Runs a five-page doctor registration wizard in a ViewPager2 whose page list grows only as each
 * step's async save succeeds. The confirm button dispatches on the current page to a RegisterStep
 * method, which sends part of the shared RegisterDoctorModel through an async task. That task's
 * callback moves to the UI thread, appends the next fragment if it is missing, advances the pager
 * and progress bar, and stops the button animation. Fragments report edits through OnValidate,
 * which enables confirm and copies their fields into the shared model. Step one detours through a
 * verification screen, and the "PROFILE_COMPLETED_KEY" preference lets a returning user resume at
 * the specialities page.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.Adapters.RegisterDoctorViewPagerAdapter;
import com.zalmerio.Asynctasks.DoctorRegisterSaveLicenseAsyncTask;
import com.zalmerio.Asynctasks.RegisterDoctorSaveFinancialAsyncTask;
import com.zalmerio.Asynctasks.RegisterDoctorSavePricingAsyncTask;
import com.zalmerio.Asynctasks.RegisterDoctorSaveSpecialitiesAsyncTask;
import com.zalmerio.Asynctasks.RegisterDoctorStepOneAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Fragments.RegisterDoctorFinancialInfoFragment;
import com.zalmerio.Fragments.RegisterDoctorLicenseFragment;
import com.zalmerio.Fragments.RegisterDoctorPersonalInfoFragment;
import com.zalmerio.Fragments.RegisterDoctorProfessionalInfoFragment;
import com.zalmerio.Fragments.RegisterDoctorSpecialitiesFragment;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.DoctorProfessionalInfoModel;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.Models.RegisterDoctorStepOneModel;
import com.zalmerio.Models.SavePricingResultModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class RegisterDoctorActivity extends BaseActivity implements Validate, DrappActionBar.IDrappActionBar, DrappBottomButtons.IBottomButton {

    ViewPager2 registerDoctorViewPager;
    DrappBottomButtons registerDoctorBottomButton;
    ProgressBar registerDoctorProgressBar;
    DrappActionBar registerDoctorActionBar;
    ShimmerFrameLayout registerDoctorShimmer;
    /**
     * One model instance is handed by reference to every fragment and filled by OnValidate; the
     * RegisterStep methods read their request data from it.
     */
    RegisterDoctorModel registerDoctorModel = new RegisterDoctorModel();
    FragmentStateAdapter pagerAdapter;
    /**
     * Pages of the pager in order, so a list index equals a page number. Each append is guarded by
     * a size check (1, 2, 3 or 4), so confirming a step again after going back does not add a
     * duplicate page.
     */
    List<Fragment> lst = new ArrayList<>();
    /**
     * Read once in onCreate; the value "false" means the personal step was already verified, so
     * the wizard opens on page 1 and back from there leaves the screen.
     */
    String profileCompleted;
    /**
     * Stays 1 unless the "RegisterType" extra is "2"; it is passed to every specialities fragment
     * this activity creates.
     */
    int registerType = 1;

    /**
     * Receives the result of the verification screen started by step one. Only result code 1 with
     * non-null data advances the wizard. It stores "false" so a later launch resumes at
     * specialities, appends page 1 if only page 0 exists, then shows it at 40 percent with confirm
     * disabled until that page validates.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 1) {
                    if (result.getData() != null) {
                        DrappSharedClass.getInstance().setSharedPreferencesValue(RegisterDoctorActivity.this, "PROFILE_COMPLETED_KEY", "false");
                        registerDoctorBottomButton.ConfirmButtonAnimation(false);
                        if (lst.size() == 1) {
                            lst.add(new RegisterDoctorSpecialitiesFragment(RegisterDoctorActivity.this, registerType, registerDoctorModel));
                            pagerAdapter.notifyDataSetChanged();
                        }
                        registerDoctorProgressBar.setProgress(40, true);
                        registerDoctorBottomButton.setCancelVisible(View.GONE);
                        registerDoctorBottomButton.setConfirmEnabled(false);
                        registerDoctorViewPager.setCurrentItem(1);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_doctor);

        registerDoctorViewPager = findViewById(R.id.RegisterDoctorViewPager);
        // Swiping is off so pages change only through the handlers below, which keep the progress
        // bar and bottom buttons in step with the page.
        registerDoctorViewPager.setUserInputEnabled(false);
        registerDoctorBottomButton = findViewById(R.id.RegisterDoctorBottomButton);
        registerDoctorProgressBar = findViewById(R.id.RegisterDoctorProgressBar);
        registerDoctorActionBar = findViewById(R.id.RegisterDoctorActionBar);
        registerDoctorShimmer = findViewById(R.id.RegisterDoctorShimmer);
        registerDoctorActionBar.setEventHandler(this);
        registerDoctorBottomButton.setEventHandler(this);
        // Confirm stays disabled until the first page reports valid input through OnValidate.
        registerDoctorBottomButton.setConfirmEnabled(false);
        Intent intent = getIntent();
        String registerAs = intent.getStringExtra("RegisterType");
        profileCompleted = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "PROFILE_COMPLETED_KEY");

        // The null check on the first read guards the equals call on the second read of the same
        // extra.
        if (registerAs != null && intent.getStringExtra("RegisterType").equals("2")) {
            registerType = 2;
            registerDoctorActionBar.setTitleText(getString(R.string.RegisterAsAHealthSpecialist));
        }
        FillViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Set<String> set = new HashSet<>();
        set.add("Register Doctor");
        MoEInAppHelper.getInstance().setInAppContext(set);
    }

    /**
     * Page 0 is always added; page 1 is added up front only for a resumed profile. Example:
     * preference "false" gives two pages with page 1 shown; any other value or no value gives one
     * page, and page 1 is appended later by the verification result.
     */
    void FillViewPager() {
        lst.add(new RegisterDoctorPersonalInfoFragment(null, this, registerDoctorModel));
        if (profileCompleted != null && profileCompleted.equals("false"))
            lst.add(new RegisterDoctorSpecialitiesFragment(this, registerType, registerDoctorModel));

        pagerAdapter = new RegisterDoctorViewPagerAdapter(this, lst);
        registerDoctorViewPager.setAdapter((RegisterDoctorViewPagerAdapter) pagerAdapter);
        if (profileCompleted != null && profileCompleted.equals("false")) {
            registerDoctorViewPager.setCurrentItem(1);
        }

    }

    /**
     * Steps back one page and resets the progress to that page's value: 20, 40, 60 and 80 for
     * pages 0 to 3. Pages stay in lst, so moving forward again reuses the existing fragments.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard(this);

        switch (registerDoctorViewPager.getCurrentItem()) {
            case 0:
                finish();
                break;
            case 1:
                // For a resumed profile page 0 was already verified, so back from specialities
                // closes the activity instead of returning to it.
                if (profileCompleted != null && profileCompleted.equals("false")) {
                    finish();
                } else {
                    registerDoctorBottomButton.setCancelVisible(View.GONE);
                    registerDoctorViewPager.setCurrentItem(0);
                    registerDoctorProgressBar.setProgress(20, true);
                }
                break;
            case 2:
                registerDoctorBottomButton.setCancelVisible(View.GONE);
                registerDoctorViewPager.setCurrentItem(1);
                registerDoctorProgressBar.setProgress(40, true);
                break;
            case 3:
                registerDoctorBottomButton.setCancelVisible(View.GONE);
                registerDoctorViewPager.setCurrentItem(2);
                registerDoctorProgressBar.setProgress(60, true);
                break;
            case 4:
                // Page 3 offers skipping financial info, so the cancel button is shown again when
                // returning to it.
                registerDoctorBottomButton.setCancelVisible(View.VISIBLE);
                registerDoctorViewPager.setCurrentItem(3);
                registerDoctorProgressBar.setProgress(80, true);
                break;
        }
    }

    /**
     * Starts the button animation before dispatching; each step's success and error callbacks stop
     * it again.
     */
    @Override
    public void OnConfirmClick() {
        hideKeyboard(this);

        registerDoctorBottomButton.ConfirmButtonAnimation(true);
        switch (registerDoctorViewPager.getCurrentItem()) {
            case 0:
                RegisterStepOne();
                break;
            case 1:
                RegisterStepTwo();
                break;
            case 2:
                RegisterStepThree();
                break;
            case 3:
                RegisterStepFour();
                break;
            case 4:
                RegisterStepFive();
                break;
        }
    }

    // Skips the financial info page and moves on to the license page
    @Override
    public void OnCancelClick() {
        // Acts only on page 3. A size of 4 means pages 0 to 3 exist, so the license page is
        // appended just as step four does on success, but no financial info is sent.
        if (registerDoctorViewPager.getCurrentItem() == 3) {
            if (lst.size() == 4) {
                lst.add(new RegisterDoctorLicenseFragment(RegisterDoctorActivity.this, registerDoctorModel));
                pagerAdapter.notifyDataSetChanged();
            }
            registerDoctorBottomButton.setCancelVisible(View.GONE);
            registerDoctorViewPager.setCurrentItem(4);
            registerDoctorProgressBar.setProgress(100, true);
            registerDoctorBottomButton.ConfirmButtonAnimation(false);
            registerDoctorBottomButton.setCancelVisible(View.GONE);
            registerDoctorViewPager.setCurrentItem(4);
            registerDoctorProgressBar.setProgress(100, true);
        }
    }

    /**
     * Confirm follows isValidate only when the reporting fragment is the page on screen, so other
     * pages cannot toggle it. The copying is chosen by the current page, not by myFragment.
     */
    @Override
    public void OnValidate(int myFragment, boolean isValidate, RegisterDoctorModel model) {
        if (registerDoctorViewPager.getCurrentItem() == myFragment) {
            registerDoctorBottomButton.setConfirmEnabled(isValidate);
        }
        switch (registerDoctorViewPager.getCurrentItem()) {
            case 0:
                // Page 0 clears the title and stamps the device's default time zone ID, which step
                // one then sends.
                registerDoctorModel.setTitle("");
                registerDoctorModel.setFirstName(model.getFirstName());
                registerDoctorModel.setLastName(model.getLastName());
                registerDoctorModel.setOtherLanguagesName(model.getOtherLanguagesName());
                registerDoctorModel.setCountryCode(model.getCountryCode());
                registerDoctorModel.setPhoneNumber(model.getPhoneNumber());
                registerDoctorModel.setCountryIso(model.getCountryIso());
                registerDoctorModel.setEmail(model.getEmail());
                registerDoctorModel.setTimezone(TimeZone.getDefault().getID());
                break;
            case 1:
                registerDoctorModel.setSpecialtiesList(model.getSpecialtiesList());
                break;
            case 2:
                registerDoctorModel.setPricingModel(model.getPricingModel());
                break;
            case 3:
                registerDoctorModel.setDoctorFinancialInfo(model.getDoctorFinancialInfo());
                break;
            case 4:
                registerDoctorModel.setSyndicateRegistrationNumber(model.getSyndicateRegistrationNumber());
                break;
        }
    }

    /**
     * The action bar interface requires these search, filter and edit callbacks; here only the
     * back button has behaviour.
     */
    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void OnSearchButtonClick(String searchText) {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void OnSearchTextChanged(String s) {

    }

    @Override
    public void onFilterClick() {

    }

    /**
     * Routes the action bar back button through onBackPressed, so both back paths share the page
     * logic.
     */
    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void onEditButtonClick() {

    }

    /**
     * Copies the personal fields from the shared model into a step-one request. On success the
     * pager does not advance here; it moves only when the verification screen returns through
     * activityResultLauncher.
     */
    void RegisterStepOne() {
        RegisterDoctorStepOneModel stepOneModel = new RegisterDoctorStepOneModel();
        stepOneModel.setFirstName(registerDoctorModel.getFirstName());
        stepOneModel.setLastName(registerDoctorModel.getLastName());
        stepOneModel.setOtherLanguagesName(registerDoctorModel.getOtherLanguagesName());
        stepOneModel.setPhoneNumber(registerDoctorModel.getPhoneNumber());
        stepOneModel.setCountryIso(registerDoctorModel.getCountryIso());
        stepOneModel.setCountryCode(registerDoctorModel.getCountryCode());
        stepOneModel.setEmail(registerDoctorModel.getEmail());
        stepOneModel.setTitle(registerDoctorModel.getTitle());
        stepOneModel.setTimezone(registerDoctorModel.getTimezone());
        stepOneModel.setUserId(registerDoctorModel.getUserId());
        RequesterResult requesterResult = new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The cast assumes the step-one task delivers a ValidateResponseModel.
                ValidateResponseModel model = (ValidateResponseModel) result;
                // Callbacks can arrive off the main thread, so all view work is posted to the UI
                // thread.
                RegisterDoctorActivity.this.runOnUiThread(() -> {
                    Intent intent = new Intent(RegisterDoctorActivity.this, UserVerificationActivity.class);
                    intent.putExtra("MobileNumber", stepOneModel.getPhoneNumber());
                    // The auth message from the response is passed under the "OTP" key, and the
                    // whole response is passed as "response" for the verification screen.
                    intent.putExtra("OTP", model.getAuthMessage());
                    intent.putExtra("countryCode", stepOneModel.getCountryCode());
                    intent.putExtra("response", model);
                    intent.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.RegisterDoctor));
                    FireStoreManager.getInstance().logEvents(RegisterDoctorActivity.this, false, "register doctor personal info done", Enums.FireStoreLogTag.registerDoctor);
                    activityResultLauncher.launch(intent);
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                });
            }

            @Override
            public void onError(HashMap<String, Object> message) {
                RegisterDoctorActivity.this.runOnUiThread(() -> {
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    // The error map is expected to carry a "MessageBody" entry, whose text is
                    // shown as a toast while the wizard stays on the current page.
                    Toast.makeText(RegisterDoctorActivity.this, message.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        };

        RegisterDoctorStepOneAsyncTask task = new RegisterDoctorStepOneAsyncTask(this, stepOneModel, requesterResult);
        // The task's varargs parameter receives a single null.
        task.execute((Void) null);
    }

    /**
     * Sends the selected specialty IDs wrapped under the key "specialtyList".
     */
    void RegisterStepTwo() {
        HashMap<String, ArrayList<Integer>> specialtyListArray = new HashMap<>();
        specialtyListArray.put("specialtyList", registerDoctorModel.getSpecialtiesList());

        RequesterResult requesterResult = new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                DoctorProfessionalInfoModel doctorProfessionalInfoModel = (DoctorProfessionalInfoModel) result;
                RegisterDoctorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The professional info page is built from this response. If page 2
                        // already exists it is not rebuilt, so it keeps the data from the earlier
                        // response.
                        if (lst.size() == 2) {
                            lst.add(new RegisterDoctorProfessionalInfoFragment(doctorProfessionalInfoModel,
                                    RegisterDoctorActivity.this, registerDoctorModel));
                            pagerAdapter.notifyDataSetChanged();
                        }
                        // Confirm stays off until the new page validates its input.
                        registerDoctorBottomButton.setConfirmEnabled(false);
                        registerDoctorViewPager.setCurrentItem(2);
                        registerDoctorProgressBar.setProgress(60, true);
                        registerDoctorBottomButton.ConfirmButtonAnimation(false);
                        FireStoreManager.getInstance().logEvents(RegisterDoctorActivity.this, false, "register doctor save speciality done", Enums.FireStoreLogTag.registerDoctor);
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> message) {
                RegisterDoctorActivity.this.runOnUiThread(() -> {
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    Toast.makeText(RegisterDoctorActivity.this, message.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        };

        RegisterDoctorSaveSpecialitiesAsyncTask task = new RegisterDoctorSaveSpecialitiesAsyncTask(this, specialtyListArray, requesterResult);
        task.execute((Void) null);
    }

    /**
     * Sends the pricing model; the response is handed to the financial info page it creates.
     */
    void RegisterStepThree() {

        RequesterResult requesterResult = new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                SavePricingResultModel model = (SavePricingResultModel) result;
                RegisterDoctorActivity.this.runOnUiThread(() -> {

                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    if (lst.size() == 3) {
                        lst.add(new RegisterDoctorFinancialInfoFragment(model, RegisterDoctorActivity.this, registerDoctorModel));
                        pagerAdapter.notifyDataSetChanged();
                    }
                    registerDoctorViewPager.setCurrentItem(3);
                    registerDoctorProgressBar.setProgress(80, true);
                    FireStoreManager.getInstance().logEvents(RegisterDoctorActivity.this, false, "register doctor save Pricing done", Enums.FireStoreLogTag.registerDoctor);
                    // Runs 400 ms after the animation is stopped: it restores the button layout,
                    // keeps confirm disabled until the financial page validates, and shows cancel
                    // as the skip option for this page.
                    new Handler().postDelayed(() -> {
                        registerDoctorBottomButton.setConfirmEnabled(false);
                        registerDoctorBottomButton.ReturnOldButtonLayout();
                        registerDoctorBottomButton.setCancelVisible(View.VISIBLE);
                    }, 400);
                });
            }

            @Override
            public void onError(HashMap<String, Object> message) {
                RegisterDoctorActivity.this.runOnUiThread(() -> {
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    Toast.makeText(RegisterDoctorActivity.this, message.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        };
        RegisterDoctorSavePricingAsyncTask task = new RegisterDoctorSavePricingAsyncTask(this, registerDoctorModel.getPricingModel(), requesterResult);
        task.execute((Void) null);
    }

    /**
     * Sends the financial info; on success it shows the license page at 100 percent with the skip
     * option hidden.
     */
    void RegisterStepFour() {
        RequesterResult requesterResult = new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                RegisterDoctorActivity.this.runOnUiThread(() -> {
                    if (lst.size() == 4) {
                        lst.add(new RegisterDoctorLicenseFragment(RegisterDoctorActivity.this, registerDoctorModel));
                        pagerAdapter.notifyDataSetChanged();
                    }
                    FireStoreManager.getInstance().logEvents(RegisterDoctorActivity.this, false, "register doctor save Financial done", Enums.FireStoreLogTag.registerDoctor);

                    registerDoctorBottomButton.setCancelVisible(View.GONE);
                    registerDoctorViewPager.setCurrentItem(4);
                    registerDoctorProgressBar.setProgress(100, true);
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    registerDoctorBottomButton.setConfirmEnabled(false);
                });
            }

            @Override
            public void onError(HashMap<String, Object> message) {
                RegisterDoctorActivity.this.runOnUiThread(() -> {
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    Toast.makeText(RegisterDoctorActivity.this, message.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        };
        RegisterDoctorSaveFinancialAsyncTask task = new RegisterDoctorSaveFinancialAsyncTask(this, registerDoctorModel.getDoctorFinancialInfo(), requesterResult);
        task.execute((Void) null);
    }

    /**
     * Sends the syndicate registration number as the final step; only a success completes
     * registration.
     */
    void RegisterStepFive() {
        RequesterResult requesterResult = new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                RegisterDoctorActivity.this.runOnUiThread(() -> {

                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("user_type", "Doctor");
                    DrappEventsTracker.getInstance().trackEvent(RegisterDoctorActivity.this, DrappEvents.DoctorCompleteRegistration, properties);
                    FireStoreManager.getInstance().logEvents(RegisterDoctorActivity.this, false, "register doctor save License done", Enums.FireStoreLogTag.registerDoctor);

                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    // Storing "true" makes FillViewPager start at page 0 on any later launch.
                    DrappSharedClass.getInstance().setSharedPreferencesValue(RegisterDoctorActivity.this, "PROFILE_COMPLETED_KEY", "true");
                    Intent intent = new Intent(RegisterDoctorActivity.this, MainActivity.class);
                    // Starts the main screen in a new, cleared task, and finishAffinity closes
                    // this activity and those below it in the same task, so back cannot return to
                    // the wizard.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                });
            }

            @Override
            public void onError(HashMap<String, Object> message) {
                RegisterDoctorActivity.this.runOnUiThread(() -> {
                    registerDoctorBottomButton.ConfirmButtonAnimation(false);
                    Toast.makeText(RegisterDoctorActivity.this, message.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        };
        DoctorRegisterSaveLicenseAsyncTask task = new DoctorRegisterSaveLicenseAsyncTask(this,
                registerDoctorModel.getSyndicateRegistrationNumber(), requesterResult);
        task.execute((Void) null);
    }
}

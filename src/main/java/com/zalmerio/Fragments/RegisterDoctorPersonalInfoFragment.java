/*
 * Collects the doctor's first name, last name, name in Arabic, country code, mobile number and
 * email for the first registration step. After each change it reports to the validate callback
 * whether step 0 may proceed. Mobile and email are checked by background server requests. The
 * mobile is checked when its field loses focus or a new country code is picked. The email is
 * checked when its field loses focus, on Enter, or when the keyboard seems to close. A successful
 * result sets IsValidMobile or IsValidEmail, and any edit clears that flag again. A country bottom
 * sheet hands back the dialing code and ISO code through OnCountryCodeSelect.
 */
package com.zalmerio.Fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Asynctasks.ValidateEmailAsyncTask;
import com.zalmerio.Asynctasks.ValidateMobileAsyncTask;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.BottomSheetEvents;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.PreRegisterDataModel;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements BottomSheetEvents so the country sheet can return its choice to this page. The
 * three-argument constructor supplies data, validate and the shared model; the empty one leaves
 * validate to onAttach.
 */
public class RegisterDoctorPersonalInfoFragment extends BaseFragment implements BottomSheetEvents {
    DrappEditText FirstNameEditText;
    DrappEditText LastNameEditText;
    DrappEditText NameInArabicEditText;
    DrappEditText MobileNumberEditText;
    FrameLayout parent_view;

    DrappEditText EmailEditText;
    AppCompatEditText CountryCodeEditText;
    ProgressBar MobileProgressBar;
    ProgressBar EmailProgressBar;
    AppCompatTextView MobileErrorTextView;
    AppCompatTextView EmailErrorTextView;
    AppCompatImageView MobileStatusImageView;
    AppCompatImageView EmailStatusImageView;
    Context mContext;
    BottomSheetCountyFlag bottomSheetFragment;
    PreRegisterDataModel data;
    /**
     * ISO code of the chosen country. It is first read from the SIM in InitializeControls and
     * replaced by each sheet selection. It is handed to the sheet when the sheet opens and copied
     * into every model that FireValidateMethod builds.
     */
    String CountryIzo;
    /**
     * Set true only by a successful server check whose address still matches the field. Each edit
     * of the email field and each failed check set it back to false.
     */
    boolean IsValidEmail = false;
    /**
     * Set true only by a successful server check for the exact number still in the field. Each
     * edit of the mobile field and each failed check set it back to false.
     */
    boolean IsValidMobile = false;
    Validate validate;
    RegisterDoctorModel registerDoctorModel;
    /**
     * Lets onHideKeyboard run once per hide: a layout pass with the keyboard up re-arms it, and
     * the next pass without the keyboard fires and disarms it. It starts true, so the first layout
     * pass without a keyboard also fires once.
     */
    boolean fireValidate = true;

    /**
     * Treats the keyboard as shown when the gap between the root view's height and the bottom of
     * the visible frame exceeds 15% of that height. For a 2000 px root and a frame ending at 1400,
     * the gap of 600 exceeds 300, so the keyboard counts as shown.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            parent_view.getWindowVisibleDisplayFrame(r);

            int screenHeight = parent_view.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight > screenHeight * 0.15) {
                onShowKeyboard(0);
                fireValidate = true;
            } else {
                if (fireValidate) {
                    onHideKeyboard();
                    fireValidate = false;
                }

            }
        }
    };

    /**
     * Guards attachKeyboardListeners so the layout listener is added at most once until
     * onDestroyView clears this flag.
     */
    private boolean keyboardListenersAttached = false;

    public RegisterDoctorPersonalInfoFragment(PreRegisterDataModel data, Validate validate, RegisterDoctorModel registerDoctorModel) {
        this.data = data;
        this.validate = validate;
        this.registerDoctorModel = registerDoctorModel;
    }

    public RegisterDoctorPersonalInfoFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A page the system recreates comes back through the empty constructor; the step then
        // reports to its host activity, which is what the activity passes as validate.
        if (validate == null) {
            validate = (Validate) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.register_doctor_personal_info_fragment, container, false);
        // The hosting activity serves as the context; InitializeControls reads the SIM through it,
        // so it must be set first.
        mContext = getActivity();
        ((BaseActivity) getActivity()).setupUI(rootView);
        // Controls are found before events are wired, and before the keyboard listener is
        // attached, because both of those steps use the fields looked up here.
        InitializeControls(rootView);
        InitializeEvents();
        attachKeyboardListeners();
        return rootView;
    }

    void InitializeControls(View rootView) {
        FirstNameEditText = rootView.findViewById(R.id.FirstNameEditText);
        LastNameEditText = rootView.findViewById(R.id.LastNameEditText);
        NameInArabicEditText = rootView.findViewById(R.id.NameInArabicEditText);
        MobileNumberEditText = rootView.findViewById(R.id.MobileNumberEditText);
        EmailEditText = rootView.findViewById(R.id.EmailEditText);
        CountryCodeEditText = rootView.findViewById(R.id.CountryCodeEditText);
        MobileProgressBar = rootView.findViewById(R.id.MobileProgressBar);
        MobileErrorTextView = rootView.findViewById(R.id.MobileErrorTextView);
        MobileStatusImageView = rootView.findViewById(R.id.MobileStatusImageView);
        EmailProgressBar = rootView.findViewById(R.id.EmailProgressBar);
        EmailErrorTextView = rootView.findViewById(R.id.EmailErrorTextView);
        EmailStatusImageView = rootView.findViewById(R.id.EmailStatusImageView);
        // Prefills the dialing code and ISO code from the SIM. FireValidateMethod later strips any
        // plus sign from this text.
        CountryCodeEditText.setText(DrappSharedClass.getInstance().GetCountryCodeFromSim(mContext));
        CountryIzo = DrappSharedClass.getInstance().GetCountryIzoFromSim(mContext);
        parent_view = rootView.findViewById(R.id.parent_view);
    }

    void InitializeEvents() {
        CountryCodeEditText.setOnClickListener(view -> {
            try {
                // A new sheet is made on each tap and kept in bottomSheetFragment so
                // OnCountryCodeSelect can dismiss it. A failure to show the sheet is only printed.
                bottomSheetFragment = new BottomSheetCountyFlag(CountryIzo, RegisterDoctorPersonalInfoFragment.this);
                bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        // Leaving the mobile field starts a server check when it holds non-blank text. A blank
        // field only re-reports, and since IsValidMobile is then false the step stays invalid.
        MobileNumberEditText.setOnFocusChangeListener((v, gainFocus) -> {
            if (!gainFocus) {
                if (MobileNumberEditText.getText().toString().trim().length() > 0) {
                    ValidateMobile();
                } else {
                    FireValidateMethod();
                }
            }

        });

        MobileNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit discards the previous result: the indicators hide, the flag drops, and
                // the step is reported invalid until a new check succeeds.
                MobileProgressBar.setVisibility(View.GONE);
                MobileStatusImageView.setVisibility(View.GONE);
                MobileErrorTextView.setVisibility(View.GONE);
                MobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Active);
                IsValidMobile = false;
                FireValidateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule as the mobile field: leaving a non-blank email field starts a check, and a
        // blank one just re-reports the step.
        EmailEditText.setOnFocusChangeListener((v, gainFocus) -> {
            if (!gainFocus) {
                if (EmailEditText.getText().toString().trim().length() > 0) {
                    ValidateEmail();
                } else {
                    FireValidateMethod();
                }
            }
        });

        EmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EmailProgressBar.setVisibility(View.GONE);
                EmailStatusImageView.setVisibility(View.GONE);
                EmailErrorTextView.setVisibility(View.GONE);
                EmailEditText.changeBackground(DrappEditText.EditTextMode.Active);
                IsValidEmail = false;
                FireValidateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On key down, Enter starts the email check and consumes the event so no other handler
        // acts on it.
        EmailEditText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                ValidateEmail();
                return true;
            }
            return false;
        });

        // The name fields keep no flag of their own; each change just re-runs FireValidateMethod,
        // which reads the fields directly.
        FirstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FireValidateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FireValidateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        NameInArabicEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FireValidateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds the model from the inputs and reports whether step 0 is valid
     */
    void FireValidateMethod() {
        // A fresh model is built on every call, even when the step is invalid, so the host always
        // receives the latest input.
        RegisterDoctorModel model = new RegisterDoctorModel();
        model.setFirstName(FirstNameEditText.getText().toString().trim());
        model.setLastName(LastNameEditText.getText().toString().trim());
        model.setOtherLanguagesName(NameInArabicEditText.getText().toString().trim());
        // The plus sign is removed, so "+962" becomes "962".
        model.setCountryCode(CountryCodeEditText.getText().toString().replace("+", "").trim());
        // Leading zeros are dropped from the untrimmed text, so "00791" becomes "791". " 0791"
        // keeps its zero because the space comes first.
        model.setPhoneNumber(MobileNumberEditText.getText().toString().replaceFirst("^0*", ""));
        model.setCountryIso(CountryIzo);
        model.setEmail(EmailEditText.getText().toString().trim());
        // Specialities start as an empty list here; this step does not fill them.
        model.setSpecialtiesList(new ArrayList<>());
        // The Arabic name is not required. The step is valid only when both names are non-blank
        // and both server checks have passed.
        if (FirstNameEditText.getText().toString().trim().length() > 0 &&
                LastNameEditText.getText().toString().trim().length() > 0 &&
                IsValidEmail && IsValidMobile) {


            validate.OnValidate(0, true, model);
        } else {
            validate.OnValidate(0, false, model);
        }
    }

    void ValidateMobile() {
        // The number is captured untrimmed and compared later as is, so a response counts only if
        // the field text is exactly the same.
        String mobile_number = MobileNumberEditText.getText().toString();
        String country_code = CountryCodeEditText.getText().toString();
        MobileProgressBar.setVisibility(View.VISIBLE);
        MobileErrorTextView.setVisibility(View.GONE);
        MobileStatusImageView.setVisibility(View.GONE);

        // The task reports back through RequesterResult. UI work is posted with runOnUiThread, and
        // a null activity means the fragment is gone, so the result is dropped.
        ValidateMobileAsyncTask validateMobileAsyncTask = new ValidateMobileAsyncTask(getActivity(), country_code, mobile_number, "", new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the number changed while the request ran, the text watcher has
                        // already cleared the flag and indicators, so this stale success is
                        // ignored.
                        if (!mobile_number.equals(MobileNumberEditText.getText().toString())) {
                            return;
                        }
                        MobileProgressBar.setVisibility(View.GONE);
                        MobileStatusImageView.setVisibility(View.VISIBLE);
                        MobileStatusImageView.setImageResource(R.drawable.ic_success);
                        MobileErrorTextView.setVisibility(View.GONE);
                        MobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Active);
                        FireStoreManager.getInstance().logEvents(mContext, false, "mobile validate Done : " + MobileNumberEditText.getText().toString(), Enums.FireStoreLogTag.registerDoctor);
                        IsValidMobile = true;
                        FireValidateMethod();
                    }
                });

            }

            @Override
            public void onError(HashMap<String, Object> errorMessage) {

                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    MobileProgressBar.setVisibility(View.GONE);
                    MobileStatusImageView.setVisibility(View.VISIBLE);
                    MobileStatusImageView.setImageResource(R.drawable.ic_failure);
                    MobileErrorTextView.setVisibility(View.VISIBLE);
                    // The MessageBody entry of the server's error map becomes the shown text.
                    // String.valueOf turns a missing entry into the text "null" instead of
                    // throwing.
                    MobileErrorTextView.setText(String.valueOf(errorMessage.get("MessageBody")));
                    MobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Error);
                    FireStoreManager.getInstance().logEvents(mContext, true, "mobile validate Failure : " + MobileNumberEditText.getText().toString() + " / " + errorMessage.get("MessageBody"), Enums.FireStoreLogTag.registerDoctor);
                    IsValidMobile = false;
                    FireValidateMethod();
                });

            }

            @Override
            public void onCancelled() {
            }
        });
        validateMobileAsyncTask.execute((Void) null);
    }

    void ValidateEmail() {// show progress while validating
        EmailProgressBar.setVisibility(View.VISIBLE);
        String email = EmailEditText.getText().toString();
        // Follows the same flow as ValidateMobile, with the email captured when the check starts
        // and compared again when a success arrives.
        ValidateEmailAsyncTask validateEmailAsyncTask = new ValidateEmailAsyncTask(mContext, email, "", new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!email.equals(EmailEditText.getText().toString())) {
                            return;
                        }
                        EmailProgressBar.setVisibility(View.GONE);
                        EmailStatusImageView.setVisibility(View.VISIBLE);
                        EmailStatusImageView.setImageResource(R.drawable.ic_success);
                        EmailErrorTextView.setVisibility(View.GONE);
                        EmailEditText.changeBackground(DrappEditText.EditTextMode.Active);
                        IsValidEmail = true;
                        FireStoreManager.getInstance().logEvents(mContext, false, "email validate Done : " + EmailEditText.getText().toString(), Enums.FireStoreLogTag.registerDoctor);
                        FireValidateMethod();
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> errorMessage) {

                // Without an activity, getActivity() returns null and this call throws; the catch
                // swallows that, so the error is dropped.
                try {
                    getActivity().runOnUiThread(() -> {
                        EmailProgressBar.setVisibility(View.GONE);
                        EmailStatusImageView.setVisibility(View.VISIBLE);
                        EmailStatusImageView.setImageResource(R.drawable.ic_failure);
                        EmailErrorTextView.setVisibility(View.VISIBLE);
                        EmailEditText.changeBackground(DrappEditText.EditTextMode.Error);
                        EmailErrorTextView.setText(String.valueOf(errorMessage.get("MessageBody")));
                        FireStoreManager.getInstance().logEvents(mContext, true, "email validate Failure : " + EmailEditText.getText().toString() + " / " + errorMessage.get("MessageBody"), Enums.FireStoreLogTag.registerDoctor);
                        IsValidEmail = false;
                        FireValidateMethod();
                    });
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onCancelled() {
            }
        });
        validateEmailAsyncTask.execute((Void) null);
    }


    @Override
    public void OnCountryCodeSelect(String countryCode, String countryIso) {
        // bottomSheetFragment must still hold the sheet that made this callback, because it is
        // dismissed right after.
        CountryCodeEditText.setText(countryCode);
        CountryIzo = countryIso;
        bottomSheetFragment.dismiss();
        // A number already typed is checked again against the new code, and that check's result
        // sets IsValidMobile.
        if (countryCode.length() > 0 && MobileNumberEditText.getText().toString().length() > 0) {
            ValidateMobile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Set<String> context = new HashSet<>();
        context.add("Register Doctor Fill Personal Info");
        // Sets the MoEngage in-app context to this step's screen name while the page is in front.
        MoEInAppHelper.getInstance().setInAppContext(context);
    }

    /**
     * Runs when the keyboard seems to close. Only a focused email field that is not yet confirmed
     * gets a server check, so hiding the keyboard counts like leaving the field.
     */
    protected void onHideKeyboard() {
        if (EmailEditText.hasFocus() && !IsValidEmail) {
            ValidateEmail();
        }
    }

    /**
     * Does nothing on show; the layout listener only re-arms fireValidate at that point, and
     * always passes 0.
     */
    protected void onShowKeyboard(int keyboardHeight) {
    }

    /**
     * Adds the listener through the email field's observer. It is called from onCreateView after
     * InitializeControls, so the field exists.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        EmailEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;

    }

    @Override
    public void onDestroyView() {
        // The listener sits on the window's observer, and the view may already be detached here.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        // Reset so that the next view made by onCreateView attaches the listener again.
        keyboardListenersAttached = false;
        super.onDestroyView();

    }
}

/*
 * Builds the business page of a doctor's profile editor. The page holds local and international
 * price brackets with optional custom prices, a display currency for each price list,
 * fast-response opt-ins, a typical response time and public or private visibility.
 * DoctorEditBusiness reads everything from a DoctorInfoModel, builds the spinners and bracket
 * radio buttons in InitializeControls, and only then attaches listeners in InitializeEvents.
 * Bracket, text, checkbox, visibility and response-time changes each end in FireValidateMethode,
 * which flags bad price pairs, copies the current choices into the shared UpdateDoctorProfileModel
 * and notifies the listener. Typed amounts are divided by the chosen currency's rate before they
 * are stored, and bracket labels multiply base amounts by that rate for display.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Activities.DoctorEditProfileActivity;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.BracketsModel;
import com.zalmerio.Models.CurrencySpinnerDataModel;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.Models.TrtModel;
import com.zalmerio.Models.UpdateDoctorProfileModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Holds two parallel pricing sections, local and international, with the same structure: a
 * currency spinner, a radio group of brackets plus an optional Custom button, two custom amount
 * fields and a fast-response box.
 */
public class DoctorEditBusiness extends BaseFragment {
    /**
     * Source of brackets, currency maps, tooltips and initial selections; this fragment only reads
     * it through getters.
     */
    DoctorInfoModel doctorInfoModel;
    RegisterDoctorModel registerDoctorModel;
    /**
     * Multipliers from base units to the currency shown in each spinner. They are boxed and null
     * until first assigned: LocalConversionRate by InitializePricing and LocalCurrencyConversion,
     * InternationalConversionRate only by InternationalCurrencyConversion.
     */
    Float LocalConversionRate, InternationalConversionRate;
    Validate validate;
    /**
     * The hosting activity, captured in onCreateView and used for adapters, spans, new views and
     * logging.
     */
    Context mContext;
    //Views
    AppCompatTextView LocalCurrencyRegularTextView, LocalCurrencyDiscountedTextView, InterNationalCurrencyRegularTextView, InternationalCurrencyDiscountedTextView;
    RadioGroup PricingRadioGroup, InternationalPricingRadioGroup;
    LinearLayoutCompat CustomPriceLayout, InternationalCustomPriceLayout;
    DrappEditText RegularEditText, DiscountedEditText, InternationalRegularEditText, InternationalDiscountedEditText;
    DrappSpinner TypicalResponseTimeSpinner;
    /**
     * Current amounts in base units, the values FireValidateMethode compares and saves. Each
     * starts at 0 and is rewritten by bracket selection, by the text watchers and while pricing is
     * built.
     */
    Float LocalRegular = 0.0f, LocalDiscounted = 0.0f, InternationalRegular = 0.0f, InternationalDiscounted = 0.0f;
    Spinner InternationalPricingCurrencySpinner, LocalPricingCurrencySpinner;
    RelativeLayout EligibleFastResponseLayout;
    AppCompatCheckBox InternationalFastResponseCheckBox, LocalFastResponseCheckBox;
    AppCompatImageView FastResponseImageView, ResponseTimeImageView, ProfileVisibilityImageView, InternationalPricingImageView, LocalPricingImageView;
    AppCompatRadioButton publicRadioButton, privateRadioButton;
    /**
     * Shared with the caller through the constructor; FireValidateMethode writes into it, and
     * InitializeControls reads its fast-response flags back.
     */
    UpdateDoctorProfileModel updateDoctorProfileModel;
    /**
     * Notified after every validation pass; it may be null, which FireValidateMethode checks.
     */
    DoctorEditProfileActivity.IDoctorEditProfile listener;

    /**
     * Keeps references to the caller's objects, so every setter call made later on
     * updateDoctorProfileModel is visible to the caller.
     */
    public DoctorEditBusiness(DoctorInfoModel doctorInfoModel, UpdateDoctorProfileModel updateDoctorProfileModel, DoctorEditProfileActivity.IDoctorEditProfile listener) {
        this.doctorInfoModel = doctorInfoModel;
        this.updateDoctorProfileModel = updateDoctorProfileModel;
        this.listener = listener;
    }

    /**
     * Leaves all models and the listener null; onCreate detects that state after a restore.
     */
    public DoctorEditBusiness() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page the system recreates comes back through the empty constructor, without the
        // activity's models. The activity builds its pages again from a fresh fetch, so it leaves.
        if (savedInstanceState != null && doctorInfoModel == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tags the screen for the MoEngage in-app SDK each time the page returns to the
        // foreground, replacing whatever context set was active before.
        Set<String> inAppContext = new HashSet<>();
        inAppContext.add("Doctor Edit Business");
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_doctor_edit_buisiness, container, false);
        // mContext must be set before InitializeControls, since the adapters, spans and radio
        // buttons built there all take it.
        mContext = getActivity();
        InitializeControls(root);
        return root;
    }

    /**
     * Binds every view, applies eligibility and visibility, fills the spinners and radio groups,
     * and only then wires listeners. Because InitializeEvents runs last, the setChecked and
     * setText calls made while pricing is built reach no listener or text watcher, so they do not
     * trigger FireValidateMethode on their own.
     */
    void InitializeControls(View v) {
        LocalCurrencyRegularTextView = v.findViewById(R.id.LocalCurrencyRegularTextView);
        LocalCurrencyDiscountedTextView = v.findViewById(R.id.LocalCurrencyDiscountedTextView);
        InterNationalCurrencyRegularTextView = v.findViewById(R.id.InternationalCurrencyRegularTextView);
        InternationalCurrencyDiscountedTextView = v.findViewById(R.id.InternationalCurrencyDiscountedTextView);
        PricingRadioGroup = v.findViewById(R.id.PricingRadioGroup);
        InternationalCustomPriceLayout = v.findViewById(R.id.InternationalCustomPriceLayout);
        TypicalResponseTimeSpinner = v.findViewById(R.id.TypicalResponseTimeSpinner);
        DiscountedEditText = v.findViewById(R.id.DiscountedEditText);
        RegularEditText = v.findViewById(R.id.RegularEditText);
        CustomPriceLayout = v.findViewById(R.id.CustomPriceLayout);
        EligibleFastResponseLayout = v.findViewById(R.id.EligibleFastResponseLayout);
        FastResponseImageView = v.findViewById(R.id.FastResponseImageView);
        ResponseTimeImageView = v.findViewById(R.id.ResponseTimeImageView);
        ProfileVisibilityImageView = v.findViewById(R.id.ProfileVisibilityImageView);
        publicRadioButton = v.findViewById(R.id.PublicRadioButton);
        privateRadioButton = v.findViewById(R.id.PrivateRadioButton);
        InternationalPricingImageView = v.findViewById(R.id.InternationalPricingImageView);
        LocalPricingImageView = v.findViewById(R.id.LocalPricingImageView);
        InternationalPricingCurrencySpinner = v.findViewById(R.id.InternationalPricingCurrencySpinner);
        LocalPricingCurrencySpinner = v.findViewById(R.id.LocalPricingCurrencySpinner);
        InternationalPricingRadioGroup = v.findViewById(R.id.InternationalPricingRadioGroup);
        InternationalFastResponseCheckBox = v.findViewById(R.id.InternationalFastResponseCheckBox);
        LocalFastResponseCheckBox = v.findViewById(R.id.LocalFastResponseCheckBox);
        InternationalRegularEditText = v.findViewById(R.id.InternationalRegularEditText);
        InternationalDiscountedEditText = v.findViewById(R.id.InternationalDiscountedEditText);
        // The layout is only ever switched to visible here, never hidden, so an ineligible doctor
        // sees whatever visibility the layout declares.
        if (doctorInfoModel.isEligibleForFastResponse()) {
            EligibleFastResponseLayout.setVisibility(View.VISIBLE);
        }
        // Any value other than the Public enum value, including an unknown one, checks Private.
        if (doctorInfoModel.getDoctorProfileVisibility() == Enums.DoctorProfileVisibility.Public.getValue()) {
            publicRadioButton.setChecked(true);
        } else {
            privateRadioButton.setChecked(true);
        }
        FillSpinnerTypicalResponseTime();
        FillSpinnerCurrencies();
        InitializeEvents();
        // Runs after the pricing build, so the saved flags from updateDoctorProfileModel override
        // the checks that the selected bracket's fast-response text applied. setChecked does not
        // fire the click listeners attached in InitializeEvents.
        InternationalFastResponseCheckBox.setChecked(updateDoctorProfileModel.isJoinFastResponseInternational());
        LocalFastResponseCheckBox.setChecked(updateDoctorProfileModel.isJoinFastResponseLocal());
    }

    /**
     * Wires every listener. Radio button ids double as bracket indexes: a preset bracket's button
     * has id i and the Custom button has an id equal to the bracket count, so the check listeners
     * branch on checkedId alone.
     */
    void InitializeEvents() {
        PricingRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // With 3 brackets, checkedId 3 means Custom, and 0 to 2 index a preset bracket.
            if (checkedId == doctorInfoModel.getLocalPricing().getBrackets().size()) {
                CustomPriceLayout.setVisibility(View.VISIBLE);
                // Choosing Custom hides and clears the local fast-response box, so it saves as
                // false.
                LocalFastResponseCheckBox.setVisibility(View.GONE);
                LocalFastResponseCheckBox.setChecked(false);
                // Switching back to Custom reuses whatever is still typed; the watchers fire only
                // on edits, so the amounts are recomputed here. Example: text 375 with rate 3.75
                // gives 100.
                if (RegularEditText.getText().length() > 0) {
                    LocalRegular = Float.parseFloat(RegularEditText.getText().toString()) / LocalConversionRate;
                } else {
                    LocalRegular = 0.0f;
                }
                if (DiscountedEditText.getText().length() > 0) {
                    LocalDiscounted = Float.parseFloat(DiscountedEditText.getText().toString()) / LocalConversionRate;
                } else {
                    LocalDiscounted = 0.0f;
                }
            } else {
                // A bracket offers fast response when its text is non-empty; selecting such a
                // bracket shows and checks the box.
                String fastResponse = doctorInfoModel.getLocalPricing().getBrackets().get(checkedId).getFastResponse();
                if (fastResponse != null && fastResponse.length() > 0) {
                    LocalFastResponseCheckBox.setVisibility(View.VISIBLE);
                    LocalFastResponseCheckBox.setChecked(true);
                } else {
                    LocalFastResponseCheckBox.setVisibility(View.GONE);
                    LocalFastResponseCheckBox.setChecked(false);
                }
                // Preset bracket prices are stored exactly as they come from the model, with no
                // conversion rate applied. Only typed custom values are divided by the rate.
                LocalRegular = (float) doctorInfoModel.getLocalPricing().getBrackets().get(checkedId).getRegular();
                LocalDiscounted = (float) doctorInfoModel.getLocalPricing().getBrackets().get(checkedId).getDiscounted();
                CustomPriceLayout.setVisibility(View.GONE);
            }
            // Runs after the amounts change, so the saved model matches the new selection.
            FireValidateMethode();
        });
        // Same logic for the international list, using InternationalConversionRate and the
        // international brackets.
        InternationalPricingRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == doctorInfoModel.getInternationalPricing().getBrackets().size()) {
                InternationalCustomPriceLayout.setVisibility(View.VISIBLE);
                InternationalFastResponseCheckBox.setVisibility(View.GONE);
                InternationalFastResponseCheckBox.setChecked(false);
                if (InternationalRegularEditText.getText().length() > 0) {
                    InternationalRegular = Float.parseFloat(InternationalRegularEditText.getText().toString()) / InternationalConversionRate;
                } else {
                    InternationalRegular = 0.0f;
                }
                if (InternationalDiscountedEditText.getText().length() > 0) {
                    InternationalDiscounted = Float.parseFloat(InternationalDiscountedEditText.getText().toString()) / InternationalConversionRate;
                } else {
                    InternationalDiscounted = 0.0f;
                }
            } else {
                String fastResponse = doctorInfoModel.getInternationalPricing().getBrackets().get(checkedId).getFastResponse();
                if (fastResponse != null && fastResponse.length() > 0) {
                    InternationalFastResponseCheckBox.setVisibility(View.VISIBLE);
                    InternationalFastResponseCheckBox.setChecked(true);
                } else {
                    InternationalFastResponseCheckBox.setVisibility(View.GONE);
                    InternationalFastResponseCheckBox.setChecked(false);
                }
                InternationalRegular = (float) doctorInfoModel.getInternationalPricing().getBrackets().get(checkedId).getRegular();
                InternationalDiscounted = (float) doctorInfoModel.getInternationalPricing().getBrackets().get(checkedId).getDiscounted();
                InternationalCustomPriceLayout.setVisibility(View.GONE);
            }
            FireValidateMethode();
        });
        // These are click listeners, not change listeners, so only a user tap revalidates; the
        // code's own setChecked calls stay silent.
        InternationalFastResponseCheckBox.setOnClickListener(view -> FireValidateMethode());
        LocalFastResponseCheckBox.setOnClickListener(view -> FireValidateMethode());
        RegularEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit converts the text to base units. Example: rate 3.75 and text 75 give
                // 20. An empty field counts as 0.
                try {
                    if (s.length() > 0) {
                        LocalRegular = Float.parseFloat(s.toString()) / LocalConversionRate;
                    } else {
                        LocalRegular = 0.0f;
                    }
                } catch (Exception e) {
                    FireStoreManager.getInstance().logEvents(mContext, true, e.getMessage(), Enums.FireStoreLogTag.doctorDocuments);
                    LocalRegular = 0.0f;
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same conversion as RegularEditText, feeding LocalDiscounted.
        DiscountedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        LocalDiscounted = Float.parseFloat(s.toString()) / LocalConversionRate;
                    } else {
                        LocalDiscounted = 0.0f;
                    }
                } catch (Exception e) {
                    LocalDiscounted = 0.0f;
                    FireStoreManager.getInstance().logEvents(mContext, true, e.getMessage(), Enums.FireStoreLogTag.doctorDocuments);
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // International counterpart, dividing by InternationalConversionRate into
        // InternationalRegular.
        InternationalRegularEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        InternationalRegular = Float.parseFloat(s.toString()) / InternationalConversionRate;
                    } else {
                        InternationalRegular = 0.0f;
                    }
                } catch (Exception e) {
                    InternationalRegular = 0.0f;
                    FireStoreManager.getInstance().logEvents(mContext, true, e.getMessage(), Enums.FireStoreLogTag.doctorDocuments);
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // International counterpart feeding InternationalDiscounted.
        InternationalDiscountedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        InternationalDiscounted = Float.parseFloat(s.toString()) / InternationalConversionRate;
                    } else {
                        InternationalDiscounted = 0.0f;
                    }
                } catch (Exception e) {
                    InternationalDiscounted = 0.0f;
                    FireStoreManager.getInstance().logEvents(mContext, true, e.getMessage(), Enums.FireStoreLogTag.doctorDocuments);
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each info icon opens a bottom sheet with a fixed title and the matching tooltip text
        // from doctorInfoModel.
        FastResponseImageView.setOnClickListener(view -> ShowHint(getString(R.string.FastResponse), doctorInfoModel.getEligibleForFastResponseTooltip()));
        LocalPricingImageView.setOnClickListener(view -> ShowHint(getString(R.string.LocalPricing), doctorInfoModel.getLocalPricingTooltip()));
        InternationalPricingImageView.setOnClickListener(view -> ShowHint(getString(R.string.InternationalPricing), doctorInfoModel.getInternationalPricingTooltip()));
        ResponseTimeImageView.setOnClickListener(view -> ShowHint(getString(R.string.ResponseTime), doctorInfoModel.getTrtTooltip()));
        ProfileVisibilityImageView.setOnClickListener(view -> ShowHint(getString(R.string.ProfileVisibility), doctorInfoModel.getProfileVisibilityToolTip()));

        // Changes only the display currency: it relabels brackets and rewrites typed amounts,
        // while the stored base amounts stay the same.
        LocalPricingCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CurrencySpinnerDataModel selectedItem = (CurrencySpinnerDataModel) parent.getItemAtPosition(position);
                // Looks the selected name up among the map's keys; a name with no matching key
                // leaves the rate and labels unchanged.
                for (String key : doctorInfoModel.getLocalPricing().getCurrencyConversion().keySet()) {
                    if (selectedItem.getCurrencyName().equals(key)) {
                        LocalCurrencyConversion(key, selectedItem.getConversionRate());
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        InternationalPricingCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CurrencySpinnerDataModel selectedItem = (CurrencySpinnerDataModel) parent.getItemAtPosition(position);
                for (String key : doctorInfoModel.getInternationalPricing().getCurrencyConversion().keySet()) {
                    if (selectedItem.getCurrencyName().equals(key)) {
                        // Reads the rate from the map entry for the key; FillSpinnerCurrencies
                        // built the spinner item from that same entry.
                        InternationalCurrencyConversion(key, doctorInfoModel.getInternationalPricing().getCurrencyConversion().get(key).floatValue());
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A state change on either button revalidates; FireValidateMethode reads only
        // publicRadioButton, so any state without it checked saves Private.
        publicRadioButton.setOnCheckedChangeListener((compoundButton, b) -> FireValidateMethode());
        privateRadioButton.setOnCheckedChangeListener((compoundButton, b) -> FireValidateMethode());
        // A Spinner also reports its initial selection once it is laid out, so this runs once
        // without user input and writes the model.
        TypicalResponseTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FireValidateMethode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Selects the last TrtModel flagged as selected; with none flagged, the adapter's first item
     * stays chosen.
     */
    void FillSpinnerTypicalResponseTime() {
        ArrayAdapter<TrtModel> adapter = new ArrayAdapter<TrtModel>(this.mContext, R.layout.trt_spinner_item, doctorInfoModel.getTrtList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        TypicalResponseTimeSpinner.setAdapter(adapter);
        for (int i = 0; i < doctorInfoModel.getTrtList().size(); i++) {
            if (doctorInfoModel.getTrtList().get(i).isSelected()) {
                TypicalResponseTimeSpinner.setSelection(i);
            }
        }
    }

    /**
     * Builds both currency spinners from the pricing maps, preselects the entry whose key equals
     * the pricing's currency symbol, and builds each radio group with that entry's rate.
     */
    void FillSpinnerCurrencies() {
        ArrayList<CurrencySpinnerDataModel> currencySpinnerDataModels = new ArrayList<CurrencySpinnerDataModel>();
        // This local variable is reused for the international list below. The rate fields are set
        // in InitializePricing and in the spinner listeners.
        float conversionRate = 0.0f;
        int selectedIndex = 0;
        int loopIndex = 0;
        String SelectedValue = "";
        // Spinner order follows the map's key iteration order, and loopIndex tracks each key's
        // position in that order.
        for (String key : doctorInfoModel.getLocalPricing().getCurrencyConversion().keySet()) {
            CurrencySpinnerDataModel currencySpinnerDataModel = null;
            currencySpinnerDataModel = new CurrencySpinnerDataModel(key, doctorInfoModel.getLocalPricing().getCurrencyConversion().get(key));
            currencySpinnerDataModels.add(currencySpinnerDataModel);
            // If no key equals the symbol, index 0 is selected while SelectedValue stays empty and
            // conversionRate keeps its initial value.
            if (key.equals(doctorInfoModel.getLocalPricing().getCurrencySymbol().toString())) {
                conversionRate = doctorInfoModel.getLocalPricing().getCurrencyConversion().get(key).floatValue();
                selectedIndex = loopIndex;
                SelectedValue = key;
            }
            ++loopIndex;
        }
        ArrayAdapter<CurrencySpinnerDataModel> adapter = new ArrayAdapter<CurrencySpinnerDataModel>(this.mContext, R.layout.currency_register_text_layout, currencySpinnerDataModels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        LocalPricingCurrencySpinner.setAdapter(adapter);
        // With a single currency the spinner's background is removed.
        if (currencySpinnerDataModels.size() == 1) {
            LocalPricingCurrencySpinner.setBackground(null);
        }
        LocalPricingCurrencySpinner.setSelection(selectedIndex);
        // Builds the local radio group at once; the spinner's own selection callback comes later,
        // after layout, and relabels through LocalCurrencyConversion.
        InitializePricing(SelectedValue, conversionRate);
        // Resets the shared locals so the international pass starts from index 0 with an empty
        // selection.
        loopIndex = 0;
        selectedIndex = 0;
        SelectedValue = "";
        conversionRate = 0.0f;
        currencySpinnerDataModels = new ArrayList<CurrencySpinnerDataModel>();
        selectedIndex = 0;
        for (String key : doctorInfoModel.getInternationalPricing().getCurrencyConversion().keySet()) {
            CurrencySpinnerDataModel currencySpinnerDataModel = null;
            currencySpinnerDataModel = new CurrencySpinnerDataModel(key, doctorInfoModel.getInternationalPricing().getCurrencyConversion().get(key));
            currencySpinnerDataModels.add(currencySpinnerDataModel);
            if (key.equals(doctorInfoModel.getInternationalPricing().getCurrencySymbol().toString())) {
                conversionRate = doctorInfoModel.getInternationalPricing().getCurrencyConversion().get(key).floatValue();
                selectedIndex = loopIndex;
                SelectedValue = key;
            }
            ++loopIndex;
        }
        adapter = new ArrayAdapter<CurrencySpinnerDataModel>(this.mContext, R.layout.currency_register_text_layout, currencySpinnerDataModels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        InternationalPricingCurrencySpinner.setAdapter(adapter);
        if (currencySpinnerDataModels.size() == 1) {
            InternationalPricingCurrencySpinner.setBackground(null);
        }
        InternationalPricingCurrencySpinner.setSelection(selectedIndex);
        InitializePricingInternational(SelectedValue, conversionRate);
        // For an app language containing "ar", adds end padding to both spinners;
        // setPaddingRelative puts it on the end side, which is the left in a right-to-left layout.
        if (DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_LANGUAGE").contains("ar")) {
            // Converts 30dp to pixels with rounding: density 2.0 gives 60, and density 2.625 gives
            // 79.
            int x = (int) (30 * this.getResources().getDisplayMetrics().density + 0.5f);
            InternationalPricingCurrencySpinner.setPaddingRelative(0, 0, x, 0);
            LocalPricingCurrencySpinner.setPaddingRelative(0, 0, x, 0);

        }
    }

    /**
     * Switches the local display currency: it stores the rate, relabels the custom fields,
     * rewrites any typed amounts, then rebuilds each preset button's label with the new rate.
     */
    void LocalCurrencyConversion(String CurrencyText, float ConversionRate) {
        // Must be assigned before the setText calls below, because each setText fires the text
        // watcher, which divides by LocalConversionRate. Example: LocalRegular 100 and new rate
        // 3.75 write "375.0", and the watcher divides by 3.75 back to 100.
        LocalConversionRate = ConversionRate;
        // Without custom pricing, only the bracket labels change.
        if (doctorInfoModel.getLocalPricing().isAllowCustomPrice()) {
            LocalCurrencyRegularTextView.setText(CurrencyText);
            LocalCurrencyDiscountedTextView.setText(CurrencyText);
            if (RegularEditText.getText().length() > 0) {
                RegularEditText.setText(LocalRegular * ConversionRate + "");
            }
            if (DiscountedEditText.getText().length() > 0) {
                DiscountedEditText.setText(LocalDiscounted * ConversionRate + "");
            }
        }
        // The loop walks every child. It reads bracket i for child i, so the buttons must stay in
        // bracket order.
        for (int i = 0; i < PricingRadioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) PricingRadioGroup.getChildAt(i);
            // Skips the Custom button by matching its text.
            if (!radioButton.getText().toString().equals(this.getString(R.string.Custom))) {
                String Text1 = getString(R.string.Regular) + " " + doubleToStringNoDecimal(doctorInfoModel.getLocalPricing().getBrackets().get(i).getRegular() * ConversionRate) + " " + CurrencyText + " -\n";
                String Text2 = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted() * ConversionRate)) + " " + CurrencyText;
                String Text3 = "";
                if (doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse() != null && doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse().length() > 0) {
                    Text3 = "\n" + doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse();
                }
                SpannableString spannableString = new SpannableString(Text1 + Text2 + Text3);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, Text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), Text1.length(), (Text1 + Text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (Text1 + Text2).length(), (Text1 + Text2 + Text3).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                radioButton.setText(spannableString);
            }
        }
    }

    /**
     * International counterpart of LocalCurrencyConversion, with the same order of assigning the
     * rate before setText.
     */
    void InternationalCurrencyConversion(String CurrencyText, float ConversionRate) {
        InternationalConversionRate = ConversionRate;
        if (doctorInfoModel.getInternationalPricing().isAllowCustomPrice()) {
            InterNationalCurrencyRegularTextView.setText(CurrencyText);
            InternationalCurrencyDiscountedTextView.setText(CurrencyText);
            if (InternationalRegularEditText.getText().length() > 0) {
                InternationalRegularEditText.setText(InternationalRegular * ConversionRate + "");
            }
            if (InternationalDiscountedEditText.getText().length() > 0) {
                InternationalDiscountedEditText.setText(InternationalDiscounted * ConversionRate + "");
            }
        }
        // Same walk as the local list: child i shows bracket i, and the Custom button is left out.
        for (int i = 0; i < InternationalPricingRadioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) InternationalPricingRadioGroup.getChildAt(i);
            // Skips the Custom button by its id, which equals the bracket count.
            if (radioButton.getId() == doctorInfoModel.getInternationalPricing().getBrackets().size()) continue;
            String Text1 = getString(R.string.Regular) + " " + doubleToStringNoDecimal(doctorInfoModel.getInternationalPricing().getBrackets().get(i).getRegular() * ConversionRate) + " " + CurrencyText + " -\n";
            String Text2 = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted() * ConversionRate)) + " " + CurrencyText;
            String Text3 = "";
            if (doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse() != null && doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse().length() > 0) {
                Text3 = "\n" + doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse();
            }
            SpannableString spannableString = new SpannableString(Text1 + Text2 + Text3);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, Text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), Text1.length(), (Text1 + Text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (Text1 + Text2).length(), (Text1 + Text2 + Text3).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButton.setText(spannableString);
        }
    }

    /**
     * Formats with US separators, grouping thousands and keeping at most two fraction digits with
     * trailing zeros dropped: 1234.567 gives "1,234.57" and 100.0 gives "100".
     */
    public static String doubleToStringNoDecimal(double d) {
        try {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###.##");
            return formatter.format(d);
        } catch (Exception e) {
            // If the Locale.US instance is not a DecimalFormat, the cast fails and plain
            // String.valueOf output such as "1234.5" is returned.
            return String.valueOf(d);
        }
    }

    /**
     * Rebuilds the local radio group from the bracket list. Each preset bracket gets one button, a
     * custom bracket in the data gets a checked Custom button, and an unchecked Custom button is
     * appended when custom prices are allowed and the data had none. It also sets the local
     * amounts and fast-response box from whichever bracket is selected.
     */
    void InitializePricing(String CurrencyText, float ConversionRate) {
        LocalConversionRate = ConversionRate;
        // Clears old buttons so repeated calls do not stack them; ids restart from 0.
        PricingRadioGroup.removeAllViews();
        // An empty currency name, left when no spinner key matched, falls back to the pricing's
        // currency symbol.
        CurrencyText = CurrencyText.equals("") ? doctorInfoModel.getLocalPricing().getCurrencySymbol() : CurrencyText;
        LocalCurrencyRegularTextView.setText(CurrencyText);
        LocalCurrencyDiscountedTextView.setText(CurrencyText);
        boolean customPriceSet = false;
        LinearLayoutCompat.LayoutParams radioButtonLayoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        // The margins and padding below are raw pixel values, not dp.
        radioButtonLayoutParams.setMargins(0, 8, 0, 8);
        for (int i = 0; i < doctorInfoModel.getLocalPricing().getBrackets().size(); i++) {
            // Preset brackets get a formatted label and take their checked state from the data.
            if (!doctorInfoModel.getLocalPricing().getBrackets().get(i).isCustom()) {
                AppCompatRadioButton radioButton = new AppCompatRadioButton(mContext);
                // The label is a bold "Regular" amount with the currency text and a dash, then a
                // line break and the "Discounted" amount in the regular style, then the
                // fast-response text on its own line when present. Amounts are base values times
                // the rate: 100 and 80 at rate 3.75 show 375 and 300.
                String Text1 = getString(R.string.Regular) + " " + doubleToStringNoDecimal(doctorInfoModel.getLocalPricing().getBrackets().get(i).getRegular() * ConversionRate) + " " + CurrencyText + " -\n";
                String Text2 = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted() * ConversionRate)) + " " + CurrencyText;
                String Text3 = "";
                if (doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse() != null && doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse().length() > 0) {
                    Text3 = "\n" + doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse();
                }
                SpannableString spannableString = new SpannableString(Text1 + Text2 + Text3);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, Text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), Text1.length(), (Text1 + Text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (Text1 + Text2).length(), (Text1 + Text2 + Text3).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The selected bracket fixes the starting amounts in base units and the
                // fast-response box; a RadioButton added to a RadioGroup while already checked
                // becomes the group's checked id.
                if (doctorInfoModel.getLocalPricing().getBrackets().get(i).isSelected()) {
                    radioButton.setChecked(true);
                    LocalRegular = (float) doctorInfoModel.getLocalPricing().getBrackets().get(i).getRegular();
                    LocalDiscounted = (float) doctorInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted();
                    String fastResponse = doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse();
                    if (fastResponse != null && fastResponse.length() > 0) {
                        LocalFastResponseCheckBox.setVisibility(View.VISIBLE);
                        LocalFastResponseCheckBox.setChecked(true);
                    } else {
                        LocalFastResponseCheckBox.setVisibility(View.GONE);
                        LocalFastResponseCheckBox.setChecked(false);
                    }
                } else {
                    radioButton.setChecked(false);
                }
                // Id and tag equal the bracket index, which the check listener uses to find the
                // bracket again.
                radioButton.setTag(i);
                radioButton.setId(i);
                radioButton.setText(spannableString);
                radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
                radioButton.setIncludeFontPadding(true);
                radioButton.setPadding(10, 0, 10, 0);
                radioButton.setLayoutParams(radioButtonLayoutParams);
                PricingRadioGroup.addView(radioButton);
            } else {
                String Text = getString(R.string.Custom);

                SpannableString spannableString = new SpannableString(Text);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                RadioButton radioButton = new RadioButton(mContext);
                radioButton.setTag(doctorInfoModel.getLocalPricing().getBrackets().size());
                radioButton.setText(spannableString);
                radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
                radioButton.setIncludeFontPadding(true);
                radioButton.setPadding(10, 10, 10, 10);
                radioButton.setLayoutParams(radioButtonLayoutParams);
                // The id equals the bracket count, so the check listener treats this button as
                // Custom.
                radioButton.setId(doctorInfoModel.getLocalPricing().getBrackets().size());
                radioButton.setTextColor(mContext.getColor(R.color.Gray_Two));
                radioButton.setChecked(true);
                // String.valueOf on a double writes a form such as "50.0", which Float.parseFloat
                // below reads back.
                RegularEditText.setText(String.valueOf(doctorInfoModel.getLocalPricing().getBrackets().get(i).getRegular()));
                DiscountedEditText.setText(String.valueOf(doctorInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted()));
                PricingRadioGroup.addView(radioButton);
                customPriceSet = true;
                CustomPriceLayout.setVisibility(View.VISIBLE);
                LocalFastResponseCheckBox.setVisibility(View.GONE);
                LocalFastResponseCheckBox.setChecked(false);
                if (RegularEditText.getText().length() > 0) {
                    LocalRegular = Float.parseFloat(RegularEditText.getText().toString());
                } else {
                    LocalRegular = 0.0f;
                }
                if (DiscountedEditText.getText().length() > 0) {
                    LocalDiscounted = Float.parseFloat(DiscountedEditText.getText().toString());
                } else {
                    LocalDiscounted = 0.0f;
                }
                // After the box is hidden above, the custom bracket's own fast-response text
                // decides its final state.
                String fastResponse = doctorInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse();
                if (fastResponse != null && fastResponse.length() > 0) {
                    LocalFastResponseCheckBox.setVisibility(View.VISIBLE);
                    LocalFastResponseCheckBox.setChecked(true);
                } else {
                    LocalFastResponseCheckBox.setVisibility(View.GONE);
                    LocalFastResponseCheckBox.setChecked(false);
                }
            }
        }
        // Appends an unchecked Custom button when custom pricing is allowed but no custom bracket
        // came from the data; it follows the same id rule.
        if (doctorInfoModel.getLocalPricing().isAllowCustomPrice() && !customPriceSet) {
            String Text = getString(R.string.Custom);
            SpannableString spannableString = new SpannableString(Text);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setTag(doctorInfoModel.getLocalPricing().getBrackets().size());
            radioButton.setText(spannableString);
            radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
            radioButton.setIncludeFontPadding(true);
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setLayoutParams(radioButtonLayoutParams);
            radioButton.setId(doctorInfoModel.getLocalPricing().getBrackets().size());
            radioButton.setTextColor(mContext.getColor(R.color.Gray_Two));
            PricingRadioGroup.addView(radioButton);
        }
    }

    /**
     * International counterpart of InitializePricing. The rate here is used only for labels;
     * InternationalConversionRate is assigned by InternationalCurrencyConversion.
     */
    void InitializePricingInternational(String CurrencyText, double ConversionRate) {
        InternationalPricingRadioGroup.removeAllViews();
        CurrencyText = CurrencyText.equals("") ? doctorInfoModel.getInternationalPricing().getCurrencySymbol() : CurrencyText;
        InterNationalCurrencyRegularTextView.setText(CurrencyText);
        InternationalCurrencyDiscountedTextView.setText(CurrencyText);
        boolean customPriceSet = false;
        LinearLayoutCompat.LayoutParams radioButtonLayoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        radioButtonLayoutParams.setMargins(0, 8, 0, 8);
        for (int i = 0; i < doctorInfoModel.getInternationalPricing().getBrackets().size(); i++) {
            if (!doctorInfoModel.getInternationalPricing().getBrackets().get(i).isCustom()) {
                RadioButton radioButton = new RadioButton(mContext);

                String Text1 = getString(R.string.Regular) + " " + doubleToStringNoDecimal(doctorInfoModel.getInternationalPricing().getBrackets().get(i).getRegular() * ConversionRate) + " " + CurrencyText + " -\n";
                String Text2 = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted() * ConversionRate)) + " " + CurrencyText;
                String Text3 = "";
                if (doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse() != null && doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse().length() > 0) {
                    Text3 = "\n" + doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse();
                }
                SpannableString spannableString = new SpannableString(Text1 + Text2 + Text3);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, Text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), Text1.length(), (Text1 + Text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (Text1 + Text2).length(), (Text1 + Text2 + Text3).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                radioButton.setTag(i);
                radioButton.setId(i);
                radioButton.setText(spannableString);
                radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
                radioButton.setIncludeFontPadding(true);
                radioButton.setPadding(10, 0, 10, 0);
                radioButton.setLayoutParams(radioButtonLayoutParams);
                // As in the local build, the selected bracket sets the starting international
                // amounts and the fast-response box.
                if (doctorInfoModel.getInternationalPricing().getBrackets().get(i).isSelected()) {
                    radioButton.setChecked(true);
                    InternationalRegular = (float) doctorInfoModel.getInternationalPricing().getBrackets().get(i).getRegular();
                    InternationalDiscounted = (float) doctorInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted();
                    String fastResponse = doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse();
                    if (fastResponse != null && fastResponse.length() > 0) {
                        InternationalFastResponseCheckBox.setVisibility(View.VISIBLE);
                        InternationalFastResponseCheckBox.setChecked(true);
                    } else {
                        InternationalFastResponseCheckBox.setVisibility(View.GONE);
                        InternationalFastResponseCheckBox.setChecked(false);
                    }
                } else {
                    radioButton.setChecked(false);
                }
                InternationalPricingRadioGroup.addView(radioButton);
            } else {
                String Text = getString(R.string.Custom);

                SpannableString spannableString = new SpannableString(Text);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                RadioButton radioButton = new RadioButton(mContext);
                radioButton.setTag(doctorInfoModel.getInternationalPricing().getBrackets().size());
                radioButton.setText(spannableString);
                radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
                radioButton.setIncludeFontPadding(true);
                radioButton.setPadding(10, 10, 10, 10);
                radioButton.setLayoutParams(radioButtonLayoutParams);
                radioButton.setId(doctorInfoModel.getInternationalPricing().getBrackets().size());
                radioButton.setTextColor(mContext.getColor(R.color.Gray_Two));
                radioButton.setChecked(true);
                // The stored amounts are placed in the fields as they are, then parsed back into
                // the international amounts below.
                InternationalRegularEditText.setText(String.valueOf(doctorInfoModel.getInternationalPricing().getBrackets().get(i).getRegular()));
                InternationalDiscountedEditText.setText(String.valueOf(doctorInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted()));
                InternationalPricingRadioGroup.addView(radioButton);
                customPriceSet = true;

                InternationalCustomPriceLayout.setVisibility(View.VISIBLE);
                if (InternationalRegularEditText.getText().length() > 0) {
                    InternationalRegular = Float.parseFloat(InternationalRegularEditText.getText().toString());
                } else {
                    InternationalRegular = 0.0f;
                }
                if (InternationalDiscountedEditText.getText().length() > 0) {
                    InternationalDiscounted = Float.parseFloat(InternationalDiscountedEditText.getText().toString());
                } else {
                    InternationalDiscounted = 0.0f;
                }
                String fastResponse = doctorInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse();
                if (fastResponse != null && fastResponse.length() > 0) {
                    InternationalFastResponseCheckBox.setVisibility(View.VISIBLE);
                    InternationalFastResponseCheckBox.setChecked(true);
                } else {
                    InternationalFastResponseCheckBox.setVisibility(View.GONE);
                    InternationalFastResponseCheckBox.setChecked(false);
                }
            }
        }
        // Appended unchecked when allowed and not already added from the data.
        if (doctorInfoModel.getInternationalPricing().isAllowCustomPrice() && !customPriceSet) {
            String Text = getString(R.string.Custom);
            SpannableString spannableString = new SpannableString(Text);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setTag(doctorInfoModel.getInternationalPricing().getBrackets().size());
            radioButton.setText(spannableString);
            radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
            radioButton.setIncludeFontPadding(true);
            radioButton.setPadding(10, 0, 10, 0);
            radioButton.setLayoutParams(radioButtonLayoutParams);
            radioButton.setId(doctorInfoModel.getInternationalPricing().getBrackets().size());
            InternationalPricingRadioGroup.addView(radioButton);
        }
    }

    /**
     * Opens a bottom sheet showing the header and tooltip message through the activity's fragment
     * manager, with an empty tag.
     */
    void ShowHint(String header, String message) {
        BottomSheetInformation bottomSheetInformation = new BottomSheetInformation(header, message);

        bottomSheetInformation.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Clears every price field's error state and marks a pair as Error when discounted exceeds
     * regular. It then copies all current choices into updateDoctorProfileModel and notifies the
     * listener. Errors only change field backgrounds, and the values are saved either way.
     */
    void FireValidateMethode() {
        RegularEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        DiscountedEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        InternationalRegularEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        InternationalDiscountedEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        // The comparison is strictly greater, so equal amounts pass. Example: regular 100 and
        // discounted 120 mark both local fields.
        if (LocalDiscounted > LocalRegular) {
            RegularEditText.changeBackground(DrappEditText.EditTextMode.Error);
            DiscountedEditText.changeBackground(DrappEditText.EditTextMode.Error);
        }
        if (InternationalDiscounted > InternationalRegular) {
            InternationalRegularEditText.changeBackground(DrappEditText.EditTextMode.Error);
            InternationalDiscountedEditText.changeBackground(DrappEditText.EditTextMode.Error);
        }
        // These values are in base units. They come either from the typed text, divided by the
        // spinner rate, or unchanged from a preset bracket.
        updateDoctorProfileModel.setLocalDiscounted(LocalDiscounted);
        updateDoctorProfileModel.setLocalRegular(LocalRegular);
        updateDoctorProfileModel.setInternationalDiscounted(InternationalDiscounted);
        updateDoctorProfileModel.setInternationalRegular(InternationalRegular);
        // The spinner choice does not affect these ids; the amounts saved alongside them are base
        // units.
        updateDoctorProfileModel.setLocalCurrencyId(doctorInfoModel.getLocalPricing().getCurrencyId());
        updateDoctorProfileModel.setInternationalCurrencyId(doctorInfoModel.getInternationalPricing().getCurrencyId());
        updateDoctorProfileModel.setJoinFastResponseInternational(InternationalFastResponseCheckBox.isChecked());
        updateDoctorProfileModel.setJoinFastResponseLocal(LocalFastResponseCheckBox.isChecked());
        // Saves the id of the TrtModel at the spinner's current position.
        updateDoctorProfileModel.setTypicalResponseTimeId(((TrtModel) TypicalResponseTimeSpinner.getAdapter().getItem(TypicalResponseTimeSpinner.getSelectedItemPosition())).getId());
        if (publicRadioButton.isChecked()) {
            updateDoctorProfileModel.setProfileVisibility(Enums.DoctorProfileVisibility.Public.getValue());
        } else {
            updateDoctorProfileModel.setProfileVisibility(Enums.DoctorProfileVisibility.Private.getValue());
        }
        // The listener is null on an instance built with the empty constructor.
        if (listener != null) {
            listener.onEditData();
        }
    }

}

/*
 * Builds the pricing step of a doctor registration wizard, with four parts: local and
 * international price brackets shown as radio buttons, an optional custom price entry for each,
 * currency spinners whose conversion rates rescale the shown prices, and a typical response time
 * spinner with fast-response checkboxes. onCreateView finds the controls, fills the response-time
 * spinner, builds both currency spinners and their bracket buttons (which sets the conversion
 * rates), attaches listeners and validates once. The four price fields hold amounts in the
 * brackets' own currency: bracket values are stored as they come, typed values are divided by the
 * current rate, and shown values are multiplied by it. Bracket choices, typed prices and
 * response-time changes end in FireValidateMethode, which writes a fresh SavePricingModel into the
 * shared RegisterDoctorModel and tells the Validate callback whether the step may proceed.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.BracketsModel;
import com.zalmerio.Models.CurrencySpinnerDataModel;
import com.zalmerio.Models.DoctorProfessionalInfoModel;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.Models.SavePricingModel;
import com.zalmerio.Models.TrtModel;
import com.zalmerio.R;
import com.zalmerio.ViewModal.RegisterDoctorProfessionalInfoViewModel;
import com.moengage.inapp.MoEInAppHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Depends on the three-argument constructor for its data: the info model supplies brackets,
 * currencies, response times and tooltips, and the Validate callback receives the step result.
 */
public class RegisterDoctorProfessionalInfoFragment extends BaseFragment {
    private RegisterDoctorProfessionalInfoViewModel mViewModel;
    DoctorProfessionalInfoModel doctorProfessionalInfoModel;
    Validate validate;
    RegisterDoctorModel registerDoctorModel;
    /**
     * Chosen local regular price in the brackets' own currency, before any conversion; 0 means no
     * price yet, which keeps the step from completing.
     */
    Float LocalRegular = 0f;
    Float LocalDiscounted = 0f;
    /**
     * International counterparts of the local amounts, kept in the same unconverted form and reset
     * to 0 when their field is cleared.
     */
    Float InternationalRegular = 0f;
    Float InternationalDiscounted = 0f;
    /**
     * Multiplies a base amount into the currency picked in the local spinner; it stays null until
     * InitializePricing runs, and the local text watchers divide by it.
     */
    Float LocalConversionRate;
    /**
     * Same role for the international group, set by InitializePricingInternational and
     * InternationalCurrencyConversion.
     */
    Float InternationalConversionRate;
    /**
     * Set from the hosting activity in onCreateView; used to build the radio buttons, spans and
     * adapters.
     */
    Context mContext;
    AppCompatTextView LocalCurrencyRegularTextView;
    AppCompatTextView LocalCurrencyDiscountedTextView;
    AppCompatTextView InterNationalCurrencyRegularTextView;
    AppCompatTextView InternationalCurrencyDiscountedTextView;
    AppCompatImageView LocalPricingImageView;
    AppCompatImageView InternationalPricingImageView;
    RadioGroup PricingRadioGroup;
    Spinner LocalPricingCurrencySpinner;
    Spinner InternationalPricingCurrencySpinner;
    AppCompatCheckBox LocalFastResponseCheckBox;
    AppCompatCheckBox InternationalFastResponseCheckBox;
    LinearLayoutCompat InternationalCustomPriceLayout;
    LinearLayoutCompat CustomPriceLayout;
    DrappEditText DiscountedEditText;
    DrappEditText RegularEditText;
    RadioGroup InternationalPricingRadioGroup;
    DrappEditText InternationalRegularEditText;
    DrappEditText InternationalDiscountedEditText;
    DrappSpinner TypicalResponseTimeSpinner;
    AppCompatImageView FastResponseImageView;
    AppCompatImageView ResponseTimeImageView;
    AppCompatImageView ProfileVisibilityImageView;
    AppCompatTextView ProfileVisibilityTextView;
    RelativeLayout EligibleFastResponseLayout;

    /**
     * Receives the professional info answer that drives this page, the callback told whether the
     * step is complete, and the registration model whose pricing this page replaces.
     */
    public RegisterDoctorProfessionalInfoFragment(DoctorProfessionalInfoModel doctorProfessionalInfoModell, Validate validatee, RegisterDoctorModel registerDoctorModell) {
        doctorProfessionalInfoModel = doctorProfessionalInfoModell;
        validate = validatee;
        registerDoctorModel = registerDoctorModell;
    }

    public RegisterDoctorProfessionalInfoFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // A page the system recreates comes back through the empty constructor without the
        // specialities answer. The recreated wizard resumes at an earlier step and drops this
        // page, so it builds no view.
        if (doctorProfessionalInfoModel == null) {
            return null;
        }
        View rootView = inflater.inflate(R.layout.register_doctor_professional_info_fragment, container, false);
        mContext = getActivity();
        ((BaseActivity) getActivity()).setupUI(rootView);
        // The order matters: views must be found before anything is filled, FillSpinnerCurrencies
        // sets both conversion rates and builds the bracket buttons before listeners exist, and
        // FireValidateMethode reads the response-time adapter set just before it.
        InitializeControls(rootView);
        FillSpinnerTypicalResponseTime();
        FillSpinnerCurrencies();
        InitializeEvents();
        FireValidateMethode();
        return rootView;
    }

    /**
     * Formats with US grouping and up to two decimals whatever the device locale: 1234.5 gives
     * "1,234.5", 1234.567 gives "1,234.57" and 375.0 gives "375". If the instance is not a
     * DecimalFormat the cast throws and the plain String.valueOf form is returned.
     */
    public static String doubleToStringNoDecimal(double d) {
        try {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###.##");
            return formatter.format(d);

        } catch (Exception e) {
            return String.valueOf(d);
        }
    }

    /**
     * Turns text typed in the display currency back into the base currency by dividing by the
     * rate: "150" at rate 3.75 gives 40. Text that is not a number, such as "." or "1,5", yields
     * 0, which counts as no price.
     */
    private float parsePrice(CharSequence s, float rate) {
        try {
            return Float.parseFloat(s.toString()) / rate;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Binds the views the page uses and applies the two parts of the model that are set once: the
     * fast-response eligibility row and the public profile message.
     */
    void InitializeControls(View rootView) {
        LocalCurrencyRegularTextView = rootView.findViewById(R.id.LocalCurrencyRegularTextView);
        LocalCurrencyDiscountedTextView = rootView.findViewById(R.id.LocalCurrencyDiscountedTextView);
        InterNationalCurrencyRegularTextView = rootView.findViewById(R.id.InternationalCurrencyRegularTextView);
        InternationalCurrencyDiscountedTextView = rootView.findViewById(R.id.InternationalCurrencyDiscountedTextView);
        PricingRadioGroup = rootView.findViewById(R.id.PricingRadioGroup);
        InternationalCustomPriceLayout = rootView.findViewById(R.id.InternationalCustomPriceLayout);
        TypicalResponseTimeSpinner = rootView.findViewById(R.id.TypicalResponseTimeSpinner);
        DiscountedEditText = rootView.findViewById(R.id.DiscountedEditText);
        RegularEditText = rootView.findViewById(R.id.RegularEditText);
        CustomPriceLayout = rootView.findViewById(R.id.CustomPriceLayout);
        EligibleFastResponseLayout = rootView.findViewById(R.id.EligibleFastResponseLayout);
        FastResponseImageView = rootView.findViewById(R.id.FastResponseImageView);
        ResponseTimeImageView = rootView.findViewById(R.id.ResponseTimeImageView);
        ProfileVisibilityImageView = rootView.findViewById(R.id.ProfileVisibilityImageView);
        // The row is made visible only for eligible doctors; otherwise it keeps the visibility
        // given in the layout.
        if (doctorProfessionalInfoModel.isEligibleForFastResponse()) {
            EligibleFastResponseLayout.setVisibility(View.VISIBLE);
        }
        ProfileVisibilityTextView = rootView.findViewById(R.id.ProfileVisibilityTextView);
        InternationalPricingImageView = rootView.findViewById(R.id.InternationalPricingImageView);
        LocalPricingImageView = rootView.findViewById(R.id.LocalPricingImageView);
        InternationalPricingCurrencySpinner = rootView.findViewById(R.id.InternationalPricingCurrencySpinner);
        LocalPricingCurrencySpinner = rootView.findViewById(R.id.LocalPricingCurrencySpinner);
        InternationalPricingRadioGroup = rootView.findViewById(R.id.InternationalPricingRadioGroup);
        InternationalFastResponseCheckBox = rootView.findViewById(R.id.InternationalFastResponseCheckBox);
        LocalFastResponseCheckBox = rootView.findViewById(R.id.LocalFastResponseCheckBox);
        InternationalRegularEditText = rootView.findViewById(R.id.InternationalRegularEditText);
        InternationalDiscountedEditText = rootView.findViewById(R.id.InternationalDiscountedEditText);
        // A null or empty message hides the text view instead of leaving a blank line.
        if (doctorProfessionalInfoModel.getPublicProfileMessage() != null && doctorProfessionalInfoModel.getPublicProfileMessage().length() > 0) {
            ProfileVisibilityTextView.setText(doctorProfessionalInfoModel.getPublicProfileMessage());
        } else {
            ProfileVisibilityTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the listeners after the spinners and bracket buttons exist; each pricing path
     * updates the price fields and then revalidates.
     */
    void InitializeEvents() {

        // Radio button ids equal bracket indices and the Custom button, when present, takes the id
        // equal to the bracket count, so i picks a bracket or custom. Example: with three
        // brackets, ids 0 to 2 choose brackets and 3 is Custom.
        PricingRadioGroup.setOnCheckedChangeListener(((group, i) -> {
            if (i == doctorProfessionalInfoModel.getLocalPricing().getBrackets().size()) {
                CustomPriceLayout.setVisibility(View.VISIBLE);
                // A custom price offers no fast response, so the box is hidden and unchecked and
                // FireValidateMethode reports false for joining.
                LocalFastResponseCheckBox.setVisibility(View.GONE);
                LocalFastResponseCheckBox.setChecked(false);
                // Switching to custom re-reads what is already typed, so earlier entries become
                // the price again instead of the last bracket's values lingering.
                if (RegularEditText.getText().length() > 0) {
                    LocalRegular = parsePrice(RegularEditText.getText(), LocalConversionRate);
                } else {
                    LocalRegular = 0f;
                }
                if (DiscountedEditText.getText().length() > 0) {
                    LocalDiscounted = parsePrice(DiscountedEditText.getText(), LocalConversionRate);
                } else {
                    LocalDiscounted = 0f;
                }
            } else {
                // A bracket with non-empty fast-response text offers fast response and checks the
                // box by default; a bracket without it hides and unchecks the box.
                String fastResponse = doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse();
                if (fastResponse != null && fastResponse.length() > 0) {
                    LocalFastResponseCheckBox.setVisibility(View.VISIBLE);
                    LocalFastResponseCheckBox.setChecked(true);
                } else {
                    LocalFastResponseCheckBox.setVisibility(View.GONE);
                    LocalFastResponseCheckBox.setChecked(false);
                }
                // Bracket amounts are kept unconverted, matching how typed amounts are divided by
                // the rate; the rate is applied only when prices are shown.
                LocalRegular = Float.valueOf((float) doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getRegular());
                LocalDiscounted = Float.valueOf((float) doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted());
                CustomPriceLayout.setVisibility(View.GONE);
            }
            FireValidateMethode();
        }));
        InternationalPricingRadioGroup.setOnCheckedChangeListener(((group, i) -> {
            // Same id scheme as the local group: the id equal to the international bracket count
            // is Custom.
            if (i == doctorProfessionalInfoModel.getInternationalPricing().getBrackets().size()) {
                InternationalCustomPriceLayout.setVisibility(View.VISIBLE);
                InternationalFastResponseCheckBox.setVisibility(View.GONE);
                InternationalFastResponseCheckBox.setChecked(false);

                // Same re-read of typed values as the local custom case, divided by the
                // international rate.
                if (InternationalRegularEditText.getText().length() > 0) {
                    InternationalRegular = parsePrice(InternationalRegularEditText.getText(), InternationalConversionRate);
                } else {
                    InternationalRegular = 0f;
                }
                if (InternationalDiscountedEditText.getText().length() > 0) {
                    InternationalDiscounted = parsePrice(InternationalDiscountedEditText.getText(), InternationalConversionRate);
                } else {
                    InternationalDiscounted = 0f;
                }
            } else {
                String fastResponse = doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse();
                if (fastResponse != null && fastResponse.length() > 0) {
                    InternationalFastResponseCheckBox.setVisibility(View.VISIBLE);
                    InternationalFastResponseCheckBox.setChecked(true);
                } else {
                    InternationalFastResponseCheckBox.setVisibility(View.GONE);
                    InternationalFastResponseCheckBox.setChecked(false);
                }
                InternationalRegular = Float.valueOf((float) doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getRegular());
                InternationalDiscounted = Float.valueOf((float) doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted());
                InternationalCustomPriceLayout.setVisibility(View.GONE);
            }
            FireValidateMethode();
        }));
        // Entered custom prices are converted back by the selected currency's rate
        RegularEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke updates the base amount and revalidates; clearing the field sets
                // 0. Text written by LocalCurrencyConversion also passes through here, after the
                // new rate has been stored.
                if (s.length() > 0) {
                    LocalRegular = parsePrice(s, LocalConversionRate);
                } else {
                    LocalRegular = 0f;
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        DiscountedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Same handling as the regular field; a discounted amount above the regular
                    // one is flagged by FireValidateMethode.
                    LocalDiscounted = parsePrice(s, LocalConversionRate);
                } else {
                    LocalDiscounted = 0f;
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InternationalRegularEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // International fields divide by InternationalConversionRate, so a later
                    // currency switch rewrites them consistently.
                    InternationalRegular = parsePrice(s, InternationalConversionRate);
                } else {
                    InternationalRegular = 0f;
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InternationalDiscountedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    InternationalDiscounted = parsePrice(s, InternationalConversionRate);
                } else {
                    InternationalDiscounted = 0f;
                }
                FireValidateMethode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each info icon opens a bottom sheet with a fixed title and the matching tooltip text
        // from the model.
        FastResponseImageView.setOnClickListener((view) -> {
            ShowHint(getString(R.string.FastResponse), doctorProfessionalInfoModel.getEligibleForFastResponseTooltip());
        });
        LocalPricingImageView.setOnClickListener((view) -> {
            ShowHint(getString(R.string.LocalPricing), doctorProfessionalInfoModel.getLocalPricingTooltip());
        });
        InternationalPricingImageView.setOnClickListener((view) -> {
            ShowHint(getString(R.string.InternationalPricing), doctorProfessionalInfoModel.getInternationalPricingTooltip());
        });
        ResponseTimeImageView.setOnClickListener((view) -> {
            ShowHint(getString(R.string.ResponseTime), doctorProfessionalInfoModel.getTrtTooltip());
        });
        LocalPricingCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CurrencySpinnerDataModel currencySpinnerDataModel = (CurrencySpinnerDataModel) parent.getItemAtPosition(position);
                // Finds the conversion-map key equal to the chosen item's name and converts with
                // the item's own rate; a name absent from the map changes nothing.
                for (String currencyName : doctorProfessionalInfoModel.getLocalPricing().getCurrencyConversion().keySet()) {
                    if (currencySpinnerDataModel.getCurrencyName().equals(currencyName)) {
                        LocalCurrencyConversion(currencyName, currencySpinnerDataModel.getConversionRate());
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
                CurrencySpinnerDataModel currencySpinnerDataModel = (CurrencySpinnerDataModel) parent.getItemAtPosition(position);
                for (String currencyName : doctorProfessionalInfoModel.getInternationalPricing().getCurrencyConversion().keySet()) {
                    if (currencySpinnerDataModel.getCurrencyName().equals(currencyName)) {
                        // Here the rate is read back from the map rather than from the spinner
                        // item; both come from the same map entry built in FillSpinnerCurrencies.
                        Double aDouble = doctorProfessionalInfoModel.getInternationalPricing().getCurrencyConversion().get(currencyName);
                        InternationalCurrencyConversion(currencyName, aDouble.floatValue());
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A new response time changes only the id in the saved model, so the listener just
        // revalidates.
        TypicalResponseTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                FireValidateMethode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Opens a new bottom sheet on each tap, shown with an empty tag on the activity's fragment
     * manager.
     */
    void ShowHint(String hintTitle, String hintDesc) {
        BottomSheetInformation bottomSheetInformation = new BottomSheetInformation(hintTitle, hintDesc);
        bottomSheetInformation.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Rebuilds the local bracket buttons for a currency name and rate, adding a Custom button last
     * when custom prices are allowed.
     */
    void InitializePricing(String currencySymbol, float conversionRate) {
        // The rate is stored first because the text watchers and the listener's custom branch
        // divide by it.
        LocalConversionRate = conversionRate;
        // Old buttons are removed so repeated calls do not stack duplicate brackets.
        PricingRadioGroup.removeAllViews();
        // An empty name, as FillSpinnerCurrencies passes when no map key matched, falls back to
        // the model's currency symbol.
        if (currencySymbol.equals("")) {
            currencySymbol = doctorProfessionalInfoModel.getLocalPricing().getCurrencySymbol();
        }
        LocalCurrencyRegularTextView.setText(currencySymbol);
        LocalCurrencyDiscountedTextView.setText(currencySymbol);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 8, 0, 8);
        for (int i = 0; i < doctorProfessionalInfoModel.getLocalPricing().getBrackets().size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            // Shown prices are base amounts times the rate: a regular bracket of 100 at rate 3.75
            // with symbol X reads "Regular 375 X -" followed by a line break.
            String regular = getString(R.string.Regular) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getRegular() * conversionRate)) + " " + currencySymbol + " -\n";
            String discounted = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted() * conversionRate)) + " " + currencySymbol;
            // The fast-response line is added only when the bracket has non-empty text; without it
            // the third span below covers an empty range.
            String fastResponse = doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse() != null && doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse().length() > 0 ? "\n" + doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse() : "";
            String allText = regular + discounted + fastResponse;
            SpannableString spannableString = new SpannableString(allText);
            // Three spans style the parts: bold up to and including the line break after the
            // regular price, regular style for the discounted part, and the fast-response style
            // for the rest.
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, regular.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), regular.length(), (regular + discounted).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (regular + discounted).length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tag and id both equal the bracket index; the checked-change listener reads the id as
            // that index and LocalCurrencyConversion relies on child order.
            radioButton.setTag(i);
            radioButton.setId(i);
            radioButton.setText(spannableString);
            radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
            radioButton.setIncludeFontPadding(true);
            radioButton.setPadding(10, 0, 10, 0);
            radioButton.setLayoutParams(params);
            PricingRadioGroup.addView(radioButton);
        }
        if (doctorProfessionalInfoModel.getLocalPricing().isAllowCustomPrice()) {
            SpannableString spannableString = new SpannableString(getString(R.string.Custom));
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RadioButton radioButton = new RadioButton(mContext);
            // The Custom button uses the bracket count, one past the last bracket index, which is
            // the value the listener treats as custom.
            radioButton.setTag(doctorProfessionalInfoModel.getLocalPricing().getBrackets().size());
            radioButton.setText(spannableString);
            radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
            radioButton.setIncludeFontPadding(true);
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setLayoutParams(params);
            radioButton.setId(doctorProfessionalInfoModel.getLocalPricing().getBrackets().size());
            // Unlike the bracket buttons, the local Custom button gets padding on all sides and a
            // gray text color.
            radioButton.setTextColor(mContext.getColor(R.color.Gray_Two));
            PricingRadioGroup.addView(radioButton);
        }
    }

    /**
     * International mirror of InitializePricing, storing InternationalConversionRate and filling
     * the international group.
     */
    void InitializePricingInternational(String currencySymbol, float conversionRate) {
        InternationalConversionRate = conversionRate;
        InternationalPricingRadioGroup.removeAllViews();
        if (currencySymbol.equals("")) {
            currencySymbol = doctorProfessionalInfoModel.getInternationalPricing().getCurrencySymbol();
        }

        InterNationalCurrencyRegularTextView.setText(currencySymbol);
        InternationalCurrencyDiscountedTextView.setText(currencySymbol);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 8, 0, 8);
        for (int i = 0; i < doctorProfessionalInfoModel.getInternationalPricing().getBrackets().size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            String regular = getString(R.string.Regular) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getRegular() * conversionRate)) + " " + currencySymbol + " -\n";
            String discounted = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted() * conversionRate)) + " " + currencySymbol;
            String fastResponse = doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse() != null && doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse().length() > 0 ? "\n" + doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse() : "";
            String allText = regular + discounted + fastResponse;
            SpannableString spannableString = new SpannableString(allText);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, regular.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), regular.length(), (regular + discounted).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (regular + discounted).length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButton.setTag(i);
            radioButton.setId(i);
            radioButton.setText(spannableString);
            radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
            radioButton.setIncludeFontPadding(true);
            radioButton.setPadding(10, 0, 10, 0);
            radioButton.setLayoutParams(params);
            InternationalPricingRadioGroup.addView(radioButton);
        }
        if (doctorProfessionalInfoModel.getInternationalPricing().isAllowCustomPrice()) {
            SpannableString spannableString = new SpannableString(getString(R.string.Custom));
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setTag(doctorProfessionalInfoModel.getInternationalPricing().getBrackets().size());
            radioButton.setText(spannableString);
            radioButton.setButtonDrawable(getActivity().getDrawable(R.drawable.radiobutton_style));
            radioButton.setIncludeFontPadding(true);
            // The international Custom button keeps the bracket buttons' padding and its default
            // text color.
            radioButton.setPadding(10, 0, 10, 0);
            radioButton.setLayoutParams(params);
            radioButton.setId(doctorProfessionalInfoModel.getInternationalPricing().getBrackets().size());
            InternationalPricingRadioGroup.addView(radioButton);
        }
    }

    /**
     * Snapshots the checkbox states, the selected response time id and the four base amounts into
     * a new SavePricingModel, replaces the pricing on registerDoctorModel, marks inconsistent
     * fields and reports whether the step is complete.
     */
    void FireValidateMethode() {
        SavePricingModel savePricingModel = new SavePricingModel();
        savePricingModel.setJoinFastResponseLocal(LocalFastResponseCheckBox.isChecked());
        savePricingModel.setJoinFastResponseInternational(InternationalFastResponseCheckBox.isChecked());
        // Reads the TrtModel at the spinner's selected position, so the adapter must already be
        // set before this runs.
        savePricingModel.setTypicalResponseTimeId(((TrtModel) TypicalResponseTimeSpinner.getAdapter().getItem(TypicalResponseTimeSpinner.getSelectedItemPosition())).getId());
        savePricingModel.setLocalDiscounted(LocalDiscounted);
        savePricingModel.setLocalRegular(LocalRegular);
        savePricingModel.setInternationalDiscounted(InternationalDiscounted);
        savePricingModel.setInternationalRegular(InternationalRegular);
        // Currency ids come from the model's pricing, not from the spinner choice, matching the
        // unconverted amounts stored above.
        savePricingModel.setLocalCurrencyId(doctorProfessionalInfoModel.getLocalPricing().getCurrencyId());
        savePricingModel.setInternationalCurrencyId(doctorProfessionalInfoModel.getInternationalPricing().getCurrencyId());
        registerDoctorModel.setPricingModel(savePricingModel);
        // All four fields reset to Filled first, so an error shown earlier clears once the prices
        // become consistent.
        RegularEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        DiscountedEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        InternationalRegularEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        InternationalDiscountedEditText.changeBackground(DrappEditText.EditTextMode.Filled);
        boolean canValidate = false;
        // Local is checked before international, so while the local pair is wrong the
        // international pair is not marked even if it is also wrong. Equal discounted and regular
        // prices pass.
        if (LocalDiscounted > LocalRegular) {
            RegularEditText.changeBackground(DrappEditText.EditTextMode.Error);
            DiscountedEditText.changeBackground(DrappEditText.EditTextMode.Error);
        } else if (InternationalDiscounted > InternationalRegular) {
            InternationalRegularEditText.changeBackground(DrappEditText.EditTextMode.Error);
            InternationalDiscountedEditText.changeBackground(DrappEditText.EditTextMode.Error);
        } else {
            // The step completes only when all four amounts are above zero. Example: local 40/30
            // and international 50/45 pass; an empty international discounted field leaves 0 and
            // fails.
            if (LocalDiscounted > 0 && LocalRegular > 0 && InternationalDiscounted > 0 && InternationalRegular > 0) {
                canValidate = true;
            }
        }
        // Reported on every call, so the callback receives false as soon as a price turns invalid.
        validate.OnValidate(2, canValidate, registerDoctorModel);
    }

    void FillSpinnerTypicalResponseTime() {
        // ArrayAdapter shows each TrtModel through its toString; FireValidateMethode casts the
        // selected item back to TrtModel.
        ArrayAdapter trtArrayAdapter = new ArrayAdapter(mContext, R.layout.trt_spinner_item, doctorProfessionalInfoModel.getTrtList());
        trtArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        TypicalResponseTimeSpinner.setAdapter(trtArrayAdapter);
    }

    /**
     * Builds the local, then the international currency spinner from each pricing's conversion
     * map, selects the entry whose key equals the model's currency symbol, and builds the bracket
     * buttons with that name and rate.
     */
    void FillSpinnerCurrencies() {
        ArrayList<CurrencySpinnerDataModel> currencySpinnerDataModels = new ArrayList<>();
        int currentSpinnerItemPosition = 0;
        String localCurrencyName = "";
        float localCurrencyValue = 0;
        // Items follow the map's key iteration order; the entry matching the currency symbol
        // records its list position, name and rate.
        for (String localCurencyConversion : doctorProfessionalInfoModel.getLocalPricing().getCurrencyConversion().keySet()) {
            currencySpinnerDataModels.add(new CurrencySpinnerDataModel(localCurencyConversion, doctorProfessionalInfoModel.getLocalPricing().getCurrencyConversion().get(localCurencyConversion).doubleValue()));
            // If no key matches, the position stays 0, the name stays empty so InitializePricing
            // falls back to the model's symbol, and the rate stays 0.
            if (localCurencyConversion.equals(doctorProfessionalInfoModel.getLocalPricing().getCurrencySymbol().toString())) {
                Double aDouble = doctorProfessionalInfoModel.getLocalPricing().getCurrencyConversion().get(localCurencyConversion);
                localCurrencyName = localCurencyConversion;
                currentSpinnerItemPosition = currencySpinnerDataModels.size() - 1;
                localCurrencyValue = aDouble.floatValue();
            }
        }
        ArrayAdapter localCurrencyArrayAdapter = new ArrayAdapter(mContext, R.layout.currency_register_text_layout, currencySpinnerDataModels);
        localCurrencyArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        LocalPricingCurrencySpinner.setAdapter(localCurrencyArrayAdapter);
        // With a single currency there is no choice to make, and the spinner's background is
        // removed.
        if (currencySpinnerDataModels.size() == 1) {
            LocalPricingCurrencySpinner.setBackground(null);
        }
        // The selection is set before InitializeEvents attaches the item listeners.
        LocalPricingCurrencySpinner.setSelection(currentSpinnerItemPosition);
        // This call stores LocalConversionRate before any watcher or listener can divide by it.
        InitializePricing(localCurrencyName, localCurrencyValue);
        // The position is reset and a new list started so the international spinner shares nothing
        // with the local entries.
        currentSpinnerItemPosition = 0;
        String internationalCurrencyName = "";
        float internationalCurrencyValue = 0;
        currencySpinnerDataModels = new ArrayList<>();
        for (String internationalCurencyConversion : doctorProfessionalInfoModel.getInternationalPricing().getCurrencyConversion().keySet()) {
            currencySpinnerDataModels.add(new CurrencySpinnerDataModel(internationalCurencyConversion, doctorProfessionalInfoModel.getInternationalPricing().getCurrencyConversion().get(internationalCurencyConversion).doubleValue()));
            if (internationalCurencyConversion.equals(doctorProfessionalInfoModel.getInternationalPricing().getCurrencySymbol().toString())) {
                Double aDouble = doctorProfessionalInfoModel.getInternationalPricing().getCurrencyConversion().get(internationalCurencyConversion);
                internationalCurrencyName = internationalCurencyConversion;
                currentSpinnerItemPosition = currencySpinnerDataModels.size() - 1;
                internationalCurrencyValue = aDouble.floatValue();
            }
        }
        ArrayAdapter internationalCurrencyArrayAdapter = new ArrayAdapter(mContext, R.layout.currency_register_text_layout, currencySpinnerDataModels);
        internationalCurrencyArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        InternationalPricingCurrencySpinner.setAdapter(internationalCurrencyArrayAdapter);
        if (currencySpinnerDataModels.size() == 1) {
            InternationalPricingCurrencySpinner.setBackground(null);
        }
        InternationalPricingCurrencySpinner.setSelection(currentSpinnerItemPosition);
        InitializePricingInternational(internationalCurrencyName, internationalCurrencyValue);
        // For an app language value containing "ar", both spinners get 30dp of end padding in
        // pixels: at density 2.0 that is (int)(60 + 0.5) = 60 px.
        if (DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_LANGUAGE").contains("ar")) {
            int px = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
            InternationalPricingCurrencySpinner.setPaddingRelative(0, 0, px, 0);
            LocalPricingCurrencySpinner.setPaddingRelative(0, 0, px, 0);

        }
    }

    /**
     * Switches the local display currency: stores the new rate, rewrites filled custom fields and
     * relabels the bracket buttons.
     */
    void LocalCurrencyConversion(String currencyName, float conversionValue) {
        // The rate must be stored before setText below, because the watcher that setText fires
        // divides by it.
        LocalConversionRate = conversionValue;
        // Custom fields and their currency labels change only when custom prices are allowed;
        // bracket labels change regardless.
        if (doctorProfessionalInfoModel.getLocalPricing().isAllowCustomPrice()) {
            LocalCurrencyRegularTextView.setText(currencyName);
            LocalCurrencyDiscountedTextView.setText(currencyName);
            if (RegularEditText.getText().length() > 0) {
                // A base of 40 at rate 3.75 writes "150.0", which the watcher parses back to 40,
                // so the base amount survives the switch. The text uses Java's float form, not
                // doubleToStringNoDecimal.
                RegularEditText.setText((LocalRegular * conversionValue) + "");
            }
            if (DiscountedEditText.getText().length() > 0) {
                DiscountedEditText.setText((LocalDiscounted * conversionValue) + "");
            }
        }
        // Relabels the existing bracket buttons with the new currency and skips the Custom button.
        // Child i still maps to bracket i because the buttons were added in bracket order.
        for (int i = 0; i < doctorProfessionalInfoModel.getLocalPricing().getBrackets().size(); i++) {
            // The cast holds because InitializePricing adds only RadioButtons to the group.
            RadioButton radioButton = ((RadioButton) PricingRadioGroup.getChildAt(i));
            String regular = getString(R.string.Regular) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getRegular() * conversionValue)) + " " + currencyName + " -\n";
            String discounted = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getDiscounted() * conversionValue)) + " " + currencyName;
            String fastResponse = doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse() != null && doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse().length() > 0 ? "\n" + doctorProfessionalInfoModel.getLocalPricing().getBrackets().get(i).getFastResponse() : "";
            String allText = regular + discounted + fastResponse;
            SpannableString spannableString = new SpannableString(allText);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, regular.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), regular.length(), (regular + discounted).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (regular + discounted).length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButton.setText(spannableString);
        }
    }

    /**
     * International mirror of LocalCurrencyConversion, using InternationalConversionRate and the
     * international fields and group.
     */
    void InternationalCurrencyConversion(String currencyName, float conversionValue) {
        InternationalConversionRate = conversionValue;
        if (doctorProfessionalInfoModel.getInternationalPricing().isAllowCustomPrice()) {
            InterNationalCurrencyRegularTextView.setText(currencyName);
            InternationalCurrencyDiscountedTextView.setText(currencyName);
            // Same round trip through the international watchers, which divide by the rate stored
            // just above.
            if (InternationalRegularEditText.getText().length() > 0) {
                InternationalRegularEditText.setText((InternationalRegular * conversionValue) + "");
            }
            if (InternationalDiscountedEditText.getText().length() > 0) {
                InternationalDiscountedEditText.setText((InternationalDiscounted * conversionValue) + "");
            }
        }

        for (int i = 0; i < doctorProfessionalInfoModel.getInternationalPricing().getBrackets().size(); i++) {
            RadioButton radioButton = ((RadioButton) InternationalPricingRadioGroup.getChildAt(i));
            String regular = getString(R.string.Regular) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getRegular() * conversionValue)) + " " + currencyName + " -\n";
            String discounted = getString(R.string.Discounted) + " " + doubleToStringNoDecimal((doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getDiscounted() * conversionValue)) + " " + currencyName;
            String fastResponse = doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse() != null && doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse().length() > 0 ? "\n" + doctorProfessionalInfoModel.getInternationalPricing().getBrackets().get(i).getFastResponse() : "";
            String allText = regular + discounted + fastResponse;
            SpannableString spannableString = new SpannableString(allText);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingBold), 0, regular.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingRegular), regular.length(), (regular + discounted).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.PricingFastResponse), (regular + discounted).length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButton.setText(spannableString);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the MoEngage in-app context to this screen's name, so in-app messages
        // tied to that context can show here.
        Set<String> inAppContext = new HashSet<>();
        inAppContext.add("Register Doctor Fill Professional Info");
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }
}

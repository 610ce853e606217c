/*
 * Runs the payment step before a consultation request. It loads pricing, the promo code result,
 * saved cards, wallets, insurance package details and family members from the server, lets the
 * user choose a wallet or card, and then hands a CreateCaseModel to the next screen. onCreate
 * reads intent extras to pick either the doctor flow or the fast-response flow. onResume calls
 * getData, which hands off to getDataNormal or getDataFastResponse. Their callbacks store the
 * shared preConsultModel, call fillData to build walletList and creditCardList for the
 * RecyclerView adapter, and refresh totals through changeTotalToPay. onSelected records
 * selectedPayment and toggles the confirm button, and confirmClick reads all of these fields, so
 * it relies on a finished load.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.PreConsultRecyclerViewAdapter;
import com.zalmerio.Asynctasks.GetDoctorBioAsyncTask;
import com.zalmerio.Asynctasks.GetPreConsultAsyncTask;
import com.zalmerio.Asynctasks.GetPreConsultFastResponseAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Fragments.BottomSheetInformation;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.CreditCardModel;
import com.zalmerio.Models.DoctorBioModal;
import com.zalmerio.Models.DoctorPricingModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.Models.InsuranceFamilyMemberModel;
import com.zalmerio.Models.PreConsultModel;
import com.zalmerio.Models.PreConsultSelectionModel;
import com.zalmerio.Models.WalletModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Implements the adapter's IPreConsult callback so that a tap on a wallet or card row arrives in
 * onSelected with its position in whichever list is currently shown.
 */
public class PreConsultActivity extends BaseActivity implements PreConsultRecyclerViewAdapter.IPreConsult {
    DrappActionBar preConsultActionBar;
    DrappEditText promoCodeEditText;
    /**
     * Doctor summary passed on to SendRequestActivity; it starts from the intent extra and is
     * replaced when getDoctorData's response arrives.
     */
    ExploreDoctorDataModel data = new ExploreDoctorDataModel();
    ProgressBar promoCodeProgressBar;
    AppCompatImageView promoCodeImageView;
    AppCompatImageView paymentMethodImageView;
    /**
     * Points to the same object as preConsultModel after each load; the payment-method info button
     * reads its tooltip text from here.
     */
    PreConsultModel globalPreConsultModel;

    RecyclerView preConsultRecyclerView;
    PreConsultRecyclerViewAdapter adapter;
    DrappBottomButtons preConsultBottomButtons;
    AppCompatTextView promoCodeStatusTextView;
    AppCompatTextView promoCodeNoteTextView;
    DrappChoiceButton preConsultChoiceButton;
    String doctorId;
    /**
     * Selects which list onSelected indexes into and how confirmClick fills the card, provider and
     * wallet ids; the choice-button handlers and the re-click in getDataNormal switch it.
     */
    Enums.PreConsultPaymentType type = Enums.PreConsultPaymentType.Wallet;
    /**
     * Wallet rows, one per available payment method; fillData rebuilds this on every load, and the
     * wallet tab clears its selections.
     */
    ArrayList<PreConsultSelectionModel> walletList;
    /**
     * One add-card entry per available payment method, giving currency id, code and title to the
     * adapter.
     */
    ArrayList<WalletModel> addCardCurrencies;
    /**
     * Saved-card rows followed by a trailing "pay with another card" row; fillData preselects the
     * first saved card.
     */
    ArrayList<PreConsultSelectionModel> creditCardList;
    /**
     * Pricing that onSelected compares wallet balances against; set after each load, and in the
     * normal flow it is the follow-up pricing when the follow-up radio is checked.
     */
    ArrayList<DoctorPricingModel> totalPricing;
    PreConsultModel preConsultModel;
    /**
     * Last row picked in onSelected or found preselected on the card tab; fillData does not reset
     * it, and confirmClick takes ids, currency, exchange rate and fees from it.
     */
    PreConsultSelectionModel selectedPayment;
    /**
     * Promo id sent in the case model; an accepted promo result sets it and a rejected one sets it
     * to null.
     */
    String promoCodeId;
    AppCompatRadioButton followUpRadioButton;
    AppCompatRadioButton newCaseRadioButton;
    AppCompatTextView followUpTitleTextView;
    AppCompatTextView followUpDetailTextView;
    LinearLayoutCompat followUpLayout;
    RelativeLayout root_view;
    /**
     * Follow-up case id from the intent in the doctor flow, turned into an empty string when
     * absent, and sent with every normal-flow request.
     */
    String followUpForCaseId;

    //Fast Response
    boolean isFastResponse = false;
    String networkId;
    String networkIcon;
    String followUpForCaseId2 = "";
    /**
     * Promo code from the intent, sent on each onResume load; the normal flow overwrites it with
     * the code the server echoes back, so later reloads resend that code.
     */
    String freePromoCode;
    ArrayList<FastResponseSpecialities> listSpecialities = new ArrayList<>();
    boolean isNoteShowed = false;
    /**
     * In the fast-response flow, set when the screen was opened from a banner; it allows the
     * automatic confirm in getDataFastResponse.
     */
    boolean isFromBanner = false;

    //Insurance UI
    LinearLayoutCompat insuranceLayout;
    LinearLayoutCompat familyMemberLayout;
    ArrayList<InsuranceFamilyMemberModel> familyMembers;
    AppCompatTextView insuranceTitle;
    AppCompatTextView upToTextView;
    AppCompatTextView remaining;
    ProgressBar progressBar;
    /**
     * Insured id of the chosen family member, null until the spinner reports a real pick; it goes
     * into both request tasks and into the case model.
     */
    String insuranceId = null;
    /**
     * Swallows the spinner callback that setting the adapter or calling setSelection in code
     * triggers, so only user picks reload data.
     */
    boolean isFirstGetData = true;
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat mainLayout;
    DrappSpinner familyMemberSpinner;
    /**
     * True only after a normal-flow load whose promo result was accepted; changeTotalToPay uses it
     * to show the original-versus-discounted layout, and the follow-up radio listener reuses the
     * last value.
     */
    boolean withPromocode = false;
    /**
     * Starts true and is set again when the keyboard opens; the layout listener clears it after
     * one onHideKeyboard call, so a close is handled once even though global layout fires
     * repeatedly.
     */
    boolean fireValidate = true;
    LinearLayoutCompat promoCodeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_consult);
        // The flag decides which extras exist: the fast flow reads specialities and network data,
        // while the doctor flow reads a doctor id, doctor data and a follow-up case id.
        isFastResponse = getIntent().getBooleanExtra("isFastResponse", false);
        if (isFastResponse) {
            listSpecialities = getIntent().getParcelableArrayListExtra("ListSpecialities");
            networkId = getIntent().getStringExtra("networkId");
            networkIcon = getIntent().getStringExtra("networkIcon");
            freePromoCode = getIntent().getStringExtra("promocode");
            isFromBanner = getIntent().getBooleanExtra("isFromBanner", false);

        } else {
            doctorId = getIntent().getStringExtra("doctorId");
            data = getIntent().getParcelableExtra("data");
            // Starts the bio request asynchronously; its response may replace data at any later
            // point, and the currency note alert depends on it.
            getDoctorData();
            freePromoCode = getIntent().getStringExtra("promocode");
            followUpForCaseId = getIntent().getStringExtra("followUpForCaseId");
            // Null extras become empty strings so later length checks and the request task get a
            // value; in the fast flow freePromoCode can stay null, which getData's null checks
            // handle.
            if (freePromoCode == null) {
                freePromoCode = "";
            }
            if (followUpForCaseId == null) {
                followUpForCaseId = "";
            }
        }
        // Runs after the extras are read because initializeControls puts freePromoCode into the
        // promo field.
        initializeControls();
        FireStoreManager.getInstance().logEvents(this, false, "on create done ", Enums.FireStoreLogTag.preconsult);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPatientProfile();
        // Sets the in-app messaging context to the pre-consult screen each time the activity
        // becomes visible.
        Set<String> inappModuleSet = new HashSet<String>();
        inappModuleSet.add("Pre Consult");
        MoEInAppHelper.getInstance().setInAppContext(inappModuleSet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, before the reload below.
        Constants.needClose = false;
        // Reloads everything on each resume, for example after returning from adding a card, and
        // sends freePromoCode rather than whatever text is currently in the promo field.
        getData(freePromoCode);
        FireStoreManager.getInstance().logEvents(this, false, "on Resume done", Enums.FireStoreLogTag.preconsult);
    }

    void initializeControls() {
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        mainLayout = findViewById(R.id.MainLayout);
        root_view = findViewById(R.id.root_view);
        preConsultActionBar = findViewById(R.id.PreConsultActionBar);
        promoCodeEditText = findViewById(R.id.PromoCodeEditText);
        promoCodeProgressBar = findViewById(R.id.PromoCodeProgressBar);
        promoCodeImageView = findViewById(R.id.PromoCodeImageView);
        paymentMethodImageView = findViewById(R.id.PaymentMethodImageView);
        preConsultRecyclerView = findViewById(R.id.PreConsultRecyclerView);
        preConsultBottomButtons = findViewById(R.id.PreConsultBottomButtons);
        promoCodeStatusTextView = findViewById(R.id.PromoCodeStatusTextView);
        promoCodeNoteTextView = findViewById(R.id.PromoCodeNoteTextView);
        preConsultChoiceButton = findViewById(R.id.PreConsultChoiceButton);
        followUpTitleTextView = findViewById(R.id.FollowUpTitleTextView);
        followUpDetailTextView = findViewById(R.id.FollowUpDetailTextView);
        followUpRadioButton = findViewById(R.id.FollowUpRadioButton);
        newCaseRadioButton = findViewById(R.id.NewCaseRadioButton);
        followUpLayout = findViewById(R.id.FollowUpLayout);
        // Must come after root_view and promoCodeEditText are bound, because the layout listener
        // measures root_view and is registered on the promo field's tree observer.
        attachKeyboardListeners();

        // End padding of 35 leaves room for the progress spinner or status icon at the end of the
        // field; the TextWatcher drops it to 10 when it hides them.
        promoCodeEditText.setPaddingEnd(35);
        if (freePromoCode != null && freePromoCode.length() > 0) {
            promoCodeEditText.setText(freePromoCode);
        }
        // Confirm stays disabled until a load finishes and either a free price or a valid
        // selection enables it.
        preConsultBottomButtons.setConfirmEnabled(false);
        insuranceLayout = findViewById(R.id.insuranceLayout);
        insuranceTitle = findViewById(R.id.insuranceTitle);
        upToTextView = findViewById(R.id.upToTextView);
        remaining = findViewById(R.id.remaining);
        progressBar = findViewById(R.id.progressBar);
        familyMemberLayout = findViewById(R.id.familyMemberLayout);
        familyMemberSpinner = findViewById(R.id.familyMemberSpinner);
        promoCodeLayout=findViewById(R.id.promoCodeLayout);
        // Wired last because the listeners reference the views bound above.
        initializeEvents();
    }

    void initializeEvents() {
        // Only back navigation is handled; the search, filter and edit callbacks of the action bar
        // do nothing here.
        preConsultActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchButtonClick(String SearchText) {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchTextChanged(String SearchText) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                onBackPressed();
            }
        });

        paymentMethodImageView.setOnClickListener(v -> {
            // Shows the payment-method tooltip from the most recent server response in a bottom
            // sheet.
            BottomSheetInformation bottomSheetInformation = new BottomSheetInformation(getString(R.string.PaymentMethod), globalPreConsultModel.getPaymentMethodTooltip());
            bottomSheetInformation.show(getSupportFragmentManager(), "");
        });

        // Losing focus with a non-empty trimmed code reloads pricing for that code; clearing the
        // field and leaving it does not trigger a reload.
        promoCodeEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (promoCodeEditText.getText().toString().trim().length() > 0) {
                    getData(promoCodeEditText.getText().toString().trim());
                }
            }
        });

        // Enter reloads pricing with the trimmed code, and returning false lets the edit text go
        // on handling the key itself.
        promoCodeEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (promoCodeEditText.getText().toString().trim().length() > 0) {
                    getData(promoCodeEditText.getText().toString().trim());
                }
            }
            return false;
        });

        promoCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the previous progress spinner and success or failure icon and
                // restores the active style, so feedback from an earlier code is not shown against
                // changed text.
                promoCodeProgressBar.setVisibility(View.GONE);
                promoCodeImageView.setVisibility(View.GONE);
                promoCodeEditText.changeBackground(DrappEditText.EditTextMode.Active);
                promoCodeEditText.setPaddingEnd(10);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        preConsultChoiceButton.setEventHandler(new DrappChoiceButton.IDrappChoiceButton() {
            @Override
            public void FirstButtonClick() {
                // Wallet tab: every wallet row is unselected and confirm is disabled, so the user
                // must pick a wallet, unless changeProceedButtons later enables it for a free
                // consultation.
                type = Enums.PreConsultPaymentType.Wallet;
                preConsultBottomButtons.setConfirmEnabled(false);
                for (PreConsultSelectionModel model : walletList) {
                    model.setSelected(false);
                }
                // A new adapter is needed because the tabs show different lists; the wallet list
                // is shown with the per-currency add-card entries.
                adapter = new PreConsultRecyclerViewAdapter(PreConsultActivity.this, walletList, addCardCurrencies, preConsultModel, PreConsultActivity.this);
                preConsultRecyclerView.setLayoutManager(new LinearLayoutManager(PreConsultActivity.this));
                preConsultRecyclerView.setAdapter(adapter);
            }

            @Override
            public void SecondButtonClick() {
                // Card tab: changeProceedButtons enables confirm, and the loop takes the
                // preselected card (the first saved card, set by fillData) as selectedPayment,
                // keeping the last selected row if more than one is marked.
                type = Enums.PreConsultPaymentType.Card;
                changeProceedButtons();
                for (PreConsultSelectionModel model : creditCardList) {
                    if (model.isSelected()) {
                        selectedPayment = model;
                    }
                }
                adapter = new PreConsultRecyclerViewAdapter(PreConsultActivity.this, creditCardList, addCardCurrencies, preConsultModel, PreConsultActivity.this);
                preConsultRecyclerView.setLayoutManager(new LinearLayoutManager(PreConsultActivity.this));
                preConsultRecyclerView.setAdapter(adapter);
            }
        });

        preConsultBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Builds the case model and moves on to the next screen.
                confirmClick();
            }

            @Override
            public void OnCancelClick() {
                onBackPressed();
            }
        });
        followUpRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches the shown totals between follow-up pricing and standard pricing, using
                // the promo state from the last load; totalPricing is not changed here, so
                // onSelected's balance check keeps the pricing from that load.
                if (followUpRadioButton.isChecked()) {
                    changeTotalToPay(preConsultModel.getFollowUpCaseInfo().getPricing(), withPromocode);
                } else {
                    changeTotalToPay(preConsultModel.getPricing(), withPromocode);
                }
            }
        });

        familyMemberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the first callback raised when the adapter is set; later picks store the
                // member's insured id, disable confirm until the reload settles, and reload with
                // the current promo text.
                if (!isFirstGetData) {
                    insuranceId = familyMembers.get(position).getInsuredId();
                    preConsultBottomButtons.setConfirmEnabled(false);
                    getData(promoCodeEditText.getText().toString().trim());
                } else {
                    isFirstGetData = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void confirmClick() {
        // Collects the request from the shared state: doctor, promo, payment source, settlement
        // currency, follow-up, package and insured member.
        CreateCaseModel model = new CreateCaseModel();
        // Patient profile id is sent as an empty string.
        model.setPatientProfileId("");
        model.setDoctorProfileId(doctorId);
        model.setPromocodeId(promoCodeId);
        // Wallet payment clears the card and provider ids; the wallet id is null when no wallet
        // was picked, for example when confirm was enabled by a zero price.
        if (type == Enums.PreConsultPaymentType.Wallet) {
            model.setCreditCardId(null);
            model.setPaymentProviderId(null);
            if (selectedPayment != null) {
                model.setWalletId(selectedPayment.getId());
            } else {
                model.setWalletId(null);
            }
        } else {
            // Card payment copies card and provider ids from the selected row; the "pay with
            // another card" row carries an empty id and empty provider.
            if (selectedPayment != null) {
                model.setCreditCardId(selectedPayment.getId());
                model.setPaymentProviderId(selectedPayment.getProviderId());
                model.setWalletId(null);
            } else {
                model.setCreditCardId(null);
                model.setPaymentProviderId(null);
                model.setWalletId(null);
            }
        }
        model.setReconnect(false);
        if (selectedPayment != null) {
            model.setSettlementCurrencyId(selectedPayment.getCurrencyId());
            model.setExchangeToSettlemet(selectedPayment.getExchangeRate());
            model.setProcessingFees(selectedPayment.getFees());
        } else {
            // With nothing selected, the wallet tab sends currency 0 so the fallback below fills
            // it, while the card tab borrows the first wallet's currency and exchange rate.
            if (type == Enums.PreConsultPaymentType.Wallet) {
                model.setSettlementCurrencyId(0);
                model.setExchangeToSettlemet(0.0);
                model.setProcessingFees(0);
            } else {
                model.setSettlementCurrencyId(walletList.get(0).getCurrencyId());
                model.setExchangeToSettlemet(walletList.get(0).getExchangeRate());
                model.setProcessingFees(0);
            }
        }
        // A settlement currency of 0 is replaced with the first standard pricing entry's currency
        // and exchange; if that lookup throws, for example on empty pricing, the exception is
        // ignored and 0 is sent.
        try {
            if (model.getSettlementCurrencyId() == 0) {
                model.setSettlementCurrencyId(preConsultModel.getPricing().get(0).getCurrencyId());
                model.setExchangeToSettlemet(preConsultModel.getPricing().get(0).getExchange());
            }
        } catch (Exception e) {

        }

        // A checked follow-up radio takes precedence and uses the server's follow-up case id;
        // otherwise a non-empty follow-up id from the intent is used.
        if (followUpRadioButton.isChecked()) {
            model.setFollowUpForCaseId(preConsultModel.getFollowUpCaseInfo().getCaseId());
        } else if (followUpForCaseId != null && followUpForCaseId.length() > 0) {
            model.setFollowUpForCaseId(followUpForCaseId);
        }
        if (preConsultModel.getPurchasePackageResult() != null) {
            // A purchased package id is attached only when it is present and non-empty.
            if (preConsultModel.getPurchasePackageResult().getId() != null && preConsultModel.getPurchasePackageResult().getId().length() > 0) {
                model.setPackagePatientConditionId(preConsultModel.getPurchasePackageResult().getId());
            }
        }
        // The insured id is sent only when the response listed family members and the user picked
        // one.
        if (preConsultModel.getFamilyMembers() != null && preConsultModel.getFamilyMembers().size() > 0) {
            if (insuranceId != null && insuranceId.length() > 0) {
                model.setInsuredId(insuranceId);
            }
        }
        Intent intent;
        // The fast flow passes on specialities and network details; the doctor flow passes on the
        // doctor summary instead.
        if (isFastResponse) {
            intent = new Intent(this, FastResponseSendActivity.class);
            intent.putExtra("createCaseModel", model);
            intent.putParcelableArrayListExtra("ListSpecialities", listSpecialities);
            intent.putExtra("networkId", networkId);
            intent.putExtra("networkIcon", networkIcon);
        } else {
            intent = new Intent(this, SendRequestActivity.class);
            intent.putExtra("createCaseModel", model);
            intent.putExtra("data", data);
        }
        startActivity(intent);
        // Finishing here means pressing back on the next screen does not return to this one.
        finish();
    }

    void getData(String promoCodeText) {
        // Both loaders show the shimmer, fetch, and fill the same fields; they differ in the
        // request task and in parts of the response handling.
        if (isFastResponse) {
            getDataFastResponse(promoCodeText);
        } else {
            getDataNormal(promoCodeText);
        }
    }

    void getDataFastResponse(String promoCodeText) {
        // Shimmer replaces the main content and also hides the insurance and family panels until
        // the response arrives.
        showAndHideShimmer(true);
        // The spinner inside the promo field appears only when a code is being sent with the
        // request.
        if (promoCodeText != null && promoCodeText.length() > 0) {
            promoCodeEditText.setPaddingEnd(35);
            promoCodeProgressBar.setVisibility(View.VISIBLE);
            promoCodeImageView.setVisibility(View.GONE);
        }
        // The request carries the promo text, the network id and the insured id.
        GetPreConsultFastResponseAsyncTask task = new GetPreConsultFastResponseAsyncTask(this, promoCodeText, networkId, insuranceId, new RequesterResult() {
            @Override
            public void onError(HashMap<String, Object> result) {
                // A failed load closes the screen and logs the server message body.
                runOnUiThread(() -> {
                    finish();
                    FireStoreManager.getInstance().logEvents(PreConsultActivity.this, true, "get fast response data failure / " + result.get("MessageBody").toString(), Enums.FireStoreLogTag.preconsult);
                });
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object result) {
                showAndHideShimmer(false);
                // Response state is shared with confirmClick, onSelected and the listeners through
                // these fields.
                preConsultModel = (PreConsultModel) result;
                globalPreConsultModel = preConsultModel;
                runOnUiThread(() -> {
                    String promocode = promoCodeText;
                    if (preConsultModel != null) {
                        // Hides the wallet/card tab switch when the server disables card payment.
                        if (preConsultModel.isDisableCard()) {
                            preConsultChoiceButton.setVisibility(View.GONE);
                        } else {
                            preConsultChoiceButton.setVisibility(View.VISIBLE);
                        }
                        // A promo code returned by the server overrides the typed one, so a code
                        // applied on the server side still gets success or failure feedback.
                        if (preConsultModel.getPromocodeResult() != null && preConsultModel.getPromocodeResult().getPromocode() != null && preConsultModel.getPromocodeResult().getPromocode().length() > 0) {
                            promocode = preConsultModel.getPromocodeResult().getPromocode();
                        }
                        // The package panel shows only when a package title is present; its text
                        // fields hold HTML rendered in compact mode.
                        if (preConsultModel.getPurchasePackageResult() != null && preConsultModel.getPurchasePackageResult().getPackageTitle() != null && preConsultModel.getPurchasePackageResult().getPackageTitle().length() > 0) {
                            insuranceLayout.setVisibility(View.VISIBLE);
                            insuranceTitle.setText(Html.fromHtml(preConsultModel.getPurchasePackageResult().getPackageTitle(), Html.FROM_HTML_MODE_COMPACT));
                            if (preConsultModel.getPurchasePackageResult().getPackageDescription() != null) {
                                upToTextView.setText(Html.fromHtml(preConsultModel.getPurchasePackageResult().getPackageDescription(), Html.FROM_HTML_MODE_COMPACT));
                            }
                            if (preConsultModel.getPurchasePackageResult().getRemainingUsageStr() != null) {
                                remaining.setText(Html.fromHtml(preConsultModel.getPurchasePackageResult().getRemainingUsageStr(), Html.FROM_HTML_MODE_COMPACT));
                            }
                            // Usage percentage from the package result drives the progress bar.
                            progressBar.setProgress(preConsultModel.getPurchasePackageResult().getPerOfUsage());
                            if (preConsultModel.getPurchasePackageResult().getNumberOfConsultations() == 100) {
                                progressBar.setProgressDrawable(getDrawable(R.drawable.progress_layout_error));
                            }
                        }
                        FireStoreManager.getInstance().logEvents(PreConsultActivity.this, false, "get fast response data done ", Enums.FireStoreLogTag.preconsult);

                        // Becomes true only for an accepted promo and plays the role that
                        // withPromocode plays in the normal flow; withPromocode itself is not
                        // updated in this method.
                        boolean haveEditTextFeedBack = false;
                        if (promocode != null && promocode.length() > 0) {
                            // Status 1 is handled as accepted; any other status shows the failure
                            // icon, error background and red title, and clears promoCodeId so
                            // confirmClick sends no promo.
                            if (preConsultModel.getPromocodeResult() != null && preConsultModel.getPromocodeResult().getStatus() != 1) {
                                promoCodeProgressBar.setVisibility(View.GONE);
                                promoCodeImageView.setVisibility(View.VISIBLE);
                                promoCodeImageView.setImageResource(R.drawable.ic_failure);
                                promoCodeEditText.changeBackground(DrappEditText.EditTextMode.Error);
                                promoCodeStatusTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeTitle());
                                promoCodeStatusTextView.setTextColor(getColor(R.color.failure_red));
                                promoCodeNoteTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeDescription());
                                promoCodeStatusTextView.setVisibility(View.VISIBLE);
                                promoCodeNoteTextView.setVisibility(View.VISIBLE);
                                promoCodeId = null;
                            } else {
                                promoCodeProgressBar.setVisibility(View.GONE);
                                promoCodeImageView.setVisibility(View.VISIBLE);
                                promoCodeImageView.setImageResource(R.drawable.ic_success);
                                promoCodeStatusTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeTitle());
                                promoCodeStatusTextView.setTextColor(getColor(R.color.success_green));
                                promoCodeNoteTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeDescription());
                                promoCodeStatusTextView.setVisibility(View.VISIBLE);
                                promoCodeNoteTextView.setVisibility(View.VISIBLE);
                                promoCodeId = preConsultModel.getPromocodeResult().getPromocodeId();
                                haveEditTextFeedBack = true;
                            }
                            promoCodeEditText.setPaddingEnd(35);
                            fillData(preConsultModel);
                            // When opened from a banner and the promo result amount equals 100,
                            // confirmClick runs with no user input, which starts the next screen
                            // and finishes this one.
                            if (isFromBanner && preConsultModel.getPromocodeResult().getAmount() == 100) {
                                confirmClick();
                            }
                        } else {
                            fillData(preConsultModel);
                        }
                        // In this flow totalPricing is set to standard pricing even when the
                        // follow-up radio is checked.
                        totalPricing = preConsultModel.getPricing();
                        if (followUpRadioButton.isChecked()) {
                            changeTotalToPay(preConsultModel.getFollowUpCaseInfo().getPricing(), haveEditTextFeedBack);
                        } else {
                            changeTotalToPay(preConsultModel.getPricing(), haveEditTextFeedBack);
                        }
                        // The spinner is built only on the first load that returns family members;
                        // later loads just show the existing panel, so the user's pick stays in
                        // place.
                        if (familyMembers != null && familyMembers.size() != 0) {
                            familyMemberLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (preConsultModel.getFamilyMembers() != null && preConsultModel.getFamilyMembers().size() > 0) {
                                familyMembers = new ArrayList<>();
                                familyMembers.addAll(preConsultModel.getFamilyMembers());
                                // The spinner shows each InsuranceFamilyMemberModel through
                                // ArrayAdapter, which uses the model's toString for its text.
                                ArrayAdapter<InsuranceFamilyMemberModel> adapter = new ArrayAdapter<InsuranceFamilyMemberModel>(PreConsultActivity.this, R.layout.trt_spinner_item, familyMembers);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                familyMemberSpinner.setAdapter(adapter);
                                for (int i = 0; i < preConsultModel.getFamilyMembers().size(); i++) {
                                    if (preConsultModel.getFamilyMembers().get(i).equals(insuranceId)) {
                                        isFirstGetData = true;
                                        familyMemberSpinner.setSelection(i);
                                    }
                                }
                                // Having insured family members hides the promo code section.
                                familyMemberLayout.setVisibility(View.VISIBLE);
                                promoCodeLayout.setVisibility(View.GONE);
                            } else {
                                familyMemberLayout.setVisibility(View.GONE);
                            }
                        }
                        // Runs after the lists and totals are in place because it reads
                        // preConsultModel's pricing and the current tab.
                        changeProceedButtons();
                        // When the server hides payment methods, only the insurance panel stays
                        // visible.
                        if (preConsultModel.isHidePaymentMethods()) {
                            shimmerLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.GONE);
                            insuranceLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        task.execute((Void) null);
    }

    void changeProceedButtons() {
        // Decides the confirm state from the current tab and the first standard pricing entry; any
        // exception, such as empty pricing, leaves the button unchanged.
        try {
            if (type == Enums.PreConsultPaymentType.Wallet) {
                // Without family members a zero total enables confirm, and a non-zero total leaves
                // the current state, which onSelected then controls; with family members a
                // non-zero total disables it.
                if (preConsultModel == null || preConsultModel.getFamilyMembers() == null || preConsultModel.getFamilyMembers().size() <= 0) {
                    if (preConsultModel.getPricing().get(0).getTotalPrice() == 0)
                        preConsultBottomButtons.setConfirmEnabled(true);
                } else {
                    if (preConsultModel.getPricing().get(0).getTotalPrice() == 0) {
                        preConsultBottomButtons.setConfirmEnabled(true);
                    }else {
                        preConsultBottomButtons.setConfirmEnabled(false);
                    }
                }

            }else{
                // Card tab enables confirm at once, since a card row is always preselected or the
                // "another card" row is available.
                preConsultBottomButtons.setConfirmEnabled(true);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Showing hides main content plus the insurance and family panels; hiding brings back only
     * main content, leaving the callbacks to decide whether to show the other panels.
     */
    void showAndHideShimmer(boolean isShow){
        if(isShow){
            shimmerLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            insuranceLayout.setVisibility(View.GONE);
            familyMemberLayout.setVisibility(View.GONE);
        }else {
            shimmerLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }
    void getDataNormal(String promoCodeText) {
        // Same loading UI as the fast flow.
        showAndHideShimmer(true);
        if (promoCodeText != null && promoCodeText.length() > 0) {
            promoCodeProgressBar.setVisibility(View.VISIBLE);
            promoCodeImageView.setVisibility(View.GONE);
            promoCodeEditText.setPaddingEnd(35);
        }


        // The doctor flow sends the doctor id and the follow-up case id as well as the promo text
        // and insured id.
        GetPreConsultAsyncTask task = new GetPreConsultAsyncTask(this, promoCodeText, doctorId, followUpForCaseId, insuranceId, new RequesterResult() {
            @Override
            public void onError(HashMap<String, Object> result) {
                runOnUiThread(() -> {
                    // Logs the server message body, then closes the screen.
                    FireStoreManager.getInstance().logEvents(PreConsultActivity.this, true, "get fast response data failure / " + result.get("MessageBody").toString(), Enums.FireStoreLogTag.preconsult);
                    finish();
                });
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object result) {
                showAndHideShimmer(false);
                preConsultModel = new PreConsultModel();
                preConsultModel = (PreConsultModel) result;
                globalPreConsultModel = preConsultModel;
                // The package panel is filled before the UI-thread block; unlike the fast flow,
                // the description is set without a null check.
                if (preConsultModel.getPurchasePackageResult() != null && preConsultModel.getPurchasePackageResult().getPackageTitle() != null && preConsultModel.getPurchasePackageResult().getPackageTitle().length() > 0) {
                    insuranceLayout.setVisibility(View.VISIBLE);

                    insuranceTitle.setText(Html.fromHtml(preConsultModel.getPurchasePackageResult().getPackageTitle(), Html.FROM_HTML_MODE_COMPACT));
                    upToTextView.setText(Html.fromHtml(preConsultModel.getPurchasePackageResult().getPackageDescription(), Html.FROM_HTML_MODE_COMPACT));
                    if (preConsultModel.getPurchasePackageResult().getRemainingUsageStr() != null) {
                        remaining.setText(Html.fromHtml(preConsultModel.getPurchasePackageResult().getRemainingUsageStr(), Html.FROM_HTML_MODE_COMPACT));
                    }
                    progressBar.setProgress(preConsultModel.getPurchasePackageResult().getPerOfUsage());
                    if (preConsultModel.getPurchasePackageResult().getNumberOfConsultations() == 100) {
                        progressBar.setProgressDrawable(getDrawable(R.drawable.progress_layout_error));
                    }
                }
                FireStoreManager.getInstance().logEvents(PreConsultActivity.this, false, "get data done ", Enums.FireStoreLogTag.preconsult);
                runOnUiThread(() -> {
                    String promocode = promoCodeText;
                    if (preConsultModel != null) {
                        // Reset on every load so a previously accepted promo does not keep the
                        // discounted layout after a failed or empty code.
                        withPromocode = false;

                        if (preConsultModel.isDisableCard()) {
                            preConsultChoiceButton.setVisibility(View.GONE);
                        } else {
                            preConsultChoiceButton.setVisibility(View.VISIBLE);
                        }
                        // Saves the server-returned code into freePromoCode too, so the next
                        // onResume reload resends it.
                        if (preConsultModel.getPromocodeResult() != null && preConsultModel.getPromocodeResult().getPromocode() != null && preConsultModel.getPromocodeResult().getPromocode().length() > 0) {
                            promocode = preConsultModel.getPromocodeResult().getPromocode();
                            freePromoCode = preConsultModel.getPromocodeResult().getPromocode();
                        }
                        if (promocode != null && promocode.length() > 0) {
                            // Status 1 counts as accepted; other statuses show the failure state
                            // and clear promoCodeId.
                            if (preConsultModel.getPromocodeResult() != null && preConsultModel.getPromocodeResult().getStatus() != 1) {
                                promoCodeProgressBar.setVisibility(View.GONE);
                                promoCodeImageView.setVisibility(View.VISIBLE);
                                promoCodeImageView.setImageResource(R.drawable.ic_failure);
                                promoCodeEditText.changeBackground(DrappEditText.EditTextMode.Error);
                                promoCodeStatusTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeTitle());
                                promoCodeStatusTextView.setTextColor(getColor(R.color.failure_red));
                                promoCodeNoteTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeDescription());
                                promoCodeStatusTextView.setVisibility(View.VISIBLE);
                                promoCodeNoteTextView.setVisibility(View.VISIBLE);
                                promoCodeId = null;
                                withPromocode = false;
                            } else {
                                promoCodeProgressBar.setVisibility(View.GONE);
                                promoCodeImageView.setVisibility(View.VISIBLE);
                                promoCodeImageView.setImageResource(R.drawable.ic_success);
                                promoCodeStatusTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeTitle());
                                promoCodeStatusTextView.setTextColor(getColor(R.color.success_green));
                                promoCodeNoteTextView.setText(preConsultModel.getPromocodeResult().getPromoCodeDescription());
                                promoCodeStatusTextView.setVisibility(View.VISIBLE);
                                promoCodeNoteTextView.setVisibility(View.VISIBLE);
                                promoCodeId = preConsultModel.getPromocodeResult().getPromocodeId();
                                // Fills the field with the server's code only when the user typed
                                // nothing, so typed text is left alone.
                                if(promoCodeEditText.getText().toString().trim().length() == 0) {
                                    promoCodeEditText.setText(promocode);
                                }
                                HashMap<String,String> track=new HashMap<>();
                                // Logs an accepted-promo analytics event with no extra properties.
                                DrappEventsTracker.getInstance().trackEvent(PreConsultActivity.this, DrappEvents.Promocode,track);
                                withPromocode = true;
                            }
                            fillData(preConsultModel);
                        } else {
                            fillData(preConsultModel);
                        }
                        // The follow-up choice also decides totalPricing here, so onSelected's
                        // wallet check compares against the same prices that are displayed.
                        if (followUpRadioButton.isChecked()) {
                            totalPricing = preConsultModel.getFollowUpCaseInfo().getPricing();
                            changeTotalToPay(preConsultModel.getFollowUpCaseInfo().getPricing(), withPromocode);
                        } else {
                            totalPricing = preConsultModel.getPricing();
                            changeTotalToPay(preConsultModel.getPricing(), withPromocode);
                        }
                        // Re-clicks the current tab so it rebuilds its adapter from the new lists:
                        // the wallet tab clears selections and disables confirm, and the card tab
                        // adopts the preselected card.
                        if (type == Enums.PreConsultPaymentType.Wallet) {
                            preConsultChoiceButton.setFirstButtonClick();
                        } else {
                            preConsultChoiceButton.setSecondButtonClick();
                        }
                        // When the server hides payment methods, only the insurance panel stays
                        // visible.
                        if (preConsultModel.isHidePaymentMethods()) {
                            shimmerLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.GONE);
                            insuranceLayout.setVisibility(View.VISIBLE);
                        }
                        // The spinner is built once; on that first build the loop puts the spinner
                        // on the member whose insured id matches insuranceId, with isFirstGetData
                        // set so that selection does not trigger a reload.
                        if (familyMembers != null && familyMembers.size() != 0) {
                            familyMemberLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (preConsultModel.getFamilyMembers() != null && preConsultModel.getFamilyMembers().size() > 0) {
                                familyMembers = new ArrayList<>();
                                familyMembers.addAll(preConsultModel.getFamilyMembers());
                                ArrayAdapter<InsuranceFamilyMemberModel> adapter = new ArrayAdapter<InsuranceFamilyMemberModel>(PreConsultActivity.this, R.layout.trt_spinner_item, familyMembers);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                familyMemberSpinner.setAdapter(adapter);

                                for (int i = 0; i < preConsultModel.getFamilyMembers().size(); i++) {
                                    if (preConsultModel.getFamilyMembers().get(i).getInsuredId().equals(insuranceId)) {
                                        isFirstGetData = true;
                                        familyMemberSpinner.setSelection(i);
                                        break;
                                    }
                                }
                                familyMemberLayout.setVisibility(View.VISIBLE);
                                promoCodeLayout.setVisibility(View.GONE);
                            } else {
                                familyMemberLayout.setVisibility(View.GONE);
                            }
                        }
                        // Runs last so a zero price can re-enable confirm after the wallet tab
                        // re-click disabled it.
                        changeProceedButtons();
                    }
                });
            }
        });
        task.execute((Void) null);
    }

    protected void onHideKeyboard() {
        // Validates the promo only when the keyboard closes while the promo field has focus and
        // holds non-empty text.
        if (promoCodeEditText.hasFocus()) {
            if (promoCodeEditText.getText().toString().trim().length() > 0) {
                getData(promoCodeEditText.getText().toString().trim());
            }
        }
    }

    protected void attachKeyboardListeners() {
        // Guard so the layout listener is registered only once.
        if (keyboardListenersAttached) {
            return;
        }
        promoCodeEditText.getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }

    // Treats a visible-frame shrink of more than 15% of the screen as an open keyboard
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Filled with the window area left visible by the soft keyboard.
            Rect r = new Rect();

            root_view.getWindowVisibleDisplayFrame(r);

            int screenHeight = root_view.getRootView().getHeight();

            // Height covered below the visible frame; for example a 2000 px root with visible
            // bottom 1200 gives 800, which is above 0.15 × 2000 = 300, so the keyboard counts as
            // open.
            int keypadHeight = screenHeight - r.bottom;


            if (keypadHeight > screenHeight * 0.15) {

                onShowKeyboard(0);
                // Arms the one-time validation for the next close.
                fireValidate = true;

            } else {

                // Global layout fires many times while the keyboard is hidden; this flag limits
                // onHideKeyboard to one call per close, including one call on the first layout
                // pass.
                if (fireValidate) {
                    onHideKeyboard();
                    fireValidate = false;
                }

            }
        }
    };
    /**
     * Set by attachKeyboardListeners.
     */
    private boolean keyboardListenersAttached = false;

    /**
     * Empty hook called when the keyboard is seen opening.
     */
    protected void onShowKeyboard(int keyboardHeight) {

    }



    void changeTotalToPay(ArrayList<DoctorPricingModel> pricing, boolean fromPromocode) {
        // Builds two strings joined with " | ", one entry per currency: getPriceStr values go into
        // total and getTotalPriceStr values into originalTotal; for example "USD 10" and "EGP 300"
        // give "USD 10 | EGP 300".
        String total = "", originalTotal = "";

        if (pricing != null) {
            try {
                if (pricing.size() > 0) {
                    for (int i = 0; i < pricing.size(); i++) {
                        if (i == pricing.size() - 1) {
                            total += pricing.get(i).getPriceStr();
                            originalTotal += pricing.get(i).getTotalPriceStr();
                        } else {
                            total += pricing.get(i).getPriceStr() + " | ";
                            originalTotal += pricing.get(i).getTotalPriceStr() + " | ";
                        }
                    }
                }
            } catch (Exception ex) {
                // An exception part-way through leaves the strings built up to that point, which
                // are still displayed.
                ex.printStackTrace();
            }
        }
        // The layout choice always reads the first standard pricing entry, whichever list was
        // passed in; with no promo and total price equal to price, only the plain total is shown
        // and the original slot is cleared.
        if (!fromPromocode && preConsultModel.getPricing().get(0).getTotalPrice() == preConsultModel.getPricing().get(0).getPrice()) {
            preConsultBottomButtons.setOriginalAmountText("", false);
            preConsultBottomButtons.setTotalAmountText(total);
        } else {
            // Otherwise a zero total shows the free label, and a non-zero one shows the
            // getPriceStr text in the original slot with its flag set, while the total slot shows
            // the getTotalPriceStr text.
            if (preConsultModel.getPricing().get(0).getTotalPrice() == 0) {
                preConsultBottomButtons.setFreeOriginalAmount();
            } else {
                preConsultBottomButtons.setOriginalAmountText(total, true);
            }
            preConsultBottomButtons.setTotalAmountText(originalTotal);
        }
    }

    /**
     * Formats with US grouping and up to two fraction digits: 1000.0 gives "1,000", 1234.5 gives
     * "1,234.5" and 1234.567 gives "1,234.57"; if the cast or formatting throws, it falls back to
     * String.valueOf.
     */
    public static String doubleToStringNoDecimal(double d) {
        try {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###.##");
            return formatter.format(d);
        } catch (Exception ex) {
            return String.valueOf(d);
        }
    }

    void fillData(PreConsultModel model) {
        // Rebuilds all three lists from scratch on each load, so rows from an earlier response are
        // dropped.
        creditCardList = new ArrayList<>();
        walletList = new ArrayList<>();
        // A local promo id that hides the field, copied into every row only when the promo status
        // is greater than 1; status 1 leaves the rows with null.
        String promoCodeId = null;
        if (model.getPromocodeResult() != null && model.getPromocodeResult().getStatus() > 1) {
            promoCodeId = model.getPromocodeResult().getPromocodeId();
        }
        // Only the first saved card across all payment methods starts selected.
        boolean firstRun = true;
        addCardCurrencies = new ArrayList<>();
        // Currency and exchange rate of the first card seen, given to the trailing "pay with
        // another card" row.
        int startWalletSelection = 0;
        double exchangeRate = 0;
        // Each available payment method adds one add-card currency entry, its saved cards, and one
        // wallet row, in that order.
        for (int i = 0; i < model.getAvailablePaymentMethods().size(); i++) {
            WalletModel addCardCurrencyModel = new WalletModel();
            addCardCurrencyModel.setCurrencyId(model.getAvailablePaymentMethods().get(i).getCurrencyId());
            addCardCurrencyModel.setCurrencyCode(model.getAvailablePaymentMethods().get(i).getCurrencyCode());
            addCardCurrencyModel.setTitle(model.getAvailablePaymentMethods().get(i).getAddCardTitle());
            addCardCurrencies.add(addCardCurrencyModel);
            for (int j = 0; j < model.getAvailablePaymentMethods().get(i).getCreditCards().size(); j++) {
                PreConsultSelectionModel selectionModel = new PreConsultSelectionModel();
                CreditCardModel modelCC = model.getAvailablePaymentMethods().get(i).getCreditCards().get(j);
                selectionModel.setId(modelCC.getId());
                if (firstRun) {
                    selectionModel.setSelected(true);
                    firstRun = false;
                } else {
                    selectionModel.setSelected(false);
                }
                selectionModel.setCardName(modelCC.getCardNumber());
                selectionModel.setAmount(0.0);
                selectionModel.setCurrencyId(modelCC.getCurrencyId());
                // Exchange rate looked up from pricing by the card's currency; getExchangeRate
                // returns 0 when no pricing entry matches.
                selectionModel.setExchangeRate(getExchangeRate(model.getPricing(), modelCC.getCurrencyId()));
                selectionModel.setTemplate(PreConsultSelectionModel.PreConsultTemplate.template_Credit);
                selectionModel.setProviderId(modelCC.getProviderId());
                selectionModel.setFees(modelCC.getProcessingFees());
                selectionModel.setPromoCodeId(promoCodeId);
                selectionModel.setCardTypeImage(modelCC.getCardTypeImage());
                creditCardList.add(selectionModel);
                // A currency id of 0 counts as not recorded yet, so the first card with a non-zero
                // currency supplies the values.
                if (startWalletSelection == 0) {
                    startWalletSelection = selectionModel.getCurrencyId();
                    exchangeRate = selectionModel.getExchangeRate();
                }
            }
            WalletModel walletModel = model.getAvailablePaymentMethods().get(i).getWallet();
            PreConsultSelectionModel selectionModel = new PreConsultSelectionModel();
            // The wallet row shows spendable balance, amount minus reserved; for example 500 with
            // 120 reserved gives 380, shown as "EGP 380", and onSelected compares prices against
            // this figure.
            double total = walletModel.getAmount() - walletModel.getReservedAmount();
            selectionModel.setId(walletModel.getId());
            selectionModel.setSelected(false);
            selectionModel.setCurrencyId(walletModel.getCurrencyId());
            selectionModel.setExchangeRate(getExchangeRate(model.getPricing(), walletModel.getCurrencyId()));
            selectionModel.setCardName(walletModel.getCurrencyCode() + " " + doubleToStringNoDecimal(total));
            selectionModel.setAmount(total);
            selectionModel.setTemplate(PreConsultSelectionModel.PreConsultTemplate.template_Wallet);
            selectionModel.setProviderId("");
            selectionModel.setFees(0.0);
            selectionModel.setCurrencyCode(walletModel.getCurrencyCode());
            selectionModel.setPromoCodeId(promoCodeId);
            selectionModel.setTitle(walletModel.getTitle());
            selectionModel.setIconsUrl(model.getAvailablePaymentMethods().get(i).getIconsUrl());
            walletList.add(selectionModel);
        }

        // The "pay with another card" row is appended only when at least one saved card exists; it
        // has an empty id and provider and no fees.
        if (creditCardList != null && creditCardList.size() > 0) {
            PreConsultSelectionModel selectionModelContinu = new PreConsultSelectionModel();
            selectionModelContinu.setId("");
            selectionModelContinu.setSelected(false);
            selectionModelContinu.setCardName(getString(R.string.pay_with_another_card));
            selectionModelContinu.setAmount(0.0);
            selectionModelContinu.setTemplate(PreConsultSelectionModel.PreConsultTemplate.template_Credit);
            selectionModelContinu.setCurrencyId(startWalletSelection);
            selectionModelContinu.setExchangeRate(exchangeRate);
            selectionModelContinu.setProviderId("");
            selectionModelContinu.setFees(0.0);
            selectionModelContinu.setTitle(getString(R.string.pay_with_another_card));
            selectionModelContinu.setPromoCodeId(promoCodeId);
            creditCardList.add(selectionModelContinu);
        }

        // The adapter starts on the wallet list whichever tab is active; the normal flow then
        // re-clicks the current tab to swap in the right list.
        adapter = new PreConsultRecyclerViewAdapter(this, walletList, addCardCurrencies, model, this);
        preConsultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        preConsultRecyclerView.setAdapter(adapter);
        FireStoreManager.getInstance().logEvents(this, false, "pre consult fill data done", Enums.FireStoreLogTag.preconsult);

        // The follow-up option appears when the server allows it, with its message rendered from
        // HTML when present.
        if (model.isHaveFollowUp()) {
            followUpLayout.setVisibility(View.VISIBLE);
            if (model.getFollowUpCaseInfo() != null && model.getFollowUpCaseInfo().getFollowUpMessage() != null) {
                followUpDetailTextView.setText(Html.fromHtml(model.getFollowUpCaseInfo().getFollowUpMessage(), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            followUpLayout.setVisibility(View.GONE);
        }

    }

    double getExchangeRate(ArrayList<DoctorPricingModel> pricing, int currencyId) {
        // Returns the exchange of the first pricing entry in the given currency, or 0 when none
        // matches; for example a card in currency 2 against pricing for currencies 1 and 2 gets
        // the second entry's rate.
        for (DoctorPricingModel model : pricing) {
            if (model.getCurrencyId() == currencyId) {
                return model.getExchange();
            }
        }
        return 0;
    }

    @Override
    public void onSelected(int position) {

        // Wallet tab: confirm is enabled when the wallet balance covers the total price in the
        // same currency; for example a total of 300 with a balance of 380 enables it and a balance
        // of 250 disables it.
        if (type == Enums.PreConsultPaymentType.Wallet) {
            PreConsultSelectionModel model = walletList.get(position);
            selectedPayment = model;
            // Only pricing entries in the wallet's currency affect the button; with no match the
            // state is left unchanged, and with several matches the last one decides.
            for (DoctorPricingModel pModel : totalPricing) {
                if (pModel.getCurrencyId() == model.getCurrencyId()) {

                    if (pModel.getTotalPrice() <= model.getAmount()) {
                        // Both branches enable confirm, so the family-member check does not change
                        // the result here.
                        if (preConsultModel == null || preConsultModel.getFamilyMembers() == null || preConsultModel.getFamilyMembers().size() <= 0) {
                            preConsultBottomButtons.setConfirmEnabled(true);
                        } else {
                            preConsultBottomButtons.setConfirmEnabled(true);
                        }
                    } else {
                        preConsultBottomButtons.setConfirmEnabled(false);
                    }
                }
            }
        } else {
            // Card tab: the tapped card or the "another card" row becomes the payment, and
            // changeProceedButtons enables confirm.
            selectedPayment = creditCardList.get(position);
            changeProceedButtons();
        }
    }

    void getDoctorData() {
        // Errors and cancellation are ignored, so data keeps the value read from the intent.
        GetDoctorBioAsyncTask task = new GetDoctorBioAsyncTask(PreConsultActivity.this, doctorId, new RequesterResult() {
            @Override
            public void onError(HashMap<String, Object> result) {
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onResponse(Object result) {
                DoctorBioModal doctorData = (DoctorBioModal) result;
                {
                    // Replaces the intent's doctor summary with name, id, picture and local flag
                    // from the bio response.
                    data = new ExploreDoctorDataModel();
                    data.setName(doctorData.getDoctorInfoDto().getName());
                    data.setDoctorId(doctorData.getDoctorInfoDto().getDoctorId());
                    data.setTrt(doctorData.getDoctorInfoDto().getTrt());
                    data.setProfilePicture(doctorData.getDoctorInfoDto().getProfilePicture());
                    data.setLocal(doctorData.getDoctorInfoDto().isLocal());

                }
                // For a doctor who is not local, shows a single-button alert about the currency
                // note; both alert callbacks do nothing.
                if (data != null && !data.isLocal()) {
                    String description =  getString(R.string.pre_consult_currency_note);
                    String title = getString(R.string.kindly_note);
                    showDrappAlert(title, description, getString(R.string.okay), "", new AlertResult() {
                        @Override
                        public void onOkClicked() {
                        }

                        @Override
                        public void onCancelClicked() {
                        }
                    });
                }
            }
        });
        // Runs with no parameters; the doctor id was given to the constructor.
        task.execute((Void) null);
    }
}

/*
 * Loads the checkout for a purchased benefit named by intent extras, lets the user pick a wallet
 * or a card, and submits the payment. onCreate reads the extras, initializeControls wires the
 * handlers, and getData fetches the checkout, whose response runs fillData to build walletList and
 * creditCardList and then clicks a tab to load the matching list. The adapter reports taps through
 * onSelected, which sets selectedPayment and the confirm state. Confirm runs payNow, which builds
 * the request from type and selectedPayment and then shows a status sheet or opens a payment page.
 * The tab handlers iterate lists that only exist once fillData has run.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.CheckOutRecyclerViewAdapter;
import com.zalmerio.Adapters.PreConsultRecyclerViewAdapter;
import com.zalmerio.Asynctasks.PayNowAsyncTask;
import com.zalmerio.Asynctasks.PaymentCheckoutAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.Fragments.BottomSheetStatus;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreditCardModel;
import com.zalmerio.Models.DoctorPricingModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.PayNowModel;
import com.zalmerio.Models.PayNowResultModel;
import com.zalmerio.Models.PreConsultModel;
import com.zalmerio.Models.PreConsultSelectionModel;
import com.zalmerio.Models.WalletModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BuyBenefitActivity extends BaseActivity implements PreConsultRecyclerViewAdapter.IPreConsult {

    ExploreDoctorDataModel data = new ExploreDoctorDataModel();
    RecyclerView preConsultRecyclerView;
    LinearLayoutCompat mainLayout;
    AppCompatImageView paymentMethodImageView;
    RelativeLayout root_view;
    DrappActionBar preConsultActionBar;
    DrappBottomButtons preConsultBottomButtons;
    PreConsultModel preConsultModel;
    DrappChoiceButton preConsultChoiceButton;
    /**
     * Defaults to Wallet; getData uses it to choose which tab to click after loading, and
     * getPayNowModel uses it to choose between sending a wallet id or a card id.
     */
    Enums.PreConsultPaymentType type = Enums.PreConsultPaymentType.Wallet;
    /**
     * Set by onSelected or by the card tab handler and read only by getPayNowModel; stays null
     * until a row is picked.
     */
    PreConsultSelectionModel selectedPayment;
    /**
     * Sent both to the checkout request and as the payment reference id.
     */
    String purchasedId;
    ShimmerFrameLayout shimmerLayout;
    PreConsultModel globalPreConsultModel;
    /**
     * Rebuilt by fillData on every checkout response and null before the first one.
     */
    ArrayList<PreConsultSelectionModel> walletList, creditCardList;
    /**
     * One entry per available payment method, carrying its currency and add-card title; handed to
     * every adapter built here.
     */
    ArrayList<WalletModel> addCardCurrencies;
    CheckOutRecyclerViewAdapter adapter;
    boolean isNoteShowed = false;
    int benefitType;
    /**
     * The checkout's pricing lines, kept so onSelected can compare each line's total against a
     * wallet's balance.
     */
    ArrayList<DoctorPricingModel> totalPricing;
    /**
     * Handles the return from the payment web page. RESULT_OK resets the confirm button and shows
     * the success sheet; every other code except 1001 resets it and shows the failure sheet; 1001
     * leaves the screen as it is. Registering
     * in a field initializer ensures the launcher exists before the activity starts.
     */
    ActivityResultLauncher<Intent> activityResultAddCardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    preConsultBottomButtons.ConfirmButtonAnimation(false);
                    preConsultBottomButtons.setConfirmText(getString(R.string.pay_now));
                    showBottomSheet(true);
                } else if (result.getResultCode() == 1001) {

                } else {
                    preConsultBottomButtons.ConfirmButtonAnimation(false);
                    preConsultBottomButtons.setConfirmText(getString(R.string.pay_now));
                    showBottomSheet(false);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_benefit);
        purchasedId = getIntent().getStringExtra("purchasedId");
        // A missing extra gives 0, which is still sent as the payment-for type.
        benefitType = getIntent().getIntExtra("benefitType", 0);
        // Must run before getData, because the response callback uses the views found here.
        initializeControls();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, including the return from the payment web page.
        Constants.needClose = false;
        DrappEventsTracker.getInstance().trackScreenView("Buy Benefit");
    }

    void initializeControls() {
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        mainLayout = findViewById(R.id.MainLayout);
        preConsultActionBar = findViewById(R.id.actionBar);
        paymentMethodImageView = findViewById(R.id.PaymentMethodImageView);
        preConsultRecyclerView = findViewById(R.id.PreConsultRecyclerView);
        preConsultBottomButtons = findViewById(R.id.PreConsultBottomButtons);
        preConsultChoiceButton = findViewById(R.id.PreConsultChoiceButton);
        // Confirm stays off until a row qualifies in onSelected, the card tab is shown, or the
        // checkout total is zero.
        preConsultBottomButtons.setConfirmEnabled(false);

        preConsultActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchButtonClick(String query) {
            }

            @Override
            public void OnSearchButtonClick() {
            }

            @Override
            public void OnSearchEditTextFocus() {
            }

            @Override
            public void OnSearchTextChanged(String query) {
            }

            @Override
            public void onEditButtonClick() {
            }

            @Override
            public void onFilterClick() {
            }
        });
        preConsultBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                payNow();
            }

            @Override
            public void OnCancelClick() {
                finish();
            }
        });
        preConsultChoiceButton.setEventHandler(new DrappChoiceButton.IDrappChoiceButton() {
            @Override
            public void FirstButtonClick() {
                // Switching to wallets clears every wallet selection and disables confirm, so a
                // wallet must be tapped again and pass the balance check in onSelected.
                type = Enums.PreConsultPaymentType.Wallet;
                preConsultBottomButtons.setConfirmEnabled(false);
                for (PreConsultSelectionModel item : walletList)
                    item.setSelected(false);
                // A fresh adapter is built on each tab switch, this time with the checkout model,
                // unlike the first one from fillData.
                adapter = new CheckOutRecyclerViewAdapter(BuyBenefitActivity.this, walletList, addCardCurrencies, preConsultModel, BuyBenefitActivity.this);
                preConsultRecyclerView.setLayoutManager(new LinearLayoutManager(BuyBenefitActivity.this));
                preConsultRecyclerView.setAdapter(adapter);
            }

            @Override
            public void SecondButtonClick() {
                type = Enums.PreConsultPaymentType.Card;
                // Confirm is enabled at once because fillData marks the first saved card as
                // selected; the loop below copies that row into selectedPayment. A wallet picked
                // before is dropped, so with no saved card no card id is sent and the payment
                // page takes a new card.
                preConsultBottomButtons.setConfirmEnabled(true);
                selectedPayment = null;
                for (PreConsultSelectionModel item : creditCardList) {
                    if (item.isSelected())
                        selectedPayment = item;
                }
                adapter = new CheckOutRecyclerViewAdapter(BuyBenefitActivity.this, creditCardList, addCardCurrencies, preConsultModel, BuyBenefitActivity.this);
                preConsultRecyclerView.setLayoutManager(new LinearLayoutManager(BuyBenefitActivity.this));
                preConsultRecyclerView.setAdapter(adapter);
            }
        });
    }

    void payNow() {
        // The button animates while the request runs; the callbacks below stop it and restore the
        // pay-now label.
        preConsultBottomButtons.ConfirmButtonAnimation(true);
        PayNowModel model = getPayNowModel();
        PayNowAsyncTask payNowAsyncTask = new PayNowAsyncTask(this, model, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                PayNowResultModel model = (PayNowResultModel) result;
                if (model == null || !model.isSuccess()) {
                    preConsultBottomButtons.ConfirmButtonAnimation(false);
                    preConsultBottomButtons.setConfirmText(getString(R.string.pay_now));
                    showBottomSheet(false);
                    return;
                }
                if (model != null) {
                    if (model.isSuccess()) {
                        // A non-empty payment URI means the payment continues on a web page, whose
                        // result arrives in activityResultAddCardLauncher; an empty one means it
                        // is already complete.
                        if (model.getPaymentUri() != null && !model.getPaymentUri().isEmpty()) {
                            Intent intent = new Intent(BuyBenefitActivity.this, WebViewActivity.class);
                            intent.putExtra("MobileNumber", "");
                            intent.putExtra("Title", getString(R.string.card_detail));
                            intent.putExtra("Url", model.getPaymentUri());
                            intent.putExtra("WithButton", false);
                            // The button is reset before launching, so it shows pay-now again when
                            // the user returns.
                            preConsultBottomButtons.ConfirmButtonAnimation(false);
                            preConsultBottomButtons.setConfirmText(getString(R.string.pay_now));
                            activityResultAddCardLauncher.launch(intent);
                        } else {
                            preConsultBottomButtons.ConfirmButtonAnimation(false);
                            preConsultBottomButtons.setConfirmText(getString(R.string.pay_now));
                            showBottomSheet(true);
                        }
                    }
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> errorHashMap) {
                showBottomSheet(false);
                preConsultBottomButtons.ConfirmButtonAnimation(false);
                preConsultBottomButtons.setConfirmText(getString(R.string.pay_now));
            }
        });
        payNowAsyncTask.execute((Void) null);
    }

    void showBottomSheet(boolean isSuccess) {
        // The success sheet finishes the activity from its callback; the failure sheet's callback
        // does nothing, so the user stays here and can try again.
        BottomSheetStatus bottomSheetStatus = isSuccess ? new BottomSheetStatus(this, true, getString(R.string.payment_successfully_done), new RequestResult() {
            @Override
            public void onSuccess() {
                finish();
            }
        }) : new BottomSheetStatus(this, false, getString(R.string.payment_failed), new RequestResult() {
            @Override
            public void onSuccess() {
            }
        });
        bottomSheetStatus.show(getSupportFragmentManager(), null);
    }

    /**
     * Sets at most one of wallet id and card id, according to the active tab.
     */
    private PayNowModel getPayNowModel() {
        PayNowModel model = new PayNowModel();
        model.setPaymentForType(benefitType);
        model.setPaymentRefId(this.purchasedId);
        model.setPaymentRefId(this.purchasedId);
        if (this.type == Enums.PreConsultPaymentType.Wallet) {
            model.setCreditCardId(null);
            // nothing may be selected yet when a free purchase is confirmed
            model.setWalletId(this.selectedPayment != null ? this.selectedPayment.getId() : null);
        } else {//card
            // The pay-with-another-card row has id "", which is non-null, so it is sent as the
            // card id; a null selection leaves the card id unset.
            if (this.selectedPayment != null && this.selectedPayment.getId() != null)
                model.setCreditCardId(this.selectedPayment.getId());
            model.setWalletId(null);
        }
        return model;
    }

    void showAndHideShimmer(boolean isShow) {
        // Swaps the placeholder and the real content so that only one is visible.
        if (isShow) {
            shimmerLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        } else {
            shimmerLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    void getData() {
        // The shimmer stays until the checkout response arrives; a failed checkout closes the
        // screen.
        showAndHideShimmer(true);
        new PaymentCheckoutAsyncTask(this, this.purchasedId, benefitType, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                showAndHideShimmer(false);
                preConsultModel = new PreConsultModel();
                preConsultModel = (PreConsultModel) result;
                globalPreConsultModel = preConsultModel;
                // All view updates from the response are posted to the UI thread.
                runOnUiThread(() -> {
                    if (preConsultModel != null) {
                        if (preConsultModel.isDisableCard()) {
                            preConsultChoiceButton.setVisibility(View.GONE);
                        } else {
                            preConsultChoiceButton.setVisibility(View.VISIBLE);
                        }
                        fillData(preConsultModel);
                        totalPricing = preConsultModel.getPricing();
                        changeTotalToPay(preConsultModel.getPricing(), false);
                        // Clicking the tab programmatically runs the matching handler from
                        // initializeControls, which replaces the adapter that fillData just
                        // installed.
                        if (type == Enums.PreConsultPaymentType.Wallet)
                            preConsultChoiceButton.setFirstButtonClick();
                        else
                            preConsultChoiceButton.setSecondButtonClick();
                        // Only the first pricing line is checked; when its total is 0, confirm is
                        // enabled without any selection and getPayNowModel may send a null wallet
                        // id.
                        if ((preConsultModel.getPricing().get(0)).getTotalPrice() == 0)
                            preConsultBottomButtons.setConfirmEnabled(true);
                        // Hides both the placeholder and the payment area.
                        if (preConsultModel.isHidePaymentMethods()){
                            shimmerLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> errorHashMap) {
                // Nothing can be paid without the checkout, so its error is shown and the screen
                // closes.
                runOnUiThread(() -> {
                    Toast.makeText(BuyBenefitActivity.this, errorHashMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    finish();
                });
            }
        }).execute((Void) null);
    }

    /**
     * Returns the exchange value of the first pricing line whose currency matches, or 0 when none
     * does; for example, lines in currencies 1 and 2 and a card in currency 3 give 0.
     */
    double getExchangeRate(ArrayList<DoctorPricingModel> list, int currencyId) {
        for (DoctorPricingModel item : list) {
            if (item.getCurrencyId() == currencyId)
                return item.getExchange();
        }
        return 0;
    }

    /**
     * For each available payment method it adds one add-card currency entry, one row per saved
     * card and one wallet row. After the loop it appends a pay-with-another-card row if any cards
     * exist. It then shows the wallet list and the price.
     */
    void fillData(PreConsultModel result) {
        creditCardList = new ArrayList<>();
        walletList = new ArrayList<>();
        String promocodeId = null;
        // The promo code id is kept only when the promo status is above 1 and is then copied onto
        // every row.
        if (result.getPromocodeResult() != null && result.getPromocodeResult().getStatus() > 1)
            promocodeId = result.getPromocodeResult().getPromocodeId();
        addCardCurrencies = new ArrayList<>();
        PreConsultSelectionModel paidSelection = null;
        int firstSelectedCurrencyId = 0;
        double firstSelectedExchangeRate = 0f;
        // only the very first saved card starts out selected
        boolean firstCardSelected = true;
        for (int i = 0; i < result.getAvailablePaymentMethods().size(); i++) {
            WalletModel model2 = new WalletModel();
            model2.setCurrencyId(result.getAvailablePaymentMethods().get(i).getCurrencyId());
            model2.setCurrencyCode(result.getAvailablePaymentMethods().get(i).getCurrencyCode());
            model2.setTitle(result.getAvailablePaymentMethods().get(i).getAddCardTitle());
            addCardCurrencies.add(model2);
            for (int x = 0; x < result.getAvailablePaymentMethods().get(i).getCreditCards().size(); x++) {
                PreConsultSelectionModel item = new PreConsultSelectionModel();
                CreditCardModel model = result.getAvailablePaymentMethods().get(i).getCreditCards().get(x);
                item.setId(model.getId());
                if (firstCardSelected)
                    item.setSelected(true);
                else item.setSelected(false);
                item.setCardName(model.getCardNumber());
                item.setAmount(0);
                item.setCurrencyId(model.getCurrencyId());
                item.setExchangeRate(getExchangeRate(result.getPricing(), model.getCurrencyId()));
                item.setTemplate(PreConsultSelectionModel.PreConsultTemplate.template_Credit);
                item.setProviderId(model.getProviderId());
                item.setFees(model.getProcessingFees());
                item.setPromoCodeId(promocodeId);
                item.setCardTypeImage(model.getCardTypeImage());
                creditCardList.add(item);
                // Records the currency and rate of the first card whose currency id is nonzero;
                // for cards in currencies 5 then 7 it keeps 5, and the extra card row below reuses
                // it.
                if (firstSelectedCurrencyId == 0) {
                    firstSelectedCurrencyId = item.getCurrencyId();
                    firstSelectedExchangeRate = item.getExchangeRate();
                }
                firstCardSelected = false;
            }
            WalletModel model = result.getAvailablePaymentMethods().get(i).getWallet();
            PreConsultSelectionModel walletItem = new PreConsultSelectionModel();
            // The balance shown and compared is the amount minus the reserved part; for example
            // 100 with 30 reserved gives 70, labelled as the currency code followed by 70.
            double availableBalance = model.getAmount() - model.getReservedAmount();
            walletItem.setId(model.getId());
            walletItem.setSelected(false);
            walletItem.setCurrencyId(model.getCurrencyId());
            walletItem.setExchangeRate(getExchangeRate(result.getPricing(), model.getCurrencyId()));
            walletItem.setCardName(model.getCurrencyCode() + " " + doubleToStringNoDecimal(availableBalance));
            walletItem.setAmount(availableBalance);
            walletItem.setTemplate(PreConsultSelectionModel.PreConsultTemplate.template_Wallet);
            walletItem.setProviderId("");
            walletItem.setFees(0);
            walletItem.setCurrencyCode(model.getCurrencyCode());
            walletItem.setPromoCodeId(promocodeId);
            walletItem.setTitle(model.getTitle());
            walletItem.setIconsUrl(result.getAvailablePaymentMethods().get(i).getIconsUrl());
            walletList.add(walletItem);
        }
        // creditCardList was just created, so this only checks that at least one saved card was
        // added.
        if (creditCardList != null && creditCardList.size() > 0) {
            paidSelection = new PreConsultSelectionModel();
            // Its empty id sends no saved card, in contrast to the rows above, which carry real
            // card ids.
            paidSelection.setId("");
            paidSelection.setSelected(false);
            paidSelection.setCardName(getString(R.string.pay_with_another_card));
            paidSelection.setAmount(0);
            paidSelection.setTemplate(PreConsultSelectionModel.PreConsultTemplate.template_Credit);
            paidSelection.setCurrencyId(firstSelectedCurrencyId);
            paidSelection.setExchangeRate(firstSelectedExchangeRate);
            paidSelection.setProviderId("");
            paidSelection.setFees(0);
            paidSelection.setTitle(getString(R.string.pay_with_another_card));
            paidSelection.setPromoCodeId(promocodeId);
            creditCardList.add(paidSelection);
        }
        // This first adapter gets a null checkout model; getData replaces it as soon as it clicks
        // a tab.
        adapter = new CheckOutRecyclerViewAdapter(this, walletList, addCardCurrencies, null, this);
        preConsultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        preConsultRecyclerView.setAdapter(adapter);
        changeTotalToPay(result.getPricing(), false);
    }

    /**
     * Uses US separators with the pattern #,###.##, so thousands are grouped and at most two
     * decimals appear without trailing zeros: 1234.5 gives 1,234.5 and 70.0 gives 70. If
     * formatting throws, it returns the plain String.valueOf text.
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
     * Joins each pricing line's total price text with " | " between lines, so the lines A and B give "A
     * | B". It shows the result as the total amount and clears the original-amount text. An empty
     * or null list changes nothing, and any exception is printed and swallowed.
     */
    void changeTotalToPay(ArrayList<DoctorPricingModel> pricingModels, boolean isCardSelection) {
        try {
            if (pricingModels != null && pricingModels.size() > 0) {
                String priceStr = "";
                String totalPrice = "";
                for (int i = 0; i < pricingModels.size(); i++) {
                    if (i == pricingModels.size() - 1) {
                        priceStr += pricingModels.get(i).getPriceStr();
                        totalPrice += pricingModels.get(i).getTotalPriceStr();
                    } else {
                        priceStr += pricingModels.get(i).getPriceStr() + " | ";
                        totalPrice += pricingModels.get(i).getTotalPriceStr() + " | ";
                    }
                }
                preConsultBottomButtons.setOriginalAmountText("", false);
                preConsultBottomButtons.setTotalAmountText(totalPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelected(int position) {
        if (type == Enums.PreConsultPaymentType.Wallet) {
            PreConsultSelectionModel selection = walletList.get(position);
            selectedPayment = selection;
            // Confirm is on when the pricing line in the wallet's currency totals no more than the
            // balance, so a total of 50 against 70 enables it and 80 disables it. With no line in
            // that currency, the state is unchanged; with several, the last one decides.
            for (DoctorPricingModel item : totalPricing) {
                if (item.getCurrencyId() == selection.getCurrencyId()) {
                    if (item.getTotalPrice() <= selection.getAmount())
                        preConsultBottomButtons.setConfirmEnabled(true);
                    else
                        preConsultBottomButtons.setConfirmEnabled(false);
                }
            }
        } else {
            // Any card row, including pay-with-another-card, enables confirm with no balance
            // check.
            selectedPayment = creditCardList.get(position);
            preConsultBottomButtons.setConfirmEnabled(true);
        }
    }

}

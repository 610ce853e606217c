/*
 * Lets the user top up a wallet through a partner by typing an amount and sending it for the
 * provider passed in as the Provider extra. Confirm stays disabled until the amount field has
 * text, and confirming parses the amount and runs TopUpAsyncTask. When the server returns a
 * payment URI, the payment continues in WebViewActivity, and its result decides whether the
 * success sheet is shown; with no URI, the success sheet is shown at once. Success closes the
 * screen and sets Constants.needClose, while an error shows a failure sheet and keeps the user
 * here.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.Asynctasks.TopUpAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetTopUpResultFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ProvidersModel;
import com.zalmerio.Models.TopUpModel;
import com.zalmerio.Models.TopUpResultModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class WalletTopUpByPartnerActivity extends BaseActivity {

    DrappActionBar partnerActionBarActionBar;
    DrappEditText amountEditText;
    AppCompatTextView currencyTextView;
    DrappBottomButtons partnerBottomButtons;

    /**
     * Must be present: initializeControls reads its currency code right away, and topUpByPartner
     * reads its id and currency id.
     */
    ProvidersModel provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_top_up_by_partner);

        provider = getIntent().getParcelableExtra("Provider");
        initializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppContext = new HashSet<>();
        inAppContext.add("Wallet Top Up By Partner");
        // Sets the MoEngage in-app context for this screen each time it starts.
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }

    void initializeControls() {
        partnerActionBarActionBar = findViewById(R.id.PartnerActionBarActionBar);
        amountEditText = (DrappEditText)findViewById(R.id.AmountEditText);
        currencyTextView = findViewById(R.id.CurrencyTextView);
        partnerBottomButtons = findViewById(R.id.PartnerBottomButtons);

        // Starts disabled because the amount field begins empty; the text watcher below keeps this
        // in step with the field.
        partnerBottomButtons.setConfirmEnabled(false);

        partnerActionBarActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                WalletTopUpByPartnerActivity.this.finish();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchText) {

            }

            @Override
            public void OnSearchTextChanged(String searchText) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });

        amountEditText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text enables confirm, even text that is not a number; the value is
            // parsed only on confirm.
            if (s.toString().length() > 0) {
                partnerBottomButtons.setConfirmEnabled(true);
            } else {
                partnerBottomButtons.setConfirmEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });

        // The currency code shown here names the provider's currency, and its currency id is sent
        // with the amount.
        currencyTextView.setText(provider.getCurrencyCode());

        partnerBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                topUpByPartner();
            }

            @Override
            public void OnCancelClick() {

            }
        });
    }

    /**
     * Unlike the cash top-up, no receipt is attached and the typed amount is sent.
     */
    void topUpByPartner() {
        partnerBottomButtons.ConfirmButtonAnimation(true);
        TopUpModel topUpModel = new TopUpModel();
        topUpModel.setWalletId(Constants.walletID);
        topUpModel.setProviderId(provider.getId());
        // The amount is taken as typed, e.g. "12.5" or "12,5" becomes 12.5, in the currency shown
        // beside the field. Text that does not parse as a number ends the top-up here.
        try {
            // Only commas are replaced, so "1,234.5" becomes "1.234.5" and fails to parse, while
            // leading or trailing spaces are accepted by parseDouble.
            topUpModel.setAmount(Double.parseDouble(amountEditText.getText().toString().replace(',', '.')));
        } catch (NumberFormatException e) {
            // The animation is stopped before returning, so the button does not stay busy; no
            // message is shown.
            partnerBottomButtons.ConfirmButtonAnimation(false);
            return;
        }
        topUpModel.setCurrencyId(provider.getCurrencyId());
        topUpModel.setCardTokenId(null);
        topUpModel.setExternalReferanceNumber("");

        TopUpAsyncTask topUpAsyncTask = new TopUpAsyncTask(WalletTopUpByPartnerActivity.this, topUpModel, new RequesterResult() {
            @Override
            public void onResponse(Object success) {
                partnerBottomButtons.ConfirmButtonAnimation(false);
                TopUpResultModel topUp = (TopUpResultModel) success;
                // A non-empty payment URI means the payment has to be completed on that page, so
                // the web view opens and the outcome is handled in activityResultLauncher.
                if (topUp.getPaymentUri() != null && topUp.getPaymentUri().length() > 0) {
                    Intent intent = new Intent(WalletTopUpByPartnerActivity.this, WebViewActivity.class);
                    intent.putExtra("Title", "Top UP");
                    intent.putExtra("Url", topUp.getPaymentUri());
                    intent.putExtra("WithButton", false);
                    activityResultLauncher.launch(intent);
                } else {
                    // Without a URI the top-up needs no further step, so the analytics event is
                    // sent and the success sheet closes the screen when its callback runs.
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("payment method", "Top up via one of our Partners");
                    DrappEventsTracker.getInstance().trackEvent(WalletTopUpByPartnerActivity.this, DrappEvents.AddPaymentInfo, properties);
                    new BottomSheetTopUpResultFragment(WalletTopUpByPartnerActivity.this, true, () -> {WalletTopUpByPartnerActivity.this.finish(); Constants.needClose = true;}).show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onError(HashMap<String, Object> errors) {
                partnerBottomButtons.ConfirmButtonAnimation(false);
                // The failure sheet's callback does nothing, so the user stays here with the
                // amount still entered.
                new BottomSheetTopUpResultFragment(WalletTopUpByPartnerActivity.this, false, () -> {}).show(getSupportFragmentManager(), "");
            }

            @Override
            public void onCancelled() {

            }
        });
        topUpAsyncTask.execute((Void) null);
    }

    /**
     * Handles the web view result. Clearing the amount runs the text watcher with empty text,
     * which disables confirm again. Only RESULT_OK shows the success sheet; any other result just
     * resets the field for another try.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    amountEditText.setText("");
                    new BottomSheetTopUpResultFragment(WalletTopUpByPartnerActivity.this, true, new RequestResult() {
                        @Override
                        public void onSuccess() {
                            WalletTopUpByPartnerActivity.this.finish();
                            Constants.needClose = true;
                        }
                    }).show(getSupportFragmentManager(), "");
                } else {
                    amountEditText.setText("");
                }
            });
}

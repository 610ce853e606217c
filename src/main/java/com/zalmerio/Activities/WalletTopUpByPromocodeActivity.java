/*
 * Lets the user redeem a voucher code against the wallet for the provider passed in the "Provider"
 * intent extra. onCreate reads the provider first, then initializeControls finds the views and
 * fills or hides the description before initializeEvents attaches the handlers, so every view
 * exists before a listener uses it. The confirm button is enabled only while the code field holds
 * non-whitespace text. Pressing it sends a TopUpModel through TopUpAsyncTask and shows
 * BottomSheetTopUpResultFragment with the outcome. After a success is acknowledged, the screen
 * closes and raises the shared Constants.needClose flag, which WalletTopUpListActivity checks when
 * it resumes.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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

public class WalletTopUpByPromocodeActivity extends BaseActivity {
    DrappActionBar promoCodeActionBar;
    DrappEditText promoCodeEditText;
    DrappBottomButtons promoCodeBottomButtons;
    AppCompatTextView descriptionTextView;
    /**
     * Read once in onCreate and null when the extra is missing; then the description is hidden and
     * confirming sends nothing.
     */
    ProvidersModel provider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_top_up_by_promocode);
        provider = getIntent().getParcelableExtra("Provider");
        initializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks this screen as the MoEngage in-app context every time the activity becomes
        // visible, so in-app messages targeted at it can appear.
        Set<String>  screenStr = new HashSet<>();
        screenStr.add("Wallet Top Up By Promocode");
        MoEInAppHelper.getInstance().setInAppContext(screenStr);
    }

    void initializeControls(){

        promoCodeActionBar = findViewById(R.id.PromoCodeActionBar);
        promoCodeEditText = findViewById(R.id.PromoCodeEditText);
        promoCodeBottomButtons = findViewById(R.id.PromoCodeBottomButtons);
        descriptionTextView = findViewById(R.id.DescriptionTextView);
        // Starts disabled because the field starts empty; from then on the text watcher added in
        // initializeEvents switches it.
        promoCodeBottomButtons.setConfirmEnabled(false);
        // The description shows only when both the provider and its description are non-null;
        // otherwise GONE collapses the view's space.
        if(provider != null && provider.getDescription() !=null){
            descriptionTextView.setText(provider.getDescription());
        }else{
            descriptionTextView.setVisibility(View.GONE);
        }

        initializeEvents();
    }

    void initializeEvents() {
        // Only back does anything here; the other callbacks are empty because the interface
        // requires them.
        promoCodeActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                back();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String query) {

            }

            @Override
            public void OnSearchButtonClick(String query) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });

        promoCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming stops whitespace-only input from counting: "   " trims to length 0 and
                // disables confirm, while " A1 " trims to "A1" and enables it.
                if(charSequence.toString().trim().length()>0){
                    promoCodeBottomButtons.setConfirmEnabled(true);
                }else{
                    promoCodeBottomButtons.setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        promoCodeBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {

            @Override
            public void OnConfirmClick() {
                topUpByPromocode();
            }

            @Override
            public void OnCancelClick() {
            }
        });
    }

    void topUpByPromocode(){
        // With a null provider, nothing is sent and the button animation never starts.
        if(provider != null) {
            // The animation runs until onResponse or onError turns it off.
            promoCodeBottomButtons.ConfirmButtonAnimation(true);
            TopUpModel topUpModel = new TopUpModel();
            topUpModel.setWalletId(Constants.walletID);
            topUpModel.setProviderId(provider.getId());
            // No amount, card or receipt is sent; the entered code, trimmed, travels in the
            // external reference field.
            topUpModel.setAmount(0.0);
            topUpModel.setCurrencyId(provider.getCurrencyId());
            topUpModel.setCardTokenId(null);
            topUpModel.setExternalReferanceNumber(promoCodeEditText.getText().toString().trim());
            topUpModel.setBase64Receipt(null);
            new TopUpAsyncTask(WalletTopUpByPromocodeActivity.this, topUpModel, new RequesterResult() {
                @Override
                public void onResponse(Object result) {
                    promoCodeBottomButtons.ConfirmButtonAnimation(false);
                    TopUpResultModel topUpResultModel = (TopUpResultModel) result;
                    HashMap<String, String> addPaymentInfoEventParams = new HashMap<>();
                    addPaymentInfoEventParams.put("payment method", "TopUp Via a voucher");
                    // Records the top-up as an AddPaymentInfo event tagged with the voucher
                    // payment method.
                    DrappEventsTracker.getInstance().trackEvent(WalletTopUpByPromocodeActivity.this, DrappEvents.AddPaymentInfo,addPaymentInfoEventParams);
                    // This path passes true to the sheet; its callback closes this screen and
                    // raises needClose. finish() only schedules the close, so the flag is already
                    // set when the screen underneath resumes.
                    BottomSheetTopUpResultFragment bottomSheetTopUpResultFragment = new BottomSheetTopUpResultFragment(WalletTopUpByPromocodeActivity.this, true, new RequestResult() {
                        @Override
                        public void onSuccess() {
                            finish();
                            Constants.needClose = true;
                        }
                    });
                    bottomSheetTopUpResultFragment.show(getSupportFragmentManager(), "");
                }

                @Override
                public void onError(HashMap<String, Object> errors) {
                    promoCodeBottomButtons.ConfirmButtonAnimation(false);
                    // The error path passes false and gives the sheet an empty callback, so the
                    // user stays here to try another code; the errors map is not read.
                    BottomSheetTopUpResultFragment bottomSheetTopUpResultFragment = new BottomSheetTopUpResultFragment(WalletTopUpByPromocodeActivity.this, false, new RequestResult() {
                        @Override
                        public void onSuccess() {

                        }
                    });
                    bottomSheetTopUpResultFragment.show(getSupportFragmentManager(), "");
                }

                @Override
                public void onCancelled() {

                }
            }).execute(new Void[]{null});
        }
    }
}

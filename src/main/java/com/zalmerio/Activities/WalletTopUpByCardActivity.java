/*
 * Lets the user top up a wallet with a stored card, using one provider's currency. onCreate reads
 * a provider list, icon URLs and an add-card flag from the launching intent, then builds the
 * views, which starts a card fetch through GetCardsAsyncTask. Confirm builds a TopUpModel from the
 * typed amount and the checked card and sends it with TopUpAsyncTask. If the reply carries a
 * payment URI, WebViewActivity opens it; otherwise a success sheet shows at once. Adding a card
 * fetches a URL, opens it in WebViewActivity, and refetches the cards when that screen returns
 * RESULT_OK, so listCreditCard is the state shared by fetching, display and selection.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.CardSelectionAdapter;
import com.zalmerio.Adapters.cardsImageAdapter;
import com.zalmerio.Asynctasks.GetAddCardUrlAsyncTask;
import com.zalmerio.Asynctasks.GetCardsAsyncTask;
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
import com.zalmerio.Models.AddCardsUrlModel;
import com.zalmerio.Models.CreditCardModel;
import com.zalmerio.Models.ProvidersModel;
import com.zalmerio.Models.TopUpModel;
import com.zalmerio.Models.TopUpResultModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WalletTopUpByCardActivity extends BaseActivity {
    DrappActionBar byCardActionBar;
    DrappEditText amountEditText;
    AppCompatTextView currencyTextView, addCardTextView , description;
    RecyclerView cardsRecyclerView , imagesRecyclerView;
    DrappBottomButtons bankTransferBottomButtons;
    CardSelectionAdapter cardsAdapter;
    ShimmerFrameLayout cardsShimmer;
    /**
     * Holds the cards from the latest fetch. Each response replaces it whole, and getCheckedCard
     * scans it, so the adapter and the selected card both depend on this one list.
     */
    List<CreditCardModel> listCreditCard = new ArrayList<>();
    RelativeLayout cardsLayout;
    LinearLayoutCompat noResultFoundLayout;
    /**
     * Stays true when the intent has no "withAddCard" extra. False hides the add-card link with
     * INVISIBLE, so its space in the layout is kept.
     */
    boolean withAddCard = true;
    ArrayList<String> iconsUrl;
    /**
     * Only the first entry of the "Providers" extra is kept. Its currency id drives the card
     * fetch, the add-card URL request and the top-up, and its id is sent as the provider.
     */
    ProvidersModel provider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_top_up_by_card);
        withAddCard = getIntent().getBooleanExtra("withAddCard", true);
        ArrayList<ProvidersModel> list = getIntent().getParcelableArrayListExtra("Providers");
        iconsUrl = getIntent().getStringArrayListExtra("IconsUrl");
        if (list!=null){
            provider = list.get(0);
        } else {
            // Without the extra, an empty ProvidersModel is used, so the later getter calls still
            // have an object to run on.
            provider = new ProvidersModel();
        }
        // provider must be set before this call, because initializeControls reads its currency and
        // description and starts the first card fetch.
        initializeControls();
        fillAdapterIcons();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> contextSet = new HashSet<>();
        contextSet.add("Wallet Top Up by Card");
        // Sets the MoEngage in-app context each time the screen starts, so in-app campaigns scoped
        // to this context can show here.
        MoEInAppHelper.getInstance().setInAppContext(contextSet);
    }

    /**
     * Receives the result of the payment page opened for a top-up. Only RESULT_OK records the
     * AddPaymentInfo event and shows the success sheet; any other code leaves the screen as it is,
     * with no message.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            HashMap<String, String> metaData = new HashMap<>();
            metaData.put("payment method" , "TopUp by card");
            DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.AddPaymentInfo , metaData);
            new BottomSheetTopUpResultFragment(this, true, new RequestResult() {
                @Override
                public void onSuccess() {
                    // After success the sheet ends this screen and sets the shared
                    // Constants.needClose flag.
                    finish();
                    Constants.needClose = true;
                }
            }).show(getSupportFragmentManager(), "");
        }
    });
    /**
     * Receives the result of the add-card web page. RESULT_OK refetches the cards so the new card
     * can appear; other codes change nothing.
     */
    ActivityResultLauncher<Intent> activityResultAddCardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            getCards();
        }
    });
    void initializeControls(){
        cardsShimmer = findViewById(R.id.CardsShimmer);
        cardsLayout = findViewById(R.id.CardsLayout);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        byCardActionBar = findViewById(R.id.ByCardActionBar);
        amountEditText = findViewById(R.id.AmountEditText);
        currencyTextView = findViewById(R.id.CurrencyTextView);
        cardsRecyclerView = findViewById(R.id.CardsRecyclerView);
        imagesRecyclerView = findViewById(R.id.imagesRecyclerView);
        addCardTextView = findViewById(R.id.AddCardTextView);
        bankTransferBottomButtons = findViewById(R.id.BankTransferBottomButtons);
        // Confirm starts disabled, and only the amount watcher below turns it on once text exists.
        bankTransferBottomButtons.setConfirmEnabled(false);
        description = findViewById(R.id.description);
        currencyTextView.setText(provider.getCurrencyCode());
        // The description view keeps its layout text unless the provider gives a non-empty
        // description.
        if (provider.getDescription() != null && provider.getDescription().length() > 0){
            description.setText(provider.getDescription());
        }

        // The cards are fetched once here. After that, only a successful return from the add-card
        // page fetches them again.
        getCards();

        bankTransferBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                topUpByCard();
            }

            @Override
            public void OnCancelClick() {
                return;
            }
        });
        byCardActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {
                return;
            }

            @Override
            public void OnSearchTextChanged(String text) {
                return;
            }

            @Override
            public void OnSearchButtonClick(String text) {
                return;
            }

            @Override
            public void OnSearchButtonClick() {
                return;
            }

            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchEditTextFocus() {
                return;
            }

            @Override
            public void onFilterClick() {
                return;
            }
        });
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables Confirm, even text that will not parse as a number;
                // topUpByCard deals with that case.
                if (s.toString().length()>0){
                    bankTransferBottomButtons.setConfirmEnabled(true);
                }else {
                    bankTransferBottomButtons.setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addCardTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCardsUrl();
            }
        });
        addCardTextView.setVisibility(withAddCard ? View.VISIBLE : View.INVISIBLE);
    }
    void fillAdapterCreditCard(){
        // A null or empty list shows the no-result layout instead of the list. Each fetch builds a
        // new adapter rather than updating the old one.
        if (listCreditCard!=null && listCreditCard.size()>0) {
            cardsAdapter = new CardSelectionAdapter(this, listCreditCard);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            cardsRecyclerView.setLayoutManager(linearLayoutManager);
            cardsRecyclerView.setAdapter(cardsAdapter);
            cardsRecyclerView.setVisibility(View.VISIBLE);
            noResultFoundLayout.setVisibility(View.GONE);
        }else {
            cardsRecyclerView.setVisibility(View.GONE);
            noResultFoundLayout.setVisibility(View.VISIBLE);
        }
    }
    void fillAdapterIcons(){
        // iconsUrl comes as is from the "IconsUrl" extra and is shown as a horizontal row of card
        // images.
        cardsImageAdapter adapter = new cardsImageAdapter(this, iconsUrl, false);
        imagesRecyclerView.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL, false));
        imagesRecyclerView.setAdapter(adapter);
    }
    void getCards(){
        // The shimmer takes the place of the card area while the request runs, and onResponse
        // swaps them back.
        cardsShimmer.setVisibility(View.VISIBLE);
        cardsLayout.setVisibility(View.GONE);
        GetCardsAsyncTask getCardsAsyncTask = new GetCardsAsyncTask(this, provider.getCurrencyId(), new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The result is cast to a list of CreditCardModel, so the task has to deliver that
                // type.
                listCreditCard = (ArrayList<CreditCardModel>)result;
                fillAdapterCreditCard();
                cardsShimmer.setVisibility(View.GONE);
                cardsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(()->{
                    // Only a positive ErrorCode shows the server's MessageBody as a toast; zero or
                    // a negative code stays silent. For example, an ErrorCode of "3" shows the
                    // toast, while "0" shows nothing.
                    int ErrorCode = Integer.parseInt(error.get("ErrorCode").toString());
                    if (ErrorCode > 0) {
                        Toast.makeText(WalletTopUpByCardActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    }

                });            }

            @Override
            public void onCancelled() {

            }
        });
        getCardsAsyncTask.execute((Void)null);
    }
    void topUpByCard(){
        // The button animation starts before any work. It is stopped on every way out: a parse
        // failure, a response or an error.
        bankTransferBottomButtons.ConfirmButtonAnimation(true);
        TopUpModel topUpModel = new TopUpModel();
        topUpModel.setWalletId(Constants.walletID);
        topUpModel.setProviderId(provider.getId());
        // Confirm is enabled only while the amount text is non-empty, so an empty amount never
        // reaches this line. A comma counts as the decimal point, and text that does not parse as
        // a double ends the top-up here.
        try {
            topUpModel.setAmount(Double.parseDouble(amountEditText.getText().toString().replace(',', '.')));
        } catch (NumberFormatException e) {
            bankTransferBottomButtons.ConfirmButtonAnimation(false);
            return;
        }
        topUpModel.setCurrencyId(provider.getCurrencyId());
        // Sends the id of the first checked card, or "" when none is checked. Nothing here stops
        // the request in that case.
        topUpModel.setCardTokenId(getCheckedCard());
        // No external reference is sent; the field is always blank for card top-ups.
        topUpModel.setExternalReferanceNumber("");
        TopUpAsyncTask topUpAsyncTask = new TopUpAsyncTask(this, topUpModel, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                bankTransferBottomButtons.ConfirmButtonAnimation(false);
                TopUpResultModel topUpResult = (TopUpResultModel) result;
                // A non-empty payment URI means the payment must be finished on a web page, and
                // its outcome arrives in activityResultLauncher. A null or empty URI means no page
                // is needed, and success shows right away.
                if (topUpResult.getPaymentUri() != null && topUpResult.getPaymentUri().length() >0){
                    Intent intent = new Intent(WalletTopUpByCardActivity.this, WebViewActivity.class);
                    intent.putExtra("Title" , "Top UP");
                    intent.putExtra("Url" , topUpResult.getPaymentUri());
                    intent.putExtra("WithButton" , false);
                    activityResultLauncher.launch(intent);
                }else {
                    HashMap<String, String> metaData = new HashMap<>();
                    metaData.put("payment method" , "TopUp by card");
                    // Records the same event and shows the same success sheet as
                    // activityResultLauncher, so both paths end the same way.
                    DrappEventsTracker.getInstance().trackEvent(WalletTopUpByCardActivity.this, DrappEvents.AddPaymentInfo , metaData);
                    new BottomSheetTopUpResultFragment(WalletTopUpByCardActivity.this, true, new RequestResult() {
                        @Override
                        public void onSuccess() {
                            finish();
                            Constants.needClose = true;
                        }
                    }).show(getSupportFragmentManager(),"");
                }
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                bankTransferBottomButtons.ConfirmButtonAnimation(false);
                // The failure sheet's callback does nothing, so the screen stays open and the user
                // can try again.
                new BottomSheetTopUpResultFragment(WalletTopUpByCardActivity.this, false, new RequestResult() {
                    @Override
                    public void onSuccess() {

                    }
                }).show(getSupportFragmentManager(), "");
            }

            @Override
            public void onCancelled() {

            }
        });
        topUpAsyncTask.execute((Void)null);
    }
    /**
     * Scans the cards in list order and returns the id of the first one whose isChecked is true.
     * An empty list or no checked card gives "". For example, with A unchecked and B and C both
     * checked, B's id is returned.
     */
    String getCheckedCard(){
        for (int i=0; i<listCreditCard.size(); i++){
            if (listCreditCard.get(i).isChecked()){
                return listCreditCard.get(i).getId();
            }
        }
        return "";
    }
    void getCardsUrl(){
        // The loader stays up while the URL is requested; onResponse and onError both hide it.
        showLoader(getString(R.string.add_card2), getString(R.string.Wait_for_result));
        GetAddCardUrlAsyncTask getAddCardUrlAsyncTask = new GetAddCardUrlAsyncTask(this, provider.getCurrencyId(), new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                hideLoader();
                AddCardsUrlModel model = (AddCardsUrlModel) result;
                Intent intent = new Intent(WalletTopUpByCardActivity.this, WebViewActivity.class);
                // The mobile number extra is sent blank for the add-card page.
                intent.putExtra("MobileNumber", "");
                intent.putExtra("Title" , getString(R.string.add_card2));
                intent.putExtra("Url" , model.getPaymentUri());
                intent.putExtra("WithButton" , false);
                // Launched through activityResultAddCardLauncher, so a RESULT_OK return triggers
                // getCards and the card list is refreshed.
                activityResultAddCardLauncher.launch(intent);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // Unlike getCards, this path shows MessageBody for every error, with no ErrorCode
                // check, after hiding the loader on the UI thread.
                runOnUiThread(()->{
                    hideLoader();
                    Toast.makeText(WalletTopUpByCardActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        getAddCardUrlAsyncTask.execute((Void)null);
    }
}

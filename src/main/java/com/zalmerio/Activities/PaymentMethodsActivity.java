/*
 * Lists the patient's wallets and saved cards, reloading them each time the screen resumes, and
 * lets the user add a card, top up a wallet or delete a card by swiping. getPaymentMethods fetches
 * the data and splits each returned payment method into three lists: one add-card entry per
 * currency, the wallets that exist, and all cards flattened together. fillAdapterWallet and
 * fillAdapterCreditCard then bind those lists. The add-card link reads paymentMethodMainModel and
 * the lists from the last response, so it does nothing until a response has put at least one
 * wallet in listWallet. A swipe asks for confirmation in deleteCard, and the card leaves the list
 * only after the server confirms the delete.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.CardsAdapter;
import com.zalmerio.Adapters.WalletAdapter;
import com.zalmerio.Asynctasks.DeleteCardAsyncTask;
import com.zalmerio.Asynctasks.GetAddCardUrlAsyncTask;
import com.zalmerio.Asynctasks.GetPaymentMethodsAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Fragments.BottomSheetAddCard;
import com.zalmerio.Fragments.BottomSheetSelectCurrencyFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.SwipeToDeleteCallback;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddCardsUrlModel;
import com.zalmerio.Models.CreditCardModel;
import com.zalmerio.Models.PaymentMethodMainModel;
import com.zalmerio.Models.PaymentMethodsModel;
import com.zalmerio.Models.WalletModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PaymentMethodsActivity extends BaseActivity {

    DrappActionBar paymentMethodsActionBar;
    RecyclerView walletRecyclerView;
    RecyclerView cardsRecyclerView;
    AppCompatTextView addCardTextView;
    LinearLayoutCompat noResultFoundLayout;
    ShimmerFrameLayout paymentMethodsShimmer;
    LinearLayoutCompat dataLayout;

    /**
     * Cards from every currency, flattened in response order. Each response assigns a new list
     * rather than clearing this one, and deleteCard relies on that to notice a reload.
     */
    List<CreditCardModel> listCreditCard = new ArrayList<>();
    CardsAdapter cardsAdapter;
    /**
     * Holds only the payment methods that carry a wallet, so it can be shorter than listAddCard.
     */
    ArrayList<WalletModel> listWallet = new ArrayList<>();
    /**
     * Holds one entry per payment method, with its currency id, currency code and add-card title.
     * It feeds the currency picker, so a picked position also indexes getPatientPaymentMethods().
     */
    ArrayList<WalletModel> listAddCard = new ArrayList<>();
    /**
     * Holds the last successful response and stays null until the first one arrives.
     */
    PaymentMethodMainModel paymentMethodMainModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_methods);

        initializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the MoEngage in-app context to this screen on every start.
        Set<String> strings = new HashSet<>();
        strings.add("Payment Methods");
        MoEInAppHelper.getInstance().setInAppContext(strings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constants.needClose = false;
        // Reloads on every resume, so cards added in the web view or wallet balances changed by a
        // top-up show up when the user comes back.
        getPaymentMethods();
    }

    void initializeControls() {
        paymentMethodsActionBar = findViewById(R.id.PaymentMethodsActionBar);
        walletRecyclerView = findViewById(R.id.WalletRecyclerView);
        cardsRecyclerView = findViewById(R.id.CardsRecyclerView);
        addCardTextView = findViewById(R.id.AddCardTextView);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        paymentMethodsShimmer = findViewById(R.id.PaymentMethodsShimmer);
        dataLayout = findViewById(R.id.DataLayout);
        initializeControlsEvents();
    }

    void initializeControlsEvents() {
        paymentMethodsActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }
        });
        // With no wallets the click is ignored. With exactly one wallet, the add-card sheet opens
        // for the first payment method. With two or more, the user first picks a currency from
        // listAddCard, and the chosen position selects the sheet's data.
        addCardTextView.setOnClickListener(view -> {
            if (listWallet != null && listWallet.size() > 0) {
                if (listWallet.size() > 1) {

                    new BottomSheetSelectCurrencyFragment(this, listAddCard, position -> {

                        // Icons and both pop-up messages follow the chosen currency.
                        new BottomSheetAddCard(this, paymentMethodMainModel.getPatientPaymentMethods().get(position).getAddCardIcons(),
                                paymentMethodMainModel.getPatientPaymentMethods().get(position).getWalletCardIcons(), paymentMethodMainModel.getPatientPaymentMethods().get(position).getAddCardPopUpMessage(),
                                paymentMethodMainModel.getPatientPaymentMethods().get(position).getWalletPopUpMessage(), new BottomSheetAddCard.IBottomSheetAddCard() {
                            @Override
                            public void onAddCardClick() {
                                // Uses the currency id of the listAddCard entry at the picked
                                // position.
                                getCardsUrl(listAddCard.get(position).getCurrencyId());
                            }

                            @Override
                            public void onTopUpClick() {
                                Intent intent = new Intent(PaymentMethodsActivity.this, WalletTopUpByCardActivity.class);
                                intent.putExtra("Providers", paymentMethodMainModel.getPatientPaymentMethods().get(position).getWalletCardProvider().getProviders());
                                intent.putExtra("IconsUrl", paymentMethodMainModel.getPatientPaymentMethods().get(position).getWalletCardProvider().getIconsUrl());
                                // The wallet id goes into the static Constants.walletID, not into
                                // the intent. The providers and icons URL travel as extras.
                                Constants.walletID = listWallet.get(position).getId();
                                startActivity(intent);
                            }
                        }).show(getSupportFragmentManager(), "");


                    }).show(getSupportFragmentManager(), "");

                } else {

                    new BottomSheetAddCard(this, paymentMethodMainModel.getPatientPaymentMethods().get(0).getAddCardIcons(),
                            paymentMethodMainModel.getPatientPaymentMethods().get(0).getWalletCardIcons()
                            , paymentMethodMainModel.getPatientPaymentMethods().get(0).getAddCardPopUpMessage(),
                            paymentMethodMainModel.getPatientPaymentMethods().get(0).getWalletPopUpMessage(), new BottomSheetAddCard.IBottomSheetAddCard() {
                        @Override
                        public void onAddCardClick() {
                            // In the single-wallet case, the currency comes from the only wallet
                            // rather than from listAddCard.
                            getCardsUrl(listWallet.get(0).getCurrencyId());
                        }

                        @Override
                        public void onTopUpClick() {
                            Intent intent = new Intent(PaymentMethodsActivity.this, WalletTopUpByCardActivity.class);
                            intent.putExtra("Providers", paymentMethodMainModel.getPatientPaymentMethods().get(0).getWalletCardProvider().getProviders());
                            intent.putExtra("IconsUrl", paymentMethodMainModel.getPatientPaymentMethods().get(0).getWalletCardProvider().getIconsUrl());
                            Constants.walletID = listWallet.get(0).getId();
                            startActivity(intent);
                        }
                    }).show(getSupportFragmentManager(), "");

                }
            }

        });
    }

    /**
     * Builds a new adapter on every call, replacing the previous one. An empty wallet list simply
     * shows no rows, with no empty-state view.
     */
    void fillAdapterWallet() {
        WalletAdapter walletAdapter = new WalletAdapter(this, listWallet);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        walletRecyclerView.setLayoutManager(linearLayoutManager);
        walletRecyclerView.setAdapter(walletAdapter);


    }

    /**
     * A null or empty card list hides the card list and shows the no-result layout.
     * Swipe-to-delete is attached only when there is at least one card.
     */
    void fillAdapterCreditCard() {
        if (listCreditCard != null && listCreditCard.size() > 0) {
            cardsAdapter = new CardsAdapter(this, listCreditCard);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            cardsRecyclerView.setLayoutManager(linearLayoutManager);
            cardsRecyclerView.setAdapter(cardsAdapter);
            cardsRecyclerView.setVisibility(View.VISIBLE);
            noResultFoundLayout.setVisibility(View.GONE);
            enableSwipeToDeleteAndUndo();
        } else {
            cardsRecyclerView.setVisibility(View.GONE);
            noResultFoundLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The shimmer covers the data layout until a response arrives. onError hides it as well.
     */
    void getPaymentMethods() {
        paymentMethodsShimmer.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        // The callbacks run in this order: a response fills all three lists and rebinds both
        // adapters, and an error shows the server's "MessageBody" text as a toast.
        GetPaymentMethodsAsyncTask getPaymentMethodsAsyncTask = new GetPaymentMethodsAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                paymentMethodsShimmer.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                paymentMethodMainModel = (PaymentMethodMainModel) result;
                ArrayList<PaymentMethodsModel> paymentMethodsList = paymentMethodMainModel.getPatientPaymentMethods();

                // Fresh lists are assigned instead of clearing the old ones, so a delete still
                // waiting on an older list can detect the change by reference.
                listWallet = new ArrayList<>();
                listCreditCard = new ArrayList<>();
                listAddCard = new ArrayList<>();
                for (PaymentMethodsModel paymentMethod : paymentMethodsList) {

                    // Every payment method yields an add-card entry, even when it has no wallet.
                    WalletModel walletModel = new WalletModel();
                    walletModel.setCurrencyId(paymentMethod.getCurrencyId());
                    walletModel.setCurrencyCode(paymentMethod.getCurrencyCode());
                    walletModel.setTitle(paymentMethod.getAddCardTitle());

                    listAddCard.add(walletModel);

                    if (paymentMethod != null && paymentMethod.getWallet() != null) {
                        // Copies the method's icons URL onto its wallet before the wallet is
                        // listed, so the wallet adapter can show the provider icons.
                        paymentMethod.getWallet().setWalletProviderIcons(paymentMethod.getIconsUrl());
                        listWallet.add(paymentMethod.getWallet());
                    }

                    if (paymentMethod != null && paymentMethod.getCreditCards() != null) {
                        listCreditCard.addAll(paymentMethod.getCreditCards());
                    }


                }
                fillAdapterWallet();
                fillAdapterCreditCard();

            }

            @Override
            public void onError(HashMap<String, Object> map) {
                runOnUiThread(() -> {
                    paymentMethodsShimmer.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(PaymentMethodsActivity.this, map.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        getPaymentMethodsAsyncTask.execute((Void) null);
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Passes the row's adapter position at swipe time. This index is used later
                // against listCreditCard.
                final int position = viewHolder.getAdapterPosition();
                deleteCard(position);
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(cardsRecyclerView);
    }

    void deleteCard(final int position) {
        // Rebinds the swiped row so it slides back into view while the dialog is open. On cancel,
        // nothing more happens and the card stays.
        cardsAdapter.notifyItemChanged(position);

        showDrappAlert(getString(R.string.delete_card), getString(R.string.are_you_sure_you_want_to_delete), getString(R.string.delete), getString(R.string.cancel), new AlertResult() {
            @Override
            public void onOkClicked() {

                // Keeps a reference to the list as it was when the delete was confirmed, for
                // comparison when the server answers.
                final List<CreditCardModel> cards = listCreditCard;
                DeleteCardAsyncTask deleteCardAsyncTask = new DeleteCardAsyncTask(PaymentMethodsActivity.this, listCreditCard.get(position).getId(), new RequesterResult() {
                    @Override
                    public void onResponse(Object result) {
                        runOnUiThread(() -> {

                            String res = (String) result;
                            // If a resume reload replaced listCreditCard while the request was
                            // running, the stored position belongs to the old list, so removal is
                            // skipped and the reloaded data stays as fetched.
                            if (cards == listCreditCard) {
                                listCreditCard.remove(position);
                                cardsAdapter.notifyItemRemoved(position);
                            }

                        });


                    }

                    @Override
                    public void onError(HashMap<String, Object> map) {
                        runOnUiThread(() -> Toast.makeText(PaymentMethodsActivity.this, map.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onCancelled() {

                    }
                });

                deleteCardAsyncTask.execute((Void) null);
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * Shows a loader, asks the server for an add-card page for the given currency, and opens it in
     * WebViewActivity. The loader is hidden on both success and error.
     */
    void getCardsUrl(int currencyId) {
        showLoader(getString(R.string.add_card2), getString(R.string.Wait_for_result));
        GetAddCardUrlAsyncTask getAddCardUrlAsyncTask = new GetAddCardUrlAsyncTask(this, currencyId, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                hideLoader();
                AddCardsUrlModel addCardsUrlModel = (AddCardsUrlModel) result;

                Intent intent = new Intent(PaymentMethodsActivity.this, WebViewActivity.class);
                intent.putExtra("MobileNumber", "");
                intent.putExtra("Title", getString(R.string.add_card2));
                // Passes the returned payment URI as the page to load, with the add-card title, an
                // empty mobile number and no button.
                intent.putExtra("Url", addCardsUrlModel.getPaymentUri());
                intent.putExtra("WithButton", false);
                startActivity(intent);
            }

            @Override
            public void onError(final HashMap<String, Object> errorMessage) {

                PaymentMethodsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                        Toast.makeText(PaymentMethodsActivity.this, errorMessage.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        getAddCardUrlAsyncTask.execute((Void) null);
    }


}

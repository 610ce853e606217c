/*
 * Shows one wallet's balance, an optional total row and its transaction list, all taken from the
 * starting intent, and opens the top-up screen for the same currency. onCreate reads the extras
 * into fields before calling initializeControls, which binds views, fills the amount texts, wires
 * the action bar and bottom buttons, then fills the list through fillAdapter. onResume closes the
 * screen whenever the shared Constants.needClose flag is set.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.WalletTransactionAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Models.WalletTransactionModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WalletDetailActivity extends BaseActivity {

    AppCompatTextView walletAmountTextView;
    RecyclerView walletTransactionRecyclerView;
    AppCompatTextView noResultFoundTextView;
    LinearLayoutCompat noResultFoundLayout;
    String amount;
    int currencyId;
    String totalAmount;
    DrappBottomButtons walletDetailBottomButton;
    DrappActionBar walletDetailActionBar;
    LinearLayoutCompat totalAmountLayout;
    AppCompatTextView walletTotalTextView;
    /**
     * Replaced in onCreate by the intent extra, so it is null when the "wallet_transaction" extra
     * is absent; fillAdapter checks for that.
     */
    ArrayList<WalletTransactionModel> listTransactions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        // Extras must be read before initializeControls, because it decides the total row's
        // visibility from totalAmount; a missing currencyId becomes 0 and is passed on unchanged
        // to the top-up screen.
        amount = getIntent().getStringExtra("amount");
        totalAmount = getIntent().getStringExtra("totalAmount");
        currencyId = getIntent().getIntExtra("currencyId",0);
        listTransactions = getIntent().getParcelableArrayListExtra("wallet_transaction");
        initializeControls();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each start sets the in-app messaging context to this screen's label, so the label is set
        // again whenever the user comes back from another screen.
        Set<String> set = new HashSet<>();
        set.add("Wallet Details");

        MoEInAppHelper.getInstance().setInAppContext(set);
    }

    void initializeControls() {
        walletAmountTextView = (AppCompatTextView)findViewById(R.id.WalletAmountTextView);
        noResultFoundTextView = (AppCompatTextView)findViewById(R.id.NoResultFoundTextView);
        walletTransactionRecyclerView = (RecyclerView) findViewById(R.id.WalletTransactionRecyclerView);
        noResultFoundLayout = (LinearLayoutCompat) findViewById(R.id.NoResultFoundLayout);
        walletDetailBottomButton = (DrappBottomButtons)findViewById(R.id.WalletDetailBottomButton);
        walletDetailActionBar = (DrappActionBar) findViewById(R.id.WalletDetailActionBar);
        totalAmountLayout = (LinearLayoutCompat) findViewById(R.id.TotalAmountLayout);
        walletTotalTextView = (AppCompatTextView) findViewById(R.id.WalletTotalTextView);

        // The total row shows only for a non-empty totalAmount; for null or "" it is hidden and
        // only the amount is shown, which both branches set.
        if(totalAmount != null && !totalAmount.equals("")){
            walletAmountTextView.setText(amount);
            walletTotalTextView.setText(totalAmount);
            totalAmountLayout.setVisibility(View.VISIBLE);

        }
        else{
            walletAmountTextView.setText(amount);
            totalAmountLayout.setVisibility(View.GONE);
        }
        initializeControlsEvents();

        fillAdapter();
    }


    void initializeControlsEvents() {
        walletDetailActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchButtonClick() {
            }

            @Override
            public void OnSearchButtonClick(String SearchTerm) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnBackClick() {
                // The back arrow behaves like the system back button; the other action-bar
                // callbacks are left empty.
                onBackPressed();
            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchTextChanged(String SearchTerm) {

            }
        });

        walletDetailBottomButton.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Top-up is opened with only the currency id, so withAddCard falls back to its
                // default of true there.
                Intent intent = new Intent(WalletDetailActivity.this,WalletTopUpActivity.class);
                intent.putExtra("currencyId",currencyId);
                startActivity(intent);

            }

            @Override
            public void OnCancelClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Constants.needClose is a static flag also checked by WalletTopUpActivity, so setting it
        // closes each of these screens as it comes back to the foreground.
        if (Constants.needClose)
            finish();
    }

    void fillAdapter() {
        // With a null or empty list the placeholder is shown and the list hidden; otherwise the
        // placeholder is hidden and the list keeps the visibility given by the layout.
        if (listTransactions != null && listTransactions.size() > 0)
        {
            WalletTransactionAdapter adapter = new WalletTransactionAdapter(this, listTransactions);
            walletTransactionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            walletTransactionRecyclerView.setAdapter(adapter);
            noResultFoundLayout.setVisibility(View.GONE);
        }

        else {
            noResultFoundLayout.setVisibility(View.VISIBLE);
            walletTransactionRecyclerView.setVisibility(View.GONE);
        }



    }

}

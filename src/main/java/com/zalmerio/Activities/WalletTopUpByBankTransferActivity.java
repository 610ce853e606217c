/*
 * Shows the bank transfer details passed in the starting intent as a list, with a back arrow and a
 * confirm button that both return to the previous screen. initializeControls binds the views,
 * builds the adapter from the "bankTransferData" extra and then calls initializeEvents to attach
 * the handlers.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.BankTransferAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Models.BankTransferModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WalletTopUpByBankTransferActivity extends BaseActivity {

    DrappActionBar bankTransferActionBar;
    DrappBottomButtons bankTransferBottomButtons;
    RecyclerView bankTransferRecyclerView;
    /**
     * Taken from the intent in initializeControls; it is null when the extra is missing and is
     * passed to the adapter as is.
     */
    ArrayList<BankTransferModel> bankTransferData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_top_up_by_bank_transfer);
        initializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Set<String> set = new HashSet<>();
        set.add("Top Up Wallet by Bank Transfer");

        MoEInAppHelper.getInstance().setInAppContext(set);
    }

    void initializeControls(){
        bankTransferActionBar = (DrappActionBar)findViewById(R.id.BankTransferActionBar);
        bankTransferBottomButtons = (DrappBottomButtons)findViewById(R.id.BankTransferBottomButtons);
        bankTransferRecyclerView = (RecyclerView)findViewById(R.id.BankTransferRecyclerView);

        // The list is read from the intent only once, when the views are first bound in onCreate.
        bankTransferData = getIntent().getParcelableArrayListExtra("bankTransferData");
        BankTransferAdapter adapter = new BankTransferAdapter(this,bankTransferData);
        bankTransferRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankTransferRecyclerView.setAdapter(adapter);
        // Handlers are attached only after the views above are found, since setEventHandler is
        // called on those fields.
        initializeEvents();
    }
    void initializeEvents(){
        bankTransferActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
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

        bankTransferBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Confirm submits nothing here; it just closes the screen like the back arrow, and
                // cancel does nothing.
                onBackPressed();

            }

            @Override
            public void OnCancelClick() {

            }
        });
    }
}

/*
 * Lists the top-up providers handed over in the "Providers" intent extra. The "Title" extra goes
 * on the action bar and the "Description" extra is rendered as HTML above the list. onCreate reads
 * the extras before initializeControls, which uses title, and it calls initializeControls before
 * touching titleTextView or fillAdapter, since those views are looked up there. Each time the
 * screen resumes, it checks the shared Constants.needClose flag, which
 * WalletTopUpByPromocodeActivity raises after a successful top-up, and closes itself when the flag
 * is set.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.ProvidersAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Models.ProvidersModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WalletTopUpListActivity extends BaseActivity {

    ArrayList<ProvidersModel> providersModels = new ArrayList<>();
    RecyclerView walletTopUpRecyclerView;
    ProvidersAdapter providersAdapter;
    DrappActionBar walletTopUpListActionBar;
    AppCompatTextView titleTextView;
    String title = "";
    String description = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_top_up_list);
        // Null when the extra is absent; the list is handed to the adapter as it is.
        providersModels = getIntent().getParcelableArrayListExtra("Providers");
        title = getIntent().getStringExtra("Title");
        description = getIntent().getStringExtra("Description");
        initializeControls();

        // With no description, the text view keeps whatever the layout gives it. Compact mode
        // separates block elements with single line breaks.
        if (description != null) {
            titleTextView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        }

        fillAdapter();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String>  screenStr = new HashSet<>();
        screenStr.add("Wallet Top Up List");
        MoEInAppHelper.getInstance().setInAppContext(screenStr);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is only read here, never cleared, so it stays set for anything else that checks
        // it.
        if(Constants.needClose)
            finish();
    }

    void fillAdapter() {
        // The adapter is built once per creation from the list in the intent; nothing here
        // refreshes it later.
        providersAdapter = new ProvidersAdapter(WalletTopUpListActivity.this, providersModels);
        walletTopUpRecyclerView.setLayoutManager(new LinearLayoutManager(WalletTopUpListActivity.this));
        walletTopUpRecyclerView.setAdapter(providersAdapter);
    }


    void initializeControls() {

        walletTopUpListActionBar = findViewById(R.id.WalletTopUpListActionBar);
        titleTextView = findViewById(R.id.TitleTextView);
        walletTopUpRecyclerView = findViewById(R.id.WalletTopUpRecyclerView);
        // Null when the "Title" extra is missing, because onCreate assigns the extra directly over
        // the empty default.
        walletTopUpListActionBar.setTitleText(title);
        initializeEvents();
    }

    void initializeEvents() {
        walletTopUpListActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                // Back goes through the activity's normal back handling, the same as the system
                // back key.
                onBackPressed();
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
    }
}

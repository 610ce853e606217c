/*
 * Lists the ways to top up a wallet for one currency, loading them in the background while a
 * shimmer placeholder is shown. onCreate reads the currency id and withAddCard flag, binds views,
 * then calls getData, which starts GetWalletTopUpMethodsAsyncTask; its callback builds the adapter
 * through fillAdapter and swaps the shimmer for the list. onResume closes the screen when the
 * shared Constants.needClose flag is set.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.WalletTopUpRecyclerViewAdapter;
import com.zalmerio.Asynctasks.GetWalletTopUpMethodsAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.WalletTopUpMethodsModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class WalletTopUpActivity extends BaseActivity {

    RecyclerView walletTopUpRecyclerView;
    WalletTopUpRecyclerViewAdapter adapter;
    DrappActionBar walletTopUpActionBar;
    ShimmerFrameLayout walletToUpShimmer;
    int currencyId;
    boolean withAddCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_top_up);
        currencyId = getIntent().getIntExtra("currencyId", 0);
        // Defaults to true when the caller leaves it out, as WalletDetailActivity does; it is
        // handed to the adapter unchanged.
        withAddCard = getIntent().getBooleanExtra("withAddCard",true);
        // initializeControls must come first, because getData changes the visibility of the views
        // it binds.
        initializeControls();
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Set<String> set = new HashSet<>();
        set.add("Wallet Top Up");

        MoEInAppHelper.getInstance().setInAppContext(set);
    }

    void initializeControls() {
        walletTopUpRecyclerView = (RecyclerView) findViewById(R.id.WalletTopUpRecyclerView);
        walletTopUpActionBar = (DrappActionBar) findViewById(R.id.WalletTopUpActionBar);
        walletToUpShimmer = (ShimmerFrameLayout) findViewById(R.id.WalletToUpShimmer);

        walletTopUpActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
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
    }

    /**
     * A new adapter is built on every call, so each successful load replaces the whole list
     * instead of merging into it.
     */
    void fillAdapter(ArrayList<WalletTopUpMethodsModel> items) {
        adapter = new WalletTopUpRecyclerViewAdapter(this, withAddCard, items);
        walletTopUpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        walletTopUpRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Constants.needClose)
            finish();
    }

    void getData() {
        // The list stays hidden and the shimmer shown until a response arrives; on an error or
        // cancel they are not switched back, so the shimmer remains.
        walletTopUpRecyclerView.setVisibility(View.GONE);
        walletToUpShimmer.setVisibility(View.VISIBLE);
        GetWalletTopUpMethodsAsyncTask getWalletTopUpMethodsAsyncTask = new GetWalletTopUpMethodsAsyncTask(this, currencyId, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The result is cast unchecked to a list of top-up methods; the adapter is filled
                // before the list is made visible.
                ArrayList<WalletTopUpMethodsModel> items = (ArrayList<WalletTopUpMethodsModel>) result;
                fillAdapter(items);
                walletTopUpRecyclerView.setVisibility(View.VISIBLE);
                walletToUpShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onError(HashMap<String, Object> messageMap) {
                // The toast is posted through runOnUiThread and shows the "MessageBody" entry of
                // the error map, which must be present, since toString on a missing entry's null
                // throws.
                runOnUiThread(() -> Toast.makeText(WalletTopUpActivity.this, messageMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());

            }

            @Override
            public void onCancelled() {

            }
        });
        // The task takes no parameters, so a single null Void is passed to execute.
        getWalletTopUpMethodsAsyncTask.execute((Void) null);
    }

}

/*
 * Shows a list of benefit entries fetched by one of several async tasks, chosen by the
 * "appActionType" intent extra, and lets the user switch between the full list and purchases with
 * a two-choice control. Every loader shares the single `items` list. Each one clears it, refills
 * it from the response and attaches a fresh adapter. It then hides the shimmer placeholder and
 * shows either the list or the empty-result layout. The "fromExplore" and "title" extras adjust
 * the header before the first load, and "caseId" is used only by the by-case request.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.AllBenefitAdapter;
import com.zalmerio.Adapters.PurchasedBenefitAdapter;
import com.zalmerio.Asynctasks.GetAllBenefitsAsyncTask;
import com.zalmerio.Asynctasks.GetBenefitByCaseAsyncTask;
import com.zalmerio.Asynctasks.GetMyPackagesAsyncTask;
import com.zalmerio.Asynctasks.GetMyPurchasesAsyncTask;
import com.zalmerio.Asynctasks.GetMyVouchersAsyncTask;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AllBenefitModel;
import com.zalmerio.Models.BenefitDataModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBenefitActivity extends BaseActivity {

    AppCompatImageButton backButton;
    RecyclerView benefitRecyclerView;
    AllBenefitAdapter adapter;
    /**
     * Backing list handed to every adapter; loaders clear and refill this same instance instead of
     * replacing it, so repeated loads replace the rows rather than add to them.
     */
    ArrayList<BenefitDataModel> items;
    ArrayList<BenefitDataModel> listAllBenefits;
    ArrayList<BenefitDataModel> listMyPurchases;
    AppCompatTextView title;
    LinearLayoutCompat noResultFoundLayout;
    ShimmerFrameLayout shimmer;
    DrappChoiceButton choiceButtons;
    boolean goToPurchase;
    boolean fromExplore = false;
    /**
     * Read from the intent and passed only to GetBenefitByCaseAsyncTask; it is null when the
     * intent carries no "caseId" extra.
     */
    String caseId;
    String titleText;
    /**
     * Default load mode when the intent has no "appActionType" extra; onCreate switches on this
     * value, and a value matching none of its cases starts no request at all.
     */
    int appActionType = Enums.AppActionType.Benefits_MyPurchases.getValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_benefit);

        backButton = findViewById(R.id.ActionBarBackButton);
        choiceButtons = findViewById(R.id.choiceButtons);
        benefitRecyclerView = findViewById(R.id.BenefitRecyclerView);
        shimmer = findViewById(R.id.shimmer);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        title = findViewById(R.id.title);

        fromExplore = getIntent().getBooleanExtra("fromExplore", false);
        goToPurchase = getIntent().getBooleanExtra("goToPurchase", false);

        caseId = getIntent().getStringExtra("caseId");

        // With the key present, getIntExtra's fallback repeats the field default, so a missing or
        // non-int value still leaves the default mode.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("appActionType")) {
            appActionType = getIntent().getIntExtra("appActionType", Enums.AppActionType.Benefits_MyPurchases.getValue());
        }

        // Coming from explore, the choice control is removed, so the user stays on whatever list
        // the action type loads, under the generic benefits heading.
        if (fromExplore) {
            choiceButtons.setVisibility(View.GONE);
            title.setText(getString(R.string.benefits));
        }

        // Runs after the fromExplore branch, so an explicit "title" extra overrides the benefits
        // heading set there.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("title")) {
            titleText = getIntent().getStringExtra("title");
            title.setText(titleText);
        }

        // An adapter over the still-empty list is attached at once, so the RecyclerView has an
        // adapter before any response arrives.
        items = new ArrayList<>();
        adapter = new AllBenefitAdapter(this, items);
        benefitRecyclerView.setAdapter(adapter);


        // Listeners are wired before the first request is started.
        initializeEvents();

        // Only these five raw values start a load; each maps to one loader method below.
        switch (appActionType) {
            case 62:
                getAllBenefits();
                break;
            case 63:
                getMyPurchases();
                break;
            case 67:
                getMyPackages();
                break;
            case 68:
                getBenefitByCase();
                break;
            case 69:
                getMyVouchers();
                break;
        }
    }

    void initializeEvents() {
        backButton.setOnClickListener(view -> finish());

        // First button reloads all benefits and second loads purchases; every click starts a new
        // request and puts the views back into the loading state.
        choiceButtons.setEventHandler(new DrappChoiceButton.IDrappChoiceButton() {
            @Override
            public void FirstButtonClick() {
                getAllBenefits();
            }

            @Override
            public void SecondButtonClick() {
                getMyPurchases();
            }
        });
    }

    /**
     * Shows the shimmer and hides both the list and the empty layout, so old rows are not visible
     * while the request runs.
     */
    void getAllBenefits() {
        shimmer.setVisibility(View.VISIBLE);
        benefitRecyclerView.setVisibility(View.GONE);
        noResultFoundLayout.setVisibility(View.GONE);

        new GetAllBenefitsAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                // The response is cast to AllBenefitModel and its data list is copied into items
                // after clearing.
                AllBenefitModel allBenefitModel = (AllBenefitModel) responseBody;
                items.clear();
                items.addAll(allBenefitModel.getData());
                // A new adapter is stored in the field and attached, replacing whatever adapter a
                // previous load left on the RecyclerView.
                adapter = new AllBenefitAdapter(MyBenefitActivity.this, items);
                benefitRecyclerView.setAdapter(adapter);
                shimmer.setVisibility(View.GONE);
                // Example: a response with 3 entries shows the list and hides the empty layout;
                // one with 0 entries hides the list and shows the empty layout.
                if (items.size() > 0) {

                    benefitRecyclerView.setVisibility(View.VISIBLE);
                    noResultFoundLayout.setVisibility(View.GONE);
                } else {
                    benefitRecyclerView.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HashMap<String, Object> Error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Same flow as getAllBenefits, but rows are rendered by PurchasedBenefitAdapter.
     */
    void getMyPurchases() {
        shimmer.setVisibility(View.VISIBLE);
        benefitRecyclerView.setVisibility(View.GONE);
        noResultFoundLayout.setVisibility(View.GONE);

        new GetMyPurchasesAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                AllBenefitModel allBenefitModel = (AllBenefitModel) responseBody;
                items.clear();
                items.addAll(allBenefitModel.getData());
                // Held in a local variable, so the `adapter` field keeps pointing to the last
                // AllBenefitAdapter while this one is on screen.
                PurchasedBenefitAdapter adapter = new PurchasedBenefitAdapter(MyBenefitActivity.this, items);
                benefitRecyclerView.setAdapter(adapter);
                shimmer.setVisibility(View.GONE);
                if (items.size() > 0) {
                    benefitRecyclerView.setVisibility(View.VISIBLE);
                    noResultFoundLayout.setVisibility(View.GONE);
                } else {
                    benefitRecyclerView.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HashMap<String, Object> Error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Same flow as getAllBenefits using GetMyVouchersAsyncTask; vouchers render through
     * AllBenefitAdapter.
     */
    void getMyVouchers() {
        shimmer.setVisibility(View.VISIBLE);
        benefitRecyclerView.setVisibility(View.GONE);
        noResultFoundLayout.setVisibility(View.GONE);

        new GetMyVouchersAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                AllBenefitModel allBenefitModel = (AllBenefitModel) responseBody;
                items.clear();
                items.addAll(allBenefitModel.getData());
                adapter = new AllBenefitAdapter(MyBenefitActivity.this, items);
                benefitRecyclerView.setAdapter(adapter);
                shimmer.setVisibility(View.GONE);
                if (items.size() > 0) {

                    benefitRecyclerView.setVisibility(View.VISIBLE);
                    noResultFoundLayout.setVisibility(View.GONE);
                } else {
                    benefitRecyclerView.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HashMap<String, Object> Error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Same flow as getAllBenefits using GetMyPackagesAsyncTask; packages render through
     * AllBenefitAdapter.
     */
    void getMyPackages() {
        shimmer.setVisibility(View.VISIBLE);
        benefitRecyclerView.setVisibility(View.GONE);
        noResultFoundLayout.setVisibility(View.GONE);

        new GetMyPackagesAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                AllBenefitModel allBenefitModel = (AllBenefitModel) responseBody;
                items.clear();
                items.addAll(allBenefitModel.getData());
                adapter = new AllBenefitAdapter(MyBenefitActivity.this, items);
                benefitRecyclerView.setAdapter(adapter);
                shimmer.setVisibility(View.GONE);
                if (items.size() > 0) {

                    benefitRecyclerView.setVisibility(View.VISIBLE);
                    noResultFoundLayout.setVisibility(View.GONE);
                } else {
                    benefitRecyclerView.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HashMap<String, Object> Error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Unlike the other loaders, this one does not switch the views into the loading state first;
     * visibility changes only once the response arrives.
     */
    void getBenefitByCase() {
        new GetBenefitByCaseAsyncTask(this, caseId, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                // Here the response is a plain list of BenefitDataModel rather than an
                // AllBenefitModel wrapper, so it is cast and copied directly.
                ArrayList<BenefitDataModel> benefits = (ArrayList<BenefitDataModel>) responseBody;
                items.clear();
                items.addAll(benefits);
                adapter = new AllBenefitAdapter(MyBenefitActivity.this, items);
                benefitRecyclerView.setAdapter(adapter);
                shimmer.setVisibility(View.GONE);
                if (items.size() > 0) {

                    benefitRecyclerView.setVisibility(View.VISIBLE);
                    noResultFoundLayout.setVisibility(View.GONE);
                } else {
                    benefitRecyclerView.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HashMap<String, Object> Error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged on every onStart, so each return to this screen records another screen view.
        DrappEventsTracker.getInstance().trackScreenView("My Benefit");
    }
}

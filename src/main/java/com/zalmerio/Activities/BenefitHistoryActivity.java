/*
 * Shows one benefit package's usage and its consultation history. The package comes from the
 * "package" intent extra. initializeControls fills the header with the title, subtitle, remaining
 * usage and a usage progress bar. getData then loads the history by package id on an async task. A
 * shimmer shows while loading, and afterwards either the list or a no-result layout.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.BenefitHistoryAdapter;
import com.zalmerio.Asynctasks.GetPackageHistoryAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.BenefitDetailsModel;
import com.zalmerio.Models.BenefitHistoryModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class BenefitHistoryActivity extends BaseActivity {
    BenefitDetailsModel benefitPackage;
    DrappActionBar actionBar;
    AppCompatTextView title, upToTextView, remaining;
    ProgressBar progressBar;
    RecyclerView historyRecyclerView;
    LinearLayoutCompat noResultFoundLayout;
    ShimmerFrameLayout shimmerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefit_hsitory);

        Intent intent = getIntent();
        // May be null when the extra is missing; the header fill-in below is then skipped.
        benefitPackage = intent.getParcelableExtra("package");

        initializeControls();
        getData();
    }

    void initializeControls() {

        actionBar = findViewById(R.id.actionBar);
        title = findViewById(R.id.title);
        upToTextView = findViewById(R.id.upToTextView);
        remaining = findViewById(R.id.remaining);
        progressBar = findViewById(R.id.progressBar);
        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        shimmerLayout = findViewById(R.id.ShimmerLayout);


        if (benefitPackage != null) {
            // title
            title.setText(Html.fromHtml(benefitPackage.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
            // upto limit
            upToTextView.setText(Html.fromHtml(benefitPackage.getSubTitle(), Html.FROM_HTML_MODE_COMPACT));
            // remaining limit
            if (benefitPackage.getRemainingUsage() != null && benefitPackage.getRemainingUsage().length() > 0) {
                remaining.setText(Html.fromHtml(benefitPackage.getRemainingUsage(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                remaining.setText("");
            }

            //progress
            progressBar.setProgress(benefitPackage.getPerOfUsage());
            if (benefitPackage.getPerOfUsage() == 100) {
                progressBar.setProgressDrawable(getDrawable(R.drawable.progress_layout_error));
            }

        }

        initializeEvents();
    }

    void initializeEvents() {
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });

    }

    void getData() {

        // Loading state: only the shimmer is visible until a callback settles which view to show.
        shimmerLayout.setVisibility(View.VISIBLE);
        historyRecyclerView.setVisibility(View.GONE);
        noResultFoundLayout.setVisibility(View.GONE);

        GetPackageHistoryAsyncTask getPackageHistoryAsyncTask = new GetPackageHistoryAsyncTask(this, benefitPackage.getId(), new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                // A null model, null list or empty list all fall through to the no-result layout.
                BenefitHistoryModel benefitHistoryModel = (BenefitHistoryModel) response;
                if (benefitHistoryModel != null && benefitHistoryModel.getConsultationList() != null && benefitHistoryModel.getConsultationList().size() > 0) {
                    // A new adapter and layout manager are attached on each response rather than
                    // updating an existing one.
                    BenefitHistoryAdapter benefitHistoryAdapter = new BenefitHistoryAdapter(BenefitHistoryActivity.this, benefitHistoryModel.getConsultationList());
                    historyRecyclerView.setLayoutManager(new LinearLayoutManager(BenefitHistoryActivity.this));
                    historyRecyclerView.setAdapter(benefitHistoryAdapter);
                    historyRecyclerView.setVisibility(View.VISIBLE);
                    noResultFoundLayout.setVisibility(View.GONE);
                } else {
                    historyRecyclerView.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.VISIBLE);
                }
                shimmerLayout.setVisibility(View.GONE);



            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // Errors are shown the same way as an empty history.
                historyRecyclerView.setVisibility(View.GONE);
                noResultFoundLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled() {

            }
        });

        // The task takes no parameters, so a null Void is passed to execute.
        getPackageHistoryAsyncTask.execute((Void) null);
    }
}

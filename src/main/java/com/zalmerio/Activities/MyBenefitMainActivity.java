/*
 * Fetches a list with MyBenefitMainAsyncTask once when the activity is created and shows it in a
 * RecyclerView through MyBenefitMainAdapter. Of the action bar callbacks, only back does anything:
 * it closes the activity. Each onStart records a screen-view event.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.MyBenefitMainAdapter;
import com.zalmerio.Asynctasks.MyBenefitMainAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBenefitMainActivity extends BaseActivity {

    DrappActionBar actionBar;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_benefit_main);

        actionBar = findViewById(R.id.ActionBar);
        recyclerView = findViewById(R.id.RecyclerView);

        // The interface requires every callback to be implemented; all but back are left empty, so
        // filter, search and edit actions do nothing here.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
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
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void onEditButtonClick() {

            }


        });

        // Data is loaded once per creation; returning to the activity through onStart does not
        // refetch.
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DrappEventsTracker.getInstance().trackScreenView("My Benefit Main");
    }

    void getData() {
        new MyBenefitMainAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                // The layout manager is set only when data arrives; until then the RecyclerView
                // has none and lays out no rows.
                MyBenefitMainAdapter adapter = new MyBenefitMainAdapter(MyBenefitMainActivity.this, (ArrayList) responseBody);
                recyclerView.setLayoutManager(new LinearLayoutManager(MyBenefitMainActivity.this));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(HashMap<String, Object> Error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}

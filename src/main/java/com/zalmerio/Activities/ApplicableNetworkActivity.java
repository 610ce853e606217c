/*
 * Lists the doctors in one package's network; the package id comes from the "packageId" extra.
 * Every load goes through ExploreSearch: at start, while typing, and after a result from
 * FilterActivity. It copies the shared filter options from Constants.searchFilterOptionModel, adds
 * a package filter, shows the shimmer, and on response shows either the list or a no-result
 * layout. The result of an empty-keyword search is cached in doctors, so clearing the search box
 * redisplays it without a new request.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.FindDoctorRecyclerViewAdapter;
import com.zalmerio.Asynctasks.SearchAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.Models.SearchModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ApplicableNetworkActivity extends BaseActivity {
    DrappActionBar actionBar;
    RecyclerView applicableNetworkRecyclerView;
    FindDoctorRecyclerViewAdapter adapter;
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat noResultFoundLayout;
    /**
     * Starts empty and is replaced only by a non-empty result of an empty-keyword search.
     */
    ArrayList<ExploreDoctorDataModel> doctors;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicable_network);
        initializeControls();
        id = getIntent().getStringExtra("packageId");
        doctors = new ArrayList<>();
        // The first load uses an empty keyword, which also fills the doctors cache.
        ExploreSearch("");
    }

    void initializeControls() {
        actionBar = findViewById(R.id.actionBar);
        applicableNetworkRecyclerView = findViewById(R.id.applicableNetworkRecyclerView);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        initializeEvents();
    }

    void initializeEvents() {
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                ApplicableNetworkActivity.this.finish();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String Keyword) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String SearchText) {
                // Typing clears the shared filter options, so keyword searches drop any filters
                // chosen earlier in FilterActivity.
                Constants.searchFilterOptionModel = new ArrayList<>();
                if (SearchText.length() > 0) {
                    ExploreSearch(SearchText);
                } else {
                    shimmerLayout.setVisibility(View.GONE);
                    noResultFoundLayout.setVisibility(View.GONE);
                    applicableNetworkRecyclerView.setVisibility(View.VISIBLE);
                    adapter = new FindDoctorRecyclerViewAdapter(ApplicableNetworkActivity.this, doctors);
                    applicableNetworkRecyclerView.setLayoutManager(new LinearLayoutManager(ApplicableNetworkActivity.this));
                    applicableNetworkRecyclerView.setAdapter(adapter);
                    // Setting the cache size to the item count keeps every row's view cached.
                    applicableNetworkRecyclerView.setItemViewCacheSize(doctors.size());
                }
            }

            @Override
            public void onFilterClick() {
                Intent intent = new Intent(ApplicableNetworkActivity.this, FilterActivity.class);
                intent.putExtra("packageId", id);
                activityResultLauncher.launch(intent);
            }

            @Override
            public void onEditButtonClick() {

            }
        });
    }

    void ExploreSearch(String SearchText) {
        SearchModel searchModel = new SearchModel();
        // A new list is built so the package filter added below does not change the shared
        // Constants list.
        if (Constants.searchFilterOptionModel != null && Constants.searchFilterOptionModel.size() > 0) {
            searchModel.setFilterOptions(new ArrayList<>(Constants.searchFilterOptionModel));
        }
        searchModel.setKeyword(SearchText);
        searchModel.setNameOrId("");
        searchModel.setPageSize(0);
        searchModel.setPageNumber(0);
        ArrayList<String> l = new ArrayList<>();
        l.add(id);
        if (searchModel.getFilterOptions() != null) {
            // The package filter, option code 10 with the package id as its only value, is added
            // on every call, so each search is limited to this package.
            searchModel.getFilterOptions().add(new SearchFilterOptionModel(10, l, null));
        } else {
            List<SearchFilterOptionModel> filterOptions = new ArrayList<>();
            filterOptions.add(new SearchFilterOptionModel(10, l, null));
            searchModel.setFilterOptions(filterOptions);
        }
        shimmerLayout.setVisibility(View.VISIBLE);
        applicableNetworkRecyclerView.setVisibility(View.GONE);
        noResultFoundLayout.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", SearchText);
        applicableNetworkRecyclerView.setVisibility(View.GONE);
        Log.d("Explore Search", new Date().toString());
        SearchAsyncTask exploreSearchAsyncTask = new SearchAsyncTask(ApplicableNetworkActivity.this, searchModel, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object result) {
                if (ApplicableNetworkActivity.this == null)
                    return;
                if (ApplicableNetworkActivity.this == null)
                    return;
                runOnUiThread(() -> {
                    Log.d("Explore Search", new Date().toString());
                    ArrayList<ExploreDoctorDataModel> arrayList = (ArrayList<ExploreDoctorDataModel>) result;
                    if (arrayList != null && arrayList.size() > 0) {
                        // Only an empty-keyword result replaces the cache. Example: a keyword
                        // search returning 3 doctors shows those 3, while doctors keeps the full
                        // unfiltered list for when the box is cleared.
                        if (SearchText.length() == 0) {
                            doctors = arrayList;
                        }
                        shimmerLayout.setVisibility(View.GONE);
                        applicableNetworkRecyclerView.setVisibility(View.VISIBLE);
                        noResultFoundLayout.setVisibility(View.GONE);
                        adapter = new FindDoctorRecyclerViewAdapter(ApplicableNetworkActivity.this, arrayList);
                        applicableNetworkRecyclerView.setLayoutManager(new LinearLayoutManager(ApplicableNetworkActivity.this));
                        applicableNetworkRecyclerView.setAdapter(adapter);
                        applicableNetworkRecyclerView.setItemViewCacheSize(arrayList.size());
                    } else {
                        shimmerLayout.setVisibility(View.GONE);
                        applicableNetworkRecyclerView.setVisibility(View.GONE);
                        noResultFoundLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                if (ApplicableNetworkActivity.this == null)
                    return;
                if (ApplicableNetworkActivity.this == null)
                    return;
                runOnUiThread(() -> {
                    // show error
                    Toast.makeText(ApplicableNetworkActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }
        });
        exploreSearchAsyncTask.execute((Void) null);
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Reloads only on result code 2 with non-null data, using an empty keyword and
                // whatever filters Constants now holds.
                if (result.getResultCode() == 2) {
                    if (result.getData() != null) {
                        ExploreSearch("");
                    }
                }
            });
}

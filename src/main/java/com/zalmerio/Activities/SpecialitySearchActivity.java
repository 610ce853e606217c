/*
 * Lists the doctors in one category and lets the user narrow the list by typing. onCreate takes
 * the category id and name from the intent, sets the action bar title and calls GetData. GetData
 * runs a server search filtered by that category, then hides the shimmer placeholder and shows
 * either the list or a no-results layout. Text typed in the action bar is passed to the adapter's
 * filter, so narrowing happens locally on the rows already loaded.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.ExploreSearchAdapter;
import com.zalmerio.Asynctasks.SearchAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.Models.SearchModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpecialitySearchActivity extends BaseActivity implements DrappActionBar.IDrappActionBar {

    RecyclerView SpecialitySearchRecyclerView;
    DrappActionBar SpecialitySearchActionBar;
    ExploreSearchAdapter exploreSearchAdapter;
    LinearLayoutCompat NoResultFoundLayout;
    ShimmerFrameLayout SearchSpecialityShimmer;
    /**
     * Overwritten in onCreate by the "CategoryId" extra, which is null if the intent lacks it.
     */
    String CategoryId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speciality_search);

        SpecialitySearchRecyclerView = findViewById(R.id.SpecialitySearchRecyclerView);
        SpecialitySearchActionBar = findViewById(R.id.SpecialitySearchActionBar);
        NoResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        SearchSpecialityShimmer = findViewById(R.id.SearchSpecialityShimmer);

        Intent intent = getIntent();
        CategoryId = intent.getStringExtra("CategoryId");
        SpecialitySearchActionBar.setEventHandler(this);
        SpecialitySearchActionBar.setTitleText(intent.getStringExtra("CategoryName"));
        GetData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> SpecialitySearchContext = new HashSet<>();
        SpecialitySearchContext.add("Speciality Search");
        MoEInAppHelper.getInstance().setInAppContext(SpecialitySearchContext);
    }

    /**
     * Builds a search with an empty keyword and name/id, page size and number 0, and one filter
     * option that pairs the number 2 with a one-element list holding the category id.
     */
    void GetData() {
        List<String> valueSet = new ArrayList<>();
        valueSet.add(CategoryId);

        SearchModel searchModel = new SearchModel();
        List<SearchFilterOptionModel> searchFilterOptionModels = new ArrayList<>();
        searchFilterOptionModels.add(new SearchFilterOptionModel(2, valueSet, ""));
        searchModel.setKeyword("");
        searchModel.setNameOrId("");
        searchModel.setPageSize(0);
        searchModel.setPageNumber(0);
        searchModel.setFilterOptions(searchFilterOptionModels);
        SearchAsyncTask searchAsyncTask = new SearchAsyncTask(this, searchModel, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The result is handled on the UI thread and the shimmer is stopped and hidden
                // first.
                runOnUiThread(() -> {
                    List<ExploreDoctorDataModel> exploreDoctorDataModelList = (List<ExploreDoctorDataModel>) result;
                    SearchSpecialityShimmer.stopShimmer();
                    SearchSpecialityShimmer.setVisibility(View.GONE);
                    // A null or empty list hides the list and shows the no-results layout, so no
                    // adapter is created in that case.
                    if (exploreDoctorDataModelList != null && exploreDoctorDataModelList.size() > 0) {
                        SpecialitySearchRecyclerView.setVisibility(View.VISIBLE);
                        NoResultFoundLayout.setVisibility(View.GONE);
                        // The row listener's callbacks do nothing on this screen.
                        exploreSearchAdapter = new ExploreSearchAdapter(SpecialitySearchActivity.this, exploreDoctorDataModelList, new DoctorBioListener() {
                            @Override
                            public void onButtonClick(int position) {

                            }

                            @Override
                            public void onMoreClick(String id) {

                            }
                        });
                        SpecialitySearchRecyclerView.setLayoutManager(new LinearLayoutManager(SpecialitySearchActivity.this));
                        SpecialitySearchRecyclerView.setAdapter(exploreSearchAdapter);
                        // The view cache is sized to the list, so each bound row is kept rather
                        // than rebound while scrolling.
                        SpecialitySearchRecyclerView.setItemViewCacheSize(exploreDoctorDataModelList.size());
                    } else {
                        SpecialitySearchRecyclerView.setVisibility(View.GONE);
                        NoResultFoundLayout.setVisibility(View.VISIBLE);
                    }

                });
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // On error only a toast with the server's MessageBody is shown; the views are left
                // as they are.
                runOnUiThread(() -> {
                    Toast.makeText(SpecialitySearchActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        searchAsyncTask.execute((Void) null);
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void OnSearchTextChanged(String searchText) {
        if (exploreSearchAdapter != null && exploreSearchAdapter.getFilter() != null) {
            exploreSearchAdapter.getFilter().filter(searchText);
        }
    }

    /**
     * The remaining action bar callbacks are not used on this screen.
     */
    @Override
    public void OnSearchButtonClick(String searchText) {

    }

    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void onFilterClick() {

    }
}

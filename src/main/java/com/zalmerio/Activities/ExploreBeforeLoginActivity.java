/*
 * Shows a visitor a list of explore sections and switches the same RecyclerView to keyword or
 * filter search results. On create, ExploreAsyncTask loads the sections behind a full-screen
 * shimmer, and FillAdapter binds them. Three things lead to ExploreSearch, which shows an
 * ExploreSearchAdapter or a no-result panel: typing three or more characters, tapping a section's
 * more entry, or coming back from FilterActivity with result code 2. Active filters live in the
 * static Constants.FiltersOptions and Constants.searchFilterOptionModel lists. ShowFilter turns
 * them into removable chips, OnDelete edits them, and the clear action and onDestroy reset them.
 * The isSearch flag makes back return from results to the explore list before it leaves the
 * screen.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.ExploreSearchAdapter;
import com.zalmerio.Adapters.PatientHomeRecyclerViewAdapter;
import com.zalmerio.Asynctasks.ExploreAsyncTask;
import com.zalmerio.Asynctasks.SearchAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappFilterLayout;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreModel;
import com.zalmerio.Models.FilterOptionArrayValueModel;
import com.zalmerio.Models.FilterOptionModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.Models.SearchModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as the action bar handler and as the handler of every chip it creates, and passes itself
 * to both adapters.
 */
public class ExploreBeforeLoginActivity extends BaseActivity implements DrappActionBar.IDrappActionBar, DoctorBioListener, DrappFilterLayout.IDrappFilterLayout {
    DrappActionBar IntroExploreActionBar;
    RecyclerView ExploreRecyclerView;
    FlexboxLayout FilterFlexboxLayout;
    LinearLayoutCompat FilterLayout;
    LinearLayoutCompat NoResultFoundLayout;
    LinearLayoutCompat mainLayout;
    ShimmerFrameLayout ExploreShimmer, patientMainShimmer;
    /**
     * The latest search task; each new search, or an emptied search box, cancels the previous one.
     */
    SearchAsyncTask searchAsyncTask;
    AppCompatTextView clearTextView;
    /**
     * Holds the sections from the last explore load; FillAdapter rebinds these whenever search is
     * cleared, so the explore list returns without another request.
     */
    List<ExploreModel> ExploreData = new ArrayList<>();
    /**
     * Set when a search reply reaches the UI, whether or not it is empty; onBackPressed reads it
     * to decide between clearing results and leaving.
     */
    boolean isSearch = false;
    /**
     * Only result code 2 with a non-null data intent rebuilds the chips from
     * Constants.FiltersOptions, and that rebuild searches again when any chip remains. It is
     * registered as a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 2) {
                    if (result.getData() != null) {

                        ShowFilter();
                    }
                }
            }
    );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_before_login);
        IntroExploreActionBar = findViewById(R.id.IntroExploreActionBar);
        ExploreRecyclerView = findViewById(R.id.ExploreRecyclerView);
        NoResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        FilterFlexboxLayout = findViewById(R.id.FilterFlexboxLayout);
        FilterLayout = findViewById(R.id.FilterLayout);
        ExploreShimmer = findViewById(R.id.ExploreShimmer);
        clearTextView = findViewById(R.id.ClearTextView);
        patientMainShimmer = findViewById(R.id.PatientMainShimmer);
        mainLayout = findViewById(R.id.mainLayout);
        // Starts the explore load before the handlers below are wired; its reply binds the list
        // later through FillAdapter.
        FillExploreData();
        IntroExploreActionBar.setEventHandler(this);
        // Clear empties both static filter lists, so ShowFilter only hides the chip bar; the
        // cached sections are then shown again without a new request.
        clearTextView.setOnClickListener(v -> {
            Constants.searchFilterOptionModel = new ArrayList<>();
            Constants.FiltersOptions = new ArrayList<>();
            ShowFilter();
            ExploreRecyclerView.setVisibility(View.VISIBLE);
            NoResultFoundLayout.setVisibility(View.GONE);
            FillAdapter();
        });
        // Builds chips from any filters already in the static lists; with none it only hides the
        // chip bar.
        ShowFilter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntroExploreActionBar.clearSearch();
    }

    @Override
    public void onBackPressed() {
        // The first back press while results are shown acts like the clear action, and resetting
        // isSearch makes the next press leave the screen.
        if (isSearch) {
            clearTextView.performClick();
            isSearch = false;
        } else super.onBackPressed();
    }

    /**
     * Creates a new adapter over ExploreData on every call, so it also replaces an
     * ExploreSearchAdapter left by a search; the inline listener handles more taps from section
     * rows.
     */
    void FillAdapter() {
        PatientHomeRecyclerViewAdapter patientHomeRecyclerViewAdapter = new PatientHomeRecyclerViewAdapter(this, this, true, ExploreData, new PatientHomeRecyclerViewAdapter.IPatientExplore() {
            @Override
            public void onStartFastResponse() {
            }
        }, new DoctorBioListener() {
            @Override
            public void onMoreClick(String sectionId) {
                // A more tap replaces any earlier filter 7 entry with one holding this section id,
                // then searches with an empty keyword so that ExploreSearch keeps filter 7 and it
                // decides the results.
                Constants.removeSearchFilters(7);
                ArrayList<String> strings = new ArrayList<>();
                strings.add(sectionId);
                SearchFilterOptionModel searchFilterOptionModel = new SearchFilterOptionModel(7, strings,null);
                Constants.searchFilterOptionModel.add(searchFilterOptionModel);
                ExploreSearch("");
            }

            @Override
            public void onButtonClick(int index) {

            }
        });
        ExploreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ExploreRecyclerView.setAdapter(patientHomeRecyclerViewAdapter);
        // The cache size equals the section count, so offscreen section rows keep their bound
        // views instead of being rebound while scrolling.
        ExploreRecyclerView.setItemViewCacheSize(ExploreData.size());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppContext = new HashSet<>();
        // Tags this screen for MoEngage in-app campaigns; doing it in onStart reapplies the tag
        // each time the screen becomes visible again.
        inAppContext.add("Explore Before Login");
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }

    void FillExploreData() {
        // The full-screen shimmer covers the main layout until the load ends; both the reply path
        // and the error path undo it.
        patientMainShimmer.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        ExploreAsyncTask asyncTask = new ExploreAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {


                runOnUiThread(() -> {

                    // Replaces the field instead of filling the old list, so FillAdapter has to
                    // run afterwards to bind the new one.
                    ExploreData = (List<ExploreModel>) result;
                    FillAdapter();

                    patientMainShimmer.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                });


            }

            @Override
            public void onError(HashMap<String, Object> errors) {
                runOnUiThread(() -> {
                    // Shows the error map's MessageBody text as a toast, then reveals the main
                    // layout even though no sections were loaded.
                    Toast.makeText(ExploreBeforeLoginActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    patientMainShimmer.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);

                });
            }

            @Override
            public void onCancelled() {

            }
        });
        asyncTask.execute((Void) null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both filter lists are static, so resetting them here keeps this screen's selections from
        // reaching the next code that reads them.
        Constants.searchFilterOptionModel = new ArrayList<>();
        Constants.FiltersOptions = new ArrayList<>();
    }

    @Override
    public void OnBackClick() {
        // Going through onBackPressed makes the action bar's back also clear an active search
        // first.
        onBackPressed();
    }

    @Override
    public void OnSearchTextChanged(String text) {
        // Empty text cancels a pending search and restores the explore list. cancel(false) does
        // not interrupt a request already running, but its reply is then dropped. One or two
        // characters do nothing; searching starts at three.
        if (text.length() == 0) {
            if (searchAsyncTask != null)
                searchAsyncTask.cancel(false);
            // Stopping with items available hides the search shimmer and the no-result panel
            // before the explore list is rebuilt.
            starStopShimmer(false, true);
            ExploreRecyclerView.setVisibility(View.VISIBLE);
            NoResultFoundLayout.setVisibility(View.GONE);
            FillAdapter();
        }
        if (text.length() >= 3) {
            ExploreSearch(text);
        }
    }


    /**
     * Does nothing; more taps from section rows go to the listener built in FillAdapter.
     */
    @Override
    public void onMoreClick(String doctorId) {

    }

    @Override
    public void OnSearchButtonClick() {

        // Opens FilterActivity through the launcher so that its result code reaches the callback
        // registered above.
        Intent i = new Intent(this, FilterActivity.class);
        activityResultLauncher.launch(i);

    }

    @Override
    public void onButtonClick(int index) {
        // Any button index opens RegisterActivity.
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * Rebuilds the chip bar from Constants.FiltersOptions. If any chip results, it searches with
     * those filters; otherwise it drops the options and goes back to the explore sections. Each
     * chip's tag is its criteria id, and its id is what OnDelete later receives as the index.
     */
    void ShowFilter() {
        if (Constants.FiltersOptions.size() > 0) {
            // Removes the old chips before rebuilding, so repeated calls never duplicate them.
            FilterFlexboxLayout.removeAllViews();
            FilterLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < Constants.FiltersOptions.size(); i++) {
                if (Constants.FiltersOptions.get(i) != null) {
                    // Types 1 and 2 add one chip for each checked selection, using the selection's
                    // position j as the chip id.
                    if (Constants.FiltersOptions.get(i).getType() == 1 || Constants.FiltersOptions.get(i).getType() == 2) {
                        if (Constants.FiltersOptions.get(i).getFilterSelected() != null)
                            if (Constants.FiltersOptions.get(i).getFilterSelected().size() > 0) {


                                for (int j = 0; j < Constants.FiltersOptions.get(i).getFilterSelected().size(); j++) {
                                    if (Constants.FiltersOptions.get(i).getFilterSelected().get(j).isChecked()) {
                                        FilterOptionArrayValueModel filterOptionArrayValueModel = Constants.FiltersOptions.get(i).getFilterSelected().get(j);
                                        DrappFilterLayout drappFilterLayout = new DrappFilterLayout(this);
                                        drappFilterLayout.setId(j);
                                        drappFilterLayout.setTag(Constants.FiltersOptions.get(i).getCriteriaId());
                                        drappFilterLayout.setText(filterOptionArrayValueModel.getDisplayName());
                                        drappFilterLayout.SetEvent(this);
                                        FilterFlexboxLayout.addView(drappFilterLayout);
                                    }
                                }
                            }
                    } else if (Constants.FiltersOptions.get(i).getType() == 3 || Constants.FiltersOptions.get(i).getType() == 4) {
                        FilterOptionModel filterOptionModel = Constants.FiltersOptions.get(i);
                        String minString = filterOptionModel.getRangeValues().get("min");
                        String maxString = filterOptionModel.getRangeValues().get("max");
                        double minValue = Double.parseDouble(minString);
                        double maxValue = Double.parseDouble(maxString);
                        int min = (int) Math.round(minValue);
                        int max = (int) Math.round(maxValue);
                        if (Constants.FiltersOptions.get(i).getMinValue() > min || Constants.FiltersOptions.get(i).getMaxValue() < max) {
                            DrappFilterLayout drappFilterLayout = new DrappFilterLayout(this);
                            // Range and text chips use the option's position i in FiltersOptions
                            // as their id, unlike selection chips.
                            drappFilterLayout.setId(i);
                            drappFilterLayout.setTag(Constants.FiltersOptions.get(i).getCriteriaId());
                            drappFilterLayout.setText(Constants.FiltersOptions.get(i).getMinValue() + "-" + Constants.FiltersOptions.get(i).getMaxValue());
                            drappFilterLayout.SetEvent(this);
                            FilterFlexboxLayout.addView(drappFilterLayout);
                        }
                    } else if (Constants.FiltersOptions.get(i).getType() == 6) {
                        if (Constants.FiltersOptions.get(i).getValue() != null && Constants.FiltersOptions.get(i).getValue().length() > 0) {
                            DrappFilterLayout drappFilterLayout = new DrappFilterLayout(this);
                            drappFilterLayout.setId(i);
                            drappFilterLayout.setTag(Constants.FiltersOptions.get(i).getCriteriaId());
                            drappFilterLayout.setText(Constants.FiltersOptions.get(i).getValue());
                            drappFilterLayout.SetEvent(this);
                            FilterFlexboxLayout.addView(drappFilterLayout);
                        }
                    }

                }

            }
            // Any chip means a filter is active, so results are fetched with an empty keyword.
            if (FilterFlexboxLayout.getChildCount() > 0) {
                ExploreSearch("");
            } else {
                // No option produced a chip, so the leftover options are discarded and the explore
                // sections come back.
                Constants.FiltersOptions = new ArrayList<>();
                FilterLayout.setVisibility(View.GONE);
                ExploreRecyclerView.setVisibility(View.VISIBLE);
                NoResultFoundLayout.setVisibility(View.GONE);
                FillAdapter();
            }

        } else {
            FilterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnDelete(int tag, int index) {
        for (int i = 0; i < Constants.FiltersOptions.size(); i++) {
            if (Constants.FiltersOptions.get(i).getCriteriaId() == tag) {
                // Type 2 removes only the value at index, from both the option's selections and
                // its search filter values, so the rest of the criterion stays active.
                if (Constants.FiltersOptions.get(i).getType() == 2) {
                    Constants.FiltersOptions.get(i).getFilterSelected().remove(index);
                    for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                        if (Constants.searchFilterOptionModel.get(j).getFilterId() == tag) {
                            Constants.searchFilterOptionModel.get(j).getFilterValues().remove(index);
                            break;
                        }
                    }
                    ShowFilter();
                    break;
                }

                if (Constants.FiltersOptions.get(i).getType() == 3 || Constants.FiltersOptions.get(i).getType() == 4) {

                    // Range chip ids are FiltersOptions positions, so this matches only the tapped
                    // chip. Resetting to the full bounds makes ShowFilter stop emitting it. The
                    // matching search filter entry is dropped.
                    if (i == index) {
                        FilterOptionModel filterOptionModel = Constants.FiltersOptions.get(i);
                        String minString = filterOptionModel.getRangeValues().get("min");
                        String maxString = filterOptionModel.getRangeValues().get("max");
                        double minValue = Double.parseDouble(minString);
                        double maxValue = Double.parseDouble(maxString);
                        int min = (int) Math.round(minValue);
                        int max = (int) Math.round(maxValue);
                        Constants.FiltersOptions.get(i).setMinValue(min);
                        Constants.FiltersOptions.get(i).setMaxValue(max);
                        for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                            if (Constants.searchFilterOptionModel.get(j).getFilterId() == tag) {
                                Constants.searchFilterOptionModel.remove(j);
                                break;
                            }
                        }
                        ShowFilter();
                        break;
                    }

                } else if (Constants.FiltersOptions.get(i).getType() == 6) {

                    // Clearing the text makes ShowFilter skip this option from now on.
                    Constants.FiltersOptions.get(i).setValue("");
                    for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                        if (Constants.searchFilterOptionModel.get(j).getFilterId() == tag) {
                            Constants.searchFilterOptionModel.remove(j);
                            break;
                        }
                    }
                    ShowFilter();

                } else if (Constants.FiltersOptions.get(i).getType() == 1) {
                    // Type 1 removes the selection but drops the whole search filter entry for
                    // this criterion.
                    Constants.FiltersOptions.get(i).getFilterSelected().remove(index);
                    for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                        if (Constants.searchFilterOptionModel.get(j).getFilterId() == tag) {
                            Constants.searchFilterOptionModel.remove(j);
                            break;
                        }
                    }
                    ShowFilter();
                }
            }
        }
    }


    /**
     * Turns each type 1 or 2 criterion that has selections into one search filter, keyed by its
     * criteria id and holding the selected ids as strings. For example, selections with ids 4 and
     * 9 give the values "4" and "9". Every selection is included, checked or not, and other types
     * are skipped.
     */
    List<SearchFilterOptionModel> GetFilterOptionToSearch() {

        List<SearchFilterOptionModel> searchFilterOptionModelList = new ArrayList<>();
        for (int i = 0; i < Constants.FiltersOptions.size(); i++) {
            if (Constants.FiltersOptions.get(i).getType() == 1 || Constants.FiltersOptions.get(i).getType() == 2) {
                if (Constants.FiltersOptions.get(i).getFilterSelected() != null && Constants.FiltersOptions.get(i).getFilterSelected().size() > 0) {

                    List<String> filterValues = new ArrayList<>();
                    for (int j = 0; j < Constants.FiltersOptions.get(i).getFilterSelected().size(); j++) {
                        filterValues.add(String.valueOf(Constants.FiltersOptions.get(i).getFilterSelected().get(j).getId()));
                    }
                    SearchFilterOptionModel searchFilterOptionModel = new SearchFilterOptionModel(Constants.FiltersOptions.get(i).getCriteriaId(), filterValues, "");
                    searchFilterOptionModelList.add(searchFilterOptionModel);
                }


            }
        }
        return searchFilterOptionModelList;
    }

    /**
     * Sends one search with the given keyword and the shared filter entries, and shows the search
     * shimmer until the reply. An empty keyword makes it a filter-only search.
     */
    void ExploreSearch(String Keyword) {
        // A more entry (filter 7) scopes only the section list it opened; a typed search drops it.
        if (Keyword.length() > 0) {
            Constants.removeSearchFilters(7);
        }
        ArrayList<SearchFilterOptionModel> searchFilterOptionModels = new ArrayList<>();

        SearchModel searchModel = new SearchModel();
        List<SearchFilterOptionModel> filterOptionModelList = new ArrayList<>();
        // Attaches the shared static filter list only while FiltersOptions is non-null.
        if (Constants.FiltersOptions != null) {
            searchModel.setFilterOptions(Constants.searchFilterOptionModel);
        }

        searchModel.setKeyword(Keyword);
         searchModel.setNameOrId("");
         // Every search here uses 0 for both page size and page number.
         searchModel.setPageSize(0);
        searchModel.setPageNumber(0);
        starStopShimmer(true, false);
        HashMap<String, String> data = new HashMap<>();

        data.put("keyword", Keyword);
        // Logs each search as a Search event carrying the keyword, including filter-only searches
        // with an empty keyword.
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.Search, data);
        if (searchAsyncTask != null)
            searchAsyncTask.cancel(false);
        // The one-element array lets callbacks created before the task refer to this exact task;
        // checking the field instead would test whichever search is newest.
        final SearchAsyncTask[] thisSearch = new SearchAsyncTask[1];
        searchAsyncTask = new SearchAsyncTask(this, searchModel, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // Drops a reply from a cancelled search so it cannot overwrite newer results.
                if (thisSearch[0].isCancelled())
                    return;

                runOnUiThread(() -> {
                    List SearchData = (List) result;
                    // Set even for an empty result, so back also returns to the explore list from
                    // the no-result panel.
                    isSearch = true;
                    if (SearchData != null && SearchData.size() > 0) {
                        ExploreRecyclerView.setVisibility(View.VISIBLE);
                        NoResultFoundLayout.setVisibility(View.GONE);
                        starStopShimmer(false, true);
                        ExploreSearchAdapter exploreSearchAdapter = new ExploreSearchAdapter(ExploreBeforeLoginActivity.this, SearchData, ExploreBeforeLoginActivity.this);
                        ExploreRecyclerView.setAdapter(exploreSearchAdapter);
                        ExploreRecyclerView.setLayoutManager(new LinearLayoutManager(ExploreBeforeLoginActivity.this));
                    } else {
                        // With no hits, the no-result panel replaces the list.
                        starStopShimmer(false, false);
                        ExploreRecyclerView.setVisibility(View.GONE);
                        NoResultFoundLayout.setVisibility(View.VISIBLE);
                    }

                });
            }


            @Override
            public void onError(HashMap<String, Object> errors) {
                if (thisSearch[0].isCancelled())
                    return;
                runOnUiThread(() -> {
                    // On error, stops the shimmer and shows the no-result panel beside the message
                    // toast.
                    starStopShimmer(false, false);
                    Toast.makeText(ExploreBeforeLoginActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();

                });
            }

            @Override
            public void onCancelled() {

            }
        });
        thisSearch[0] = searchAsyncTask;
        searchAsyncTask.execute((Void) null);

    }

    /**
     * With start set, shows the shimmer and hides both the list and the no-result panel; when
     * stopping, shows exactly one of them, chosen by isItemAvailable.
     */
    void starStopShimmer(boolean start, boolean isItemAvailable) {
        if (start) {
            ExploreShimmer.setVisibility(View.VISIBLE);
            ExploreShimmer.startShimmer();
            ExploreRecyclerView.setVisibility(View.GONE);
            NoResultFoundLayout.setVisibility(View.GONE);
        } else {
            ExploreShimmer.setVisibility(View.GONE);
            ExploreShimmer.stopShimmer();
            if (isItemAvailable) {
                ExploreRecyclerView.setVisibility(View.VISIBLE);
                NoResultFoundLayout.setVisibility(View.GONE);
            } else {
                ExploreRecyclerView.setVisibility(View.GONE);
                NoResultFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void OnSeekBarChanged() {

    }

    @Override
    public void onFilterClick() {

        // The filter button opens FilterActivity through the same launcher as OnSearchButtonClick.
        Intent i = new Intent(this, FilterActivity.class);
        activityResultLauncher.launch(i);
    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void OnSearchButtonClick(String Keyword) {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

}

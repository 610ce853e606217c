/*
 * Fragment for the patient explore screen: it loads explore sections into one list and swaps in
 * search results when a keyword, filter chips or a more entry call for a search. Explore sections
 * come from ExploreAsyncTask and are shown with PatientHomeRecyclerViewAdapter. Searches go
 * through ExploreSearch, which keeps only the newest SearchAsyncTask and shows replies with
 * ExploreSearchAdapter. Filter state lives in the static Constants.FiltersOptions and
 * Constants.searchFilterOptionModel lists, shared with other screens. ShowFilter rebuilds the chip
 * bar from FiltersOptions and then searches or restores the explore list. OnDelete edits both
 * lists before re-rendering, and every view-touching method assumes onCreateView has already bound
 * the views.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.FilterActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Adapters.ExploreSearchAdapter;
import com.zalmerio.Adapters.PatientHomeRecyclerViewAdapter;
import com.zalmerio.Asynctasks.ExploreAsyncTask;
import com.zalmerio.Asynctasks.FilterOptionAsyncTask;
import com.zalmerio.Asynctasks.SearchAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappFilterLayout;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreModel;
import com.zalmerio.Models.FilterOptionArrayValueModel;
import com.zalmerio.Models.FilterOptionModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.Models.SearchModel;
import com.zalmerio.R;
import com.zalmerio.ViewModal.ExploreViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatientExploreFragment extends BaseFragment implements DrappActionBar.IDrappActionBar, DrappFilterLayout.IDrappFilterLayout, DoctorBioListener {
    /**
     * View references bound in onCreateView; methods such as ShowFilter, ExploreSearch and
     * starStopShimmer use them without null checks, so they need the view to exist.
     */
    RecyclerView ExploreRecyclerView;
    DrappActionBar ExploreActionBar;
    LinearLayoutCompat NoResultFoundLayout;
    LinearLayoutCompat FilterLayout;
    AppCompatTextView ClearTextView;
    FlexboxLayout FilterFlexboxLayout;
    private ExploreViewModel mViewModel;
    Context mContext;
    /**
     * Keyword to search once the view is created; a non-empty value is forced into the action bar
     * and searched in onCreateView, and searchFromHomePage overwrites it.
     */
    String SearchText = "";
    /**
     * Explore sections from the last successful load plus an appended note item; kept on the
     * fragment so a recreated view can refill the adapter without fetching again.
     */
    List<ExploreModel> ExploreData = new ArrayList<>();
    /**
     * ExploreShimmer covers search loading, while ExploreHomeShimmer covers the first explore load
     * and is stopped when that reply arrives.
     */
    ShimmerFrameLayout ExploreShimmer;
    ShimmerFrameLayout ExploreHomeShimmer;

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts; only result code 2 with non-null data rebuilds the chips, any other
     * result is ignored.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 2) {
                    if (result.getData() != null) {
                        ShowFilter();
                    }
                }
            });

    /**
     * Newest search task; besides cancelling it on a new search, its non-null value tells the
     * explore reply that a search has already started.
     */
    SearchAsyncTask searchAsyncTask;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread building
     * the fragment; it holds the pending debounced search.
     */
    final Handler searchHandler = new Handler();

    public PatientExploreFragment() {
    }

    /**
     * Stores a keyword so that onCreateView runs the search right after the explore load is
     * started.
     */
    public PatientExploreFragment(String text) {
        this.SearchText = text;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The order matters: views are bound and the action bar handler set before any load,
        // search or chip rendering touches them.
        View root = inflater.inflate(R.layout.explore_fragment, container, false);
        mContext = getActivity();
        ExploreRecyclerView = root.findViewById(R.id.ExploreRecyclerView);
        ExploreActionBar = root.findViewById(R.id.ExploreActionBar);
        NoResultFoundLayout = root.findViewById(R.id.NoResultFoundLayout);
        FilterLayout = root.findViewById(R.id.FilterLayout);
        ClearTextView = root.findViewById(R.id.ClearTextView);
        FilterFlexboxLayout = root.findViewById(R.id.FilterFlexboxLayout);
        ExploreShimmer = root.findViewById(R.id.ExploreShimmer);
        ExploreHomeShimmer = root.findViewById(R.id.ExploreHomeShimmer);

        ExploreActionBar.setEventHandler(this);

        // An empty list means nothing has loaded yet, so a fetch starts; otherwise the cached
        // sections are shown at once.
        if (ExploreData.size() == 0) {
            FillExploreData();
        } else {
            FillAdapter();
        }


        // ShowFilter runs after this; when it builds any chip it calls ExploreSearch with an empty
        // keyword, which cancels the search started here.
        if (SearchText.length() > 0) {
            ExploreActionBar.ForceSearch(SearchText);
            ExploreSearch(SearchText);
        }

        ClearTextView.setOnClickListener(view -> clearData());
        ShowFilter();
        return root;
    }

    /**
     * An empty keyword makes the search use only the current entries in
     * Constants.searchFilterOptionModel.
     */
    public void fireExplore() {
        ExploreSearch("");
    }

    /**
     * Replacing both shared lists with empty ones makes ShowFilter hide the chip bar, and
     * FillAdapter swaps the explore sections back in.
     */
    public void clearData() {
        Constants.searchFilterOptionModel = new ArrayList<>();
        Constants.FiltersOptions = new ArrayList<>();
        ShowFilter();
        ExploreRecyclerView.setVisibility(View.VISIBLE);
        NoResultFoundLayout.setVisibility(View.GONE);
        FillAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Constants.openFilters asks for a chip refresh on the next resume; it is reset right
        // after, so each request re-renders at most once.
        if (Constants.openFilters && Constants.FiltersOptions != null && Constants.FiltersOptions.size() > 0) {
            ShowFilter();
        }

        Constants.openFilters = false;

        // Marks this screen as the in-app messaging context, so campaigns targeted at this
        // placeholder can be shown here.
        Set<String> placeHolders = new HashSet<>();
        placeHolders.add("Patient Explore Screen");
        MoEInAppHelper.getInstance().setInAppContext(placeHolders);
    }


    /**
     * A new adapter over ExploreData replaces whatever adapter is set, including search results;
     * the cache size equals the item count so no explore row view is recycled.
     */
    void FillAdapter() {
        PatientHomeRecyclerViewAdapter patientHomeRecyclerViewAdapter = new PatientHomeRecyclerViewAdapter(getActivity(), mContext, true, ExploreData, new PatientHomeRecyclerViewAdapter.IPatientExplore() {
            @Override
            public void onStartFastResponse() {

            }
        }, this);
        // The layout manager is reset on every call because a search reply also installs its own.
        ExploreRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ExploreRecyclerView.setAdapter(patientHomeRecyclerViewAdapter);
        ExploreRecyclerView.setItemViewCacheSize(ExploreData.size());
    }

    void FillExploreData() {
        // Each load needs a fresh task, since an AsyncTask instance can be executed only once; the
        // single null fills the Void varargs.
        returnAsyncTask().execute((Void) null);

    }

    ExploreAsyncTask returnAsyncTask() {
        // Builds the explore load; on an error while offline it queues a fresh copy of itself in
        // BaseActivity.queueAsyncTask instead of showing a message.
        return new ExploreAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object value) {
                // A fragment without an activity has no UI thread handle to post to, so the reply
                // is dropped.
                if (PatientExploreFragment.this == null || PatientExploreFragment.this.getActivity() == null) {
                    return;
                }
                PatientExploreFragment.this.getActivity().runOnUiThread(() -> {
                    // The reply is cast to a list of ExploreModel, and a note-template item is
                    // appended so it is always the last section shown.
                    ExploreData = (List<ExploreModel>) value;
                    ExploreModel exploreModel = new ExploreModel();
                    exploreModel.setTemplate(Enums.ExploreSectionTemplate.ExploreNote.getValue());
                    ExploreData.add(exploreModel);
                    ExploreHomeShimmer.stopShimmer();
                    ExploreHomeShimmer.setVisibility(View.GONE);
                    // The explore list is shown only when no search results have taken its place.
                    if (searchAsyncTask == null || ExploreRecyclerView.getAdapter() instanceof PatientHomeRecyclerViewAdapter) {
                        ExploreRecyclerView.setVisibility(View.VISIBLE);
                        FillAdapter();
                    }
                });

            }

            @Override
            public void onError(HashMap<String, Object> value) {
                if (PatientExploreFragment.this == null || PatientExploreFragment.this.getActivity() == null) {
                    return;
                }
                // Online errors show the server's MessageBody text as a toast; offline errors
                // queue a new task.
                boolean isAvailable = BaseActivity.getInternetConnectivity(mContext);
                if (isAvailable) {
                    PatientExploreFragment.this.getActivity().runOnUiThread(() -> Toast.makeText(mContext, value.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
                    return;
                }
                BaseActivity.queueAsyncTask.add(returnAsyncTask());

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    void FillFilterOption() {
        new FilterOptionAsyncTask(mContext, "", new RequesterResult() {
            @Override
            public void onResponse(Object value) {
                List<FilterOptionModel> filterOptionModelList = (List<FilterOptionModel>) value;
            }

            @Override
            public void onError(HashMap<String, Object> value) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    @Override
    public void OnBackClick() {
        Log.v("Jordan", "PatientExploreFragment - OnBackClick");
    }

    /**
     * An empty text returns to the explore list: the pending debounce is removed and the running
     * search is cancelled, so a late reply finds isCancelled true and is dropped.
     */
    @Override
    public void OnSearchTextChanged(String SearchText) {
        if (SearchText.length() == 0) {
            searchHandler.removeCallbacksAndMessages(null);
            if (searchAsyncTask != null) {
                // cancel(false) does not interrupt the background work; only the isCancelled
                // checks in the callbacks stop its result from reaching the screen.
                searchAsyncTask.cancel(false);
            }
            starStopShimmer(false, true);
            ExploreRecyclerView.setVisibility(View.VISIBLE);
            NoResultFoundLayout.setVisibility(View.GONE);
            FillAdapter();
        } else {
            // Debounce typing so only the last input triggers a search
            searchHandler.removeCallbacksAndMessages(null);
            // Example: keystrokes c, a, r typed 200 ms apart post three runnables, but each
            // removes the one before, so only one search for the full text runs 750 ms after the
            // last key.
            searchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExploreSearch(SearchText);
                }
            }, 750);

        }

    }

    @Override
    public void OnSearchButtonClick() {
        // Opens the filter screen through the launcher; its result is handled in the launcher
        // callback.
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        activityResultLauncher.launch(intent);
    }

    /**
     * Needs onCreateView to have run, because it writes into the bound action bar; an empty text
     * is only stored and starts no search.
     */
    public void searchFromHomePage(String SearchText) {
        this.SearchText = SearchText;
        if (SearchText.length() > 0) {
            ExploreActionBar.ForceSearch(SearchText);
            ExploreSearch(SearchText);
        }
    }

    public void clearSearch() {
        try {
            // Does nothing before the view and its search field exist; any exception while
            // clearing is printed and not rethrown.
            if (ExploreActionBar != null && ExploreActionBar.mainActionBarSearchEditText != null) {
                ExploreActionBar.mainActionBarSearchEditText.setText("");
                clearData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * status true shows the loading state and hides both the list and the no-result layout; with
     * status false, isDataFound picks the list or the no-result layout, and with status true it is
     * ignored.
     */
    void starStopShimmer(boolean status, boolean isDataFound) {
        if (status) {
            ExploreShimmer.setVisibility(View.VISIBLE);
            ExploreShimmer.startShimmer();
            ExploreRecyclerView.setVisibility(View.GONE);
            NoResultFoundLayout.setVisibility(View.GONE);
        } else {
            ExploreShimmer.setVisibility(View.GONE);
            ExploreShimmer.stopShimmer();
            if (isDataFound) {
                ExploreRecyclerView.setVisibility(View.VISIBLE);
                NoResultFoundLayout.setVisibility(View.GONE);
            } else {
                ExploreRecyclerView.setVisibility(View.GONE);
                NoResultFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the shimmer, logs a search event and starts the request. Only the newest task is kept
     * in searchAsyncTask; the one before is cancelled, and a reply to a cancelled search is dropped.
     */
    void ExploreSearch(String Keyword) {
        // A more entry (filter 7) scopes only the section list it opened; a typed search drops it.
        if (Keyword.length() > 0) {
            Constants.removeSearchFilters(7);
        }
        // Filter options are attached only when the shared list has entries; the request always
        // carries an empty name or id and zero page size and page number.
        SearchModel searchModel = new SearchModel();
        if (Constants.searchFilterOptionModel != null && Constants.searchFilterOptionModel.size() > 0) {
            searchModel.setFilterOptions(Constants.searchFilterOptionModel);
        }
        searchModel.setKeyword(Keyword);
        searchModel.setNameOrId("");
        searchModel.setPageSize(0);
        searchModel.setPageNumber(0);

        // The search event is tracked for every call, including empty keywords that come from
        // filters or more entries.
        starStopShimmer(true, false);
        HashMap<String, String> body = new HashMap<>();
        body.put("keyword", Keyword);
        DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.Search, body);
        ExploreRecyclerView.setVisibility(View.GONE);
        NoResultFoundLayout.setVisibility(View.GONE);
        Log.d("Explore Search", new Date().toString());
        if (searchAsyncTask != null) {
            searchAsyncTask.cancel(false);
        }
        // The callbacks must test their own task, not the field, which moves on to newer searches;
        // a one-element array lets the anonymous callback read a task assigned after it is built.
        // Example: search A then B starts; A is cancelled, so A's late reply sees its own task
        // cancelled and returns, while B's reply is shown.
        final SearchAsyncTask[] thisSearch = new SearchAsyncTask[1];
        searchAsyncTask = new SearchAsyncTask(mContext, searchModel, new RequesterResult() {
            @Override
            public void onResponse(Object value) {
                // Besides a missing activity, a reply from a search that was replaced or cleared
                // is ignored.
                if (PatientExploreFragment.this == null || PatientExploreFragment.this.getActivity() == null || thisSearch[0].isCancelled()) {
                    return;
                }
                PatientExploreFragment.this.getActivity().runOnUiThread(() -> {
                    Log.d("Explore Search", new Date().toString());
                    List searchDoctorModels = (List) value;
                    // A null or empty result shows the no-result layout instead of the list.
                    if (searchDoctorModels != null && searchDoctorModels.size() > 0) {
                        ExploreRecyclerView.setVisibility(View.VISIBLE);
                        NoResultFoundLayout.setVisibility(View.GONE);
                        starStopShimmer(false, true);
                        // Installing the search adapter makes the explore reply's instanceof check
                        // fail, so a late explore load does not overwrite these results.
                        ExploreSearchAdapter exploreSearchAdapter = new ExploreSearchAdapter(mContext, searchDoctorModels,PatientExploreFragment.this);
                        ExploreRecyclerView.setAdapter(exploreSearchAdapter);
                        ExploreRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        ExploreRecyclerView.setItemViewCacheSize(searchDoctorModels.size());
                    } else {
                        starStopShimmer(false, false);
                        ExploreRecyclerView.setVisibility(View.GONE);
                        NoResultFoundLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> value) {
                // An error stops the shimmer with no data, which shows the no-result layout, then
                // shows the server's MessageBody text.
                if (PatientExploreFragment.this == null || PatientExploreFragment.this.getActivity() == null || thisSearch[0].isCancelled()) {
                    return;
                }
                PatientExploreFragment.this.getActivity().runOnUiThread(() -> {
                    starStopShimmer(false, false);
                    Toast.makeText(mContext, value.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onCancelled() {

            }
        });
        // Assigned before execute so thisSearch[0] is set by the time any callback can run.
        thisSearch[0] = searchAsyncTask;
        searchAsyncTask.execute((Void) null);
    }

    /**
     * Turns FiltersOptions into request entries. Single and multi select options with selections
     * send their selected ids; Boolean and Range options send the min and max strings from
     * getRangeValues with their ref id; other types add nothing. Example: a multi select with
     * criteria id 5 and selected ids 12 and 40 gives an entry for criteria 5 with values "12" and
     * "40" and an empty ref id.
     */
    List<SearchFilterOptionModel> GetFilterOptionToSearch() {
        List<SearchFilterOptionModel> searchFilterOptionModels = new ArrayList<>();
        for (int i = 0; i < Constants.FiltersOptions.size(); i++) {
            if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.SingleSelect.getValue() || Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.MultiSelect.getValue()) {
                if (Constants.FiltersOptions.get(i).getFilterSelected() != null && Constants.FiltersOptions.get(i).getFilterSelected().size() > 0) {
                    ArrayList<String> values = new ArrayList<>();
                    for (int j = 0; j < Constants.FiltersOptions.get(i).getFilterSelected().size(); j++) {
                        values.add(String.valueOf(Constants.FiltersOptions.get(i).getFilterSelected().get(j).getId()));
                    }
                    searchFilterOptionModels.add(new SearchFilterOptionModel(Constants.FiltersOptions.get(i).getCriteriaId(), values, ""));
                }
            } else if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.Boolean.getValue() || Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.Range.getValue()) {
                FilterOptionModel filterOptionModel = Constants.FiltersOptions.get(i);
                String min = filterOptionModel.getRangeValues().get("min");
                String max = filterOptionModel.getRangeValues().get("max");
                ArrayList<String> values = new ArrayList<>();

                values.add(min);
                values.add(max);
                String refId = filterOptionModel.getRefId();
                searchFilterOptionModels.add(new SearchFilterOptionModel(Constants.FiltersOptions.get(i).getCriteriaId(), values, refId));
            }

        }
        return searchFilterOptionModels;
    }

    /**
     * Rebuilds the chip bar from scratch each call. Each chip's tag holds the option's criteria
     * id; its id holds j, the value's index within getFilterSelected, for select chips, and i, the
     * option's index, for range and number chips. OnDelete compares against these values.
     */
    void ShowFilter() {
        if (Constants.FiltersOptions.size() > 0) {
            FilterFlexboxLayout.removeAllViews();
            FilterLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < Constants.FiltersOptions.size(); i++) {
                // Null entries in the shared list are skipped rather than rendered.
                if (Constants.FiltersOptions.get(i) != null) {
                    if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.SingleSelect.getValue() || Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.MultiSelect.getValue()) {
                        if (Constants.FiltersOptions.get(i).getFilterSelected() != null && Constants.FiltersOptions.get(i).getFilterSelected().size() > 0) {
                            for (int j = 0; j < Constants.FiltersOptions.get(i).getFilterSelected().size(); j++) {
                                // Only selected values marked checked get a chip, but j still
                                // counts every selected value, so chip ids follow positions in
                                // getFilterSelected.
                                if (Constants.FiltersOptions.get(i).getFilterSelected().get(j).isChecked()) {
                                    FilterOptionArrayValueModel selectedValue = Constants.FiltersOptions.get(i).getFilterSelected().get(j);
                                    DrappFilterLayout drappFilterLayout = new DrappFilterLayout(mContext);
                                    drappFilterLayout.setId(j);
                                    drappFilterLayout.setTag(Constants.FiltersOptions.get(i).getCriteriaId());
                                    drappFilterLayout.setText(selectedValue.getDisplayName());
                                    drappFilterLayout.SetEvent(this);
                                    FilterFlexboxLayout.addView(drappFilterLayout);
                                }
                            }
                        }
                    } else if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.Boolean.getValue() || Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.Range.getValue()) {
                        FilterOptionModel filterOptionModel = Constants.FiltersOptions.get(i);
                        String min = filterOptionModel.getRangeValues().get("min");
                        String max = filterOptionModel.getRangeValues().get("max");

                        // The full range comes as strings that are parsed and rounded. A chip
                        // appears only when the chosen bounds are narrower: a range of 0.4 to 99.6
                        // rounds to 0 and 100, so choosing 0 to 100 adds no chip, while 10 to 100
                        // adds a chip reading 10-100.
                        double minDbl = Double.parseDouble(min);
                        double maxDbl = Double.parseDouble(max);

                        int minInt = (int) Math.round(minDbl);
                        int maxInt = (int) Math.round(maxDbl);

                        if (Constants.FiltersOptions.get(i).getMinValue() > minInt || Constants.FiltersOptions.get(i).getMaxValue() < maxInt) {
                            DrappFilterLayout drappFilterLayout = new DrappFilterLayout(getContext());
                            drappFilterLayout.setId(i);
                            drappFilterLayout.setTag(Constants.FiltersOptions.get(i).getCriteriaId());
                            drappFilterLayout.setText(Constants.FiltersOptions.get(i).getMinValue() + "-" + Constants.FiltersOptions.get(i).getMaxValue());
                            drappFilterLayout.SetEvent(this);
                            FilterFlexboxLayout.addView(drappFilterLayout);
                        }
                    } else if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.NumberTextBox.getValue()) {
                        // Number text options get a chip only when a non-empty value was entered.
                        if (Constants.FiltersOptions.get(i).getValue() != null && Constants.FiltersOptions.get(i).getValue().length() > 0) {
                            DrappFilterLayout drappFilterLayout = new DrappFilterLayout(getContext());
                            drappFilterLayout.setId(i);
                            drappFilterLayout.setTag(Constants.FiltersOptions.get(i).getCriteriaId());
                            drappFilterLayout.setText(Constants.FiltersOptions.get(i).getValue());
                            drappFilterLayout.SetEvent(this);
                            FilterFlexboxLayout.addView(drappFilterLayout);
                        }
                    }
                }
            }
            // With at least one chip, an empty-keyword search applies the filters. With none, the
            // shared options list is emptied and the explore sections are restored, so a non-empty
            // list always ends in one of these two actions.
            if (FilterFlexboxLayout.getChildCount() > 0) {
                ExploreSearch("");
            } else {
                Constants.FiltersOptions = new ArrayList<>();
                FilterLayout.setVisibility(View.GONE);
                ExploreRecyclerView.setVisibility(View.VISIBLE);
                NoResultFoundLayout.setVisibility(View.GONE);
                FillAdapter();
            }
        } else {
            // With no options, only the chip bar is hidden; the list and any search results stay
            // as they are.
            FilterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnDelete(int position, int index) {
        // position is matched against each option's criteria id, and index is the chip's id.
        for (int i = 0; i < Constants.FiltersOptions.size(); i++) {
            if (Constants.FiltersOptions.get(i).getCriteriaId() == position) {
                if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.MultiSelect.getValue()) {
                    // List.remove(int) removes by position, and the same position is removed from
                    // the matching search entry's values, so both lists must keep their values in
                    // the same order.
                    Constants.FiltersOptions.get(i).getFilterSelected().remove(index);
                    for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                        if (Constants.searchFilterOptionModel.get(j).getFilterId() == position) {
                            Constants.searchFilterOptionModel.get(j).getFilterValues().remove(index);
                            break;
                        }
                    }
                    ShowFilter();
                    break;
                } else if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.Boolean.getValue() || Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.Range.getValue()) {

                    // Range and Boolean chips carry the option's index as their id, so only the
                    // option at that index is reset.
                    if (i == index) {
                        FilterOptionModel filterOptionModel = Constants.FiltersOptions.get(i);
                        String min = filterOptionModel.getRangeValues().get("min");
                        String max = filterOptionModel.getRangeValues().get("max");

                        double minDbl = Double.parseDouble(min);
                        double maxDbl = Double.parseDouble(max);

                        int minInt = (int) Math.round(minDbl);
                        int maxInt = (int) Math.round(maxDbl);

                        // Resetting both bounds to the rounded full range makes the next
                        // ShowFilter skip this option's chip. The matching search filter entry
                        // is dropped.
                        Constants.FiltersOptions.get(i).setMinValue(minInt);
                        Constants.FiltersOptions.get(i).setMaxValue(maxInt);
                        for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                            if (Constants.searchFilterOptionModel.get(j).getFilterId() == position) {
                                Constants.searchFilterOptionModel.remove(j);
                                break;
                            }
                        }
                        ShowFilter();
                        break;
                    }
                } else if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.NumberTextBox.getValue()) {

                    // Clearing the value drops this option's chip on the next render, and its
                    // whole search entry is removed.
                    Constants.FiltersOptions.get(i).setValue("");
                    for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                        if (Constants.searchFilterOptionModel.get(j).getFilterId() == position) {
                            Constants.searchFilterOptionModel.remove(j);
                            break;
                        }
                    }
                    ShowFilter();

                } else if (Constants.FiltersOptions.get(i).getType() == Enums.FilterOptionType.SingleSelect.getValue()) {
                    // A single select keeps at most the chosen value, so the entire matching
                    // search entry is removed, not just one of its values.
                    Constants.FiltersOptions.get(i).getFilterSelected().remove(index);
                    for (int j = 0; j < Constants.searchFilterOptionModel.size(); j++) {
                        if (Constants.searchFilterOptionModel.get(j).getFilterId() == position) {
                            Constants.searchFilterOptionModel.remove(j);
                            break;
                        }
                    }
                    ShowFilter();
                }
            }
        }

    }

    @Override
    public void onButtonClick(int ButtonID) {
        if (ButtonID == 3) {
            ((MainActivity) getActivity()).goToChat();
        }
    }

    @Override
    public void OnSeekBarChanged() {

    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void onFilterClick() {

    }

    /**
     * The text overload does nothing; the parameterless OnSearchButtonClick opens the filter
     * screen.
     */
    @Override
    public void OnSearchButtonClick(String Text) {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void onMoreClick(String doctorId) {
        // An earlier more entry (filter 7) is dropped first, so only the latest one is searched.
        Constants.removeSearchFilters(7);
        // The doctor id becomes the only value of filter 7, and the empty keyword keeps
        // ExploreSearch from stripping that entry before the request is built.
        ArrayList<String> Values = new ArrayList<>();
        Values.add(doctorId);
        SearchFilterOptionModel searchFilterOptionModel = new SearchFilterOptionModel(7, Values,null);
        Constants.searchFilterOptionModel.add(searchFilterOptionModel);
        ExploreSearch("");
    }
}

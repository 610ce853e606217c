/*
 * Lets the user choose search filters held in the static Constants.FiltersOptions list, and on
 * confirm writes the active ones to Constants.searchFilterOptionModel. Options come from the
 * server only when that list is empty, and a packageId extra empties it first; otherwise the
 * cached options are shown again with their earlier selections. A selection can change through a
 * child screen's result in onActivityResult, through OnDelete, or through a seek bar change. After
 * each of these, allowApplyFilter counts the active filters to enable confirm and to turn cancel
 * into clear. Type codes 1 and 2 carry lists of selected values, 3 and 4 are ranges checked
 * against rounded "min"/"max" bounds, and 6 carries one text value.
 */
package com.zalmerio.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.FilterOptionRecyclerViewAdapter;
import com.zalmerio.Asynctasks.FilterOptionAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappFilterLayout;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.FilterDoneListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FilterOptionArrayValueModel;
import com.zalmerio.Models.FilterOptionModel;
import com.zalmerio.Models.IdDescModel;
import com.zalmerio.Models.SearchFilterOptionModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The activity handles its own action bar, bottom buttons, filter-done and filter-layout
 * callbacks, so the adapter and controls all call back into this instance.
 */
public class FilterActivity extends BaseActivity implements DrappActionBar.IDrappActionBar, DrappBottomButtons.IBottomButton, FilterDoneListener, DrappFilterLayout.IDrappFilterLayout {
    DrappActionBar FilterActionBar;
    DrappBottomButtons FilterOptionBottomButtons;
    FilterOptionRecyclerViewAdapter filterOptionAdapter;
    RecyclerView FilterOptionRecyclerView;
    /**
     * Read from the launching intent and passed to the options request. When it is non-empty, it
     * forces a fresh fetch.
     */
    String packageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        packageId = getIntent().getStringExtra("packageId");
        if (packageId != null && packageId.length() > 0) {
            // An empty list sends GetFilterOptionData into the fetch branch. The button check that
            // runs at startup then sees no options, so confirm starts disabled until a change
            // calls allowApplyFilter.
            Constants.FiltersOptions = new ArrayList<>();
        }

        InitializeControls();
        GetFilterOptionData();
        allowApplyFilter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> screens = new HashSet<>();
        screens.add("Filter Screen");
        MoEInAppHelper.getInstance().setInAppContext(screens);
    }

    @Override
    public void onEditButtonClick() {

    }

    void InitializeControls() {
        FilterOptionRecyclerView = findViewById(R.id.FilterOptionRecyclerView);
        FilterActionBar = findViewById(R.id.FilterActionBar);
        FilterOptionBottomButtons = findViewById(R.id.FilterOptionBottomButtons);
        FilterActionBar.setEventHandler(this);
        FilterOptionBottomButtons.setEventHandler(this);
    }

    void GetFilterOptionData() {
        // Cached options are reused as they are, so selections made on an earlier visit are shown
        // again.
        if (Constants.FiltersOptions != null && Constants.FiltersOptions.size() > 0) {
            filterOptionAdapter = new FilterOptionRecyclerViewAdapter(this, FilterActivity.this, Constants.FiltersOptions, this, this);
            FilterOptionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            FilterOptionRecyclerView.setAdapter(filterOptionAdapter);
        } else {
            new FilterOptionAsyncTask(this, packageId, new RequesterResult() {
                @Override
                public void onResponse(Object object) {
                    // The shared list is replaced and filled on the callback thread. The adapter
                    // is built on the UI thread only after the whole loop has run.
                    Constants.FiltersOptions = new LinkedList<>();

                    for (FilterOptionModel option : (List<FilterOptionModel>) object) {
                        // Boolean options are left out
                        if (option.getType() != Enums.FilterOptionType.Boolean.getValue()) {
                            Constants.FiltersOptions.add(option);
                        }
                    }

                    runOnUiThread(() -> {
                        filterOptionAdapter = new FilterOptionRecyclerViewAdapter(FilterActivity.this, FilterActivity.this, Constants.FiltersOptions, FilterActivity.this, FilterActivity.this);
                        FilterOptionRecyclerView.setLayoutManager(new LinearLayoutManager(FilterActivity.this));
                        FilterOptionRecyclerView.setAdapter(filterOptionAdapter);

                    });
                }

                @Override
                public void onError(HashMap<String, Object> errors) {
                    runOnUiThread(() -> {
                        Toast.makeText(FilterActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    });

                }

                @Override
                public void onCancelled() {

                }
            }).execute((Void) null);

        }
        // Runs straight away, not when the async fetch finishes, so it counts whatever the list
        // holds at this moment.
        allowApplyFilter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                // A CriteriaId above zero means the child screen sent back a selection. Its
                // "position" extra indexes Constants.FiltersOptions, and the returned values
                // replace that option's selection, so position 2 updates the third option.
                if (data.getIntExtra("CriteriaId", 0) > 0) {
                    int position = data.getIntExtra("position", 0);
                    ArrayList<FilterOptionArrayValueModel> selectedItems = data.getParcelableArrayListExtra("Values");
                    Constants.FiltersOptions.get(position).setFilterSelected(selectedItems);
                    filterOptionAdapter.notifyDataSetChanged();
                }
                // Runs for any OK result, including one with no criteria id.
                allowApplyFilter();
            }
        } catch (Exception ex) {
            // Any exception while applying the result is shown as a toast with its text, and the
            // screen stays open.
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void OnSearchButtonClick(String searchText) {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void OnSearchTextChanged(String searchText) {

    }

    @Override
    public void onFilterClick() {

    }

    @Override
    public void OnConfirmClick() {

        HashMap<String, String> eventData = new HashMap<>();
        // The filter event is tracked with an empty data map before any filters are built.
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.Filter, eventData);

        ArrayList<SearchFilterOptionModel> SearchFilterModels = new ArrayList<>();
        for (int x = 0; x < Constants.FiltersOptions.size(); x++) {
            // For types 1 and 2, each selected item's id becomes a string value. Options with no
            // selection add nothing.
            if (Constants.FiltersOptions.get(x).getType() == 1 || Constants.FiltersOptions.get(x).getType() == 2) {
                if (Constants.FiltersOptions.get(x).getFilterSelected() != null && Constants.FiltersOptions.get(x).getFilterSelected().size() > 0) {
                    ArrayList<String> values = new ArrayList<>();
                    for (int y = 0; y < Constants.FiltersOptions.get(x).getFilterSelected().size(); y++) {
                        values.add(String.valueOf(Constants.FiltersOptions.get(x).getFilterSelected().get(y).getId()));
                    }

                    SearchFilterModels.add(new SearchFilterOptionModel(Constants.FiltersOptions.get(x).getCriteriaId(), values, Constants.FiltersOptions.get(x).getRefId()));
                }
            } else if (Constants.FiltersOptions.get(x).getType() == 3) {
                FilterOptionModel selectedFilter = Constants.FiltersOptions.get(x);
                // The range bounds arrive as strings and are rounded to ints. For example, "99.6"
                // and "1500.4" give 100 and 1500, so a chosen 200 to 1500 counts as narrowed (200
                // > 100) and sends ["200", "1500"]. A range left at its full bounds is not sent.
                String min = selectedFilter.getRangeValues().get("min");
                String max = selectedFilter.getRangeValues().get("max");

                double minCostDecimal = Double.parseDouble(min);
                double maxCostDecimal = Double.parseDouble(max);


                int minCost = (int) Math.round(minCostDecimal);
                int maxCost = (int) Math.round(maxCostDecimal);

                if ((Constants.FiltersOptions.get(x).getMinValue()) > minCost || Constants.FiltersOptions.get(x).getMaxValue() < maxCost) {
                    String minValue = String.valueOf(Constants.FiltersOptions.get(x).getMinValue());
                    String maxValue = String.valueOf(Constants.FiltersOptions.get(x).getMaxValue());
                    String refId = Constants.FiltersOptions.get(x).getRefId();
                    ArrayList<String> values = new ArrayList<>();
                    values.add(minValue);
                    values.add(maxValue);
                    SearchFilterModels.add(new SearchFilterOptionModel(Constants.FiltersOptions.get(x).getCriteriaId(), values, refId));
                }
            } else if (Constants.FiltersOptions.get(x).getType() == 4) {
                FilterOptionModel selectedFilter = Constants.FiltersOptions.get(x);
                String min = selectedFilter.getRangeValues().get("min");
                String max = selectedFilter.getRangeValues().get("max");

                double minCostDecimal = Double.parseDouble(min);
                double maxCostDecimal = Double.parseDouble(max);


                int minCost = (int) Math.round(minCostDecimal);
                int maxCost = (int) Math.round(maxCostDecimal);

                if ((Constants.FiltersOptions.get(x).getMinValue()) > minCost || Constants.FiltersOptions.get(x).getMaxValue() < maxCost) {
                    String minValue = String.valueOf(Constants.FiltersOptions.get(x).getMinValue());
                    String maxValue = String.valueOf(Constants.FiltersOptions.get(x).getMaxValue());
                    String refId = Constants.FiltersOptions.get(x).getRefId();
                    ArrayList<String> values = new ArrayList<>();
                    values.add(minValue);
                    values.add(maxValue);
                    SearchFilterModels.add(new SearchFilterOptionModel(Constants.FiltersOptions.get(x).getCriteriaId(), values, refId));
                }
            } else if (Constants.FiltersOptions.get(x).getType() == 6) {
                // A text option is sent only when its value is non-empty.
                if (Constants.FiltersOptions.get(x).getValue() != null && Constants.FiltersOptions.get(x).getValue().length() > 0) {
                    ArrayList<String> values = new ArrayList<>();
                    values.add(String.valueOf(Constants.FiltersOptions.get(x).getValue()));
                    String refId = Constants.FiltersOptions.get(x).getRefId();
                    SearchFilterModels.add(new SearchFilterOptionModel(Constants.FiltersOptions.get(x).getCriteriaId(), values, refId));
                }
            }
        }
        // Result code 2 is returned with the launching intent. The built filters travel through
        // the static field below, not through the intent.
        setResult(2, getIntent());
        // Overwritten on each confirm, and left as an empty list when no filter is active.
        Constants.searchFilterOptionModel = SearchFilterModels;
        this.finish();
    }

    void allowApplyFilter() {
        // Counts options that are active: a non-empty selection for types 1 and 2, a range
        // narrowed from its rounded bounds for 3 and 4, and non-empty text for 6.
        int count = 0;
        for (int x = 0; x < Constants.FiltersOptions.size(); x++) 
        {
            if (Constants.FiltersOptions.get(x).getType() == 1 || Constants.FiltersOptions.get(x).getType() == 2) {
                if (Constants.FiltersOptions.get(x).getFilterSelected() != null && Constants.FiltersOptions.get(x).getFilterSelected().size() > 0) {
                    if (Constants.FiltersOptions.get(x).getFilterSelected().size() > 0) {
                        count++;
                    }
                }
            }

            if (Constants.FiltersOptions.get(x).getType() == 3 || Constants.FiltersOptions.get(x).getType() == 4) {
                FilterOptionModel selectedFilter = Constants.FiltersOptions.get(x);
                String min = selectedFilter.getRangeValues().get("min");
                String max = selectedFilter.getRangeValues().get("max");

                double minCostDecimal = Double.parseDouble(min);
                double maxCostDecimal = Double.parseDouble(max);


                int minCost = (int) Math.round(minCostDecimal);
                int maxCost = (int) Math.round(maxCostDecimal);

                if ((Constants.FiltersOptions.get(x).getMinValue()) > minCost || Constants.FiltersOptions.get(x).getMaxValue() < maxCost) {
                    count++;
                }
            }
            
            if (Constants.FiltersOptions.get(x).getType() == 6) 
            {
                if (Constants.FiltersOptions.get(x).getValue() != null && Constants.FiltersOptions.get(x).getValue().length() > 0) 
                {
                    count++;
                }
            }
        }
        

        // With at least one active filter, confirm is enabled and cancel is relabelled as clear,
        // which matches the clear branch in OnCancelClick.
        if (count > 0) 
        {
            FilterOptionBottomButtons.setConfirmEnabled(true);
            FilterOptionBottomButtons.setCancelText(getString(R.string.clear));
        } else 
        {
            FilterOptionBottomButtons.setConfirmEnabled(false);
            FilterOptionBottomButtons.setCancelText(getString(R.string.cancel));
        }
    }

    /**
     * Counts like allowApplyFilter, but returns at the first narrowed range.
     * OnCancelClick only compares the result with zero.
     */
    int getFilterCount() {
        int count = 0;
        for (int x = 0; x < Constants.FiltersOptions.size(); x++) {
            if (Constants.FiltersOptions.get(x).getType() == 1 || Constants.FiltersOptions.get(x).getType() == 2) {
                if (Constants.FiltersOptions.get(x).getFilterSelected() != null && Constants.FiltersOptions.get(x).getFilterSelected().size() > 0) {
                    ArrayList<String> values = new ArrayList<>();
                    if (Constants.FiltersOptions.get(x).getFilterSelected().size() > 0) {
                        count++;
                    }
                }
            }
            if (Constants.FiltersOptions.get(x).getType() == 3 || Constants.FiltersOptions.get(x).getType() == 4) {
                FilterOptionModel selectedFilter = Constants.FiltersOptions.get(x);
                String min = selectedFilter.getRangeValues().get("min");
                String max = selectedFilter.getRangeValues().get("max");

                double minCostDecimal = Double.parseDouble(min);
                double maxCostDecimal = Double.parseDouble(max);


                int minCost = (int) Math.round(minCostDecimal);
                int maxCost = (int) Math.round(maxCostDecimal);

                if ((Constants.FiltersOptions.get(x).getMinValue()) > minCost || Constants.FiltersOptions.get(x).getMaxValue() < maxCost) {
                    return count + 1;
                }
            }
            if (Constants.FiltersOptions.get(x).getType() == 6) {
                if (Constants.FiltersOptions.get(x).getValue() != null && Constants.FiltersOptions.get(x).getValue().length() > 0) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * With an active filter this works as clear: selections are emptied, ranges reset to their
     * rounded defaults, texts emptied, the searched filters emptied, and the list rebound. With
     * none active it closes the screen.
     */
    @Override
    public void OnCancelClick() {

        // Uses the same activity tests as allowApplyFilter to choose between clearing and closing.
        int count = getFilterCount();

        if (count > 0) {
            Constants.searchFilterOptionModel = new ArrayList<>();
            for (int x = 0; x < Constants.FiltersOptions.size(); x++) {
                // Reset to default
                Constants.FiltersOptions.get(x).setFilterSelected(new ArrayList<>());
                FilterOptionModel selectedFilter = Constants.FiltersOptions.get(x);
                if (selectedFilter.getType() == 3 || selectedFilter.getType() == 4) {
                    String min = selectedFilter.getRangeValues().get("min");
                    String max = selectedFilter.getRangeValues().get("max");

                    double minCostDecimal = Double.parseDouble(min);
                    double maxCostDecimal = Double.parseDouble(max);


                    int minCost = (int) Math.round(minCostDecimal);
                    int maxCost = (int) Math.round(maxCostDecimal);

                    // The range is reset to its rounded bounds, for example "0.4" and "2000.5"
                    // give 0 and 2001. After this the narrowed-range test no longer counts it.
                    Constants.FiltersOptions.get(x).setMinValue(minCost);
                    Constants.FiltersOptions.get(x).setMaxValue(maxCost);
                }
                if (selectedFilter.getType() == 6) {
                    // An empty string has length 0, so the text option stops counting as active.
                    selectedFilter.setValue("");
                }
            }

            // The cached list is still non-empty, so this rebinds the adapter without a fetch and
            // recomputes the buttons, which drops them back to disabled confirm and a cancel
            // label.
            GetFilterOptionData();
        } else {
            // With nothing active, the screen closes without setting a result.
            onBackPressed();
        }

    }

    @Override
    public void OnDelete(int criteriaId, int valueId) {
        for (int x = 0; x < Constants.FiltersOptions.size(); x++) {
            if (Constants.FiltersOptions.get(x).getCriteriaId() == criteriaId) {
                // With an int argument, List.remove removes by position. So valueId is used as an
                // index into the selection, not matched against item ids.
                Constants.FiltersOptions.get(x).getFilterSelected().remove(valueId);
                filterOptionAdapter.notifyDataSetChanged();
                // Stops at the first option whose criteria id matches.
                break;
            }
        }
        allowApplyFilter();
    }

    @Override
    public void OnApplyFilter(ArrayList<IdDescModel> optionArrayValueModels) {

    }

    @Override
    public void OnSeekBarChanged() {
        // A seek bar change only re-runs the active-filter count that drives the confirm and
        // cancel buttons.
        allowApplyFilter();
    }
}

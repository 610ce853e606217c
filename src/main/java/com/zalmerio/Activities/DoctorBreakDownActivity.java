/*
 * Lists the doctor balance entries passed in the intent, split by a two-button control into unpaid
 * (first button) and paid (second button) and narrowed by a case-insensitive title search.
 * onCreate reads the list, builds filteredItems for the unpaid view and hands that same list
 * object to BreakdownTransactionsAdapter. filterItems later refills that list in place and
 * notifies the adapter. showingIsPaid remembers the current tab, so search edits filter within it.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.BreakdownTransactionsAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Models.BalancesSummaryListModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class DoctorBreakDownActivity extends BaseActivity implements DrappChoiceButton.IDrappChoiceButton {

    //region Private Fields

    ArrayList<BalancesSummaryListModel> items;
    /**
     * Created once by filterItems and reused after that; the adapter holds this same instance, so
     * it is cleared rather than replaced.
     */
    ArrayList<BalancesSummaryListModel> filteredItems;
    /**
     * True while the second, paid, tab is shown.
     */
    boolean showingIsPaid;

    //endregion

    //region Class Fields

    BreakdownTransactionsAdapter adapter;

    //endregion

    //region Controls

    DrappEditText searchEditText;
    DrappChoiceButton segmentedControl;
    DrappActionBar actionBar;
    RecyclerView recyclerView;

    //endregion

    //region Activity override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_break_down);
        initializeControls();
        // filterItems iterates this list, so the doctorSummaryList extra must be present.
        items = getIntent().getParcelableArrayListExtra("doctorSummaryList");
        boolean settled = getIntent().getBooleanExtra("Settled", false);
        showingIsPaid = false;
        // This first filter runs before the adapter exists, so filterItems skips the notify and
        // only builds the list the adapter will wrap.
        filterItems(false, searchEditText.getText().toString());

        adapter = new BreakdownTransactionsAdapter(this, filteredItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search edits keep the current tab by passing showingIsPaid.
                filterItems(showingIsPaid, searchEditText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the intent marks the entries as settled, the control is switched to its second
        // button.
        if (settled){
            segmentedControl.setSecondButtonClick();
        }

    }

    //endregion

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inapps = new HashSet<>();
        inapps.add("Doctor Breakdown");
        MoEInAppHelper.getInstance().setInAppContext(inapps);
    }

    //region Functions

    void initializeControls() {
        searchEditText = findViewById(R.id.search_edit_text);
        segmentedControl = findViewById(R.id.segmented_control);
        // This activity receives the control's FirstButtonClick and SecondButtonClick callbacks.
        segmentedControl.setEventHandler(this);
        recyclerView = findViewById(R.id.recycler_view);
        actionBar = findViewById(R.id.action_bar);
        initializeEvents();
    }

    void initializeEvents(){
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchString) {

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
            public void onEditButtonClick() {

            }
        });
    }

    //endregion

    @Override
    public void FirstButtonClick() {
        showingIsPaid = false;
        filterItems(false, searchEditText.getText().toString());
    }

    @Override
    public void SecondButtonClick() {
        showingIsPaid = true;
        filterItems(true,searchEditText.getText().toString());
    }

    /**
     * Keeps the items whose paid flag matches and whose title contains searchKey, ignoring case;
     * an empty key matches every title. Example: key "den" with isPaid false keeps an unpaid
     * "Dental Visit" but drops a paid "Dental Visit" and an unpaid "Checkup".
     */
    public void filterItems(boolean isPaid, String searchKey){
        if (filteredItems == null)
            filteredItems = new ArrayList<>();
        else
            filteredItems.clear();

        for (BalancesSummaryListModel item: items) {
            if (item.isPaid() == isPaid && item.getTitle().toLowerCase().contains(searchKey.toLowerCase())){
                filteredItems.add(item);
            }
        }
        // The adapter is null only during the first call from onCreate.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the filter values passed in by the launching intent and returns the ones the user checked.
 * FillData checks the first value's category. If that category is null, every value goes into one
 * list. Otherwise it finds up to two distinct categories and shows the first one, with a choice
 * button to switch when there are two. A search box filters whichever adapter is current, so
 * switching category rebuilds the adapter and reapplies the search text. On confirm, the checked
 * values from the whole list, across categories, go back in the result with CriteriaId.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.FilterDetailRecyclerViewAdapter;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.Interfaces.FilterDoneListener;
import com.zalmerio.Models.FilterOptionArrayValueModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterDetailActivity extends BaseActivity implements DrappBottomButtons.IBottomButton, DrappChoiceButton.IDrappChoiceButton{

    /**
     * The full list from the intent. FillAdapter shows a subset of it, and OnConfirmClick scans
     * all of it.
     */
    List<FilterOptionArrayValueModel> ListData;
    /**
     * Holds at most two category names: index 0 belongs to the choice button's first button and
     * index 1 to its second.
     */
    ArrayList<String> ListCategoryName = new ArrayList<>();
    /**
     * Read from the intent (default 0) and handed back unchanged in the result.
     */
    int CriteriaId;
    FilterDoneListener filterDoneListener;
    /**
     * Replaced each time FillAdapter runs; the search watcher always filters whichever instance is
     * current.
     */
    FilterDetailRecyclerViewAdapter filterDetailRecyclerViewAdapter;
    AppCompatTextView FilterDetailTitleTextView;
    DrappChoiceButton FilterDetailChoiceButton;
    RecyclerView FilterDetailRecyclerView;
    DrappBottomButtons FilterDetailBottomButton;
    DrappSearchEditText FilterSearchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_detail);
        InitializeControls();
        Intent i = getIntent();
        // FillData() reads the first element of this list, so the caller must pass at least one value
        // under "Values".
        ListData = i.getParcelableArrayListExtra("Values");
        FilterDetailTitleTextView.setText(i.getStringExtra("Title"));
        CriteriaId= i.getIntExtra("CriteriaId",0);
        FillData();
    }

    void FillData(){
        // Only the first value's category decides whether the list is split by category at all.
        if(ListData.get(0).getCategory() != null) {
            ListCategoryName = new ArrayList<>();

            // The list was just recreated empty, so this always seeds it with the first value's
            // category.
            if (ListCategoryName.size() == 0) {
                ListCategoryName.add(ListData.get(0).getCategory());
            }
            // Collect categories until two are known
            loop:
            for (int i = 0; i < ListData.size(); i++) {
                for (int x = 0; x < ListCategoryName.size(); x++) {
                    if (ListData.get(i).getCategory().equals(ListCategoryName.get(x))) {

                    } else {
                        ListCategoryName.add(ListData.get(i).getCategory());
                        if (ListCategoryName.size() == 2) {
                            break loop;
                        }
                    }
                }
                if (ListCategoryName.size() == 2) {
                    break loop;
                }
            }

            // With two categories the choice button is shown and wired, and the first category is
            // listed.
            if (ListCategoryName.size() > 1) {
                FilterDetailChoiceButton.setVisibility(View.VISIBLE);
                FilterDetailChoiceButton.setEventHandler(this);
                FilterDetailChoiceButton.SetButtonName(ListCategoryName.get(0), ListCategoryName.get(1));
                FillAdapter(ListCategoryName.get(0));
            } else {
                // A single category: show its values in one list, with no choice button.
                FillAdapter(ListCategoryName.get(0));
            }
        }else {
            // No categories: every value is listed in one adapter, and the choice button is never
            // set up.
            filterDetailRecyclerViewAdapter = new FilterDetailRecyclerViewAdapter(this, ListData);
            FilterDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            FilterDetailRecyclerView.setAdapter(filterDetailRecyclerViewAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppContext = new HashSet<>();
        inAppContext.add("Filter Details");
        // Sets the in-app messaging context each time the screen becomes visible.
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }

    /**
     * Temp holds the same objects as ListData, not copies. Any state set on them through this
     * adapter is therefore seen when OnConfirmClick scans ListData.
     */
    void FillAdapter(String Category){

        List<FilterOptionArrayValueModel> Temp= new ArrayList<>();
        for(int x=0;x<ListData.size();x++){
            // Every value must have a non-null category here.
            if(ListData.get(x).getCategory().equals(Category)){
                Temp.add(ListData.get(x));
            }
        }

        filterDetailRecyclerViewAdapter = new FilterDetailRecyclerViewAdapter(this, Temp);
        FilterDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        FilterDetailRecyclerView.setAdapter(filterDetailRecyclerViewAdapter);

    }

    void InitializeControls(){
        FilterDetailTitleTextView=findViewById(R.id.FilterDetailTitleTextView);
        FilterDetailChoiceButton=findViewById(R.id.FilterDetailChoiceButton);
        FilterDetailRecyclerView=findViewById(R.id.FilterDetailRecyclerView);
        FilterDetailBottomButton=findViewById(R.id.FilterDetailBottomButton);
        FilterSearchEditText = findViewById(R.id.FilterSearchEditText);

        FilterDetailBottomButton.setEventHandler(this);

        FilterSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters only the current adapter; a new adapter starts unfiltered, which is why
                // the category buttons reapply the text.
                filterDetailRecyclerViewAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void OnConfirmClick() {
        ArrayList<FilterOptionArrayValueModel> AllValues = new ArrayList<>();

        // Scans the whole list, not just the shown category, so checked values from both
        // categories are returned.
        for(int x=0;x<ListData.size();x++){
            if(ListData.get(x).isChecked()){
                // Each value's id must be a numeric string because it is also parsed as an int.
                // The copy is marked checked and gets an empty second field.
                AllValues.add(new FilterOptionArrayValueModel(ListData.get(x).getId(),"",ListData.get(x).getDisplayName()
                        ,ListData.get(x).getCategory(),Integer.parseInt(ListData.get(x).getId()),true));
            }
        }
        // Reuses the launching intent, so "Values" now holds only the checked entries.
        Intent intent = getIntent();
        try {
            intent.putParcelableArrayListExtra("Values",AllValues);
            intent.putExtra("CriteriaId", CriteriaId);
            setResult(RESULT_OK, intent);
        }
        catch (Exception e){

        }
        // Runs even if setting the extras threw; in that case setResult was skipped and no
        // RESULT_OK is delivered.
        finish();
    }

    @Override
    public void OnCancelClick() {
        // Closes without setting a result.
        finish();
    }

    @Override
    public void FirstButtonClick() {
        // Rebuilds the list for the first category and reapplies the current search text so the
        // narrowing persists across the switch.
        FillAdapter(ListCategoryName.get(0));
        filterDetailRecyclerViewAdapter.getFilter().filter(FilterSearchEditText.getText().toString());
    }

    @Override
    public void SecondButtonClick() {
        FillAdapter(ListCategoryName.get(1));
        filterDetailRecyclerViewAdapter.getFilter().filter(FilterSearchEditText.getText().toString());
    }


}

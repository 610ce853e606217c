/*
 * Shows medical specialties split into two groups, with a toggle between the groups and a search
 * box that filters by name. onCreate fetches specialties for category 1 once. The response is
 * sorted by each item's category id into medicalItems (id 1) and specialistsItems (any other id).
 * FillSpecialitiesAdapter then creates the adapter over filteredSpecialties, and filterItems
 * refills that same list in place from the current group and keyword whenever the toggle or search
 * text changes.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.AllSpecialitiesAdapter;
import com.zalmerio.Asynctasks.GetSpecialitiesAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.SpecialityModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as the event handler for both its choice button and its action bar. Only the back, toggle
 * and search-text callbacks do anything.
 */
public class AllSpecialitiesActivity extends BaseActivity implements DrappChoiceButton.IDrappChoiceButton, DrappActionBar.IDrappActionBar {

    DrappActionBar AllSpecialitiesActionBar;
    DrappChoiceButton AllSpecialitiesChoiceButton;
    RecyclerView recyclerView;
    LinearLayoutCompat noResultFoundLayout;
    AppCompatTextView noResultTextView;
    AppCompatImageView noResultImageView;

    AllSpecialitiesAdapter adapter;
    /**
     * medicalItems and specialistsItems hold the full fetched groups. filteredSpecialties is the
     * list the adapter displays, so after the adapter exists it is mutated rather than reassigned.
     */
    List<SpecialityModel> medicalItems = new ArrayList<>();
    List<SpecialityModel> specialistsItems = new ArrayList<>();
    List<SpecialityModel> filteredSpecialties = new ArrayList<>();
    /**
     * Group used by filterItems. onCreate sets it to MedicalDoctor, matching the first list
     * displayed.
     */
    Enums.SpecialtiesFilter currentFilter;
    /**
     * Starts empty, so filterItems shows the whole group until text is typed.
     */
    String keyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_specialities);

        InitializeControls();
        currentFilter = Enums.SpecialtiesFilter.MedicalDoctor;
        FillSpecialitiesData(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> screenNames = new HashSet<>();
        screenNames.add("All Specialties");
        // Each start registers this screen's name as the MoEngage in-app context.
        MoEInAppHelper.getInstance().setInAppContext(screenNames);
    }

    void InitializeControls() {
        AllSpecialitiesActionBar = findViewById(R.id.AllSpecialitiesActionBar);
        AllSpecialitiesChoiceButton = findViewById(R.id.AllSpecialitiesChoiceButton);
        recyclerView = findViewById(R.id.AllSpecialitiesRecyclerView);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        noResultTextView = findViewById(R.id.NoResultTextView);
        noResultImageView = findViewById(R.id.NoResultImageView);

        AllSpecialitiesChoiceButton.setEventHandler(this);
        AllSpecialitiesActionBar.setEventHandler(this);
    }

    void InitializeControlEvent(){

    }

    /**
     * The two group lists are appended to without being cleared, so a second call would add the
     * same specialties again. An empty or null response, an error and a cancel all leave the
     * adapter null, which keeps filterItems from doing anything.
     */
    void FillSpecialitiesData(int categoryId){
        GetSpecialitiesAsyncTask task = new GetSpecialitiesAsyncTask(AllSpecialitiesActivity.this, categoryId, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                List<SpecialityModel> srcSpecialities = (List<SpecialityModel>) response;
                if(srcSpecialities != null && srcSpecialities.size() > 0){
                    for(int i = 0; i < srcSpecialities.size(); i++){
                          // Category 1 goes to the medical group, and any other id goes to the
                          // specialists group.
                          if (srcSpecialities.get(i).getCategoryId() == 1){
                              medicalItems.add(srcSpecialities.get(i));
                          }
                          else{
                              specialistsItems.add(srcSpecialities.get(i));
                          }
                    }

                    runOnUiThread(()->{
                        // The first display is the full medical list. It does not apply any
                        // keyword or toggle choice recorded before the data arrived.
                        FillSpecialitiesAdapter(medicalItems);
                    });
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> throwObject) {

            }
        });
        task.execute((Void) null);
    }

    void FillSpecialitiesAdapter(List<SpecialityModel> srcSpecialities){
        if(filteredSpecialties == null){
            filteredSpecialties = new ArrayList<>();
        }

        filteredSpecialties.clear();
        filteredSpecialties.addAll(srcSpecialities);

        // The adapter is handed filteredSpecialties itself, which is why filterItems can clear and
        // refill that list and then only notify.
        adapter = new AllSpecialitiesAdapter(AllSpecialitiesActivity.this, filteredSpecialties);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllSpecialitiesActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void FirstButtonClick() {
        currentFilter = Enums.SpecialtiesFilter.MedicalDoctor;
        filterItems();
    }

    @Override
    public void SecondButtonClick() {
        currentFilter = Enums.SpecialtiesFilter.HealthSpecialists;
        filterItems();
    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void OnSearchTextChanged(String AValue) {
        // Every text change reapplies the filter, and an empty string restores the full group.
        keyword = AValue;
        filterItems();

    }

    @Override
    public void OnSearchButtonClick(String AValue) {

    }

    @Override
    public void onFilterClick() {

    }

    /**
     * Returns early until the adapter exists, so toggle or search changes made before the load are
     * only recorded in currentFilter and keyword. Matching is a case-insensitive substring test:
     * with keyword "CARD", both sides are lowercased and a specialty named "Cardiology" is kept.
     */
    public void filterItems() {
        if (adapter == null) {
            return;
        }
        if(filteredSpecialties == null){
            filteredSpecialties = new ArrayList<>();
        }
        // تفريغ القائمة الحالية لتصفية العناصر
        filteredSpecialties.clear();

        // إذا كانت خاصية البحث فارغة، يمكننا عرض كل العناصر بناءً على الفلتر
        if (keyword.isEmpty()) {
            if (currentFilter == Enums.SpecialtiesFilter.MedicalDoctor) filteredSpecialties.addAll(medicalItems);
            else filteredSpecialties.addAll(specialistsItems);
        } else {
            // إذا كانت هناك كلمة بحث، يتم التصفية بناءً على الاسماء
            if (currentFilter == Enums.SpecialtiesFilter.MedicalDoctor) {
                for (SpecialityModel item : medicalItems) {
                    if (item.getName().toLowerCase().contains(keyword.toLowerCase())) {
                        filteredSpecialties.add(item);  // إضافة العناصر التي تطابق البحث
                    }
                }
            } else {
                for (SpecialityModel item : specialistsItems) {
                    if (item.getName().toLowerCase().contains( keyword.toLowerCase())) {
                        filteredSpecialties.add(item);  // إضافة العناصر التي تطابق البحث
                    }
                }
            }
        }

        // إعلام الـ adapter بالتغييرات
        adapter.notifyDataSetChanged();
        // The recycler and the no-result layout are swapped so that exactly one of them is
        // visible.
        if (filteredSpecialties.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            noResultFoundLayout.setVisibility(View.VISIBLE);
        }
    else{
            noResultFoundLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}

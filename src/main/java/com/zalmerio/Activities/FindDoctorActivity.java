/*
 * Searches doctors by name or id as the user types, showing a shimmer while a request runs, then
 * the results, a no-result message or a hint. Each non-empty text change starts a SearchAsyncTask
 * tagged with a new searchGeneration value. A response whose tag is no longer current is dropped,
 * so only the latest search fills listDoctors, which was handed to the adapter. Clearing the text
 * also advances the counter, so pending responses are ignored and the hint is shown. onResume
 * closes the screen whenever Constants.forceGoToChat is set.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.FindDoctorRecyclerViewAdapter;
import com.zalmerio.Asynctasks.SearchAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.SearchModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FindDoctorActivity extends BaseActivity implements DrappActionBar.IDrappActionBar{

    DrappActionBar FindDoctorActionBar;
    LinearLayoutCompat NoResultFoundLayout;
    ShimmerFrameLayout GetDoctorShimmer;
    RecyclerView DoctorsRecyclerView;
    AppCompatTextView NoResultFoundTextView;
    DrappEditText SearchDoctorEditText;
    /**
     * Cleared and refilled in place and never reassigned after fillAdapter hands it to the
     * adapter.
     */
    ArrayList<ExploreDoctorDataModel> listDoctors = new ArrayList<>();
    FindDoctorRecyclerViewAdapter adapter;
    boolean clearText;
    /**
     * Advanced by each new search and by clearing the text. It is volatile, so a response callback
     * running on another thread sees the latest value.
     */
    volatile int searchGeneration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_doctor);
        InitializeControls();

        HashMap<String, String> pros = new HashMap<>();
        // Logs the QuickConnect event with no properties.
        DrappEventsTracker.getInstance().trackEvent(FindDoctorActivity.this, DrappEvents.QuickConnect, pros);
    }

    void InitializeControls(){
        FindDoctorActionBar=findViewById(R.id.FindDoctorActionBar);
        NoResultFoundLayout=findViewById(R.id.NoResultFoundLayout);
        DoctorsRecyclerView=findViewById(R.id.DoctorsRecyclerView);
        NoResultFoundTextView=findViewById(R.id.NoResultFoundTextView);
        SearchDoctorEditText=findViewById(R.id.SearchDoctorEditText);
        GetDoctorShimmer=findViewById(R.id.GetDoctorShimmer);

        FindDoctorActionBar.setEventHandler(this);
        // Binds the adapter to the still-empty list before the text listener can trigger a search.
        fillAdapter();
        InitializeEvents();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> FindDoctor = new HashSet<>();
        FindDoctor.add("Find Doctor");
        MoEInAppHelper.getInstance().setInAppContext(FindDoctor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever the forceGoToChat flag is set, returning to this screen closes it immediately.
        if(Constants.forceGoToChat){
            finish();
        }
    }

    void fillData(){
    }

    void InitializeEvents(){
        SearchDoctorEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every non-empty change starts its own search, and only the response to the
                // latest one fills the list.
                if(charSequence.length() > 0){
                    // Starts the request, then hides the list and the message and shows the
                    // shimmer until a response arrives.
                    GetData(charSequence.toString());
                    DoctorsRecyclerView.setVisibility(View.GONE);
                    NoResultFoundLayout.setVisibility(View.GONE);
                    GetDoctorShimmer.setVisibility(View.VISIBLE);
                    GetDoctorShimmer.startShimmer();
                }else {
                    // Invalidates any search still in flight. Because the text is now empty,
                    // handleShowingData shows the hint instead of "no result".
                    searchGeneration++;
                    listDoctors.clear();
                    handleShowingData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    void fillAdapter(){
        adapter=new FindDoctorRecyclerViewAdapter(this,listDoctors);
        DoctorsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DoctorsRecyclerView.setAdapter(adapter);
    }

    /**
     * The action bar's filter and search callbacks do nothing here; searching goes through
     * SearchDoctorEditText instead.
     */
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
    public void OnSearchTextChanged(String text) {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void onEditButtonClick() {

    }

    /**
     * Always stops the shimmer. Empty text shows the speciality hint; otherwise it shows the list
     * if listDoctors has entries, or "no result" if it has none.
     */
    void handleShowingData(){
        GetDoctorShimmer.setVisibility(View.GONE);
        GetDoctorShimmer.stopShimmer();
        if(SearchDoctorEditText.getText().toString().equals("")){
            DoctorsRecyclerView.setVisibility(View.GONE);
            NoResultFoundLayout.setVisibility(View.VISIBLE);
            NoResultFoundTextView.setText(getString(R.string.IKnowMySpecialityHint));
        }else {
            if(listDoctors != null && listDoctors.size() >0) {
                DoctorsRecyclerView.setVisibility(View.VISIBLE);
                NoResultFoundLayout.setVisibility(View.GONE);
            }else {
                DoctorsRecyclerView.setVisibility(View.GONE);
                NoResultFoundLayout.setVisibility(View.VISIBLE);
                NoResultFoundTextView.setText(getString(R.string.NoResultFound));
            }
        }
    }

    void GetData(String SearchText){
        Log.v("Alden","SearchText: " + SearchText);
        SearchModel model = new SearchModel();
        // The typed text goes in as name-or-id with an empty keyword and no filter options.
        model.setKeyword("");
        model.setNameOrId(SearchText);
        model.setPageSize(0);
        model.setPageNumber(0);
        model.setFilterOptions(new ArrayList<>());
        // Example: typing "a" then "ab" tags the requests 1 and 2. If the "a" response arrives
        // last, 1 != 2, so it is discarded.
        final int generation = ++searchGeneration;
        SearchAsyncTask task = new SearchAsyncTask(this, model, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                if(generation != searchGeneration) return;
                // The response is expected to be an ArrayList of ExploreDoctorDataModel.
                ArrayList<ExploreDoctorDataModel> list = (ArrayList<ExploreDoctorDataModel>) response;
                listDoctors.clear();
                listDoctors.addAll(list);
                FindDoctorActivity.this.runOnUiThread(() -> {
                    adapter.notifyDataSetChanged();
                    // Sets the view cache size to the result count, so every result's view can
                    // stay cached.
                    DoctorsRecyclerView.setItemViewCacheSize(listDoctors.size());
                });
                FindDoctorActivity.this.runOnUiThread(() -> {
                    if(listDoctors != null && listDoctors.size() >0) {
                        // handleShowingData rechecks the search text, so a box emptied meanwhile
                        // shows the hint rather than the results.
                        handleShowingData();
                    }else {
                        GetDoctorShimmer.setVisibility(View.GONE);
                        GetDoctorShimmer.stopShimmer();
                        DoctorsRecyclerView.setVisibility(View.GONE);
                        NoResultFoundLayout.setVisibility(View.VISIBLE);
                        NoResultFoundTextView.setText(getString(R.string.NoResultFound));
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the error's MessageBody as a toast on the UI thread; the entry
                        // must be present.
                        Toast.makeText(FindDoctorActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        // The task takes no input beyond the model, so it is started with a null Void.
        task.execute((Void) null);
    }
}

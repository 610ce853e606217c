/*
 * Shows a list of fast response networks fetched in the background, with a shimmer placeholder
 * until the fetch returns, and sends the user on from there. When the list arrives, a network id
 * passed in the "actionValue" extra is matched against the items. A match with a specialty
 * selection count of zero opens a bottom sheet. Any other match goes to the specialties screen
 * through the same handler the adapter calls. The bottom sheet's send callback checks a stored
 * email confirmation flag before starting a consultation, and a RESULT_OK from the specialties
 * screen is passed up as this screen closes.
 */
package com.zalmerio.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.FastResponseTypeAdapter;
import com.zalmerio.Asynctasks.GetFastResponseAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Fragments.BottomSheetFastResponse;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FastResponseModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FastResponseMainActivity extends BaseActivity implements
        BottomSheetFastResponse.IBottomSheetFastResponse,DrappActionBar.IDrappActionBar, FastResponseTypeAdapter.IFastResponseSpecialized {

    RecyclerView recyclerView;
    DrappActionBar actionBar;


    /**
     * The same list instance is handed to the adapter and refilled in place by the fetch callback
     * instead of being reassigned.
     */
    List<FastResponseModel> fastResponseNetworks=new ArrayList<>();
    FastResponseTypeAdapter adapter;

    ShimmerFrameLayout shimmerLayout;
    /**
     * Network id to open automatically once data loads; null or empty means nothing is opened.
     */
    String actionValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_response_main);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        recyclerView = findViewById(R.id.FastResponseRecyclerView);
        actionBar = findViewById(R.id.FastResponseActionBar);
        actionBar.setEventHandler(this);
        adapter = new FastResponseTypeAdapter(FastResponseMainActivity.this, FastResponseMainActivity.this,fastResponseNetworks,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Read before the fetch starts because the success callback compares items against it.
        actionValue= getIntent().getStringExtra("actionValue");
        GetFastResponseData();

        HashMap<String, String> ob = new HashMap<>();
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.FastResponse, ob);
    }
    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppContext = new HashSet<>();
        inAppContext.add("Fast Response");
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Either global flag closes this screen whenever it resumes, including when the user
        // returns to it from another screen.
        if(Constants.forceGoToExplore)
            finish();
        if(Constants.forceGoToChat)
            finish();
    }
    void GetFastResponseData() {
        // The shimmer stays visible and the list stays hidden until onResponse or onError swaps
        // them back.
        shimmerLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        GetFastResponseAsyncTask fastResponseAsyncTask = new GetFastResponseAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object response) {

                List<FastResponseModel> items = (List<FastResponseModel>) response;
                // Clearing first means a repeated fetch replaces the items rather than appending
                // duplicates.
                fastResponseNetworks.clear();
                fastResponseNetworks.addAll(items);
                // View visibility changes and the adapter refresh run on the UI thread through
                // runOnUiThread.
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();

                    // Open the network whose id was passed in actionValue, if any
                    if(actionValue!=null && actionValue.length()>0)
                    {

                        // Stops at the first item whose id equals actionValue; if none match, no
                        // screen or sheet opens.
                        for(int idx = 0,size=items.size();idx<size;idx++){
                            if(actionValue.equals(items.get(idx).getId())){
                                FastResponseModel frModel =items.get(idx);
                                // A count of 0 opens the bottom sheet with that network's
                                // specialties, price, id and icon, while a count of 2 goes to the
                                // specialties activity with maxSelection 2.
                                if(frModel.getSpecialtySelectionCount()==0){

                                    FragmentManager fm = getSupportFragmentManager();
                                    BottomSheetFastResponse bottomSheetFastResponse =
                                            new BottomSheetFastResponse(FastResponseMainActivity.this,FastResponseMainActivity.this,frModel.getFastResponseSpecialties(),
                                                    frModel.getPrice(),frModel.getId(),frModel.getIcon());

                                    bottomSheetFastResponse.show(fm, "");
                                }
                                else {
                                    String price = frModel.getPrice();
                                    int selectionCount = frModel.getSpecialtySelectionCount();
                                    ArrayList<FastResponseSpecialities> arrayList = frModel.getFastResponseSpecialties();
                                    String id = frModel.getId();
                                    String icon = frModel.getIcon();
                                    // Goes through the same method the adapter calls on a tap, so
                                    // the automatic path and the tap path build the same intent.
                                    onFastResponseSpecializedClicked(price,selectionCount,arrayList,id,icon);
                                }
                                break;
                            }
                        }
                    }

                });
            }

            @Override
            public void onError(HashMap<String, Object> messageBody) {
                // The error path also hides the shimmer so the screen does not stay in its loading
                // state, then toasts the "MessageBody" entry of the error map.
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    Toast.makeText(FastResponseMainActivity.this, messageBody.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }


        });

        // Starts the background fetch with a single null argument.
        fastResponseAsyncTask.execute((Void) null);
    }


    @Override
    public void onSendClick(String networkId, String networkIcon,ArrayList<FastResponseSpecialities> listSelectedSpeciality) {

        // Any stored value other than "true" triggers sendConfirmation and returns without
        // starting a consultation.
        if (!DrappSharedClass.getInstance().getSharedPreferencesValue(FastResponseMainActivity.this, "APP_EMAIL_CONFIRMED").equals("true"))
        {
            this.sendConfirmation();
            return;
        }
        // Marks the consultation as fast response and carries the selected specialties and network
        // id and icon; it is started through fireStartConsultation rather than started directly.
        Intent i = new Intent(this, PreConsultActivity.class);
        i.putExtra("isFastResponse", true);
        i.putParcelableArrayListExtra("ListSpecialities",listSelectedSpeciality);
        i.putExtra("networkId", networkId);
        i.putExtra("networkIcon", networkIcon);
        AppActionsUtils.getInstance().fireStartConsultation(this, i);
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    /**
     * This and the other action bar callbacks down to onFilterClick do nothing on this screen.
     */
    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void OnSearchButtonClick(String text) {

    }

    @Override
    public void OnSearchTextChanged(String text) {

    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void onFilterClick() {

    }


    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * activity result API requires. Only RESULT_OK is acted on, and results with any other code
     * are ignored.
     */
    ActivityResultLauncher<Intent> fastResponseSpecializedResultLauncher= registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });

    @Override
    public void onFastResponseSpecializedClicked(String price, int specialtySelectionCount,ArrayList<FastResponseSpecialities> listSpecial,String netWorkId,String icon) {
        // The specialty selection count travels as "maxSelection", and the launch goes through the
        // result launcher so that an OK result also closes this screen.
        Intent intent = new Intent(FastResponseMainActivity.this, FastResponseSpecialitiesActivity.class);
        intent.putParcelableArrayListExtra("ListSpecialities", listSpecial);
        intent.putExtra("price",price);
        intent.putExtra("networkId",netWorkId);
        intent.putExtra("networkIcon",icon);
        intent.putExtra("maxSelection",specialtySelectionCount);
        fastResponseSpecializedResultLauncher.launch(intent);
    }
}

/*
 * Shows the user's current plan. A shimmer placeholder covers the content until the plan loads;
 * then the plan type, benefit list, network doctors, title and note are filled in and the content
 * is revealed. The loaded MyPlanModel is kept in myPlan, and the view-all handler reads it again
 * later to copy the network doctors and pass them, with the benefit id, to the applicable-network
 * screen.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.ApplicableNetworkAdapter;
import com.zalmerio.Adapters.BenefitAdapter;
import com.zalmerio.Asynctasks.GetMyPlanAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.MyPlanModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPlanActivity extends BaseActivity {

    ShimmerFrameLayout shimmerLayout;
    AppCompatTextView title;
    NestedScrollView layout;
    RecyclerView planRecyclerView, applicableNetworksRecyclerView;
    AppCompatTextView viewAllTextView;
    AppCompatTextView note;
    DrappActionBar actionBar;
    /**
     * Set only when the plan request returns a result; the view-all click handler reads it without
     * checking for null.
     */
    MyPlanModel myPlan;
    AppCompatTextView planType;
    LinearLayoutCompat applicableNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);
        initializeControls();
        // Must run after initializeControls, because the response callback writes into the bound
        // views.
        getData();
    }

    void initializeControls() {
        actionBar = findViewById(R.id.actionBar);
        title = findViewById(R.id.title);
        title = findViewById(R.id.title);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        layout = findViewById(R.id.layout);
        planRecyclerView = findViewById(R.id.planRecyclerView);
        viewAllTextView = findViewById(R.id.viewAllTextView);
        note = findViewById(R.id.note);
        applicableNetworksRecyclerView = findViewById(R.id.applicableNetworksRecyclerView);
        planType = findViewById(R.id.planType);
        applicableNetworkLayout = findViewById(R.id.ApplicableNetworkLayout);

        // Each network entry must be an ExploreDoctorDataModel. The list goes
        // out through putExtra as a Serializable ArrayList, so ExploreDoctorDataModel has to
        // serialize.
        viewAllTextView.setOnClickListener(v -> {
            ArrayList<ExploreDoctorDataModel> exploreDoctorDataModels = new ArrayList<>();
            // Copies each network entry into a new model that keeps only the id, name, specialty
            // and profile picture, and sends that list rather than the plan's own list.
            for (int i = 0; i < myPlan.getApplicableNetwork().size(); i++) {
                ExploreDoctorDataModel doctor = myPlan.getApplicableNetwork().get(i);
                exploreDoctorDataModels.add(new ExploreDoctorDataModel(doctor.getDoctorId(), doctor.getName(), doctor.getSpecialty(), doctor.getProfilePicture()));
            }
            Intent intent = new Intent(MyPlanActivity.this, ApplicableNetworkActivity.class);
            // The receiving screen gets the plan's benefit id under the key "packageId".
            intent.putExtra("packageId", myPlan.getBenefitId());
            intent.putExtra("doctors", exploreDoctorDataModels);
            startActivity(intent);
        });


        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchTextChanged(String s) {
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String s) {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {
            }
        });
    }

    void getData() {
        // The content stays hidden until a non-null plan arrives. A null result or an error leaves
        // the shimmer showing.
        shimmerLayout.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);

        GetMyPlanAsyncTask objTask = new GetMyPlanAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object Result) {
                myPlan = (MyPlanModel) Result;
                if (myPlan != null) {
                    // Only an exact match with the CorporatePackage ordinal gets the corporate
                    // label; any other benefit type is labelled as an insurance plan.
                    if(myPlan.getBenefitType()== Enums.ProductType.CorporatePackage.ordinal())
                        planType.setText(getString(R.string.corporate_plan));
                    else
                        planType.setText(getString(R.string.insurance_plan));

                    BenefitAdapter adapter = new BenefitAdapter(MyPlanActivity.this, myPlan.getBenefitDetails());
                    planRecyclerView.setLayoutManager(new LinearLayoutManager(MyPlanActivity.this));
                    planRecyclerView.setAdapter(adapter);
                    // Sizing the item view cache to the list length keeps every row's view around
                    // once it has been created, instead of recycling it.
                    planRecyclerView.setItemViewCacheSize(myPlan.getBenefitDetails().size());

                    //For the doctors available in the network
                    if (myPlan.getApplicableNetwork() != null&&myPlan.getApplicableNetwork().size()>0) {
                        ApplicableNetworkAdapter networkAdapter = new ApplicableNetworkAdapter(MyPlanActivity.this, myPlan.getApplicableNetwork());
                        applicableNetworksRecyclerView.setLayoutManager(new LinearLayoutManager(MyPlanActivity.this, RecyclerView.HORIZONTAL, false));
                        applicableNetworksRecyclerView.setAdapter(networkAdapter);
                        applicableNetworksRecyclerView.setItemViewCacheSize(myPlan.getApplicableNetwork().size());
                    }
                    else
                    {
                        applicableNetworkLayout.setVisibility(View.GONE);
                    }


                    title.setText(Html.fromHtml(myPlan.getTitle(), Html.FROM_HTML_MODE_COMPACT));
                    // This changes the model's own description, so anything reading myPlan later
                    // sees the renewal date already appended.
                    if(myPlan.getNextRenewalDateStr() != null && myPlan.getNextRenewalDateStr().length() > 0)
                        myPlan.setDescription(myPlan.getDescription() +"\n" + myPlan.getNextRenewalDateStr());

                    note.setText(Html.fromHtml(myPlan.getDescription(), Html.FROM_HTML_MODE_COMPACT));


                    shimmerLayout.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HashMap<String, Object> Data) {

            }

            @Override
            public void onCancelled() {

            }
        });
        objTask.execute((Void) null);
    }
}

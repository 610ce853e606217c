/*
 * Shows the current user's insurance company name, logo and benefits text. getData hides the
 * content behind a shimmer placeholder, fetches the insurance record, fills the views and swaps
 * the shimmer for the content. Only after that succeeds does updateUser fetch the user's info and
 * cache it as JSON in shared preferences under a doctor or patient key. If the insurance fetch
 * fails or is cancelled, nothing changes and the shimmer stays visible.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.GetMyInsuranceAsyncTask;
import com.zalmerio.Asynctasks.GetUserInfoAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MyInsuranceModel;
import com.zalmerio.Models.UserInfoModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.HashMap;

public class PatientInsuranceActivity extends BaseActivity {

    AppCompatTextView insuranceNameTextView;
    AppCompatTextView rulesTextView;
    AppCompatImageView insuranceLogoImageView;
    DrappActionBar actionBar;
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_insurance);
        insuranceNameTextView = (AppCompatTextView) findViewById(R.id.InsuranceNameTextView);
        rulesTextView = (AppCompatTextView) findViewById(R.id.RulesTextView);
        insuranceLogoImageView = (AppCompatImageView) findViewById(R.id.InsuranceLogoImageView);
        actionBar = findViewById(R.id.ActionBar);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        mainLayout = findViewById(R.id.MainLayout);

        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnBackClick() {
                PatientInsuranceActivity.this.finish();
            }
        });

        getData();
    }

    void getData() {
        // The shimmer is shown and the content hidden until a successful response reverses both.
        shimmerLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        new GetMyInsuranceAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                MyInsuranceModel myInsuranceModel = (MyInsuranceModel) result;
                // Views are set directly in this callback, so it relies on the task delivering its
                // result on the main thread.
                insuranceNameTextView.setText(myInsuranceModel.getInsuranceCompanyName());
                // The logo loads only when both the logo object and its original URL are present;
                // otherwise the image view keeps whatever the layout gave it.
                if (myInsuranceModel.getInsuranceCompanyLogo() != null && myInsuranceModel.getInsuranceCompanyLogo().getOriginal() != null)
                    Glide.with(PatientInsuranceActivity.this).load(myInsuranceModel.getInsuranceCompanyLogo().getOriginal()).into(insuranceLogoImageView);
                // Benefits arrive as HTML and are rendered in compact mode; this two-argument
                // fromHtml needs API level 24 or higher.
                rulesTextView.setText(Html.fromHtml(myInsuranceModel.getInsuranceCompanyBenefits(),Html.FROM_HTML_MODE_COMPACT));
                shimmerLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // The profile refresh is chained here, so it runs only after the insurance
                // response has been shown.
                updateUser();
            }

            @Override
            public void onError(HashMap<String, Object> error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    void updateUser() {
        new GetUserInfoAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                UserInfoModel userInfoModel = (UserInfoModel) result;
                Gson gson = new Gson();
                String profileJson="";
                // The stored profile depends on the current role. Doctors get their doctor info
                // serialized under DOCTOR_PROFILE_KEY; everyone else gets the first entry of the
                // patient info list under PATIENT_PROFILE_KEY, which assumes that list has at
                // least one entry.
                if(DrappSharedClass.getInstance().currentUserIsDoctor(PatientInsuranceActivity.this)) {
                    profileJson = gson.toJson(userInfoModel.getDoctorInfo());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(PatientInsuranceActivity.this, "DOCTOR_PROFILE_KEY", profileJson);
                }else{
                    profileJson = gson.toJson(userInfoModel.getPatientInfo().get(0));
                    DrappSharedClass.getInstance().setSharedPreferencesValue(PatientInsuranceActivity.this, "PATIENT_PROFILE_KEY", profileJson);
                }
            }

            // Errors and cancellation leave the cached profile unchanged.
            @Override
            public void onError(HashMap<String, Object> error) {

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}

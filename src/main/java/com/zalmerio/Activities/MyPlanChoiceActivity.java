/*
 * Lets the user choose a plan type from a server-supplied list, then opens the matching setup
 * screen. The list loads behind a shimmer placeholder, and a prompt entry with id 0 is put first
 * so that no real type starts out selected. Confirm stays disabled until an entry with a positive
 * id is selected. On confirm, the id is compared with the Corporate and Insurance ordinals to open
 * either the corporate save screen or the insurance benefits screen, and this screen closes.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.GetReferralAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Fragments.BottomSheetInformation;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ReferralTypeModel;
import com.zalmerio.Models.RegisterPatientReferralModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class MyPlanChoiceActivity extends BaseActivity {
    DrappBottomButtons submit;
    DrappSpinner spinner;
    AppCompatTextView hint;
    DrappActionBar actionBar;
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan_choice);

        submit = findViewById(R.id.submit);
        spinner = findViewById(R.id.spinner);
        hint = findViewById(R.id.hint);
        actionBar = findViewById(R.id.actionBar);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        layout = findViewById(R.id.layout);

        // Confirm stays disabled until the spinner's listener, attached only after the list loads,
        // sees a positive id.
        submit.setConfirmEnabled(false);

        // The spinner adapter is set later in the response callback. Confirm cannot fire before
        // then because it starts disabled.
        getReferralData();
        initializeControl();
    }

    void initializeControl() {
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
                onBackPressed();
            }

            @Override
            public void onFilterClick() {
            }

            @Override
            public void OnSearchEditTextFocus() {
            }
        });

        submit.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Reads the spinner's current position on each click and applies the same
                // positive-id rule to the button before routing.
                ReferralTypeModel selected = (ReferralTypeModel) spinner.getAdapter().getItem(spinner.getSelectedItemPosition());
                submit.setConfirmEnabled(selected.getId() > 0);
                // The ids are matched against the enum ordinals. An id that matches neither leaves
                // the user on this screen, with nothing opened.
                if (selected.getId() == Enums.PatientPlanType.Corporate.ordinal()) {
                    Intent intent = new Intent(MyPlanChoiceActivity.this, MyPlanSaveActivity.class);
                    startActivity(intent);
                    finish();
                }
                if (selected.getId() == Enums.PatientPlanType.Insurance.ordinal()) {
                    Intent intent = new Intent(MyPlanChoiceActivity.this, InsuranceBenefitsActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void OnCancelClick() {
            }
        });
    }

    void getReferralData() {
        shimmerLayout.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);

        GetReferralAsyncTask objTask = new GetReferralAsyncTask(MyPlanChoiceActivity.this, new RequesterResult() {
            @Override
            public void onResponse(Object Result) {
                RegisterPatientReferralModel result = (RegisterPatientReferralModel) Result;
                // The prompt is inserted at index 0, where the spinner starts its selection; its
                // id of 0 fails the positive-id check, so confirm stays off. The insert changes
                // the model's own list.
                result.getReferralType().add(0, new ReferralTypeModel(0, getString(R.string.select_reference)));

                // ArrayAdapter labels each row with the item's toString, so ReferralTypeModel's
                // toString is what the user sees.
                ArrayAdapter<ReferralTypeModel> adapter = new ArrayAdapter(MyPlanChoiceActivity.this, R.layout.trt_spinner_item, result.getReferralType());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);

                layout.setVisibility(View.VISIBLE);
                // The tooltip handler is attached only once data arrives, so a tap on the hint
                // before then does nothing.
                hint.setOnClickListener(v -> {
                    BottomSheetInformation objBottom = new BottomSheetInformation(result.getTooltipTitle(), result.getToolTipDescription());
                    objBottom.show(getSupportFragmentManager(), "");
                });
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ReferralTypeModel selected = (ReferralTypeModel) spinner.getAdapter().getItem(position);
                        submit.setConfirmEnabled(selected.getId() > 0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // A failed or cancelled request leaves the shimmer showing, with no list to choose
                // from.
                shimmerLayout.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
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

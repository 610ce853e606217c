/*
 * Lets the user pick specialities for a fast-response request on a chosen network, then hands off
 * to the consultation flow. The speciality list, price, network and selection limit come from the
 * intent and feed a grid adapter that is rebuilt whenever the search text changes. Confirming
 * gathers the selected items and opens BottomSheetFastResponse. Its send callback checks the
 * stored email-confirmation flag before starting PreConsultActivity.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.Adapters.FastResponseSpecialitiesGridViewAdapter;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.Fragments.BottomSheetFastResponse;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FastResponseSpecialitiesActivity extends BaseActivity implements DrappBottomButtons.IBottomButton, BottomSheetFastResponse.IBottomSheetFastResponse {

    DrappSearchEditText searchEditText;
    GridView gridView;
    AppCompatTextView exploreTextView;
    AppCompatTextView findSpecialitiesTextView;
    String price;
    ArrayList<FastResponseSpecialities> specialities;
    DrappBottomButtons bottomButtons;
    String networkId;
    String networkIcon;
    int maxSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_response_specialities);

        searchEditText = findViewById(R.id.FastResponseSpecialitiesSearch);
        gridView = findViewById(R.id.SpecialitiesGridView);
        exploreTextView = findViewById(R.id.ExploreTextView);
        findSpecialitiesTextView = findViewById(R.id.findSpecialitiesTextView);
        bottomButtons = findViewById(R.id.FastResponseSpecialitiesBottomButton);
        bottomButtons.setEventHandler(this);

        specialities = getIntent().getParcelableArrayListExtra("ListSpecialities");
        price = getIntent().getStringExtra("price");
        networkId = getIntent().getStringExtra("networkId");
        networkIcon = getIntent().getStringExtra("networkIcon");
        // Falls back to 2 when the caller passes no limit.
        maxSelection = getIntent().getIntExtra("maxSelection", 2);

        FastResponseSpecialitiesGridViewAdapter adapter = new FastResponseSpecialitiesGridViewAdapter(FastResponseSpecialitiesActivity.this, maxSelection, specialities);
        gridView.setAdapter(adapter);

        // Each text change rebuilds the adapter. The match is a case-insensitive substring test
        // using Locale.ROOT, so "card" matches "Cardiology", and empty text restores the full
        // list. The filtered list holds the same objects as specialities, so selections made while
        // filtering remain visible to OnConfirmClick.
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().length() > 0) {
                    ArrayList<FastResponseSpecialities> filteredSpecialities = new ArrayList<>();

                    // Any exception stops the scan; whatever matched so far is still shown.
                    try {
                        for (int i = 0; i < specialities.size(); i++) {
                            if (specialities.get(i).getName().toLowerCase(Locale.ROOT).contains(s.toString().toLowerCase(Locale.ROOT))) {
                                filteredSpecialities.add(specialities.get(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FastResponseSpecialitiesGridViewAdapter adapter = new FastResponseSpecialitiesGridViewAdapter(FastResponseSpecialitiesActivity.this, maxSelection, filteredSpecialities);
                    gridView.setAdapter(adapter);
                } else {
                    FastResponseSpecialitiesGridViewAdapter adapter = new FastResponseSpecialitiesGridViewAdapter(FastResponseSpecialitiesActivity.this, maxSelection, specialities);
                    gridView.setAdapter(adapter);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Returns RESULT_OK to the caller and closes without a selection.
        exploreTextView.setOnClickListener(v -> {
            this.setResult(RESULT_OK);
            this.finish();
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last item is visible, or when all items fit on screen; the two
                // views are then shown and never hidden again here.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    exploreTextView.setVisibility(View.VISIBLE);
                    findSpecialitiesTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> events = new HashSet<>();
        events.add("Fast Response Specialties");
        MoEInAppHelper.getInstance().setInAppContext(events);
    }

    @Override
    public void OnConfirmClick() {
        ArrayList<FastResponseSpecialities> fastResponseSpecialities = new ArrayList<>();
        for (int i = 0; i < specialities.size(); i++) {
            if (specialities.get(i).isSelected()) {
                fastResponseSpecialities.add(specialities.get(i));
            }
        }
        if (fastResponseSpecialities.size() > 0) {
            new BottomSheetFastResponse(this, this, fastResponseSpecialities, price, networkId, networkIcon).show(getSupportFragmentManager(), "");
        } else {
            Toast.makeText(this, "You must choose at least one", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnCancelClick() {
        FastResponseSpecialitiesActivity.this.onBackPressed();
    }

    @Override
    public void onSendClick(String networkId, String networkIcon, ArrayList<FastResponseSpecialities> fastResponseSpecialities) {
        String appEmailStatus = DrappSharedClass
                .getInstance()
                .getSharedPreferencesValue(FastResponseSpecialitiesActivity.this, "APP_EMAIL_CONFIRMED");

        if (!appEmailStatus.equals("true")) {
            sendConfirmation();
        } else {
            FastResponseSpecialitiesActivity.this.onBackPressed();
            Intent intent = new Intent(FastResponseSpecialitiesActivity.this, PreConsultActivity.class);
            intent.putExtra("isFastResponse", true);
            intent.putParcelableArrayListExtra("ListSpecialities", fastResponseSpecialities);
            intent.putExtra("networkId", networkId);
            intent.putExtra("networkIcon", networkIcon);
            AppActionsUtils.getInstance().fireStartConsultation(this, intent);
        }
    }
}

/*
 * Lists doctor recommendations passed in through the launching Intent. When the list is non-empty,
 * it shows a headline with the number taken from the list in bold. onCreate reads the "contacts"
 * list and "recommendationsCount" extras and builds the headline. initializeEvents then wires the
 * back button and binds the list to a RecyclerView through RecommendationAdapter.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.RecommendationAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Models.DoctorRecommendModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class PatientRecommendedDoctorActivity extends BaseActivity {

    DrappActionBar recommendationActionBar;
    AppCompatTextView recommendationTitle;

    RecyclerView recommendationRecyclerView;

    /**
     * Replaced in onCreate by the list from the Intent, which is null when that extra is absent.
     */
    ArrayList<DoctorRecommendModel> items = new ArrayList<>();

    int recommendationsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_recommended_doctor);

        recommendationActionBar = findViewById(R.id.RecommendationActionBar);
        recommendationTitle = findViewById(R.id.RecommendationTitle);
        recommendationRecyclerView = findViewById(R.id.RecommendationRecyclerView);

        items = getIntent().getParcelableArrayListExtra("contacts");
        // Falls back to 0 when the extra is missing.
        recommendationsCount = getIntent().getIntExtra("recommendationsCount", 0);

        if (items != null && items.size() > 0) {
            recommendationTitle.setVisibility(View.VISIBLE);
            String fullMessage = "Recommended by " + recommendationsCount + " people including " + items.size() + " from your contacts.";
            // With 12 recommendations and 3 items, the message is "Recommended by 12 people
            // including 3 from your contacts.", and the bold span covers "3 from your contacts.".
            // indexOf finds it because that phrase appears only once, at the end.
            String boldSubstring = items.size() + " from your contacts.";
            int start = fullMessage.indexOf(boldSubstring);
            int end = start + boldSubstring.length();
            SpannableString spannableString = new SpannableString(fullMessage);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.PricingBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            recommendationTitle.setText(spannableString);
        } else {
            // With no items, the headline is hidden rather than showing a zero count.
            recommendationTitle.setVisibility(View.GONE);
        }

        initializeEvents();
    }

    void initializeEvents() {
        recommendationActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                // Back closes this screen; the other action bar callbacks do nothing here.
                finish();
            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String q) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void onFilterClick() {

            }
        });


        // The adapter receives the same list read from the Intent, shown as a vertical list.
        RecommendationAdapter recommendationAdapter = new RecommendationAdapter(this, items);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recommendationRecyclerView.setLayoutManager(manager);
        recommendationRecyclerView.setAdapter(recommendationAdapter);
    }
}

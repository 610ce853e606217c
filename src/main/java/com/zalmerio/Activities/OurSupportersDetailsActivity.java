/*
 * Shows the entries of one supporter section passed in as the "section" Parcelable extra. The
 * section feeds both the details adapter and the action bar title, so the screen needs that extra
 * to be present. Back on the action bar behaves like the system back key, and the MoEngage in-app
 * context is set on every start.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.OurSupportersDetailsAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Models.SupporterSectionModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashSet;
import java.util.Set;

public class OurSupportersDetailsActivity extends BaseActivity {

    RecyclerView recyclerView;
    OurSupportersDetailsAdapter adapter;
    SupporterSectionModel section;
    DrappActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_supporters_details);
        recyclerView = findViewById(R.id.recycler_view);
        // Callers must supply this extra, since its sectionTitle is also read for the action bar
        // title.
        section = getIntent().getParcelableExtra("section");
        adapter = new OurSupportersDetailsAdapter(this, section);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionBar = findViewById(R.id.action_bar);
        recyclerView.setAdapter(adapter);
        actionBar.setTitleText(section.sectionTitle);

        //region action bar
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> setContext = new HashSet<>();
        // Labels this screen for MoEngage in-app messages each time it starts.
        setContext.add("Our Supporters Details");
        MoEInAppHelper.getInstance().setInAppContext(setContext);
    }

}

/*
 * Lists supporter sections fetched from the server. The adapter is built in onCreate over the
 * sections field, and the fetch later refills that same list in place and notifies the adapter, so
 * the RecyclerView shows the data without a new adapter. A failed fetch closes the screen and
 * toasts the server's message.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.OurSupportersSectionsAdapter;
import com.zalmerio.Asynctasks.GetOurSupportersAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.SupporterSectionModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class OurSupportersActivity extends BaseActivity {

    RecyclerView recyclerView;
    OurSupportersSectionsAdapter adapter;
    /**
     * Shared by reference with the adapter, so it has to be changed in place rather than
     * reassigned.
     */
    ArrayList<SupporterSectionModel> sections = new ArrayList<>();
    DrappActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_supporters);
        recyclerView = findViewById(R.id.recycler_view);
        actionBar = findViewById(R.id.action_bar);
        adapter = new OurSupportersSectionsAdapter(this, sections);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();

        //region action bar
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                // Back on the action bar behaves like the system back key; the other hooks do
                // nothing.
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
        // Sets the MoEngage in-app context to this screen's label each time it starts.
        setContext.add("Our Supporters");
        MoEInAppHelper.getInstance().setInAppContext(setContext);
    }

    void getData() {
        GetOurSupportersAsyncTask task = new GetOurSupportersAsyncTask(OurSupportersActivity.this,
            new RequesterResult() {
                @Override
                public void onResponse(Object responseObj) {
                    // Clearing first keeps a repeated response from appending duplicate sections.
                    sections.clear();
                    sections.addAll((ArrayList<SupporterSectionModel>) responseObj);
                    // The notify is posted to the UI thread, where adapter updates must run.
                    runOnUiThread(() -> adapter.notifyDataSetChanged());
                }

                @Override
                public void onError(HashMap<String, Object> errors) {
                    // Expects the error map to carry a "MessageBody" entry, whose text is toasted
                    // as the screen closes.
                    runOnUiThread(() -> {
                        finish();
                        Toast.makeText(OurSupportersActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    });
                }

                @Override
                public void onCancelled() {
                }
            });

        task.execute((Void) null);
    }

}

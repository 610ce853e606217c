/*
 * Lists FAQ categories fetched by GetFAQAsyncTask, filtered by the text in the search box, and
 * offers a link to customer support. getData runs once on create and again on every text change,
 * and a shimmer stays up until the reply arrives. The reply replaces the contents of faqs, the
 * list the adapter was built over, and the adapter is then told to redraw.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.FAQAdapter;
import com.zalmerio.Asynctasks.GetFAQAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Interfaces.MoreGroupListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FAQModel;
import com.zalmerio.Models.FAQResponseModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FAQActivity extends BaseActivity implements MoreGroupListener {

    RecyclerView listView;
    DrappActionBar actionBar;
    DrappEditText searchEditText;
    /**
     * Shared with the adapter created in onCreate, so getData must clear and refill this same list
     * rather than assign a new one.
     */
    ArrayList<FAQModel> faqs=new ArrayList<>();
    FAQAdapter adapter;
    LinearLayoutCompat contactUsLayout;
    int lastPosition;
    ShimmerFrameLayout shimmerLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        listView=(RecyclerView)findViewById(R.id.list_view);
        actionBar=(DrappActionBar)findViewById(R.id.action_bar);
        contactUsLayout=findViewById(R.id.contactUsLayout);
        searchEditText=(DrappEditText)findViewById(R.id.search_edit_text);

        shimmerLayout=findViewById(R.id.ShimmerLayout);
        // Binds the adapter to the still-empty list; rows appear once the first reply fills it.
        adapter=new FAQAdapter(FAQActivity.this,faqs,this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        initializeControlsEvent();
        getData();
        // Handles only back; this screen searches through its own edit text, not the action bar.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }
            @Override
            public void OnSearchTextChanged(String Text) {

            }
            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchButtonClick(String Text) {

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
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a new request with the full current text, including when
                // the box is emptied.
                getData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contactUsLayout.setOnClickListener(view -> {
            // The contact us row opens CustomerSupportActivity.
            startActivity(new Intent(FAQActivity.this, CustomerSupportActivity.class));
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppContext = new HashSet<>();
        // Tags this screen for MoEngage in-app campaigns each time it becomes visible.
        inAppContext.add("FAQ");
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }

    void getData(){
        // Hides the list under the shimmer until the reply or an error arrives.
        shimmerLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // An empty box sends an empty keyword.
        String keyword=searchEditText.getText().toString();
        GetFAQAsyncTask asyncTask=new GetFAQAsyncTask(keyword, this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                shimmerLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                FAQResponseModel response=(FAQResponseModel) result;
                faqs.clear();
                // Shows only the response's filteredCategories.
                faqs.addAll(response.filteredCategories);

                runOnUiThread(() -> {


                    // Posts the change notice to the UI thread so the adapter redraws from the
                    // refilled list.
                    adapter.notifyDataSetChanged();

                });
            }

            @Override
            public void onError(HashMap<String, Object> errors) {
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Shows the error map's MessageBody entry as a toast.
                    Toast.makeText(FAQActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();

                });
            }

            @Override
            public void onCancelled() {

            }
        });
        asyncTask.execute((Void) null);
    }

    void initializeControlsEvent(){

    }


    @Override
    public void OnExpand(int position, View view) {


    }


}

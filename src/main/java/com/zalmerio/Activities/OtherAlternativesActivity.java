/*
 * Shows the recommendations for one case, given as the "caseId" extra: a page title, an optional
 * fast-response offer and a list of recommended doctors. onCreate binds the views, reads the case
 * id and starts the fetch; the response fills both lists and hides the fast-response section when
 * the server sends none. The activity is handed to the fast-response adapter and implements its
 * callback interfaces, of which only onSendClick acts, opening the fast-response flow. onResume
 * closes the screen whenever either of two static flags in Constants is set.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.AlternativeDoctorsAdapter;
import com.zalmerio.Adapters.FastResponseTypeAdapter;
import com.zalmerio.Adapters.OtherAlternativeFastResponseAdapter;
import com.zalmerio.Asynctasks.GetCaseRecommendDoctorAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Fragments.BottomSheetFastResponse;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.FastResponseModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.Models.RecommendModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also implements the action bar interface, though onCreate gives the bar its own anonymous
 * handler.
 */
public class OtherAlternativesActivity extends BaseActivity implements BottomSheetFastResponse.IBottomSheetFastResponse, DrappActionBar.IDrappActionBar, FastResponseTypeAdapter.IFastResponseSpecialized {

    AppCompatTextView fastResponseTitleTextView, recommendedDoctorTextView, titleTextView;
    RecyclerView fastResponseRecyclerView, doctorsRecyclerView;
    DrappActionBar actionBar;
    /**
     * The case whose recommendations are fetched, read once from the launching intent.
     */
    String caseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_alternatives);

        fastResponseTitleTextView = findViewById(R.id.FastResponseTitleTextView);
        recommendedDoctorTextView = findViewById(R.id.RecommendedDoctorTextView);
        fastResponseRecyclerView = findViewById(R.id.FastResponseRecyclerView);
        doctorsRecyclerView = findViewById(R.id.DoctorsRecyclerView);
        titleTextView = findViewById(R.id.TitleTextView);
        actionBar = findViewById(R.id.ActionBar);

        caseId = getIntent().getStringExtra("caseId");

        getData();

        // Back on the bar finishes the screen; the search, filter and edit hooks do nothing here.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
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

    /**
     * Fetches the recommendations for caseId. A null model leaves the views as laid out, and
     * errors and cancellation are not shown to the user.
     */
    void getData(){
        GetCaseRecommendDoctorAsyncTask task = new GetCaseRecommendDoctorAsyncTask(this, caseId, new RequesterResult() {
            @Override
            public void onResponse(Object responseObj) {
                RecommendModel model = (RecommendModel) responseObj;
                if (model != null) {
                    // Titles arrive as HTML and are rendered in compact mode.
                    titleTextView.setText(Html.fromHtml(model.getTitle(), Html.FROM_HTML_MODE_COMPACT));
                    recommendedDoctorTextView.setText(Html.fromHtml(model.getDoctorSection().getTitle(), Html.FROM_HTML_MODE_COMPACT));

                    // The section needs both the wrapper and its inner model; if either is
                    // missing, the title and list are hidden rather than left empty.
                    if(model.getFastResponseObj() != null && model.getFastResponseObj().getFastResponseObj() != null) {
                        // The adapter takes a list, so the single fast-response model is wrapped
                        // in a one-item list.
                        List<FastResponseModel> fastResponseData = new ArrayList<>();
                        fastResponseData.add(model.getFastResponseObj().getFastResponseObj());

                        OtherAlternativeFastResponseAdapter adapter = new OtherAlternativeFastResponseAdapter(OtherAlternativesActivity.this, OtherAlternativesActivity.this, fastResponseData, OtherAlternativesActivity.this);
                        fastResponseRecyclerView.setLayoutManager(new LinearLayoutManager(OtherAlternativesActivity.this));
                        fastResponseRecyclerView.setAdapter(adapter);

                        fastResponseTitleTextView.setText(Html.fromHtml(model.getFastResponseObj().getTitle(), Html.FROM_HTML_MODE_COMPACT));
                        fastResponseTitleTextView.setVisibility(View.VISIBLE);
                        fastResponseRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        fastResponseTitleTextView.setVisibility(View.GONE);
                        fastResponseRecyclerView.setVisibility(View.GONE);
                    }

                    // The doctor list is filled whether or not the fast-response section is shown.
                    ArrayList<ExploreDoctorDataModel> doctors = model.getDoctorSection().getDoctors();
                    AlternativeDoctorsAdapter adapterDoctors = new AlternativeDoctorsAdapter(OtherAlternativesActivity.this, doctors);
                    doctorsRecyclerView.setLayoutManager(new LinearLayoutManager(OtherAlternativesActivity.this));
                    doctorsRecyclerView.setAdapter(adapterDoctors);
                }
            }

            @Override
            public void onError(HashMap<String, Object> errors) {

            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These static flags are shared across screens; if either is set when this screen returns
        // to the front, it finishes instead of showing again.
        if(Constants.forceGoToChat || Constants.needClose){
            finish();
        }
    }

    @Override
    public void OnSearchButtonClick(String search) {

    }

    @Override
    public void OnSearchButtonClick() {

    }

    /**
     * Back through this interface behaves like the system back key.
     */
    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void onFastResponseSpecializedClicked(String groupId, int specialitiesID, ArrayList<FastResponseSpecialities> specialities, String fastResponseGroup, String finalResponseGroup) {

    }

    @Override
    public void OnSearchTextChanged(String search) {

    }

    @Override
    public void onEditButtonClick() {

    }

    @Override
    public void onFilterClick() {

    }

    /**
     * Opens the fast-response main screen without passing on the group, description or
     * specialities received here.
     */
    @Override
    public void onSendClick(String fastResponseGroup, String description, ArrayList<FastResponseSpecialities> specialities) {
        startActivity(new Intent(this, FastResponseMainActivity.class));
    }

    @Override
    public void OnSearchEditTextFocus() {

    }
}

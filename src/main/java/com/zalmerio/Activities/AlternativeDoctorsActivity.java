/*
 * Lists alternative doctors for a fast-response request and offers a way out to browse specialists
 * instead. onCreate reads the request id and a specialty list from the intent, styles part of the
 * description text, attaches the adapter to the empty doctors list and starts getData. The task's
 * response replaces the contents of that same list, so the adapter only needs a notify. The browse
 * button sets a static flag and closes the screen.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.AlternativeDoctorsAdapter;
import com.zalmerio.Asynctasks.AlternativeDoctorsAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlternativeDoctorsActivity extends BaseActivity {
    RecyclerView recyclerView;
    DrappActionBar actionBar;
    AppCompatTextView screenDescriptionText;
    DrappButton browseSpecialistsButton;
    ArrayList<ExploreDoctorDataModel> doctors = new ArrayList<>();
    AlternativeDoctorsAdapter adapter;
    String fastResponseId;
    /**
     * Null when the extra is absent, in which case getData sends an empty id list.
     */
    ArrayList<FastResponseSpecialities> specialtiesIds;
    AlternativeDoctorsAsyncTask alternativeDoctorsAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternative_doctors);
        fastResponseId = getIntent().getStringExtra("fastResponseRequestId");
        specialtiesIds = getIntent().getParcelableArrayListExtra("specialtiesIds");

        recyclerView = findViewById(R.id.recycler_view);
        actionBar = findViewById(R.id.action_bar);
        screenDescriptionText = findViewById(R.id.screen_description_text);
        browseSpecialistsButton = findViewById(R.id.browse_specialists_button);

        String italicText = getString(R.string.you_can_start_consult_alternatives);
        String highlightText = getString(R.string.you_can_start_consult_alternatives_bold);

        // The highlight string must occur inside the full string, because indexOf returns -1
        // otherwise and setSpan rejects a negative start. For a match at index 12 with a highlight
        // of length 8, the style covers 12 up to 20, end exclusive.
        int startIndex = italicText.indexOf(highlightText);
        int endIndex = startIndex + highlightText.length();

        SpannableString spannable = new SpannableString(italicText);

        // تطبيق النمط العريض على الجزء المحدد من النص
        spannable.setSpan(new TextAppearanceSpan(this, R.style.PricingBold), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // تعيين النص إلى الـ TextView
        screenDescriptionText.setText(spannable);

        // The adapter is bound to the doctors list before loading, so the response can fill that
        // list in place.
        adapter = new AlternativeDoctorsAdapter(AlternativeDoctorsActivity.this, doctors);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AlternativeDoctorsActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        getData();

        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchTextChanged(String keyword) {

            }

            @Override
            public void onFilterClick() {

            }
        });

        // The browse button starts no activity itself; it only calls openExplore.
        browseSpecialistsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExplore();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> screenNames = new HashSet<>();
        screenNames.add("Alternative Doctors");
        // Each start registers this screen's name as the MoEngage in-app context.
        MoEInAppHelper.getInstance().setInAppContext(screenNames);
    }

    void getData() {
        ArrayList<String> list = new ArrayList<>();
        // Each specialty id is sent as a string. Null or empty input yields an empty list.
        if (specialtiesIds != null && specialtiesIds.size() > 0){
            for (FastResponseSpecialities fastResponseSpecialities: specialtiesIds)
                list.add(String.valueOf(fastResponseSpecialities.getId()));
        }
        alternativeDoctorsAsyncTask = new AlternativeDoctorsAsyncTask(AlternativeDoctorsActivity.this,
                fastResponseId, list, new RequesterResult() {

            @Override
            public void onResponse(Object response) {
                runOnUiThread(() -> {
                    // The list is refilled rather than replaced because the adapter holds this
                    // same object.
                    if (doctors == null) doctors = new ArrayList<>();
                    doctors.clear();
                    doctors.addAll((List<ExploreDoctorDataModel>) response);
                    adapter.notifyDataSetChanged();
                });
            }
            @Override
            public void onCancelled() {
            }
            @Override
            public void onError(HashMap<String, Object> throwObject) {
                runOnUiThread(() -> {
                    // ErrorCode must be present and numeric. Only codes above 0 show MessageBody
                    // as a toast, so codes of 0 or below are silent.
                    int errorCode = Integer.parseInt(throwObject.get("ErrorCode").toString());
                    if (errorCode > 0) {
                        Toast.makeText(AlternativeDoctorsActivity.this, throwObject.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        alternativeDoctorsAsyncTask.execute((Void) null);
    }

    private void openExplore() {
        // The flag is static in Constants, so it outlives this activity once it finishes.
        Constants.forceGoToExplore = true;
        finish();
    }
}

/*
 * Shows a doctor's profile screen, filled from data fetched in the background. On creation the
 * views are bound, the action bar is wired and a fetch starts, with a shimmer placeholder shown
 * until the callback arrives. A successful response is stored in doctorInfoModel, and
 * fillDoctorInfo then renders the header, recommendation line and prices, builds one list row per
 * non-empty profile section, and saves the model as JSON in shared preferences. The edit button
 * opens the edit screen through an activity-result launcher; a result code of 100 triggers a new
 * fetch and a full re-render.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Adapters.DoctorProfileRecyclerViewAdapter;
import com.zalmerio.Asynctasks.GetDoctorProfileDataAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.ShapeableTopCropImageView;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DoctorProfileActivity extends BaseActivity {

    DrappActionBar doctorProfileActionBar;
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat dataLayout;
    ShapeableTopCropImageView doctorImageView, doctorThumbnailImageView;
    AppCompatTextView doctorNameTextView, doctorIdText,specialtiesText,
            responseTimeTextView, priceTextView, internationalPriceTextView,
            countryTextView,recommendationTextView;

    RecyclerView doctorProfileRecyclerView;

    LinearLayoutCompat noResultFoundLayout,recommendationLayout;

    /**
     * Assigned in the fetch callback before the UI-thread post and read by fillDoctorInfo. It
     * stays null until the first fetch succeeds, and fillDoctorInfo does nothing while it is null.
     */
    DoctorInfoModel doctorInfoModel;

    // Reloads the profile after the edit screen reports a successful save (result code 100)
    ActivityResultLauncher<Intent> editProfileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        // Any other result code, including a plain back press from the edit screen, leaves the
        // current profile on screen without refetching.
        if (result.getResultCode() == 100)
        {
            try {
                getDoctorData();
            } catch (Exception e) {
            }
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile);

        initializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, including on return from the edit
        // screen, so the in-app context and the Firestore view event are reported on every return,
        // not just once.
        Set<String> events = new HashSet<String>();
        events.add("Doctor View Profile");
        MoEInAppHelper.getInstance().setInAppContext(events);
        FireStoreManager.getInstance().logEvents(this,false,"Doctor View Profile", Enums.FireStoreLogTag.viewProfile);

    }

    /**
     * Must run after setContentView because findViewById needs the inflated layout.
     * initializeEvents and getDoctorData come last because both use the fields bound here.
     */
    void initializeControls()
    {
        doctorProfileActionBar = findViewById(R.id.DoctorProfileActionBar);
        doctorImageView = findViewById(R.id.DoctorImageView);
        doctorThumbnailImageView = findViewById(R.id.DoctorThumbnailImageView);
        doctorNameTextView = findViewById(R.id.DoctorNameTextView);
        doctorIdText =findViewById(R.id.doctor_id_text);
        specialtiesText = findViewById(R.id.specialties_text);

        responseTimeTextView = findViewById(R.id.ResponseTimeTextView);
        priceTextView = findViewById(R.id.PriceTextView);
        countryTextView = findViewById(R.id.CountryTextView);
        doctorProfileRecyclerView = findViewById(R.id.DoctorProfileRecyclerView);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        dataLayout = findViewById(R.id.DataLayout);
        internationalPriceTextView = findViewById(R.id.InternationalPriceTextView);
        recommendationLayout = findViewById(R.id.RecommendationLayout);
        recommendationTextView = findViewById(R.id.RecommendationTextView);
        doctorProfileActionBar.changeActionBarButtonVisibility();

        initializeEvents();
        getDoctorData();
    }

    void initializeEvents()
    {
        // Only back and edit do anything on this screen; the remaining callbacks are required by
        // the interface and are left empty.
        doctorProfileActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void onEditButtonClick() {
                Intent editProfileIntent = new Intent(DoctorProfileActivity.this, DoctorEditProfileActivity.class);
                // Launching through editProfileLauncher rather than startActivity is what routes
                // the edit screen's result code back to the callback above.
                editProfileLauncher.launch(editProfileIntent);
            }

            @Override
            public void onFilterClick() {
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
        });
    }

    /**
     * Called from onCreate and again after a successful edit. The shimmer is shown and the data
     * layout hidden before the request, so a refetch briefly replaces the old content with the
     * placeholder.
     */
    void getDoctorData()
    {

        shimmerLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        // Callbacks go through runOnUiThread because views may only be touched on the main thread.
        // On error a toast is shown, the shimmer is hidden and the data layout is shown again.
        new GetDoctorProfileDataAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // The model is stored before the UI-thread post, so fillDoctorInfo, which runs
                // inside the post, reads the new value.
                doctorInfoModel = (DoctorInfoModel) response;
                runOnUiThread(()->
                {
                    shimmerLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    fillDoctorInfo();
                });
            }

            @Override
            public void onError(HashMap<String, Object> response) {
                runOnUiThread(()-> {
                    shimmerLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    // Expects the error map to hold a "MessageBody" entry, whose text becomes the
                    // toast.
                    Toast.makeText(DoctorProfileActivity.this, response.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            // A cancelled fetch changes no views, so the shimmer stays visible and the data layout
            // stays hidden.
            @Override
            public void onCancelled() {

            }
        }).execute((Void)null);
    }

    void fillDoctorInfo()
    {
        if (doctorInfoModel != null) {
            // Each image loads only when its URL is non-null and non-empty; otherwise that image
            // view keeps whatever it already showed.
            if (doctorInfoModel.getDoctorProfilePicture() != null && doctorInfoModel.getDoctorProfilePicture().getThumb() != null
                    && doctorInfoModel.getDoctorProfilePicture().getThumb().length() > 0) {
                Glide.with(this).load(doctorInfoModel.getDoctorProfilePicture().getThumb()).into(doctorThumbnailImageView);
            }

            if (doctorInfoModel.getDoctorProfilePicture() != null && doctorInfoModel.getDoctorProfilePicture().getOriginal() != null
                    && doctorInfoModel.getDoctorProfilePicture().getOriginal().length() > 0) {
                Glide.with(this).load(doctorInfoModel.getDoctorProfilePicture().getOriginal()).into(doctorImageView);
            }
            doctorInfoModel.getSpecialtiesString();

            doctorNameTextView.setText(doctorInfoModel.getFirstName() + " " + doctorInfoModel.getLastName());
            // A trailing space is appended after the id.
            doctorIdText.setText(doctorInfoModel.getDrappId()+" ");
            specialtiesText.setText(doctorInfoModel.getSpecialtiesString());
            String fromtext =getString(R.string.from)+" ";
            String countryName=doctorInfoModel.getCountry();
            // Only the country part is styled. For example, if the "from" string is "From",
            // fromtext is "From " (5 characters); with country "Egypt" the first span covers
            // characters 5 to 10 and gets the medium font, while "From " keeps the view's own
            // style.
            SpannableString spantext = new SpannableString(fromtext+countryName);
            spantext.setSpan(new TextAppearanceSpan(this, R.style.FontStyleMedium), fromtext.length(), (fromtext+countryName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spantext.setSpan(new TextAppearanceSpan(this, R.style.FontStyleMedium), (fromtext+countryName).length(), (fromtext+countryName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countryTextView.setText(spantext);

            // The hard-coded English text set first is always replaced for whole-number counts
            // above zero, because exactly one of the ==1, ==2 and >2 branches then matches. For
            // example, a count of 5 gives the recomended_by string, then " 5 ", then the Patients
            // string.
            if(doctorInfoModel.getRecommendedByCount()>0)
            {
                recommendationTextView.setText("Recommended by "+doctorInfoModel.getRecommendedByCount()+
                        (doctorInfoModel.getRecommendedByCount()==1? " patient" :" patients"));
                if(doctorInfoModel.getRecommendedByCount()==1)
                {
                    recommendationTextView.setText(getString(R.string.recomended_by) + " "+getString(R.string.One_Patient));
                }
                if(doctorInfoModel.getRecommendedByCount()==2)
                {
                    recommendationTextView.setText(getString(R.string.recomended_by) + " "+getString(R.string.Two_patients));
                }
                if(doctorInfoModel.getRecommendedByCount()>2)
                {
                    recommendationTextView.setText(getString(R.string.recomended_by) + " "+doctorInfoModel.getRecommendedByCount() + " " +getString(R.string.Patients));
                }
                recommendationLayout.setVisibility(View.VISIBLE);
            }
            else{
                recommendationLayout.setVisibility(View.GONE);
            }
            // Assumes the response-time object is present; its name is shown as is.
            responseTimeTextView.setText(doctorInfoModel.getTypicalResponseTime().getName());
            priceTextView.setText(doctorInfoModel.getLocalPrice(this));
            internationalPriceTextView.setText(doctorInfoModel.getInternationalPrice(this));


            // Rows are added in a fixed order (bio, video, services, clinics, hospitals,
            // memberships, education, certifications) with codes 0 to 7, but only for sections
            // that have data. A row's list position therefore need not equal its code: with no bio
            // and no video, the services row (code 2) sits at position 0.
            ArrayList<MoreModal> moreItems = new ArrayList<>();

            // Bio section (there is no sectionCode, using 0)

            if (doctorInfoModel.getDoctorDescription() != null && doctorInfoModel.getDoctorDescription().length() > 0) {
                // The bio row uses the description text itself as its title and has no icon,
                // unlike the other rows, which show a fixed section title and an icon.
                moreItems.add(new MoreModal(0,
                        doctorInfoModel.getDoctorDescription(),
                        null,
                        null,
                        false,
                        false));
            }


            // Video intro section
            if (doctorInfoModel.getDoctorVideoIntro() != null && doctorInfoModel.getDoctorVideoIntro().size() > 0 &&
                    doctorInfoModel.getDoctorVideoIntro().get(0).getOriginal() != null &&
                    doctorInfoModel.getDoctorVideoIntro().get(0).getOriginal().length() > 0) {
                // Only the first video entry's original URL is checked. The row appears when that
                // URL is non-empty, regardless of any later entries.
                moreItems.add(new MoreModal(1,
                        getString(R.string.video_introduction),
                        AppCompatResources.getDrawable(this, R.drawable.ic_video_intro),
                        null,
                        false,
                        false));
            }


            // Services
            if (doctorInfoModel.getDoctorServicesAndProcedures() != null && doctorInfoModel.getDoctorServicesAndProcedures().size() > 0) {
                moreItems.add(new MoreModal(2,
                        getString(R.string.Services_Procedures),
                        AppCompatResources.getDrawable(this, R.drawable.ic_services),
                        null,
                        false,
                        false));
            }

            // Clinics
            if (doctorInfoModel.getDoctorClinics() != null && doctorInfoModel.getDoctorClinics().size() > 0) {
                moreItems.add(new MoreModal(3,
                        getString(R.string.Clinics),
                        AppCompatResources.getDrawable(this, R.drawable.ic_clinics),
                        null,
                        false,
                        false));
            }

            // Hospitals
            if (doctorInfoModel.getDoctorHospitalAffiliations() != null && doctorInfoModel.getDoctorHospitalAffiliations().size() > 0) {
                moreItems.add(new MoreModal(4,
                        getString(R.string.Hospital_Affiliations),
                        AppCompatResources.getDrawable(this, R.drawable.ic_hospitals),
                        null,
                        false,
                        false));
            }

            // Memberships
            if (doctorInfoModel.getDoctorMemberShips() != null && doctorInfoModel.getDoctorMemberShips().size() > 0) {
                moreItems.add(new MoreModal(5,
                        getString(R.string.Memberships),
                        AppCompatResources.getDrawable(this, R.drawable.ic_member),
                        null,
                        false,
                        false));
            }

            // Education
            if (doctorInfoModel.getDoctorEducations() != null && doctorInfoModel.getDoctorEducations().size() > 0) {
                moreItems.add(new MoreModal(6,
                        getString(R.string.Education),
                        AppCompatResources.getDrawable(this, R.drawable.ic_education),
                        null,
                        false,
                        false));
            }


            // Certifications
            if (doctorInfoModel.getDoctorCertification() != null && doctorInfoModel.getDoctorCertification().size() > 0) {
                moreItems.add(new MoreModal(7,
                        getString(R.string.Certifications),
                        AppCompatResources.getDrawable(this, R.drawable.ic_certificate),
                        null,
                        false,
                        false));
            }

            // The adapter receives both the row list and the full model. Each call to
            // fillDoctorInfo creates a new adapter and layout manager, replacing the previous
            // ones, so a refetch rebuilds the list from scratch.
            DoctorProfileRecyclerViewAdapter adapter = new DoctorProfileRecyclerViewAdapter(this,
                    moreItems,
                    doctorInfoModel);

            doctorProfileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            doctorProfileRecyclerView.setAdapter(adapter);

            // The empty-state layout is shown only when no section had data, i.e. every check
            // above failed.
            if (moreItems.size() > 0) {
                noResultFoundLayout.setVisibility(View.GONE);
            }
            else {
                noResultFoundLayout.setVisibility(View.VISIBLE);
            }


            // Save doctor profile to shared.

            String doctorProfile = new Gson().toJson(doctorInfoModel);

            // The stored JSON under "DOCTOR_PROFILE_KEY" is overwritten on every successful load,
            // including the refetch after an edit. It reflects the most recently displayed
            // profile.
            DrappSharedClass.getInstance().setSharedPreferencesValue(this, "DOCTOR_PROFILE_KEY", doctorProfile);

        }



    }


}

/*
 * Shows one doctor's profile from the ExploreDoctorDataModel passed as the "Values" extra:
 * response time, price, name, specialty, a recommendation count, a description and pictures.
 * onCreate binds the views and handlers, reads the extra, and then FillData copies the model into
 * the views. The bio link opens DoctorBioActivity with the doctor id. Confirm hands a
 * PreConsultActivity intent carrying the id and the whole model to
 * AppActionsUtils.fireStartConsultation, and Cancel goes back. doctorData is assigned only in
 * onCreate and is read by all of these.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashSet;
import java.util.Set;

public class DoctorBriefActivity extends BaseActivity implements DrappBottomButtons.IBottomButton {
    /**
     * Read once in onCreate; FillData and the click handlers all dereference it.
     */
    ExploreDoctorDataModel doctorData;
    //region Controls

    AppCompatImageButton ActionBarBackButton;

    AppCompatImageView DoctorImageView,DoctorImageViewThumb, SendRequestImageView;

    AppCompatTextView ActionBarTitleTextView, DoctorNameTextView, DoctorSpecialityTextView, RecommendedTextView, DescriptionTextView, ResponseTimeTextView, SendRequestDetailTextView, PriceTextView, SendRequestTextView, viewBioTextView;

    LinearLayoutCompat RecommendedLayout;

    ProgressBar SendRequestProgressBar;

    CardView BottomButtonCardView;

    DrappBottomButtons DoctorBriefBottomButton;

    //endregion

    //region Activity Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_brief);

        // Views are bound before the extra is read, and FillData needs both.
        InitializeControls();

        // An exception thrown while reading the extra is printed and not rethrown.
        try {
            doctorData = getIntent().getParcelableExtra("Values");
        } catch (Exception e) {
            e.printStackTrace();
        }

        FillData();
    }

    //endregion

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inapps = new HashSet<>();
        inapps.add("Doctor Brief");
        MoEInAppHelper.getInstance().setInAppContext(inapps);
    }

    //region Class Functions

    void FillData() {

        // Copies the model's text into the views; this runs after InitializeControls, so every
        // view reference is already bound.
        ResponseTimeTextView.setText(doctorData.getTrt());

        PriceTextView.setText(doctorData.getPriceStr());

        DoctorNameTextView.setText(doctorData.getName());

        DoctorSpecialityTextView.setText(doctorData.getSpecialty());

        // recommendedBy holds a numeric string. A value of 1 or 2 uses its own string resource,
        // values above 2 insert the count, and 0 or negative values leave the view unchanged.
        // Example: "5" produces recomended_by + " 5 " + Patients. A non-numeric value makes
        // parseInt throw NumberFormatException.
        if (doctorData.getRecommendedBy() != null && !doctorData.getRecommendedBy().equals(""))
        {
            int i = Integer.parseInt(doctorData.getRecommendedBy());

            if (i == 1)
                RecommendedTextView.setText(getString(R.string.recomended_by) + " " + getString(R.string.One_Patient));

            if (i == 2)
                RecommendedTextView.setText(getString(R.string.recomended_by) + " " + getString(R.string.Two_patients));

            if (i > 2)
                RecommendedTextView.setText(getString(R.string.recomended_by) + " " + doctorData.getRecommendedBy() + " " + getString(R.string.Patients));
        }

        DescriptionTextView.setText(doctorData.getDescription());

        // A spinning drawable with a 5 px stroke and 30 px radius serves as Glide's placeholder
        // while the large picture loads.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // Each image loads only when a picture object exists and its URL is non-empty; the
        // thumbnail load has no placeholder.
        if (doctorData.getProfilePicture() != null && doctorData.getProfilePicture().getOriginal().length() > 0) {
            Glide.with(DoctorBriefActivity.this).load(doctorData.getProfilePicture().getOriginal())
                    .placeholder(circularProgressDrawable)
                    .into(DoctorImageView);
        }
        if (doctorData.getProfilePicture() != null && doctorData.getProfilePicture().getThumb().length() > 0) {
            Glide.with(DoctorBriefActivity.this).load(doctorData.getProfilePicture().getThumb())
                    .into(DoctorImageViewThumb);
        }
    }

    void InitializeControls() {
        ActionBarBackButton = findViewById(R.id.ActionBarBackButton);

        DoctorImageView = findViewById(R.id.DoctorImageView);
        DoctorImageViewThumb = findViewById(R.id.DoctorImageViewThumb);
        SendRequestImageView = findViewById(R.id.SendRequestImageView);

        ActionBarTitleTextView = findViewById(R.id.ActionBarTitleTextView);
        DoctorNameTextView = findViewById(R.id.DoctorNameTextView);
        DoctorSpecialityTextView = findViewById(R.id.DoctorSpecialityTextView);
        RecommendedTextView = findViewById(R.id.RecommendedTextView);
        DescriptionTextView = findViewById(R.id.DescriptionTextView);
        ResponseTimeTextView = findViewById(R.id.ResponseTimeTextView);
        SendRequestDetailTextView = findViewById(R.id.SendRequestDetailTextView);
        PriceTextView = findViewById(R.id.PriceTextView);
        SendRequestTextView = findViewById(R.id.SendRequestTextView);

        RecommendedLayout = findViewById(R.id.RecommendedLayout);

        SendRequestProgressBar = findViewById(R.id.SendRequestProgressBar);

        BottomButtonCardView = findViewById(R.id.BottomButtonCardView);

        DoctorBriefBottomButton = findViewById(R.id.DoctorBriefBottomButton);

        viewBioTextView = findViewById(R.id.ViewBioTextView);

        // Handlers are wired after every view is found, because they reference those fields.
        InitializeEvents();

        // The activity handles the bottom buttons itself: Confirm starts a consultation and Cancel
        // acts like Back.
        DoctorBriefBottomButton.setEventHandler(this);
    }

    void InitializeEvents() {
        ActionBarBackButton.setOnClickListener(v -> onBackPressed());

        viewBioTextView.setOnClickListener(v -> {
            Intent intent = new Intent(DoctorBriefActivity.this, DoctorBioActivity.class);
            // The bio screen receives only the id, under the key DoctorId.
            intent.putExtra("DoctorId", doctorData.getDoctorId());
            startActivity(intent);
        });
    }

    @Override
    public void OnConfirmClick() {
        startConsultation();
    }

    @Override
    public void OnCancelClick() {
        onBackPressed();
    }

    void startConsultation() {

        // The id goes under doctorId and the full parcelable model under data. startActivity is
        // not called here; the intent is handed to AppActionsUtils.fireStartConsultation.
        Intent intent = new Intent(this, PreConsultActivity.class);
        intent.putExtra("doctorId", doctorData.getDoctorId());
        intent.putExtra("data", doctorData);

        AppActionsUtils.getInstance().fireStartConsultation(this,intent);
    }

    //endregion

}

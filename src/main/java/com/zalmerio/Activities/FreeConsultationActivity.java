/*
 * Presents a promotional consultation offer with one doctor, read from the intent's "data" model,
 * and sends the user onward. A promo code amount of 100 takes the free branch, with a free title
 * and hint. Starting then goes through a notification check to SendRequestActivity with a
 * prefilled case model. Any other amount goes to PreConsultActivity through AppActionsUtils. An
 * unconfirmed email triggers sendConfirmation first. Every exit to MainActivity forwards
 * showPatientHealthProfile, and the start paths also pass the promo code.
 */
package com.zalmerio.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.FreeConsultationModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FreeConsultationActivity extends BaseActivity {

    AppCompatTextView titleTextView, consultationHintTextView, doctorNameTextView, doctorSpecialityTextView, doctorTRTTextView, doctorPriceTextView, laterTextView;
    ShapeableImageView doctorImageView;
    DrappButton startConsultationButton;
    LinearLayoutCompat doctorView;
    FreeConsultationModel freeConsultationModel;
    /**
     * Forwarded to MainActivity on every route out of this screen.
     */
    boolean showPatientHealthProfile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_consultation);
        // Both extras are read before initializeControls, because fillData uses the model straight
        // away.
        freeConsultationModel = getIntent().getParcelableExtra("data");
        showPatientHealthProfile = getIntent().getBooleanExtra("showPatientHealthProfile", false);
        initializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> FreeConsultation = new HashSet<>();
        FreeConsultation.add("Free Consultation");
        MoEInAppHelper.getInstance().setInAppContext(FreeConsultation);
    }

    void initializeControls(){
        doctorNameTextView = findViewById(R.id.DoctorNameTextView);
        doctorSpecialityTextView = findViewById(R.id.DoctorSpecialityTextView);
        doctorTRTTextView = findViewById(R.id.DoctorTRTTextView);
        doctorPriceTextView = findViewById(R.id.DoctorPriceTextView);
        doctorImageView = findViewById(R.id.DoctorImageView);
        startConsultationButton = findViewById(R.id.StartConsultationButton);
        laterTextView = findViewById(R.id.LaterTextView);
        doctorView = findViewById(R.id.doctor_view);
        titleTextView = findViewById(R.id.TitleTextView);
        consultationHintTextView = findViewById(R.id.ConsultationHintTextView);

        fillData();
        initializeEvents();
    }

    void initializeEvents(){
        laterTextView.setOnClickListener(view -> {
            Intent intent = new Intent(FreeConsultationActivity.this, MainActivity.class);
            intent.putExtra("showPatientHealthProfile", showPatientHealthProfile);
            // Clears the current task so MainActivity starts as the only screen; finishAffinity
            // also closes this task's activities.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        });

        startConsultationButton.setOnClickListener(view -> {
            // The stored preference must be exactly "true"; anything else sends a confirmation and
            // stops here. The returned value must be non-null.
            if(!DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_EMAIL_CONFIRMED").equals("true")){
                sendConfirmation();
                return;
            }
            // Same amount test as fillData, so the button follows the same free-versus-discounted
            // branch as the title.
            if(freeConsultationModel.getPromoCodeAmount() == 100){
                HashMap<String, String> pros = new HashMap<>();
                pros.put("DoctorName", freeConsultationModel.getDoctorInfo().getName());
                DrappEventsTracker.getInstance().trackEvent(FreeConsultationActivity.this, DrappEvents.FreeConsultationPopupConnectNowClicked, pros);
                // With notifications disabled, the settings alert is shown on this screen, which stays open.
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    // The intent is passed as null because this call only takes the alert branch,
                    // which never starts it.
                    checkBeforeSendRequest(FreeConsultationActivity.this, null);
                    return;
                }
                // MainActivity is started before the request screen, so the request screen opens
                // on top of it.
                finish();
                Intent intent = new Intent(FreeConsultationActivity.this, MainActivity.class);
                intent.putExtra("showPatientHealthProfile", showPatientHealthProfile);
                intent.putExtra("promocode", freeConsultationModel.getPromocode());
                startActivity(intent);
                // Only trt, picture, name and doctor id are copied into the doctor model for the
                // request screen.
                ExploreDoctorDataModel exploreDoctorDataModel = new ExploreDoctorDataModel();
                exploreDoctorDataModel.setTrt(freeConsultationModel.getDoctorInfo().getTrt());
                exploreDoctorDataModel.setProfilePicture(freeConsultationModel.getDoctorInfo().getProfilePicture());
                exploreDoctorDataModel.setName(freeConsultationModel.getDoctorInfo().getName());
                exploreDoctorDataModel.setDoctorId(freeConsultationModel.getDoctorInfo().getDoctorId());
                CreateCaseModel createCaseModel = new CreateCaseModel();
                // The case has an empty patient profile id, no card, provider or wallet, is not a
                // reconnect, and has zero processing fees.
                createCaseModel.setPatientProfileId("");
                createCaseModel.setDoctorProfileId(freeConsultationModel.getDoctorInfo().getDoctorId());
                createCaseModel.setPromocodeId(freeConsultationModel.getPromocode());
                createCaseModel.setCreditCardId(null);
                createCaseModel.setPaymentProviderId(null);
                createCaseModel.setWalletId(null);
                createCaseModel.setReconnect(false);
                createCaseModel.setProcessingFees(0.0);


                Intent sendRequestIntent = new Intent(FreeConsultationActivity.this, SendRequestActivity.class);
                sendRequestIntent.putExtra("data", exploreDoctorDataModel);
                sendRequestIntent.putExtra("createCaseModel", createCaseModel);
                sendRequestIntent.putExtra("isFreeConsultation", true);
                // Notifications were confirmed enabled above, so this starts SendRequestActivity
                // directly.
                checkBeforeSendRequest(FreeConsultationActivity.this,sendRequestIntent);
            }else {
                finish();
                Intent intent = new Intent(FreeConsultationActivity.this, MainActivity.class);
                intent.putExtra("showPatientHealthProfile", showPatientHealthProfile);
                intent.putExtra("promocode", freeConsultationModel.getPromocode());
                startActivity(intent);
                // Discounted offers skip the local case setup and send only the doctor id and
                // promo code onward.
                Intent sendRequestIntent = new Intent(FreeConsultationActivity.this, PreConsultActivity.class);
                sendRequestIntent.putExtra("doctorId",freeConsultationModel.getDoctorInfo().getDoctorId());
                sendRequestIntent.putExtra("promocode",freeConsultationModel.getPromocode());
                AppActionsUtils.getInstance().fireStartConsultation(this,sendRequestIntent);
            }
        });

        doctorView.setOnClickListener(view -> {
            viewDoctorProfile(freeConsultationModel.getDoctorInfo().getDoctorId());
        });


    }

    /**
     * mContext must be a BaseActivity, for the alert. The intent is started only when
     * notifications are enabled.
     */
    void checkBeforeSendRequest(Context mContext, Intent intent){
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            // Notifications are disabled: offer to open the app's settings
            ((BaseActivity) mContext).showDrappAlert(mContext.getString(R.string.allow_notifications),mContext.getString(R.string.enable_notification),
                    mContext.getString(R.string.go_to_settings),mContext.getString(R.string.cancel),new AlertResult() {
                        @Override
                        public void onOkClicked() {
                            // Open device settings for the app
                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Opens the system app-details settings page for this app's package.
                            settingsIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            mContext.startActivity(settingsIntent);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
        } else {
            // Notifications are enabled, proceed with sending a request.
            mContext.startActivity(intent);
        }
    }

    void fillData(){
        // An amount of 100 chooses the free title and hint; any other amount chooses the
        // discounted ones.
        if(freeConsultationModel.getPromoCodeAmount() == 100){
            titleTextView.setText(getString(R.string.free_Consultation));
            consultationHintTextView.setText(getString(R.string.FreeConsultationWith));
        }else {
            titleTextView.setText(getString(R.string.discounted_Consultation));
            consultationHintTextView.setText(getString(R.string.PromotionalConsultationWith));
        }
        doctorNameTextView.setText(freeConsultationModel.getDoctorInfo().getName());
        doctorSpecialityTextView.setText(freeConsultationModel.getDoctorInfo().getSpecialty());
        doctorTRTTextView.setText(freeConsultationModel.getDoctorInfo().getTrt());
        // Shows the first pricing entry's price string, so the doctor needs at least one pricing.
        doctorPriceTextView.setText(freeConsultationModel.getDoctorInfo().getDoctorPricings().get(0).getPriceStr());

        // Loads the photo only when a non-empty thumb URL exists; otherwise the image view keeps
        // its layout default.
        if(freeConsultationModel.getDoctorInfo().getProfilePicture() != null && freeConsultationModel.getDoctorInfo().getProfilePicture().getThumb() != null && freeConsultationModel.getDoctorInfo().getProfilePicture().getThumb().length() > 0) {
            // A spinning progress drawable serves as the placeholder while Glide loads the thumb.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();
            Glide.with(this).load(freeConsultationModel.getDoctorInfo().getProfilePicture().getThumb()).placeholder(circularProgressDrawable).into(doctorImageView);
        }

    }
}

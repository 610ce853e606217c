/*
 * Shows the progress of sending a consultation request to one doctor and creates the case on the
 * server. onCreate reads the doctor data, the case model and a free-consultation flag from the
 * intent, then either looks up pre-consult data first (getDataNormal) or goes straight to
 * sendRequest. sendRequest fills in the patient profile id, tracks an event and runs
 * CreateCaseAsyncTask. A reply carrying a payment URI opens a web view through
 * activityResultAddCardLauncher, whose result code decides between success, restarting the
 * consultation and failure. isRequestSent is set on either success path and read by the bottom
 * button when the screen is closed.
 */
package com.zalmerio.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.CreateCaseAsyncTask;
import com.zalmerio.Asynctasks.GetPreConsultAsyncTask;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.CreateCaseResultModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.PreConsultModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SendRequestActivity extends BaseActivity {

    AppCompatTextView ActionBarTitleTextView, SendingTextView, SendingHintTextView;
    AppCompatImageView DoctorImageView, DoctorImageViewThumb, SendingImageView;
    ProgressBar RegisterDoctorProgressBar;
    DrappBottomButtons sendRequestBottomButton;
    /**
     * Replaced in onCreate by the "data" intent extra, so this initial instance is discarded.
     */
    ExploreDoctorDataModel data = new ExploreDoctorDataModel();
    CreateCaseModel createCaseModel = new CreateCaseModel();
    CardView BottomButtonCardView;
    /**
     * Set true only when the case is created, either directly or after a RESULT_OK from the
     * payment web view; OnConfirmClick reads it.
     */
    boolean isRequestSent = false;
    /**
     * Read from the intent with a default of false; it chooses between getDataNormal and
     * sendRequest in onCreate.
     */
    boolean isFreeConsultation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_request);

        data = getIntent().getParcelableExtra("data");
        createCaseModel = getIntent().getParcelableExtra("createCaseModel");
        isFreeConsultation = getIntent().getBooleanExtra("isFreeConsultation", false);

        initializeControls();
        // A non-empty wallet id shows the "sending" text; a null model, a null id or an empty id
        // shows the "processing" text instead.
        if (createCaseModel != null && createCaseModel.getWalletId() != null && createCaseModel.getWalletId().length() > 0)
            SendingTextView.setText(getString(R.string.sending_request));
        else
            SendingTextView.setText(getString(R.string.processing_request));
        // The free path passes the case model's promocode id to the pre-consult lookup, which then
        // calls sendRequest itself.
        if (isFreeConsultation)
            getDataNormal(createCaseModel.getPromocodeId());
        else
            sendRequest();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the MoEngage in-app context to this screen's label each time it starts.
        Set<String> SendRequestActivityContext = new HashSet<>();
        SendRequestActivityContext.add("Send Consultation Request");
        MoEInAppHelper.getInstance().setInAppContext(SendRequestActivityContext);
    }

    /**
     * Fetches pre-consult data for the doctor with the given promocode and copies the returned
     * promocode id into the case model before creating the case with sendRequest. On error it
     * shows the failed state and leaves the bottom button visible so the user can close the
     * screen.
     */
    void getDataNormal(String promocode) {
        GetPreConsultAsyncTask getPreConsultAsyncTask = new GetPreConsultAsyncTask(this, promocode, data.getDoctorId(), "", "", new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                PreConsultModel preConsultModel = (PreConsultModel) result;
                String PatientId = DrappSharedClass.getInstance().getSharedPreferencesValue(SendRequestActivity.this, "APP_PROFILE_ID_KEY");

                // When no model came with the intent, a new one is built for this doctor with
                // reconnect off; sendRequest sets the patient id again either way.
                if (createCaseModel != null) {
                    createCaseModel.setPatientProfileId(PatientId);
                    createCaseModel.setPromocodeId(preConsultModel.getPromocodeResult().getPromocodeId());
                } else {
                    createCaseModel = new CreateCaseModel();
                    createCaseModel.setPatientProfileId(PatientId);
                    createCaseModel.setDoctorProfileId(data.getDoctorId());
                    createCaseModel.setReconnect(false);
                }
                sendRequest();
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // The error callback hops to the UI thread before touching views.
                runOnUiThread(() -> {
                    RegisterDoctorProgressBar.setProgress(100, true);
                    RegisterDoctorProgressBar.setProgressDrawable(getDrawable(R.drawable.red_progress_bar));
                    SendingTextView.setText(getString(R.string.sending_request_Failed));
                    // The server message replaces the hint only when present; otherwise the
                    // reply-time hint set in initializeControls stays.
                    if (error != null && error.get("MessageBody") != null)
                        SendingHintTextView.setText(error.get("MessageBody").toString());
                    BottomButtonCardView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        getPreConsultAsyncTask.execute((Void) null);
    }

    /**
     * Binds the views, fills the title, the reply-time hint and the doctor images, and wires the
     * bottom button.
     */
    void initializeControls() {
        ActionBarTitleTextView = findViewById(R.id.ActionBarTitleTextView);
        SendingTextView = findViewById(R.id.SendingTextView);
        SendingHintTextView = findViewById(R.id.SendingHintTextView);
        DoctorImageView = findViewById(R.id.DoctorImageView);
        DoctorImageViewThumb = findViewById(R.id.DoctorImageViewThumb);
        SendingImageView = findViewById(R.id.SendingImageView);
        RegisterDoctorProgressBar = findViewById(R.id.RegisterDoctorProgressBar);
        sendRequestBottomButton = findViewById(R.id.SendRequestBottomButton);
        BottomButtonCardView = findViewById(R.id.BottomButtonCardView);

        if (data != null && data.getTrt() != null && data.getTrt().length() > 0)
            SendingHintTextView.setText(getString(R.string.this_healthcare_professional_usually_replies) + data.getTrt().replace("Responds", "").trim().toString());
        if (data != null && data.getName() != null) {
            ActionBarTitleTextView.setText(data.getName());

        }

        // The thumbnail and the full picture load into separate views, each only when its URL is
        // non-empty.
        if (data.getProfilePicture() != null && data.getProfilePicture().getThumb() != null && data.getProfilePicture().getThumb().length() > 0)
            Glide.with(this).load(data.getProfilePicture().getThumb()).into(DoctorImageViewThumb);

        if (data.getProfilePicture() != null && data.getProfilePicture().getOriginal() != null && data.getProfilePicture().getOriginal().length() > 0)
            Glide.with(this).load(data.getProfilePicture().getOriginal()).into(DoctorImageView);

        sendRequestBottomButton.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // When the case was created, the shared Constants.forceGoToChat flag is set before
                // the screen closes; otherwise the screen just closes.
                if (isRequestSent) {
                    Constants.forceGoToChat = true;
                }
                finish();

            }

            @Override
            public void OnCancelClick() {

            }
        });
    }

    /**
     * Makes sure a case model exists, stamps the patient id from shared preferences, tracks an
     * AddToCart event with the doctor's name, and runs CreateCaseAsyncTask.
     */
    void sendRequest() {
        String PatientId = DrappSharedClass.getInstance().getSharedPreferencesValue(SendRequestActivity.this, "APP_PROFILE_ID_KEY");
        if (createCaseModel != null) {
            createCaseModel.setPatientProfileId(PatientId);
        } else {
            createCaseModel = new CreateCaseModel();
            createCaseModel.setPatientProfileId(PatientId);
            createCaseModel.setDoctorProfileId(data.getDoctorId());
            createCaseModel.setReconnect(false);
        }

        HashMap<String, String> moeAttributes = new HashMap<>();
        moeAttributes.put("Doctor Name", data.getName());
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.AddToCart, moeAttributes);

        CreateCaseAsyncTask createCaseAsyncTask = new CreateCaseAsyncTask(this, createCaseModel, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The result is cast to CreateCaseResultModel, and the views are updated on the UI
                // thread.
                CreateCaseResultModel createCaseResultModel = (CreateCaseResultModel) result;
                runOnUiThread(() -> {
                    // A non-empty payment URI means the case still needs payment: the web view is
                    // opened for that URL and the success state waits for the launcher's result.
                    // Otherwise the success state shows at once and is logged to Firestore.
                    if (createCaseResultModel.getPaymentUri() != null && createCaseResultModel.getPaymentUri().length() > 0) {
                        Intent intent = new Intent(SendRequestActivity.this, WebViewActivity.class);
                        intent.putExtra("MobileNumber", "");
                        intent.putExtra("Title", getString(R.string.card_detail));
                        intent.putExtra("Url", createCaseResultModel.getPaymentUri());
                        intent.putExtra("WithButton", false);
                        activityResultAddCardLauncher.launch(intent);
                    } else {
                        SendingTextView.setText(getString(R.string.RequestSent));
                        SendingHintTextView.setText(getString(R.string.RequestSentHint));
                        BottomButtonCardView.setVisibility(View.VISIBLE);
                        RegisterDoctorProgressBar.setProgress(100, true);
                        SendingImageView.setImageDrawable(getDrawable(R.drawable.ic_request_sending_done));
                        FireStoreManager.getInstance().logEvents(SendRequestActivity.this, false, "send request done", Enums.FireStoreLogTag.startConsultation);
                        isRequestSent = true;
                    }
                });

            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // Shows the failed state with the server's MessageBody and logs the same message
                // to Firestore as an error.
                RegisterDoctorProgressBar.setProgress(100, true);
                RegisterDoctorProgressBar.setProgressDrawable(getDrawable(R.drawable.red_progress_bar));
                SendingTextView.setText(getString(R.string.sending_request_Failed));
                SendingHintTextView.setText(error.get("MessageBody").toString());
                FireStoreManager.getInstance().logEvents(SendRequestActivity.this, true, "send request failure : " + error.get("MessageBody").toString(), Enums.FireStoreLogTag.startConsultation);
                BottomButtonCardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled() {

            }
        });
        createCaseAsyncTask.execute((Void) null);

    }


    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * created, before it starts, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityResultAddCardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // RESULT_OK shows the same success state as a direct creation.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    SendingTextView.setText(getString(R.string.RequestSent));
                    SendingHintTextView.setText(getString(R.string.RequestSentHint));
                    BottomButtonCardView.setVisibility(View.VISIBLE);
                    RegisterDoctorProgressBar.setProgress(100, true);
                    SendingImageView.setImageDrawable(getDrawable(R.drawable.ic_request_sending_done));
                    isRequestSent = true;
                } else if (result.getResultCode() == 1001) {
                    Intent intent = new Intent(SendRequestActivity.this, PreConsultActivity.class);
                    intent.putExtra("doctorId", createCaseModel.getDoctorProfileId());
                    intent.putExtra("promocode", "");
                    AppActionsUtils.getInstance().fireStartConsultation(this, intent);
                    finish();


                } else {
                    // Any other code, including a cancelled web view, shows the failed state with
                    // a hint to try another card or top up the wallet.
                    RegisterDoctorProgressBar.setProgress(100, true);
                    RegisterDoctorProgressBar.setProgressDrawable(getDrawable(R.drawable.red_progress_bar));
                    SendingTextView.setText(getString(R.string.sending_request_Failed));
                    SendingHintTextView.setText(getString(R.string.try_with_another_card_or_topup_your_wallet));
                    BottomButtonCardView.setVisibility(View.VISIBLE);
                }
            });
}

/*
 * Drives one fast-response request from sending to its outcome on screen. onCreate reads the
 * network, specialities and case model from the launching intent, shows the sending state, and
 * calls sendFastResponse only when the network id is non-empty; otherwise it shows the failed
 * state. A successful send, either directly or after the payment web view returns RESULT_OK,
 * schedules a local reminder for the waiting time and moves to the sent state. The sent state
 * attaches a Firestore snapshot listener on the request's document, whose changes switch the
 * screen to the approved or failed state. The main button cancels the request or, once a case
 * exists, opens the chat.
 */
package com.zalmerio.Activities;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.CancelFastResponseAsyncTask;
import com.zalmerio.Asynctasks.SendFastResponseAsyncTask;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.FastResponseCaseModel;
import com.zalmerio.Models.FastResponseSendModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.NotificationUtils.LocalNotificationManager;
import com.zalmerio.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class FastResponseSendActivity extends BaseActivity {

    AppCompatImageButton actionBarCloseButton;
    AppCompatImageView frNetworkIcon;
    ProgressBar progressBar;

    AppCompatImageView frStatusIcon;
    AppCompatTextView frErrorStatusTitle;
    AppCompatTextView frStatusTitle;
    AppCompatTextView frStatusDrName;
    AppCompatTextView frStatusSubtitle;

    DrappButton mainButton;
    DrappButton anotherNetworkButton;
    DrappButton recommendedSpecialitiesButton;
    LinearLayoutCompat anotherNetworkLayout;

    /**
     * Latest request model built from a Firestore snapshot; null until the first snapshot arrives,
     * and mainButtonClicked treats null as "no case yet, offer cancellation".
     */
    FastResponseCaseModel frCase;

    /**
     * Registration created in handleSentState; onDestroy removes and clears it so snapshot
     * callbacks stop after the activity is gone.
     */
    ListenerRegistration fastResponseListener;

    String selectedFRNetworkId;
    String selectedNetworkIcon;
    CreateCaseModel createCaseModel;
    /**
     * Starts from the intent extra and is overwritten by the send result; it is the Firestore
     * document id, the key passed to cancelNotification and the argument of the cancel task.
     */
    String fastResponseRequestId;
    FastResponseSendModel fastResponseSendResult;
    /**
     * Multiplied by 1000 before being passed as the reminder delay, so a value of 90 is passed as
     * 90000.
     */
    int waitingTime;
    ArrayList<FastResponseSpecialities> listSpecialities;
    /**
     * Set only after the sent state is shown; the close button reads it.
     */
    boolean isSentSuccessfully = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fast_response_send);


        this.actionBarCloseButton = findViewById(R.id.action_bar_close_button);
        this.actionBarCloseButton.setOnClickListener(v -> {
            // Once the request has gone through, closing also raises the global
            // Constants.forceGoToChat flag before going back.
            if (isSentSuccessfully) {
                Constants.forceGoToChat = true;
            }
            this.onBackPressed();
        });

        frNetworkIcon = findViewById(R.id.fr_network_icon);
        progressBar = findViewById(R.id.progress_bar);

        frStatusIcon = findViewById(R.id.fr_status_icon);
        frStatusTitle = findViewById(R.id.fr_status_title);
        frStatusDrName = findViewById(R.id.fr_status_dr_name);
        frStatusSubtitle = findViewById(R.id.fr_status_subtitle);
        mainButton = findViewById(R.id.main_button);
        anotherNetworkButton = findViewById(R.id.AnotherNetworkButton);
        recommendedSpecialitiesButton = findViewById(R.id.RecommendedSpecialitiesButton);
        anotherNetworkLayout = findViewById(R.id.AnotherNetworkLayout);
        frErrorStatusTitle = findViewById(R.id.fr_Error_status_title);


        // Uses only the views just looked up, so it can run before the extras are read; a later
        // handleFailedState call replaces this layout.
        handleSendingState();

        if (selectedNetworkIcon != null)
            Glide.with(this).load(selectedNetworkIcon).into(frNetworkIcon);

        fastResponseRequestId = getIntent().getStringExtra("fastResponseRequestId");
        selectedFRNetworkId = getIntent().getStringExtra("networkId");
        selectedNetworkIcon = getIntent().getStringExtra("networkIcon");
        listSpecialities = getIntent().getParcelableArrayListExtra("ListSpecialities");
        createCaseModel = getIntent().getParcelableExtra("createCaseModel");
        // Only a non-empty wallet id on the case model keeps the "sending" title; a missing model
        // or a null or empty wallet id shows "processing" instead.
        if (createCaseModel != null && createCaseModel.getWalletId() != null && createCaseModel.getWalletId().length() > 0) {
            frStatusTitle.setText(getString(R.string.sending_request));
        } else {
            frStatusTitle.setText(getString(R.string.processing_request));
        }

        // Null and empty network ids both end in the failed state without contacting the server.
        if (Objects.nonNull(selectedFRNetworkId)) {
            if (selectedFRNetworkId.length() > 0) {
                sendFastResponse();
            } else {
                handleFailedState(getString(R.string.fast_response_Failed_message));
            }
        } else {
            handleFailedState(getString(R.string.fast_response_Failed_message));
        }

        // Loads the network icon URL passed in the intent into the header with Glide, when one was
        // passed.
        if (selectedNetworkIcon != null)
            Glide.with(this).load(selectedNetworkIcon).into(frNetworkIcon);

        mainButton.setOnClickListener(v -> {
            mainButtonClicked();
        });

        recommendedSpecialitiesButton.setOnClickListener(v -> {
            recommendedSpecialitiesClicked();
        });

        // Finishing returns to the previous screen, where another network can be chosen.
        anotherNetworkButton.setOnClickListener(v -> {
            this.finish();
        });
    }

    @Override
    protected void onStart() {
        // Sets the MoEngage in-app context to "Fast Response Sent" each time the screen starts, so
        // in-app campaigns scoped to that context can appear here.
        super.onStart();
        Set<String> events = new HashSet<>();
        events.add("Fast Response Sent");
        MoEInAppHelper.getInstance().setInAppContext(events);
    }

    @Override
    protected void onDestroy() {
        if (fastResponseListener != null) {
            fastResponseListener.remove();
            fastResponseListener = null;
        }
        super.onDestroy();
    }

    /**
     * Collects the ids of the passed specialities and runs SendFastResponseAsyncTask with the
     * network and case model; listSpecialities must be non-null because the loop dereferences it.
     * A result with a payment URI opens WebViewActivity through activityResultAddCardLauncher; any
     * other non-null result applies the request id and waiting time at once. A null result only
     * shows a toast and leaves the sending state on screen.
     */
    void sendFastResponse() {
        ArrayList<Integer> specialityIds = new ArrayList<>();
        for (FastResponseSpecialities sp : listSpecialities) {
            specialityIds.add(sp.getId());
        }
        new SendFastResponseAsyncTask(this, selectedFRNetworkId, specialityIds, createCaseModel, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                fastResponseSendResult = (FastResponseSendModel) result;
                if (fastResponseSendResult != null) {
                    // A non-empty payment URI means payment details are still needed; the request
                    // id and waiting time are then read only in the launcher callback, from the
                    // stored fastResponseSendResult.
                    if (fastResponseSendResult.getPaymentUri() != null && fastResponseSendResult.getPaymentUri().length() > 0) {
                        Intent intent = new Intent(FastResponseSendActivity.this, WebViewActivity.class);
                        intent.putExtra("MobileNumber", "");
                        intent.putExtra("Title", getString(R.string.card_detail));
                        intent.putExtra("Url", fastResponseSendResult.getPaymentUri());
                        intent.putExtra("WithButton", false);

                        activityResultAddCardLauncher.launch(intent);
                    } else {
                        fastResponseRequestId = fastResponseSendResult.fastResponseRequestId;
                        waitingTime = fastResponseSendResult.waitingTime;
                        // Posted to the UI thread because handleSentState updates views and
                        // attaches the Firestore listener.
                        FastResponseSendActivity.this.runOnUiThread(() -> {
                            // Any failure while building or scheduling the reminder is swallowed,
                            // so the screen still reaches the sent state without a reminder.
                            try {
                                HashMap<String, String> extras = new HashMap<>();
                                // The request id stored in the extras matches the key that
                                // handleFailedState and handleApprovedState pass to
                                // cancelNotification.
                                extras.put("notificationType", String.valueOf(Enums.NotificationType.FRWaitingTimePassed.getValue()));
                                extras.put("fastResponseRequestId", fastResponseRequestId);
                                Notification localNotification = LocalNotificationManager.getInstance().getNotification(FastResponseSendActivity.this,
                                        getString(R.string.fast_response_waiting_time_title), getString(R.string.fast_response_waiting_time_body));
                                LocalNotificationManager.getInstance().scheduleNotification(FastResponseSendActivity.this, localNotification,
                                        waitingTime * 1000, extras);
                            } catch (Exception ex) {

                            }
                            handleSentState();
                            isSentSuccessfully = true;
                        });
                    }
                } else {
                    Toast.makeText(FastResponseSendActivity.this, "No Doctors found in the selected network", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(HashMap<String, Object> resultData) {
                // The "MessageBody" entry of the error map becomes the failed-state subtitle and
                // is also logged to Firestore under the startConsultation tag.
                handleFailedState(resultData.get("MessageBody").toString());
                FireStoreManager.getInstance().logEvents(FastResponseSendActivity.this, true, "send request failure : " + resultData.get("MessageBody").toString(), Enums.FireStoreLogTag.startConsultation);
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Only RESULT_OK continues
     * to the sent state; any other result leaves the sending state shown.
     */
    ActivityResultLauncher<Intent> activityResultAddCardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fastResponseRequestId = fastResponseSendResult.fastResponseRequestId;
            waitingTime = fastResponseSendResult.waitingTime;
            FastResponseSendActivity.this.runOnUiThread(() -> {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("notificationType", String.valueOf(Enums.NotificationType.FRWaitingTimePassed.getValue()));
                extras.put("fastResponseRequestId", fastResponseRequestId);
                Notification localNotification = LocalNotificationManager.getInstance().getNotification(FastResponseSendActivity.this,
                        getString(R.string.fast_response_waiting_time_title), getString(R.string.fast_response_waiting_time_body));
                LocalNotificationManager.getInstance().scheduleNotification(FastResponseSendActivity.this, localNotification,
                        waitingTime * 1000, extras);
                handleSentState();
                isSentSuccessfully = true;
            });
        }
    });

    /**
     * Yellow bar at step 1 with a style "3" cancel button; the alternative-network layout stays
     * hidden.
     */
    private void handleSendingState() {
        progressBar.setProgressDrawable(getDrawable(R.drawable.yellow_progress_bar));
        progressBar.setProgress(1, true);

        frStatusDrName.setVisibility(View.GONE);
        frStatusIcon.setImageDrawable(getDrawable(R.drawable.ic_request_sending));
        frStatusTitle.setText(getString(R.string.sending_request));
        frStatusSubtitle.setText(getString(R.string.we_are_sending_your_request_to_doctors_in_our_network));
        mainButton.setText(getString(R.string.cancel_request));
        mainButton.setVisibility(View.VISIBLE);
        mainButton.setButtonStyle("3");
        anotherNetworkLayout.setVisibility(View.GONE);
    }


    /**
     * Orange bar at step 2, then subscribes to fastresponse/<request id>; fastResponseRequestId
     * must already hold the id returned by the send.
     */
    private void handleSentState() {
        progressBar.setProgressDrawable(getDrawable(R.drawable.orange_progress_bar));
        progressBar.setProgress(2, true);

        frStatusDrName.setVisibility(View.GONE);
        frStatusIcon.setImageDrawable(getDrawable(R.drawable.ic_fr_request_received));
        frStatusTitle.setText(getString(R.string.request_received));
        frStatusSubtitle.setText(getString(R.string.the_first_doctor_who_replies_will_start_the_consultation));
        mainButton.setText(getString(R.string.cancel_request));
        mainButton.setVisibility(View.VISIBLE);
        mainButton.setButtonStyle("3");

        fastResponseListener = FirebaseFirestore
                .getInstance()
                .collection("fastresponse")
                .document(fastResponseRequestId)
                .addSnapshotListener((snapshot, error) -> {
                    // Callbacks that carry only an error arrive with a null snapshot and are
                    // skipped, so the screen keeps its current state.
                    if (snapshot != null) {
                        handleFRDocumentChange(snapshot);
                    }
                });
    }

    /**
     * Red bar at step 3; the error title replaces the normal icon and title, and the given message
     * becomes the subtitle. It also cancels any pending reminder keyed by fastResponseRequestId,
     * which is still the intent value when this runs from onCreate.
     */
    private void handleFailedState(String error) {
        progressBar.setProgressDrawable(getDrawable(R.drawable.red_progress_bar));
        progressBar.setProgress(3, true);

        frStatusDrName.setVisibility(View.GONE);
        frStatusIcon.setImageDrawable(getDrawable(R.drawable.ic_failure_request));
        frStatusIcon.setVisibility(View.GONE);
        frErrorStatusTitle.setVisibility(View.VISIBLE);
        frStatusTitle.setVisibility(View.GONE);
        frStatusSubtitle.setText(error);
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
        mainButton.setVisibility(View.INVISIBLE);
        anotherNetworkLayout.setVisibility(View.VISIBLE);
        LocalNotificationManager.getInstance().cancelNotification(FastResponseSendActivity.this, fastResponseRequestId);
    }

    /**
     * Each snapshot replaces frCase. Completed shows the approved state, NoAnswer or
     * AllDoctorsRejected show the failed state, and any other status leaves the screen unchanged.
     */
    private void handleFRDocumentChange(DocumentSnapshot snapshot) {
        frCase = new FastResponseCaseModel(snapshot);
        if (frCase.status == Enums.FastResponseStatus.Completed) {
            handleApprovedState();
        } else if (frCase != null && (frCase.status == Enums.FastResponseStatus.NoAnswer || frCase.status == Enums.FastResponseStatus.AllDoctorsRejected)) {
            handleFailedState(getString(R.string.fast_response_Failed_message));
        }
    }

    /**
     * Green bar at step 3 with the accepting doctor's name (empty when null) and specialties; the
     * main button turns into a style "1" Go To Chat button, and the pending reminder is cancelled
     * because an answer arrived.
     */
    private void handleApprovedState() {
        progressBar.setProgressDrawable(getDrawable(R.drawable.green_progress_bar));
        progressBar.setProgress(3, true);

        frStatusDrName.setVisibility(View.VISIBLE);
        frStatusDrName.setText(frCase.acceptedDoctorName != null ? frCase.acceptedDoctorName : "");
        frStatusIcon.setImageDrawable(getDrawable(R.drawable.ic_request_sending_done));
        frStatusTitle.setText(getString(R.string.request_accepted));
        frStatusSubtitle.setText(frCase.acceptedDoctorSpecialties);
        mainButton.setText(getString(R.string.GoToChat));
        mainButton.setVisibility(View.VISIBLE);
        mainButton.setButtonStyle("1");
        LocalNotificationManager.getInstance().cancelNotification(FastResponseSendActivity.this, fastResponseRequestId);
    }

    /**
     * Without a created case id (no snapshot yet, or a null or empty id) the button cancels: it
     * asks for confirmation and cancels only when the internet is available. With a case id it
     * reads cases/<id> and, if the document exists, opens the chat for that case.
     */
    private void mainButtonClicked() {
        if (frCase == null || frCase.createdCaseId == null || frCase.createdCaseId.isEmpty()) {
            showDrappAlert(getString(R.string.FastResponse),
                    getString(R.string.are_you_sure_cancel_fr),
                    getString(R.string.yes_cancel),
                    getString(R.string.stay_here), new AlertResult() {
                        @Override
                        public void onOkClicked() {
                            if (Requester.isInternetAvailable(FastResponseSendActivity.this)) {
                                cancelFastResponse();
                            } else {
                                Toast.makeText(FastResponseSendActivity.this, getString(R.string.defaul_internet_connection_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancelClicked() {
                        }
                    });

        } else {
            FirebaseFirestore
                    .getInstance()
                    .collection("cases")
                    .document(frCase.createdCaseId)
                    .get()
                    .addOnSuccessListener(snapshot -> {
                        if (snapshot != null && snapshot.exists()) {
                            CaseModel caseModel = new CaseModel(snapshot);
                            // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP first, then
                            // ConsultActivity, so the chat opens over the main screen.
                            Intent apointmentHelpIntent = new Intent(this, MainActivity.class);
                            apointmentHelpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(apointmentHelpIntent);
                            Intent intent = new Intent(this, ConsultActivity.class);
                            intent.putExtra("doctorId", caseModel.getDoctorId());
                            intent.putExtra("doctorName", caseModel.getDoctorName());
                            intent.putExtra("patientName", caseModel.getPatientName());
                            intent.putExtra("caseId", caseModel.getCaseId());
                            intent.putExtra("senderThumb", caseModel.getPatientThumb());
                            intent.putExtra("receiverThumb", caseModel.getDoctorThumb());
                            startActivity(intent);
                        }
                    });

        }
    }

    /**
     * Prefers the request id when one is known; otherwise passes the full speciality list under
     * the "specialtiesIds" key, and with neither starts AlternativeDoctorsActivity without extras.
     * This screen finishes either way.
     */
    private void recommendedSpecialitiesClicked() {
        Intent recommendedSpecialities = new Intent(FastResponseSendActivity.this, AlternativeDoctorsActivity.class);
        if (fastResponseRequestId != null && fastResponseRequestId.length() > 0) {
            recommendedSpecialities.putExtra("fastResponseRequestId", fastResponseRequestId);
        } else {
            if (listSpecialities != null && listSpecialities.size() > 0) {
                recommendedSpecialities.putExtra("specialtiesIds", listSpecialities);
            }
        }
        startActivity(recommendedSpecialities);
        FastResponseSendActivity.this.finish();
    }


    /**
     * With a request id the server cancel runs; success returns to MainActivity and finishes,
     * while an error shows its "MessageBody" as a toast and keeps the screen. Without an id there
     * is no server request to cancel, so it returns to MainActivity directly.
     */
    private void cancelFastResponse() {
        if (fastResponseRequestId != null && !fastResponseRequestId.isEmpty()) {
            new CancelFastResponseAsyncTask(this, fastResponseRequestId, new RequesterResult() {
                @Override
                public void onResponse(Object result) {
                    FastResponseSendActivity.this.runOnUiThread(() -> {
                        Intent i = new Intent(FastResponseSendActivity.this, MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        FastResponseSendActivity.this.finish();
                    });
                }

                @Override
                public void onError(HashMap<String, Object> resultData) {
                    FastResponseSendActivity.this.runOnUiThread(() -> {
                        Toast.makeText(FastResponseSendActivity.this, resultData.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    });
                }

                @Override
                public void onCancelled() {

                }
            }).execute((Void) null);
        } else {
            Intent i = new Intent(FastResponseSendActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            this.finish();
        }
    }
}

/*
 * Shows one app notification's body as a list, with an optional action button and a delete button
 * in the action bar. The notification arrives either as a parcelable extra, shown at once while a
 * separate request marks it read, or only as an id, in which case a shimmer placeholder shows
 * until the detail request returns and calls fillData. For case-chat actions the button starts
 * disabled and a Firestore query on the "cases" collection enables it only for certain case and
 * rate states. Pressing the action closes the screen and stores an action model in the static
 * Constants.appActionModel.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.AppNotificationDetailsAdapter;
import com.zalmerio.Asynctasks.DeleteAppNotificationAsyncTask;
import com.zalmerio.Asynctasks.GetAppNotificationDetailAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.AppNotificationModel;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class AppNotificationDetailsActivity extends BaseActivity {

    RecyclerView recyclerView;
    AppNotificationDetailsAdapter adapter;
    CardView actionContainer;
    DrappButton actionButton;
    DrappActionBar actionBar;
    ShimmerFrameLayout shimmerLayout;
    String notificationId;
    /**
     * Null until the intent extra or the detail response sets it; fillData and actionButtonClicked
     * read its fields, so they must run only after it is set.
     */
    AppNotificationModel notification;
    /**
     * Written by checkCaseStatus for each matching document, so with several matches it ends as
     * the last one read.
     */
    CaseModel caseItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_notification_details);
        recyclerView = findViewById(R.id.recycler_view);
        actionContainer = findViewById(R.id.action_container);
        actionButton = findViewById(R.id.action_button);
        actionBar = findViewById(R.id.action_bar);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        // Two entry paths: a full model from the extra, or only an id that must be fetched from
        // the server.
        notification = getIntent().getParcelableExtra("notification");
        if (notification != null) {
            notificationId = notification.notificationId;
            // Here the model is already complete, so the detail request serves only to mark it
            // read and its result is just logged.
            setNotificationRead();
            fillData();
        } else {
            // If neither extra was supplied this is null, and that null is passed straight into
            // the detail request.
            notificationId = getIntent().getStringExtra("notificationId");
            getNotificationDetail();
        }
        // The action-bar button is set up as a delete icon; its click reaches onEditButtonClick in
        // the handler attached in fillData.
        actionBar.changeActionBarButtonVisibility();
        actionBar.changeActionBarButtonIcon(AppCompatResources.getDrawable(this, R.drawable.ic_delete));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart rather than onCreate so the MoEngage in-app context is reapplied each
        // time the screen becomes visible again.
        Set<String> context = new HashSet<>();
        context.add("Notification Details");
        MoEInAppHelper.getInstance().setInAppContext(context);
    }

    void fillData() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        actionContainer.setVisibility(View.VISIBLE);
        adapter = new AppNotificationDetailsAdapter(AppNotificationDetailsActivity.this, notification.body);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppNotificationDetailsActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        actionBar = findViewById(R.id.action_bar);
        recyclerView.setAdapter(adapter);
        // With no action type the whole container is hidden, so no button or click listener is
        // shown.
        if (notification.getActionType() == Enums.AppActionType.None) {
            actionContainer.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
            actionButton.setText(notification.actionTitle);
            // Case-chat actions start disabled until checkCaseStatus answers; only a success
            // listener is attached, so a failed query leaves the button disabled.
            if (notification.getActionType() == Enums.AppActionType.OpenCaseChat) {
                actionButton.setEnabled(false);
                checkCaseStatus(notification.actionValue);
            } else {
                actionButton.setEnabled(true);
            }
            actionButton.setOnClickListener(v -> {
                actionButtonClicked();
            });
        }
        // The back and delete handlers are attached only here, after the notification data has
        // been filled in.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String Keyword) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String SearchText) {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {
                showDeleteNotificationAlert();
            }
        });
    }

    private void showDeleteNotificationAlert() {
        // Only OK deletes; Cancel just dismisses the dialog and leaves the notification alone.
        showDrappAlert(getString(R.string.warning_title), getString(R.string.are_you_sure_delete_this_notification), getString(R.string.delete), getString(R.string.cancel), new AlertResult() {
            @Override
            public void onOkClicked() {
                deleteNotification();
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    private void deleteNotification() {
        DeleteAppNotificationAsyncTask deleteAppNotificationAsyncTask = new DeleteAppNotificationAsyncTask(AppNotificationDetailsActivity.this, notificationId, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object result) {
                // Closing on success returns to the previous screen; nothing else is refreshed
                // from here.
                finish();
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // The error map is expected to carry a "MessageBody" entry, whose text is shown as
                // a toast.
                runOnUiThread(() -> {
                    // show error
                    Toast.makeText(AppNotificationDetailsActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }
        });
        deleteAppNotificationAsyncTask.execute((Void) null);
    }

    private void actionButtonClicked() {
        // finish only schedules the close, so the rest of this method still runs; the action
        // itself is not launched here, only stored in Constants.appActionModel.
        finish();
        AppActionModel appActionModel = new AppActionModel();
        appActionModel.setAppActionType(notification.getActionType());
        appActionModel.setURLTitle(notification.title);
        appActionModel.setActionValue(notification.actionValue);
        // The three optional values are copied only when present, so the model keeps its own
        // values for missing ones.
        if (notification.actionValue1 != null) {
            appActionModel.setActionValue1(notification.actionValue1);
        }
        if (notification.actionValue2 != null) {
            appActionModel.setActionValue2(notification.actionValue2);
        }
        if (notification.actionValue3 != null) {
            appActionModel.setActionValue3(notification.actionValue3);
        }
        Constants.appActionModel = appActionModel;
    }

    /**
     * Shows the shimmer placeholder and hides the content until the server returns the
     * notification. On error the server's MessageBody text is shown and the screen closes.
     */
    void getNotificationDetail() {
        shimmerLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        actionContainer.setVisibility(View.GONE);
        // Passes false where setNotificationRead passes true for the same request type.
        GetAppNotificationDetailAsyncTask getAppNotificationDetailAsyncTask = new GetAppNotificationDetailAsyncTask(AppNotificationDetailsActivity.this, notificationId, false, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object result) {
                // The result is cast directly, so the task must deliver an AppNotificationModel.
                notification = (AppNotificationModel) result;
                fillData();
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(() -> {
                    shimmerLayout.stopShimmer();
                    Toast.makeText(AppNotificationDetailsActivity.this, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    // A failed load closes the screen instead of leaving an empty placeholder.
                    finish();
                });
            }
        });
        getAppNotificationDetailAsyncTask.execute((Void) null);
    }

    void setNotificationRead() {
        // The outcome only goes to the log; a failure here does not change what the screen shows.
        GetAppNotificationDetailAsyncTask getAppNotificationDetailAsyncTask = new GetAppNotificationDetailAsyncTask(AppNotificationDetailsActivity.this, notificationId, true, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object result) {
                Log.d("update notification to read :", "Done");
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                Log.d("update notification to read :", "false");
            }
        });
        getAppNotificationDetailAsyncTask.execute((Void) null);
    }

    private void checkCaseStatus(String caseId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference cases = db.collection("cases");
        // Matches on the stored "id" field, not the document key, so several documents may come
        // back.
        Query query = cases.whereEqualTo("id", caseId);
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot values) {
                if (values == null)
                    return;
                if (values.getDocuments().size() > 0) {
                    for (int i = 0; i < values.getDocuments().size(); i++) {
                        caseItem = new CaseModel(values.getDocuments().get(i));
                        // Each match overwrites the button state, so the last document decides.
                        // Example: status Paid with rate Pending enables the button; Paid with any
                        // other rate status disables it, as does any status outside the four
                        // listed.
                        switch (caseItem.getCaseStatus()) {
                            case Active:
                            case StoppedByPatient:
                            case Billed:
                            case Paid:
                                if (caseItem.getRateStatus() == Enums.RateStatus.Pending) {
                                    actionButton.setEnabled(true);
                                } else {
                                    actionButton.setEnabled(false);
                                }
                                break;
                            default:
                                actionButton.setEnabled(false);
                                break;
                        }
                    }
                } else {
                    // No matching case keeps the button disabled.
                    actionButton.setEnabled(false);
                }
            }
        });
    }
}

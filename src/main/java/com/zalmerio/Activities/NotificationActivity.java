/*
 * Shows the user's app notifications, filters them by search text, clears them all with one
 * request, and closes when a notification action is tapped. Two lists are kept. `notifications`
 * holds the last fetched set, and `filteredNotifications` is the list the adapter displays.
 * reloadFilters copies the first into the second, then notifyAdapterDataSetChanged refreshes the
 * adapter and updateView toggles the empty layout. The list is refetched on every onStart unless
 * Constants.needClose is set; in that case the activity finishes and resets the flag. A tapped
 * action is passed on through the static Constants.appActionModel.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.AppNotificationsAdapter;
import com.zalmerio.Asynctasks.DeleteAllAppNotificationAsyncTask;
import com.zalmerio.Asynctasks.GetAppNotificationsAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.INotificationListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.AppNotificationModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationActivity extends BaseActivity {
    DrappActionBar actionBar;
    RecyclerView recyclerView;
    AppNotificationsAdapter notificationsAdapter;
    ArrayList<AppNotificationModel> notifications = new ArrayList<>();
    /**
     * The list given to the adapter; it is refilled from `notifications` by reloadFilters and
     * emptied by clear-all.
     */
    ArrayList<AppNotificationModel> filteredNotifications = new ArrayList<>();
    LinearLayoutCompat noResultFoundLayout;
    AppCompatTextView noResultTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        initializeControls();

        notificationsAdapter = new AppNotificationsAdapter(NotificationActivity.this, filteredNotifications, new INotificationListener() {
            @Override
            public void onNotificationActionClicked(int position, AppActionModel appActionModel) {
                // The tapped action is left in the static Constants.appActionModel, and the
                // activity closes at once.
                Constants.appActionModel = appActionModel;
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(notificationsAdapter);
    }

    void initializeControls() {
        actionBar = findViewById(R.id.actionBar);
        recyclerView = findViewById(R.id.recycler_view);
        // The action-bar button is shown with a delete icon; onEditButtonClick below opens the
        // clear-all confirmation.
        actionBar.ActionBarButton.setVisibility(View.VISIBLE);
        actionBar.changeActionBarButtonIcon(getDrawable(R.drawable.ic_delete));

        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        noResultTextView = findViewById(R.id.NoResultTextView);

        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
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
                // Search text goes straight to the adapter's Filter; the next successful fetch
                // resets the shown list to the full set through reloadFilters.
                notificationsAdapter.getFilter().filter(text);
            }

            @Override
            public void onEditButtonClick() {
                showDeleteAllAppNotificationsAlert();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        DrappEventsTracker.getInstance().trackScreenView("Notification");

        // If the flag is set, the activity finishes and clears it, so the next start loads
        // normally; otherwise notifications are refetched every time the screen starts.
        if(Constants.needClose){
            finish();
            Constants.needClose = false;
        }else {
            getNotifications();
        }
    }

    //================================= Delete All App Notifications Scenario ========================

    private void showDeleteAllAppNotificationsAlert() {
        // The confirmation is shown only when at least one notification is loaded; with an empty
        // list the delete button does nothing.
        if (notifications.size() > 0) {
            showDrappAlert(getString(R.string.clear_all_notification), getString(R.string.are_you_sure_delete_notification),
                    getString(R.string.delete_all), getString(R.string.cancel), new AlertResult() {
                        @Override
                        public void onOkClicked() {
                            deleteAllAppNotifications();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
        }


    }

    private void deleteAllAppNotifications() {


        new DeleteAllAppNotificationAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                // On success both lists are emptied locally rather than refetched, and the empty
                // layout then appears.
                notifications.clear();
                filteredNotifications.clear();
                notifyAdapterDataSetChanged();
            }

            @Override
            public void onError(HashMap<String, Object> Error) {
                runOnUiThread(() -> {
                    // The error map is read under "MessageBody" and its value turned into text for
                    // the toast, posted on the UI thread.
                    Toast.makeText(NotificationActivity.this, Error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {
                // Cancellation only refreshes the adapter; both lists stay as they were.
                notifyAdapterDataSetChanged();
            }
        }).execute((Void) null);
    }

    //================================= Get Notifications ============================================

    public void getNotifications() {
        // A new task is built for each load, since an AsyncTask instance can be executed only
        // once.
        returnAsyncTask().execute((Void) null);
    }

    GetAppNotificationsAsyncTask returnAsyncTask() {
        return new GetAppNotificationsAsyncTask(this, "", false, new RequesterResult() {
            @Override
            public void onResponse(Object responseBody) {
                runOnUiThread(() -> {
                    notifications.clear();
                    // Every successful fetch, even an empty one, stores "false" under the badge
                    // key.
                    DrappSharedClass.getInstance().setSharedPreferencesValue(NotificationActivity.this, "APP_SHOW_NOTIFICATION_BADGE_KEY", "false");

                    ArrayList<AppNotificationModel> response = (ArrayList<AppNotificationModel>) responseBody;
                    // A null or empty response leaves `notifications` empty and keeps the stored
                    // last date; otherwise the first entry's sentOn is saved as the last date.
                    if (response != null && response.size() > 0) {
                        //Update new notification Value
                        DrappSharedClass.getInstance().setSharedPreferencesValue(NotificationActivity.this,
                                "APP_NOTIFICATION_LAST_DATE", response.get(0).sentOn);

                        notifications.addAll(response);
                    }
                    reloadFilters();
                });
            }

            @Override
            public void onError(HashMap<String, Object> Error) {
                // When online, the server message is shown; when offline, a fresh task is added to
                // queueAsyncTask instead of showing an error.
                if (getInternetConnectivity(NotificationActivity.this)) {
                    runOnUiThread(() -> {
                        Toast.makeText(NotificationActivity.this, Error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    });
                } else
                    queueAsyncTask.add(returnAsyncTask());
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Copies the full fetched set into the shown list, dropping any search filtering applied
     * earlier.
     */
    private void reloadFilters() {
        filteredNotifications.clear();
        filteredNotifications.addAll(notifications);
        runOnUiThread(this::notifyAdapterDataSetChanged);
    }

    private void notifyAdapterDataSetChanged() {
        runOnUiThread(() -> {
            notificationsAdapter.notifyDataSetChanged();
            // The item view cache is sized to the fetched count, so, for example, 20 notifications
            // keep up to 20 off-screen rows cached.
            recyclerView.setItemViewCacheSize(notifications.size());
        });
        updateView();
    }


    //================================= Update View  ==================================================
    void updateView() {
        // Checks the shown list, not the fetched one; when it is empty, the empty layout shows the
        // no-notifications message.
        if (filteredNotifications.size() > 0) {
            noResultFoundLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noResultFoundLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noResultTextView.setText(getString(R.string.not_have_notification));
        }
    }

}

/*
 * Lists the user's app notifications in a RecyclerView and reloads them from a
 * GetAppNotificationsAsyncTask on start and on every change to the search text. Each response
 * replaces the notifications list, then is copied into filteredNotifications, the list the adapter
 * shares, and the adapter is refreshed and the empty view toggled. Deletion runs through a confirm
 * dialog, either for the row swiped away or for all rows from the delete icon, and on success the
 * item is dropped from both lists. While the device is offline, a failed fetch is queued on
 * BaseActivity.queueAsyncTask instead of showing an error toast.
 */
package com.zalmerio.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.AppNotificationsAdapter;
import com.zalmerio.Asynctasks.DeleteAllAppNotificationAsyncTask;
import com.zalmerio.Asynctasks.DeleteAppNotificationAsyncTask;
import com.zalmerio.Asynctasks.GetAppNotificationsAsyncTask;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Helpers.SwipeToDeleteCallback;
import com.zalmerio.Models.AppNotificationModel;
import com.zalmerio.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class NotificationFragment extends BaseFragment {

    Context mContext;

    RecyclerView recyclerView;
    DrappEditText searchEditText;
    AppNotificationsAdapter notificationsAdapter;
    /**
     * Holds the latest fetched result, which reloadFilters copies into filteredNotifications.
     */
    ArrayList<AppNotificationModel> notifications = new ArrayList<>();
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, never
     * reassigned.
     */
    ArrayList<AppNotificationModel> filteredNotifications = new ArrayList<>();

    View view;

    LinearLayoutCompat noResultFoundLayout;
    AppCompatTextView noResultTextView;
    AppCompatImageView deleteIcon;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.notification_fragment, container, false);

        mContext = getActivity();

        initializeControls();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        notificationsAdapter = new AppNotificationsAdapter(mContext, filteredNotifications);
        recyclerView.setAdapter(notificationsAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each text change starts a new fetch, and the current search text goes to the
                // task as its query.
                getNotifications();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        enableSwipeToDelete();

        deleteIcon.setOnClickListener(v -> {
            showDeleteAllAppNotificationsAlert();
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A fetch runs each time the fragment becomes visible, so the list is reloaded after
        // returning from another screen.
        getNotifications();
    }

    void initializeControls() {

        recyclerView = view.findViewById(R.id.recycler_view);
        searchEditText = view.findViewById(R.id.search_edit_text);
        noResultFoundLayout = view.findViewById(R.id.NoResultFoundLayout);
        noResultTextView = view.findViewById(R.id.NoResultTextView);
        deleteIcon = view.findViewById(R.id.deleteIcon);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
    }

    public void clearText() {

        try {

            ((BaseActivity) getActivity()).hideKeyboard(getActivity());

            // Clears the field only when it holds text, so an empty field does not fire the text
            // watcher and start a fetch; any exception, such as a failed cast when the host is not
            // a BaseActivity, is ignored.
            if (searchEditText != null && searchEditText.getText().toString().length() > 0) {
                searchEditText.setText("");
            }

        } catch (Exception e) {

        }
    }

    public void getNotifications() {

        // A new task is built for every call, because an AsyncTask instance can execute only once.
        returnAsyncTask().execute((Void) null);
    }

    /*
     * function to write to local file
     */
    private static void writeToFile(String fileName, String data, Context context) {
        // Writes to fileName plus ".txt" in the app's external files directory; FileWriter without
        // the append flag replaces any earlier content, and failures are only logged.
        try {
            File root = context.getExternalFilesDir(null);
            File file = new File(root, fileName + ".txt");

            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter writer = new FileWriter(file);
            writer.write(data);
            writer.close();
        } catch (Exception e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public static String readFileAsString(String fileName, Context context) {
        // Creates the file when it is missing, so a first read returns an empty string. Lines are
        // joined without separators, so "[{" and "}]" read back as "[{}]". Other IO errors are
        // ignored, and the text read so far is returned.
        StringBuilder fileString = new StringBuilder();
        try {
            File root = context.getExternalFilesDir(null);
            File file = new File(root, fileName + ".txt");

            if (!file.exists()) {
                file.createNewFile();
            }

            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String text;

                while ((text = br.readLine()) != null) {
                    fileString.append(text);
                }
            }
        } catch (FileNotFoundException e) {
            Log.v("TAG", e.toString());
        } catch (IOException e) {

        }

        return fileString.toString();
    }

    /*
     * function to parse data from local json file
     */
    private Object returnDataFromCache(Context context, String fileName, Type type) {

        try {

            // Returns null when the cache file is empty or its content fails to parse as a list of
            // AppNotificationModel.
            String cacheData = readFileAsString(fileName, context);

            if (cacheData != null && cacheData.length() > 0) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                type = new TypeToken<ArrayList<AppNotificationModel>>() {
                }.getType();
                ArrayList<AppNotificationModel> data = gson.fromJson(cacheData, type);

                return data;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;
    }

    GetAppNotificationsAsyncTask returnAsyncTask() {

        // The search text is read when the task is built, so each task queries the text as it
        // stood at that keystroke.
        GetAppNotificationsAsyncTask getNotificationsAsyncTask = new GetAppNotificationsAsyncTask(mContext, searchEditText.getText().toString(), false, new RequesterResult() {
            @Override
            public void onResponse(Object obj) {

                Activity activity = getActivity();
                // The response can arrive after the fragment has detached, and the check is
                // repeated inside the runnable because detaching can also happen between posting
                // it and running it.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (getActivity() == null) {
                        return;
                    }
                    notifications.clear();

                    ArrayList<AppNotificationModel> data = (ArrayList<AppNotificationModel>) obj;

                    if (data != null && data.size() > 0) {

                        // The sentOn of the first element in the response is stored as the last
                        // notification date; an empty response leaves the stored value unchanged.
                        DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, "APP_NOTIFICATION_LAST_DATE", data.get(0).sentOn);

                        notifications.addAll(data);
                    }

                    // Runs even for an empty or null response, so the list is cleared and the
                    // no-result view is shown.
                    reloadFilters();
                });
            }

            @Override
            public void onError(HashMap<String, Object> stringObjectHashMap) {

                if (getActivity() != null && mContext != null) {

                    // When online, the server message is shown; when offline, a fresh task goes
                    // onto the shared queue, since this one cannot be executed again.
                    if (BaseActivity.getInternetConnectivity(mContext)) {
                        getActivity().runOnUiThread(() -> Toast.makeText(mContext, stringObjectHashMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
                    } else {
                        BaseActivity.queueAsyncTask.add(returnAsyncTask());
                    }
                }
            }

            @Override
            public void onCancelled() {

            }
        });

        return getNotificationsAsyncTask;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((BaseActivity) getActivity()).hideKeyboard(getActivity());

        searchEditText.setText("");

        // Marks this screen as the in-app context for MoEngage, so campaigns bound to
        // "Notifications Screen" can show here.
        Set<String> contexts = new HashSet<>();
        contexts.add("Notifications Screen");
        MoEInAppHelper.getInstance().setInAppContext(contexts);
    }

    private void reloadFilters() {

        filteredNotifications.clear();
        // Copies every fetched item unchanged, since the search text is already applied by the
        // fetch task.
        filteredNotifications.addAll(notifications);

        Activity activity = getActivity();
        // getActivity() is not null-checked here, so this must run while the fragment is attached.
        activity.runOnUiThread(this::notifyAdapterDataSetChanged);
    }

    private void notifyAdapterDataSetChanged() {

        getActivity().runOnUiThread(() -> {
            notificationsAdapter.notifyDataSetChanged();
            // The view cache is sized to the full list, so every row stays cached instead of being
            // rebound while scrolling.
            recyclerView.setItemViewCacheSize(notifications.size());
        });

        // Runs on the calling thread, not inside the posted runnable, so it is called from the UI
        // thread.
        updateView();
    }

    void updateView() {

        // An empty list hides the RecyclerView and shows the "no notifications" message, which is
        // also what a search with no matches shows.
        if (filteredNotifications.size() > 0) {
            noResultFoundLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            noResultFoundLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noResultTextView.setText(getString(R.string.not_have_notification));
        }
    }

    private void showDeleteAllAppNotificationsAlert() {
        ((BaseActivity) mContext).showDrappAlert(getString(R.string.clear_all_notification), getString(R.string.are_you_sure_delete_notification), getString(R.string.delete_all), getString(R.string.cancel), new AlertResult() {
            @Override
            public void onOkClicked() {
                deleteAllAppNotifications();
            }

            @Override
            public void onCancelClicked() {
            }
        });
    }

    private void deleteAllAppNotifications() {

        DeleteAllAppNotificationAsyncTask deleteAllAppNotificationAsyncTask = new DeleteAllAppNotificationAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object obj) {

                // Both lists are cleared only after the server confirms the delete; an error
                // leaves them as they were.
                notifications.clear();
                filteredNotifications.clear();

                notifyAdapterDataSetChanged();
            }

            @Override
            public void onError(HashMap<String, Object> stringObjectHashMap) {
                getActivity().runOnUiThread(() -> {
                    Toast.makeText(mContext, stringObjectHashMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

                // On cancel the rows are simply rebound, with no items removed.
                notifyAdapterDataSetChanged();
            }
        });

        deleteAllAppNotificationAsyncTask.execute((Void) null);
    }

    private void showDeleteAppNotificationAlert(AppNotificationModel item) {
        ((BaseActivity) mContext).showDrappAlert(getString(R.string.warning_title), getString(R.string.are_you_sure_delete_this_notification), getString(R.string.delete), getString(R.string.cancel), new AlertResult() {
            @Override
            public void onOkClicked() {
                deleteAppNotification(item);
            }

            @Override
            public void onCancelClicked() {
                // ItemTouchHelper leaves the swiped row slid out of view, so rebinding brings it
                // back when the delete is cancelled.
                notificationsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void deleteAppNotification(AppNotificationModel item) {


        DeleteAppNotificationAsyncTask deleteAppNotificationAsyncTask = new DeleteAppNotificationAsyncTask(mContext, item.notificationId, new RequesterResult() {
            @Override
            public void onResponse(Object obj) {

                // List.remove(Object) drops the first element equal to item, and the item is
                // removed from both lists so they stay in step.
                notifications.remove(item);
                filteredNotifications.remove(item);

                notifyAdapterDataSetChanged();
            }

            @Override
            public void onError(HashMap<String, Object> stringObjectHashMap) {
                getActivity().runOnUiThread(() -> {
                    // A toast appears only when the error code parses to a number above zero; zero
                    // or negative codes fail silently.
                    if (Integer.parseInt(stringObjectHashMap.get("ErrorCode").toString()) > 0) {
                        Toast.makeText(mContext, stringObjectHashMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancelled() {

                notifyAdapterDataSetChanged();
            }
        });

        deleteAppNotificationAsyncTask.execute((Void) null);
    }

    private void enableSwipeToDelete() {

        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                int swipedPosition = viewHolder.getAdapterPosition();

                // The adapter position indexes filteredNotifications, the same list the adapter
                // draws from, so the swiped row maps to this item.
                AppNotificationModel item = filteredNotifications.get(swipedPosition);

                showDeleteAppNotificationAlert(item);
            }
        };

        // Attaching the callback to the RecyclerView is what turns on swiping for its rows.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recyclerView);
    }
}

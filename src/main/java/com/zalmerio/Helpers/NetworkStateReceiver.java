package com.zalmerio.Helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmerio.Activities.BaseActivity;

/**
 * Registered for connectivity changes. When the device is connected again, the requests that
 * failed while offline and were queued in BaseActivity.queueAsyncTask are run.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Requester.isNetworkAvailable(context)) {
            BaseActivity.runQueueTasks();
        }
    }
}

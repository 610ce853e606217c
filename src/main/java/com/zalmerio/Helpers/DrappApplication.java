package com.zalmerio.Helpers;

import android.app.Activity;
import android.app.Application;

import io.branch.referral.Branch;

public class DrappApplication extends Application {
    private Activity mCurrentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Trackers are initialized before the lifecycle callbacks are registered, so no callback
        // runs before initialization.
        DrappEventsTracker.getInstance().initializeTrackers(this);

        registerActivityLifecycleCallbacks(new DrappEventsTracker.AdjustLifecycleCallbacks());
        Branch.enableLogging();
        Branch.getAutoInstance(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Trim levels sent once the app's UI is hidden, or while it is in the background, mark
        // the user offline.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            UserStatesHelper.getInstance().updateOnline(this, Enums.UserStatus.Offline);
        }
    }
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }
}

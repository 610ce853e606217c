package com.zalmerio.ZoomHelpers;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Works around Android 8.0/8.1, where Settings.canDrawOverlays can still answer false right after
 * the user grants the overlay permission. While the user is in the overlay settings, the helper
 * watches the SYSTEM_ALERT_WINDOW app-op of this package and flips its own record of the
 * permission on every change, so ismCanDraw() tells the real state on return.
 */
public class ZMAdapterOsBugHelper {

    private static ZMAdapterOsBugHelper instance;

    private boolean mCanDraw;
    private AppOpsManager.OnOpChangedListener opChangedListener;

    private ZMAdapterOsBugHelper() {
    }

    public static synchronized ZMAdapterOsBugHelper getInstance() {
        if (instance == null) {
            instance = new ZMAdapterOsBugHelper();
        }
        return instance;
    }

    public boolean isNeedListenOverlayPermissionChanged() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    public void startListenOverlayPermissionChange(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            return;
        }
        stopListenOverlayPermissionChange(context);
        mCanDraw = Settings.canDrawOverlays(context);
        String packageName = context.getPackageName();
        opChangedListener = (op, changedPackage) -> {
            if (packageName.equals(changedPackage) && AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)) {
                mCanDraw = !mCanDraw;
            }
        };
        appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, packageName, opChangedListener);
    }

    public void stopListenOverlayPermissionChange(Context context) {
        if (opChangedListener == null) {
            return;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager != null) {
            appOpsManager.stopWatchingMode(opChangedListener);
        }
        opChangedListener = null;
    }

    public boolean ismCanDraw() {
        return mCanDraw;
    }
}
